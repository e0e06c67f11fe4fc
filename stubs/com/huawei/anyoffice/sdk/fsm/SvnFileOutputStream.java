// Stand-in for the AnyOffice SDK's sandbox output stream: encrypts what is written into a sandbox file, behind the sandbox's header.
package com.huawei.anyoffice.sdk.fsm;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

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
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(SvnFile.HEADER);
        } catch (IOException e) {
            throw new FileNotFoundException(file + ": " + e.getMessage());
        }
        return out;
    }
}
