package com.huawei.it.w3m.core.mdm.fsm;

/**
 * A file as MDM sees it: in the sandbox (kept encrypted) or plain.
 */
public interface MDMFile {
    String getPath();

    boolean exists();

    long length();

    boolean delete();
}
