package com.huawei.it.w3m.core.mdm.fsm;

import com.huawei.anyoffice.sdk.fsm.SvnFile;

/**
 * A file of the MDM sandbox.
 */
public class MDMFileImpl implements MDMFile {
    private final SvnFile file;

    public MDMFileImpl(String path) {
        file = new SvnFile(path);
    }

    @Override
    public String getPath() {
        return file.getPath();
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public boolean delete() {
        return file.delete();
    }
}
