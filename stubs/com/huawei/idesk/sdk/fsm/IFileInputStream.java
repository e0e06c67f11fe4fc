// Stand-in for the iDesk SDK's stream that reads a sandbox file decrypted; closing it reports no error.
package com.huawei.idesk.sdk.fsm;

import com.huawei.anyoffice.sdk.fsm.SvnFileInputStream;

import java.io.FileNotFoundException;
import java.io.IOException;

public class IFileInputStream extends SvnFileInputStream {
    public IFileInputStream(IFile file) throws FileNotFoundException {
        super(file);
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            android.util.Log.w("IFileInputStream", "close: " + e);
        }
    }
}
