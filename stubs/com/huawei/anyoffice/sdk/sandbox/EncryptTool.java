// Stand-in for the AnyOffice SDK's key tool: the device's steady database key, derived from the sandbox secret
// (system property anyoffice.sandbox.key) as hex text; the legacy databases here are plain SQLite files, so there is
// no SDK password to take off them.
package com.huawei.anyoffice.sdk.sandbox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptTool {
    private EncryptTool() {
    }

    public static byte[] getSteadyKey() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("steady:"
                    + System.getProperty("anyoffice.sandbox.key", "sandbox")).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().getBytes(StandardCharsets.US_ASCII);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void cleanSQLPassword(String path) {
    }
}
