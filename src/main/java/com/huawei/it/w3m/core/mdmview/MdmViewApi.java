/*
 * Document operations on a file path: open, save, share, open inside a given activity, and two
 * open variants that also take type, source, mode and flag arguments. Callers reach an
 * implementation through MdmViewProvider.getApi.
 */
package com.huawei.it.w3m.core.mdmview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public interface MdmViewApi {
    void openDocument(Context context, String path, Bundle extras);

    void saveDocument(Context context, String path);

    void shareDocument(Context context, String path);

    void openFileInActivity(Activity activity, String path);

    void openOfficeDocument(Context context, String path, String name, String type, String source, String extra);

    void openDocumentWithOptions(Context context, String path, String type, int mode, boolean readOnly, boolean showMenu);
}
