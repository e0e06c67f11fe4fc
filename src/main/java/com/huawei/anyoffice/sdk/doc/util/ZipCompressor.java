package com.huawei.anyoffice.sdk.doc.util;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.ZipFile;

/**
 * Writes a zip archive at its path from a folder or a file.
 */
public class ZipCompressor {
    private final String zipPath;

    public ZipCompressor(String zipPath) {
        this.zipPath = zipPath;
    }

    public void compress(String sourcePath) throws IOException {
        File source = new File(sourcePath);
        try (ZipFile zip = new ZipFile(zipPath)) {
            if (source.isDirectory()) {
                zip.addFolder(source);
            } else {
                zip.addFile(source);
            }
        }
    }
}
