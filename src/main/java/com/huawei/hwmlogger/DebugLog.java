/*
 * Decides whether log messages reach the Android console through android.util.Log. Each public
 * level method first offers its call to RedirectProxy and returns at once if a patch reports that
 * it handled it. Otherwise the method asks validPrintLog for permission. error, info and warn then
 * write through Log.e, Log.i and Log.w only when validPrintLog returns true.
 */
package com.huawei.hwmlogger;

import android.util.Log;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class DebugLog {

    public static void debug(String tag, String msg) {
        // When the redirect result has isSupport set, the patch has handled the call and nothing
        // below runs.
        if(RedirectProxy.redirect("d(java.lang.String,java.lang.String)",new Object[]{tag,msg},null, RedirectController.com_huawei_hwmlogger_DebugLog$PatchRedirect).isSupport){
            return ;
        }
        validPrintLog(tag, msg);
    }

    public static void error(String tag, String msg) {
        if(RedirectProxy.redirect("e(java.lang.String,java.lang.String)",new Object[]{tag,msg},null, RedirectController.com_huawei_hwmlogger_DebugLog$PatchRedirect).isSupport){
            return ;
        }
        if (validPrintLog(tag, msg)) {
            Log.e(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if(RedirectProxy.redirect("i(java.lang.String,java.lang.String)",new Object[]{tag,msg},null, RedirectController.com_huawei_hwmlogger_DebugLog$PatchRedirect).isSupport){
            return ;
        }
        if (validPrintLog(tag, msg)) {
            Log.i(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if(RedirectProxy.redirect("v(java.lang.String,java.lang.String)",new Object[]{tag,msg},null, RedirectController.com_huawei_hwmlogger_DebugLog$PatchRedirect).isSupport){
            return ;
        }
        validPrintLog(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if(RedirectProxy.redirect("w(java.lang.String,java.lang.String)",new Object[]{tag,msg},null, RedirectController.com_huawei_hwmlogger_DebugLog$PatchRedirect).isSupport){
            return ;
        }
        if (validPrintLog(tag, msg)) {
            Log.w(tag, msg);
        }
    }

    // Console output stays off unless a hotfix patch enables it.
    private static boolean validPrintLog(String tag, String msg) {
        // A supported redirect decides the answer by returning a Boolean in result.result, which
        // the cast unboxes.
        RedirectProxy.Result result = RedirectProxy.redirect("validPrintLog(java.lang.String,java.lang.String)",new Object[]{tag,msg},null, RedirectController.com_huawei_hwmlogger_DebugLog$PatchRedirect);
        if(result.isSupport){
            return (Boolean) result.result;
        }
        return false;
    }
}
