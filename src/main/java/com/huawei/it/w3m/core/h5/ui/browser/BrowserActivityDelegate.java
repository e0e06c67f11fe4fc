/*
 * Hosts a web page inside an activity delegate. onCreate inflates the views and wires the WebView
 * with its page client, chrome client, download listener and JS bridges, then reads the intent
 * extras and loads the URL. For one tenant the load is deferred: a pool thread first adds an
 * authorization header, then posts MSG_LOAD_URL to uiHandler. Page callbacks switch between the
 * WebView, the error page and the loading circle, and post delayed messages to uiHandler to
 * collect images and re-check the network. Camera, microphone and location prompts from pages are
 * tracked per scheme-and-host and settled in onRequestPermissionsResult. Back and close first ask
 * the page through callBackJsEventListener, and onDestroy reports web-app usage time before
 * tearing everything down.
 */
package com.huawei.it.w3m.core.h5.ui.browser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.executor.ThreadPool;
import com.huawei.it.w3m.core.h5.bridge.SafeBrowserJsBridge;
import com.huawei.it.w3m.core.h5.bridge.interfaces.ICallUINative;
import com.huawei.it.w3m.core.h5.safebrowser.WebPageInfo;
import com.huawei.it.w3m.core.h5.safebrowser.api.APIManager;
import com.huawei.it.w3m.core.h5.safebrowser.bridge.HworksJavascriptInterface;
import com.huawei.it.w3m.core.h5.safebrowser.hwa.CommonStat;
import com.huawei.it.w3m.core.h5.safebrowser.log.Log;
import com.huawei.it.w3m.core.h5.safebrowser.qrcode.QRCodeManager;
import com.huawei.it.w3m.core.h5.safebrowser.utils.BrowserCookieManager;
import com.huawei.it.w3m.core.h5.safebrowser.utils.FileUtil;
import com.huawei.it.w3m.core.h5.safebrowser.utils.JsUtils;
import com.huawei.it.w3m.core.h5.safebrowser.utils.OpenSchemeManager;
import com.huawei.it.w3m.core.h5.safebrowser.utils.Utils;
import com.huawei.it.w3m.core.h5.safebrowser.utils.WeAppHwaUtils;
import com.huawei.it.w3m.core.h5.safebrowser.utils.XiaomiCompatible;
import com.huawei.it.w3m.core.h5.safebrowser.view.CircleView;
import com.huawei.it.w3m.core.h5.safebrowser.view.ITitleMenuCallback;
import com.huawei.it.w3m.core.h5.safebrowser.view.TitlebarView;
import com.huawei.it.w3m.core.h5.safebrowser.view.VideoView;
import com.huawei.it.w3m.core.h5.safebrowser.view.WebViewErrorPage;
import com.huawei.it.w3m.core.h5.safebrowser.view.WebappTitleBarView;
import com.huawei.it.w3m.core.h5.safebrowser.webkit.WebappController;
import com.huawei.it.w3m.core.h5.ui.delegate.SimpleWebViewHostDelegate;
import com.huawei.it.w3m.core.h5.widget.SafeWebView;
import com.huawei.it.w3m.core.hwa.StatEventClick;
import com.huawei.it.w3m.core.hwa.StatEventReporter;
import com.huawei.it.w3m.core.hwa.StatParamBuilder;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.system.SystemEnvironment;
import com.huawei.it.w3m.core.utility.WatermarkUtils;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.platform.router.h5.H5RouteManager;
import com.huawei.platform.stat.api.report.PrivilegeStrings;
import com.huawei.welink.core.api.WelinkConfigApi;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.works.h5.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web Container delegate
 */
public class BrowserActivityDelegate extends SimpleWebViewHostDelegate {
    /**
     * Log tag; it holds the fully qualified class name.
     */
    private static final String TAG = BrowserActivityDelegate.class.getName();

    /**
     * Value of currentError when no load error is recorded; checkNetPrompt appends a return-code
     * line only when currentError differs from it.
     */
    public final static String NOT_ERROR = "Not Error";
    /**
     * Message codes for uiHandler. They share numbers with the permission request codes below, but
     * the two sets are never compared with each other.
     */
    private static final int SHOW_ERROR_PAGE = 1;
    private static final int GET_IMAGES = 2;
    private static final int MSG_LOAD_URL = 3;
    private static final int NO_NETWORK = 7;
    /**
     * Request codes passed to the permission APIs; onRequestPermissionsResult uses them to tell a
     * page's camera or microphone request (2) from a geolocation prompt (3).
     */
    private static final int PERMISSION_REQUEST_CODE = 2;
    private static final int PERMISSION_LOCATION_CODE = 3;
    /**
     * Config value that keeps the watermark on ordinary pages; loadUrl hides it for any other
     * value of browser_watermark.enabled, including a missing one.
     */
    private static final String WATER_MARK_ENABLE = "1";

    /**
     * Starts as the "url" extra; loadUrl may rewrite it for onlineh5 addresses, and
     * loadUrlFromOtherApp may replace it with a decoded realnameUrl. onStart and the web-app share
     * listener also read it.
     */
    private String mOpenUrl;
    /**
     * Requested orientation to return to after full-screen video; setTitleData replaces
     * ORIENTATION_NONE with the activity's current requested orientation.
     */
    private int mScreenOrientation;
    // 自定义标题
    private String mFixTitle;
    // 未指定屏幕方向
    public static final int ORIENTATION_NONE = -100;
    /**
     * Regular title bar; loadUrl hides it for web apps in favour of mWebappTitleBarView.
     */
    private TitlebarView mTitle;
    private BrowserMoreMenu browserMoreMenu;   // 更多菜单

    /**
     * Static, so one callback serves every instance; it is set through setTitleMenuCallback and
     * cleared in onDestroy. When present, onMoreClick hands the click to it instead of the
     * built-in menu, and setTitleData shows a help label.
     */
    private static ITitleMenuCallback ititleMenuCallback;  // h5 的 更多菜单
    private ProgressBar mWebviewProgressBar;
    private WebViewErrorPage mWebViewErrorPage;// 显示页面错误视图
    private VideoView mVideoView;    // 视频框架
    private WebappTitleBarView mWebappTitleBarView;    // 轻应用界面标题栏
    // 轻应用id
    private String mWebAppId;
    // 是否为轻应用
    private boolean isWebApp;
    // 进入轻应用时间
    private long mEntryWebAppTime;
    private String mWebAppNameZH;
    private String mWebAppNameEN;

    private SafeWebView mWebView;
    /**
     * The delegate is created with the object, so both bridges taken from it in the next two
     * initializers already exist when initJSBridgeSetting runs.
     */
    private SafeWebViewDelegate webViewDelegate = new SafeWebViewDelegate();
    private SafeBrowserJsBridge browserJsBridge = webViewDelegate.getH5JsBridge();
    private HworksJavascriptInterface hWorksJsBridge = webViewDelegate.getHWorksJsBridge();
    /**
     * Assigned only in loadUrl. HTTP auth, SSL errors, the file chooser and downloads forward to
     * it, so those callbacks depend on loadUrl having run.
     */
    private WebappController mController;
    // 刷新时的加载动画
    private CircleView mCircleView;
    /**
     * Listeners that onActivityResult and onRequestPermissionsResult fan out to; loadUrl adds the
     * controller's pair.
     */
    private List<WebappController.IActivityResult> iActivityResultList = new ArrayList<>();
    private List<WebappController.IPermissionResult> iPermissionResultList = new ArrayList<>();
    // 当前页面错误码
    private String currentError = NOT_ERROR;
    // 判断用户是否按按钮刷新了，默认为false
    private boolean isClickedRefresh;
    /**
     * Extra HTTP headers sent with every loadUrl call; it comes from the "headers" extra or is
     * created lazily when a header must be added.
     */
    private HashMap<String, String> exHeaders = null;
    /**
     * True while the page has asked for landscape; onResume reapplies the immersive flags so that
     * resuming does not bring the navigation bar back.
     */
    private boolean isHideBottomNavigateBar;

    /**
     * First Android permission newly asked for during one onPermissionRequest pass; it picks the
     * dialog text and is reset to null at the end of the pass.
     */
    private String requestPermission;
    /**
     * Written by the two deal methods, so the last audio or video resource processed in a request
     * decides between the in-app dialog and the system prompt.
     */
    private boolean shouldShowUserPermissionDialog = true;
    /**
     * Page media request waiting for the system permission result; it is granted or denied in
     * onRequestPermissionsResult.
     */
    private PermissionRequest mPermissionRequest = null;
    /**
     * Geolocation callback and origin waiting for the PERMISSION_LOCATION_CODE result; a second
     * prompt before that result replaces both.
     */
    private GeolocationPermissions.Callback locationCallback = null;
    private String locationRequestOrigin = null;
    /**
     * Origins refused location; later prompts from them return without invoking the callback at
     * all.
     */
    private List<String> noLocationPermissionOriginList = new ArrayList<>();
    /**
     * Scheme-and-host strings for which the in-app camera or audio dialog has already been shown
     * once; later requests from those hosts go straight to the system check.
     */
    private List<String> hasRequestUserCameraPermissionList = new ArrayList<>();
    private List<String> hasRequestUserAudioPermissionList = new ArrayList<>();
    /**
     * Hosts whose user pressed cancel in the in-app dialog; any later request needing that
     * permission is denied at once.
     */
    private List<String> denyUserCameraPermissionList = new ArrayList<>();
    private List<String> denyUserAudioPermissionList = new ArrayList<>();
    /**
     * Handler created with the no-argument constructor, so it runs on the looper of the thread
     * that builds this object. onDestroy sets it to null, which is why every poster checks for
     * null first.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i(TAG, "uiHandler # handleMessage: msg.what = " + msg.what);
            switch (msg.what) {
                case SHOW_ERROR_PAGE:    // WebView显示空白处理
                    showErrorPage();
                    break;
                case GET_IMAGES:
                    // Image collection is ignored until onPageFinished has set isHasFinished for
                    // the current page.
                    if (isHasFinished) {
                        JsUtils.loadJs(mWebView);
                        mWebView.evaluateJavascript("javascript:App.getPreviewImgs()", null);
                    }
                    break;
                case MSG_LOAD_URL:
                    // Posted by the tenant branch of initDatas once headers are ready, so the load
                    // itself runs on this handler's thread.
                    loadUrl(activity.getIntent());
                    break;
                case NO_NETWORK:
                    // Sent one second after a page starts without network; the error page appears
                    // only if the device is still offline when the message arrives.
                    if (!Utils.isNetworkConnected(activity)) {
                        showErrorPage();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private String downloadUrl;
    private boolean isHasFinished;
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(TAG, "onPageStarted");
            // Resets the per-page state so that a new load neither runs image collection early nor
            // carries over the previous error code.
            isHasFinished = false;
            currentError = NOT_ERROR;
            mWebviewProgressBar.setVisibility(View.INVISIBLE);
            if (!Utils.isNetworkConnected(activity)) {
                Log.w(TAG, "onPageStarted: NO NETWORK");
                if (uiHandler != null) {
                    uiHandler.sendEmptyMessageDelayed(NO_NETWORK, 1000);
                }
            }
            // Clears the previous page's share image and thumbnails; loadJsFunction asks the new
            // page for its share info after it finishes.
            WebPageInfo.getInstance().setImageUrl("");
            WebPageInfo.getInstance().setOriThumbnail(null);
            WebPageInfo.getInstance().setThumbnai(null);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            // An error page is recognised by its title in either of the two languages; otherwise
            // the WebView replaces the loading circle and the error view.
            if ("网页无法打开".equals(WebPageInfo.getInstance().getTitle()) || "Webpage not available".equals(WebPageInfo
                .getInstance().getTitle())) {
                Log.i(TAG, "onPageCommitVisible-> showErrorPage");
                showErrorPage();
            } else {
                Log.i(TAG, "onPageCommitVisible-> showWebview");
                showWebview();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i(TAG, "onPageFinished");
            // Marks the page finished so that GET_IMAGES messages can run, then injects the helper
            // script.
            isHasFinished = true;
            loadJsFunction();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.w(TAG, "onReceivedError-> error description = " + error.getDescription());
            // On API 23 and later this overload reports to analytics, while the older overload
            // below reports only below API 23, so each error is reported once. The framework's
            // default implementation called through super forwards main-frame errors to the older
            // overload, where currentError and the error page are handled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                WeAppHwaUtils.WeAppHwaBean bean = new WeAppHwaUtils.WeAppHwaBean().setAlias(mWebAppId).setCode(String
                    .valueOf(error.getErrorCode())).setMethod(request.getMethod()).setUrl(String.valueOf(request
                    .getUrl())).setWebApp(isWebApp);
                WeAppHwaUtils.onWebViewHttpErrorHwa(bean);
                WeAppHwaUtils.onWebAppHttpErrorHwa(bean);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Log.w(TAG, "onReceivedHttpError-> StatusCode = " + errorResponse.getStatusCode());
            // HTTP status failures such as a 404 are only reported to analytics; the page stays as
            // loaded.
            WeAppHwaUtils.WeAppHwaBean bean = new WeAppHwaUtils.WeAppHwaBean().setAlias(mWebAppId).setCode(String
                .valueOf(errorResponse.getStatusCode())).setMethod(request.getMethod()).setUrl(String.valueOf(request
                .getUrl())).setWebApp(isWebApp);
            WeAppHwaUtils.onWebViewHttpErrorHwa(bean);
            WeAppHwaUtils.onWebAppHttpErrorHwa(bean);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request overload acts on API 24 and later and the string overload on earlier
            // versions, so only one of them consults OpenSchemeManager per navigation. Returning
            // true stops the WebView from loading the URL itself.
            if (Build.VERSION.SDK_INT >= 24) {
                boolean shouldOverride = OpenSchemeManager.shouldOverrideUrlLoading(request.getUrl().toString(),
                    activity);
                Log.i(TAG, "shouldOverrideUrlLoading-1: shouldOverride = " + shouldOverride);
                return shouldOverride;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (Build.VERSION.SDK_INT < 24) {
                boolean shouldOverride = OpenSchemeManager.shouldOverrideUrlLoading(url, activity);
                Log.i(TAG, "shouldOverrideUrlLoading-2: shouldOverride = " + shouldOverride);
                return shouldOverride;
            }
            return false;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            Log.w(TAG, "onReceivedHttpAuthRequest");
            // Credential prompts are left to the controller.
            mController.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.w(TAG, "onReceivedError-> errorCode = " + errorCode + ", description = " + description);
            // The code is stored as a string so that the switch below and the network prompt can
            // use it directly.
            currentError = String.valueOf(errorCode);
            // 6.0以下版本在此上报
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                WeAppHwaUtils.WeAppHwaBean bean = new WeAppHwaUtils.WeAppHwaBean().setAlias(mWebAppId).setCode(
                    currentError).setUrl(failingUrl).setWebApp(isWebApp);
                WeAppHwaUtils.onWebViewHttpErrorHwa(bean);
                WeAppHwaUtils.onWebAppHttpErrorHwa(bean);
            }
            // For error code "-1" on the URL last passed to the download listener the error page
            // is skipped. A "-1" on any other URL falls through into default and shows the error
            // page like every other code.
            switch (currentError) {
                // 下载链接加载失败时不显示错误页
                case "-1":
                    if (failingUrl.equals(downloadUrl)) {
                        return;
                    }
                default:
                    sendToErrorPage();
                    break;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.w(TAG, "onReceivedSslError-> error = " + error.toString());
            // Whether to proceed or cancel on a certificate error is left to the controller.
            mController.onReceivedSslError(view, handler, error);
        }
    };

    /**
     * 根据errorCode判断网络是否链接
     *
     * @param mWebViewErrorPage  错误页面
     * @param activity    上下文对象
     * @param currentError 错误码
     */
    public static void checkNetPrompt(WebViewErrorPage mWebViewErrorPage, Activity activity, String currentError) {
        // Shows the checking animation, then builds the prompt from the network label, a connected
        // or disconnected text and, when an error is recorded, the return-code label followed by
        // the code and a line break. For example, currentError "-6" while offline gives the label,
        // the disconnected text and then the return-code label followed by "-6".
        mWebViewErrorPage.showAnimation(3);
        StringBuilder stringBuffer = new StringBuilder(Utils.getResourceText(activity,
            R.string.welink_browser_equipmentnet));
        if (Utils.isNetworkConnected(activity)) {
            stringBuffer.append(Utils.getResourceText(activity, R.string.welink_browser_connected));
        } else {
            stringBuffer.append(Utils.getResourceText(activity, R.string.welink_browser_disconnected));
        }
        if (!currentError.equals(NOT_ERROR)) {
            stringBuffer.append(Utils.getResourceText(activity, R.string.welink_browser_returncode) + currentError);
            stringBuffer.append(System.lineSeparator());
        }
        mWebViewErrorPage.setErrorPromptLabel(stringBuffer.toString());
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        //视频播放时调用
        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Full-screen video hides the keyboard, the error page, the title bar and the system
            // UI, then forces sensor landscape; onHideCustomView reverses each step and restores
            // mScreenOrientation.
            super.onShowCustomView(view, callback);
            Log.i(TAG, "onShowCustomView");
            Utils.hideInputMethod(activity);
            mWebViewErrorPage.setVisibility(View.GONE);
            mVideoView.show(view, callback);
            hideTitleBar();//隐藏标题栏
            Utils.systemUiGone(true, activity);
            //设置横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            Log.i(TAG, "onHideCustomView");
            Utils.hideInputMethod(activity);
            mVideoView.hide();
            displayTitleBar();//显示标题栏
            Utils.systemUiGone(false, activity);
            //恢复屏幕方向
            setRequestedOrientation(mScreenOrientation);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            Log.i(TAG, "onReceivedTitle-> mFixTitle = " + mFixTitle + ", title = " + title);
            // 如果自定义则用自定义的title，不跟随网页的title变化
            if (mFixTitle != null) {
                mTitle.setTitle(mFixTitle);
            } else {
                mTitle.setTitle(title);
                mWebappTitleBarView.setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 进度实时更新
            mWebviewProgressBar.setProgress(newProgress);
            // The bar is shown while progress is below 100 and hidden once loading completes.
            if (newProgress == 100) {
                // 进度条加载完成
                mWebviewProgressBar.setVisibility(View.INVISIBLE);
            } else {
                mWebviewProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            Log.i(TAG, "onShowFileChooser");
            // The controller runs the chooser anchored on the root layout, and its return value
            // tells the WebView whether a chooser was started.
            return mController.onShowFileChooser(webView, filePathCallback, fileChooserParams,
                findViewById(R.id.root_layout));
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Without fine location permission, an origin already refused is ignored; otherwise
            // the callback and origin are stored and the system prompt is shown. With the
            // permission held, the origin is allowed at once without being retained.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                .PERMISSION_GRANTED) {
                if (noLocationPermissionOriginList.contains(origin)) {
                    return;
                }
                locationCallback = callback;
                locationRequestOrigin = origin;
                requestPermissions(new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSION_LOCATION_CODE);
            } else {
                callback.invoke(origin, true, false);
                locationCallback = null;
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // A null request or an empty resource list is dropped without grant or deny.
            if (!checkRequestParam(request)) {
                Log.i(TAG, "onPermissionRequest-> request is empty");
                return;
            }
            String[] resources = request.getResources();
            List<String> requestPermissions = new ArrayList<>();
            // Only audio and video resources map to Android permissions; other resource types are
            // neither added nor denied here. A host on a deny list ends the whole request with
            // deny.
            for (String resource : resources) {
                // 录音权限
                if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                    Log.i(TAG, "onPermissionRequest-> permission.RECORD_AUDIO");
                    requestPermissions.add(Manifest.permission.RECORD_AUDIO);
                    dealRequestRecordAudioPermission();
                    if (denyUserAudioPermissionList.contains(getHostUrl())) {
                        request.deny();
                        return;
                    }
                }
                // 相机权限
                else if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                    requestPermissions.add(Manifest.permission.CAMERA);
                    Log.i(TAG, "onPermissionRequest-> permission.CAMERA");
                    dealRequestCameraPermission();
                    if (denyUserCameraPermissionList.contains(getHostUrl())) {
                        request.deny();
                        return;
                    }
                }
            }

            // Example: resources [video, audio] where the host is new for the camera but was
            // already asked for audio: the camera step sets the flag to true, then the audio step
            // sets it to false, so the system check runs without the in-app dialog.
            if (shouldShowUserPermissionDialog) {
                requestUserPermission(request, requestPermissions, requestPermission);
            } else {
                requestSystemPermission(request, requestPermissions);
            }
            // Reset so that the next request chooses its dialog text afresh.
            requestPermission = null;
        }

        // The first camera request from a host shows the dialog and sets camera as the dialog
        // subject if no subject was chosen earlier in this pass; repeat requests skip the dialog.
        private void dealRequestCameraPermission() {
            if (hasRequestUserCameraPermissionList.contains(getHostUrl())) {
                shouldShowUserPermissionDialog = false;
            } else {
                hasRequestUserCameraPermissionList.add(getHostUrl());
                shouldShowUserPermissionDialog = true;
                if (TextUtils.isEmpty(requestPermission)) {
                    requestPermission = Manifest.permission.CAMERA;
                }
            }
        }

        // Same rule as the camera version, using the audio list.
        private void dealRequestRecordAudioPermission() {
            if (hasRequestUserAudioPermissionList.contains(getHostUrl())) {
                shouldShowUserPermissionDialog = false;
            } else {
                hasRequestUserAudioPermissionList.add(getHostUrl());
                shouldShowUserPermissionDialog = true;
                if (TextUtils.isEmpty(requestPermission)) {
                    requestPermission = Manifest.permission.RECORD_AUDIO;
                }
            }
        }

        private String getHostUrl() {
            StringBuilder builder = new StringBuilder();
            try {
                URI uri = new URI(BrowserActivityDelegate.this.getCurrentUrl());
                builder.append(uri.getScheme()).append("://").append(uri.getHost());
            } catch (URISyntaxException e) {
                Log.e(TAG, "[getHostUrl] error : " + e.getMessage());
            }
            return builder.toString();
        }

        private void requestUserPermission(PermissionRequest request, List<String> requestPermissions,
                                           String requestPermission) {
            // The message is a format string filled with the host and a camera or audio
            // description; when requestPermission matches neither, the unformatted text is shown.
            W3Dialog alertDialog = new W3Dialog(activity);
            String content = getString(R.string.welink_browser_permission_request);
            if (Manifest.permission.CAMERA.equals(requestPermission)) {
                content = String.format(content, getHostUrl(),
                    getString(R.string.welink_browser_permission_request_camera_discrpition));
            } else if (Manifest.permission.RECORD_AUDIO.equals(requestPermission)) {
                content = String.format(content, getHostUrl(),
                    getString(R.string.welink_browser_permission_request_audio_discrpition));
            }
            alertDialog.setMessage(content);
            alertDialog.setNegativeButton(getString(R.string.welink_browser_permission_request_cancel),
                (dialog, which) -> {
                    // Cancel denies the page request, then records the host as denied for the
                    // first permission in the list only; for [RECORD_AUDIO, CAMERA] only the audio
                    // deny list grows.
                    request.deny();
                    if (requestPermissions.isEmpty()) {
                        dialog.dismiss();
                        return;
                    }
                    if (requestPermissions.get(0).equals(Manifest.permission.CAMERA)) {
                        denyUserCameraPermissionList.add(getHostUrl());
                    } else if (requestPermissions.get(0).equals(Manifest.permission.RECORD_AUDIO)) {
                        denyUserAudioPermissionList.add(getHostUrl());
                    }
                    dialog.dismiss();
                });
            alertDialog.setPositiveButton(getString(R.string.welink_browser_permission_request_ok),
                (dialog, which) -> {
                    // OK moves on to the system permission check.
                    requestSystemPermission(request, requestPermissions);
                    dialog.dismiss();
                });
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }

        // An empty list neither grants nor denies. When every permission is already held the page
        // gets all its requested resources; otherwise the system prompt is shown and the request
        // is kept for onRequestPermissionsResult.
        private void requestSystemPermission(PermissionRequest request, List<String> requestPermissions) {
            if (requestPermissions.size() > 0) {
                String[] reqPermission = new String[requestPermissions.size()];
                requestPermissions.toArray(reqPermission);
                boolean isCheck = PermissionManager.getInstance().hasPermissions(activity, reqPermission);
                if (!isCheck) {
                    PermissionManager.getInstance().requestPermissions(activity, PERMISSION_REQUEST_CODE,
                        reqPermission);
                    mPermissionRequest = request;
                } else {
                    request.grant(request.getResources());
                }
            }
        }

        private boolean checkRequestParam(PermissionRequest request) {
            if (request == null) {
                return false;
            }
            if (request.getResources() == null) {
                return false;
            }
            // Valid only with at least one resource.
            return request.getResources().length != 0;
        }
    };

    @Override
    public int getContentViewLayoutId() {
        return R.layout.welink_browser_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are set up before the data because initDatas writes to the title bar and loads
        // into the WebView.
        super.onCreate(savedInstanceState);

        Utils.setStatusBarColor(activity);
        // Applies the device-management policy registered under this key to the activity.
        MDM.api().applyPolicy(activity, "welink.browser", false);

        // 初始化视图
        initViews();
        initDatas();
    }


    private boolean isMainThread(){
        // Compares thread ids, so the result is true only when running on the main looper's
        // thread.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    private void initDatas() {
        Intent intent = activity.getIntent();

        // Extras carry the page address, fixed title, orientation and web-app identity; close and
        // more buttons default to shown.
        mOpenUrl = intent.getStringExtra("url");
        mFixTitle = intent.getStringExtra("title");
        mScreenOrientation = intent.getIntExtra("screenOrientation", ORIENTATION_NONE);
        mWebAppId = intent.getStringExtra("webappid");
        isWebApp = intent.getBooleanExtra("iswebapp",
            false);
        mWebAppNameZH = intent.getStringExtra("webappnamezh");
        mWebAppNameEN = intent.getStringExtra("webappnameen");
        boolean showClose = intent.getBooleanExtra("show_close", true);
        boolean showMore = intent.getBooleanExtra("show_more", true);

        // Every extra is reported before use.
        hwaIntentExtras(intent);
        //设置标题数据
        setTitleData(showClose, showMore);
        // Unchecked cast; the field stays null when no headers extra was sent.
        exHeaders = (HashMap<String, String>) intent.getSerializableExtra("headers");

        // For most tenants the URL loads at once. For the matched tenant the header is added on a
        // pool thread and the load is posted back as MSG_LOAD_URL; removing a pending MSG_LOAD_URL
        // first keeps a single load.
        if (!isXinjiangTelecom()) {
            Log.i(TAG, "initDatas: isXinjiangTelecom = false");
            loadUrl(intent);
        } else {
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    addXinjiangTelecomHeaders();
                    if (uiHandler != null) {
                        if (uiHandler.hasMessages(MSG_LOAD_URL)) {
                            uiHandler.removeMessages(MSG_LOAD_URL);
                        }
                        uiHandler.sendEmptyMessage(MSG_LOAD_URL);
                    }
                }
            });
        }
    }

    private static void hwaIntentExtras(Intent mIntent) {
        // Each extra is serialised to JSON with Gson under its own key and the map is reported
        // under a fixed event name; no extras means nothing is reported.
        if (mIntent != null && mIntent.getExtras() != null) {
            Bundle bundleExtra = mIntent.getExtras();
            Set<String> keys = bundleExtra.keySet();
            if (keys == null || keys.isEmpty()) {
                return;
            }
            Gson gson = new Gson();
            Map<String, String> map = new HashMap<>();
            for (String key : keys) {
                map.put(key, gson.toJson(bundleExtra.get(key)));
            }
            PrivilegeStrings.report(SystemEnvironment.getApplicationContext(), "safe_browser_activity_intent_extras",
                map);
        }
    }

    private void addXinjiangTelecomHeaders() {
        // Re-checks the tenant, then adds the authorization token header, creating the header map
        // if the intent had none.
        if (isXinjiangTelecom()) {
            if (exHeaders == null) {
                exHeaders = new HashMap<String, String>();
            }
            exHeaders.put("X-Cloud-Authorization", LoginManager.getInstance().getAuthorizationToken());
        }
    }

    private boolean isXinjiangTelecom() {
        // Reads the tenant JSON and compares tenantId case-insensitively with two fixed ids. Empty
        // info, a parse error or a missing tenantId (optString gives "") all return false.
        String tenantInfo = LoginManager.getInstance().getTenantInfo();
        if (TextUtils.isEmpty(tenantInfo)) {
            return false;
        }
        try {
            JSONObject jsonTenantInfo = new JSONObject(tenantInfo);
            String tenantId = jsonTenantInfo.optString("tenantId");
            return tenantId.equalsIgnoreCase("CICNA500_XINJIANGDIANXIN")
                || tenantId.equalsIgnoreCase("311C2DBBE63E4FBBB70DA66ABB5C15B1");
        } catch (JSONException e) {
            Log.e(TAG, "Parse tenantInfo error. " + e);
        }
        return false;
    }

    private void initViews() {
        // 初始化 WebView
        initWebView();

        mTitle = (TitlebarView) this.findViewById(R.id.browser_title);
        mTitle.setLeftIcon(R.drawable.common_arrow_left_line);
        mTitle.setRightIcon(R.drawable.common_close_line);

        setTitleBarClickEvent();

        // 添加自定义进度条
        mWebviewProgressBar = (ProgressBar) findViewById(R.id.webviewProgressBar);
        mVideoView = (VideoView) findViewById(R.id.video_view);

        setWebViewListener();

        mWebViewErrorPage = (WebViewErrorPage) findViewById(R.id.webviewErrorPage);
        mWebViewErrorPage.setOnWebViewErrorPageClickEvent(new WebViewErrorPage.OnWebViewErrorPageClickEvent() {
            @Override
            public void onRefreshWebPage() {
                Log.i(TAG, "onRefreshWebPage");
                refreshPage();
            }

            @Override
            public void onCheckNetwork() {
                checkNetPrompt(mWebViewErrorPage, activity, currentError);
            }
        });
        mCircleView = (CircleView) findViewById(R.id.circle_view);

        ImageView watermark = (ImageView) findViewById(R.id.watermark);
        // The watermark is shown when a drawable exists; loadUrl may still hide it later for web
        // apps or by config.
        Drawable drawable = WatermarkUtils.getWatermarkDrawable(activity);
        if (drawable != null) {
            watermark.setImageDrawable(drawable);
            watermark.setVisibility(View.VISIBLE);
        } else {
            watermark.setVisibility(View.GONE);
        }

        initWebappTitleView();
    }

    private void initWebappTitleView() {
        mWebappTitleBarView = (WebappTitleBarView) findViewById(R.id.webapp_title);
        mWebappTitleBarView.setExtraClickListener(v -> {
            // Reports the quit event first, then lets the page answer "close" before finishing.
            CommonStat commonStat = new CommonStat();
            commonStat.addEvent("WeLink_web_quit", "轻应用点击退出");
            commonStat.addEventDateItem("appId", mWebAppId);
            APIManager.getHwaAPI().sendHwaData(commonStat);
            moveToBack();
        });
        // The page gets a "back" event. A reply of "false" in any case means the page handled it;
        // null, empty or any other reply goes back, so "FALSE" blocks and "true" navigates.
        mWebappTitleBarView.setGobackClickListener(v -> mWebView.callBackJsEventListener("back", b -> {
            // 没有拦截就执行后退
            if (TextUtils.isEmpty(b) || !"false".equalsIgnoreCase(b)) {
                goBack();
            }
        }));
        mWebappTitleBarView.setMoreClickListener(v -> {
            // Built on first use and reused afterwards.
            if (webappMoreMenuView == null) {
                webappMoreMenuView = buildWebappMoreMenuView();
            }
            webappMoreMenuView.showWebappMoreMenu();
        });

    }

    private BrowserWebAppMenu webappMoreMenuView;

    private BrowserWebAppMenu buildWebappMoreMenuView() {
        return new BrowserWebAppMenu.Builder().setActivity(activity).setWebAppId(mWebAppId).setShowAtWhichView(
            findViewById(R.id.root_layout)).setRefreshListener(isNeedCallJs -> {
            boolean isUrlError = false;
            if ("网页无法打开".equals(mTitle.getTitleText()) || "Webpage not available".equals(mTitle.getTitleText())) {
                mWebappTitleBarView.setTitle(getCurrentUrl());
                isUrlError = true;
            }
            if (APIManager.getH5LoginFreeAPI().isNeedLoginFree(getCurrentUrl())) {
                loadLoginFreeUrl(getCurrentUrl());
            } else {
                mWebView.reload();
            }
            if (isUrlError) {
                mWebView.setVisibility(View.GONE);
            } else {
                mWebViewErrorPage.setVisibility(View.GONE);
            }
        }).setShareListener(isNeedCallJs -> {
            CommonStat commonStat = new CommonStat();
            commonStat.addEvent("WeLink_web_more_share", "轻应用点击更多-点击分享");
            commonStat.addEventDateItem("appId", mWebAppId);
            APIManager.getHwaAPI().sendHwaData(commonStat);
            // The page's answer to the "share" event is passed on to the share call, which is
            // posted to the UI thread.
            mWebView.callBackJsEventListener("share", b -> {
                activity.runOnUiThread(() -> {
                    APIManager.getWebAppAPI().shareWebApp(activity, mWebAppId, mOpenUrl, b);
                });
            });
        }).build();
    }

    private void setWebViewListener() {
        // A long press on an image or image link starts QR parsing with the image address and
        // consumes the event; other targets fall back to default handling.
        mWebView.setOnLongClickListener(v -> {
            WebView webView = (WebView) v;
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            if (hitTestResult != null) {
                int hitType = hitTestResult.getType();
                Log.i(TAG, "setWebViewListener: type = " + hitType);
                if (hitType == WebView.HitTestResult.IMAGE_TYPE
                    || hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    QRCodeManager.startParseQRCodeTask(activity, hitTestResult.getExtra(), hitTestResult.getType());
                    return true;
                }
            }
            return false;
        });

        // 滚动后延时获取页面图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each scroll cancels the pending GET_IMAGES and reposts it, so image collection runs
            // once, 500 ms after scrolling stops.
            mWebView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (uiHandler != null) {
                    if (uiHandler.hasMessages(GET_IMAGES)) {
                        uiHandler.removeMessages(GET_IMAGES);
                    }
                    uiHandler.sendEmptyMessageDelayed(GET_IMAGES, 500);
                }
            });
        }
    }

    private void setTitleBarClickEvent() {
        // 标题栏监听
        mTitle.setOnTitleBarClickEvent(new TitlebarView.OnTitleBarClickEvent() {
            @Override
            public void onLeftClick(View view) {
                // 后退
                mWebView.callBackJsEventListener("back", b -> {
                    // 没有拦截就执行后退
                    if (TextUtils.isEmpty(b) || !"false".equalsIgnoreCase(b)) {
                        // Navigation follows the WebView history, then script history, then
                        // closing.
                        goBackWithWebBackForwardList();
                    }
                });
            }

            @Override
            public void onRightClick(View view) {
                // 关闭界面
                finish();
            }

            @Override
            public void onMoreClick(View view) {
                // A registered callback replaces the built-in menu entirely.
                if (ititleMenuCallback != null) {
                    ititleMenuCallback.onClick(activity, WebPageInfo.getInstance());
                } else {
                    JsUtils.loadJs(mWebView);// 加载js
                    // JSONObject.quote escapes the URL into a valid JavaScript string literal, so
                    // quotes in it cannot break the call.
                    String url = "javascript:App.getShareInfo(" + JSONObject.quote(getCurrentUrl()) + ");";
                    mWebView.evaluateJavascript(url, null);
                    if (browserMoreMenu == null) {
                        browserMoreMenu = buildMoreMenu();
                    }
                    // The share info request is sent before the menu opens so that the page can
                    // fill WebPageInfo.
                    browserMoreMenu.createMenu();
                }
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    private void initWebChromeClient() {
        // Both clients are fields, so the same instances carry the delegate's state across every
        // page.
        mWebView.setWebChromeClient(webChromeClient);
    }

    private void initWebViewClient() {
        mWebView.setWebViewClient(webViewClient);
    }

    /**
     * Binds the WebView to the delegate, then installs the clients, the download listener and the
     * bridges.
     */
    private void initWebView() {
        mWebView = (SafeWebView) findViewById(R.id.webview);
        mWebView.setDelegate(webViewDelegate);

        initWebViewClient();
        initWebChromeClient();
        initDownloadListener();
        initJSBridgeSetting();
    }

    /**
     * Receives UI requests from the page's JS bridge and applies them to the web-app title bar,
     * the orientation, screenshot blocking, back and close.
     */
    public class JSBridgeCallUINativeImpl implements ICallUINative {
        JSBridgeCallUINativeImpl() {
        }

        @Override
        public void setNavColor(int bgColor, int fgColor) {
            mWebappTitleBarView.setNavColor(bgColor, fgColor);
        }

        @Override
        public void setNavTitle(String title) {
            Log.i(TAG, "JSBridgeCallUINativeImpl: setNavTitle-> title = " + title);
            mWebappTitleBarView.setTitle(title);
        }

        @Override
        public void showNavBar(boolean visible) {
            if (visible) {
                mWebappTitleBarView.setVisibility(View.VISIBLE);
            } else {
                mWebappTitleBarView.setVisibility(View.GONE);
            }
        }

        @Override
        public void setScreenOrientation(int orientation) {
            // pad不处理
            if (Utils.isPad(activity)) {
                return;
            }
            // 0 means landscape and 1 means portrait; any other value is ignored. Landscape also
            // hides the title bar and sets the navigation-bar flag that onResume reapplies.
            if (orientation == 0) {
                // 横屏
                isHideBottomNavigateBar = true;
                changeOrientationToLandscape();
                hideTitleBar();
            } else if (orientation == 1) {
                // 竖屏
                displayTitleBar();
                changeOrientationToPortrait();
                isHideBottomNavigateBar = false;
            }
        }

        @Override
        public void setMenuStatus(Map<String, Integer> status) {

        }

        @Override
        public void setWatermark() {

        }

        @Override
        public void removeWatermark() {

        }

        @Override
        public boolean isValidFilePath(String imagePath) {
            return BrowserActivityDelegate.this.isValidFilePath(imagePath);
        }

        @Override
        public void addPathToWhiteList(String imagePath) {
            BrowserActivityDelegate.this.addPathToWhiteList(imagePath);
        }

        @Override
        public View getMenuButtonView() {
            // The regular title bar is returned as the anchor view for menus.
            return mTitle;
        }

        @Override
        public void onBack() {
            Log.i(TAG, "JSBridgeCallUINativeImpl: onBack");
            BrowserActivityDelegate.this.goBack();
        }

        @Override
        public void onClose() {
            Log.i(TAG, "JSBridgeCallUINativeImpl: onClose");
            moveToBack();
        }

        @Override
        public void preventScreenshots(boolean forbiddenScreenshots) {
            BrowserActivityDelegate.this.preventScreenshots(forbiddenScreenshots);
        }
    }

    private void initJSBridgeSetting() {
        //设置硬件交互接口处理
        browserJsBridge.setUiEventListener(new JSBridgeCallUINativeImpl());

        // 关闭当前页面回调
        hWorksJsBridge.setOnCloseListener(() -> {
            // Finishes at once, without the "close" event that moveToBack sends.
            activity.finish();
        });

        // 全屏回调
        hWorksJsBridge.setFullScreenChangedListener(isFullScreen -> {
            // Bridge callbacks are moved to the UI thread before the views are changed.
            activity.runOnUiThread(() -> {
                if (isFullScreen) {
                    // 全屏
                    fullScreen();
                } else {
                    // 退出全屏
                    normalScreen();
                }
            });
        });

        // 显示分享菜单回调
        hWorksJsBridge.setShareMenuListener((menuSwith, webPageInfo) -> {
            // The menu is not built or shown once the activity is finishing or destroyed.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (browserMoreMenu == null) {
                browserMoreMenu = buildMoreMenu();
            }
            browserMoreMenu.createShareMenu(menuSwith, webPageInfo);
        });
    }

    private void initDownloadListener() {
        //设置下载监听
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype,
                                      contentLength) -> {
            Log.i(TAG, "Download: onDownloadStart");
            // The URL is remembered so that a "-1" load error on it does not bring up the error
            // page.
            downloadUrl = url;
            // The open-file dialog appears only when the helper allows it, and the showing flag is
            // set before the controller shows it.
            if (XiaomiCompatible.isCanShowDialog()) {
                XiaomiCompatible.setIsDialogShowing(true);
                mController.showOpenFileClickDialog(activity, url, userAgent, contentDisposition, mimetype,
                    contentLength);
            }
        });
    }

    private BrowserMoreMenu buildMoreMenu() {
        return new BrowserMoreMenu.Builder().setActivity(activity).setShowAtWhichView(findViewById(R.id.root_layout))
                .setRefreshListener((context, webPageInfo) -> {
                    // The title shows the URL instead of the error text. Below API 23 the WebView
                    // is made visible before reloading, and the error view is hidden afterwards in
                    // every case.
                    if ("网页无法打开".equals(mTitle.getTitleText()) || "Webpage not available".equals(mTitle.getTitleText())) {
                        mTitle.setTitle(getCurrentUrl());
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                    if (APIManager.getH5LoginFreeAPI().isNeedLoginFree(getCurrentUrl())) {
                        loadLoginFreeUrl(getCurrentUrl());
                    } else {
                        mWebView.reload();
                    }

                    mWebViewErrorPage.setVisibility(View.GONE);
                }).build();
    }

    private void loadJsFunction() {
        // Injects the helper script, asks the page for share info and size, then schedules image
        // collection 500 ms later.
        JsUtils.loadJs(mWebView);// 加载js
        String url = "javascript:App.getShareInfo(" + JSONObject.quote(getCurrentUrl()) + ");";
        mWebView.evaluateJavascript(url, null);
        mWebView.evaluateJavascript("javascript:App.maxSize();", null);
        if (uiHandler != null) {
            uiHandler.sendEmptyMessageDelayed(GET_IMAGES, 500);
        }
    }

    private void sendToErrorPage() {
        if (uiHandler != null) {
            // After a user refresh the error page waits 800 ms; other errors show it at once. The
            // flag is consumed by the first error after the refresh.
            if (isClickedRefresh) {
                isClickedRefresh = false;
                uiHandler.sendEmptyMessageDelayed(SHOW_ERROR_PAGE, 800);
            } else {
                uiHandler.sendEmptyMessage(SHOW_ERROR_PAGE);
            }
        }
    }

    private void showErrorPage() {
        // Returns early when the error view is already visible, so repeated errors do not restart
        // its animation.
        if (mWebViewErrorPage.getVisibility() == View.VISIBLE) {
            return;
        }
        mWebViewErrorPage.setVisibility(View.VISIBLE);
        mWebViewErrorPage.showAnimation(2);
        mWebView.setVisibility(View.GONE);
        if (mCircleView.getVisible() == View.VISIBLE) {
            mCircleView.setVisibility(View.GONE);
            mCircleView.clearCircleAnimation();
        }
    }

    private void showWebview() {
        String title = WebPageInfo.getInstance().getTitle();
        // Does nothing while the page title is the error text, so the error view stays up.
        if (!TextUtils.isEmpty(title) && (title.equals("网页无法打开") || title.equals("Webpage not available"))) {
            return;
        }
        if (mWebView.getVisibility() != View.VISIBLE) {
            mWebView.setVisibility(View.VISIBLE);
        }
        mCircleView.setVisibility(View.GONE);
        mCircleView.clearCircleAnimation();
        mWebViewErrorPage.setVisibility(View.GONE);
        mWebviewProgressBar.setVisibility(View.GONE);
    }

    private void displayTitleBar() {
        // Only the title bar in use for this page type is shown.
        if (isWebApp) {
            mWebappTitleBarView.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
        }
    }

    private void hideTitleBar() {
        // Only the bar in use slides away before it is hidden.
        if (isWebApp) {
            mWebappTitleBarView.startAnimation(Utils.translateAnimations(0.0f, 0.0f, 0.0f, -0.5f, 180));
            mWebappTitleBarView.setVisibility(View.GONE);
        } else {
            mTitle.startAnimation(Utils.translateAnimations(0.0f, 0.0f, 0.0f, -0.5f, 180));
            mTitle.setVisibility(View.GONE);
        }
    }

    private String getCurrentUrl() {
        // The current URL comes from the WebView delegate.
        return webViewDelegate.getCurrentUrl();
    }

    /**
     * 根据标题栏情况设置数据
     */
    private void setTitleData(boolean showClose, boolean showMore) {
        // 设置当前屏幕方向
        if (ORIENTATION_NONE == mScreenOrientation) {
            // Records the current requested orientation so that leaving full-screen video can
            // restore it.
            mScreenOrientation = getRequestedOrientation();
        } else {
            setRequestedOrientation(mScreenOrientation);
        }

        Log.d(TAG, "setTitleData open url: " + mOpenUrl);
        // WebPageInfo starts with the URL as both title and address until the page supplies its
        // own.
        WebPageInfo.getInstance().setTitle(mOpenUrl);
        WebPageInfo.getInstance().setUrl(mOpenUrl);

        if (!showMore) {
            mTitle.setMoreInvisible();
        }
        if (!showClose) {
            mTitle.setRightInvisible();
        }

        // With a fixed title, the more button appears only when a menu callback is registered, and
        // it is labelled as help.
        if (mFixTitle != null) {
            mTitle.setTitle(mFixTitle);
            // 如果ititleMenuCallback 不为空，展示按钮，并且使用自定义的名字
            if (ititleMenuCallback == null) {
                mTitle.setMoreInvisible();
            } else {
                mTitle.setMoreLabel(getResources().getString(R.string.welink_browser_help));
                mTitle.setMoreVisible();
            }

        } else {
            // Without a fixed title the bar shows the URL until onReceivedTitle replaces it.
            mTitle.setTitle(mOpenUrl);
            mTitle.setMoreIcon(R.drawable.common_more_fill);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void changeOrientationToPortrait() {
        // Rotates only when currently landscape; a tablet is released to unspecified instead of
        // locked to portrait. The full-screen flag is cleared either way.
        int orientation = this.getResources().getConfiguration().orientation;
        Log.i(TAG, "changeOrientationToPortrait: orientation = " + orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (Utils.isPad(activity)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void changeOrientationToLandscape() {
        // Rotates only from portrait, but the full-screen window flag is always set.
        int orientation = this.getResources().getConfiguration().orientation;
        Log.i(TAG, "changeOrientationToLandscape: orientation = " + orientation);
        // 切换成横屏
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void loadLoginFreeUrl(String originUrl) {
        // A URL without a host is not loaded.
        String host = Uri.parse(originUrl).getHost();
        if (TextUtils.isEmpty(host)) {
            Log.e(TAG, "loadLoginFreeUrl error ,Uri parse host error : " + originUrl);
            return;
        }
        // The auth code arrives asynchronously. Every "$(code)" in the URL is replaced with it,
        // and the load is posted to the main thread when the callback runs elsewhere. An empty
        // code loads nothing.
        APIManager.getH5LoginFreeAPI().getAuthCode(host, code -> {
            if (TextUtils.isEmpty(code)) {
                Log.e(TAG, "code is empty");
            } else {
                String url = originUrl.replace("$(code)", code);
                if(isMainThread()){
                    mWebView.loadUrl(url, exHeaders);
                }else{
                    new Handler(Looper.getMainLooper()).post(()->{
                        mWebView.loadUrl(url,exHeaders);
                    });
                }
            }
        });
    }


    private void loadUrl(Intent intent) {
        // With no "url" extra the address may come from the intent's data instead.
        if (TextUtils.isEmpty(mOpenUrl)) {
            Log.w(TAG, "loadUrl: mOpenUrl is empty");
            loadUrlFromOtherApp(intent);
        } else {
            // URLs on the cloud host get an extra header, creating the header map if needed.
            if (mOpenUrl.contains(WelinkCoreApi.getInstance().getCloudHost())) {
                if (exHeaders == null) {
                    exHeaders = new HashMap<String, String>();
                }
                exHeaders.put("X-Cloud-Type", "1");
            }

            Log.i(TAG, "loadUrl: isWebApp = " + isWebApp);
            if (isWebApp) {
                // Web apps register their alias, and onlineh5 addresses are converted to a
                // loadable URL before the login-free check.
                webViewDelegate.setAlias(mWebAppId);
                if (mOpenUrl.startsWith("onlineh5")) {
                    mOpenUrl = H5RouteManager.getInstance().convertOnlineUrl(mOpenUrl);
                }
            }
            // 判断是否需要免登录
            boolean isNeedLoginFree = APIManager.getH5LoginFreeAPI().isNeedLoginFree(mOpenUrl);
            Log.i(TAG, "loadUrl: isNeedLoginFree = " + isNeedLoginFree);
            if (isNeedLoginFree) {
                loadLoginFreeUrl(mOpenUrl);
            } else {
                mWebView.loadUrl(mOpenUrl, exHeaders);
            }
        }

        // The controller is created after the load is started, and its result listeners join the
        // fan-out lists. loadUrl is called only from initDatas, so one pair is added per activity.
        mController = new WebappController(activity);
        iActivityResultList.add(mController.getActivityResult());
        iPermissionResultList.add(mController.getPermissionResult());

        if (isWebApp) {
            // Web apps swap to their own title bar and never show the watermark.
            mTitle.setVisibility(View.GONE);
            mWebappTitleBarView.setVisibility(View.VISIBLE);
            findViewById(R.id.watermark).setVisibility(View.GONE);
        }

        // 轻应用打开时无水印
        if (!isWebApp) {
            String browserWatermarkEnable = WelinkConfigApi.getInstance().getConfig("browser_watermark.enabled");
            // 隐藏水印
            if (!WATER_MARK_ENABLE.equals(browserWatermarkEnable)) {
                findViewById(R.id.watermark).setVisibility(View.GONE);
            }
        }

        // Start time for the usage duration reported in onDestroy.
        mEntryWebAppTime = System.currentTimeMillis();
        if (isWebApp) {
            // Web apps also route their h5 id and count the open.
            H5RouteManager.getInstance().openUri(URI.create("h5://" + mWebAppId), null);

            // 统计轻应用的打开次数
            StatParamBuilder param = new StatParamBuilder().put("appid", mWebAppId).put("type", "轻应用");
            StatEventReporter.report(StatEventClick.WELINK_APP_OPEN, param.build());
        }
    }

    private void loadUrlFromOtherApp(Intent intent) {
        if (null == intent) {
            Log.w(TAG, "loadUrlFromOtherApp: intent == null");
            return;
        }
        // Only intents with data carrying a realnameUrl query parameter load anything.
        Uri uri = intent.getData();
        if (uri == null) {
            Log.w(TAG, "loadUrlFromOtherApp: uri == null");
            return;
        }
        // 取到网页地址
        String realNameUrl = uri.getQueryParameter("realnameUrl");
        if (!TextUtils.isEmpty(realNameUrl)) {
            Log.w(TAG, "loadUrlFromOtherApp: realNameUrl is not empty");
            try {
                // The decoded address replaces mOpenUrl and loads without exHeaders.
                mOpenUrl = URLDecoder.decode(realNameUrl, "utf-8");
                mWebView.loadUrl(mOpenUrl);
            } catch (UnsupportedEncodingException e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    private void refreshPage() {
        // Marks the refresh so that a failing reload shows the error page after a delay.
        isClickedRefresh = true;
        mWebView.reload();
        // 特殊处理的情况
        if ("网页无法打开".equals(mTitle.getTitleText()) || "Webpage not available".equals(mTitle.getTitleText())) {
            mWebView.setVisibility(View.GONE);
            mCircleView.setVisibility(View.VISIBLE);
            mCircleView.circleAnimation();
        } else {
            mWebView.setVisibility(View.VISIBLE);
        }
        mWebViewErrorPage.setVisibility(View.GONE);
        // Restores the default prompt that checkNetPrompt may have replaced.
        mWebViewErrorPage.setErrorPromptLabel(Utils.getResourceText(activity, R.string.welink_browser_errorprompt));
    }

    private void goBack() {
        // Used by the bridge and the web-app bar; with no history it asks the page to close.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            moveToBack();
        }
    }

    /**
     * Tries WebView history first, then script history, then stops loading and closes.
     */
    private void goBackWithWebBackForwardList() {
        boolean canGoBack = mWebView.canGoBack();
        Log.i(TAG, "goBackWithWebBackForwardList-> canGoBack = " + canGoBack);
        if (canGoBack) {
            mWebView.goBack();
        } else if (isWebViewCanGoBack()) {
            // 通过js让网页自身执行后退
            mWebView.loadUrl("javascript:window.history.back()");
        } else {
            // 停止加载后关闭
            mWebView.stopLoading();
            finish();
        }
    }

    private boolean isWebViewCanGoBack() {
        WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
        int currentIndex = webBackForwardList.getCurrentIndex();
        Log.i(TAG, "isWebViewCanGoBack-> currentIndex = " + currentIndex);
        // At index 0 there is no earlier entry.
        if (currentIndex < 1) {
            return false;
        }
        String backUrl = webBackForwardList.getItemAtIndex(currentIndex - 1).getUrl();
        // 上一页为重定向地址时不后退
        if (backUrl == null) {
            return false;
        } else if (backUrl.contains("&redirect=") || backUrl.contains("?redirect=")) {
            Log.i(TAG, "isWebViewCanGoBack-> contains redirect");
            return false;
        }
        return true;
    }

    protected void moveToBack() {
        // Finishes whatever the page answers to "close".
        mWebView.callBackJsEventListener("close", b -> finish());
    }

    @Override
    public void onDestroy() {
        // 关闭cookie监听
        BrowserCookieManager.getInstance().unRegisterCookieDetect(activity);
        if (isWebApp) {
            // 轻应用退出时要上报使用时长，精确到秒
            long currentTime = System.currentTimeMillis();
            // Whole seconds by integer division, so 90500 ms is reported as 90.
            long totalTime = (currentTime - mEntryWebAppTime) / 1000;
            CommonStat stat = new CommonStat();
            stat.addEvent("WeLink_H5Bundle_duration_web", "H5轻应用使用时长");
            stat.addEventDateItem("appId", mWebAppId);
            stat.addEventDateItem("duration", totalTime + "");
            stat.addEventDateItem("entryTime", mEntryWebAppTime + "");
            stat.addEventDateItem("nameZH", mWebAppNameZH);
            stat.addEventDateItem("nameEN", mWebAppNameEN);
            APIManager.getHwaAPI().sendHwaData(stat);
        }
        // 释放handler
        if (uiHandler != null) {
            // Pending messages are dropped and the handler set to null, so delayed image, error or
            // load messages cannot touch destroyed views.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        mWebView.destroy();
        browserJsBridge.dispatchBridgeDestroy();
        if (mVideoView != null) {
            mVideoView.removeAllViews();
        }
        // Clears the static callback so that it does not outlive this screen.
        ititleMenuCallback = null;
        mController = null;
        deleteCache();
        super.onDestroy();
    }

    private void deleteCache() {
        Log.i(TAG, "deleteCache");
        // Both temporary picture and video folders in external cache are deleted on a pool thread.
        ThreadPool.getInstance().execute(() -> {
            File tempPicFile = new File(activity.getExternalCacheDir(), "myWeaccessTempPictures");
            File tempVideoFile = new File(activity.getExternalCacheDir(), "myWeAccessTempVideos");
            FileUtil.deleteDir(tempPicFile);
            FileUtil.deleteDir(tempVideoFile);
        });
    }

    private void fullScreen() {
        // Same as hideTitleBar, plus hidden system UI and immersive navigation.
        if (isWebApp) {
            mWebappTitleBarView.startAnimation(Utils.translateAnimations(0.0f, 0.0f, 0.0f, -0.5f, 180));
            mWebappTitleBarView.setVisibility(View.GONE);
        } else {
            mTitle.startAnimation(Utils.translateAnimations(0.0f, 0.0f, 0.0f, -0.5f, 180));
            mTitle.setVisibility(View.GONE);
        }
        Utils.systemUiGone(true, activity);
        hideBottomUIMenu();
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        View decorView = getWindow().getDecorView();
        // Hides the navigation and status bars; sticky immersive lets a swipe show them briefly.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    private void normalScreen() {
        // Shows the bar in use and restores the system UI, without changing orientation.
        if (isWebApp) {
            mWebappTitleBarView.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
        }
        Utils.systemUiGone(false, activity);
    }

    //防止截屏
    private void preventScreenshots(boolean forbiddenScreenshots) {
        Log.i(TAG, "preventScreenshots: forbiddenScreenshots = " + forbiddenScreenshots);
        if (forbiddenScreenshots) {
            // FLAG_SECURE blocks screenshots and screen recording of the window.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cookie detection runs between onStart and onStop for the opened URL.
        BrowserCookieManager.getInstance().registerCookieDetect(activity, mOpenUrl);
    }

    @Override
    public void onResume() {
        int size = APIManager.getFontAPI().getFontSize(8);
        // A zero font size leaves the WebView's text zoom unchanged.
        if (size != 0) {
            mWebView.getSettings().setTextZoom(size);
        }
        mWebView.onResume();
        // Immersive flags are reapplied because the system can clear them while the activity is
        // paused.
        if (isHideBottomNavigateBar) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        browserJsBridge.dispatchBridgeResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the WebView before the superclass pause.
        mWebView.onPause();
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Bridge listeners are stopped before cookie detection is removed.
        browserJsBridge.dispatchBridgeStop();
        BrowserCookieManager.getInstance().unRegisterCookieDetect(activity);
    }

    // 重写返回键事件，实现网页后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // 正在全屏播放视频时先退出视频
            if (mVideoView.isShowing()) {
                mVideoView.hide();
                Utils.systemUiGone(false, activity);
                return true;

            }

            mWebView.callBackJsEventListener("back", b -> {
                // 没有拦截就执行后退
                if (TextUtils.isEmpty(b) || !"false".equalsIgnoreCase(b)) {
                    goBackWithWebBackForwardList();
                } else {
                    Log.w(TAG, "onKeyDown: result = false");
                }
            });

            // Back is always consumed; the page's reply decides asynchronously whether to navigate
            // or close.
            return true; // 已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity loads only from the new intent's data; the "url" extra is not re-read.
        loadUrlFromOtherApp(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Controller listeners run before the bridge and the superclass.
        for (WebappController.IActivityResult iActivityResult : iActivityResultList) {
            iActivityResult.onActivityResult(requestCode, resultCode, data);
        }
        browserJsBridge.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        for (WebappController.IPermissionResult iPermissionResult : iPermissionResultList) {
            iPermissionResult.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        browserJsBridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The pending media request is granted only when every asked permission is now held;
        // otherwise it is denied. It is then cleared.
        if (PERMISSION_REQUEST_CODE == requestCode && mPermissionRequest != null) {
            if (PermissionManager.getInstance().hasPermissions(activity, permissions)) {
                mPermissionRequest.grant(mPermissionRequest.getResources());
            } else {
                mPermissionRequest.deny();
            }
            mPermissionRequest = null;
        }
        if (PERMISSION_LOCATION_CODE == requestCode) {
            // The stored location callback is answered once and cleared; a refused origin is added
            // to the list so it is not prompted again.
            for (int i = 0; i < permissions.length; i++) {
                if (android.Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])
                    && locationCallback != null) {
                    boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    if (!granted) {
                        noLocationPermissionOriginList.add(locationRequestOrigin);
                    }
                    locationCallback.invoke(locationRequestOrigin, granted, false);
                    locationCallback = null;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 设置titlebar更多菜单的回调，方便对接SDK的方式使用 业务方只调用这个方法即可。
     *
     * @param titleMenuCallback 更多菜单点击回调
     */
    public static void setTitleMenuCallback(ITitleMenuCallback titleMenuCallback) {
        ititleMenuCallback = titleMenuCallback;
    }
}
