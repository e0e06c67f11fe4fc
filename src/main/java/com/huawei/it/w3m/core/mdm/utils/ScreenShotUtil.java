/*
 * Applies the tenant's screenshot policy to each activity and handles the images that capture
 * produces. init runs in the main process only, and only while its flag is unset. It registers a
 * cloud-setting listener that reads the policy again through switchScreenShot, which starts the
 * capture service and activity controller on the main thread or stops them. A captured bitmap goes
 * either to the caller's callback or to saveAndShareBitmap, which writes a JPEG into sandboxed
 * storage, sends a security log entry and opens a preview. Static fields hold the shared state,
 * and most methods first ask RedirectProxy and return its result instead of running their own body
 * when it reports support.
 */
package com.huawei.it.w3m.core.mdm.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.anyoffice.sdk.IBaseActivityScreenShotCallback;
import com.huawei.anyoffice.sdk.SDKContext;
import com.huawei.anyoffice.sdk.fsm.SvnFile;
import com.huawei.anyoffice.sdk.fsm.SvnFileOutputStream;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.bean.UploadFileBean;
import com.huawei.it.w3m.core.mdm.receiver.ScreenShotChangeReceiver;
import com.huawei.it.w3m.core.mdm.screenrecorder.ScreenRecordingService;
import com.huawei.it.w3m.core.mdm.screenrecorder.ShowCaptureActivity;
import com.huawei.it.w3m.core.mdm.screenshot.ActivityScreenShotController;
import com.huawei.it.w3m.core.mdm.screenshot.BitmapCaptureListener;
import com.huawei.it.w3m.core.mdm.screenshot.ScreenShotCallback;
import com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenShotUtil {
    static String TAG;

    // 当前发生过录屏/截图操作的Activity及其所属应用白名单alias对应表
    private static Map<String, String> activityAliasMap;
    /**
     * Aliases for which isCanNotReactScreenShotAlias returns true. The list comes from
     * Arrays.asList, so its size is fixed.
     */
    private static List<String> NOT_REACT_SCRREN_SHOT_ALIAS;
    /**
     * Set to true at the end of init and back to false by clearTenantDatas. While it is true, init
     * returns at once and skips its listener, receiver and SDK callback setup.
     */
    private static AtomicBoolean isSetScreenShotSwitch;

    /**
     * Created and registered with LocalBroadcastManager once, inside init. It stays non-null
     * afterwards, so a later init run does not register a second instance.
     */
    private static ScreenShotChangeReceiver screenShotChangeReceiver;

    /**
     * Screen types for uploadScreenLog. 0 selects the picture log action, and any other value, not
     * only 1, selects the video action.
     */
    public static final int SCREEN_TYPE_PIC = 0;
    public static final int SCREEN_TYPE_VIDEO = 1;

    /**
     * Held through a WeakReference so that storing the activity here does not keep it alive after
     * it is gone.
     */
    private static WeakReference<Activity> welinkMainActivity;
    public static UploadFileBean uploadFileBean;
    private static Object UPLOAD_LOCK;

    static {
        // When RedirectProxy reports support, the field setup never runs, and the static fields
        // keep their Java defaults of null and false.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public ScreenShotUtil() {
        RedirectProxy.redirect("ScreenShotUtil()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect);
    }

    /**
     * Gives each static field its starting value. The map and lock are created new, the init flag
     * starts false and the references start null.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = ScreenShotUtil.class.getSimpleName();
        activityAliasMap = new HashMap<>();
        NOT_REACT_SCRREN_SHOT_ALIAS = Arrays.asList("welink.wecode", "welink.onebox");
        isSetScreenShotSwitch = new AtomicBoolean(false);
        screenShotChangeReceiver = null;
        welinkMainActivity = null;
        uploadFileBean = null;
        UPLOAD_LOCK = new Object();
    }

    public static Activity getWelinkMainActivity() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWelinkMainActivity()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect);
        if (result.isSupport) {
            return (Activity) result.result;
        }
        // Returns null when setWelinkMainActivity was never called. get() also yields null once
        // the activity has been garbage collected.
        if (welinkMainActivity != null) {
            return welinkMainActivity.get();
        }
        return null;
    }

    public static void setWelinkMainActivity(Activity activity) {
        if (RedirectProxy.redirect("setWelinkMainActivity(android.app.Activity)", new Object[]{activity}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        welinkMainActivity = new WeakReference<>(activity);
    }


    /**
     * 保存topActivity所属alias
     */
    public static void addActivityToAlias(Activity activity, String topAlias) {
        if (RedirectProxy.redirect("addActivityToAlias(android.app.Activity,java.lang.String)", new Object[]{activity, topAlias}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // Entries are keyed by the activity's class name, and the first alias stored for a class
        // wins. Later calls with a different alias leave the entry unchanged.
        if (!activityAliasMap.containsKey(activity.getClass().getName())) {
            activityAliasMap.put(activity.getClass().getName(), topAlias);
        }
    }

    /*
     * 删除本地过期截屏文件
     */
    public static void cleanScreenShot() {
        if (RedirectProxy.redirect("cleanScreenShot()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // This is the same external mdmScreenShot folder that saveBitmapSvnFile writes into.
        // getExternalFilesDir returns null when shared storage is unavailable, and then there is
        // nothing to clean.
        File path = CoreAdapter.getInstance().getApplicationContext().getExternalFilesDir("mdmScreenShot");
        if (path == null) {
            return;
        }
        // Keeps only files modified within the last 90 days.
        removeOldFile(path, 90);
    }

    /**
     * 清除租户数据
     */
    public static void clearTenantDatas() {
        if (RedirectProxy.redirect("clearTenantDatas()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // Also clears the init flag, so the next init call runs its whole setup again.
        ScreenShotService.getInstance().clearActivityContainer();
        isSetScreenShotSwitch.set(false);
    }

    public static void init() {
        if (RedirectProxy.redirect("init()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // Setup is skipped while the flag is set, and it never happens outside the main process.
        // Other processes get no listener, receiver or SDK callback.
        if (isSetScreenShotSwitch.get() || !MDMUtils.isMainProcess(CoreAdapter.getInstance().getApplicationContext())) {
            return;
        }

        //监听租户策略变化
        CloudSettingManager.getInstance().addSettingChangeListener(new CloudSettingManager.SettingChangeListener() {
            @Override
            public void onSettingChanged() {
                if (RedirectProxy.redirect("onSettingChanged()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$6$PatchRedirect).isSupport) {
                    return;
                }
                // First clears the activity container and the init flag, then drops cached
                // settings. This lets switchScreenShot below read fresh policy and start or stop
                // capture to match. Its null callback means any later capture is saved and
                // previewed through saveAndShareBitmap.
                clearTenantDatas();
                // 只是针对截屏监听，强制重新取一次配置
                CloudSettingManager.getInstance().resetDatas();
                // 租户变化,需要更新开关状态
                switchScreenShot(CoreAdapter.getInstance().getApplicationContext(), null);
                // 延迟发送截屏开关变化广播
                UIThreadHandler.getInstance().getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$6$1$PatchRedirect).isSupport) {
                            return;
                        }
                        // The action is the receiver's class name, which matches the filter
                        // registered for screenShotChangeReceiver below.
                        Intent intent = new Intent();
                        intent.setAction(ScreenShotChangeReceiver.class.getName());
                        LocalBroadcastManager.getInstance(CoreAdapter.getInstance().getApplicationContext())
                                .sendBroadcast(intent);
                    }
                }, 200);
            }
        });

        if (screenShotChangeReceiver == null) {
            screenShotChangeReceiver = new ScreenShotChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ScreenShotChangeReceiver.class.getName());
            LocalBroadcastManager.getInstance(CoreAdapter.getInstance().getApplicationContext())
                    .registerReceiver(screenShotChangeReceiver, intentFilter);
        }

        // An SDK callback that is already set is left in place. When none is set, the SDK's
        // per-activity screenshot hook is routed to MDM.setScreenShot with the MDM alias and
        // false.
        if (SDKContext.getInstance().getOption().activityScreenShotCallback == null) {
            SDKContext.getInstance().getOption().activityScreenShotCallback = new IBaseActivityScreenShotCallback() {
                @Override
                public void setScreenShot(Activity activity) {
                    if (RedirectProxy.redirect("setScreenShot(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$7$PatchRedirect).isSupport) {
                        return;
                    }
                    MDM.getInstance().setScreenShot(activity, "welink.mdm", false);
                }
            };
        }
        // Set only after all the steps above. If one of them throws, the flag stays false and a
        // later init call tries again.
        isSetScreenShotSwitch.set(true);
    }

    /**
     * 根据插件代码判断对应插件是否允许截屏
     */
    public static boolean isAliaScreenShotEnable(String alias) {
        RedirectProxy.Result result = RedirectProxy.redirect("isAliaScreenShotEnable(java.lang.String)", new Object[]{alias}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }

        // 特殊插件直接允许截屏
        if (isSpecAlias(alias)) {
            return true;
        }

        // The checks run in a fixed order. Special aliases pass even when the screenshot module or
        // policy is off. Next, the module must be installed and the tenant policy must be on. Then
        // the base alias passes, and otherwise the per-alias cloud setting decides.
        if (!CoreAdapter.getInstance().isContainBundleAlias("welink.screenshot")) {
            LogMdmUtil.i(TAG, "[method:isAliaScreenShotEnable] isContainBundleAlias = false");
            return false;
        }

        if (!CloudSettingManager.getInstance().isStrategyScreenShotEnable()) {
            LogMdmUtil.i(TAG, "[method:isAliaScreenShotEnable] isStrategyScreenShotEnable = false");
            return false;
        }

        if ("welink.base".equalsIgnoreCase(alias)) {
            LogMdmUtil.i(TAG, "[method:isAliaScreenShotEnable] alias = welink.base");
            return true;
        }
        // An alias with no mapped setting key is denied. A key with no stored value falls back to
        // false through getSetting.
        String key = WelinkAliasUtil.getAliaScreenShotKey(alias);
        if(TextUtils.isEmpty(key)){
            LogMdmUtil.i(TAG, "[method:isAliaScreenShotEnable] key = null");
            return false;
        }
        boolean isAliaScreenShot = CloudSettingManager.getInstance().getSetting(key, false);
        return isAliaScreenShot;
    }

    /**
     * 是否为不响应截屏的插件
     *
     * @param screenShotAlias 插件alias
     */
    public static boolean isCanNotReactScreenShotAlias(String screenShotAlias) {
        RedirectProxy.Result result = RedirectProxy.redirect("isCanNotReactScreenShotAlias(java.lang.String)", new Object[]{screenShotAlias}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // An exact, case-sensitive match against the two listed aliases. A null alias gives false.
        return NOT_REACT_SCRREN_SHOT_ALIAS.contains(screenShotAlias);
    }


    /**
     * 判断当前线程是否是主线程
     */
    private static boolean isMainThread() {
        RedirectProxy.Result result = RedirectProxy.redirect("isMainThread()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Compares thread ids, so the result is true only on the thread that owns the main Looper.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    private static boolean isMdmScreenShotEnable() {
        RedirectProxy.Result result = RedirectProxy.redirect("isMdmScreenShotEnable()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Both conditions must hold: the screenshot bundle alias is installed and the tenant
        // policy turns screenshot control on. switchScreenShot, setActivityScreenShot and
        // isWpsSystemScreenshotForbid all read this switch.
        return CoreAdapter.getInstance().isContainBundleAlias("welink.screenshot") && CloudSettingManager.getInstance().isStrategyScreenShotEnable();
    }


    private static boolean isSpecAlias(String alias) {
        RedirectProxy.Result result = RedirectProxy.redirect("isSpecAlias(java.lang.String)", new Object[]{alias}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // isAliaScreenShotEnable returns true for these three aliases before it makes any of its
        // other checks.
        return "welink.security.locker".equals(alias) || "welink.mail.login".equals(alias) || "welink.rms.login".equals(alias);
    }

    /**
     * 是否禁止WPS系统截屏
     */
    public static boolean isWpsSystemScreenshotForbid() {
        RedirectProxy.Result result = RedirectProxy.redirect("isWpsSystemScreenshotForbid()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Returns true only when MDM screenshot control is on, the activity controller does not
        // report its own forbid, and system screenshots are not allowed. If any one of these
        // fails, the result is false.
        if (!isMdmScreenShotEnable()) {
            return false;
        }

        if (ActivityScreenShotController.getInstance().isWpsForbidSystemScreenshot()) {
            return false;
        }

        if (MDMUtils.isCanSystemScreenShot()) {
            return false;
        }
        return true;
    }

    /**
     * 删除过期文件
     *
     * @param dirFile    文件夹
     * @param saveDaysed 保留天数
     */
    private static void removeOldFile(File dirFile, int saveDaysed) {
        if (RedirectProxy.redirect("removeOldFile(java.io.File,int)", new Object[]{dirFile, new Integer(saveDaysed)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // listFiles returns null when the path is not a readable directory, and this call then
        // ends quietly.
        File[] files = dirFile.listFiles();
        if (files == null) {
            return;
        }

        // The time is taken once per call. Each recursive call for a subfolder takes its own.
        long currentTime = System.currentTimeMillis();
        for (File file : files) {
            // Subfolders are walked recursively. Folders themselves are never deleted, even when
            // they end up empty.
            if (file.isDirectory()) {
                removeOldFile(file, saveDaysed);
            } else {
                // The age limit is in milliseconds and is computed in long, because 90 days is 90
                // * 24 * 3600 * 1000 = 7,776,000,000, which is beyond int range. A file 91 days
                // old exceeds it and is deleted, while a file exactly 90 days old is kept.
                if ((currentTime - file.lastModified())
                        > ((long) saveDaysed * (long) 24 * (long) 3600 * (long) 1000)) {
                    // 删除过期文件
                    file.delete();
                    LogMdmUtil.i(TAG, "removeOldFile:" + file.getAbsolutePath());
                }
            }

        }

    }


    public static void saveAndShareBitmap(final Bitmap bitmap) {
        if (RedirectProxy.redirect("saveAndShareBitmap(android.graphics.Bitmap)", new Object[]{bitmap}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // Saving, compression and the preview launch all happen inside the Runnable given to
        // CoreAdapter.execute. The caller only hands the work over, and the bitmap is captured as
        // final for it.
        CoreAdapter.getInstance().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$1$PatchRedirect).isSupport) {
                            return;
                        }
                        String path = saveBitmapSvnFile(CoreAdapter.getInstance().getApplicationContext(), bitmap);
                        // An empty path means saveBitmapSvnFile had no storage or failed to write,
                        // so no preview is opened.
                        if (!TextUtils.isEmpty(path)) {
                            showImage(CoreAdapter.getInstance().getApplicationContext(), path);
                        } else {
                            LogMdmUtil.e(TAG, "saveAndShareBitmap path is empty");
                        }
                    }
                }
        );
    }

    //svn沙箱文件写入
    private static String saveBitmapSvnFile(Context context, Bitmap bitmap) {
        RedirectProxy.Result result = RedirectProxy.redirect("saveBitmapSvnFile(android.content.Context,android.graphics.Bitmap)", new Object[]{context, bitmap}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        Date date = new Date();
        // Names are img_ plus a 14-digit timestamp to the second plus .jpg. Two saves in the same
        // second get the same name, and the existing file is deleted below, so the later save
        // replaces the earlier one.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String name = "img_" + formatter.format(date) + ".jpg";
        File path = context.getExternalFilesDir("mdmScreenShot");
        if (path == null) {
            LogMdmUtil.e(TAG, "saveBitmapSvnFile external files dir is null");
            return "";
        }
        String filePath = path.getPath() + "/" + name;
        SvnFile svnFile = new SvnFile(filePath);
        if (svnFile.exists()) {
            svnFile.delete();
        }
        SvnFileOutputStream outStream = null;
        try {
            outStream = new SvnFileOutputStream(svnFile);
            // Quality 100 is the highest JPEG quality. The size is read after flush and passed to
            // the write log.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            writeMdmScreenShotFileLog(filePath, name, svnFile.length());
        } catch (FileNotFoundException ex) {
            LogMdmUtil.e(TAG, "saveBitmapSvnFile exception:" + ex.getMessage());
            return "";
        } catch (IOException e) {
            LogMdmUtil.e(TAG, "saveBitmapSvnFile exception:" + e.getMessage());
            return "";
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    LogMdmUtil.e(TAG, "saveBitmapSvnFile close exception:" + e.getMessage());
                }
            }
        }
        return filePath;
    }


    /**
     * Builds a mdm-file write_file record with the path, name and size, and sends it through
     * MDMUtils.uploadMobileSecurityLog. A JSON error is only logged, and no record is sent.
     */
    public static void writeMdmScreenShotFileLog(String filePath, String fileName, long fileSize) {
        if (RedirectProxy.redirect("writeMdmScreenShotFileLog(java.lang.String,java.lang.String,long)", new Object[]{filePath, fileName, new Long(fileSize)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "mdm-file");
            jsonObject.put("action", "write_file");
            jsonObject.put("filepath", filePath);
            jsonObject.put("filename", fileName);
            jsonObject.put("size", fileSize);
            MDMUtils.uploadMobileSecurityLog(jsonObject);
        } catch (JSONException jsonException) {
            LogMdmUtil.e(TAG, "writeMdmScreenShotFileLog JSONException:" + jsonException);
        }
    }


    /**
     * Sends the same record shape as writeMdmScreenShotFileLog, differing only in the read_file
     * action.
     */
    public static void uploadReadMdmScreenShotFileLog(String filePath, String fileName, long fileSize) {
        if (RedirectProxy.redirect("uploadReadMdmScreenShotFileLog(java.lang.String,java.lang.String,long)", new Object[]{filePath, fileName, new Long(fileSize)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "mdm-file");
            jsonObject.put("action", "read_file");
            jsonObject.put("filepath", filePath);
            jsonObject.put("filename", fileName);
            jsonObject.put("size", fileSize);
            MDMUtils.uploadMobileSecurityLog(jsonObject);
        } catch (JSONException jsonException) {
            LogMdmUtil.e(TAG, "uploadReadMdmScreenShotFileLog JSONException:" + jsonException);
        }
    }


    //显示图片
    private static void showImage(Context context, String filePath) {
        if (RedirectProxy.redirect("showImage(android.content.Context,java.lang.String)", new Object[]{context, filePath}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // Android refuses to start an activity from a non-Activity context, such as the
        // application context passed here, unless FLAG_ACTIVITY_NEW_TASK is set. The file path
        // travels to ShowCaptureActivity in the path extra.
        Intent intent = new Intent(context, ShowCaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("path", filePath);
        context.startActivity(intent);
    }

    // 设置当前的Activity是否允许截屏
    public static void setActivityScreenShot(final Activity activity, final boolean bundleEnable) {
        if (RedirectProxy.redirect("setActivityScreenShot(android.app.Activity,boolean)", new Object[]{activity, new Boolean(bundleEnable)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // Allowing system screenshots takes priority: the secure flag is cleared and the MDM
        // checks are skipped. Otherwise, with MDM control off the activity is left untouched. With
        // it on, the capture service tracks the activity and it is marked secure.
        if (MDMUtils.isCanSystemScreenShot()) {
            ActivityScreenShotController.getInstance().setSecureFlag(activity, false);
        } else {
            if (!isMdmScreenShotEnable()) {
                return;
            }
            ScreenShotService.getInstance().addToScreenshotActivities(activity);
            ActivityScreenShotController.getInstance().setSecureFlag(activity, true);
        }

    }


    private static void startMDMScreenShot(final Context context, final ScreenShotCallback callback) {
        if (RedirectProxy.redirect("startMDMScreenShot(android.content.Context,com.huawei.it.w3m.core.mdm.screenshot.ScreenShotCallback)", new Object[]{context, callback}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // On the main thread the setup runs at once. On any other thread the same steps are posted
        // to the main handler, so this method can return before capture is active.
        if (isMainThread()) {
            LogMdmUtil.i(TAG, "enable MDMScreenShot");
            // The cast relies on getApplicationContext returning the Application object, as it
            // does for an ordinary Android context.
            ActivityScreenShotController.getInstance().register(((Application) context.getApplicationContext()));

            ScreenShotService.getInstance().init(new BitmapCaptureListener() {
                @Override
                public void getScreenShotBMP(Bitmap bitmap, Activity activity) {
                    if (RedirectProxy.redirect("getScreenShotBMP(android.graphics.Bitmap,android.app.Activity)", new Object[]{bitmap, activity}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$2$PatchRedirect).isSupport) {
                        return;
                    }
                    // Null captures are dropped. A supplied callback takes the bitmap, and only
                    // without a callback is the bitmap saved and previewed.
                    if (bitmap == null) {
                        return;
                    }
                    if (callback != null) {
                        callback.onBitmap(bitmap);
                        LogMdmUtil.i(TAG, "getScreenShotBMP to up callback");
                    } else {
                        saveAndShareBitmap(bitmap);
                    }
                }
            }, context);

            ScreenShotService.getInstance().setMyViewGroupForActivity();
        } else {
            // Repeats the main-thread branch above, with the same listener and routing, once the
            // main looper runs the posted Runnable.
            UIThreadHandler.getInstance().getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$3$PatchRedirect).isSupport) {
                        return;
                    }
                    LogMdmUtil.i(TAG, "enable MDMScreenShot");
                    ActivityScreenShotController.getInstance().register(((Application) context.getApplicationContext()));

                    ScreenShotService.getInstance().init(new BitmapCaptureListener() {
                        @Override
                        public void getScreenShotBMP(Bitmap bitmap, Activity activity) {
                            if (RedirectProxy.redirect("getScreenShotBMP(android.graphics.Bitmap,android.app.Activity)", new Object[]{bitmap, activity}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$3$1$PatchRedirect).isSupport) {
                                return;
                            }
                            if (bitmap == null) {
                                return;
                            }
                            if (callback != null) {
                                callback.onBitmap(bitmap);
                                LogMdmUtil.i(TAG, "getScreenShotBMP to up callback");
                            } else {
                                saveAndShareBitmap(bitmap);
                            }
                        }
                    }, context);


                    ScreenShotService.getInstance().setMyViewGroupForActivity();
                }
            });
        }

    }


    public static void stopMDMScreenShot() {
        if (RedirectProxy.redirect("stopMDMScreenShot()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // Mirrors startMDMScreenShot: it stops the service and then unregisters the controller,
        // either inline on the main thread or posted there from any other thread.
        if (isMainThread()) {
            LogMdmUtil.i(TAG, "disable MDMScreenShot");
            ScreenShotService.getInstance().stopMDMScreenShot();
            ActivityScreenShotController.getInstance().unregister();
        } else {
            UIThreadHandler.getInstance().getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$5$PatchRedirect).isSupport) {
                        return;
                    }
                    LogMdmUtil.i(TAG, "disable MDMScreenShot");
                    ScreenShotService.getInstance().stopMDMScreenShot();
                    ActivityScreenShotController.getInstance().unregister();
                }
            });
        }
    }

    public static void switchScreenShot(Context context, ScreenShotCallback callback) {
        if (RedirectProxy.redirect("switchScreenShot(android.content.Context,com.huawei.it.w3m.core.mdm.screenshot.ScreenShotCallback)", new Object[]{context, callback}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // Reads the switch on every call. Calling this while capture is already on runs register
        // and init again. The callback is only used on the start path.
        boolean isEnable = isMdmScreenShotEnable();
        if (isEnable) {
            startMDMScreenShot(context, callback);
        } else {
            stopMDMScreenShot();
        }
    }


    public static void stopRecording(Context context) {
        if (RedirectProxy.redirect("stopRecording(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        // Sends the stop_record action to ScreenRecordingService through startService rather than
        // stopService, so the running service handles the action itself.
        Intent startIntent = new Intent(context, ScreenRecordingService.class);
        startIntent.setAction("stop_record");
        context.startService(startIntent);
    }


    public static void uploadScreenLog(final String filePath, final int screenType) {
        if (RedirectProxy.redirect("uploadScreenLog(java.lang.String,int)", new Object[]{filePath, new Integer(screenType)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        LogMdmUtil.i(TAG, "uploadScreenLog filePath: " + filePath + ",screenType: " + screenType);
        // The local file is deleted whether the upload succeeds or fails.
        UploadScreenFileManager.getInstance().uploadFile(filePath, new UploadScreenFileManager.UploadCallBack() {
            @Override
            public void success(UploadFileBean fileBean) {
                if (RedirectProxy.redirect("success(com.huawei.it.w3m.core.mdm.bean.UploadFileBean)", new Object[]{fileBean}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$4$PatchRedirect).isSupport) {
                    return;
                }
                LogMdmUtil.i(TAG, "uploadScreenLog success,response: " + fileBean.toString());
                try {
                    // The log uses the uploaded file's info (id, name, owner, parent, size) rather
                    // than the local path. The local file is deleted only after that log is sent.
                    // An exception before the delete, such as a null file info, leaves the file in
                    // place.
                    UploadFileBean.FileInfo fileInfo = fileBean.getFileInfo();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("category", "mdm-file");
                    jsonObject.put("action", screenType == SCREEN_TYPE_PIC ? "write_record_picture_file" : "write_record_video_file");
                    jsonObject.put("filetype", "onebox_file");
                    jsonObject.put("fileId", fileInfo.getFileId());
                    jsonObject.put("filename", fileInfo.getName());
                    jsonObject.put("ownedBy", fileInfo.getOwnedBy());
                    jsonObject.put("parent", fileInfo.getParent());
                    jsonObject.put("size", fileInfo.getSize());
                    MDMUtils.uploadMobileSecurityLog(jsonObject);
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    LogMdmUtil.e(TAG, "uploadScreenLog Exception:" + e);
                }
            }

            @Override
            public void fail() {
                if (RedirectProxy.redirect("fail()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$4$PatchRedirect).isSupport) {
                    return;
                }
                LogMdmUtil.i(TAG, "uploadScreenLog fail");
                // A failed upload still deletes the local file, and no security log entry is
                // written for it.
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }


    //上传截屏文件分享日志
    public static void uploadMdmScreenShotShareLog(String fromApp, String toApp) {
        // Records a mdm-screen shareFile entry with the source and target app names. A JSON error
        // is logged and the entry is not sent.
        if (RedirectProxy.redirect("uploadMdmScreenShotShareLog(java.lang.String,java.lang.String)", new Object[]{fromApp, toApp}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_ScreenShotUtil$PatchRedirect).isSupport) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "mdm-screen");
            jsonObject.put("action", "shareFile");
            jsonObject.put("from", fromApp);
            jsonObject.put("to", toApp);
            MDMUtils.uploadMobileSecurityLog(jsonObject);
        } catch (JSONException jsonException) {
            LogMdmUtil.e(TAG, "uploadMdmScreenShotShareLog JSONException:" + jsonException);
        }
    }


}
