/*
 * CloudSandboxManager passes this filter to every level of the sandbox copy, so nested directories
 * must also carry one of the allowed names.
 */
package com.huawei.it.w3m.core.mdm.sandbox;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;
import java.io.FileFilter;

// Accepts all files, but only the allowed sandbox subdirectories
public class SandboxDirFilter
        implements FileFilter {

    SandboxDirFilter() {
        RedirectProxy.redirect("CloudSandboxManager$1()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_CloudSandboxManager$1$PatchRedirect);
    }

    @Override
    public boolean accept(File pathname) {
        RedirectProxy.Result result = RedirectProxy.redirect("accept(java.io.File)", new Object[]{pathname}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_sandbox_CloudSandboxManager$1$PatchRedirect);
        if (result.isSupport){
            return (boolean) result.result;
        }
        String dir = pathname.getAbsolutePath();
        // Takes the name after the last separator: ".../sandbox/user" gives "user", which is
        // allowed. A directory named "cache" is rejected, while a file named "cache.db" passes.
        dir = dir.substring(dir.lastIndexOf(File.separator) + 1, dir.length());
        if (pathname.isDirectory() && !CloudSandboxManager.allowedDirs.contains(dir)){
            return false;
        }else {
            return true;
        }
    }
}
