/*
 * Chooses where new JPEG files go and derives file names and extensions from URL or path strings.
 * createImageFile names a file after the current second and places it under external storage when
 * that is mounted, otherwise in the app's internal cache directory. buildFileName either flattens
 * a URL into a name or hashes the current time together with the last URL segment.
 */
package com.tellelia.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 图片
 */
public class ImageFileUtil {

    /**
     * Uses the IMAGES folder under the external storage root.
     */
    public static File getImageFile(Context context) {

        return createImageFile(context, "/IMAGES/");
    }

    /**
     * 图片文件保存路径
     */
    public static File createImageFile(Context context, String path) {
        // Names have one-second resolution, so two calls within the same second produce the same
        // file name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        // SD卡是否可用
        String state = Environment.getExternalStorageState();
        // 获取文件目录
        File path_file = new File(Environment.getExternalStorageDirectory() + path);
        // The target folder is created only on the mounted branch. The fallback uses the internal
        // cache directory directly. Only the File object is returned, and no file is created on
        // disk.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            if (!path_file.exists()) {
                path_file.mkdirs();
            }
            return new File(path_file, timeStamp + ".jpg");
        } else {
            File cacheDir = context.getCacheDir();
            return new File(cacheDir, timeStamp + ".jpg");
        }
    }

    /**
     * For example, "a/b.png" gives "png" and a string with no dot gives "ext". The last dot
     * anywhere counts, including one inside a directory name or a query.
     */
    public static String getFileExtension(String url) {
        int lastDotIndex = url.lastIndexOf('.');
        if (lastDotIndex >= 0) {
            return url.substring(lastDotIndex + 1);
        }
        return "ext";
    }

    public static String buildFileName(String url, boolean flatName) {
        if (flatName) {
            // Slashes become underscores and the extension is appended again. For example,
            // "img/a.png" becomes "img_a.png.png".
            return url.replace("/", "_") + "." + getFileExtension(url);
        }
        String name;
        int lastSlashIndex = url.lastIndexOf('/');
        if (lastSlashIndex >= 0) {
            // Mixing in the current milliseconds makes names differ between calls for the same
            // URL, so the result cannot be used to find an earlier file.
            name = HashUtil.hash(String.valueOf(System.currentTimeMillis()) + url.substring(lastSlashIndex + 1));
        } else {
            name = HashUtil.hash(String.valueOf(System.currentTimeMillis()));
        }
        return new StringBuilder(name).append(".").append(getFileExtension(url)).toString();
    }

    public static String getFileName(String path) {
        // For a path with no slash, lastIndexOf returns -1 and the whole string is returned.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String generateFileName(String url) {
        return buildFileName(url, false);
    }
}
