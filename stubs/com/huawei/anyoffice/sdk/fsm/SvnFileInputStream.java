// Stand-in for the AnyOffice SDK's sandbox input stream: reads a sandbox file and decrypts it.
package com.huawei.anyoffice.sdk.fsm;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class SvnFileInputStream extends CipherInputStream {
    public SvnFileInputStream(SvnFile file) throws FileNotFoundException {
        super(new FileInputStream(file), SvnFile.cipher(Cipher.DECRYPT_MODE));
    }

    public SvnFileInputStream(String path) throws FileNotFoundException {
        this(new SvnFile(path));
    }
}
