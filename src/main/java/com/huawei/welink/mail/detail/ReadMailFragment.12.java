package com.huawei.welink.mail.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.it.w3m.widget.we.popup.LoadingDialog;
import com.huawei.it.w3m.widget.we.popup.PopupMenuAdapter;
import com.huawei.it.w3m.widget.we.popup.PopupMenuItem;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.mail.R;
import com.huawei.welink.mail.utils.MailEventTracker;
import com.huawei.welink.mail.view.MyTextView;
import com.huawei.works.mail.log.LogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 阅读邮件界面：头部显示联系人地址和邮件主题，中间 WebView 显示邮件正文，底部为附件列表。
 */
public class ReadMailFragment extends Fragment implements MailDetailView {
    LinearLayout bccContainer;
    ImageView appenderIcon;
    LinearLayout moreLayout;
    FrameLayout contentLayout;
    LinearLayout forwardLayout;
    LinearLayout replyLayout;
    ImageView centerArrow;
    LinearLayout ccContainer;
    MyTextView subjectView;
    LinearLayout attachAreaLayout;
    private View rootView;
    private ActionHandler presenter;
    LinearLayout contentHeader;
    LinearLayout capsuleContainer;
    LinearLayout attachLayout;
    LinearLayout detailTextLayout;
    private LoadingDialog attachmentMenu;
    public ImageView unreadIcon;
    RelativeLayout headerLayout;
    View ccView;
    View bccView;
    ImageView importantIcon;
    LinearLayout footerLayout;
    LinearLayout ccCapsuleContainer;
    ImageView encryptIcon;
    TextView attachCountView;
    ImageView flagIcon;
    LinearLayout attachContentLayout;
    ListView attachmentListView;
    LinearLayout bccLayout;
    TextView dateText2;
    WeLoadingView loadingView;
    WeLoadingView loadingView2;
    TextView hideDetailView;
    RelativeLayout bodyContainer;
    RelativeLayout bottomLayout2;
    public int displayMode;
    private ArrayList<String> attachmentOptionItems;

    public interface ActionCallback {
        void onBackToMailList();

        void onFail();

        void onCancel();
    }

    /**
     * 绑定界面控件。
     */
    void initCreateView1() {
        // Every method here follows the same pattern: when RedirectProxy reports isSupport, its
        // handling replaces the whole body.
        if (RedirectProxy.redirect("initCreateView1()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }

        // rootView must already be inflated. findViewById yields null for any id missing from that
        // layout, and that field then stays null.
        contentHeader = rootView.findViewById(R.id.ll_mail_content_header);

        capsuleContainer = rootView.findViewById(R.id.ll_mail_from_container);
        attachLayout = rootView.findViewById(R.id.ll_mail_to_cc_hide);
        detailTextLayout = rootView.findViewById(R.id.ll_mail_to);
        ccView = rootView.findViewById(R.id.view_to_divider);
        footerLayout = rootView.findViewById(R.id.ll_mail_to_container);
        ccContainer = rootView.findViewById(R.id.ll_mail_cc);
        bccView = rootView.findViewById(R.id.view_cc_divider);
        ccCapsuleContainer = rootView.findViewById(R.id.ll_mail_cc_container);
        bccLayout = rootView.findViewById(R.id.ll_mail_bcc);
        bccContainer = rootView.findViewById(R.id.ll_mail_bcc_container);
        subjectView = rootView.findViewById(R.id.tv_mail_subject);
        importantIcon = rootView.findViewById(R.id.iv_mail_important);
        encryptIcon = rootView.findViewById(R.id.iv_mail_encrypted);
        dateText2 = rootView.findViewById(R.id.tv_mail_date);
        appenderIcon = rootView.findViewById(R.id.iv_small_attach);
        attachAreaLayout = rootView.findViewById(R.id.ll_toggle_attach);
        attachCountView = rootView.findViewById(R.id.tv_attach_count);
        flagIcon = rootView.findViewById(R.id.iv_mail_flag);
        attachContentLayout = rootView.findViewById(R.id.ll_attachments_area);
        attachmentListView = rootView.findViewById(R.id.lv_attachments);
        loadingView = rootView.findViewById(R.id.pb_loading);
        loadingView2 = rootView.findViewById(R.id.content_loading_view);
        hideDetailView = rootView.findViewById(R.id.tv_hide_detail);
        bodyContainer = rootView.findViewById(R.id.ll_body_webview_container);

        bottomLayout2 = rootView.findViewById(R.id.rl_translate);
        moreLayout = rootView.findViewById(R.id.rm_translate_full_content_container);
        contentLayout = rootView.findViewById(R.id.rm_mail_body_container);
        forwardLayout = rootView.findViewById(R.id.rm_translate_select_content_container);
        replyLayout = rootView.findViewById(R.id.ll_translate_page);
        centerArrow = rootView.findViewById(R.id.iv_center_arrow);
        unreadIcon = rootView.findViewById(R.id.iv_mail_unread);

    }


    public void onReplyForwardMailClick(View view) {
        if (RedirectProxy.redirect("onReplyForwardMailClick(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {
            return;
        }
        // With no option items there is no menu and no tracking event.
        if (attachmentOptionItems != null && attachmentOptionItems.size() > 0) {
            // Every click creates a new dialog and replaces the earlier one in attachmentMenu. The
            // cancel listener dismisses whichever dialog the field holds when it fires.
            attachmentMenu = new LoadingDialog(getHostActivity());
            List<PopupMenuItem> menuItems = new ArrayList<>();
            for (int i = 0; i < attachmentOptionItems.size(); i++) {
                // All items share the default icon.
                int iconres = LoadingDialog.DEFAULT_ICON;
                String text = null;
                try {
                    text = attachmentOptionItems.get(i);
                } catch (IndexOutOfBoundsException e) {
                    LogUtils.d(e);
                }
                // One menu item per option, in list order, so a clicked position equals the index
                // in attachmentOptionItems.
                menuItems.add(new PopupMenuItem(text, iconres));
            }
            PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(getHostActivity(), menuItems);
            attachmentMenu.setOnCancelListener(new View.OnClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$10(com.huawei.welink.mail.detail.ReadMailFragment)",
                            new Object[]{ReadMailFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$10$PatchRedirect).isSupport;
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$10$PatchRedirect).isSupport) {
                        return;
                    }
                    attachmentMenu.dismiss();
                }
            });

            attachmentMenu.setAdapter(popupMenuAdapter);
            attachmentMenu.setOnMenuItemClick(new AdapterView.OnItemClickListener() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$11(com.huawei.welink.mail.detail.ReadMailFragment)",
                            new Object[]{ReadMailFragment.this}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$11$PatchRedirect).isSupport;
                }

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                            new Object[]{parent, view, new Integer(position), new Long(id)}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$11$PatchRedirect).isSupport) {
                        return;
                    }
                   onAttachmentMenuItemClick( position);
                }
            });
            // A failure to show is logged and swallowed, and the tracking event below is still
            // sent.
            try {
                attachmentMenu.show();
            } catch (Throwable t) {
                LogUtils.f(t);
            }
            MailEventTracker.trackEvent(getHostActivity(), "mail_details_reply", "邮件详情底部点击回复", true);
        }
    }

    @Override
    public void onDownloadMailPictureFail() {
        // Does nothing unless RedirectProxy handles the call.
        if (RedirectProxy.redirect("onDownloadMailPictureFail()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {}
    }

    @Override
    public void onGetMailDetailFail() {
        // Does nothing unless RedirectProxy handles the call.
        if (RedirectProxy.redirect("onGetMailDetailFail()", new Object[0], this,
                RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$PatchRedirect).isSupport) {}
    }

    /**
     * Calls only the Fragment implementation and bypasses any override in this class. The other
     * hotfixCallSuper__ methods below do the same for their lifecycle callbacks.
     */
    @CallSuper
    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @CallSuper
    public void hotfixCallSuper__onAttach(Context context) {
        super.onAttach(context);
    }

    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return super.onCreateView(inflater, group, bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onDestroyView() {
        super.onDestroyView();
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }


    /**
     * WebViewClient for the mail body. It serves local files and cid: images from the mail, blocks
     * network images when a page starts, and cancels loads that hit certificate errors.
     */
    public class ClientView extends WebViewClient {

        public ClientView() {
            // The RedirectProxy result is not used, so construction always completes.
            boolean isSupport = RedirectProxy.redirect("ReadMailFragment$ClientView(com.huawei.welink.mail.detail.ReadMailFragment)",
                    new Object[]{ReadMailFragment.this}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect).isSupport;
        }

        // 以替换了地址的请求交给默认实现处理
        private WebResourceResponse onSuperShouldInterceptRequest(WebView view, WebResourceRequest request) {
            RedirectProxy.Result result = RedirectProxy.redirect("onSuperShouldInterceptRequest(android.webkit.WebView,android.webkit.WebResourceRequest)",
                    new Object[]{view, request}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect);
            if (result.isSupport) {
                return (WebResourceResponse) result.result;
            }
            // Hands the default handler a copy of the request in which only the URL is swapped for
            // a fixed address. Main-frame, gesture, method and headers still come from the
            // original request. isRedirect reports false unless RedirectProxy supplies a value.
            return super.shouldInterceptRequest(view, new WebResourceRequest() {
                {
                    boolean isSupport = RedirectProxy.redirect("ReadMailFragment$ClientView$1(com.huawei.welink.mail.detail.ReadMailFragment$ClientView,android.webkit.WebResourceRequest)",
                            new Object[]{ClientView.this, request}, this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect).isSupport;
                }

                @Override
                public Uri getUrl() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("getUrl()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    if (result1.isSupport) {
                        return (Uri) result1.result;
                    }
                    // Every call returns this same fixed address, whatever the original request
                    // URL was.
                    return Uri.parse("http://www.site.example");
                }

                @Override
                public boolean isForMainFrame() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("isForMainFrame()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    if (result1.isSupport) {
                        return (Boolean) result1.result;
                    }
                    return request.isForMainFrame();
                }

                @Override
                public boolean isRedirect() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("isRedirect()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    return result1.isSupport ? ((Boolean) result1.result).booleanValue() : false;
                }

                @Override
                public boolean hasGesture() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("hasGesture()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    if (result1.isSupport) {
                        return (Boolean) result1.result;
                    }
                    return request.hasGesture();
                }

                @Override
                public String getMethod() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("getMethod()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    if (result1.isSupport) {
                        return (String) result1.result;
                    }
                    return request.getMethod();
                }

                @Override
                public Map<String, String> getRequestHeaders() {
                    RedirectProxy.Result result1 = RedirectProxy.redirect("getRequestHeaders()", new Object[0], this,
                            RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$1$PatchRedirect);
                    if (result1.isSupport) {
                        return (Map) result1.result;
                    }
                    return request.getRequestHeaders();
                }
            });
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView viewer, String url) {
            RedirectProxy.Result result = RedirectProxy.redirect("shouldOverrideUrlLoading(android.webkit.WebView,java.lang.String)",
                    new Object[]{viewer, url}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect);
            if (result.isSupport) {
                return (Boolean) result.result;
            }
            // handleUrlOverride decides. Returning true keeps the WebView from loading the URL
            // itself.
            return handleUrlOverride(url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            RedirectProxy.Result result = RedirectProxy.redirect("shouldInterceptRequest(android.webkit.WebView,android.webkit.WebResourceRequest)",
                    new Object[]{view, request}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect);
            if (result.isSupport) {
                return (WebResourceResponse) result.result;
            }
            // With no URL there is nothing to classify, so the default handler decides.
            if (null == request || null == request.getUrl()) {
                return super.shouldInterceptRequest(view, request);
            }
            String url = request.getUrl().toString();

            // 正文中本地图片
            if (url.startsWith("file:///")) {
                // A null result means the file was not served here, so the default handler gets
                // the original request.
                WebResourceResponse localResourceResponse = loadLocalResource(url);
                return null == localResourceResponse ? super.shouldInterceptRequest(view, request) : localResourceResponse;

                // 邮件内嵌图片
            } else if (url.startsWith("cid:")) {

                // Drops the four-character "cid:" prefix. Example: "cid:logo@x?w=10" gives
                // "logo@x?w=10", and the query cut below leaves "logo@x".
                String cid = url.substring(4);
                int cidQueryIndex = cid.indexOf('?');
                // A '?' at index 0 is not cut, so "cid:?a" keeps "?a" as the id.
                if (cidQueryIndex > 0)
                    cid = cid.substring(0, cidQueryIndex);
                // Without mail detail the id cannot be resolved, so the String-URL overload of the
                // default handler gets the full URL.
                if (getMailDetail() == null) {
                    return super.shouldInterceptRequest(view, url);
                }
                // Gets both the full URL and the bare id. A null result falls through to the
                // default handler with the original request.
                WebResourceResponse cidResourceResponse = loadCidResource(url, cid);
                return null == cidResourceResponse ? super.shouldInterceptRequest(view, request) : cidResourceResponse;

                // 远端图片下载处理
            } else {
                prepareRemoteImages();
                // Lowercased with Locale.ROOT so the extension checks match ".JPG" as well as
                // ".jpg" on any device locale. Only the very end is checked, so "a.png?x=1" does
                // not count as an image.
                url = url.toLowerCase(Locale.ROOT);
                if (TextUtils.isEmpty(url) || url.startsWith("data:")
                        || url.endsWith(".jpg") || url.endsWith(".jpeg")
                        || url.endsWith(".png") || url.endsWith(".gif")
                        || url.endsWith(".bmp")
                ) {
                    return super.shouldInterceptRequest(view, request);
                } else {
                    // Remote URLs that are neither data: URIs nor end in a listed image extension
                    // reach the default handler with the fixed address in place of their own.
                    return onSuperShouldInterceptRequest(view, request);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (RedirectProxy.redirect("onPageFinished(android.webkit.WebView,java.lang.String)",
                    new Object[]{view, url}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            super.onPageFinished(view, url);

            onPageLoaded(view, url);

            // Runs after onPageLoaded for every finished page. The value is a percentage, so 100
            // means no zoom.
            getBodyWebView().setInitialScale(100);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (RedirectProxy.redirect("onPageStarted(android.webkit.WebView,java.lang.String,android.graphics.Bitmap)",
                    new Object[]{view, url, favicon}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            // Network images are blocked before each load starts. The setting stays on this
            // WebView until something clears it.
            view.getSettings().setBlockNetworkImage(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
            if (RedirectProxy.redirect("onReceivedSslError(android.webkit.WebView,android.webkit.SslErrorHandler,android.net.http.SslError)",
                    new Object[]{view, handler, error}, this,
                    RedirectController.com_huawei_welink_mail_detail_ReadMailFragment$ClientView$PatchRedirect).isSupport) {
                return;
            }
            if (null != handler) {
                // Cancelling makes the WebView abandon the load on any certificate error. super is
                // not called, and nothing is shown to the user here.
                handler.cancel();
            }
        }

        /**
         * Same bypass as the Fragment hotfixCallSuper__ methods, here for the WebViewClient
         * callbacks.
         */
        @CallSuper
        public void hotfixCallSuper__onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @CallSuper
        public void hotfixCallSuper__onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @CallSuper
        public void hotfixCallSuper__onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @CallSuper
        public WebResourceResponse hotfixCallSuper__shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @CallSuper
        public boolean hotfixCallSuper__shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


}
