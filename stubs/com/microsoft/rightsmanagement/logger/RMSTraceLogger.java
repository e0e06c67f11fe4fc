// Stand-in for the RMS SDK's trace logger (not served by the registry): this machine has no RMS trace, so a dump writes an empty trace file.
package com.microsoft.rightsmanagement.logger;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class RMSTraceLogger {
    private static final RMSTraceLogger INSTANCE = new RMSTraceLogger();

    public static RMSTraceLogger getInstance() {
        return INSTANCE;
    }

    public void dumpLogToFile(LoggerWritingCallback callback) {
        try {
            File file = File.createTempFile("rms_trace", ".log");
            callback.onSuccess(Uri.fromFile(file));
        } catch (IOException e) {
            callback.onFailure();
        }
    }
}
