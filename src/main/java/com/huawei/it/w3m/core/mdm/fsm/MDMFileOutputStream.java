package com.huawei.it.w3m.core.mdm.fsm;

import com.huawei.anyoffice.sdk.fsm.SvnFile;
import com.huawei.anyoffice.sdk.fsm.SvnFileOutputStream;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a file: into the sandbox, encrypted, or as a plain file.
 */
public class MDMFileOutputStream extends FileHandle {
    private final OutputStream out;

    public MDMFileOutputStream(MDMFile file) throws FileNotFoundException {
        this(file.getPath(), true);
    }

    public MDMFileOutputStream(String path, boolean encrypt) throws FileNotFoundException {
        out = encrypt ? new SvnFileOutputStream(new SvnFile(path)) : new FileOutputStream(path);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
