/*
 * Shows a remote screen full-screen in landscape by handing a SurfaceView's surface to the IScreen
 * from EShareAPI, and lets the user capture the shown frame and send it to a note. findView builds
 * the views and starts the top-bar auto-hide timer. initData creates the screen handle and a
 * TVMirrorListener, whose callbacks report success, failure or timeout, and the surface callbacks
 * register and unregister the surface with that handle. Capture uses PixelCopy from API 24 and
 * otherwise a media projection passed to ScreenCapService; saved paths and PreViewEvent paths both
 * end in shareToNote. Each named method first calls RedirectProxy.redirect and skips its own body
 * when the result reports isSupport.
 */
package com.huawei.works.wirelessdisplay.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.view.PixelCopy;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.eshare.api.EShareAPI;
import com.eshare.api.IScreen;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.wirelessdisplay.R;
import com.huawei.works.wirelessdisplay.event.ExitEvent;
import com.huawei.works.wirelessdisplay.event.PreViewEvent;
import com.huawei.works.wirelessdisplay.service.ManagerService;
import com.huawei.works.wirelessdisplay.service.ScreenCapService;
import com.huawei.works.wirelessdisplay.util.CommonUtils;
import com.huawei.works.wirelessdisplay.util.ExtraUtils;
import com.huawei.works.wirelessdisplay.util.ImageSaver;
import com.huawei.works.wirelessdisplay.util.Logger;
import com.huawei.works.wirelessdisplay.util.ToastUtils;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One instance serves as surface callback, mirror-result callback and click listener, so every
 * registration below passes this.
 */
public class TvMirrorActivity extends BaseActivity implements SurfaceHolder.Callback, TVMirrorListener.TVMirrorResultCallback, View.OnClickListener {

    /**
     * Assigned in initData; it stays null until then, which is why both surface callbacks check it
     * before use.
     */
    private IScreen screen;

    /**
     * Registered in onResume and unregistered in onPause, so its callbacks arrive only between
     * those two; it is null before initData, hence the null checks.
     */
    private TVMirrorListener tvMirrorListener;
    /**
     * Created in code rather than taken from the layout; capScreen sizes its capture bitmap from
     * this view's current width and height.
     */
    private SurfaceView surfaceView;

    /**
     * May be null if the layout lacks ll_top_bar, so every show, hide and timer method checks it
     * first.
     */
    private FrameLayout topBar;

    private LinearLayout backLayout;
    /**
     * Static, so it is shared by all instances: setBitmap sets it from outside, onDestroy clears
     * it, and preView only goes on while it is non-null.
     */
    private static Bitmap mirrorBitmap;

    public TvMirrorActivity() {
        if (RedirectProxy.redirect("TvMirrorActivity()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        // Assigned here because the field declaration further down has no initializer; when the
        // constructor's redirect reports isSupport, the task stays unassigned.
        autoHideTask = new Runnable() {
            {
                RedirectProxy.redirect("TvMirrorActivity$1(com.huawei.works.wirelessdisplay.activity.TvMirrorActivity)", new Object[]{TvMirrorActivity.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$1$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // The task is posted through topBar, so it already runs on the UI thread and
                // runOnUiThread executes the hide at once.
                runOnUiThread(() -> {
                    if (RedirectProxy.redirect("lambda$run$0()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$1$PatchRedirect).isSupport) {
                        return;
                    }
                    hideTopbar();
                });
            }
        };
    }

    @Override
    public void onSuccess() {
        // The redirect key is the string passed, not the Java method name, so renaming the method
        // leaves the key unchanged; the same holds for the other mismatched keys below.
        if (RedirectProxy.redirect("onTVMirrorSuccess()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("TvMirrorActivity", "now we successfully got hub data, you can now dismiss loading UI");
    }

    @Override
    public void onFailed() {
        if (RedirectProxy.redirect("onTVMirrorFailed()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.error("TvMirrorActivity", "failed to got hub data, maybe hub does not support hd tv mirror?");
        // Failure and timeout take the same path: a network-unavailable warning, then the activity
        // closes.
        ToastUtils.show(this, getString(R.string.wirelessdisplay_network_unavailable), Prompt.WARNING);
        finish();
    }

    @Override
    public void onTimeout() {
        if (RedirectProxy.redirect("onTVMirrorTimeout()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.error("TvMirrorActivity", "error, recv hub data timeout");
        ToastUtils.show(this, getString(R.string.wirelessdisplay_network_unavailable), Prompt.WARNING);
        finish();
    }

    @Override
    protected void initView() {
        // Nothing runs here whatever the redirect returns.
        if (RedirectProxy.redirect("initView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {

        }
    }

    @Override
    protected int getContent() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getContent()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect);
        // When the redirect reports isSupport, its result is unboxed as the layout id; otherwise
        // the mirror layout is used.
        return redirect.isSupport ? ((Integer) redirect.result).intValue() : R.layout.wirelessdisplay_activity_tv_mirror;
    }

    @SuppressLint({"SourceLockedOrientationActivity"})
    @Override
    protected void onCreate(Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.wirelessdisplay");
        super.onCreate(bundle);
        // Set in both flags and mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // onResume sets it again because onStop switches away.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Lets the @Subscribe method preView receive PreViewEvent posts; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void findView() {
        if (RedirectProxy.redirect("findView()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }

        surfaceView = new SurfaceView(this);
        // The callback is added before the view joins the tree, so surfaceCreated fires once the
        // view is attached and its surface exists.
        surfaceView.getHolder().addCallback(this);
        FrameLayout flRoot;
        topBar = findViewById(R.id.ll_top_bar);
        backLayout = findViewById(R.id.ll_back);
        if (CommonUtils.shouldShiftBackButton()) {
            // A negative scroll x moves the content right, so the back button's contents shift 50
            // pixels to the right inside backLayout.
            backLayout.scrollTo(-50, 0);
        }
        backLayout.setOnClickListener(this);

        flRoot = findViewById(R.id.wd_fl_root);
        // A tap on the empty root area toggles the top bar through onClick.
        flRoot.setOnClickListener(this);
        // The mirror surface goes under the other views of the root, filling it.
        flRoot.addView(surfaceView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        View llLabel = findViewById(R.id.ll_label);
        // A tap on the label starts a screen capture through onClick.
        llLabel.setOnClickListener(this);

        // Starts the 3000 ms countdown, so the bar hides on its own after the screen opens unless
        // the user taps first.
        startAutoHide();
    }

    @Override
    protected void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        if (!ManagerService.isManagerServiceRun()) {
            // Only posts an exit event; this method still goes on to create the screen handle and
            // listener either way.
            EventBus.getDefault().post(new ExitEvent(1));
        }
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // Lifts every StrictMode thread check for the calling thread, so network or disk work on
        // it is no longer flagged.
        StrictMode.setThreadPolicy(threadPolicy);
        screen = EShareAPI.init(this).screen();
        // The application context is passed rather than the activity; the activity itself is the
        // result callback.
        tvMirrorListener = new TVMirrorListener(getApplicationContext(), this);
    }

    @Subscribe
    public void preView(PreViewEvent preViewEvent) {
        if (RedirectProxy.redirect("preView(com.huawei.works.wirelessdisplay.event.PreViewEvent)", new Object[]{preViewEvent}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("TvMirrorActivity", "PreViewEvent:" + mirrorBitmap);
        // Only whether a mirror bitmap exists is checked; what gets shared is the path carried by
        // the event.
        if (mirrorBitmap == null) {
            return;
        }
        String path = preViewEvent.getPath();
        shareToNote(path);
    }

    public void hideTopbar() {
        if (RedirectProxy.redirect("hideTopbar()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        // Hiding does not cancel a pending autoHideTask; if one runs later, it sets an already
        // hidden bar to GONE again.
        showOrHideTopbar(false);
    }

    public void showTopBar() {
        if (RedirectProxy.redirect("showToplbar()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        showOrHideTopbar(true);
    }

    public void showOrHideTopbar(boolean show) {
        if (RedirectProxy.redirect("showOrHideTopbar(boolean)", new Object[]{new Boolean(show)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        if (topBar == null) {
            Logger.info("TvMirrorActivity", "llTopBar is null");
            return;
        }
        if (show) {
            topBar.setVisibility(View.VISIBLE);
            // Each show restarts the countdown, so the bar stays visible for 3000 ms after the
            // most recent show.
            startAutoHide();
        } else {
            topBar.setVisibility(View.GONE);
        }
    }

    // Hides the top bar on the UI thread once the auto-hide delay has passed.
    private Runnable autoHideTask;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{requestCode, resultCode, data}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the media-projection request that capScreen sends on devices below API 24; a
        // null result intent is ignored.
        if (requestCode == 100 && data != null) {
            Logger.debug("TvMirrorActivity", data.getAction() + "  " + data.getComponent() + " " + data);
            // The projection intent is stored before startService, so it is already in place when
            // the service starts.
            ScreenCapService.setProjectionIntent(data);
            startService(new Intent(this, ScreenCapService.class));
        }
    }

    @Override
    public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        int id = view.getId();
        // Back closes the activity, a root tap toggles the top bar, a label tap captures, and any
        // other view only logs.
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.wd_fl_root) {
            if (topBar != null) {
                if (topBar.getVisibility() == View.VISIBLE) {
                    hideTopbar();
                } else {
                    showTopBar();
                }
            }
        } else if (id == R.id.ll_label) {
            capScreen();
        } else {
            Logger.info("TvMirrorActivity", "onClick in else");
        }
    }

    @Override
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        // Dismisses any loading dialog that shareToNote left open, stops event delivery, and
        // clears the shared bitmap after the base teardown.
        cancelLoadingDialog();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mirrorBitmap = null;
    }

    @Override
    protected void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onPause();
        // Leaving the foreground also dismisses a loading dialog, which is the usual way the one
        // shown by shareToNote goes away.
        cancelLoadingDialog();
        Logger.info("TvMirrorActivity", "onPause");
        if (tvMirrorListener != null) {
            tvMirrorListener.unregister();
        }
    }

    @Override
    protected void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
        Logger.info("TvMirrorActivity", "onResume");
        if (tvMirrorListener != null) {
            tvMirrorListener.register();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("TvMirrorActivity", "onStop");
        super.onStop();
        // Orientation follows the sensor while this activity is stopped.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (RedirectProxy.redirect("surfaceCreated(android.view.SurfaceHolder)", new Object[]{surfaceHolder}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.debug("TvMirrorActivity", "surfaceCreated");
        if (screen != null) {
            // From here the mirrored stream is drawn into this surface; surfaceDestroyed undoes it
            // when the surface goes away.
            screen.registerSurface(surfaceHolder.getSurface());
        }
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (RedirectProxy.redirect("surfaceChanged(android.view.SurfaceHolder,int,int,int)", new Object[]{surfaceHolder, new Integer(format), new Integer(width), new Integer(height)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.debug("TvMirrorActivity", "surfaceChanged");
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (RedirectProxy.redirect("surfaceDestroyed(android.view.SurfaceHolder)", new Object[]{surfaceHolder}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        if (screen != null) {
            screen.unregisterSruface();
        }
    }

    private void capScreen() {
        if (RedirectProxy.redirect("capScreen()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        hideTopbar();
        // PixelCopy of a SurfaceView needs API 24. For example, a 1920x1080 view gives a 1920x1080
        // ARGB_8888 bitmap of 1920*1080*4 = 8,294,400 bytes. A width or height of zero, as before
        // layout, makes createBitmap throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A dedicated thread receives the copy callback, so the file save in onCopyResult runs
            // off the UI thread; quitSafely ends the thread once the callback is done.
            HandlerThread thread = new HandlerThread("screen_cap");
            thread.start();
            Bitmap bitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
            PixelCopy.request(surfaceView, bitmap, (copyResult) -> {
                onCopyResult(bitmap, copyResult);
                thread.quitSafely();
            }, new Handler(thread.getLooper()));
            return;
        }
        // Without PixelCopy, ask for a media projection and let ScreenCapService capture.
        Object manager = getSystemService("media_projection");
        if (manager instanceof MediaProjectionManager) {
            startActivityForResult(((MediaProjectionManager) manager).createScreenCaptureIntent(), 100);
        }
    }

    /**
     * Runs on the screen_cap thread. UI work is posted to the UI thread, while
     * ImageSaver.saveBitmap runs right here between the show-loading and cancel-loading posts.
     */
    private void onCopyResult(Bitmap bitmap, int copyResult) {
        if (RedirectProxy.redirect("lambda$capScreen$3(android.graphics.Bitmap,int)", new Object[]{bitmap, new Integer(copyResult)}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        Logger.info("TvMirrorActivity", "copyResult:" + copyResult);
        // Every result but SUCCESS shows the failure toast and drops the bitmap.
        if (copyResult == PixelCopy.SUCCESS) {
            runOnUiThread(() -> {
                showLoading();
            });
            String path = ImageSaver.saveBitmap(this, bitmap);
            runOnUiThread(() -> {
                // Runs after the loading post that came before it, since both go to the UI thread
                // in order; shareToNote then shows its own loading dialog again.
                cancelLoadingAndShareToNote(path);
            });
            return;
        }
        Logger.info("TvMirrorActivity", "screen cap fail");
        runOnUiThread(() -> {
            showCapFailToast();
        });
    }

    private void showCapFailToast() {
        if (RedirectProxy.redirect("lambda$capScreen$2()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        // Shows a fixed English text, not a string resource.
        ToastUtils.show(this, "screen cap fail", Prompt.NORMAL);
    }

    private void showLoading() {
        if (RedirectProxy.redirect("lambda$capScreen$0()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        showLoadingDialog();
    }

    private void cancelLoadingAndShareToNote(String path) {
        if (RedirectProxy.redirect("lambda$capScreen$1(java.lang.String)", new Object[]{path}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        cancelLoadingDialog();
        shareToNote(path);
    }

    /**
     * Static setter that any code can call without an instance; the value stays until the next
     * call or an onDestroy.
     */
    public static void setBitmap(Bitmap bitmap) {
        if (RedirectProxy.redirect("setBitmap(android.graphics.Bitmap)", new Object[]{bitmap}, null, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        mirrorBitmap = bitmap;
    }

    private void startAutoHide() {
        if (RedirectProxy.redirect("startAutoHide()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        // Cancelling first keeps at most one pending hide, so repeated calls push the deadline
        // back to 3000 ms from the latest call instead of stacking hides.
        stopAutoHide();
        if (topBar != null) {
            topBar.postDelayed(autoHideTask, 3000L);
        }
    }

    private void stopAutoHide() {
        if (RedirectProxy.redirect("stopAutoHide()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        if (topBar != null) {
            topBar.removeCallbacks(autoHideTask);
        }
    }

    /**
     * Builds a URI with three Base64 query values (body, pictures holding the JSON for {filePath:
     * path}, and title) and opens it through AppRouter; NO_WRAP keeps line breaks out of the
     * encoded values, which would otherwise break the query string.
     */
    private void shareToNote(String path) {
        if (RedirectProxy.redirect("toNote(java.lang.String)", new Object[]{path}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_TvMirrorActivity$PatchRedirect).isSupport) {
            return;
        }
        // This dialog is cancelled here only on an exception; on success it stays until onPause or
        // onDestroy dismisses it.
        showLoadingDialog();
        Map<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("filePath", path);
        try {
            String bundleStr = ExtraUtils.toJsonString(bodyMap);
            String pictures = "";
            // If the JSON conversion returns empty or null, pictures stays an empty string and the
            // URI is still opened.
            if (!TextUtils.isEmpty(bundleStr)) {
                pictures = Base64.encodeToString(bundleStr.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            }
            // The title is the mirror title string, a hyphen, then the current time in
            // yyyyMMdd-HH:mm:ss form, all encoded as UTF-8 before Base64.
            String noteTitle = getString(R.string.wirelessdisplay_text_title_mirror) + "-" + CommonUtils.formatCurrentTime("yyyyMMdd-HH:mm:ss");
            String title = Base64.encodeToString(noteTitle.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            String body = "";
            body = Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            URI url = new URI("ui://welink.cloudnote/shareToNote?body=" + body + "&pictures=" + pictures + "&title=" + title);
            AppRouter.getInstance().openUri(this, url);
        } catch (Exception e) {
            cancelLoadingDialog();
            Logger.error("TvMirrorActivity", e.getMessage());
        }
    }
}
