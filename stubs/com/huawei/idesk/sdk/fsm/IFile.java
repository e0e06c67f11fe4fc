// Stand-in for the iDesk SDK's file of the sandbox.
package com.huawei.idesk.sdk.fsm;

import com.huawei.anyoffice.sdk.fsm.SvnFile;

public class IFile extends SvnFile {
    public IFile(String pathname) {
        super(pathname);
    }
}
