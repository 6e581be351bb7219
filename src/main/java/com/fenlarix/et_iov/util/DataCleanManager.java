/*
 * Measures and empties the app's internal and external cache folders by recursive walks.
 * getTotalCacheSize sums both trees and formats the total, while clearAllCache deletes everything
 * inside them but keeps the two folders themselves.
 */
package com.fenlarix.et_iov.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null; folderSize counts a null folder as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Divides until the value is under 1024 or has reached GB: 5,242,880 bytes gives 5120.0
        // KB, then 5.00MB, and larger totals stay in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so its own length is counted.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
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
            // Children are emptied first because File.delete does not remove a non-empty folder.
            child.delete();
        }
    }
}
