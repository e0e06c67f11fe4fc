// Stand-in for the AnyOffice SDK's sandbox path tool: sandbox files keep their encrypted bytes under their own path.
package com.huawei.anyoffice.sdk.fsm;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class SvnFileTool {
    /**
     * Whether the file holds encrypted bytes of the sandbox: it starts with the sandbox's header.
     */
    public static boolean isEncFile(String path) {
        if (path == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(path)) {
            return Arrays.equals(SvnFile.HEADER, in.readNBytes(SvnFile.HEADER.length));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The path the sandbox keeps this file's encrypted bytes under.
     */
    public static String encPathname(String path) {
        return path;
    }
}
