// Stand-in for the AnyOffice SDK's sandbox output stream: encrypts what is written into a sandbox file.
package com.huawei.anyoffice.sdk.fsm;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

public class SvnFileOutputStream extends CipherOutputStream {
    public SvnFileOutputStream(SvnFile file) throws FileNotFoundException {
        super(open(file), SvnFile.cipher(Cipher.ENCRYPT_MODE));
    }

    public SvnFileOutputStream(String path) throws FileNotFoundException {
        this(new SvnFile(path));
    }

    private static FileOutputStream open(SvnFile file) throws FileNotFoundException {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return new FileOutputStream(file);
    }
}
