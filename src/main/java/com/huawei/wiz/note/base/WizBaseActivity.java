/*
 * Base activity for the note screens. onCreate picks a theme by activity type, adds the activity
 * to ActivityTask, calls WizSDK.setScreenShot and registers a misc-message listener; onDestroy
 * undoes both registrations. onDestroy also clears InputMethodManager fields that still point at
 * views of this activity. onStop stops all background work for the current user when the app is no
 * longer in the foreground and sets a flag, and onStart restarts that work only when the flag is
 * set, so the two must stay paired. Permission results go to PermissionManager with this activity
 * as the PermissionCallbacks, whose empty hooks subclasses override.
 */
package com.huawei.wiz.note.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.hauwei.wiz.note.R;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.note.org.devio.takephoto.uitl.TConstant;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.wiz.note.core.FingerPaintActivity;
import com.huawei.wiz.note.core.GetPhotoActivity;
import com.huawei.wiz.note.core.ImageBrowserActivity;
import com.huawei.wiz.note.sdk.ActivityTask;
import com.huawei.wiz.note.sdk.WizLocalMisc;
import com.huawei.wiz.note.sdk.WizNoteSDK;
import com.huawei.wiz.sdk.api.WizEventsCenter;
import com.huawei.wiz.sdk.api.WizSDK;
import com.huawei.wiz.sdk.api.WizStatusCenter;
import com.huawei.wiz.sdk.settings.WizAccountSettings;
import com.huawei.wiz.sdk.util2.Logger;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Note Based Class ActivityBase
 */
public class WizBaseActivity extends AppCompatActivity
        implements WizEventsCenter.WizMiscMessageListener, PermissionCallbacks {

    /**
     * Assigned this in onCreate and never cleared; it is null until onCreate runs.
     */
    protected Activity mActivity;

    public static final String FINGERPRINT_PERMISSION = "android.permission.USE_FINGERPRINT";
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String EXTERNAL = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";

    //指纹保险箱启动
    public static final int FINGERPRINT_PROTECT = 31;
    //信息
    public static final int CAMERA_PERMISSION_INFO = 11;
    //编辑-插入, 替换签名图片
    public static final int CAMERA_PERMISSION_EDIT_FOR_INSERT = 12;
    public static final int CAMERA_PERMISSION_EDIT_FOR_REPLACE = 13;
    public static final int CAMERA_PERMISSION_PASS = 14;
    //语音输入
    public static final int RECORD_AUDIO_VOICE2TEXT_PERMISSION_EDIT = 21;
    //录音
    public static final int RECORD_AUDIO_RECORD_PERMISSION_EDIT = 22;
    //读文件
    public static final int EXTERNAL_PERMISSION_ATTACHMENT = 36;
    //从图库获取图片-插入
    public static final int EXTERNAL_PERMISSION_CHOOSE_FOR_INSERT = 31;
    //编辑-设置
    public static final int EXTERNAL_PERMISSION_SETTING = 32;
    //分享
    public static final int EXTERNAL_PERMISSION_SHARE = 33;
    public static final int EXTERNAL_PERMISSION_MULTI_SHARE = 34;
    //插入普通笔记-手绘
    public static final int EXTERNAL_PERMISSION_FINGER_INSERT = 35;
    //编辑-替换签名图片
    public static final int EXTERNAL_PERMISSION_CHOOSE_FOR_REPLACE = 37;
    //编辑-替换签名笔迹
    public static final int EXTERNAL_PERMISSION_FINGER_REPLACE = 38;
    //替换-大纲
    public static final int EXTERNAL_PERMISSION_CHOOSE_FOR_OUTLINE = 39;

    //信息-根据联系人获取邮箱
    public static final int READ_CONTACTS_EMAIL = 41;

    /*
     * Activity大都会用到主题，现针对Translucent等界面做一些特殊处理
     */
    private void updateTheme() {
        // Called from onCreate before subclasses inflate their content, because setTheme affects
        // only views inflated afterwards.
        try {
            // GET_META_DATA lookup of this activity's manifest entry, used only to read its
            // declared theme. A NameNotFoundException skips every setTheme call and leaves the
            // manifest theme in place.
            ActivityInfo activityInfo = this.getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            boolean isPrivate = false;
            // isPrivate is true only when the manifest theme is NoteTheme_Wiz_Core_Private and
            // WizSDK reports the cloud version; it affects only FingerPaintActivity.
            if (activityInfo.theme == R.style.NoteTheme_Wiz_Core_Private) {
                if (WizSDK.isCloudVersion()) {
                    isPrivate = true;
                }
            }


            // The first matching instanceof wins; any activity not of these three types gets
            // NoteTheme_Wiz_Core_Cloud regardless of its manifest theme.
            if (this instanceof GetPhotoActivity) {
                setTheme(R.style.NoteTheme_Wiz_Core_Translucent);

            } else if (this instanceof ImageBrowserActivity) {
                setTheme(R.style.NoteTheme_Wiz_Core_ImageBrowser);

            } else if (this instanceof FingerPaintActivity) {
                if (isPrivate) {
                    setTheme(R.style.NoteTheme_Wiz_Core_Cloud_Paint);
                } else {
                    setTheme(R.style.NoteTheme_Wiz_Core_Private_Paint);
                }
            } else {
                setTheme(R.style.NoteTheme_Wiz_Core_Cloud);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    private boolean isCameraOpen() {
        return false;
    }



    /**
     * 得到activity的名字，用来统计
     */
    protected String getAnalyticsName() {
        return "";
    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public Resources getResources() {
        // LocaleUtils.applyLocale runs on every getResources call, so each resource lookup through
        // this activity passes through it first.
        Resources res = super.getResources();
        LocaleUtils.applyLocale(res);
        return res;
    }

    @NonNull
    @Override
    public ActionBar getSupportActionBar() {
        ActionBar supportBar = super.getSupportActionBar();
        if (supportBar == null) {
            WizNoteSDK.logMessage("not find actionbar", "getSupportActionBar");
        }
        return supportBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTheme();
        ActivityTask.putActivity(this);
        mActivity = this;
        WizSDK.setScreenShot(this);
        // Added here and removed first in onDestroy. A change_theme message calls recreate, which
        // runs onCreate again and therefore updateTheme.
        WizEventsCenter.addMiscMessageListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no misc message reaches this activity while it is
        // being torn down.
        WizEventsCenter.removeMiscMessageListener(this);
        ActivityTask.removeActivity(this);
        fixInputMethodManagerLeak(this);
        super.onDestroy();
    }

    @Override
    public void onMiscMessage(String action) {
        // TextUtils.equals accepts null, so a null action is ignored instead of throwing.
        if (TextUtils.equals("change_theme", action)) {
            recreate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first; the same request code and arrays are then handed to PermissionManager,
        // which is the route by which onPermissionsGranted and onPermissionsDenied can be reached.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // A null WizSDK application context after state restore finishes every activity tracked by
        // ActivityTask rather than continuing. Because onCreate already ran, that includes this
        // one.
        if (WizSDK.getApplicationContext() == null) {
            ActivityTask.finishAllActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        String currentId = WizAccountSettings.getUserId(this);
        String currentPasword = WizAccountSettings.getPassword(this);
        // This mirrors onStop. For example, leaving the app sets the user's flag to true; on
        // returning, this restarts all threads with the stored user id and password and clears the
        // flag, so a later onStart does nothing.
        if (WizStatusCenter.isBackgroundRunning(currentId)) {
            WizStatusCenter.startAllThreads(getApplicationContext(), currentId, currentPasword);
            WizStatusCenter.setBackgroundRunning(currentId, false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Work stops only when the Wiz application is not in the foreground, checked against the
        // package name of the app context from TConstant. The user id is read fresh so the flag is
        // set for the same user onStart will check.
        if (!WizLocalMisc.isWizApplicationForeground(this, TConstant.getHuaweiAppContext(this)
                .getPackageName()) && !isCameraOpen()) {
            final String currentUserId = WizAccountSettings.getUserId(this);
            WizStatusCenter.stopAll(currentUserId);
            WizStatusCenter.setBackgroundRunning(currentUserId, true);
        }
    }

    /**
     * 修复InputMethodManager 中的四个变量持有View 引用的bug
     */
    private void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        // These four private InputMethodManager fields can still hold a view after its activity is
        // gone, and reflection is used to reach them. A name absent on the running Android version
        // throws, is logged in the catch, and the loop moves on to the next name.
        String[] arr = new String[]{"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"};
        Field field;
        Object obj_get;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                field = inputMethodManager.getClass().getDeclaredField(param);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                // For example, if mServedView holds a view created with this activity as its
                // context, it is set to null; a view belonging to another activity is left as is.
                obj_get = field.get(inputMethodManager);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        field.set(inputMethodManager, null); // 置空，破坏掉path to gc节点
                    }
                }
            } catch (Throwable t) {
                Logger.debug("exctpion", t.toString());
            }
        }
    }
}
