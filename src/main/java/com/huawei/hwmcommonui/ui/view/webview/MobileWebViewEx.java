/*
 * Wraps a MobileWebView in a FrameLayout with a mask, an error view with a reload button and an
 * optional loading dialog, and tracks the outcome of one page load at a time. loadUrl resets the
 * per-load flags, schedules a timeout and decides whether JavaScript is enabled by checking the
 * URL against the login server address and a static whitelist. It then marks the view as loading
 * and starts the WebView. Progress reaching 100 reports success; a main-frame or SSL error, or the
 * timer firing first, reports failure. The shared flags decide which outcome is still reported,
 * and setLoadingStatus applies each one to the views, the dialog and the timer.
 */
package com.huawei.hwmcommonui.ui.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.common.ui.dialog.loading.LoadingDialog;
import com.huawei.common.ui.dialog.loading.LoadingDialogBuilder;
import com.huawei.hwmbiz.GenerateProxyResult;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmbiz.util.DomainUtil;
import com.huawei.hwmbiz.util.ProxyExtensions;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.TimerUtil;
import com.huawei.hwmfoundation.utils.URLUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.ralrerel.hccommonui.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import hwmhttp.common.utils.IpAdressCheckUtil;

/**
 * Almost every method and callback first passes its call to RedirectProxy. When that result
 * reports isSupport, the method returns straight away, or returns the patch's result. The rest of
 * each body runs only otherwise.
 */
public class MobileWebViewEx extends FrameLayout {
    static final String TAG = "MobileWebViewEx";

    /**
     * Mask color used in LIGHT style when maskBackgroundResMap has no LIGHT entry;
     * darkMaskColorRes plays the same part for DARK.
     */
    private static int lightMaskColorRes;

    private static int darkMaskColorRes;

    private ImageView errorIcon;

    private TextView errorTip;

    private Button reloadButton;

    private MobileWebView webView;

    private View errorView;

    private View maskView;

    /**
     * Milliseconds the timer waits before a load that has neither finished nor failed is reported
     * as failed; 30000 by default, read when each load's timer is scheduled.
     */
    private long timeout;

    /**
     * When true, setLoadingStatus shows the loading dialog while loading and dismisses it on any
     * other status.
     */
    private boolean showLoading;

    /**
     * When true, setLoadingStatus switches the mask, the WebView and the error view to match the
     * status; when false those views are left as they are.
     */
    private boolean overrideErrorLayout;

    /**
     * Per-style mask color resources set through setMaskBackgroundRes; an entry wins over the
     * static default for that style.
     */
    private Map<WebViewStyle, Integer> maskBackgroundResMap;

    /**
     * URL of the current load after any proxy rewriting; null from resetParams until the end of
     * loadUrl, and the URL the reload button loads again.
     */
    String currentUrl;

    /**
     * Timer of the current load; null when no timeout is pending.
     */
    private TimerUtil timeoutTimer;

    /**
     * True once progress has reached 100; the timeout task then does nothing.
     */
    private boolean loadingFinished;

    /**
     * Set when a failure is handled; later progress updates and the timeout task are then ignored
     * for this load.
     */
    private boolean errorReceived;

    /**
     * Set when the WebView asks whether to override a navigation; from then on
     * onReceivedErrorInner drops errors for this load.
     */
    private boolean urlOverridden;

    /**
     * Set when the timeout task reports failure; later SSL errors, WebView errors and progress
     * updates are then ignored for this load.
     */
    private boolean loadingTimeout;

    /**
     * Single listener told of start, progress, errors and finish; null means nobody is told.
     */
    private LoadingStatusListener loadingStatusListener;

    /**
     * Style applied by refreshStyle, which runs in initView and at every loadUrl, so setStyle
     * takes effect on the next load.
     */
    private WebViewStyle style;

    /**
     * Weight for the top spacer; -1 by default, and any negative value leaves the spacer's layout
     * params untouched. bottomMarginWeight works the same way for the bottom spacer.
     */
    private int topMarginWeight;

    private int bottomMarginWeight;

    /**
     * Static and shared by every instance. preCheck removes empty entries and rewrites the rest in
     * place through DomainUtil.checkDomain, so every view sees those changes.
     */
    public static List<String> whiteList;

    /**
     * Created lazily by showLoading and dropped by hideLoading, so each loading phase gets a new
     * dialog.
     */
    private LoadingDialog loadingDialog;
    
    /**
     * WebView error codes that do not count as a failure; it holds only ERROR_UNKNOWN and is
     * consulted only on Android M and above.
     */
    private static List<Integer> ignoredErrorCodes;

    static {
        // A hotfix patch may take over the static initialization.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            initStaticFields();
        }
    }

    /**
     * Delegates to the three-argument constructor, which sets defaults and builds the views; the
     * redirect call after it has its result ignored.
     */
    public MobileWebViewEx(@NonNull Context context) {
        this(context, null);
        RedirectProxy.redirect("MobileWebViewEx(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect);
    }

    /**
     * Delegates with a default style attribute of 0; the three-argument constructor does all the
     * setup.
     */
    public MobileWebViewEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        RedirectProxy.redirect("MobileWebViewEx(android.content.Context,android.util.AttributeSet)",
                new Object[]{context, attrs}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect);
    }

    /**
     * Sets the defaults: a 30 s timeout, loading dialog and error layout on, LIGHT style, and both
     * margin weights at -1 so the layout's own margins stay. initView must come last because it
     * calls refreshStyle, which reads these fields and the map.
     */
    public MobileWebViewEx(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (RedirectProxy.redirect("MobileWebViewEx(android.content.Context,android.util.AttributeSet,int)",
                new Object[]{context, attrs, defStyleAttr}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        timeout = 30000L;
        showLoading = true;
        overrideErrorLayout = true;
        style = WebViewStyle.LIGHT;
        topMarginWeight = -1;
        bottomMarginWeight = -1;
        maskBackgroundResMap = new HashMap<>();
        initView();
    }

    /**
     * Runs once when the class loads unless the patch takes over. The whitelist is read from the
     * property file at that moment and holds the values present then.
     */
    private static void initStaticFields() {
        lightMaskColorRes = R.color.hwmconf_color_white;
        darkMaskColorRes = R.color.hwmconf_color_black;
        whiteList = new MobileWebViewEx$1();
        // Arrays.asList gives a fixed-size list; contains is its only use here.
        ignoredErrorCodes = Arrays.asList(WebViewClient.ERROR_UNKNOWN);
    }

    /**
     * Sets JavaScript on or off for the URL about to load, and the setting stays on the WebView
     * until the next call. An IP-based address while CA checks are ignored enables it, and so does
     * an empty whitelist, for any URL. Otherwise it is enabled only if the URL is valid against
     * the server address or a whitelist entry; if not, it is disabled and the URL is recorded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void preCheck(String url) {
        if (RedirectProxy.redirect("preCheck(java.lang.String)", new Object[]{url}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        if (webView == null || webView.getSettings() == null) {
            HCLog.error(TAG, " preCheck wbContent is null ");
            return;
        }

        // isIpAddress is also true when the configured server address alone is an IP literal,
        // whatever host the URL has.
        if (isIpAddress(url) && WebViewUtils.shouldIgnoreCaCertificate()) {
            HCLog.info(TAG, " preCheck server address is ip ");
            webView.getSettings().setJavaScriptEnabled(true);
            return;
        }

        // Empty entries go first, so a whitelist whose five values are all blank counts as empty
        // and JavaScript is enabled for every URL.
        removeEmptyWhiteList();
        if (whiteList.isEmpty()) {
            HCLog.info(TAG, " preCheck setJavaScriptEnabled for third party ");
            webView.getSettings().setJavaScriptEnabled(true);
            return;
        } else {
            // Rewrites each entry of the shared list at every call that reaches here, before the
            // URL is matched against it.
            refreshWhiteList();
        }

        if (URLUtils.isValidUrl(url, getServerAddress()) || URLUtils.isValidUrl(url, whiteList)) {
            webView.getSettings().setJavaScriptEnabled(true);
        } else {
            HCLog.warn(TAG, " preCheck invalid url ");
            webView.getSettings().setJavaScriptEnabled(false);
            // Rejected URLs are also passed to the UT handle's invalid-URL record.
            Foundation.getUTHandle().addUTInvalidUrl(url);
        }
    }

    /**
     * Builds a one-line log description of a request's URL, frame, gesture and method; a null
     * request gives " [ ] ".
     */
    private String printWebResourceRequest(WebResourceRequest request) {
        RedirectProxy.Result result = RedirectProxy.redirect("printWebResourceRequest(android.webkit.WebResourceRequest)",
                new Object[]{request}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (request == null) {
            return " [ ] ";
        }
        return " [ url : " + request.getUrl() + " isForMainFrame : " + request.isForMainFrame() + " hasGesture : " + request.hasGesture() + " method : " + request.getMethod();
    }

    /**
     * Builds a log description of a response's status code and reason phrase; a null response
     * gives " [ ] ".
     */
    private String printWebResourceResponse(WebResourceResponse response) {
        RedirectProxy.Result result = RedirectProxy.redirect("printWebResourceResponse(android.webkit.WebResourceResponse)",
                new Object[]{response}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (response == null) {
            return " [ ] ";
        }
        return " [ statusCode : " + response.getStatusCode() + " reasonPhrase : " + response.getReasonPhrase();
    }

    /**
     * Applies the style to the error icon and mask color, and the margin weights to the spacers.
     * It returns early when reloadButton is null, which happens when initView did not run its
     * body, so the other views are not touched then.
     */
    private void refreshStyle() {
        if (RedirectProxy.redirect("refreshStyle()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        if (reloadButton == null) {
            return;
        }
        if (this.style == WebViewStyle.LIGHT) {
            errorIcon.setImageResource(R.drawable.hwmconf_net_error);

            // A color set through setMaskBackgroundRes for this style wins; with none, the static
            // default for the style is used.
            Integer bgRes = maskBackgroundResMap.get(WebViewStyle.LIGHT);
            maskView.setBackgroundColor(Utils.getApp().getResources().getColor(bgRes == null ? lightMaskColorRes : bgRes));
        } else {
            errorIcon.setImageResource(R.drawable.hwmconf_net_error_dark);

            Integer bgRes = maskBackgroundResMap.get(WebViewStyle.DARK);
            maskView.setBackgroundColor(Utils.getApp().getResources().getColor(bgRes == null ? darkMaskColorRes : bgRes));
        }

        // A weight of 0 or more replaces the spacer's layout params with zero width and height and
        // that weight; a negative value keeps what the layout file set.
        if (topMarginWeight >= 0) {
            findViewById(R.id.sp_top_margin).setLayoutParams(new LinearLayout.LayoutParams(0, 0, topMarginWeight));
        }
        if (bottomMarginWeight >= 0) {
            findViewById(R.id.sp_bottom_margin).setLayoutParams(new LinearLayout.LayoutParams(0, 0, bottomMarginWeight));
        }
    }

    /**
     * Replaces each whitelist entry with DomainUtil.checkDomain's result for it; indexing keeps
     * the list's size and order.
     */
    private void refreshWhiteList() {
        if (RedirectProxy.redirect("refreshWhiteList()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        for (int i = 0; i < whiteList.size(); i++) {
            whiteList.set(i, DomainUtil.checkDomain(whiteList.get(i)));
        }
    }

    /**
     * Drops null and empty entries; removal goes through the iterator so the traversal does not
     * throw ConcurrentModificationException.
     */
    private void removeEmptyWhiteList() {
        if (RedirectProxy.redirect("removeEmptyWhiteList()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        Iterator<String> iterator = whiteList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * Clears the state of the previous load so its flags cannot suppress callbacks of the next
     * one. The old timer is cancelled first; left running, it could report a timeout against the
     * new load.
     */
    private void resetParams() {
        if (RedirectProxy.redirect("resetParams()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        destroyTimeoutTask();
        loadingFinished = false;
        errorReceived = false;
        urlOverridden = false;
        loadingTimeout = false;
        currentUrl = null;
    }

    /**
     * Passes the requested URL as a string to the listener; does nothing without a listener, a
     * request or a URL.
     */
    private void shouldOverrideUrlLoadingCallBack(WebView view, WebResourceRequest request) {
        if (RedirectProxy.redirect("shouldOverrideUrlLoadingCallBack(android.webkit.WebView,android.webkit.WebResourceRequest)",
                new Object[]{view, request}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        if (loadingStatusListener == null || request == null || request.getUrl() == null) {
            return;
        }
        loadingStatusListener.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    /**
     * Builds the dialog on first use and shows it; after hideLoading the field is null again, so a
     * new dialog is built.
     */
    private void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogBuilder(getContext()).build();
        }
        loadingDialog.show();
    }

    /**
     * Builds the WebViewClient that turns WebView callbacks into the view's load outcome. Page
     * start and finish, and HTTP error statuses, are only logged, and success comes from the
     * chrome client's progress. Main-frame errors and SSL errors end in handleReceivedError unless
     * the timeout or a navigation override came first.
     */
    private WebViewClient genWebViewClient() {
        RedirectProxy.Result result = RedirectProxy.redirect("genWebViewClient()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect);
        if (result.isSupport) {
            return (WebViewClient) result.result;
        }
        return new WebViewClient() {
            {
                RedirectProxy.redirect("MobileWebViewEx$4(com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx)",
                        new Object[]{MobileWebViewEx.this}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$4$PatchRedirect);
            }

            // Only logs; success is decided by onProgressChanged in the chrome client, not here.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (RedirectProxy.redirect("onPageFinished(android.webkit.WebView,java.lang.String)",
                        new Object[]{view, url}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$4$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " onPageFinished url " + StringUtil.formatString(url));
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                if (RedirectProxy.redirect("onPageStarted(android.webkit.WebView,java.lang.String,android.graphics.Bitmap)",
                        new Object[]{view, url, bitmap}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$4$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " onPageStarted url " + StringUtil.formatString(url));
                super.onPageStarted(view, url, bitmap);
            }

            // When CA checks are ignored, every SSL error is accepted and the load goes on.
            // Otherwise the default handling runs and, unless the timeout already reported
            // failure, the error is handled as a failure.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (RedirectProxy.redirect("onReceivedSslError(android.webkit.WebView,android.webkit.SslErrorHandler,android.net.http.SslError)",
                        new Object[]{view, handler, error}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$4$PatchRedirect).isSupport) {
                    return;
                }
                if (WebViewUtils.shouldIgnoreCaCertificate()) {
                    if (handler != null) {
                        handler.proceed();
                    }
                } else {
                    super.onReceivedSslError(view, handler, error);
                    if (loadingTimeout) {
                        return;
                    }

                    // The primary SSL error becomes the error code, and the certificate's text
                    // becomes the description passed to the listener.
                    handleReceivedError(view, error.getPrimaryError(), error.getCertificate().toString());
                }
            }

            // Marks urlOverridden and tells the listener, then returns the default result, which
            // lets the WebView load the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(android.webkit.WebView,java.lang.String)",
                        new Object[]{view, url}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$4$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                HCLog.info(TAG, " shouldOverrideUrlLoading ");
                urlOverridden = true;
                if (loadingStatusListener != null && url != null) {
                    loadingStatusListener.shouldOverrideUrlLoading(view, url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Same as the String overload, with the listener call made through
            // shouldOverrideUrlLoadingCallBack.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(android.webkit.WebView,android.webkit.WebResourceRequest)",
                        new Object[]{view, request}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$4$PatchRedirect);
                if (result.isSupport) {
                    return (Boolean) result.result;
                }
                HCLog.info(TAG, " shouldOverrideUrlLoading ");
                urlOverridden = true;
                shouldOverrideUrlLoadingCallBack(view, request);
                return super.shouldOverrideUrlLoading(view, request);
            }

            // Older error callback. On M and above it only logs and returns, leaving failures to
            // the request-based overload; below M every error goes to onReceivedErrorInner.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (RedirectProxy.redirect("onReceivedError(android.webkit.WebView,int,java.lang.String,java.lang.String)",
                        new Object[]{view, errorCode, description, failingUrl}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$4$PatchRedirect).isSupport) {
                    return;
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                boolean supportSDKVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
                if (supportSDKVersion) {
                    HCLog.info(TAG, " onReceivedError error : " + errorCode + description + " , shouldOverrideUrlLoading : " + urlOverridden);
                }
                if (supportSDKVersion) {
                    return;
                }
                if (supportSDKVersion && ignoredErrorCodes.contains(errorCode)) {
                    return;
                }
                onReceivedErrorInner(view, errorCode, description);
            }
            
            // Handles errors on M and above; only errors of the main frame, or with no request,
            // can end the load.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (RedirectProxy.redirect("onReceivedError(android.webkit.WebView,android.webkit.WebResourceRequest,android.webkit.WebResourceError)",
                        new Object[]{view, request, error}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$4$PatchRedirect).isSupport) {
                    return;
                }
                super.onReceivedError(view, request, error);
                boolean supportSDKVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
                if (supportSDKVersion) {
                    HCLog.info(TAG, " onReceivedError error : " + error.getErrorCode() + error.getDescription() + " , shouldOverrideUrlLoading : " + urlOverridden);
                }
                // A failing sub-resource of the page, such as an image or a script, does not show
                // the error view.
                if (request != null && !request.isForMainFrame()) {
                    return;
                }
                // Codes in ignoredErrorCodes, such as ERROR_UNKNOWN, are logged but not treated as
                // a failure.
                if (supportSDKVersion && ignoredErrorCodes.contains(error.getErrorCode())) {
                    return;
                }
                // getErrorCode and getDescription exist only from API 23, so below M the code 0
                // and an empty description are passed.
                onReceivedErrorInner(view,
                    supportSDKVersion ? error.getErrorCode() : 0,
                    supportSDKVersion ? error.getDescription().toString() : "");
            }

            // Only logs the current URL, request and response; an HTTP error status does not
            // change the loading status.
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                if (RedirectProxy.redirect("onReceivedHttpError(android.webkit.WebView,android.webkit.WebResourceRequest,android.webkit.WebResourceResponse)",
                        new Object[]{view, request, response}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$4$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " onReceivedHttpError url : " + StringUtil.formatString(currentUrl) + " , request : " + printWebResourceRequest(request) + " , response : " + printWebResourceResponse(response));
                super.onReceivedHttpError(view, request, response);
            }

            // Common path of both error overloads. An error that arrives after the timeout has
            // reported failure, or after a navigation was overridden in this load, is not
            // reported.
            private void onReceivedErrorInner(WebView view, int errorCode, String description) {
                if (RedirectProxy.redirect("onReceivedErrorInner(android.webkit.WebView,int,java.lang.String)",
                        new Object[]{view, errorCode, description}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$4$PatchRedirect).isSupport) {
                    return;
                }
                if (loadingTimeout) {
                    return;
                }
                if (urlOverridden) {
                    return;
                }
                handleReceivedError(view, errorCode, description);
            }

            // These methods expose the superclass implementations so patch code, which cannot make
            // a super call on this object from outside, can reach them.
            @CallSuper
            public void hotfixCallSuper__onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @CallSuper
            public void hotfixCallSuper__onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
            }

            @CallSuper
            public void hotfixCallSuper__onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @CallSuper
            public void hotfixCallSuper__onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @CallSuper
            public void hotfixCallSuper__onReceivedHttpError(WebView view, WebResourceRequest request,
                    WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
            }

            @CallSuper
            public void hotfixCallSuper__onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @CallSuper
            public boolean hotfixCallSuper__shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @CallSuper
            public boolean hotfixCallSuper__shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
    }

    /**
     * Inflates the layout into this FrameLayout and looks up its children. The clients are set
     * here so every load is observed, and refreshStyle applies the default style once the views
     * exist.
     */
    private void initView() {
        if (RedirectProxy.redirect("initView()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " init ");
        LayoutInflater.from(getContext()).inflate(R.layout.hwmconf_mobile_web_view_ex, this, true);

        webView = findViewById(R.id.wb_content);
        webView.setWebViewClient(genWebViewClient());
        webView.setWebChromeClient(genWebChromeClient());

        errorIcon = findViewById(R.id.iv_net_error_icon);
        maskView = findViewById(R.id.fl_mask);
        errorTip = findViewById(R.id.tv_net_error_tip);

        reloadButton = findViewById(R.id.webview_reload);
        // Clicking reload calls loadUrl with currentUrl again.
        reloadButton.setOnClickListener(new ReloadClickListener(this));

        errorView = findViewById(R.id.ll_net_error_view);

        refreshStyle();
    }

    private boolean isIpAddress(String url) {
        RedirectProxy.Result result = RedirectProxy.redirect("isIpAddress(java.lang.String)", new Object[]{url}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        String serverAddress = getServerAddress();
        if (!TextUtils.isEmpty(serverAddress) && IpAdressCheckUtil.isIpAddress(serverAddress)) {
            return true;
        }
        String host = URLUtils.getHostByURL(url);
        return !TextUtils.isEmpty(host) && IpAdressCheckUtil.isIpAddress(host);
    }

    /**
     * Reads the server address from the cached login setting; with no setting it returns an empty
     * string.
     */
    private String getServerAddress() {
        RedirectProxy.Result result = RedirectProxy.redirect("getServerAddress()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        LoginSetting loginSetting = LoginSettingCache.getInstance(Utils.getApp()).getLoginSetting();
        return loginSetting == null ? "" : loginSetting.getServerAddress();
    }

    /**
     * Used from the next refreshStyle, which runs at the next loadUrl.
     */
    public void setMaskBackgroundRes(WebViewStyle style, int colorRes) {
        if (RedirectProxy.redirect("setMaskBackgroundRes(com.huawei.hwmcommonui.ui.view.webview.WebViewStyle,int)",
                new Object[]{style, colorRes}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        maskBackgroundResMap.put(style, colorRes);
    }

    public MobileWebView getWbContent() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWbContent()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect);
        if (result.isSupport) {
            return (MobileWebView) result.result;
        }
        return webView;
    }

    /**
     * Stored only; refreshStyle applies it at the next loadUrl, and a negative value leaves the
     * bottom spacer unchanged.
     */
    public void setBottomMarginWeight(int weight) {
        if (RedirectProxy.redirect("setBottomMarginWeight(int)", new Object[]{weight}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        this.bottomMarginWeight = weight;
    }

    /**
     * Replaces any earlier listener; null turns notifications off.
     */
    public void setOnLoadingStatusChangedListener(LoadingStatusListener listener) {
        if (RedirectProxy.redirect("setOnLoadingStatusChangedListener(com.huawei.hwmcommonui.ui.view.webview.OnLoadingStatusChangedListener)",
                new Object[]{listener}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        this.loadingStatusListener = listener;
    }

    /**
     * Read at every setLoadingStatus, so a change applies from the next status change.
     */
    public void setOverrideErrorLayout(boolean overrideErrorLayout) {
        if (RedirectProxy.redirect("setOverrideErrorLayout(boolean)", new Object[]{overrideErrorLayout}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        this.overrideErrorLayout = overrideErrorLayout;
    }

    /**
     * Read at every setLoadingStatus to decide whether the dialog follows the status.
     */
    public void setShowLoading(boolean showLoading) {
        if (RedirectProxy.redirect("setShowLoading(boolean)", new Object[]{showLoading}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        this.showLoading = showLoading;
    }

    /**
     * Stored only; refreshStyle applies it at the next loadUrl.
     */
    public void setStyle(WebViewStyle style) {
        if (RedirectProxy.redirect("setStyle(com.huawei.hwmcommonui.ui.view.webview.WebViewStyle)", new Object[]{style},
                this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        this.style = style;
    }

    /**
     * Milliseconds; read when the next load's timer is scheduled and quoted in the timeout
     * message.
     */
    public void setTimeout(long timeout) {
        if (RedirectProxy.redirect("setTimeout(long)", new Object[]{timeout}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        this.timeout = timeout;
    }

    /**
     * Stored only; refreshStyle applies it at the next loadUrl, and a negative value keeps the
     * layout's top margin.
     */
    public void setTopMarginWeight(int weight) {
        if (RedirectProxy.redirect("setTopMarginWeight(int)", new Object[]{weight}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        this.topMarginWeight = weight;
    }

    /**
     * Applies a status to the views, the loading dialog and the timer; every path that starts,
     * finishes or fails a load goes through it.
     */
    private void setLoadingStatus(LoadingStatus status) {
        if (RedirectProxy.redirect("setLoadingStatus(com.huawei.hwmcommonui.ui.view.webview.LoadingStatus)",
                new Object[]{status}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " setLoadingStatus status : " + status);

        if (webView != null && errorView != null && overrideErrorLayout) {
            // Any status other than loading hides the mask. The WebView shows only on success and
            // the error view only on failure, and the other stays INVISIBLE so the layout keeps
            // its space.
            if (status != LoadingStatus.STATUS_LOADING) {
                maskView.setVisibility(View.GONE);
                webView.setVisibility(status == LoadingStatus.STATUS_SUCCESS ? VISIBLE : INVISIBLE);
                errorView.setVisibility(status == LoadingStatus.STATUS_FAIL ? VISIBLE : INVISIBLE);
            } else {
                // While loading, only the mask is shown over the content; the WebView and the
                // error view keep their last visibility.
                maskView.setVisibility(View.VISIBLE);
            }
        }

        // The dialog follows the status: it is shown while loading and dismissed otherwise.
        if (showLoading) {
            if (status == LoadingStatus.STATUS_LOADING) {
                showLoading();
            } else {
                hideLoading();
            }
        }

        // Any final status cancels the timer, so it cannot report a timeout after success or
        // failure.
        if (status != LoadingStatus.STATUS_LOADING) {
            destroyTimeoutTask();
        }
    }

    /**
     * Dismisses and drops the dialog; with no dialog it does nothing.
     */
    private void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Cancels and drops the pending timer; with none it only logs.
     */
    private void destroyTimeoutTask() {
        if (RedirectProxy.redirect("destroyTimeoutTask()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " destroyTimeoutTask ");
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Builds the WebChromeClient whose progress updates are forwarded to the listener and decide
     * success.
     */
    private WebChromeClient genWebChromeClient() {
        RedirectProxy.Result result = RedirectProxy.redirect("genWebChromeClient()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect);
        if (result.isSupport) {
            return (WebChromeClient) result.result;
        }
        return new WebChromeClient() {
            {
                RedirectProxy.redirect("MobileWebViewEx$3(com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx)",
                        new Object[]{MobileWebViewEx.this}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$3$PatchRedirect);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (RedirectProxy.redirect("onProgressChanged(android.webkit.WebView,int)", new Object[]{view, progress},
                        this, RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$3$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " onProgressChanged progress : " + progress + " , isLoadingTimeout : " + loadingTimeout + " , isErrorReceived : " + errorReceived);

                super.onProgressChanged(view, progress);
                // After a timeout or a failure, progress is neither forwarded nor allowed to
                // report success.
                if ((loadingTimeout) || errorReceived) {
                    return;
                }
                if (loadingStatusListener != null) {
                    loadingStatusListener.onLoadingProgressChanged(view, progress);
                }
                // Only progress 100 counts as finished; for example, 80 is forwarded but leaves
                // the load pending. At 100 the status becomes success, which cancels the timer,
                // and the listener gets onLoadingFinished with true.
                loadingFinished = progress == 100;
                if (loadingFinished) {
                    setLoadingStatus(LoadingStatus.STATUS_SUCCESS);
                    if (loadingStatusListener != null) {
                        loadingStatusListener.onLoadingFinished(view, true, currentUrl);
                    }
                }
            }

            @CallSuper
            public void hotfixCallSuper__onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        };
    }

    /**
     * Starts a one-shot timer for the current load. Its task runs on the timer's thread and posts
     * the check to the view's thread, so the flags and views are read and changed there. In
     * loadUrl it follows resetParams, which cancels and clears any previous timer before this one
     * replaces it.
     */
    private void createTimeoutTask() {
        if (RedirectProxy.redirect("createTimeoutTask()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " createTimeoutTask ");
        timeoutTimer = new TimerUtil("MobileWebViewEx_Timer");
        TimerTask timeoutTask = new TimerTask() {
            {
                RedirectProxy.redirect("MobileWebViewEx$5(com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx)",
                        new Object[]{MobileWebViewEx.this}, this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$5$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$5$PatchRedirect).isSupport) {
                    return;
                }
                MobileWebViewEx.this.post(() -> onLoadingTimeout());
            }

            private void onLoadingTimeout() {
                if (RedirectProxy.redirect("lambda$run$0()", new Object[0], this,
                        RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$5$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, " loading timeout isLoadingFinished : $isLoadingFinished , isErrorReceived : $isErrorReceived ");
                // A load that finished or failed before the timer fired is left alone.
                if ((MobileWebViewEx.this.loadingFinished) || errorReceived) {
                    return;
                }
                // Set before the status change so later error and progress callbacks for this load
                // are ignored.
                loadingTimeout = true;
                setLoadingStatus(LoadingStatus.STATUS_FAIL);
                if (loadingStatusListener != null) {
                    // The timeout is reported with code -1 and a message naming the wait, such as
                    // "Loading timeout after waiting 30000 ms." with the default, then as an
                    // unsuccessful finish.
                    loadingStatusListener.onLoadingErrorReceived(webView, currentUrl, -1, "Loading timeout after waiting " + timeout + " ms.");
                    loadingStatusListener.onLoadingFinished(webView, false, currentUrl);
                }
                if (webView != null) {
                    webView.stopLoading();
                }
            }
        };
        // Runs once after timeout milliseconds unless destroyTimeoutTask cancels it first.
        this.timeoutTimer.schedule(timeoutTask, this.timeout);
    }

    /**
     * Reports a failure. errorReceived is set first so progress updates and the timeout task stop
     * reporting. The error view is then shown, the listener gets the error and an unsuccessful
     * finish, and the WebView stops loading.
     */
    private void handleReceivedError(WebView view, int errorCode, String description) {
        if (RedirectProxy.redirect("handleReceivedError(android.webkit.WebView,int,java.lang.String)",
                new Object[]{view, errorCode, description}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        errorReceived = true;
        setLoadingStatus(LoadingStatus.STATUS_FAIL);
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingErrorReceived(view, currentUrl, errorCode, description);
            loadingStatusListener.onLoadingFinished(view, false, currentUrl);
        }
        if (webView != null) {
            webView.stopLoading();
        }
    }

    /**
     * Returns true only when the WebView had history and went back; false means nothing was done.
     */
    public boolean goBack() {
        RedirectProxy.Result result = RedirectProxy.redirect("goBack()", new Object[0], this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        HCLog.info(TAG, " goBack ");
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Starts a load and its lifecycle; an empty or null URL is logged and ignored, with all state
     * unchanged.
     */
    public void loadUrl(String url) {
        if (RedirectProxy.redirect("loadUrl(java.lang.String)", new Object[]{url}, this,
                RedirectController.com_huawei_hwmcommonui_ui_view_webview_MobileWebViewEx$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " loadUrl url : " + StringUtil.formatString(url));

        if (TextUtils.isEmpty(url)) {
            HCLog.warn(TAG, " loadUrl with empty url ");
            return;
        }

        // A non-empty proxy URL replaces the given one; everything below, including currentUrl,
        // uses the rewritten URL.
        GenerateProxyResult proxyResult = ProxyExtensions.generateProxyUrl(url);
        if (!TextUtils.isEmpty(proxyResult.getResult())) {
            url = proxyResult.getResult();
        }

        // Order matters here. resetParams cancels the old timer before createTimeoutTask makes the
        // new one, and preCheck sets JavaScript before the WebView starts loading.
        refreshStyle();
        resetParams();
        createTimeoutTask();
        preCheck(url);

        setLoadingStatus(LoadingStatus.STATUS_LOADING);
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingStarted(webView, url);
        }
        if (webView != null) {
            webView.loadUrl(url);
        }

        // Set only after the load starts; resetParams left it null up to here, while
        // onLoadingStarted gets the URL directly.
        currentUrl = url;
    }
}
