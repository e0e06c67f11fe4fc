/*
 * Front end for application logging. Each level method first hands the call to RedirectProxy, then
 * shortens the message with truncateMessage. It passes that text to the matching DebugLog method
 * for console output. It also forwards the text to the handler from
 * Foundation.getJavaLoggerHandler() when one is set. The static block fills ignoredSuffixes
 * through initFilters, and truncateMessage iterates that list on every non-null message that no
 * patch handles, so the list must be built before logging. d, e, i and w simply delegate to debug,
 * error, info and warn.
 */
package com.huawei.hwmlogger;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

public class HCLog {
    /**
     * Exception names after which truncateMessage cuts a message; stays null until initFilters
     * runs.
     */
    private static List<String> ignoredSuffixes = null;
    static {
        // The filter list is built only when no patch takes over the static block.
        if(!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()",new Object[0],null, RedirectController.com_huawei_hwmlogger_HCLog$PatchRedirect).isSupport){
            initFilters();
        }
    }

    public static void debug(String tag, String msg) {
        if(RedirectProxy.redirect("d(java.lang.String,java.lang.String)",new Object[]{tag,msg},null, RedirectController.com_huawei_hwmlogger_HCLog$PatchRedirect).isSupport){
            return ;
        }
        // Truncating once here means DebugLog and the Foundation handler both receive the same
        // shortened text.
        String localMsg = truncateMessage(msg);
        DebugLog.debug(tag, localMsg);
        // With no handler registered in Foundation, the message goes only to DebugLog.
        if (Foundation.getJavaLoggerHandler() == null) {
            return;
        }
        Foundation.getJavaLoggerHandler().d(tag, localMsg);
    }

    public static void error(String tag, String msg) {
        if(RedirectProxy.redirect("e(java.lang.String,java.lang.String)",new Object[]{tag,msg},null, RedirectController.com_huawei_hwmlogger_HCLog$PatchRedirect).isSupport){
            return ;
        }
        String localMsg = truncateMessage(msg);

        DebugLog.error(tag, localMsg);
        if (Foundation.getJavaLoggerHandler() == null) {
            return;
        }
        Foundation.getJavaLoggerHandler().e(tag, localMsg);
    }

    public static void info(String tag, String msg) {
        if(RedirectProxy.redirect("i(java.lang.String,java.lang.String)",new Object[]{tag,msg},null, RedirectController.com_huawei_hwmlogger_HCLog$PatchRedirect).isSupport){
            return ;
        }
        String localMsg = truncateMessage(msg);

        DebugLog.info(tag, localMsg);
        if (Foundation.getJavaLoggerHandler() == null) {
            return;
        }
        Foundation.getJavaLoggerHandler().i(tag, localMsg);
    }

    // Cuts the message right after a listed exception name, dropping the details that follow it.
    private static String truncateMessage(String msg) {
        // A supported patch returns the processed text itself, and the filter list is not
        // consulted.
        RedirectProxy.Result result = RedirectProxy.redirect("processMsgBeforeLog(java.lang.String)",new Object[]{msg},null, RedirectController.com_huawei_hwmlogger_HCLog$PatchRedirect);
        if(result.isSupport){
            return (String) result.result;
        }
        // Each match cuts the already cut text again, so the name earliest in the text wins.
        // Example: "SQLException ... JSONException: bad" keeps everything up to "SQLException".
        if (msg == null) {
            return null;
        }
        String deepClone = msg;
        for (String filterStr : ignoredSuffixes) {
            // A null msg is returned as is before this loop.
            if (deepClone.contains(filterStr)) {
                // Cuts at the first occurrence of the name. Example: "java.net.BindException:
                // Address in use" has "BindException" at index 9, and 9 plus its length 13 gives
                // substring(0, 22), which is "java.net.BindException".
                deepClone = deepClone.substring(0, deepClone.indexOf(filterStr) + filterStr.length());
            }
        }
        return deepClone;
    }

    private static void initFilters() {
        // An anonymous ArrayList subclass whose instance initializer adds the names. If a patch
        // supports its constructor, the list stays empty, and truncateMessage then returns every
        // message unchanged.
        ignoredSuffixes = new ArrayList<String>() {{
            if(!RedirectProxy.redirect("HCLog$1()",new Object[0],this, RedirectController.com_huawei_hwmlogger_HCLog$1$PatchRedirect).isSupport){
                add("FileNotFoundException");
                add("JarException");
                add("MissingResourceException");
                add("NotOwnerException");
                add("ConcurrentModificationException");
                add("InsufficientResourcesException");
                add("BindException");
                add("OutOfMemoryError");
                add("StackOverflowError");
                add("SQLException");
                add("JSONException");
            }
        }};
    }

    public static void verbose(String tag, String msg) {
        if(RedirectProxy.redirect("v(java.lang.String,java.lang.String)",new Object[]{tag,msg},null, RedirectController.com_huawei_hwmlogger_HCLog$PatchRedirect).isSupport){
            return ;
        }
        String localMsg = truncateMessage(msg);

        DebugLog.verbose(tag, localMsg);
        if (Foundation.getJavaLoggerHandler() == null) {
            return;
        }
        Foundation.getJavaLoggerHandler().v(tag, localMsg);
    }

    public static void warn(String tag, String msg) {
        if(RedirectProxy.redirect("w(java.lang.String,java.lang.String)",new Object[]{tag,msg},null, RedirectController.com_huawei_hwmlogger_HCLog$PatchRedirect).isSupport){
            return ;
        }
        String localMsg = truncateMessage(msg);

        DebugLog.warn(tag, localMsg);
        if (Foundation.getJavaLoggerHandler() == null) {
            return;
        }
        Foundation.getJavaLoggerHandler().w(tag, localMsg);
    }

    /**
     * The one-letter level names: d debug, e error, i info, w warn.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void e(String tag, String msg) {
        // Runs through error, so the redirect check and truncation apply just as for a direct
        // call.
        error(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }
}
