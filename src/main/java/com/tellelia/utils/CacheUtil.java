/*
 * Measures and deletes the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. getCacheSize sums both trees with getDirectorySize and turns the
 * byte count into text with formatSize. clearCache removes both trees depth-first through
 * deleteDirectory.
 */
package com.tellelia.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {


    /**
     * Walks the tree recursively, adding the length of each plain file. If listing fails, for
     * example when dir is not a directory and listFiles yields null, the exception is caught and
     * the sum gathered so far is returned.
     */
    public static long getDirectorySize(File dir) throws Exception {
        long dirsize = 0;
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    dirsize += getDirectorySize(files[i]);
                } else {
                    dirsize += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirsize;
    }

    /**
     * 格式化单位
     */
    public static String formatSize(double size) {
        // Each step divides by 1024 and stops at the first unit where the value is at least 1. For
        // example, 1536 bytes gives 1.5 kilobytes, printed as "1.50 KB". Any size under 1024 bytes
        // prints as "0 K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0 K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " TB";
    }


    /**
     * Starts from the internal cache tree and adds the external one only while the storage state
     * is MEDIA_MOUNTED.
     */
    public static String getCacheSize(Context context) throws Exception {
        long oldCacheSize = 0;
        oldCacheSize += getDirectorySize(context.getCacheDir());
        //外部缓存大小
        if ((Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED)) {
            oldCacheSize += getDirectorySize(context.getExternalCacheDir());
        }
        return formatSize(oldCacheSize);
    }

    /**
     * The directories themselves are deleted along with their contents. The returned flag holds
     * the result of the last deletion attempted, so when external storage is mounted its result
     * replaces that of the internal cache.
     */
    public static boolean clearCache(Context context) {
        boolean flag = false;
        flag = deleteDirectory(context.getCacheDir()) ;//删除内存缓存
        //删除外部缓存
        if ((Environment.getExternalStorageState()).equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                flag = deleteDirectory(externalCacheDir) ;
            }
        }

        return flag;
    }


    /**
     * 删除指定目录下文件及目录
     */
    private static boolean deleteDirectory(File dir) {
        // Children are deleted before their parent because File.delete only removes empty
        // directories. The walk stops at the first child that fails to delete, and a plain file
        // goes straight to delete.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

}
