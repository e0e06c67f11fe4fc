// Stand-in for the IM SDK's file helpers: file size text (bytes as B, KB, MB or GB with one decimal above bytes),
// whether a file is there, a file's folders made, copying a file.
package com.huawei.im.esdk.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

public class FileSizeFormatter {
    private static final String[] UNITS = {"KB", "MB", "GB"};

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f%s", value, UNITS[unit]);
    }

    public static File newFile(String path) {
        return new File(path);
    }

    /** Makes the folders the file lies in. */
    public static void ensureParentDirs(File file) {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    /** Copies the file to the path given (its folder made); false if it could not. */
    public static boolean copyFile(String from, String to) {
        try {
            new File(to).getAbsoluteFile().getParentFile().mkdirs();
            Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
