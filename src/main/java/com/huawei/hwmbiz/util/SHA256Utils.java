package com.huawei.hwmbiz.util;

import com.huawei.hwmlogger.HCLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SHA256Utils {
    private static final String TAG = "SHA256Utils";

    private SHA256Utils() {
    }

    /**
     * The SHA-256 of the file at path in lower-case hex, or "" when it cannot be read.
     */
    public static String getSHA256(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            HCLog.error(TAG, "getSHA256 failed: " + e.getMessage());
            return "";
        }
    }
}
