/*
 * Shows a small floating preview of a saved screenshot over the current activity and lets the user
 * share it. showScreenshotResult builds a non-focusable application window holding the image and a
 * share button and adds it through the activity's WindowManager. It then schedules the window's
 * removal 3.5 seconds later on the main-looper handler that the static block creates. Tapping
 * share removes the window first and then hands the file to shareManagerShare. That method packs
 * the path and name into a Bundle and passes it to ShareManager.
 */
package huawei.w3.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.huawei.it.w3m.appmanager.model.ShareData;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.mdm.MdmManager;
import com.huawei.it.w3m.core.system.SystemEnvironment;
import com.huawei.it.w3m.core.utility.DisplayUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.share.manager.ShareManager;

import huawei.w3.R;
import huawei.w3.boot.monitor.ClientStateMonitor;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScreenshotUtil {

    //用于存放UI主线程的handler对象
    private static Handler mainHandler = null;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.huawei_w3_utils_ScreenshotUtil$PatchRedirect).isSupport) {
            // Skipped when the redirect reports isSupport, which leaves mainHandler null.
            initMainHandler();
        }
    }

    /**
     * 截图保存完毕后弹出结果提示，并可以进行分享上传
     *
     * @param screenshotPath 截图文件路径
     */
    public static synchronized void showScreenshotResult(final String screenshotPath) {
        if (RedirectProxy.redirect("showScreenshotResult(java.lang.String)", new Object[]{screenshotPath}, null,
                RedirectController.huawei_w3_utils_ScreenshotUtil$PatchRedirect).isSupport) {
            return;
        }
        Logger.debug("ScreenshotUtil", "showScreenshotResult");
        // The preview attaches to whichever activity ClientStateMonitor reports as current; with
        // none, or with one that is finishing, nothing is shown.
        final Activity activity = ClientStateMonitor.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            Logger.error("ScreenshotUtil", "showScreenshotResult error : current activity is null or finishing");
            return;
        }
        int[] screenSize = DisplayUtils.getScreenSize(activity);
        final WindowManager windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Sizes are fractions of the screen. On 1080 by 1920 pixels the window is 270 wide and the
        // image 480 high. The window itself is 480 plus 40 dp high, and its top sits at 844, about
        // 44 percent of the way down.
        layoutParams.width = (int) (0.25 * screenSize[0]);
        layoutParams.height = (int) (0.25 * screenSize[1]) + DisplayUtils.dip2px(activity, 40.0F);
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        // With END gravity this x is the gap from the trailing edge, not from the left.
        layoutParams.x = DisplayUtils.dip2px(activity, 12.0F);
        layoutParams.y = (int) (0.44 * screenSize[1]);
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        // Not focusable and not touch-modal, so the window takes no key input and touches outside
        // it reach the activity beneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // Inflated with the context from SystemEnvironment rather than with the activity.
        final View view = View.inflate(SystemEnvironment.getContext(), R.layout.welink_screenshot_layout, null);

        // 预览大图
        ImageView screenshotIv = (ImageView) view.findViewById(R.id.iv_screenshot);
        screenshotIv.getLayoutParams().height = (int) (0.25 * screenSize[1]);
        screenshotIv.setImageBitmap(MdmManager.getInstance().decodeBitmap(screenshotPath));

        // 分享按钮
        view.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("ScreenshotUtil$1(android.view.WindowManager,android.view.View,android.app.Activity,java.lang.String)",
                        new Object[]{windowManager, view, activity, screenshotPath}, this,
                        RedirectController.huawei_w3_utils_ScreenshotUtil$1$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                        RedirectController.huawei_w3_utils_ScreenshotUtil$1$PatchRedirect).isSupport) {
                    return;
                }
                // Removal comes before sharing so the preview is gone when the share screen opens;
                // the delayed task below then finds the view detached.
                windowManager.removeView(view);
                shareManagerShare(activity, screenshotPath, new File(screenshotPath).getName());
            }
        });

        windowManager.addView(view, layoutParams);

        /** 3.5秒后自动关闭弹出的截图提示窗口 */
        mainHandler.postDelayed(new Runnable() {
            {
                RedirectProxy.redirect("ScreenshotUtil$2(android.view.View,android.view.WindowManager)",
                        new Object[]{view, windowManager}, this,
                        RedirectController.huawei_w3_utils_ScreenshotUtil$2$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.huawei_w3_utils_ScreenshotUtil$2$PatchRedirect).isSupport) {
                    return;
                }
                // WindowManager throws when removing a view that is not attached, so this guard
                // covers the case where the share button already removed it.
                if (view.isAttachedToWindow()) {
                    windowManager.removeView(view);
                }
            }
        }, 3500);
    }

    private static void initMainHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * ShareManager分享接口
     */
    private static void shareManagerShare(Context context, String path, String filename) {
        if (RedirectProxy.redirect("shareManagerShare(android.content.Context,java.lang.String,java.lang.String)",
                new Object[]{context, path, filename}, null,
                RedirectController.huawei_w3_utils_ScreenshotUtil$PatchRedirect).isSupport) {
            return;
        }
        Bundle bundle;
        try {
            bundle = new Bundle();
            JSONObject json = new JSONObject();
            JSONArray jsonArray1 = new JSONArray();
            Uri uriForFile = Uri.parse(new File(path).toURI().toString());
            jsonArray1.put(uriForFile);
            json.put("action_send_multiple", jsonArray1);
            // shareExtras carries the Base64 of a JSON object whose action_send_multiple array
            // holds one file: URI built from the path.
            String tenctentula = Base64.encodeToString(json.toString().getBytes(Charset.defaultCharset()), Base64.NO_WRAP);
            bundle.putString("shareExtras", tenctentula);

            // The path and the file name are UTF-8 encoded and Base64 encoded without line breaks
            // before going into the bundle.
            String base6AFilePath = Base64.encodeToString(path.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            bundle.putString("filePath", base6AFilePath);
            String base6AFileName = Base64.encodeToString(filename.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            bundle.putString("fileName", base6AFileName);
            bundle.putString("from", "mdm");
            ShareData shareData = new ShareData();
            // Offers three target modules and marks the shared content as a file.
            shareData.setTargetModules(new String[]{"welink.im", "welink.mail", "welink.onebox"});
            shareData.setExtras(bundle);
            shareData.setShareType("file");
            ShareManager.getInstance().share(context, shareData, null, null);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
    }
}
