/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize sums
 * both trees recursively and formats bytes in units of 1024. clearAllCache deletes everything
 * inside both directories but keeps the two directories themselves.
 */
package com.dralero.zmgy.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：内部与外部缓存目录的大小和清除
 */
public class DataCleanManager {

    /**
     * 缓存大小，如 "0K"、"12.50KB"、"1.20MB"
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when shared storage is unavailable; getFolderSize counts
        // that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles can return null on an I/O error; that folder then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Children are emptied before their own delete, since a directory must be empty to be
            // removed; failed deletes are ignored.
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        // Below 1024 bytes the result is 0K. For example, 12800 bytes is 12.5 KB and prints
        // 12.50KB. Locale.US keeps the dot as the decimal separator.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return String.format(Locale.US, "%.2fKB", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.US, "%.2fMB", megaByte);
        }
        return String.format(Locale.US, "%.2fGB", gigaByte);
    }
}
