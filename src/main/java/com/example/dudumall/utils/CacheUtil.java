/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize adds
 * up both trees with the recursive getFolderSize and turns the byte count into a KB, MB or GB
 * string through getFormatSize. clearAllCache deletes everything inside both directories but keeps
 * the directories themselves. A missing external cache directory counts as zero bytes and is
 * skipped when clearing.
 */
package com.example.dudumall.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal, and external when there is one).
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir may give null when there is no external storage; getFolderSize turns
        // that into 0.
        cacheSize += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first because File.delete fails on a directory that is not empty.
            deleteContents(file);
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // A null listFiles, for example from an unreadable directory, adds nothing instead
                // of failing.
                size += getFolderSize(child);
            }
        }
        return size;
    }

    // For example 0 bytes gives "0.0KB" and 1572864 bytes "1.5MB".
    private static String getFormatSize(double size) {
        // Below 1 KB the result is still given in KB, so 512 bytes gives 0.5KB.
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return format(kiloByte) + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return format(megaByte) + "MB";
        }
        return format(megaByte / 1024) + "GB";
    }

    private static String format(double value) {
        // Rounds half up to one decimal place, so 1536 KB becomes 1.5 MB, printed as 1.5MB. new
        // BigDecimal(double) starts from the exact binary value of the double.
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
