/*
 * Installs a process-wide handler for uncaught Java exceptions and, when one fires, logs a crash
 * report before letting the process die. The static block builds the single instance at class
 * load, and the constructor puts it in place of the previous default handler while keeping that
 * handler for chaining. On a crash, uncaughtException waits two seconds and kills the app's other
 * subprocesses except those named with "hotfix". It then builds the report: timestamp, message and
 * stack, plus activity and visible-fragment records from ClientStateMonitor in the main process
 * only. Finally it passes the exception to the previous handler and kills its own process. Each
 * method first asks RedirectProxy, and when that reports support, the proxy's result replaces the
 * method body.
 */
package huawei.w3.crash;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.it.w3m.core.log.LogTool;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.core.utility.AppUtility;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import huawei.w3.boot.monitor.ClientStateMonitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * uncaught exception 治理
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    // CrashHandler实例
    public static CrashHandler instance;

    /**
     * Stamps each report with milliseconds and a numeric zone offset. The fixed English locale
     * keeps the output the same whatever the device locale is. It is set only in the constructor,
     * so it stays null if the constructor body is redirected.
     */
    private SimpleDateFormat dateFormat;

    /**
     * The handler that was installed before this one, or null if there was none; uncaughtException
     * passes every crash on to it after logging.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    static {
        // Runs once when the class loads, so loading the class is enough to install the handler;
        // if the redirect reports support, no instance is created and getInstance returns null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.huawei_w3_crash_CrashHandler$PatchRedirect).isSupport) {
            initInstance();
        }
    }

    /**
     * 构造方法-单例
     */
    private CrashHandler() {
        if (RedirectProxy.redirect("CrashHandler()", new Object[0], this,
                RedirectController.huawei_w3_crash_CrashHandler$PatchRedirect).isSupport) {
            return;
        }
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.ENGLISH);
        // This must be read before the next line; read afterwards it would return this object, and
        // chaining to it would recurse forever.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为系统默认的
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 获取CrashHandler实例
     *
     * @return CrashHandler
     */
    public static CrashHandler getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null,
                RedirectController.huawei_w3_crash_CrashHandler$PatchRedirect);
        if (result.isSupport) {
            return (CrashHandler) result.result;
        }
        // Returns the object created by the static block; nothing here creates it lazily.
        return instance;
    }

    private static void initInstance() {
        instance = new CrashHandler();
    }

    /**
     * 当未捕获异常发生时，系统将自动调用此函数
     *
     * @param thread 抛异常的线程
     * @param ex     异常
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (RedirectProxy.redirect("uncaughtException(java.lang.Thread,java.lang.Throwable)", new Object[]{thread, ex},
                this, RedirectController.huawei_w3_crash_CrashHandler$PatchRedirect).isSupport) {
            return;
        }
        try {
            // Holds the crashing thread for two seconds before any cleanup or logging starts.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            Log.e("CrashHandler", "uncaughtException: " + e.getMessage(), e);
            // Catching the exception clears the interrupt flag, so it is set again and handling
            // carries on instead of being cut short.
            Thread.currentThread().interrupt();
        }

        // 杀死应用除hotfix外的所有子进程，防止出现进程残留
        ArrayList<Integer> pidList = getWeLinkProcessIds("hotfix");
        // Only processes named with the package name and a colon, and without "hotfix", are
        // listed. For package "a.b", "a.b:push" is killed, while "a.b:hotfix" and the main process
        // "a.b" are spared. The current pid is skipped so logging below still runs.
        if (!pidList.isEmpty()) {
            for (Integer pid : pidList) {
                if (pid != Process.myPid()) {
                    Process.killProcess(pid);
                }
            }
        }

        // The report is written before the previous handler runs, because that handler may end the
        // process and nothing after it would execute.
        handleException(ex);

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }

        // Ends the process even when there is no previous handler or it returns normally.
        Process.killProcess(Process.myPid());
    }

    /**
     * 自定义错误处理
     *
     * @param ex 异常
     */
    private void handleException(Throwable ex) {
        if (RedirectProxy.redirect("handleException(java.lang.Throwable)", new Object[]{ex}, this,
                RedirectController.huawei_w3_crash_CrashHandler$PatchRedirect).isSupport) {
            return;
        }
        // A null throwable produces no report, though the caller still chains and kills the
        // process.
        if (ex == null) {
            return;
        }

        StringBuilder crashLog = new StringBuilder();
        appendBaseCrashInfo(ex, crashLog);

        // Processes other than the main one log only the timestamp, message and stack.
        if (AppUtility.isMainProcess(AppUtility.getContext())) {
            appendCrashActivityRecord(crashLog);
            appendCrashFragmentRecord(crashLog);
        }

        String logMsg = crashLog.toString();
        // The same text goes to both logging back ends.
        Logger.error("CrashHandler", logMsg);
        LogTool.error("CrashHandler", logMsg);
    }

    /**
     * 获取应用子进程
     *
     * @param childHotFix 需排除的子进程名
     * @return pidList
     */
    private ArrayList<Integer> getWeLinkProcessIds(String childHotFix) {
        RedirectProxy.Result result = RedirectProxy.redirect("getWeLinkProcessIds(java.lang.String)",
                new Object[]{childHotFix}, this, RedirectController.huawei_w3_crash_CrashHandler$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<Integer>) result.result;
        }
        // Collects the pids of the app's subprocesses, leaving out any whose name contains
        // childHotFix; an empty list means nothing is killed.
        ArrayList<Integer> pidList = new ArrayList<>();
        ActivityManager activityManager =
            (ActivityManager) AppContextHolder.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
            // The colon test excludes the main process, whose name is the bare package name.
            if (runningAppProcessInfo.processName.contains(AppContextHolder.getApplicationContext().getPackageName())
                && runningAppProcessInfo.processName.contains(":") &&
                !runningAppProcessInfo.processName.contains(childHotFix)) {
                pidList.add(runningAppProcessInfo.pid);
            }
        }
        return pidList;
    }

    /**
     * Produces "[time]--------------message---------------" with the stack trace directly after
     * it. A null message is appended as the text "null".
     */
    private void appendBaseCrashInfo(Throwable ex, StringBuilder crashLog) {
        if (RedirectProxy.redirect("appendBaseCrashInfo(java.lang.Throwable,java.lang.StringBuilder)",
                new Object[]{ex, crashLog}, this,
                RedirectController.huawei_w3_crash_CrashHandler$PatchRedirect).isSupport) {
            return;
        }
        // 按照时间打印异常信息
        crashLog.append("[").append(dateFormat.format(new Date())).append("]");
        // 打印异常消息
        crashLog.append("--------------").append(ex.getMessage()).append("---------------");
        // 打印异常栈信息
        crashLog.append(Log.getStackTraceString(ex));
    }

    // 当前界面的活动记录
    private void appendCrashActivityRecord(StringBuilder crashLog) {
        if (RedirectProxy.redirect("appendCrashActivityRecord(java.lang.StringBuilder)", new Object[]{crashLog}, this,
                RedirectController.huawei_w3_crash_CrashHandler$PatchRedirect).isSupport) {
            return;
        }
        crashLog.append("\nActivity Lifecycle Records:");
        // Each record goes on its own tab-indented line under the header.
        List<String> records = ClientStateMonitor.getInstance().getActivityRecords();

        for (String record : records) {
            crashLog.append("\n\t").append(record);
        }
    }

    // 当前可见的片段
    private void appendCrashFragmentRecord(StringBuilder crashLog) {
        if (RedirectProxy.redirect("appendCrashFragmentRecord(java.lang.StringBuilder)", new Object[]{crashLog}, this,
                RedirectController.huawei_w3_crash_CrashHandler$PatchRedirect).isSupport) {
            return;
        }
        Activity activity = ClientStateMonitor.getInstance().getCurrentActivity();
        // The whole fragment section, header included, is left out unless the current activity is
        // a FragmentActivity that is not finishing.
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            List<Fragment> fs = fragmentActivity.getSupportFragmentManager().getFragments();

            crashLog.append("\nCurrent Visible Fragments:");

            for (Fragment fragment : fs) {
                // 忽略所有隐藏的Fragment
                if (fragment.isHidden()) {
                    continue;
                }

                crashLog.append("\n\t").append(fragment.getClass().getCanonicalName());
            }
        }
    }
}
