// Stand-in for the iDesk SDK's file service: sandbox files and the opener that hands a document, decrypted into the app's cache, to the office app.
package com.huawei.idesk.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.byod.sdk.fsm.IDeskOpenDocOption;
import com.huawei.idesk.sdk.fsm.IDocumentOpener;
import com.huawei.idesk.sdk.fsm.IFile;
import com.huawei.idesk.sdk.fsm.IFileInputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class IDeskSdk {
    public static IFile getFile(String path) {
        return new IFile(path);
    }

    public static IFileInputStream openInputStream(String path) throws FileNotFoundException {
        return new IFileInputStream(getFile(path));
    }

    public static IFileInputStream openFileInputStream(IFile file) throws FileNotFoundException {
        return new IFileInputStream(file);
    }

    /**
     * Decrypts the document into the app's cache and asks the office app of the option to view it.
     */
    public static IDocumentOpener getDocumentOpener() {
        return option -> {
            Context context = option.getContext();
            File plain = new File(context.getCacheDir(), new File(option.getFilePath()).getName());
            try (IFileInputStream in = openInputStream(option.getFilePath()); FileOutputStream out = new FileOutputStream(plain)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new IOException("cannot open " + option.getFilePath(), e);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(plain));
            if (option.getWpsPackageName() != null) {
                intent.setPackage(option.getWpsPackageName());
            }
            if (option.getExtras() != null) {
                intent.putExtras(option.getExtras());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        };
    }
}
