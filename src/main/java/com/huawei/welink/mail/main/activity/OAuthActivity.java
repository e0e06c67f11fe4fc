/*
 * Runs an OAuth 2.0 authorization-code sign-in in a WebView and hands the code back through a
 * static field. onCreate configures the WebView and reads the tenant, domain, client, redirect
 * URI, scope and email from the launching Intent. It then loads an authorize URL that carries a
 * fresh random state. The WebViewClient keeps every navigation inside the WebView and watches for
 * the localhost redirect. When the returned state matches, the code is stored in
 * OAuthUtils.authorizationCode and the activity finishes with result code 3302; otherwise it
 * finishes without a code.
 */
package com.huawei.welink.mail.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.base.MailBaseActivity;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mail.eas.utils.OAuthUtils;
import com.huawei.works.mail.log.LogUtils;

import java.math.BigInteger;
import java.security.SecureRandom;

public class OAuthActivity extends MailBaseActivity {
    /**
     * Random state sent in the authorize URL and compared against the state returned on the
     * redirect; only buildAuthUrl sets it, so it stays null until the first URL is built.
     */
    private String authState;
    private String clientId;
    private String domain;
    private String email;
    private ImageView mBackButton;
    private WeLoadingView mLoadingView;
    private WebView mWebView;
    private String redirectUri;
    private String scope;
    private String tenantId;

    /**
     * The fields start as "" and are replaced by initData during onCreate; the whole body is
     * skipped when the redirect reports isSupport.
     */
    public OAuthActivity() {
        if (RedirectProxy.redirect("OAuthActivity()", new Object[0], this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$PatchRedirect).isSupport) {
            return;
        }
        this.email = "";
        this.tenantId = "";
        this.domain = "";
        this.clientId = "";
        this.redirectUri = "";
        this.scope = "";
    }

    /**
     * Static accessor that lets the anonymous WebViewClient reach the private WebView; when
     * isSupport is set it returns the redirect's result instead.
     */
    static WebView access$9600(OAuthActivity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$000(com.huawei.welink.mail.main.activity.OAuthActivity)", new Object[]{activity}, null, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$PatchRedirect);
        if (result.isSupport) {
            return (WebView) result.result;
        }
        return activity.mWebView;
    }

    /**
     * Same accessor pattern for the loading view, which onPageFinished uses to hide it.
     */
    static WeLoadingView access$15400(OAuthActivity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("access$100(com.huawei.welink.mail.main.activity.OAuthActivity)", new Object[]{activity}, null, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$PatchRedirect);
        if (result.isSupport) {
            return (WeLoadingView) result.result;
        }
        return activity.mLoadingView;
    }

    /**
     * Builds the authorize URL and, as a side effect, replaces authState, so each call invalidates
     * the state of any URL built earlier.
     */
    private String buildAuthUrl() {
        RedirectProxy.Result result = RedirectProxy.redirect("montageUrl()", new Object[0], this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$PatchRedirect);
        if (!result.isSupport) {
            // 130 random bits rendered in base 32 give at most 26 characters (130 / 5 = 26), and
            // fewer when the leading bits are zero.
            this.authState = new BigInteger(130, new SecureRandom()).toString(32);
            // Query values are encoded with Uri.encode; a null field appears as the text null in
            // the URL, because Java string concatenation renders null that way.
            return "https://" + this.domain + "/" + this.tenantId + "/oauth2/v2.0/authorize?client_id=" + Uri.encode(this.clientId) + "&response_type=code&redirect_uri=" + Uri.encode(this.redirectUri) + "&response_mode=query&scope=" + Uri.encode(this.scope) + "&state=" + this.authState + "&login_hint=" + Uri.encode(this.email);
        }
        return (String) result.result;
    }

    /**
     * Copies the six sign-in parameters from the launching Intent; getStringExtra returns null for
     * any key that was not supplied, overwriting the "" set in the constructor.
     */
    private void initData() {
        if (!RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$PatchRedirect).isSupport) {
            Intent intent = getIntent();
            this.email = intent.getStringExtra("email");
            this.tenantId = intent.getStringExtra("tenantId");
            this.domain = intent.getStringExtra("domain");
            this.clientId = intent.getStringExtra("clientId");
            this.redirectUri = intent.getStringExtra("redirectUri");
            this.scope = intent.getStringExtra("scope");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        if (!RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$PatchRedirect).isSupport) {
            ModuleInjector.getInstance().inject("welink.mail");
            super.onCreate(bundle);
            // The layout must be set before the findViewById calls below, which would otherwise
            // return null.
            setContentView(R.layout.mail_oauth_activity);
            this.mWebView = (WebView) findViewById(R.id.mail_oauth_webview);
            // The alpha byte 00 in #00000000 makes the WebView background fully transparent.
            this.mWebView.setBackgroundColor(Color.parseColor("#00000000"));
            this.mBackButton = (ImageView) findViewById(R.id.back_button);
            this.mBackButton.setImageDrawable(MailUtil.changeSvgColor(this, R.drawable.common_arrow_left_line, R.color.mail_svg_333333));
            this.mBackButton.setOnClickListener(new View.OnClickListener() {
                {
                    if (RedirectProxy.redirect("OAuthActivity$1(com.huawei.welink.mail.main.activity.OAuthActivity)", new Object[]{OAuthActivity.this}, this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$1$PatchRedirect).isSupport) {
                    }
                }

                @Override
                public void onClick(View view) {
                    if (!RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$1$PatchRedirect).isSupport) {
                        // Finishing here sets no result, so the caller receives the default
                        // canceled result.
                        OAuthActivity.this.finish();
                    }
                }
            });
            this.mLoadingView = (WeLoadingView) findViewById(R.id.mail_oauth_loading);
            WebSettings settings = this.mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDomStorageEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            // Pages are always fetched from the network.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAppCacheEnabled(false);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setDisplayZoomControls(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(1);
            }
            WebViewClient webViewClient = new WebViewClient() {
                {
                    if (RedirectProxy.redirect("OAuthActivity$2(com.huawei.welink.mail.main.activity.OAuthActivity)", new Object[]{OAuthActivity.this}, this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$2$PatchRedirect).isSupport) {
                    }
                }

                // These hotfixCallSuper__ methods call the WebViewClient base versions directly,
                // without the redirect check in the overrides below.
                @CallSuper
                public void hotfixCallSuper__onPageCommitVisible(WebView webView, String str) {
                    super.onPageCommitVisible(webView, str);
                }

                @CallSuper
                public void hotfixCallSuper__onPageFinished(WebView webView, String str) {
                    super.onPageFinished(webView, str);
                }

                @CallSuper
                public void hotfixCallSuper__onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                }

                @CallSuper
                public boolean hotfixCallSuper__shouldOverrideUrlLoading(WebView webView, String str) {
                    return super.shouldOverrideUrlLoading(webView, str);
                }

                @Override
                public void onPageCommitVisible(WebView webView, String str) {
                    if (!RedirectProxy.redirect("onPageCommitVisible(android.webkit.WebView,java.lang.String)", new Object[]{webView, str}, this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$2$PatchRedirect).isSupport) {
                        super.onPageCommitVisible(webView, str);
                    }
                }

                @Override
                public void onPageFinished(WebView webView, String str) {
                    if (!RedirectProxy.redirect("onPageFinished(android.webkit.WebView,java.lang.String)", new Object[]{webView, str}, this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$2$PatchRedirect).isSupport) {
                        super.onPageFinished(webView, str);
                        // The spinner is hidden after every finished page, and
                        // nothing here makes it visible again.
                        OAuthActivity.access$15400(OAuthActivity.this).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    if (!RedirectProxy.redirect("onReceivedSslError(android.webkit.WebView,android.webkit.SslErrorHandler,android.net.http.SslError)", new Object[]{webView, sslErrorHandler, sslError}, this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$2$PatchRedirect).isSupport) {
                        LogUtils.info("OAuthActivity", "onReceivedSslError: " + sslError.toString());
                        // Any SSL error cancels the load instead of proceeding, and the error is
                        // only logged.
                        sslErrorHandler.cancel();
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                    RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(android.webkit.WebView,java.lang.String)", new Object[]{webView, str}, this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$2$PatchRedirect);
                    if (result.isSupport) {
                        return (Boolean) result.result;
                    }
                    // The redirect to localhost carries the authorization code
                    if (str.contains("localhost/?code=")) {
                        // getQueryParameter returns null when state is absent, and equals(null) is
                        // false, so a redirect without state is rejected just like one with the
                        // wrong state.
                        String returnedState = Uri.parse(str).getQueryParameter("state");
                        // authState is still null if buildAuthUrl was taken over by the redirect,
                        // and in that case every code redirect is rejected here.
                        if (OAuthActivity.this.authState == null || !OAuthActivity.this.authState.equals(returnedState)) {
                            LogUtils.info("OAuthActivity", "shouldOverrideUrlLoading: state mismatch");
                            OAuthActivity.this.finish();
                            return true;
                        }
                        String substring = str.substring(str.indexOf("=") + 1, str.indexOf("&"));
                        LogUtils.info("OAuthActivity", "shouldOverrideUrlLoading: code received");
                        // The code travels in the static OAuthUtils.authorizationCode rather than
                        // in a result Intent; only result code 3302 is set.
                        OAuthUtils.authorizationCode = substring;
                        OAuthActivity.this.setResult(3302);
                        OAuthActivity.this.finish();
                    } else if (str.contains("localhost/?")) {
                        // Any other redirect to localhost, such as an error, ends the sign-in
                        // without a code.
                        LogUtils.info("OAuthActivity", "shouldOverrideUrlLoading: no code received");
                        OAuthActivity.this.finish();
                    } else {
                        // Every other URL is loaded in this same WebView; returning true below
                        // tells the WebView not to handle the navigation itself.
                        OAuthActivity.access$9600(OAuthActivity.this).loadUrl(str);
                    }
                    return true;
                }
            };
            // The client is attached before the first loadUrl, so the initial authorize request
            // and its redirects already pass through it.
            this.mWebView.setWebViewClient(webViewClient);
            // initData must run before buildAuthUrl; otherwise the URL would be built from the
            // empty constructor values.
            initData();
            this.mWebView.loadUrl(buildAuthUrl());
            ActivityUtils.initWindow(this);
        }
    }

    /**
     * Calls MailBaseActivity.onCreate directly, bypassing the redirect check in onCreate above.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        if (!RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$PatchRedirect).isSupport) {
            super.onDestroy();
            // Runs after super.onDestroy; clearCache(true) also removes disk-cached files, and
            // clearing the history leaves no earlier pages in the WebView.
            this.mWebView.clearCache(true);
            this.mWebView.clearHistory();
        }
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the base onResume unless the redirect takes over.
        if (!RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_welink_mail_main_activity_OAuthActivity$PatchRedirect).isSupport) {
            super.onResume();
        }
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }
}
