/*
 * Shows a slider captcha web page inside a WebView and hands the resulting sliderUid back to the
 * calling activity as its result. onCreate sets the layout and then calls initTitleBar,
 * initWebView and initListener, in that order, because the listener needs the close button that
 * the title bar step creates. The page's titles are copied into the navigation bar. When the page
 * navigates to the fixed callback URL carrying a non-empty sliderUid, the value is stored in a
 * field and returned with RESULT_OK; the close button or the back key returns RESULT_CANCELED
 * instead. Nearly every method first calls RedirectProxy.redirect and, when isSupport is true,
 * returns at once (with result.result where a value is due) instead of running its own body.
 */
package com.huawei.it.w3m.login.cloud;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.core.h5.api.H5;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.login.R;
import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class CaptchaActivity extends BaseActivity {
    /**
     * Set by initTitleBar and updated by the chrome client's onReceivedTitle; it stays null if
     * initTitleBar returns early, which is why the title callback checks it.
     */
    private TextView titleView;
    /**
     * Created in initTitleBar and given its click handler in initListener; null whenever
     * initTitleBar returned before building it.
     */
    private MPImageButton closeButton;
    /**
     * Written by isOverrideUrlLoading on every matching callback URL and read by resultSliderUid;
     * it can be null when the query parameter is absent, or empty.
     */
    private String sliderUid;

    public CaptchaActivity() {
        boolean isSupport = RedirectProxy.redirect("CaptchaActivity()", new Object[0], this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$PatchRedirect).isSupport;
    }

    private void initTitleBar() {
        if (RedirectProxy.redirect("initTitleBar()", new Object[0], this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$PatchRedirect).isSupport) {
            return;
        }
        // The status bar and the navigation bar get the same colour resource, so the top of the
        // screen reads as one strip.
        ActivityUtils.setStatusBarColor(this, getResources().getColor(R.color.welink_authority_title_bg));
        MPNavigationBar barView = (MPNavigationBar) findViewById(R.id.welink_title_bar);
        barView.setBackgroundColor(getResources().getColor(R.color.welink_authority_title_bg));
        titleView = barView.getMiddleTextView();
        titleView.setTextColor(getResources().getColor(R.color.welink_color_333333));

        closeButton = new MPImageButton(this);
        closeButton.setImageResource(R.drawable.common_close_line);
        // Only places the button; its click behaviour is attached later by initListener.
        barView.setLeftNaviButton(closeButton);
    }

    private void initWebView() {
        if (RedirectProxy.redirect("initWebView()", new Object[0], this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$PatchRedirect).isSupport) {
            return;
        }
        // The view comes from the layout inflated in onCreate, so this must run after
        // setContentView.
        WebView mCaptchaView = (WebView) findViewById(R.id.captcha_view);
        // Settings are applied before the clients are set and before loadUrl, so the first page
        // load already uses them.
        H5.api().applySafeWebViewSettings(mCaptchaView);
        mCaptchaView.setWebViewClient(new com.huawei.it.w3m.widget.custom.BaseWebViewClient() {
            {
                boolean isSupport = RedirectProxy.redirect("CaptchaActivity$1(com.huawei.it.w3m.login.cloud.CaptchaActivity)", new Object[]{CaptchaActivity.this}, this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$1$PatchRedirect).isSupport;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (RedirectProxy.redirect("onReceivedError(android.webkit.WebView,int,java.lang.String,java.lang.String)", new Object[]{view, new Integer(errorCode), description, failingUrl}, this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Runs after the default handling and only logs the code and message; the activity
                // stays open on a load error.
                Logger.error("CaptchaActivity", "onReceivedError errorcode: " + errorCode + " msg :" + description);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (RedirectProxy.redirect("onReceivedError(android.webkit.WebView,android.webkit.WebResourceRequest,android.webkit.WebResourceError)", new Object[]{view, request, error}, this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // Unlike the older overload above, this one adds no logging and only delegates.
                super.onReceivedError(view, request, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                RedirectProxy.Result result = RedirectProxy.redirect("shouldInterceptRequest(android.webkit.WebView,android.webkit.WebResourceRequest)", new Object[]{view, request}, this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$1$PatchRedirect);
                if (result.isSupport) {
                    return (WebResourceResponse) result.result;
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(android.webkit.WebView,java.lang.String)", new Object[]{view, url}, this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$1$PatchRedirect);
                if (result.isSupport) {
                    return ((Boolean) result.result).booleanValue();
                }
                // A matching URL leads to resultSliderUid, which sets the result and finishes;
                // both branches return false, so the WebView still loads the URL itself.
                if (isOverrideUrlLoading(url)) {
                    resultSliderUid();
                    return false;
                }
                return false;
            }

            // These hotfixCallSuper__ methods reach the superclass implementation under a separate
            // name, bypassing the overrides above.
            @CallSuper
            public void hotfixCallSuper__onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @CallSuper
            public void hotfixCallSuper__onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @CallSuper
            public WebResourceResponse hotfixCallSuper__shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @CallSuper
            public boolean hotfixCallSuper__shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mCaptchaView.setWebChromeClient(new WebChromeClient() {
            {
                boolean isSupport = RedirectProxy.redirect("CaptchaActivity$2(com.huawei.it.w3m.login.cloud.CaptchaActivity)", new Object[]{CaptchaActivity.this}, this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$2$PatchRedirect).isSupport;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (RedirectProxy.redirect("onReceivedTitle(android.webkit.WebView,java.lang.String)", new Object[]{view, title}, this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                super.onReceivedTitle(view, title);
                // Null or empty titles are ignored, so the bar keeps its previous text.
                if (titleView != null && !TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }

            @CallSuper
            public void hotfixCallSuper__onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mCaptchaView.loadUrl(String.format("%s/mobile-slider/index.html?lang=%s", WelinkCoreApi.getInstance().getDomainUrl(), LocaleUtils.getLanguage()));
    }

    // Captures the sliderUid query parameter from the captcha callback URL
    private boolean isOverrideUrlLoading(String url) {
        RedirectProxy.Result result = RedirectProxy.redirect("isOverrideUrlLoading(java.lang.String)", new Object[]{url}, this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }

        // The prefix ends in "?sliderUid=", so a URL matches only when sliderUid is its first
        // query parameter.
        String sliderPrefix = "https://captcha.company.example/callback.html?sliderUid=";
        if (!TextUtils.isEmpty(url) && url.startsWith(sliderPrefix)) {
            Uri uri = Uri.parse(url);
            // A URL such as the prefix followed by "&x=1" parses to an empty value, which still
            // overwrites the field but makes this method return false.
            sliderUid = uri.getQueryParameter("sliderUid");
            return !TextUtils.isEmpty(sliderUid);
        }
        return false;
    }

    private void initListener() {
        if (RedirectProxy.redirect("initListener()", new Object[0], this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$PatchRedirect).isSupport) {
            return;
        }
        // Skips wiring when initTitleBar returned before creating the button.
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> {
                if (RedirectProxy.redirect("lambda$initListener$0(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$PatchRedirect).isSupport) {
                    return;
                }
                // Finishing with RESULT_CANCELED and no data lets the caller tell a user close
                // apart from a solved captcha.
                setResult(Activity.RESULT_CANCELED);
                finish();
            });
        }
    }

    private void resultSliderUid() {
        if (RedirectProxy.redirect("resultSliderUid()", new Object[0], this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$PatchRedirect).isSupport) {
            return;
        }
        // The check repeats the one in isOverrideUrlLoading, so the activity never finishes with
        // RESULT_OK and an empty uid.
        if (!TextUtils.isEmpty(sliderUid)) {
            // The caller reads the uid from the "key_slider_uid" extra of the result intent.
            setResult(Activity.RESULT_OK, new Intent().putExtra("key_slider_uid", sliderUid));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        RedirectProxy.Result result = RedirectProxy.redirect("onKeyDown(int,android.view.KeyEvent)", new Object[]{new Integer(keyCode), event}, this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        switch (keyCode) {
            // Back never navigates the WebView's history; it cancels and closes, and returning
            // true stops the default back handling.
            case KeyEvent.KEYCODE_BACK:
                setResult(Activity.RESULT_CANCELED);
                finish();
                return true;
            default:
                // Every other key falls through to the inherited handling.
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_it_w3m_login_cloud_CaptchaActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be in place before the init steps, since they look up the title bar and
        // the WebView by id.
        setContentView(R.layout.welink_cloud_captcha_activity);
        initTitleBar();
        initWebView();
        // initListener comes last because it depends on closeButton from initTitleBar.
        initListener();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @CallSuper
    public boolean hotfixCallSuper__onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
