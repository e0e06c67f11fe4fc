/*
 * Shows a cloud document inside a WebView for online viewing or editing, and falls back to
 * downloading the file so it can be opened locally. initData gets a token on a worker thread and
 * asks HWBoxEditUrlService for the document URL. It then loads a local HTML shell, and when that
 * page finishes it calls the page's init or initEdit script with the URL, the Base64 token and any
 * link access code. The page reports back through HWBoxJsBridge, which posts to messageHandler;
 * the handler's message codes drive open-status checks, title refresh, play mode and automatic
 * download. Download results return through the DealFilesCallBack methods, which update the
 * progress bar and finally open the local copy or share it.
 */
package com.huawei.it.hwbox.ui.bizui.viewfile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.it.clouddrivelib.api.HWBoxEventTools;
import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.constants.HWBoxBtnBaseConfig;
import com.huawei.it.hwbox.common.constants.HWBoxBtnConfig;
import com.huawei.it.hwbox.common.constants.HWBoxConstant;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxOnlineOpenFileStatus;
import com.huawei.it.hwbox.common.observer.HWBoxDownloadObserver;
import com.huawei.it.hwbox.common.observer.HWBoxEvent;
import com.huawei.it.hwbox.common.utils.HWBoxBasePublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxErrorCenter;
import com.huawei.it.hwbox.common.utils.HWBoxEventTrackingTools;
import com.huawei.it.hwbox.common.utils.HWBoxMDMTools;
import com.huawei.it.hwbox.common.utils.HWBoxPublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplit2PublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplitPublicTools;
import com.huawei.it.hwbox.service.HWBoxFileDbService;
import com.huawei.it.hwbox.service.bizservice.HWBoxDownloadService;
import com.huawei.it.hwbox.service.bizservice.HWBoxEditUrlService;
import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.bizservice.HWBoxNodeService;
import com.huawei.it.hwbox.service.bizservice.HWBoxTemplateService;
import com.huawei.it.hwbox.service.local.data.HWBoxFileUtils;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.base.HWBoxBaseActivity;
import com.huawei.it.hwbox.ui.base.HWBoxBaseFragment;
import com.huawei.it.hwbox.ui.bizui.editonline.HWBoxJsBridge;
import com.huawei.it.hwbox.ui.bizui.editonline.HWBoxOnlineEditActivity;
import com.huawei.it.hwbox.ui.bizui.editonline.OnlineEditHtml;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.DealFilesCallBack;
import com.huawei.it.hwbox.ui.util.HWBoxShareDriveModule;
import com.huawei.it.hwbox.ui.util.HWBoxNetworkHelper;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.utility.ResourceUtils;
import com.huawei.it.w3m.widget.imagepicker.model.MediaItem;
import com.huawei.okhttputils.utils.HWBoxLogger;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.sharedrive.sdk.android.modelv2.request.GetDocOnlineRequest;
import com.huawei.sharedrive.sdk.android.modelv2.response.FileInfoResponseV2;
import com.huawei.sharedrive.sdk.android.modelv2.response.OnlineDocEditUrlResponse;
import com.huawei.sharedrive.sdk.android.modelv2.response.TemplateEditLinkCodeResponse;
import com.huawei.sharedrive.sdk.android.servicev2.TokenManager;
import com.huawei.sharedrive.sdk.android.util.JSONUtil;
import com.huawei.storage.file.LocalFileUtils;
import com.huawei.storage.file.handle.LocalFileHandle;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.executor.WeExecutor;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;

/**
 * The fragment is also the download callback: it passes itself to HWBoxDownloadService.download,
 * so transfer messages come back to dealFragmentFilesCallBack. It relies on inherited state such
 * as fileInfo, linkData, localPath, bottomParam, networkHelper, orientationHelper and
 * teamSpaceInfo. fileInfo must be non-null before initView, because initToolBar and
 * getDocOnlineRequest dereference it without a check.
 */
public class HWBoxViewFileOnlinePreviewFragment extends HWBoxBaseFragment
    implements DealFilesCallBack {
    /**
     * The WebView is never pointed straight at the preview URL. It loads the local HTML shell,
     * which receives the real URL through a javascript: call, and onDestroy detaches and destroys
     * it.
     */
    private WebView webView;
    /**
     * This layout replaces the WebView only when the edit-URL request fails with HTTP 404, where
     * it shows the not-found label.
     */
    private LinearLayout forbiddenLayout;
    /**
     * Shows download progress: downLoadFileEx makes it visible, message 113 advances it, and it is
     * hidden by a failure, by a missing local file on success, or by handler message 4.
     */
    private ProgressBar progressBar;
    private TextView labelTextView;

    /**
     * These are the destination for a document created from a template in tempCreateDoc. initParam
     * reads them from the arguments, and targetNodeId becomes "0" when the key is absent.
     */
    private String targetOwnerId;
    private String targetNodeId;

    /**
     * 来源标识
     */
    private int fromSource;

    /**
     * 预览类型
     */
    private String previewType = "view";

    /**
     * DOC在线预览返回的URL
     */
    private String previewUrl;
    /**
     * 是否设置了缓存为开启状态
     */
    public boolean settingCacheEnabled;
    /**
     * 标题栏
     */
    private HWBoxTitleBar toolBar;
    /**
     * 文档在线预览下载回调
     */
    protected DealFilesCallBack dealFilesCallBack;

    /**
     * continueDownLoadFile reads this flag: false fetches server metadata and compares MD5s first,
     * true starts downLoadFileEx at once. It starts false.
     */
    private boolean fileDownloaded = false;

    /**
     * Only the sticky event with id 6 sets this flag. When it is true, a completed download is
     * shared to an external app instead of being opened through openWpsFile.
     */
    private boolean openAfterDownload = false;

    /**
     * Makes the open-failure fallback in handlerMessageOpenFileStatus run once, so repeated
     * failure reports from the page switch the host fragment only a single time.
     */
    private boolean openFailureHandled = false;

    /**
     * Holds the most recent open status parsed from the JSON that the page sends with message 8.
     */
    private HWBoxOnlineOpenFileStatus openFileStatus = null;

    /**
     * Holds the WebView file-chooser callback while the chooser is open. onShowFileChooser stores
     * it, and onActivityResult answers it once and then clears it.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * Messages come from HWBoxJsBridge (page events) and from this class's own delayed sends
     * (codes 4, 6, 7 and 109).
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            HWBoxLogger.debug("HWBoxBaseFragment", "msg.what:" + msg.what);
            Context context = getHostActivity();
            // Many of these messages are posted with a delay of 100 to 500 ms, so they can arrive
            // after the host is gone. This early return keeps the cases below from touching views
            // or the activity in that state.
            if (!HWBoxBasePublicTools.isAvailable(context)) {
                return;
            }

            switch (msg.what) {
                case 8:
                    // 打开文件状态
                    handlerMessageOpenFileStatus(msg);
                    break;
                case 4:
                    // 刷新标题栏
                    progressBar.setVisibility(View.GONE);
                    initToolBar();
                    break;
                case 6:
                    // 开始播放
                    handlerMessageStartPlay(msg);
                    break;
                case 5:
                    // 退出播放
                    webView.setInitialScale(1);
                    orientationHelper.setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    toolBar.setPlayMode(false);
                    doConfigurationChanged();
                    break;
                // initData sends this code 100 ms after a failed token lookup, so the loading
                // indicator is removed even though nothing will load.
                case 109:
                    hideLoading();
                    break;
                case 0:
                    HWBoxLogger.debug("HWBoxBaseFragment", "mQuestHandler");
                    break;
                // handlerMessageOpenFileStatus queues this code 500 ms after a successful open
                // when caching is on, which starts a background download of the file being viewed.
                case 7:
                    // 下载文件
                    downLoadFile();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Stores an external callback for file results. This fragment still receives its own download
     * messages through the DealFilesCallBack methods it implements.
     */
    public void setDealFilesCallBack(DealFilesCallBack dealFilesCallBack) {
        this.dealFilesCallBack = dealFilesCallBack;
        HWBoxLogger.debug("");
    }

    @Override protected int bindLayout() {
        return R.layout.onebox_fragment_viewfile_onlinepreview;
    }

    /**
     * The token lookup and the edit-URL request run on a WeExecutor worker rather than the UI
     * thread. A ClientException from TokenManager only logs and sends message 109, so the page
     * stays empty and unloaded.
     */
    @Override protected void initData() {
        initBaseData();

        showLoading();
        /*异步方式获取token*/
        WeExecutor.api().execute(new Runnable() {

            @Override public void run() {
                try {
                    String token = TokenManager.getUserResponseV2AndInitToken("OneBox").getToken();
                    getOnlineAddress(token);
                } catch (ClientException e) {
                    HWBoxLogger.error(e.getMessage());
                    messageHandler.sendEmptyMessageDelayed(109, 100);
                }
            }
        });
    }

    /**
     * 文档在线预览获取URL并用webView加载URL
     *
     * @param token 用户token
     */
    private void getOnlineAddress(final String token) {
        // In edit mode the host activity is told not to hide the soft keyboard, so the input
        // method can stay up while the user types in the online editor.
        if ("edit".equalsIgnoreCase(getPreviewType())) {
            Context activity = HWBoxViewFileOnlinePreviewFragment.this.context;
            if (activity instanceof HWBoxBaseActivity) {
                ((HWBoxBaseActivity) activity).setNeedToHideSoftInput(false);
            }
        }

        // The cache setting is read once before the request.
        settingCacheEnabled = HWBoxPublicTools.getSettingCacheState(this.context);
        // On success the returned URL becomes previewUrl, and later steps depend on it:
        // loadWebViewUrl takes the base domain from it, onPageFinishedEx matches finished loads
        // against it, and shouldOverrideUrlLoading compares hosts with it. Orientation is unlocked
        // before loading.
        HWBoxEditUrlService.getEditUrl(HWBoxViewFileOnlinePreviewFragment.this.context,
            getDocOnlineRequest(), new HWBoxCallback<OnlineDocEditUrlResponse>() {
                @Override public void onSuccess(OnlineDocEditUrlResponse result) {

                    previewUrl = result.getUrl();
                    orientationHelper.setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    loadWebViewUrl(previewUrl, token);
                    hideLoading();
                }

                // Returns false only for status 901 and true for every other failure. A 404
                // removes the node from the recent list, swaps the WebView for the not-found
                // notice and drops the more button (7). Any other status hands over to the host's
                // download-view fragment, as download() does.
                @Override public boolean onFail(ClientException e) {
                    hideLoading();

                    HWBoxLogger.info("HWBoxBaseFragment", e.getMessage());
                    int statusCode = e.getStatusCode();
                    if (statusCode == 901) {
                        return false;
                    }
                    // 文档不存在时显示提示页面
                    if (statusCode == 404) {
                        HWBoxNodeService.removeRecentNode(context, fileInfo);
                        webView.setVisibility(View.GONE);
                        forbiddenLayout.setVisibility(View.VISIBLE);
                        labelTextView.setText(HWBoxPublicTools.getResString(R.string.onebox_allfile_filefolder_no_exist));
                        toolBar.removeRightButton(7);
                        setTitleBar(toolBar);
                        return true;
                    }
                    if (context instanceof HWBoxViewFileActivity) {
                        ((HWBoxViewFileActivity) context).loadViewFileFragment();
                    } else if (context instanceof HWBoxAnalyzeLinkFileFolderActivity) {
                        ((HWBoxAnalyzeLinkFileFolderActivity) context).loadViewFileFragment(true);
                    }
                    return true;
                }
            });
    }

    /**
     * 构造文档在线预览请求
     *
     * @return GetDocOnlineRequest obj
     */
    private GetDocOnlineRequest getDocOnlineRequest() {
        // Builds the request from fileInfo and the current previewType. Link code and plain access
        // code are added only when the file was opened through a link, that is when linkData is
        // non-null. For example, type "edit" with no linkData sends owner, file id, "edit" and the
        // language, with no link fields.
        GetDocOnlineRequest request = new GetDocOnlineRequest();

        request.setOwnerId(fileInfo.getOwnedBy());
        request.setFileId(fileInfo.getId());
        request.setType(getPreviewType());
        if (null != linkData) {
            request.setLinkCode(linkData.getLinkCode());
            request.setPlainAccessCode(linkData.getAccessCode());
        }
        request.setLang(HWBoxBasePublicTools.getOnlineDocLang());

        return request;
    }

    /**
     * Binds the views, hides the host background when the host is
     * HWBoxAnalyzeLinkFileFolderActivity, and builds the first title bar. The null check lets this
     * run when no bottom parameters exist; when they do, they are switched to view mode and made
     * visible.
     */
    @Override protected void initView(View view) {
        webView = (WebView) view.findViewById(R.id.wv_viewfile_content);
        ImageView labelIcon = (ImageView) view.findViewById(R.id.iv_label);
        labelIcon.setImageResource(ResourceUtils.getResourceId("welink_we_empty_no_right"));
        labelTextView = (TextView) view.findViewById(R.id.tv_label);
        forbiddenLayout = (LinearLayout) view.findViewById(R.id.ll_forbidden);
        //关闭webView的暗黑模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
        }
        //隐藏背景
        Activity activity = getHostActivity();
        // isDestroyed and isFinishing keep the call from reaching an activity that is already
        // being torn down.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (activity instanceof HWBoxAnalyzeLinkFileFolderActivity) {
                ((HWBoxAnalyzeLinkFileFolderActivity) activity).hideBg();
            }
        }
        progressBar = (ProgressBar) view.findViewById(R.id.pb_download);
        initBaseView();
        if (null != bottomParam) {
            bottomParam.setPreviewMode("view");
            bottomParam.setVisible(true);
        }
        initToolBar();
    }

    @Override
    protected void initListener() {
    }

    /**
     * 初始化标题栏
     */
    private void initToolBar() {
        // Builds a new title bar on each call, from initView and from handler message 4. Edit mode
        // shows only the title. View mode applies the bar at once and then changes its buttons in
        // the async isAddMoreBar callback.
        toolBar = new HWBoxTitleBar();
        toolBar.setType(2);
        toolBar.setTitle(fileInfo.getName());

        if ("edit".equalsIgnoreCase(getPreviewType())) {
            toolBar.removeRightButton(7);
            setTitleBar(toolBar);
        } else {

            setTitleBar(toolBar);
            //设置标题栏按钮
            HWBoxBtnConfig.isAddMoreBar(this.context, true, bottomParam,
                new HWBoxCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // When the menu applies and the app is not in lite mode, portrait shows
                        // more (7) and hides play (15). Landscape hides more and offers play only
                        // for PPT files, so a PPT in landscape ends up with just the play button.
                        // Lite mode always adds more, whatever the orientation.
                        if (result) {
                            if (!WelinkCoreApi.getInstance().isLiteMode()) {
                                int orientation = HWBoxViewFileOnlinePreviewFragment.this.context.getResources().getConfiguration().orientation;
                                if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                                    toolBar.addRightButton(7);
                                    toolBar.removeRightButton(15);
                                } else {
                                    toolBar.removeRightButton(7);
                                    if (HWBoxBasePublicTools.isFileType(fileInfo.getName(), HWBoxConstant.PPT_TYPE)) {
                                        toolBar.addRightButton(15);
                                    } else {
                                        toolBar.removeRightButton(15);
                                    }
                                }
                            } else {
                                //极简模式的时候
                                toolBar.addRightButton(7);
                            }
                        }

                        // The bar has to be applied again here, because the button changes above
                        // happen after the first setTitleBar call has already run.
                        setTitleBar(toolBar);
                    }

                    @Override
                    public boolean onFail(ClientException e) {
                        return false;
                    }
                });

            setBottomParam(new HWBoxBottomParam<>(true));
        }
    }

    /**
     * 文档在线预览–启动WebView加载并显示预览的URL
     *
     * @param url 在线预览的URL
     * @param ywtk 用户token，向在线服务传递用户信息
     */
    private void loadWebViewUrl(final String url, final String ywtk) {
        // Nothing loads unless context is an Activity: WebView setup must run on the UI thread,
        // and runOnUiThread supplies that. The tracking event is recorded before the UI work is
        // queued.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            HWBoxEventTrackingTools
                .onEvent(context, "HWAONEBOX_prview_file",
                    "\u70b9\u51fb\u6587\u4ef6\u9884\u89c8", fileInfo, true);
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    hideLoading();
                    webView.getSettings().setGeolocationEnabled(false);
                    webView.getSettings().setAllowContentAccess(false);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setAppCacheEnabled(true);
                    webView.getSettings().setBlockNetworkImage(false);
                    // Pinch zoom is allowed, but the on-screen zoom buttons are hidden, so zooming
                    // uses gestures only.
                    webView.getSettings().setSupportZoom(true);
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.getSettings().setDisplayZoomControls(false);

                    // On Lollipop and later, the HTTPS-based page is never allowed to load
                    // plain-HTTP resources.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webView.getSettings()
                            .setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                    }

                    // The clients and the JS bridge are installed before the load starts, so
                    // onPageFinished for this load reaches onPageFinishedEx with the token.
                    setWebViewClient(ywtk);
                    String domain = HWBoxPublicTools.getDomainName(url);
                    // The local shell HTML is loaded with a base URL of HTTPS plus the preview
                    // URL's domain, so its scripts run under that origin. The actual document URL
                    // is only handed to the shell afterwards, in onPageFinishedEx.
                    webView.loadDataWithBaseURL(HWBoxConstant.HTTPS_STR + domain,
                        OnlineEditHtml.getHtml(), "text/html;charset=utf-8", null,
                        null);
                }
            });
        }
    }

    /**
     * 配置WebView的JavaScript接口、WebViewClient和WebChromeClient。
     * 不属于预览域名的URL交给外部打开。
     */

    private void setWebViewClient(final String ywtk) {
        // 为在线服务配置JavaScript对象，操控原生部分
        webView.addJavascriptInterface(new HWBoxJsBridge(messageHandler), "Android");
        // When the page finishes, onPageFinished forwards the view, the URL and the token, which
        // is kept in the closure, so the init script can receive them.
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                onPageFinishedEx(view, url, ywtk);
                super.onPageFinished(view, url);
            }

            // Any SSL certificate error cancels the request instead of proceeding.
            @Override public void onReceivedSslError(WebView view, SslErrorHandler handler,
                SslError error) {
                handler.cancel();
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view,
                WebResourceRequest request) {

                // Navigation to a host equal to the preview URL's domain, ignoring case, stays in
                // the WebView. Any other host is opened through AppRouter, and returning true
                // cancels the in-WebView load even when opening throws, so a link to a different
                // host never replaces the document.
                String host = request.getUrl().getHost();
                if (HWBoxPublicTools.getDomainName(previewUrl).equalsIgnoreCase(host)) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                try {
                    String url = request.getUrl().toString();
                    AppRouter.getInstance().openUrl(true, context, url);
                } catch (Exception e) {
                    HWBoxLogger.error(e.toString());
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView,
                ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // The callback is kept on the fragment so onActivityResult can answer it. The
                // method returns true in every case, so if context is not an Activity no chooser
                // opens and the callback is never answered.
                if (HWBoxViewFileOnlinePreviewFragment.this.context instanceof Activity) {
                    Activity activity = (Activity) HWBoxViewFileOnlinePreviewFragment.this.context;
                    HWBoxViewFileOnlinePreviewFragment.this.filePathCallback = filePathCallback;
                    OnlineEditHtml.showFileChooser(activity,
                        HWBoxViewFileOnlinePreviewFragment.this, filePathCallback,
                        fileChooserParams);
                }
                return true;
            }
        });
    }

    /**
     * 页面加载完成后，调用页面脚本初始化在线预览或在线编辑
     *
     * @param view 加载页面的WebView
     * @param url 加载完成的URL
     * @param ywtk 用户token
     */

    private void onPageFinishedEx(WebView view, String url, String ywtk) {
        // Acts only when the finished URL is a substring of previewUrl, such as the shell loaded
        // at the preview domain. Other finished loads change nothing. The UTF-8 encoding failure
        // branch only logs.
        try {
            if (previewUrl.contains(url)) {
                previewUrl = previewUrl + "&_w_tokentype=1";
                byte[] bytes = ywtk.getBytes("UTF-8");
                // NO_WRAP keeps the Base64 token on one line, so it fits inside the single-quoted
                // JavaScript string argument below.
                final String ywtkB64 = Base64.encodeToString(bytes, Base64.NO_WRAP);// YWTK
                String ywticket = "";
                // ywticket is the link access code. It stays the empty string when the file was
                // not opened through a link.
                if (null != linkData) {
                    ywticket = linkData.getAccessCode();
                }
                // View mode appends view-only flags, then calls init with the URL, the localized
                // share-button name, the token and the ticket. Any other previewType, including
                // "edit", calls initEdit without the share name. This check is case-insensitive,
                // like the "edit" checks elsewhere.
                if ("view".equalsIgnoreCase(previewType)) {
                    previewUrl = previewUrl + "&simple&hidecmb";
                    String onlineShareDefaultName =
                            HWBoxPublicTools.getResString(R.string.onebox_online_share_button_name);
                    view.loadUrl("javascript:(init('" + previewUrl + "','"
                            + onlineShareDefaultName + "','" + ywtkB64 + "','" + ywticket + "'))");
                } else {
                    view.loadUrl(
                            "javascript:(initEdit('" + previewUrl + "','" + ywtkB64 + "','"
                                    + ywticket + "'))");
                }
            }
        } catch (UnsupportedEncodingException e) {
            HWBoxLogger.error(e.getMessage());
        }
    }

    /**
     * 设置文档在线预览类型，如"view"或"edit"
     *
     * @param previewType 预览类型
     */
    public void setPreviewType(String previewType) {
        //变更文档打开类型
        this.previewType = previewType;
    }

    /**
     * Callers compare the result case-insensitively: initToolBar, getOnlineAddress and
     * handlerMessageOpenFileStatus with "edit", onPageFinishedEx with "view".
     */
    public String getPreviewType() {
        return previewType;
    }

    /**
     * 文档在线预览成功或失败的消息回调到Fragment
     *
     * @param filesCallBackBean HWBoxDealFilesCallBackBean Obj
     */

    @Override public void dealFragmentFilesCallBack(HWBoxDealFilesCallBackBean filesCallBackBean) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override public void run() {
                // Every branch touches views, so dispatch runs on the UI thread of the host, which
                // is cast to Activity. A null payload becomes an empty map, so the lookups below
                // return null instead of throwing.
                HashMap<String, Object> map =
                    (HashMap<String, Object>) filesCallBackBean.getObject();
                if (map == null) {
                    map = new HashMap<String, Object>(1);
                }
                ClientException clientException =
                    (ClientException) map.get("ClientException");
                HWBoxEntrance hwBoxEntrance =
                    (HWBoxEntrance) map.get("HWBoxEntrance");

                int msgId = filesCallBackBean.getMsgId();
                // 110 restarts downLoadFile, 112 handles failure and 113 updates progress. Every
                // other id, including the success id 111, goes to dealFragmentFilesCallBackEx.
                switch (msgId) {
                    case 110:
                        downLoadFile();
                        break;
                    case 112:
                        dealMsgIdDownloadFileFail(map, clientException, hwBoxEntrance);
                        break;
                    case 113:
                        dealMsgIdDownloadFileProgress(map);
                        break;
                    default:
                        dealFragmentFilesCallBackEx(filesCallBackBean);
                }
            }
        });
    }

    @Override
    public void dealActivityFilesCallBack(HWBoxDealFilesCallBackBean filesCallBackBean) {
    }

    @Override
    public void dealAdapterFilesCallBack(HWBoxDealFilesCallBackBean filesCallBackBean) {
    }

    /**
     * Hides the progress bar, deletes the partial file at localPath through the MDM helper so a
     * later attempt starts clean, and lets HWBoxErrorCenter report the exception.
     */
    public void dealMsgIdDownloadFileFail(HashMap<String, Object> map,
        ClientException clientException, HWBoxEntrance hwBoxEntrance) {
        progressBar.setVisibility(View.GONE);
        HWBoxMDMTools.getInstance().deleteFileMDM(localPath);
        HWBoxErrorCenter.dealClientException(context, clientException);
    }

    /**
     * Expects a Double under "currentProgress". The cast to int truncates it, so 42.9 shows as 42.
     */
    private void dealMsgIdDownloadFileProgress(HashMap<String, Object> map) {
        double progress = (Double) map.get("currentProgress");
        progressBar.setProgress((int) progress);
    }

    /**
     * Acts only when the local file length equals fileInfo's size; a mismatch does nothing and
     * leaves the bar visible. On a match the file is reported to HWBoxDownloadObserver, its
     * transfer status is set to 4 and bottomParam is given the file. The copy is then shared
     * (after an event-6 request, with a title refresh 500 ms later) or opened through openWpsFile.
     */
    private void dealMsgIdDownloadFileSuccess(HWBoxEntrance hwBoxEntrance) {
        if (HWBoxMDMTools.getInstance().fileIsExist(localPath)) {
            LocalFileHandle file = LocalFileUtils.getFile(localPath);
            if (file.length() == fileInfo.getSize()) {
                HWBoxDownloadObserver.getInstance().execute(fileInfo);
                HWBoxDownloadTask
                    .updateTransStatus(context, hwBoxEntrance, fileInfo, 4);
                bottomParam.setFileInfo(fileInfo);
                if (openAfterDownload) {
                    messageHandler.sendEmptyMessageDelayed(4, 500);

                    HWBoxPublicTools.shareToExternalApp(context, HWBoxFileUtils.getShareFile(fileInfo));
                } else {
                    openWpsFile();
                }
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Unpacks the payload the same way again. 111 is treated as download success, and every
     * remaining id is passed to the host, which is cast to HWBoxBaseActivity without a check.
     */
    private void dealFragmentFilesCallBackEx(HWBoxDealFilesCallBackBean filesCallBackBean) {
        HashMap<String, Object> map = (HashMap<String, Object>) filesCallBackBean.getObject();
        if (map == null) {
            map = new HashMap<String, Object>(1);
        }
        ClientException clientException = (ClientException) map.get("ClientException");
        int msgId = filesCallBackBean.getMsgId();
        HWBoxLogger.debug("HWBoxBaseFragment", "msgId:" + msgId);
        HWBoxEntrance hwBoxEntrance = (HWBoxEntrance) map.get("HWBoxEntrance");
        if (msgId == 111) {
            dealMsgIdDownloadFileSuccess(hwBoxEntrance);
        } else {
            ((HWBoxBaseActivity) context).dealActivityFilesCallBack(filesCallBackBean);
        }
    }

    private Uri[] getUris(ArrayList<MediaItem> resultList) {
        Uri[] uris = new Uri[resultList.size()];
        for (int i = 0; i < resultList.size(); i++) {
            MediaItem mediaItem = resultList.get(i);
            String filePath = mediaItem.path;
            uris[i] = Uri.fromFile(new File(filePath));
        }
        return uris;
    }

    /**
     * Answers the pending file chooser. Request 1 accepts picked media only when the result code
     * is 65112, request 2 reads a path list from the "result" bundle, and request 65210 takes a
     * single "path" extra. Any other case, or an empty pick, answers null, which the WebView
     * treats as a cancelled choice; the callback is then cleared so it is answered only once.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        HWBoxLogger.debug("requestCode|resultCode:" + requestCode + "|" + resultCode);

        Uri[] results = null;
        switch (requestCode) {
            case 1 :
                if (resultCode == 65112) {
                    ArrayList<MediaItem> resultList =
                        intent.getParcelableArrayListExtra("selectedResult");
                    if (resultList == null || resultList.size() == 0) {
                        // cancel pick.
                        break;
                    } else {
                        // result.
                        results = getUris(resultList);
                    }
                }
                break;
            case 2 :
                if (intent == null) {
                    break;
                }
                // Request 2 needs both the intent and its "result" bundle. If either is missing,
                // results stays null and the chooser gets null.
                Bundle bundle = intent.getBundleExtra("result");
                if (bundle == null) {
                    break;
                }
                results = onActivityResultEx2(results, bundle);
                break;
            case 65210 :
                if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("path"))) {
                    results = new Uri[1];
                    String path = intent.getStringExtra("path");
                    results[0] = Uri.fromFile(new File(path));
                }
                break;
            default :
                break;
        }
        if (null == results) {
            filePathCallback.onReceiveValue(null);
        } else {
            filePathCallback.onReceiveValue(results);
        }
        filePathCallback = null;
    }

    private Uri[] onActivityResultEx2(Uri[] results, Bundle bundle) {
        List<String> paths = bundle.getStringArrayList("resultUIL");
        if (paths != null && paths.size() > 0) {
            results = new Uri[paths.size()];
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                results[i] = Uri.fromFile(new File(path));
            }
        }
        return results;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        HWBoxLogger.debug("dialog:" + dialog);
    }

    /**
     * Every rotation recomputes the title-bar buttons and the full-screen flag through
     * doConfigurationChanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        doConfigurationChanged();
    }

    @Override
    public void onDestroy() {
        // The WebView is removed from its parent before destroy, and all of this runs before
        // super.onDestroy, while the fragment still holds the view.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sticky delivery with priority 100 means an event posted before this fragment registered is
     * still delivered when it registers. Event 6 carries a file as JSON; if it equals the shown
     * file, downLoadFileEx starts at once, skipping the metadata check, and the finished file is
     * shared instead of opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100, sticky = true)
    public void oneBoxEventBus(HWBoxEvent hwBoxEvent) {
        if (hwBoxEvent == null) {
            return;
        }
        HWBoxLogger.debug("eventBus");
        switch (hwBoxEvent.getEventId()) {
            case 6 : {
                String eventStr = hwBoxEvent.getEventStr();

                if (!TextUtils.isEmpty(eventStr)) {
                    try {
                        HWBoxFileFolderInfo fileInfoNew = JSONUtil
                            .stringToObject(eventStr, HWBoxFileFolderInfo.class);
                        if (fileInfoNew != null) {
                            // Whether the event refers to this file is decided by
                            // HWBoxFileFolderInfo.equals against the current fileInfo. A JSON
                            // parse failure only logs.
                            if (fileInfoNew.equals(fileInfo)) {
                                openAfterDownload = true;
                                downLoadFileEx();
                            }
                        }
                    } catch (ClientException e) {
                        HWBoxLogger.error("ex:" + e);
                    }
                }
            }
            default :
                break;
        }
    }

    /**
     * Returns true so the fragment takes part in event-bus delivery, which oneBoxEventBus depends
     * on.
     */
    @Override protected boolean useEventBus() {
        HWBoxLogger.debug("");
        return true;
    }

    @Override
    protected void share(HWBoxBottomParam bottomParam) {
        // A file opened through a link with sharing enabled is shared through shareFile with that
        // link data. Everything else, including a null fileInfo, uses the base share.
        HWBoxLogger.debug("mHWBoxLinkData:" + linkData);
        if (linkData != null) {
            if (bottomParam.isShareEnabled()) {
                if (fileInfo != null) {
                    shareFile(fileInfo, linkData, fileInfo.getAppId(), sourceType);
                    return;
                }
            }
        }
        super.share(bottomParam);
    }

    @Override protected void initParam(Bundle bundle) {
        // The base arguments are read first. A missing "from" key yields 0, because getInt is
        // called without a default.
        super.initParam(bundle);
        targetOwnerId = bundle.getString("targetOwnerId");
        targetNodeId = bundle.getString("targetNodeId", "0");
        fromSource = bundle.getInt("from");
    }

    /**
     * 打开已下载到本地的文件
     */
    private void openWpsFile() {
        // Schedules a title refresh 500 ms later, then opens localPath through the MDM helper when
        // the network is connected or the file is not an MDM RMS type. && binds tighter than ||,
        // so either condition alone is enough. An RMS file while offline only gets a toast.
        HWBoxLogger.debug("mIsHidePrivateItem:" + hidePrivateItem);
        messageHandler.sendEmptyMessageDelayed(4, 500);
        HWBoxNetworkHelper networksHelper = networkHelper;
        if (networksHelper != null && networksHelper.isNetworkConnected()
            || !HWBoxMDMTools.getInstance().isMDMRMSType(localPath)) {
            HWBoxMDMTools.getInstance().mdmOpenFile(context, localPath, fileInfo.getSize(), true,
                fileInfo, teamSpaceInfo, linkData != null && linkData.isPrivateFlag(),
                bottomParam.getOpenCallBack());
        } else {
            HWBoxSplitPublicTools
                .setToast(R.string.onebox_allfile_network_inavailable);
        }
    }

    @Override
    protected void openFile(HWBoxBottomParam bottomParam) {
        // Opening the file, opening it with the external editor (openFileWps) and the download
        // button all go through download().
        download(bottomParam);
    }

    @Override
    protected void openOnlineDocPlay(HWBoxBottomParam bottomParam) {
        // Play mode widens the viewport, shows the page in overview at scale 100 and puts the
        // title bar into play mode. Message 6 is posted 200 ms later, so handlerMessageStartPlay
        // runs after these UI changes.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setInitialScale(100);
        toolBar.setPlayMode(true);
        setTitleBar(toolBar);
        setBottomParam(new HWBoxBottomParam<>(true));

        HWBoxFileFolderInfo fileInfo = bottomParam.getFileInfo();
        Message message = Message.obtain();
        message.what = 6;
        message.obj = fileInfo;
        messageHandler.sendMessageDelayed(message, 200);
    }

    private void handlerMessageStartPlay(Message msg) {
        // PDF locks portrait and calls playPDF, and PPT locks sensor landscape and calls playPPT.
        // Other types start no playback but are still recorded. The tracked FileType value depends
        // only on whether getType is 0.
        HWBoxFileFolderInfo fileInfo = (HWBoxFileFolderInfo) msg.obj;
        if (HWBoxBasePublicTools.isFileType(fileInfo.getName(), HWBoxConstant.PDF_TYPE)) {
            orientationHelper.setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            webView.loadUrl("javascript:(playPDF())");
        } else if (HWBoxBasePublicTools.isFileType(fileInfo.getName(), HWBoxConstant.PPT_TYPE)) {
            orientationHelper.setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            webView.loadUrl("javascript:(playPPT())");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ownerid",
            HWBoxSplitPublicTools.getOwnerId(context, fileInfo));
        map.put("FileType", fileInfo.getType() == 0
            ? "\u6587\u4ef6\u5939"
            : "\u6587\u4ef6");
        map.put("filename", fileInfo.getName());
        map.put("parentid", fileInfo.getParent());
        map.put("fileid",
            HWBoxSplitPublicTools.getFileId(fileInfo));
        HWBoxEventTools.onLineEditEventTracking(context,
            "HWAOnebox_OnlineDocPlay",
            "\u8fdb\u5165\u64ad\u653e", map);
    }

    @Override protected void onlineEdit(HWBoxBottomParam bottomParam) {
        // If checkRichmedia rejects the file, the host is finished and no editor opens. Otherwise
        // HWBoxOnlineEditActivity receives the file, link data, source type and, when present, the
        // team-space info. The editor starts only while the fragment is attached, but the host is
        // finished in either case.
        if (!HWBoxSplit2PublicTools.checkRichmedia(context, fileInfo)) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            return;
        }

        Intent intent = new Intent(context, HWBoxOnlineEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("editFileInfo", fileInfo);
        if (null != teamSpaceInfo) {
            bundle.putSerializable("editFileTeamSpaceRole", teamSpaceInfo);
        }
        bundle.putSerializable("linkData", linkData);
        bundle.putInt("sourceType", sourceType);
        intent.putExtras(bundle);
        if (getHostActivity() != null && isAdded()) {
            startActivity(intent);
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        }
    }

    @Override protected void openFileWps(HWBoxBottomParam bottomParam) {
        // Opening with the external editor goes through download(), like openFile.
        download(bottomParam);
    }

    /**
     * 下载文件按钮监听
     */
    @Override protected void download(HWBoxBottomParam bottomParam) {
        // Nothing is downloaded here. After the secure-space check, the host is switched to its
        // download-view fragment, the same fallback used when online preview fails.
        HWBoxLogger.debug("");
        // 下载之前检查安全空间
        if (HWBoxBtnBaseConfig.checkPcSecure(bottomParam)) {
            HWBoxSplitPublicTools.setToast(R.string.onebox_pc_secure_space);
            return;
        }
        if (context instanceof HWBoxViewFileActivity) {
            ((HWBoxViewFileActivity) context).loadViewFileFragment();
        } else if (context instanceof HWBoxAnalyzeLinkFileFolderActivity) {
            ((HWBoxAnalyzeLinkFileFolderActivity) context).loadViewFileFragment(true);
        }
    }

    private void downLoadFile() {
        // When the network is unavailable, a toast is shown and a cached copy is still opened if
        // one exists. When it is available, a null fileInfo or a file over the big-file limit
        // stops here; anything else continues to continueDownLoadFile.
        if (!networkHelper.isNetworkAvailable()) {
            HWBoxSplitPublicTools.setToast(R.string.onebox_allfile_network_inavailable);
            if (isFileDownLoaded()) {
                openWpsFile();
            }
            return;
        } else {
            if (fileInfo == null) {
                return;
            }
            if (HWBoxPublicTools.isBigFileSize(fileInfo.getSize())) {
                HWBoxSplitPublicTools.setToast(R.string.onebox_display_bigfile_pc_download);
                return;
            }
            continueDownLoadFile();
        }
    }

    private void continueDownLoadFile() {
        HWBoxLogger.debug("");
        // With fileDownloaded false, server metadata and MD5s are checked first. With it true, the
        // transfer starts directly.
        if (!fileDownloaded) {
            getFileInfo();
        } else {
            downLoadFileEx();
        }
    }

    /**
     * Despite its name, this only shows the toast for the given string resource.
     */
    private void hideLoadingAndToast(int resId) {
        HWBoxSplitPublicTools.setToast(resId);
    }

    private void downLoadFileEx() {
        // The download resumes from the current local length: rangeSize is the size of any partial
        // file at localPath, or 0 when there is none. For example, 3 MB already on disk gives a
        // range of 3 MB.
        long rangeSize = 0;
        LocalFileHandle localFile = LocalFileUtils.getFile(localPath);
        if (null != localFile) {
            rangeSize = localFile.length();
        }

        progressBar.setVisibility(View.VISIBLE);
        HWBoxEntrance hwBoxEntrance = getHwBoxEntrance();
        hwBoxEntrance.setThumb(false);
        hwBoxEntrance.setRange(rangeSize);
        // 设置下载路径
        fileInfo.setLocalPath(localPath);
        HWBoxDownloadService.download(context, hwBoxEntrance, fileInfo, this);
    }

    private void getFileInfo() {
        HWBoxLogger.debug("");
        final HWBoxEntrance entrance = getHwBoxEntrance();
        if (null != linkData) {
            entrance.setAccesCodeMode(linkData.getAccesCodeMode());
        }

        // Fetches server metadata and first records a private-source file in the local DB if it is
        // not there. Missing or differing MD5s between server and fileInfo send it to getIFileMd5
        // to hash the local copy. Equal MD5s also hash the local copy when it is cached, and
        // otherwise download directly. A failure returns false and stops the flow.
        HWBoxFileService.getFileInfo(context, entrance, new HWBoxCallback<FileInfoResponseV2>() {
            @Override public void onSuccess(FileInfoResponseV2 result) {
                if (result == null) {
                    return;
                }
                String serverMd5 = result.getMd5();
                String localMd5 = fileInfo.getMd5();
                if ("private".equalsIgnoreCase(fileInfo.getSourceType())) {
                    HWBoxFileFolderInfo localInfo = HWBoxFileDbService.queryFileInfo(fileInfo);
                    if (localInfo == null) {
                        HWBoxFileDbService.insertFileInfo(fileInfo);
                    }
                }
                if (TextUtils.isEmpty(serverMd5) || TextUtils.isEmpty(localMd5) || !serverMd5
                    .equalsIgnoreCase(localMd5)) {
                    getIFileMd5(result, entrance);
                } else {
                    // 文件未改变且本地已下载时，校验本地文件MD5，否则下载
                    if (isFileDownLoaded()) {
                        getIFileMd5(result, entrance);
                    } else {
                        downloadChangedFile(result, entrance);
                    }
                }
            }

            @Override public boolean onFail(ClientException e) {
                return false;
            }
        });
    }

    /**
     * Builds a new entrance on every call. isPrivate sets both the outside and link flags, and
     * linkData's link code, when present, overrides the one taken from fileInfo.
     */
    private HWBoxEntrance getHwBoxEntrance() {
        HWBoxEntrance entrance = new HWBoxEntrance();
        entrance.setCallBackType(1);
        entrance.setAppId("onebox");
        if (isPrivate) {
            entrance.setOutside(true);
        } else {
            entrance.setOutside(false);
        }
        entrance.setOwnerId(fileInfo.getOwnedBy());
        entrance.setFileId(fileInfo.getId());
        entrance.setLink(isPrivate);
        if (fileInfo != null) {
            entrance.setLinkCode(fileInfo.getLinkCode());
        }

        if (null != linkData) {
            entrance.setLinkCode(linkData.getLinkCode());
            entrance.setAccessCode(linkData.getAccessCode());
        }

        entrance.setMiSourceType(sourceType);
        return entrance;
    }

    /**
     * 下载改变的文件，非WIFI网络下的大文件先弹框确认
     *
     * @param result FileInfoResponseV2
     * @param hwBoxEntrance HWBoxEntrance
     */
    private void downloadChangedFile(FileInfoResponseV2 result, HWBoxEntrance hwBoxEntrance) {
        // On any network that is not Wi-Fi, files over the ifLargerMB threshold need confirmation
        // first. Confirming re-checks connectivity before downloading, and declining only closes
        // the dialog.
        if (!"NETWORK_ISWIFI".equals(networkHelper.getNetworkType()) && HWBoxBasePublicTools
            .ifLargerMB(fileInfo.getSize())) {
            networkHelper.showMobileNetworkDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    networkHelper.dismissDialog();
                    if (networkHelper.isNetworkConnected()) {
                        downloadChangedFileEx(result, hwBoxEntrance);
                    } else {
                        hideLoadingAndToast(R.string.onebox_clouddrive_mode_without_internet);
                    }
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    networkHelper.dismissDialog();
                }
            }, 1);
            // The dialog is read after it has been shown. When present, it is made
            // non-cancellable, so the user has to pick one of the two buttons.
            Dialog dialog = networkHelper.getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
        } else {
            downloadChangedFileEx(result, hwBoxEntrance);
        }
    }

    private void downloadChangedFileEx(FileInfoResponseV2 result, HWBoxEntrance hwBoxEntrance) {
        // Deleting any stale file makes downLoadFileEx compute a range of 0, so the download
        // restarts from the beginning. The server's MD5 and size are adopted, so the success check
        // compares against the new length, and the transfer status is reset to 0.
        LocalFileHandle localFile = LocalFileUtils.getFile(localPath);
        if (localFile != null && localFile.exists()) {
            localFile.delete();
        }
        fileInfo.setMd5(result.getMd5());
        fileInfo.setSize(result.getSize());
        HWBoxDownloadTask.updateTransStatus(context, hwBoxEntrance, fileInfo, 0);
        downLoadFileEx();
    }

    private void getIFileMd5(FileInfoResponseV2 result, HWBoxEntrance hwBoxEntrance) {
        HWBoxLogger.debug("");
        // Hashes the file at localPath and compares it with the server MD5, ignoring case. A
        // mismatch or a missing hash re-downloads, with the Wi-Fi check. A match opens the cached
        // file if isFileDownLoaded agrees, and downloads otherwise.
        HWBoxFileService.fetchFileMd5(context, localPath, new HWBoxCallback<String>() {
            @Override public void onSuccess(String fileMd5) {
                String serverMd5 = result.getMd5();
                if (TextUtils.isEmpty(serverMd5) || TextUtils.isEmpty(fileMd5) || !serverMd5
                    .equalsIgnoreCase(fileMd5)) {
                    downloadChangedFile(result, hwBoxEntrance);
                } else {
                    // 文件不改变,本地有文件,直接打开
                    // 文件不改变,本地没有文件,就下载
                    if (isFileDownLoaded()) {
                        openWpsFile();
                    } else {
                        downloadChangedFile(result, hwBoxEntrance);
                    }
                }
            }

            @Override public boolean onFail(ClientException e) {
                return false;
            }
        });
    }

    /**
     * 判断当前文件是否已经下载至本地，返回“true”表示已经下载至缓存
     *
     * @return true/false
     */
    private boolean isFileDownLoaded() {
        // A null fileInfo counts as not downloaded. The local DB record is preferred for deriving
        // the path, falling back to fileInfo itself, and this local variable shadows the localPath
        // field.
        if (fileInfo == null) {
            return false;
        }

        HWBoxFileFolderInfo locationLogInfo = HWBoxFileDbService.queryFileInfo(fileInfo);
        locationLogInfo = locationLogInfo == null ? fileInfo : locationLogInfo;
        String localPath = HWBoxFileUtils.getLocalPath(locationLogInfo);
        return HWBoxFileUtils.isDownloaded(context, localPath, locationLogInfo);
    }

    private void handlerMessageOpenFileStatus(Message msg) {
        try {
            // Parses the JSON status posted by the page. For files that checkPrivateSpace flags, a
            // successful open stops here. Otherwise, with caching on, a non-edit type, no cached
            // copy and a sourceType other than 22, a download is queued as message 7 after 500 ms.
            // A parse failure only logs.
            String jsonData = (String) msg.obj;
            openFileStatus =
                JSONUtil.stringToObject(jsonData, HWBoxOnlineOpenFileStatus.class);
            if (openFileStatus.isSuccess()) {
                if (HWBoxPublicTools.checkPrivateSpace(teamSpaceInfo, fileInfo)) {
                    HWBoxLogger.info("HWBoxBaseFragment", "online doc open file is failed.");
                    return;
                }
                //缓存开启时，自动下载文件
                if (HWBoxPublicTools.getSettingCacheState(this.context)
                    && !"edit".equalsIgnoreCase(getPreviewType()) && !isFileDownLoaded()
                    && sourceType != 22) {
                    messageHandler.sendEmptyMessageDelayed(7, 500);
                }
                HWBoxLogger.info("HWBoxBaseFragment", "online doc open file is success.");
            } else {
                // The first failure removes the more button and switches the host to its
                // download-view fragment. Later failures are ignored because openFailureHandled
                // stays true.
                if (!openFailureHandled) {
                    HWBoxLogger.info("HWBoxBaseFragment",
                        "online doc open file is failed, return jsonStr:" + jsonData);
                    toolBar.removeRightButton(7);
                    openFailureHandled = true;
                    Context context = this.context;
                    if (context instanceof HWBoxViewFileActivity) {
                        ((HWBoxViewFileActivity) context).loadViewFileFragment();
                    } else if (context instanceof HWBoxAnalyzeLinkFileFolderActivity) {
                        ((HWBoxAnalyzeLinkFileFolderActivity) context).loadViewFileFragment(true);
                    }
                }
            }
        } catch (ClientException e) {
            HWBoxLogger.error("HWBoxBaseFragment", "Json stringToObject exception: " + e.getMessage());
        }

    }

    private void doConfigurationChanged() {
        // Only runs when context is an Activity. Portrait shows more, hides play and leaves full
        // screen. Landscape hides more, offers play only for PPT files and enters full screen.
        Context context = this.context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            int orientation = context.getResources().getConfiguration().orientation;
            if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                toolBar.addRightButton(7);
                toolBar.removeRightButton(15);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                toolBar.removeRightButton(7);
                if (HWBoxBasePublicTools.isFileType(fileInfo.getName(), HWBoxConstant.PPT_TYPE)) {
                    toolBar.addRightButton(15);
                } else {
                    toolBar.removeRightButton(15);
                }
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            setTitleBar(toolBar);
        }
    }

    @Override
    public void onTitleClickListener(View v, int action) {
        // Base handling runs first. The more button (7) ignores fast double clicks before opening
        // the bottom menu, and the play button (15) enters play mode.
        super.onTitleClickListener(v, action);

        switch (action) {
            case 7 : {
                // 更多按钮
                if (HWBoxShareDriveModule.getInstance().isFastDoubleClick()) {
                    HWBoxLogger
                        .info("HWBoxBaseFragment", "On click more button is isFastDoubleClick.");
                    return;
                }
                showBottomMenu(bottomParam);
                break;
            }
            case 15 : {
                // 播放按钮
                openOnlineDocPlay(bottomParam);

                break;

            }
            default : {
                break;
            }
        }
    }

    @Override
    public void onBottomClickListener(int id, HWBoxBottomParam bottomParam) {
        // Base handling runs first. Id 37 creates a document from the template. Id 41 calls
        // moveAndSave with the owner and template id, shows loading until the result, and shows a
        // toast on success.
        super.onBottomClickListener(id, bottomParam);

        HWBoxFileFolderInfo fileInfo = bottomParam.getFileInfo();
        switch (id) {
            case 37 :
                //使用文档模板
                tempCreateDoc(fileInfo);
                break;
            case 41 :
                showLoading();
                HWBoxTemplateService.moveAndSave(context, bottomParam.getFileInfo().getOwnedBy(), fileInfo.getTemplateId(), new HWBoxCallback<Object>() {

                    @Override
                    public void onSuccess(Object result) {
                        HWBoxSplitPublicTools.setToast(R.string.onebox_share_fragment_move_save_file);
                        hideLoading();
                    }

                    @Override
                    public boolean onFail(ClientException e) {
                        hideLoading();
                        return false;
                    }
                });
                break;

            default :
                break;
        }

    }

    private void tempCreateDoc(final HWBoxFileFolderInfo fileInfo) {
        // Records the template use, then asks the service to create a document in targetOwnerId
        // and targetNodeId, marking the request as coming from a mobile client.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("templateId", fileInfo.getTemplateId());
        param.put("templateName", fileInfo.getName());

        HWBoxEventTools.onLineEditEventTracking(context, "HWAONEBOX_OnlineEdit_use_template",
            "\u4f7f\u7528\u6a21\u677f", param);

        HWBoxLogger.debug("onlineEdit use template " + param.toString());
        Map<String, Object> body = new HashMap<>();
        body.put("targetOwnerId", targetOwnerId);
        body.put("parentId", targetNodeId);
        body.put("isMobile", "true");

        showLoading();

        HWBoxTemplateService
            .createDocByTemplate(this.context, fileInfo.getOwnedBy(), fileInfo.getTemplateId(),
                body, new HWBoxCallback<TemplateEditLinkCodeResponse>() {
                    @Override
                    public void onSuccess(TemplateEditLinkCodeResponse result) {
                        // Opens the new document in HWBoxOnlineEditActivity with its edit link and
                        // a minimal file info of type 1 under targetNodeId. The host sets
                        // RESULT_OK and finishes even when the fragment is detached and no editor
                        // starts.
                        hideLoading();
                        //根据模板创建的文档，跳转到在线编辑进行编辑
                        Intent intent = new Intent(context, HWBoxOnlineEditActivity.class);
                        Bundle bundle = new Bundle();

                        final HWBoxFileFolderInfo targetFileInfo = new HWBoxFileFolderInfo();

                        targetFileInfo.setOwnedBy(result.getOwnerId());
                        targetFileInfo.setId(result.getNodeId());
                        targetFileInfo.setName(result.getName());
                        targetFileInfo.setParent(targetNodeId);
                        targetFileInfo.setType(1);

                        bundle.putSerializable("fileEditUrl", result.getLinkUrl());
                        bundle.putSerializable("editFileInfo", targetFileInfo);
                        intent.putExtra("sourceType", 19);
                        intent.putExtra("from", fromSource);
                        intent.putExtras(bundle);
                        if (getHostActivity() != null && isAdded()) {
                            startActivity(intent);
                        }
                        ((Activity) context).setResult(Activity.RESULT_OK);
                        ((Activity) context).finish();

                    }

                    @Override
                    public boolean onFail(ClientException e) {
                        hideLoading();
                        return false;
                    }
                });
    }

}
