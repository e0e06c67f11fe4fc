/*
 * Captures native crashes with xCrash, turns each tombstone into a short summary log, and echoes
 * that summary to the app log. initXCrash turns off xCrash's Java and ANR capture, extra dumps and
 * logcat copies, then registers a native callback. The callback moves the raw file into a
 * "tombstones" folder under the log root. It then writes a trimmed copy into the log directory:
 * header and native backtrace, Java stack, and, in the main process, activity and fragment info.
 * Last, it prints that copy in 20-line chunks. One millisecond timestamp names both files so they
 * pair up.
 */
package huawei.w3.crash;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.it.w3m.core.log.LogPath;
import com.huawei.it.w3m.core.log.LogTool;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.utility.AppUtility;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import huawei.w3.boot.monitor.ClientStateMonitor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.FileUtils;

import xcrash.XCrash;

public class XCrashHelper {
    public static void initXCrash(Application application) {
        if (RedirectProxy.redirect("initXCrash(android.app.Application)", new Object[]{application}, null,
                RedirectController.huawei_w3_crash_XCrashHelper$PatchRedirect).isSupport) {
            return;
        }
        XCrash.InitParameters config = new XCrash.InitParameters();
        config.setLogDir(LogPath.getLogDir());
        // Java crashes and ANRs are not captured by xCrash, so only native crashes reach the
        // callback below.
        config.disableJavaCrashHandler();
        config.disableAnrCrashHandler();
        config.setNativeDumpElfHash(false);
        config.setNativeDumpMap(false);
        config.setNativeDumpFds(false);
        config.setNativeDumpNetwork(false);
        config.setNativeDumpAllThreads(false);
        // Zero logcat lines and no placeholder files keep the tombstone limited to the crash data
        // itself.
        config.setNativeLogcatSystemLines(0);
        config.setNativeLogcatEventsLines(0);
        config.setNativeLogcatMainLines(0);
        config.setPlaceholderCountMax(0);

        // Runs after xCrash has written its log file and receives that file's path.
        config.setNativeCallback((String logPath, String emergency) -> {
            if (RedirectProxy.redirect("lambda$initXCrash$0(java.lang.String,java.lang.String)",
                    new Object[]{logPath, emergency}, null,
                    RedirectController.huawei_w3_crash_XCrashHelper$PatchRedirect).isSupport) {
                return;
            }
            Logger.error("XCrashHelper", "onCrash, logPath = " + logPath);
            // Shared by both file names. For id "12345" the moved source becomes
            // tombstone_12345_full_native.log and the summary becomes tombstone_12345_native.log.
            String uniqueFileId = String.valueOf(System.currentTimeMillis());
            File validFile = getValidNativeCrashFile(logPath, uniqueFileId);
            // No summary is written when the source cannot be validated or moved.
            if (validFile == null) { return; }

            File compressFile = generateCompressedLogFile(validFile, uniqueFileId);
            if (compressFile != null) {
                printErrorFile(compressFile, 20);
            }
        });

        XCrash.init(application, config);
    }

    @Nullable
    private static File getValidNativeCrashFile(String logPath, String uniqueFileId) {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "getValidNativeCrashFile(java.lang.String,java.lang.String)", new Object[]{logPath, uniqueFileId},
                null, RedirectController.huawei_w3_crash_XCrashHelper$PatchRedirect);
        if (result.isSupport) {
            return (File) result.result;
        }
        // Null or empty paths and files that do not end with ".native.xcrash" are rejected. Only
        // an existing native tombstone is moved and returned.
        if (TextUtils.isEmpty(logPath)) {
            Logger.error("XCrashHelper", "getValidNativeCrashFile, logPath is empty ");
            return null;
        }

        if (!logPath.endsWith(".native.xcrash")) {
            Logger.info("XCrashHelper", "getValidNativeCrashFile, do not handle java crash here");
            return null;
        }

        File nativeFile = new File(logPath);
        if(!nativeFile.exists()) {
            Logger.error("XCrashHelper", "getValidNativeCrashFile, file not existed");
            return null;
        }

        File rootFile = new File(LogTool.getLogRootPath());
        File tombstonesDir  = new File(rootFile, "tombstones");
        // The result of mkdir is not checked; if the folder is missing, the rename below fails and
        // null is returned.
        if(!tombstonesDir.exists()) {
            tombstonesDir.mkdir();
        }

        String fileName = getFormattedCrashLogFileName(uniqueFileId, true);
        File originFile = new File(tombstonesDir, fileName);
        // The raw file is moved, not copied, so it no longer stays at logPath. A failed move gives
        // null, and there is no fallback.
        if(!nativeFile.renameTo(originFile)){
            return null;
        }

        return originFile;
    }

    private static File generateCompressedLogFile(File nativeCrashFile, String uniqueFileId) {
        RedirectProxy.Result result = RedirectProxy.redirect(
                "generateCompressedLogFile(java.io.File,java.lang.String)", new Object[]{nativeCrashFile, uniqueFileId},
                null, RedirectController.huawei_w3_crash_XCrashHelper$PatchRedirect);
        if (result.isSupport) {
            return (File) result.result;
        }
        File targetFile = createTargetFile(uniqueFileId);
        if (targetFile == null) {
            Logger.error("XCrashHelper", "generateCompressedLogFile, createTargetFile error");
            return null;
        }

        // One reader serves both copy steps in order. The Java-stack scan resumes where the
        // native-backtrace copy stopped, so swapping the calls would lose the backtrace.
        try (BufferedReader reader = new BufferedReader(new FileReader(nativeCrashFile))) {
            // 以追加的方式打开
            try (FileWriter fileWriter = new FileWriter(targetFile, true);
                 BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                appendHeaderAndNativeBacktrace(reader, bufferedWriter);
                writeSingleLine("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~", bufferedWriter);

                appendJavaStack(reader, bufferedWriter);

                if (AppUtility.isMainProcess(AppUtility.getContext())) {
                    writeSingleLine("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~", bufferedWriter);
                    appendCurrentUIInfo(bufferedWriter);
                }

                bufferedWriter.flush();
                fileWriter.flush();
            }
        } catch (IOException exception) {
            // On a read or write error the target is still returned, possibly partly written, and
            // it is still printed.
            Logger.error("XCrashHelper", "generateCompressedLogFile error, msg = " + exception.getMessage());
        }
        return targetFile;
    }

    private static void appendHeaderAndNativeBacktrace(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (RedirectProxy.redirect("appendHeaderAndNativeBacktrace(java.io.BufferedReader,java.io.BufferedWriter)",
                new Object[]{reader, writer}, null,
                RedirectController.huawei_w3_crash_XCrashHelper$PatchRedirect).isSupport) {
            return;
        }
        final String STARTS_KEY = "backtrace:";
        boolean isStarted = false;
        // 读到STARTS_KEY之前最多读100行，读到之后最多再读20行
        int loopNumber = 100;

        while (true) {
            String curLine = reader.readLine();
            if (curLine == null) {
                break;
            }
            if (!isStarted && curLine.startsWith(STARTS_KEY)) {
                isStarted = true;
                loopNumber = 20;
            }
            writeSingleLine(curLine, writer);

            if (--loopNumber <= 0) {
                break;
            }

            // 读到STARTS_KEY之后，读到空行则break
            if (isStarted && curLine.equals("")) {
                break;
            }
        }
    }

    /**
     * Unlike the header copy, the skipped lines before "java stacktrace:" use no budget, because
     * the count drops only after the key is found. The scan may run to end of file. If the key
     * never appears, nothing is written. Otherwise, from the key line on, at most 20 lines are
     * written, ending at the first empty line, which is included.
     */
    private static void appendJavaStack(BufferedReader reader, BufferedWriter writer) throws IOException {
        if (RedirectProxy.redirect("appendJavaStack(java.io.BufferedReader,java.io.BufferedWriter)",
                new Object[]{reader, writer}, null,
                RedirectController.huawei_w3_crash_XCrashHelper$PatchRedirect).isSupport) {
            return;
        }
        final String STARTS_KEY = "java stacktrace:";

        boolean isStarted = false;
        int loopNumber = 100;
        while (true) {
            String curLine = reader.readLine();
            if (curLine == null) {
                break;
            }
            if (!isStarted && curLine.startsWith(STARTS_KEY)) {
                isStarted = true;
                loopNumber = 20;
            }

            if (isStarted) {
                writeSingleLine(curLine, writer);
                loopNumber--;
            }

            if (loopNumber <= 0) {
                break;
            }

            // 读到STARTS_KEY之后，读到空行则break
            if (isStarted && curLine.equals("")) {
                break;
            }
        }
    }

    private static void appendCurrentUIInfo(BufferedWriter writer) throws IOException {
        if (RedirectProxy.redirect("appendCurrentUIInfo(java.io.BufferedWriter)", new Object[]{writer}, null,
                RedirectController.huawei_w3_crash_XCrashHelper$PatchRedirect).isSupport) {
            return;
        }
        // Writes the same activity records and visible-fragment names as the Java crash report,
        // one per line. The fragment part appears only for a FragmentActivity that is not
        // finishing.
        writeSingleLine("Activity Lifecycle Records: ", writer);
        List<String> records = ClientStateMonitor.getInstance().getActivityRecords();

        for (String record : records) {
            writeSingleLine("\t" + record, writer);
        }

        Activity activity = ClientStateMonitor.getInstance().getCurrentActivity();
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            List<Fragment> fs = fragmentActivity.getSupportFragmentManager().getFragments();

            writeSingleLine("Current Visible Fragments: ", writer);

            for (Fragment fragment : fs) {
                // 忽略所有隐藏的Fragment
                if (fragment.isHidden()) {
                    continue;
                }

                writeSingleLine("\t" + fragment.getClass().getCanonicalName(), writer);
            }
        }
    }

    @Nullable
    private static File createTargetFile(String uniqueFileId) {
        RedirectProxy.Result result = RedirectProxy.redirect("createTargetFile(java.lang.String)",
                new Object[]{uniqueFileId}, null, RedirectController.huawei_w3_crash_XCrashHelper$PatchRedirect);
        if (result.isSupport) {
            return (File) result.result;
        }
        // 新建目标文件（压缩文件）
        File toPath = new File(LogPath.getLogDir() + File.separator + getFormattedCrashLogFileName(uniqueFileId, false));

        try {
            // An existing file makes createNewFile return false without an error, so that file is
            // reused and appended to.
            toPath.createNewFile();
        } catch (IOException exception) {
            Logger.error("XCrashHelper", "createTargetFile error, msg = " + exception.getMessage());
            return null;
        }

        return toPath;
    }

    private static String getFormattedCrashLogFileName(String uniqueFileId, boolean isSource) {
        RedirectProxy.Result result = RedirectProxy.redirect("getFormattedCrashLogFileName(java.lang.String,boolean)",
                new Object[]{uniqueFileId, isSource}, null,
                RedirectController.huawei_w3_crash_XCrashHelper$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The flag picks the suffix: true gives "_full_native.log" for the moved source, false
        // gives "_native.log" for the summary.
        return "tombstone_" + uniqueFileId + (isSource ? "_full_native.log" : "_native.log");
    }

    // 公共方法-写入单行
    private static void writeSingleLine(String content, BufferedWriter writer) throws IOException {
        if (RedirectProxy.redirect("writeSingleLine(java.lang.String,java.io.BufferedWriter)",
                new Object[]{content, writer}, null,
                RedirectController.huawei_w3_crash_XCrashHelper$PatchRedirect).isSupport) {
            return;
        }
        writer.write(content);
        // Writes the platform line separator after the content.
        writer.newLine();
    }

    /**
     * Reads the whole file as UTF-8 and logs it in chunks of lineNumberPerLog lines. With 45 lines
     * and a chunk of 20, it makes three entries of 20, 20 and 5 lines. A read error or an empty
     * file logs nothing.
     */
    private static void printErrorFile(File file, int lineNumberPerLog) {
        if (RedirectProxy.redirect("printErrorFile(java.io.File,int)", new Object[]{file, lineNumberPerLog}, null,
                RedirectController.huawei_w3_crash_XCrashHelper$PatchRedirect).isSupport) {
            return;
        }
        List<String> contents = null;

        try {
            contents = FileUtils.readLines(file, StandardCharsets.UTF_8);
        } catch (IOException ioException) {
            Logger.error("XCrashHelper", "printErrorFile error, msg = " + ioException.getMessage());
        }

        if (contents == null || contents.size() <= 0) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < contents.size(); i += lineNumberPerLog) {
            // Clears the builder so each chunk starts empty while the same buffer is reused.
            builder.setLength(0);
            for (int j = 0; j < lineNumberPerLog; j++) {
                if (i + j >= contents.size()) {
                    break;
                }

                builder.append(contents.get(i + j));
                builder.append("\n");
            }

            Logger.error("XCrashHelper", builder.toString());
        }
    }
}
