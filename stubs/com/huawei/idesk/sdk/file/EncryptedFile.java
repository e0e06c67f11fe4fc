// Stand-in for the iDesk SDK's encrypted file: a file of the sandbox.
package com.huawei.idesk.sdk.file;

import java.io.File;

public class EncryptedFile extends File {
    public EncryptedFile(String pathname) {
        super(pathname);
    }
}
