// Stand-in for the AnyOffice SDK's sandbox file: a file whose content is kept encrypted (AES/CTR with the device's sandbox key).
package com.huawei.anyoffice.sdk.fsm;

import java.io.File;
import java.io.FileFilter;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A file of the sandbox. Its bytes on disk are encrypted behind a header; read and write it through
 * SvnFileInputStream and SvnFileOutputStream. The key is derived from the sandbox secret (system property
 * anyoffice.sandbox.key).
 */
public class SvnFile extends File {
    /** The header the sandbox writes before a file's encrypted bytes. */
    static final byte[] HEADER = "SVNFILE1".getBytes(StandardCharsets.US_ASCII);

    public SvnFile(String pathname) {
        super(pathname);
    }

    public SvnFile(String parent, String child) {
        super(parent, child);
    }

    @Override
    public SvnFile[] listFiles(FileFilter filter) {
        File[] files = super.listFiles(filter);
        if (files == null) {
            return null;
        }
        SvnFile[] result = new SvnFile[files.length];
        for (int i = 0; i < files.length; i++) {
            result[i] = new SvnFile(files[i].getPath());
        }
        return result;
    }

    /**
     * The cipher of the sandbox, set up for one direction at the start of a file.
     */
    public static Cipher cipher(int mode) {
        try {
            byte[] secret = MessageDigest.getInstance("SHA-256")
                    .digest(System.getProperty("anyoffice.sandbox.key", "sandbox").getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, new SecretKeySpec(secret, 0, 16, "AES"), new IvParameterSpec(new byte[16]));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
