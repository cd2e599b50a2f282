/*
 * Gives out a single lazily created instance. Its downloadFile copies the body at a URL, read
 * through URLConnection, into a MyDownLoad folder under external storage. The file is named after
 * the last segment of the URL path, and the outcome is reported through an OnDownloadListenerTo.
 */
package com.sylefen.ant.ui.widget.utils;

import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.OkHttpClient;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    @NonNull
    private String getNameFromUrl(String url) {
        // Takes the text after the last slash, for example ".../files/app.apk" gives "app.apk". If
        // the URL has no slash, lastIndexOf returns -1, the start index becomes 0 and the whole
        // string is used.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * If mkdirs creates nothing, createNewFile runs on the same path; it returns false when that
     * path already exists.
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * Returns the File even when creating it failed, because the IOException is only printed.
     */
    public File createFile(String destPath) {
        File file = new File(destPath);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Network and file I/O run on the calling thread, so this must not be called on Android's main
     * thread, where opening the connection throws.
     */
    public  void downloadFile(String urlStr, OnDownloadListenerTo listener) {
        InputStream in = null;
        OutputStream os = null;
        try {
            URL url = new URL(urlStr);
            // 根据url地址获取连接对象
            URLConnection uc = url.openConnection();
            in = uc.getInputStream();
            int fileSize = uc.getContentLength();
            //创建下载目录
            String path = Environment.getExternalStorageDirectory() + "/MyDownLoad/";
            File fileDir = new File(path);
            //如果文件夹不存在则创建
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }
            path = path + getNameFromUrl(urlStr);
            //创建下载文件
            File file = new File(path);
            // Any file already saved under this name is replaced by the new download.
            if (file.exists()) {
                file.delete();
            }
            byte[] bt = new byte[1024];
            os = new FileOutputStream(path);
            int len = -1;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((len = in.read(bt)) != -1) {
                os.write(bt, 0, len);
                /*保存文件至本地*/
            }
            os.close();
            in.close();
            listener.onDownloadSuccess(file.toString());
        } catch (Exception e) {
            e.printStackTrace();
            listener.onDownloadFailed();
        } finally {
            closeQuietly(os);
            closeQuietly(in);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * onDownloadSuccess is given the local path of the saved file, not the source URL.
     */
    public interface OnDownloadListenerTo {
        void onDownloadSuccess(String url);
        void onDownloadFailed();
    }
}
