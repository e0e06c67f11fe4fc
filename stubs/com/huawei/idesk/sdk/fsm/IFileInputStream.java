// Stand-in for the iDesk SDK's stream that reads a sandbox file decrypted.
package com.huawei.idesk.sdk.fsm;

import com.huawei.anyoffice.sdk.fsm.SvnFileInputStream;

import java.io.FileNotFoundException;

public class IFileInputStream extends SvnFileInputStream {
    public IFileInputStream(IFile file) throws FileNotFoundException {
        super(file);
    }
}
