package com.huawei.hwmfoundation.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtil {
    private ZipUtil() {
    }

    /**
     * Unpacks the zip read from in under destDir; an entry that would land outside destDir is refused.
     */
    public static void unZipFile(InputStream in, String destDir) throws IOException {
        File dest = new File(destDir).getCanonicalFile();
        try (ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File out = new File(dest, entry.getName()).getCanonicalFile();
                if (!out.getPath().startsWith(dest.getPath() + File.separator)) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("cannot create " + parent);
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n = zip.read(buffer); n > 0; n = zip.read(buffer)) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
