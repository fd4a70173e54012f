package cn.timeface.common.utils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Stand-in for timeface common-utils' CacheFileUtils: size and removal of the app's cache folder.
 */
public class CacheFileUtils {

    public static File getCacheDir() {
        File dir = ContextHolder.get().getExternalCacheDir();
        return dir != null ? dir : ContextHolder.get().getCacheDir();
    }

    /**
     * Empties the folder and removes what was in it; the folder itself stays.
     */
    public static void deleteFolder(File folder) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFolder(file);
            }
            if (!file.delete()) {
                throw new IOException("cannot delete " + file);
            }
        }
    }

    public static long getFolderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * 0 to 1023 bytes give "0K"; then whole kilobytes up to 1 MB, and megabytes or gigabytes with
     * two decimals.
     */
    public static String formatSize(double size) {
        double kb = size / 1024;
        if (kb < 1024) {
            return (long) kb + "K";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }
}
