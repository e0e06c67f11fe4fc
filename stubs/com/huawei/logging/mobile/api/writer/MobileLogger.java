// Stand-in for the mobile logging SDK's writer: appends each log line to files/mobilelog/<type>.log.
package com.huawei.logging.mobile.api.writer;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class MobileLogger {
    public static void writeLog(Context context, String type, String title, String content, boolean immediately) {
        File dir = new File(context.getFilesDir(), "mobilelog");
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, type + ".log"), true)) {
            writer.write(content + "\n");
        } catch (IOException e) {
            android.util.Log.e("MobileLogger", "cannot write " + type, e);
        }
    }
}
