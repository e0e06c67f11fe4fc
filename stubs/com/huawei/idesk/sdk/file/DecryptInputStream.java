// Stand-in for the iDesk SDK's decrypting stream over a sandbox file.
package com.huawei.idesk.sdk.file;

import com.huawei.anyoffice.sdk.fsm.SvnFile;
import com.huawei.anyoffice.sdk.fsm.SvnFileInputStream;

import java.io.FileNotFoundException;

public class DecryptInputStream extends SvnFileInputStream {
    public DecryptInputStream(SvnFile file) throws FileNotFoundException {
        super(file);
    }
}
