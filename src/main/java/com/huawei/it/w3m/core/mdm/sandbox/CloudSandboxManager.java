/*
 * Copies a directory named "sandbox" from one FileHelper location into another, and keeps two
 * boolean flags in the "mdm_switch_sandbox" shared preferences. Every copy goes through
 * copySandbox, which hands FileUtil2.copyDir the shared SandboxDirFilter. At each level, only
 * directories whose name is in allowedDirs are copied, while plain files always pass. The static
 * block fills allowedDirs and dirFilter through initialize, and both the copy and the filter read
 * them. Each public method first asks RedirectProxy; when the result reports isSupport, the method
 * returns at once (with the proxied value for the getters) and skips its own body.
 */
package com.huawei.it.w3m.core.mdm.sandbox;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CloudSandboxManager {

    /**
     * Does the same copy as copySandboxToDataDir but takes the sandbox folder from a different
     * FileHelper directory as the source. An IOException is logged and swallowed, so callers get
     * no sign that the copy failed.
     */
    public static void copyHuaweiITSandboxToDataDir() {
        if (RedirectProxy.redirect("copyHuaweiITSandboxToDataDir()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_CloudSandboxManager$PatchRedirect).isSupport) {
            return;
        }
        try {
            LogMdmUtil.i("CloudSandboxManager", "copySandboxToDataPath...");
            copySandbox(FileHelper.getHuaweiITDir() + File.separator + "sandbox",
                FileHelper.getDataDir() + File.separator + "sandbox");
        } catch (IOException e) {
            e.printStackTrace();
            LogMdmUtil.e("CloudSandboxManager", "copySandboxToDataPath IOException " + e.getMessage());
        }
    }

    /**
     * Merges into outPath rather than replacing it: destination files with the same name are
     * overwritten and others stay. IOException comes only from a null path or a failing file copy;
     * a missing source just logs and returns.
     */
    private static void copySandbox(String inPath, String outPath) throws IOException {
        if (RedirectProxy.redirect("copySandbox(java.lang.String,java.lang.String)", new Object[]{inPath, outPath}, null,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_CloudSandboxManager$PatchRedirect).isSupport) {
            return;
        }
        FileUtil2.copyDir(inPath, outPath, dirFilter);
    }

    /**
     * Fills the app-dir sandbox from the same source folder as the first copy method. Unlike the
     * two data-dir copies, a failure here is only printed as a stack trace and is not written to
     * the MDM log.
     */
    public static void copySandboxToAppDir() {
        if (RedirectProxy.redirect("copySandboxToAppDir()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_CloudSandboxManager$PatchRedirect).isSupport) {
            return;
        }
        try {
            copySandbox(FileHelper.getHuaweiITDir() + File.separator + "sandbox", FileHelper.getAppDir() + File.separator + "sandbox");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The source is the app-dir sandbox, so this moves only content already placed there, such as
     * what copySandboxToAppDir wrote.
     */
    public static void copySandboxToDataDir() {
        if (RedirectProxy.redirect("copySandboxToDataDir()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_CloudSandboxManager$PatchRedirect).isSupport) {
            return;
        }
        try {
            LogMdmUtil.i("CloudSandboxManager", "copySandboxToDataPath...");
            copySandbox(FileHelper.getAppDir() + File.separator + "sandbox", FileHelper.getDataDir() + File.separator + "sandbox");
        } catch (IOException e) {
            e.printStackTrace();
            LogMdmUtil.e("CloudSandboxManager", "copySandboxToDataPath IOException " + e.getMessage());
        }
    }

    /**
     * Removes the app-dir copy of the sandbox (copying it is not allowed).
     */
    public static void cleanSandbox() {
        deleteTree(new File(FileHelper.getAppDir() + File.separator + "sandbox"));
    }

    /**
     * Removes the tree depth first: children go before their parent because File.delete cannot
     * remove a non-empty directory. listFiles returns null for a plain file or a missing path,
     * which ends the recursion; a failed delete is not reported.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /**
     * Reads "has_switch" and returns true until setFirstUseAppDirSandbox has stored a value.
     */
    public static boolean isFirstUseAppDirSandbox() {
        RedirectProxy.Result result = RedirectProxy.redirect("isFirstUseAppDirSandbox()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_CloudSandboxManager$PatchRedirect);
        if (result.isSupport){
            return (boolean) result.result;
        }
        SharedPreferences sp = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("mdm_switch_sandbox", Context.MODE_PRIVATE);
        return sp.getBoolean("has_switch", true);
    }

    /**
     * Reads "data_switch" from the same preferences file, which is also true by default.
     */
    public static boolean isFirstUseDateDirSandbox() {
        RedirectProxy.Result result = RedirectProxy.redirect("isFirstUseDateDirSandbox()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_CloudSandboxManager$PatchRedirect);
        if (result.isSupport){
            return (boolean) result.result;
        }
        SharedPreferences sp = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("mdm_switch_sandbox", Context.MODE_PRIVATE);
        return sp.getBoolean("data_switch", true);
    }

    public static void setFirstUseAppDirSandbox(boolean value) {
        if (RedirectProxy.redirect("setFirstUseAppDirSandbox(boolean)", new Object[]{new Boolean(value)}, null,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_CloudSandboxManager$PatchRedirect).isSupport){
            return;
        }
        SharedPreferences sp = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("mdm_switch_sandbox", Context.MODE_PRIVATE);
        // commit writes synchronously, so a later getter sees the new value; its boolean result is
        // ignored.
        sp.edit().putBoolean("has_switch", value).commit();
    }

    public static void setFirstUseDataDirSandbox(boolean value) {
        if (RedirectProxy.redirect("setFirstUseDataDirSandbox(boolean)", new Object[]{new Boolean(value)}, null,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_CloudSandboxManager$PatchRedirect).isSupport){
            return;
        }
        SharedPreferences sp = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("mdm_switch_sandbox", Context.MODE_PRIVATE);
        sp.edit().putBoolean("data_switch", value).commit();
    }

    /**
     * Package-private so SandboxDirFilter can read it; matching is exact and case-sensitive
     * against the last path segment.
     */
    static List<String> allowedDirs;

    private static FileFilter dirFilter;

    static {
        // initialize runs only when RedirectProxy does not take over the static block; copySandbox
        // and SandboxDirFilter rely on the fields it sets.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_CloudSandboxManager$PatchRedirect).isSupport){
            initialize();
        }
    }

    private static void initialize() {
        allowedDirs = new ArrayList<String>(Arrays.asList(new String[]{"common", "sdk", "user", "AnyOfficeSDK"}));

        dirFilter = new SandboxDirFilter();
    }
}
