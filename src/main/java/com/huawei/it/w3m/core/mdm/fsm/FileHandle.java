package com.huawei.it.w3m.core.mdm.fsm;

import java.io.OutputStream;

/**
 * An open file MDM writes to.
 */
public abstract class FileHandle extends OutputStream {
}
