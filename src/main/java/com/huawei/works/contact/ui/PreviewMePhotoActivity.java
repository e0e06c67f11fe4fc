/*
 * Lets the signed-in user view their profile picture and replace it. On creation it finds the
 * current user and shows a quick preview from bytes passed in the intent, or a default avatar if
 * none were passed. It then fetches a larger picture through Glide and opens a menu offering
 * album, camera or a preset avatar. Whatever picture comes back is turned into a file path in
 * onActivityResult and uploaded under a loading dialog. UploadCallback, UserInfoRunnable and
 * RefreshUserRunnable carry the result through a background re-fetch of the user record to
 * updateIconSuccess, which stores a new timestamp, redraws the preview and posts an event;
 * userInfo must be set before loadPicture or getBigHeadIcon run.
 */
package com.huawei.works.contact.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.huawei.it.w3m.core.eventbus.EventMessage;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;
import com.huawei.it.w3m.widget.we.actionmenu.WeActionDialog;
import com.huawei.welink.core.api.permission.PermissionCallbacks;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactConfig;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.HostActivity;
import com.huawei.works.contact.db.AssistStore;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.handler.PhotoHandler;
import com.huawei.works.contact.task.UserIconUploadRequest;
import com.huawei.works.contact.ui.avatar.AvatarSelectActivity;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.BitmapUtils;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.ContactSettings;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.ErrorLogger;
import org.greenrobot.eventbus.EventBus;
import com.huawei.works.contact.util.IconCacheUtil;
import com.huawei.works.contact.util.ImageSignature;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.PermissionUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.StringUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.widget.photoview.Info;
import com.huawei.works.contact.widget.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 查看/上传头像
 */
public class PreviewMePhotoActivity extends HostActivity implements PermissionCallbacks {
    private static final String TAG = PreviewMePhotoActivity.class.getSimpleName();
    /**
     * The current user's record, read from the database or, failing that, from
     * ContactConfigHandler; its avatar JSON and photoLastUpdate drive the large-picture load.
     */
    private UserInfo userInfo;
    private PhotoView photoView;
    private ImageView backgroundView;
    private Info thumbnailInfo;
    /**
     * Holds only the bitmap decoded from the intent bytes, which onDestroy recycles; the scaled
     * copies made for display are never stored here.
     */
    private Bitmap bitmap;
    /**
     * Cleared after the first decode, so the intent bytes are drawn at most once per instance.
     */
    private boolean firstLoad = true; // 第一次进行设置
    private Activity activity;

    @Override
    protected int getTitleBarResId() {
        return R.id.contact_title_bar;
    }

    @Override
    protected void onTitleBarRightClick(View v) {
        super.onTitleBarRightClick(v);
        showPhotoActionMenu();
    }

    /**
     * Loads in two stages: an immediate preview from the caller's encoded bytes (or the bundled
     * default avatar), then an asynchronous Glide fetch of the large URL whose bitmap reaches the
     * screen through PhotoLoadListener.
     */
    protected void loadPicture() {
        byte[] bytes = getIntent().getByteArrayExtra("bitmapBytes");
        if (bytes != null) {
            try {
                // decodeByteArray returns null for bytes it cannot decode; nothing is drawn then,
                // but firstLoad still becomes false.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null && firstLoad) {
                    displayPreviewImage(bitmap);
                }
                firstLoad = false;
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        } else {
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.common_default_avatar);
            // Only a BitmapDrawable can be shown, because displayPreviewImage takes a Bitmap; any
            // other drawable type leaves the view empty.
            if (drawable instanceof BitmapDrawable) {
                displayPreviewImage(((BitmapDrawable) drawable).getBitmap());
            }
        }

        String iconUrl = getBigHeadIcon();
        // A null or empty URL, as when the avatar JSON fails to parse or lacks "customLarge",
        // skips the network load and keeps the first preview.
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(ContactsModule.getHostContext())
                    .asBitmap()
                    .load(iconUrl)
                    .signature(new ImageSignature(iconUrl, userInfo.photoLastUpdate))
                    .listener(new PhotoLoadListener(this))
                    .submit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity_preview_me_photo);
        activity = this;
        initTitleBar();
        photoView = findViewById(R.id.photoview);
        backgroundView = findViewById(R.id.backgroup);
        Intent intent = getIntent();
        userInfo = ContactDbManager.getInstance().queryUser(CurrentUser.getUserId());
        StatUtil.onPageEvent(null, 0, "changeHeadIcon");

        thumbnailInfo = intent.getParcelableExtra("thumbnail");
        // Falls back to the configuration handler's copy when the local database has no row for
        // the current user id.
        if (userInfo == null) {
            userInfo = ContactConfigHandler.getInstance().getCurrentUserInfo();
        }
        // Without a user there is no avatar JSON to read, so the screen closes instead of loading.
        if (userInfo == null) {
            LogUtil.error("Failed to obtain the current user details.");
            finish();
        } else {
            loadPicture();
        }
        // On a fresh launch the action menu opens by itself after 100 ms; when the activity is
        // recreated from saved state it is not reopened.
        if (savedInstanceState == null) {
            backgroundView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPhotoActionMenu();
                }
            }, 100);
        }

        ActivityUtils.setupActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        photoView.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // isRecycled guards against a second recycle, and the field is cleared afterwards.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Package-private so the upload callback classes can close the loading dialog; it skips
     * dialogs that are hidden or whose activity is finishing, and logs any exception from dismiss.
     */
    void dismissDialog(Dialog dialog) {
        if (null != dialog) {
            if (dialog.isShowing() && !isFinishing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    LogUtil.printException(e);
                }
            }
        }
    }

    private void initTitleBar() {
        setTitleText(ResourceUtils.getString(R.string.contacts_profile_pic));
        setStatusBarStyle(0);
        getTitleBarRightButton().setImageDrawable(
                DrawableUtils.getTintDrawable(ContactsModule.getHostContext(), R.drawable.common_more_fill, R.color.contacts_c333333));
        getTitleBarLeftButton().setImageDrawable(DrawableUtils.getTintDrawable(ContactsModule.getHostContext(), R.drawable.common_arrow_left_line,
                R.color.contacts_c333333));
    }

    private void showHint(String res) {
        ToastUtil.makePrompt(this, res, Prompt.NORMAL).show();
    }

    // 头像格式转换：原图
    private String getBigHeadIcon() {
        String iconUrl;
        // Parses the avatar as JSON and formats its "customLarge" value; optString yields an empty
        // string when the key is absent, and a JSONException leaves the result null.
        String icon = userInfo.avatar;
        JSONObject obj;
        String largeHeadIcon = null;
        try {
            obj = new JSONObject(icon);
            String orignalIcon = obj.optString("customLarge");
            iconUrl = StringUtil.formatUrl(orignalIcon);
            largeHeadIcon = iconUrl;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String bigIcon = largeHeadIcon;
        if (!TextUtils.isEmpty(largeHeadIcon)) {
            // Every "120?" becomes "0?", e.g. ".../a/120?t=5" turns into ".../a/0?t=5"; text
            // without "120?" is returned unchanged.
            bigIcon = largeHeadIcon.replace("120?", "0?");
        }
        return bigIcon;
    }

    /**
     * Fades the background in and fits the bitmap to a square of screen width minus 20 dp, e.g.
     * 1080 px width with dp2px(20) = 60 gives 1020 for both limits passed to
     * BitmapUtils.scaleBitmap.
     */
    final void displayPreviewImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The fade length is taken from the photo view's animation duration.
        backgroundView.animate().alpha(1f).setDuration(photoView.getAnimaDuring()).start();
        DisplayMetrics mm = KeyboardUtils.getDisplayMetrics();
        int photoDiameter = 0;
        try {
            // 计算合适的尺寸
            int bmpWidth = bitmap.getWidth();
            photoDiameter = mm.widthPixels - KeyboardUtils.dp2px(20);
            // Only the parameter is reassigned to the scaled copy; the bitmap field keeps the
            // intent-decoded image.
            bitmap = BitmapUtils.scaleBitmap(bitmap, photoDiameter, photoDiameter);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            photoView.setImageDrawable(drawable);
            // Zoom and rotation are switched on only after an image has been set.
            photoView.enable();
            photoView.enableRotate();
        } catch (Exception e) {
            // A scaling or drawing failure is logged and the previous image stays on screen.
            LogUtil.printException(e);
        }
    }

    /**
     * The avatar entry exists only when ContactConfig enables it, so item positions shift; clicks
     * are therefore matched by title text rather than by position.
     */
    private void showPhotoActionMenu() {
        final WeActionDialog dialog = new WeActionDialog(this);
        List<PopupMenuItem> menuItems = new ArrayList<>();
        if (ContactConfig.getInstance().isAvatarSelectEnabled()) {
            menuItems.add(new PopupMenuItem(getString(R.string.contacts_avatar), WeActionDialog.DEFAULT_ITEM_STYLE));
        }
        menuItems.add(new PopupMenuItem(getString(R.string.contacts_choose_from_photos), WeActionDialog.DEFAULT_ITEM_STYLE));
        menuItems.add(new PopupMenuItem(getString(R.string.contacts_take_photo), WeActionDialog.DEFAULT_ITEM_STYLE));
        dialog.setMenuAdapter(new PopupMenuAdapter(this, menuItems));
        dialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
            }
        });
        dialog.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getAdapter().getItem(position);
                if (!(object instanceof PopupMenuItem)) {
                    return;
                }
                String menu = ((PopupMenuItem) object).title;
                if (TextUtils.isEmpty(menu)) {
                    return;
                }
                // Titles are compared with freshly loaded string resources, so each menu item's
                // title must come from the same resource as its branch.
                if (menu.equals(getString(R.string.contacts_choose_from_photos))) {
                    // 相册
                    dismissDialog(dialog);
                    PhotoHandler.openAlbum(PreviewMePhotoActivity.this);
                    StatUtil.onEvent(StatEvent.CONTACTS_EVENT_UPLOAD_PICTURE);
                } else if (menu.equals(getString(R.string.contacts_take_photo))) {
                    dismissDialog(dialog);
                    StatUtil.onEvent(StatEvent.CONTACTS_EVENT_UPLOAD_PHOTO);
                    // With camera permission already held the camera opens at once; otherwise
                    // request code 104 is used and onPermissionsGranted opens the camera once
                    // access is granted.
                    if (PermissionManager.getInstance().hasPermission(PreviewMePhotoActivity.this, "android.permission.CAMERA")) {
                        PhotoHandler.openCamera(PreviewMePhotoActivity.this);
                    } else {
                        PermissionUtils.requestPermission(PreviewMePhotoActivity.this, 104, "android.permission.CAMERA",
                                R.string.contacts_permission_request_camera);
                    }
                } else if (menu.equals(getString(R.string.contacts_avatar))) {
                    dismissDialog(dialog);
                    StatUtil.onEvent(StatEvent.CONTACTS_EVENT_AVATAR_PHOTO);
                    // 选择头像上传
                    Intent intent = new Intent(activity, AvatarSelectActivity.class);
                    // Request code 1000; the chosen avatar returns through onActivityResult and is
                    // resolved by PhotoHandler like album and camera results.
                    activity.startActivityForResult(intent, 1000);
                }
            }
        });
        try {
            dialog.show();
            // The menu event is recorded only if show() did not throw.
            StatUtil.onEvent(StatEvent.CONTACTS_EVENT_UPLOAD_CARD);
        } catch (Exception e) {
            LogUtil.printException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.debug(" requestCode ： " + requestCode +" resultCode: "+resultCode);
        // PhotoHandler turns the result of any of the three sources into a file path; an empty
        // path means there is nothing to upload.
        String path = PhotoHandler.getPhotoPath(this, requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            // Without network no request is made and only a hint is shown, leaving the preview
            // unchanged.
            if (!KeyboardUtils.isNetworkAvailable()) {
                showHint(ResourceUtils.getString(R.string.contacts_network_unvalible));
                return;
            }
            upload(path);
        }
    }

    /**
     * The loading dialog is handed to UploadCallback, which closes it on failure or, on success,
     * after the user record has been re-fetched.
     */
    private void upload(final String path) {
        StatUtil.onEvent(StatEvent.CONTACTS_EVENT_CONFIRM_UPLOAD);
        // 上传头像
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage(ResourceUtils.getString(R.string.contacts_detecting_images));
        loadingDialog.setMessageSize(12);
        loadingDialog.setMessageColor(ResourceUtils.getColor(R.color.contacts_white));
        loadingDialog.show();

        new UserIconUploadRequest(new File(path)).setCallback(new UploadCallback(this,loadingDialog,path)).start();
    }

    final void uploadError(ApiResponse apiResponse) {
        // Code "47224" brings up a confirm dialog whose right button reopens the picture-source
        // menu; any other code shows the server's message as a toast.
        if ("47224".equalsIgnoreCase(apiResponse.code)) {
            ConfirmDialogUtil.showConfirmDialog(activity,
                    ResourceUtils.getString(R.string.contacts_Image_detection_isnot_compliant),
                    ResourceUtils.getString(R.string.contacts_cancel),
                    ResourceUtils.getString(R.string.contacts_reupload),
                    W3Dialog.RightButtonColor.BULE, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPhotoActionMenu();
                        }
                    });
        } else {
            ToastUtil.makeText(PreviewMePhotoActivity.this, apiResponse.message).show();
        }
    }

    /**
     * Called on the main thread by RefreshUserRunnable after a successful upload; one timestamp is
     * used for settings, both user stores and the icon cache.
     */
    public void updateIconSuccess(String path) {
        String lastUpdate = ActivityUtil.formatTime(System.currentTimeMillis());
        // save timestamp
        ContactSettings.getInstance().setPhotoLastUpdate(lastUpdate);
        // refresh my photo
        UserInfo ins = ContactDbManager.getInstance().queryUser(CurrentUser.getUserId());
        if (ins == null) {
            ins = ContactConfigHandler.getInstance().getCurrentUserInfo();
        }
        ins.lastUpdateDate = lastUpdate;
        ins.photoLastUpdate = lastUpdate;
        AssistStore.getInstance().updateUser(ins);
        ContactDbManager.getInstance().saveUser(ins, false);
        // The timestamp is read back from settings and applied to both the fresh record and
        // userInfo, so a later Glide load in this screen signs with the stored value.
        String savedUpdate = ContactSettings.getInstance().getPhotoLastUpdate();
        ins.photoLastUpdate = savedUpdate;
        if (userInfo != null) {
            userInfo.photoLastUpdate = savedUpdate;
        }
        // display
        Bitmap pic = BitmapFactory.decodeFile(path);
        displayPreviewImage(pic);
        // refresh my info
        EventMessage event = new EventMessage();
        event.type = 4;
        EventBus.getDefault().post(event);

        // Refreshes the cached icon for the user's icon URL with the same timestamp written above.
        IconCacheUtil.refreshIconCache(ins.getUserIconUrl(), lastUpdate);
        showHint(ResourceUtils.getString(R.string.contacts_upload_success));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 104 is the camera request made from the menu; 103 opens the album once granted.
        if (requestCode == 104) {
            PhotoHandler.openCamera(this);
        } else if (requestCode == 103) {
            PhotoHandler.openAlbum(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 104) {
            PermissionUtils.handlePermissionsDenied(this, perms, 104);
        } else if (requestCode == 103) {
            PermissionUtils.handlePermissionsDenied(this, perms, 103);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this activity as the callbacks lets PermissionManager route the result to
        // onPermissionsGranted or onPermissionsDenied.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
