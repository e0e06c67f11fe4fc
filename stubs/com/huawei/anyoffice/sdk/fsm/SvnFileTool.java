// Stand-in for the AnyOffice SDK's sandbox path tool: sandbox files keep their encrypted bytes under their own path.
package com.huawei.anyoffice.sdk.fsm;

import java.io.File;

public class SvnFileTool {
    public static boolean isEncFile(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * The path the sandbox keeps this file's encrypted bytes under.
     */
    public static String encPathname(String path) {
        return path;
    }
}
