// Stand-in for the AnyOffice SDK's sandbox input stream: reads a sandbox file past its header and decrypts it.
package com.huawei.anyoffice.sdk.fsm;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class SvnFileInputStream extends CipherInputStream {
    public SvnFileInputStream(SvnFile file) throws FileNotFoundException {
        super(open(file), SvnFile.cipher(Cipher.DECRYPT_MODE));
    }

    public SvnFileInputStream(String path) throws FileNotFoundException {
        this(new SvnFile(path));
    }

    private static FileInputStream open(SvnFile file) throws FileNotFoundException {
        FileInputStream in = new FileInputStream(file);
        try {
            in.skip(SvnFile.HEADER.length);
        } catch (IOException e) {
            throw new FileNotFoundException(file + ": " + e.getMessage());
        }
        return in;
    }
}
