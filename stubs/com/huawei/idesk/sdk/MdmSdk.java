// Stand-in for the iDesk MDM SDK: its start with the app's options, the user it runs for, its settings, audit-log upload and the sandbox's encrypted files.
package com.huawei.idesk.sdk;

import android.content.Context;

import com.huawei.anyoffice.sdk.fsm.SvnFile;
import com.huawei.idesk.sdk.file.DecryptInputStream;
import com.huawei.idesk.sdk.file.EncryptedFile;
import com.huawei.idesk.sdk.server.IAPPLanguageChangedCallback;
import com.huawei.sdkcore.context.IDeskSDKContextOption;
import com.huawei.svn.sdk.mailbodyguard.PostNewPolicyListener;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK on this device: started once with the app's options (its sandbox lies in the work path), reset
 * to the signed-in user, keeps the logs the app uploads (read them with {@link #getUploadedLogs}).
 */
public class MdmSdk {
    private static MdmSdk instance;
    private static final Config CONFIG = new Config();
    private static PostNewPolicyListener policyListener;

    private final List<String> uploadedLogs = Collections.synchronizedList(new ArrayList<>());
    private IDeskSDKContextOption option;
    private String user;
    private String language;
    private IAPPLanguageChangedCallback languageCallback;
    private String logPath;
    private int logLevel;

    /**
     * The SDK's settings: the look of its screens and values the policy server gave.
     */
    public static class Config {
        private final Map<String, String> values = new HashMap<>();
        private int titleBarColor;
        private int toolbarColor;
        private int iconColor;
        private String backIcon;

        public String getConfigValue(String key) {
            String value = values.get(key);
            return value == null ? "" : value;
        }

        public void setConfigValue(String key, String value) {
            values.put(key, value);
        }

        public void setTitleBarColor(int titleBarColor) {
            this.titleBarColor = titleBarColor;
        }

        public void setToolbarColor(int toolbarColor) {
            this.toolbarColor = toolbarColor;
        }

        public void setIconColor(int iconColor) {
            this.iconColor = iconColor;
        }

        public void setBackIcon(String backIcon) {
            this.backIcon = backIcon;
        }
    }

    public static synchronized MdmSdk getInstance(Context context) {
        if (instance == null) {
            instance = new MdmSdk();
        }
        return instance;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /**
     * Starts the SDK: 0 on success, 1 when the options lack the context or work path.
     */
    public int initSdk(IDeskSDKContextOption option) {
        if (option == null || option.getContext() == null || option.getWorkPath() == null) {
            return 1;
        }
        option.setSandboxPath(option.getWorkPath() + "/sandbox");
        new java.io.File(option.getSandboxPath()).mkdirs();
        this.option = option;
        return 0;
    }

    public boolean isInit() {
        return option != null;
    }

    /**
     * The SDK now runs for this user: true once started and given a user.
     */
    public boolean resetUser(String userName) {
        if (option == null || userName == null || userName.isEmpty()) {
            return false;
        }
        user = userName;
        return true;
    }

    public String getUser() {
        return user;
    }

    /**
     * Uploads a log of this type: 0 when taken, -1 before the SDK started.
     */
    public int uploadLog(String type, String log) {
        if (option == null) {
            return -1;
        }
        uploadedLogs.add(type + ":" + log);
        return 0;
    }

    public List<String> getUploadedLogs() {
        return new ArrayList<>(uploadedLogs);
    }

    public void setLogPath(String logPath, int mode) {
        this.logPath = logPath;
    }

    public void setLogLevel(Context context, int logLevel) {
        this.logLevel = logLevel;
    }

    public void setLanguage(String language) {
        this.language = language;
        if (languageCallback != null) {
            languageCallback.onLanguageChanged(language);
        }
    }

    public void setLanguageCallback(IAPPLanguageChangedCallback languageCallback) {
        this.languageCallback = languageCallback;
    }

    public static void setPostNewPolicyListener(PostNewPolicyListener listener) {
        policyListener = listener;
    }

    public static EncryptedFile getEncryptedFile(String path) {
        return new EncryptedFile(path);
    }

    public static DecryptInputStream openDecryptStream(EncryptedFile file) throws FileNotFoundException {
        return file.exists() ? new DecryptInputStream(new SvnFile(file.getPath())) : null;
    }
}
