// Stand-in for the AnyOffice SDK's callback that opens a document found inside an archive.
package com.huawei.anyoffice.sdk;

import android.content.Context;

public interface IRarItemOpenCallback {
    boolean openDoc(Context context, String filePath, String fileFormat);
}
