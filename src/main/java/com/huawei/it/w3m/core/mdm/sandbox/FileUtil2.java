/*
 * Copies a directory tree recursively. copyDir creates the destination and lists the source
 * through an optional FileFilter. It recurses into subdirectories with the same filter and hands
 * each file to copyFile, which rewrites the target from the source bytes.
 */
package com.huawei.it.w3m.core.mdm.sandbox;

import com.huawei.anyoffice.sdk.log.Log;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil2 {

    /**
     * A null path throws IOException. If the source is missing or not a directory, listFiles
     * returns null, so the method logs and returns, leaving only the newly created empty
     * destination.
     */
    public static void copyDir(String inPath, String outPath, FileFilter filter) throws IOException {
        if (RedirectProxy.redirect("copyDir(java.lang.String,java.lang.String,java.io.FileFilter)", new Object[]{inPath, outPath, filter}, null,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_FileUtil$PatchRedirect).isSupport){
            return;
        }
        if (inPath == null || outPath == null) {
            throw new IOException("Dir path is null");
        } else {
            File fOut = new File(outPath);
            if (!fOut.exists()) {
                fOut.mkdirs();
            }

            File[] fileList = null;
            File in;
            if (filter != null) {
                in = new File(inPath);
                fileList = in.listFiles(filter);
            } else {
                in = new File(inPath);
                fileList = in.listFiles();
            }

            if(fileList == null) {
                Log.e("CloudSandboxManager", "there is no files need to be copied.");
                return;
            }

            File[] files = fileList;
            int count = fileList.length;

            for (int index = 0; index < count; ++index) {
                File f = files[index];
                String newPath = f.getAbsolutePath();
                // Keeps the entry's last path segment under outPath: for /x/sandbox/user with
                // outPath /y/sandbox, the target is /y/sandbox/user.
                newPath = outPath + File.separator + newPath.substring(newPath.lastIndexOf(File.separator) + 1, newPath.length());
                if (f.isDirectory()) {
                    copyDir(f.getAbsolutePath(), newPath, filter);
                } else {
                    copyFile(f.getAbsolutePath(), newPath);
                }
            }

        }
    }

    /**
     * Any existing target is deleted and recreated before copying, so a copy that fails midway
     * leaves a truncated target. Data moves in 1024-byte chunks until read returns -1, and the
     * nested finally blocks close the output and then the input even on error. The log line runs
     * before the null check, so a null path is logged before the IOException is thrown.
     */
    public static void copyFile(String inPath, String outPath) throws IOException {
        if (RedirectProxy.redirect("copyFile(java.lang.String,java.lang.String)", new Object[]{inPath, outPath}, null,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_FileUtil$PatchRedirect).isSupport){
            return;
        }
        LogMdmUtil.i("CloudSandboxManager", "Copy file: " + inPath + " --> " + outPath);
        if (inPath != null && outPath != null) {
            File fIn = new File(inPath);
            File fOut = new File(outPath);
            if (fOut.exists()) {
                fOut.delete();
            }

            fOut.createNewFile();
            FileInputStream fin = new FileInputStream(fIn);
            try {
                FileOutputStream fos = new FileOutputStream(fOut);
                try {
                    byte[] buf = new byte[1024];

                    int length;
                    while((length = fin.read(buf)) != -1) {
                        fos.write(buf, 0, length);
                    }

                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                fin.close();
            }
        } else {
            throw new IOException("File path is null");
        }
    }
}
