package com.meltavik.look.util;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.util.Locale;

/**
 * Storage roots, paths, sizes and deletion of files.
 */
public class FileSizeUtils {

    /**
     * Root of the first external storage that is (or is not) removable, "" when there is none.
     * The first of the app's external files dirs lies on the primary storage, the others on
     * secondary (removable) storage.
     */
    public static String getStoragePath(Context context, boolean removable) {
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        for (int i = 0; i < dirs.length; i++) {
            if (dirs[i] == null) {
                continue;
            }
            boolean isRemovable = i > 0 || Environment.isExternalStorageRemovable();
            if (isRemovable == removable) {
                String path = dirs[i].getPath();
                int end = path.indexOf(File.separator + "Android" + File.separator + "data" + File.separator);
                return end >= 0 ? path.substring(0, end) : path;
            }
        }
        return "";
    }

    /** The path with a trailing separator. */
    public static String formatPath(String path) {
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** The size of the file, or of all that the folder holds. */
    public static long getFileSize(String path) {
        File[] children = new File(path).listFiles();
        if (children == null) {
            return new File(path).length();
        }
        long size = 0;
        for (File child : children) {
            size += getFileSize(child.getPath());
        }
        return size;
    }

    /** A byte count as text, e.g. "512B", "1.50KB", "20.00MB", "1.20GB". */
    public static String formatSize(long size) {
        if (size < 1024L) {
            return size + "B";
        } else if (size < 1024L * 1024L) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        } else if (size < 1024L * 1024L * 1024L) {
            return String.format(Locale.US, "%.2fMB", size / (1024f * 1024f));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024f * 1024f * 1024f));
    }
}
