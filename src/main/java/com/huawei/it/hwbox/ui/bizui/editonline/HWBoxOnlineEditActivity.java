/*
 * Hosts an online document editor in a WebView for one file passed in the launch extras.
 * initParams reads the file, team space, optional link data, an optional ready-made edit URL and
 * the from and sourceType flags into fields, and initView builds the title and bottom bars from
 * them. initData then fetches an init URL; if no edit URL came in, getEditAddress asks
 * HWBoxEditUrlService for one before loadWebviewUrl configures the WebView and loads the local
 * HTML shell. When the shell finishes loading, the WebViewClient calls its initEdit JavaScript
 * function with the edit URL, the Base64 init URL and the access code. Fields such as fileInfo,
 * fileEditUrl, linkData and fileChooserCallback are shared with the package's callback classes,
 * which use them for renaming and file picking.
 */
package com.huawei.it.hwbox.ui.bizui.editonline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.constants.HWBoxConstant;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.common.utils.HWBoxBasePublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxPublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplit2PublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplitPublicTools;
import com.huawei.it.hwbox.service.bizservice.HWBoxEditUrlService;
import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.bizservice.HWBoxOnlineDocService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.base.HWBoxBaseActivity;
import com.huawei.it.hwbox.ui.bizui.recentlyused.HWBoxRecentlyUsedActivity;
import com.huawei.it.hwbox.ui.bizui.recentlyused.RecentlyUsedHelper;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxLinkData;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileActivity;
import com.huawei.it.hwbox.ui.util.HWBoxListViewUtils;
import com.huawei.it.hwbox.ui.util.HWBoxShareDriveModule;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.utility.ResourceUtils;
import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;
import com.huawei.okhttputils.utils.HWBoxLogger;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.sharedrive.sdk.android.modelv2.request.GetDocOnlineRequest;
import com.huawei.sharedrive.sdk.android.modelv2.response.FileInfoResponseV2;
import com.huawei.sharedrive.sdk.android.modelv2.response.OnlineDocEditUrlResponse;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 在线编辑界面
 */
public class HWBoxOnlineEditActivity extends HWBoxBaseActivity {
    /**
     * Non-null only when the launch extras carried linkData; it then adds the link code and access
     * code to the edit request, the JavaScript call and the file info, and clears the title bar's
     * right buttons.
     */
    public HWBoxLinkData linkData;

    /**
     * Launch flag read in initParams; the value 2 switches the save toast to the my-files text.
     */
    private int from;

    /**
     * Edit page address, taken from the extras or from HWBoxEditUrlService when the extras had
     * none; onPageFinished extends it and shouldOverrideUrlLoading compares request hosts against
     * its domain.
     */
    private String fileEditUrl;

    /**
     * 19 enables the save toast, 19 or 20 triggers the size refresh, and 20 clears the title bar's
     * right buttons.
     */
    private int sourceType;

    private TextView labelView;

    /**
     * Shown in place of the WebView when the edit URL request fails with 404 or 403, with
     * labelView carrying the reason.
     */
    private LinearLayout forbiddenLayout;

    /**
     * Built once in setBottomBar and reused each time title button 7 opens the more menu.
     */
    private HWBoxBottomParam bottomBar;

    private HWBoxTitleBar titleBar;

    private WebView webView;

    private HWBoxTeamSpaceInfo teamSpaceInfo;

    private HWBoxFileFolderInfo fileInfo;

    /**
     * Package-visible so FileChooserCallback can park the WebView's pending chooser callback here;
     * onActivityResult answers it and clears it.
     */
    ValueCallback<Uri[]> fileChooserCallback;

    public HWBoxOnlineEditActivity() {
        // Throughout these classes, when RedirectProxy.redirect reports isSupport the method
        // returns at once, handing back the redirect's result where it has a return value, and the
        // rest of its body is skipped.
        if (RedirectProxy.redirect("HWBoxOnlineEditActivity()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        // Stays 0 unless initParams reads another value, which keeps the default toast text in
        // showSaveTemplatesuccess.
        from = 0;
    }

    /**
     * 供同包的回调类读取上下文
     */
    static Context contextOf(HWBoxOnlineEditActivity activity) {
        // Lets RenameCallback and FileChooserCallback reach mContext, since they hold only the
        // activity.
        return activity.mContext;
    }

    /**
     * 转义为JS单引号字符串内容
     */
    private static String toJsStringContent(String value) {
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>'
                    || c == 0x7f || c == 0x2028 || c == 0x2029) {
                // Locale.ROOT keeps the hex digits in ASCII whatever the device locale.
                builder.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * 设置编辑页面的访问地址
     */
    private void loadWebviewUrl(final String url, final String initUrl) {
        if (RedirectProxy.redirect("loadWebviewUrl(java.lang.String,java.lang.String)", new Object[]{url, initUrl}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        // Both callers run inside service callbacks, so the WebView work is posted to the UI
        // thread, where WebView methods must be called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                // Loading is hidden here too because the path from initData with an edit URL from
                // the extras never passes through getEditAddress.
                hideDialogLoading();
                showSaveTemplatesuccess();

                webView.getSettings().setGeolocationEnabled(false);
                webView.getSettings().setAllowContentAccess(false);
                WebSettings webSettings = webView.getSettings();
                // JavaScript must be on for the javascript: calls made later in onPageFinished and
                // onBottomClickListener to run.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setAppCacheEnabled(true);
                webView.getSettings().setBlockNetworkImage(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
                // 如果不设置WebViewClient，请求会跳转系统浏览器
                webView.addJavascriptInterface(new OnlineEditJsInterface(), "Android");
                // The client is installed before the shell is loaded, so its onPageFinished is the
                // one that fires for the shell.
                initWebView(initUrl);

                // The shell HTML comes from a string but gets a base URL on the edit server's
                // domain, taken from the url argument, so the page resolves against that domain.
                String domainName = HWBoxPublicTools.getDomainName(url);
                webView.loadDataWithBaseURL(HWBoxConstant.HTTPS_STR + domainName, OnlineEditHtml.getHtml(),
                        "text/html;charset=utf-8", null, null);
            }
        });
    }

    // 解析文件列表
    private Uri[] parseResultUris(Uri[] uris, Bundle bundle) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect(
                "onActivityResultEx2(android.net.Uri[],android.os.Bundle)", new Object[]{uris, bundle},
                this, RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect);
        if (redirectResult.isSupport) {
            return (Uri[]) redirectResult.result;
        }
        // If the resultUIL list is missing or empty, the incoming array comes back unchanged,
        // which is null from onActivityResult; otherwise each path becomes a file Uri in list
        // order.
        List<String> list = bundle.getStringArrayList("resultUIL");
        if (list != null && list.size() > 0) {
            uris = new Uri[list.size()];
            for (int index = 0; index < list.size(); index++) {
                String path = list.get(index);
                Uri fileUri = Uri.fromFile(new File(path));
                uris[index] = fileUri;
            }
        }
        return uris;
    }

    /**
     * 文件大小为0时重新获取文件大小
     */
    private void refreshFileSize() {
        if (RedirectProxy.redirect("refreshFileSize()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        // Only a size of 0 triggers the lookup; the owner and file id from fileInfo identify the
        // file, and the answer overwrites the size on that same object.
        if (fileInfo != null && fileInfo.getSize() == 0L) {
            HWBoxEntrance entrance = new HWBoxEntrance();
            entrance.setAppId("OneBox");
            entrance.setOutside(false);
            entrance.setOwnerId(fileInfo.getOwnedBy());
            entrance.setFileId(fileInfo.getId());
            HWBoxFileService.getFileInfo(mContext, entrance, new HWBoxCallback() {
                public void onSuccess(FileInfoResponseV2 response) {
                    if (RedirectProxy.redirect(
                            "onSuccess(com.huawei.sharedrive.sdk.android.modelv2.response.FileInfoResponseV2)",
                            new Object[]{response}, this,
                            RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$2$PatchRedirect).isSupport) {
                        return;
                    }
                    if (response != null) {
                        // A null response leaves the size at 0.
                        fileInfo.setSize(response.getSize());
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this,
                            RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$2$PatchRedirect).isSupport) {
                        return;
                    }
                    onSuccess((FileInfoResponseV2) obj);
                }

                @Override
                public boolean onFail(ClientException ex) {
                    RedirectProxy.Result redirectResult = RedirectProxy.redirect(
                            "onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)",
                            new Object[]{ex}, this,
                            RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$2$PatchRedirect);
                    if (redirectResult.isSupport) {
                        return ((Boolean) redirectResult.result).booleanValue();
                    }
                    // A failed lookup leaves the size at 0.
                    return true;
                }
            });
        }
    }

    /**
     * 设置访问地址与鉴权信息
     */
    private void initWebView(final String initUrl) {
        if (RedirectProxy.redirect("setWebViewClient(java.lang.String)", new Object[]{initUrl}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (RedirectProxy.redirect("onPageFinished(android.webkit.WebView,java.lang.String)",
                        new Object[]{view, url}, this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // 加载完成之后，webview调用JS方法，加载iframe
                try {
                    // The field itself is changed, not a local copy, so later readers of
                    // fileEditUrl, including the host check below, get the extended URL.
                    if (!fileEditUrl.contains("&_w_tokentype=1")) {
                        fileEditUrl = fileEditUrl + "&_w_tokentype=1";
                    }
                    // NO_WRAP keeps line breaks out, and Base64 output contains no quotes or
                    // backslashes, so the init URL needs no escaping inside the quotes.
                    String urlEncode = Base64.encodeToString(initUrl.getBytes("UTF-8"), Base64.NO_WRAP);
                    // Without link data the access code argument is the empty string.
                    String code = "";
                    if (linkData != null) {
                        code = linkData.getAccessCode();
                    }
                    view.loadUrl(
                        "javascript:(initEdit(\'" + toJsStringContent(fileEditUrl) + "\',\'" + urlEncode + "\',\'"
                                + toJsStringContent(code) + "\'))");
                } catch (UnsupportedEncodingException e) {
                    HWBoxLogger.error(e.getMessage());
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (RedirectProxy.redirect(
                        "onReceivedSslError(android.webkit.WebView,android.webkit.SslErrorHandler,android.net.http.SslError)",
                        new Object[]{view, handler, error}, this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$5$PatchRedirect).isSupport) {
                    return;
                }
                // 证书校验失败时停止加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                RedirectProxy.Result redirectResult = RedirectProxy.redirect(
                        "shouldOverrideUrlLoading(android.webkit.WebView,android.webkit.WebResourceRequest)",
                        new Object[]{view, request}, this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$5$PatchRedirect);
                if (redirectResult.isSupport) {
                    return ((Boolean) redirectResult.result).booleanValue();
                }
                String host = request.getUrl().getHost();
                // Requests whose host matches the edit URL's domain, ignoring case, stay in the
                // WebView; any other host goes to AppRouter and the WebView navigation is
                // cancelled by returning true, even when opening fails and is only logged.
                if (HWBoxPublicTools.getDomainName(fileEditUrl).equalsIgnoreCase(host)) {
                    return super.shouldOverrideUrlLoading(view, request);
                } else {
                    try {
                        AppRouter.getInstance()
                                .openUrl(true, HWBoxOnlineEditActivity.this.mContext, request.getUrl().toString());
                    } catch (Exception e) {
                        HWBoxLogger.error(e.toString());
                    }
                }
                return true;
            }
        });
        webView.setWebChromeClient(new EditWebChromeClient(HWBoxOnlineEditActivity.this));

    }

    /**
     * 另存为后提示另存为成功
     */
    private void showSaveTemplatesuccess() {
        if (RedirectProxy.redirect("showSaveTemplatesuccess()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        // Only sourceType 19 shows the toast; from 2 swaps the space-plus-this-folder text for the
        // my-files text.
        if (sourceType == 19) {
            String str = getResources().getString(R.string.onebox_string_save_to_with_space)
                    + getResources().getString(R.string.onebox_this_dir);
            if (from == 2) {
                str = getResources().getString(R.string.onebox_string_save_to_my_files);
            }
            HWBoxSplitPublicTools.setToast(str);
        }
    }

    /**
     * 字段名称的更新后的最近打开记录的表中也需要更新
     */
    private void addRecentlyUseRecord() {
        if (RedirectProxy.redirect("addRecentlyUseRecord()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        // The timestamp is set before the insert so the stored record carries the current time;
        // initData and renameFile both call this, so the record follows a rename.
        fileInfo.setLastUpdateDate(System.currentTimeMillis());
        HWBoxRecentlyUsedActivity.insertOrUpdateFile(mContext, fileInfo);
    }

    /**
     * 获取打开编辑页面请求体
     */
    private GetDocOnlineRequest getDocOnlineRequest() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getDocOnlineRequest()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect);
        if (redirectResult.isSupport) {
            return (GetDocOnlineRequest) redirectResult.result;
        }
        GetDocOnlineRequest getDocUrlRequest = new GetDocOnlineRequest();
        getDocUrlRequest.setOwnerId(fileInfo.getOwnedBy());
        getDocUrlRequest.setFileId(fileInfo.getId());
        // The request always asks for edit mode; link code and plain access code are added only
        // when link data is present.
        getDocUrlRequest.setType("edit");
        if (linkData != null) {
            getDocUrlRequest.setLinkCode(linkData.getLinkCode());
            getDocUrlRequest.setPlainAccessCode(linkData.getAccessCode());
        }
        getDocUrlRequest.setLang(HWBoxBasePublicTools.getOnlineDocLang());
        return getDocUrlRequest;
    }

    /**
     * 获取编辑页面地址
     */
    private void getEditAddress(final String initUrl) {
        if (RedirectProxy.redirect("getEditAddress(java.lang.String)", new Object[]{initUrl}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        HWBoxEditUrlService.getEditUrl(HWBoxOnlineEditActivity.this, getDocOnlineRequest(), new HWBoxCallback() {
            public void onSuccess(OnlineDocEditUrlResponse onlineDocEditUrlResponse) {
                if (RedirectProxy.redirect(
                        "onSuccess(com.huawei.sharedrive.sdk.android.modelv2.response.OnlineDocEditUrlResponse)",
                        new Object[]{onlineDocEditUrlResponse}, this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                hideDialogLoading();
                // The returned URL is stored before loading so onPageFinished and
                // shouldOverrideUrlLoading read the server-issued address.
                fileEditUrl = onlineDocEditUrlResponse.getUrl();
                loadWebviewUrl(fileEditUrl, initUrl);
            }

            @Override
            public void onSuccess(Object obj) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$3$PatchRedirect).isSupport) {
                    return;
                }
                onSuccess((OnlineDocEditUrlResponse) obj);
            }

            @Override
            public boolean onFail(ClientException ex) {
                RedirectProxy.Result redirectResult = RedirectProxy.redirect(
                        "onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)",
                        new Object[]{ex}, this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$3$PatchRedirect);
                if (redirectResult.isSupport) {
                    return ((Boolean) redirectResult.result).booleanValue();
                }
                hideDialogLoading();
                // Status 901 returns false at once, before the title bar or page is touched.
                if (ex.getStatusCode() == 901) {
                    return false;
                }
                // For every other failure, title button 7, which opens the more menu, is removed.
                titleBar.removeRightButton(7);
                refreshTitleBar(titleBar);

                // 404 and 403 swap the WebView for the forbidden layout and return true; any other
                // status returns false after the button removal.
                if (404 == ex.getStatusCode()) {
                    webView.setVisibility(View.GONE);
                    forbiddenLayout.setVisibility(View.VISIBLE);
                    labelView.setText(HWBoxPublicTools.getResString(R.string.onebox_allfile_filefolder_no_exist));
                    return true;
                } else if (403 == ex.getStatusCode()) {
                    webView.setVisibility(View.GONE);
                    forbiddenLayout.setVisibility(View.VISIBLE);
                    // A SecurityMatrixForbidden code shows the server's own message; other 403
                    // responses show the generic forbidden text.
                    if ("SecurityMatrixForbidden".equalsIgnoreCase(ex.getCode())) {
                        labelView.setText(ex.getMessage());
                    } else {
                        labelView.setText(HWBoxPublicTools.getResString(R.string.onebox_method_is_forbiden));
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Turns each picked media item's path into a file Uri, keeping the picker's order;
     * onActivityResult calls it only with a non-empty list.
     */
    private Uri[] convertMediaItemsToUris(ArrayList<MediaItem> mediaItems) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getUris(java.util.ArrayList)",
                new Object[]{mediaItems}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect);
        if (redirectResult.isSupport) {
            return (Uri[]) redirectResult.result;
        }

        Uri[] resultUris = new Uri[mediaItems.size()];
        for (int index = 0; index < mediaItems.size(); index++) {
            MediaItem item = mediaItems.get(index);
            String path = item.path;
            Uri fileUri = Uri.fromFile(new File(path));
            resultUris[index] = fileUri;
        }

        return resultUris;
    }

    /**
     * 设置底部操作菜单
     */
    public void setBottomBar() {
        if (RedirectProxy.redirect("setBottomBar()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        bottomBar = new HWBoxBottomParam<>();
        bottomBar.setFileInfo(fileInfo);
        bottomBar.setTeamSpaceInfo(teamSpaceInfo);
        bottomBar.setMenuType(18);
        bottomBar.setButtonType(3);
        if (linkData != null) {
            bottomBar.setShareType(linkData.getShareType());
            bottomBar.setLink(linkData.isLink());
            // fileInfo is also put into the view-file intent and used by rename, so stamping the
            // link fields here passes the link credentials along.
            fileInfo.setPlainAccessCode(linkData.getAccessCode());
            fileInfo.setLinkCode(linkData.getLinkCode());
            fileInfo.setAccessCodeMode(linkData.getAccesCodeMode());
        }
    }

    @Override
    protected void rename(HWBoxBottomParam bottomParam) {
        if (RedirectProxy.redirect(
                "rename(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)", new Object[]{bottomParam},
                this, RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        // RenameCallback turns the dialog's result into the rename request and ends in renameFile
        // once the service succeeds.
        RenameCallback callback = new RenameCallback(this, bottomParam);
        HWBoxListViewUtils.showRenameDialog(this, bottomParam, callback);
    }

    @Override
    protected int bindLayout() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("bindLayout()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect);
        if (redirectResult.isSupport) {
            return ((Integer) redirectResult.result).intValue();
        }
        return R.layout.onebox_activity_online_edit;
    }

    @Override
    protected void share(HWBoxBottomParam bottomParam) {
        if (RedirectProxy.redirect(
                "share(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)", new Object[]{bottomParam},
                this, RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        // Without network a toast is shown and nothing is shared; the shared file is the one in
        // bottomParam, and a null one is ignored.
        if (!wifiController.isNetworkAvailable()) {
            HWBoxSplitPublicTools.setToast(R.string.onebox_clouddrive_mode_without_internet);
            return;
        }
        HWBoxFileFolderInfo fileInfo = bottomParam.getFileInfo();
        if (fileInfo == null) {
            return;
        }
        HWBoxSplit2PublicTools.shareFilesByFileInfo(mContext, fileInfo);
    }

    @Override
    protected String getActivityName() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getActivityName()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        return getClass().getSimpleName();
    }

    /**
     * 设置顶部操作菜单
     */
    public void setTitleBar(String fileName) {
        if (RedirectProxy.redirect("setTitleBar(java.lang.String)", new Object[]{fileName}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        titleBar = new HWBoxTitleBar(false);
        titleBar.setLeftButton(2);
        titleBar.setTitle(fileName);
        // Right button 7 opens the more menu in onTitleClickListener; it is cleared again for
        // sourceType 20 or when link data is present, leaving those screens without the menu.
        titleBar.addRightButton(7);
        if (sourceType == 20) {
            titleBar.clearRightButtons();
        }
        if (linkData != null) {
            titleBar.clearRightButtons();
        }
        refreshTitleBar(titleBar);
    }

    @Override
    protected void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        setNeedToHideSoftInput(false);
        // The dialog is hidden in loadWebviewUrl or in the failure paths of the two service calls.
        showDialogLoading();
        HWBoxOnlineDocService.getInitUrl(mContext, new HWBoxCallback() {
            public void onSuccess(String initUrl) {
                if (RedirectProxy.redirect("onSuccess(java.lang.String)", new Object[]{initUrl}, this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // An edit URL from the extras skips the edit URL request and loads at once;
                // otherwise getEditAddress fetches one and then loads.
                if (TextUtils.isEmpty(fileEditUrl)) {
                    getEditAddress(initUrl);
                } else {
                    loadWebviewUrl(fileEditUrl, initUrl);
                }
                // Source types 19 and 20 also get a size refresh, which acts only when the size is
                // 0.
                if (sourceType == 19 || sourceType == 20) {
                    refreshFileSize();
                }

            }

            @Override
            public void onSuccess(Object obj) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                onSuccess((String) obj);
            }

            @Override
            public boolean onFail(ClientException ex) {
                RedirectProxy.Result redirectResult = RedirectProxy.redirect(
                        "onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)",
                        new Object[]{ex}, this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$1$PatchRedirect);
                if (redirectResult.isSupport) {
                    return ((Boolean) redirectResult.result).booleanValue();
                }
                hideDialogLoading();
                return true;
            }
        });
        // Runs right after the init URL request is sent, not when it returns, so the recent record
        // is written even if loading later fails.
        addRecentlyUseRecord();
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("initParams(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // All reads share one try block, so a failed cast is logged and every field after it
            // keeps its default.
            try {
                fileEditUrl = extras.getString("fileEditUrl");
                fileInfo = (HWBoxFileFolderInfo) extras.getSerializable("editFileInfo");
                if (fileInfo != null) {
                    fileInfo.setType(1);
                }
                teamSpaceInfo = (HWBoxTeamSpaceInfo) extras.getSerializable("editFileTeamSpaceRole");
                // Assigned only when present, so linkData stays null for files not opened through
                // a link.
                if (extras.getSerializable("linkData") != null) {
                    linkData = (HWBoxLinkData) extras.getSerializable("linkData");
                }
                from = extras.getInt("from");
                sourceType = extras.getInt("sourceType");
            } catch (Exception e) {
                HWBoxLogger.error("HWBoxOnlineEditActivity", e);
            }
        }
    }

    @Override
    protected void initView(View view) {
        if (RedirectProxy.redirect("initView(android.view.View)", new Object[]{view}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        // Without file info no view is looked up and no bar is built, so webView stays null;
        // onDestroy checks for that.
        if (fileInfo == null) {
            HWBoxLogger.info("HWBoxOnlineEditActivity", "editFileInfo is null");
            return;
        }
        webView = (WebView) view.findViewById(R.id.wv_viewfile_content);
        // From Android Q, force dark is turned off so the editor renders in its own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
        }
        ((ImageView) view.findViewById(R.id.iv_label)).setImageResource(
                ResourceUtils.getResourceId("welink_we_empty_no_right"));
        labelView = (TextView) view.findViewById(R.id.tv_label);
        forbiddenLayout = (LinearLayout) view.findViewById(R.id.ll_forbidden);
        setTitleBar(fileInfo.getName());

        setBottomBar();
        refreshBottomBar(new HWBoxBottomParam(true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RedirectProxy
                .redirect(
                        "onActivityResult(int,int,android.content.Intent)",
                        new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect)
                .isSupport) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        HWBoxLogger.debug("requestCode|resultCode:" + requestCode + "|" + resultCode);
        Uri[] uriArr = null;
        // Request code 1 with result 65112 reads picked media items from selectedResult; result
        // code 2 reads paths from the result bundle through parseResultUris.
        if (data != null) {
            if (requestCode == 1) {
                if (resultCode == 65112) {
                    ArrayList<MediaItem> mediaItem = data.getParcelableArrayListExtra("selectedResult");
                    if (mediaItem != null && mediaItem.size() > 0) {
                        uriArr = convertMediaItemsToUris(mediaItem);
                    }
                } else if (resultCode == 2) {
                    Bundle bundle = data.getBundleExtra("result");
                    if (bundle != null) {
                        uriArr = parseResultUris(uriArr, bundle);
                    }
                }
            } else if (requestCode == 65210) {
                if (requestCode == 65210) {
                    String filePath = data.getStringExtra("path");
                    if (!TextUtils.isEmpty(filePath)) {
                        uriArr = new Uri[1];
                        uriArr[0] = Uri.fromFile(new File(filePath));
                    }
                }
            }
        }
        // Each chooser request gets one answer, the Uri array or null when nothing was picked, and
        // the field is cleared so a later result cannot answer the same request again.
        if (fileChooserCallback != null) {
            if (uriArr != null) {
                fileChooserCallback.onReceiveValue(uriArr);
            } else {
                fileChooserCallback.onReceiveValue(null);
            }
        }
        fileChooserCallback = null;
    }

    @Override
    public void onBottomClickListener(int id, HWBoxBottomParam bottomParam) {
        if (RedirectProxy.redirect("onBottomClickListener(int,com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)",
                new Object[]{new Integer(id), bottomParam}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onBottomClickListener(id, bottomParam);
        // Id 32 starts a presentation through the shell's playPDF or playPPT function, chosen by
        // the file name's type, and does nothing for other types; id 35 opens
        // HWBoxViewFileActivity with the same file, team space and link data and closes this
        // screen.
        switch (id) {
            case 32:
                if (HWBoxBasePublicTools.isFileType(fileInfo.getName(), HWBoxConstant.PDF_TYPE)) {
                    webView.loadUrl("javascript:(playPDF())");
                } else if (HWBoxBasePublicTools.isFileType(fileInfo.getName(), HWBoxConstant.PPT_TYPE)) {
                    webView.loadUrl("javascript:(playPPT())");
                }
                break;
            case 35:
                Intent intentBack = new Intent(HWBoxOnlineEditActivity.this, HWBoxViewFileActivity.class);
                intentBack.putExtra("sourceType", RecentlyUsedHelper.getSourceType(fileInfo));
                intentBack.putExtra("fileInfo", fileInfo);
                intentBack.putExtra("teamSpaceInfo", teamSpaceInfo);
                intentBack.putExtra("linkData", linkData);
                startActivity(intentBack);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        // The injection runs before super.onCreate so it is done before the base class starts its
        // own setup.
        ModuleInjector.getInstance().inject("welink.onebox");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent before its history and child views are
            // cleared and it is destroyed.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onTitleClickListener(View view, int id) {
        if (RedirectProxy.redirect("onTitleClickListener(android.view.View,int)", new Object[]{view, new Integer(id)}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect).isSupport) {
            return;
        }
        // 防止快速点击
        if (HWBoxShareDriveModule.getInstance().isFastDoubleClick()) {
            return;
        }
        // Id 2 goes to the base handling; id 7 opens the more menu from the bottomBar built in
        // setBottomBar.
        switch (id) {
            case 2:
                super.onTitleClickListener(view, id);
                break;
            case 7:
                refreshMoreBar(bottomBar);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean renameFile(boolean rst, String newName, ClientException clientException) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect(
                "renameFile(boolean,java.lang.String,com.huawei.sharedrive.sdk.android.exception.ClientException)",
                new Object[]{new Boolean(rst), newName, clientException}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$PatchRedirect);
        if (redirectResult.isSupport) {
            return ((Boolean) redirectResult.result).booleanValue();
        }
        // Called by RenameResultCallback after a successful rename; it updates the local name,
        // re-stamps the recent record and the title, and always returns false.
        fileInfo.setName(newName);

        addRecentlyUseRecord();

        titleBar.setTitle(newName);
        refreshTitleBar(titleBar);
        return false;
    }
}
