// Stand-in for the RMS SDK's callback of a log dump (not served by the registry).
package com.microsoft.rightsmanagement.logger;

import android.net.Uri;

public interface LoggerWritingCallback {
    void onFailure();

    void onSuccess(Uri uri);
}
