/*
 * Works out the byte offset from which a file transfer resumes: when progress is nonzero and the
 * named file exists, its current length is the start index, otherwise zero. Both the constructor
 * and getStartIndex first ask the hotfix redirect, and getStartIndex returns the patched value
 * when one is supported.
 */
package com.huawei.it.clouddrivelib.task;

import com.huawei.util.io.FileUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;

public class TaskUtil {

    private static final String TAG = "TaskUtil";

    public TaskUtil() {
        boolean isSupport = RedirectProxy.redirect("TaskUtil()", new Object[0], this,
                RedirectController.com_huawei_it_clouddrivelib_task_TaskUtil$PatchRedirect).isSupport;
    }

    public static long getStartIndex(long progress, String fileName) {
        // A hotfix patch may replace this method
        RedirectProxy.Result result = RedirectProxy.redirect("getStartIndex(long,java.lang.String)",
                new Object[]{new Long(progress), fileName}, null,
                RedirectController.com_huawei_it_clouddrivelib_task_TaskUtil$PatchRedirect);
        // When a patch handles the call, its boxed result is unboxed and the local logic is
        // skipped.
        if (result.isSupport) {
            return (Long) result.result;
        }
        long startIndex = 0;
        // Zero progress forces offset 0 even if a file exists; progress 500 with a 1200-byte file
        // yields 1200.
        if (progress != 0) {
            //先获取文件
            if (fileName != null) {
                File file = FileUtil.getFile(fileName);
                if (file.exists()) {

                    //获取文件的长度
                    startIndex = file.length();
                }
            }
        }
        return startIndex;
    }
}
