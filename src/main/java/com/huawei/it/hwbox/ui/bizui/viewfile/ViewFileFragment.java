/*
 * Shows one cloud file's details screen and drives opening it: file info, sharer and time rows, a
 * paged image preview list, and an open button that downloads the file and hands it to a viewer.
 * Every server reply, progress report and result arrives as a HWBoxDealFilesCallBackBean in
 * dealFragmentFilesCallBack, which moves to the UI thread and dispatches on the message id. The
 * usual open chain is: tap, network and size checks, a file-info request, an MD5 comparison, then
 * a ranged download whose success checks the local length before opening. Shared flags such as
 * isOpenPending, isDownloading and isFileExist gate re-entry across these asynchronous steps.
 */
package com.huawei.it.hwbox.ui.bizui.viewfile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.storage.file.LocalFileUtils;
import com.huawei.storage.file.handle.LocalFileHandle;
import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.constants.HWBoxConstant;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.common.observer.HWBoxDownloadObserver;
import com.huawei.it.hwbox.common.observer.HWBoxEvent;
import com.huawei.it.hwbox.common.utils.HWBoxBasePublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxErrorCenter;
import com.huawei.it.hwbox.common.utils.HWBoxMDMTools;
import com.huawei.it.hwbox.common.utils.HWBoxPublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplit2PublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplitPublicTools;
import com.huawei.it.hwbox.service.HWBoxFileDbService;
import com.huawei.it.hwbox.service.bizservice.HWBoxDownloadService;
import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.bizservice.HWBoxUserService;
import com.huawei.it.hwbox.service.local.data.HWBoxFileUtils;
import com.huawei.it.hwbox.service.local.data.HWBoxServiceManager;
import com.huawei.it.hwbox.threadpoolv2.download.DownloadUIHandler;
import com.huawei.it.hwbox.ui.base.HWBoxBaseActivity;
import com.huawei.it.hwbox.ui.base.HWBoxBaseFragment;
import com.huawei.it.hwbox.ui.base.HWBoxRefreshEvent;
import com.huawei.it.hwbox.ui.base.HWBoxScrollZoomListView;
import com.huawei.it.hwbox.ui.bizui.editonline.HWBoxOnlineEditActivity;
import com.huawei.it.hwbox.ui.bizui.onlinepreview.HWBoxOnlineImageShowsActivity;
import com.huawei.it.hwbox.ui.bizui.onlinepreview.HWBoxUpdataFilepage;
import com.huawei.it.hwbox.ui.bizui.onlinepreview.ImagePreviewAdapter;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.DealFilesCallBack;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance;
import com.huawei.it.hwbox.ui.util.HWBoxDownloadHelper;
import com.huawei.it.hwbox.ui.util.HWBoxShareDriveModule;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.okhttputils.utils.HWBoxLogger;
import com.huawei.okhttputils.utils.HttpUtils;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.sharedrive.sdk.android.modelv2.request.FirstVisitedClouddriveRequest;
import com.huawei.sharedrive.sdk.android.modelv2.response.FileInfoResponseV2;
import com.huawei.sharedrive.sdk.android.modelv2.response.LinkInfoV2;
import com.huawei.sharedrive.sdk.android.modelv2.response.PreviewForThirdResponseV2;
import com.huawei.sharedrive.sdk.android.util.JSONUtil;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own DealFilesCallBack: initListener sets dealFilesCallBack to this, so
 * requests it starts report back here. A host-supplied finishCallBack separately receives the
 * loading and finish requests.
 */
public class ViewFileFragment extends HWBoxBaseFragment implements DealFilesCallBack, View.OnClickListener {

    /**
     * Set to this in initListener and nulled in onDestroy. Service calls and the download receive
     * it, and dealFragmentFilesCallBack drops every message while it is null, so replies arriving
     * after destruction are ignored.
     */
    protected DealFilesCallBack dealFilesCallBack;

    /**
     * Supplied by the host through setDealFilesCallBack2. showLoadingDialog, hideLoadingDialog and
     * finishActivity send it ids 108, 109 and 105, and each of them does nothing while it is null.
     */
    protected DealFilesCallBack finishCallBack;

    private HWBoxScrollZoomListView listView;

    private RelativeLayout previewLayout;

    private TextView pageText;

    private ProgressBar downloadProgressBar;

    private ImageView labelView;

    private TextView nameText;

    private TextView hintText;

    private TextView sizeText;

    private LinearLayout sharerLayout;

    private TextView sharerText;

    private TextView shareTimeText;

    private TextView updateTimeText;

    private RelativeLayout progressLayout;

    private ProgressBar openProgressBar;

    private TextView downloadSizeText;

    private TextView downloadSpeedText;

    private TextView failText;

    private Button openButton;

    private Button cancelButton;

    private ImageView waterImage;

    /**
     * Preview image URLs taken from the last HWBoxUpdataFilepage event; handed to the adapter and
     * to the full-screen image activity.
     */
    private String[] imageUrls;

    /**
     * Set true by onConnectionEstablished. download() passes its negation as showProgress, so a
     * download started before that step uses the slim progress bar when the file is previewable.
     */
    private boolean isConnected;

    /**
     * Conversion result whose image width and height size the preview pages; the scroll and
     * page-jump methods return early while it is null.
     */
    private PreviewForThirdResponseV2 previewResponse;

    /**
     * Page count shown after the slash in pageText and passed to the scroll-position helpers.
     */
    private int totalPages;

    /**
     * Handle returned by HWBoxDownloadService.download; dealBtnOpen cancels it on a second tap
     * and onDestroy stops it.
     */
    private HWBoxDownloadTask downloadTask;

    /**
     * Access code copied from linkData in initVariable and put on every entrance built by
     * getHwBoxEntrance.
     */
    private String accessCode;

    /**
     * True while a full local copy is known to exist. Set by initVariable and by a verified
     * download, cleared by downloadChangedFile2; it decides between reopening the local copy and
     * fetching again.
     */
    private boolean isFileExist;

    /**
     * Bytes already on disk. downLoadFileEx reads the local file length into it and sends it as
     * the range start, so an interrupted file resumes; progress reports overwrite it.
     */
    private long downloadedSize;

    /**
     * Set when HWBoxPublicTools.isBigFileSize accepts the size; downLoadFile then refuses to
     * download and shows a toast instead.
     */
    private boolean isBigFile;

    private boolean isLocalReady;

    private boolean isForcePreview;

    /**
     * True from the moment downLoadFileEx starts a transfer until openWpsFile or the
     * open-after-download path clears it. continueDownLoadFile skips the file-info check while it
     * is set, and onDestroy deletes the partial file if it is still set.
     */
    private boolean isDownloading;

    /**
     * True when HWBoxSplitPublicTools.isApkSupport accepts the name; it keeps the open button
     * enabled at start and shows the install hint.
     */
    private boolean isApkFile;

    private boolean isNewFile;

    private boolean isRefreshing;

    /**
     * Built in initPreviewViewState with this fragment as its callback; onDestroy clears that
     * callback.
     */
    private ImagePreviewAdapter previewAdapter;

    /**
     * Zero-based index of the page last scrolled to or tapped: list position or page 3 becomes 2,
     * and 0 or less clamps to 0. The single-tap gesture sends it with id 128.
     */
    private int currentPageIndex;

    private int randomNonce;

    private RelativeLayout fileContainer;

    /**
     * False when the name matches HWBoxPublicTools.isNotOnlineViewTypeFile; together with
     * showProgressOnly it picks the slim bar over the full progress panel.
     */
    private boolean isOnlineViewable;

    private List<String> imageUrlList;

    private ScrollView scrollView;

    /**
     * Chosen per request by openOrDownloadFile, or forced true by the download event; when true
     * and the file is previewable, progress shows only in downloadProgressBar.
     */
    private boolean showProgressOnly;

    /**
     * Set by download(). From then on downLoadFileEx records the file in the local download list
     * before starting, except for link files.
     */
    private boolean isDownloadRequested;

    /**
     * Guards against a second open: download() returns at once while it is true, and a button tap
     * while it is true acts as a cancel. Success, failure, cancel and open paths all reset it.
     */
    private boolean isOpenPending;

    private RelativeLayout apkHintLayout;

    /**
     * Single-tap listener installed on the list in initListener.
     */
    private SimpleGestureListener gestureListener;

    /**
     * Set only by the download event. On a verified download it makes the success handler share
     * the file to an external app instead of opening it, after which it is reset.
     */
    private boolean isOpenAfterDownload;

    /**
     * Main-thread handler. Its only handled message, 4, is posted 500 ms after an open or download
     * finishes to restore the open button and rebuild the tool bar.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler;

    /**
     * Fields are initialised here rather than at their declarations. As in every method below,
     * when RedirectProxy reports isSupport the body is skipped, and methods with a result return
     * result.result instead.
     */
    public ViewFileFragment() {
        if (RedirectProxy.redirect("HWBoxViewFileFragment()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        downloadedSize = 0L;
        isBigFile = false;
        isLocalReady = false;
        isForcePreview = false;
        isDownloading = false;
        isApkFile = false;
        isNewFile = true;
        isRefreshing = false;
        imageUrlList = new ArrayList<>();
        showProgressOnly = false;
        isDownloadRequested = false;
        isOpenPending = false;
        gestureListener = new SimpleGestureListener();
        isOpenAfterDownload = false;
        // Anonymous subclass; its initializer block also consults RedirectProxy, and
        // hotfixCallSuper__handleMessage exposes the base handleMessage.
        uiHandler = new Handler() {
            {
                boolean isSupport = RedirectProxy.redirect(
                    "HWBoxViewFileFragment$1(com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileFragment)",
                    new Object[] { ViewFileFragment.this }, this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$1$PatchRedirect).isSupport;
            }

            @Override
            public void handleMessage(Message msg) {
                if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[] { msg }, this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$1$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("HWBoxViewFileFragment", "msg.what:" + msg.what);
                // Messages are posted with a delay and can arrive after the activity is gone; this
                // check stops the view updates in that case.
                if (!HWBoxBasePublicTools.isAvailable(getHostActivity())) {
                    return;
                }
                // Download finished: reset the open button and refresh the tool bar
                if (msg.what == 4) {
                    progressLayout.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    downloadProgressBar.setVisibility(View.GONE);
                    openButton.setText(R.string.onebox_file_openfile_download_in_wps);
                    openButton.setBackgroundResource(R.drawable.onebox_button_rounded_text_file_blue);
                    openButton.setEnabled(true);

                    // bottomParam learns whether the local copy is ready before initToolBar
                    // rebuilds the title bar from it.
                    bottomParam.setLocalFileExist(isFileExist);
                    initToolBar();
                }
            }

            @CallSuper
            public void hotfixCallSuper__handleMessage(Message message) {
                super.handleMessage(message);
            }
        };
    }

    /**
     * Called at the end of initFileInfoViewState. Only APK files get an enabled button here,
     * labelled as open when transStatus is 4 (the value the success path stores) and as
     * download-to-install otherwise; every other type starts disabled until
     * onConnectionEstablished or a result handler enables it.
     */
    private void updateOpenButtonState() {
        if (RedirectProxy.redirect("initFileInfoViewStateEx()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        failText.setVisibility(View.GONE);
        openButton.setVisibility(View.VISIBLE);

        if (isApkFile) {
            if (4 == fileInfo.getTransStatus()) {
                openButton.setText(R.string.onebox_file_openfile_download_in_wps);
            } else {
                openButton.setText(R.string.onebox_str_download_to_install);
            }
            openButton.setBackgroundResource(R.drawable.onebox_button_rounded_text_file_blue);
            openButton.setEnabled(true);
        } else {
            openButton.setBackgroundResource(R.drawable.onebox_button_rounded_text_file_blue_normal);
            openButton.setEnabled(false);
        }
    }

    /**
     * Fills the sharer and time rows for files opened through a link, from the link record stored
     * under the file's link code. Without that record it hides the sharer rows and shows only the
     * file's own modification time.
     */
    private void updateLinkFileInfoViewState() {
        if (RedirectProxy.redirect("initLinkFileInfoViewState()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        LinkInfoV2 linkInfo = HWBoxServiceManager.getInstance().getLinkDbService().getLinkInfo(fileInfo.getLinkCode());
        if (linkInfo != null) {
            sharerLayout.setVisibility(View.VISIBLE);
            shareTimeText.setVisibility(View.VISIBLE);
            String name = linkInfo.getCreatorName();
            // Placeholder creator names unknow and unknown are replaced with the localized
            // cancelled string before display.
            if ("unknow".equalsIgnoreCase(name) || "unknown".equalsIgnoreCase(name)) {
                name = WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_cancelled);
            }
            // When sourceType is 5 the raw creator is shown; otherwise the helper formats creator
            // and name into the sharer views.
            if (sourceType == 5) {
                sharerText.setText(linkInfo.getCreator());
            } else {
                HWBoxSplit2PublicTools.showShareCreatorNameDetail(context, sharerLayout, sharerText,
                    linkInfo.getCreator(), name, sourceType);
            }
            // Checked after the text is set: an empty name or one containing welink_sysi hides the
            // whole sharer row, overriding the VISIBLE set above.
            if (TextUtils.isEmpty(name) || name.contains("welink_sysi")) {
                sharerLayout.setVisibility(View.GONE);
            } else {
                sharerLayout.setVisibility(View.VISIBLE);
            }
            // Share and update times come from the link record's createdAt and modifiedAt, unboxed
            // with longValue and turned into relative times.
            shareTimeText.setText(
                String.format(Locale.ROOT,
                    WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_file_detail_share_time),
                    HWBoxPublicTools.getRecentlyUsedTime(linkInfo.getCreatedAt().longValue())));
            updateTimeText.setText(
                String.format(Locale.ROOT,
                    WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_file_detail_update_time),
                    HWBoxPublicTools.getRecentlyUsedTime(linkInfo.getModifiedAt().longValue())));
        } else {
            sharerLayout.setVisibility(View.GONE);
            shareTimeText.setVisibility(View.GONE);
            updateTimeText.setText(
                String.format(Locale.ROOT,
                    WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_file_detail_update_time),
                    HWBoxPublicTools.getRecentlyUsedTime(fileInfo.getModifiedAt())));
        }
    }

    /**
     * Stores a fresh SecureRandom int in randomNonce; initData calls it first.
     */
    private void initRandomNonce() {
        if (RedirectProxy.redirect("initParamEx()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        SecureRandom secureRandom = new SecureRandom();
        this.randomNonce = secureRandom.nextInt();
    }

    /**
     * Prepares the page list: disables load-more, attaches a new ImagePreviewAdapter with no URLs
     * yet (they arrive with HWBoxUpdataFilepage) and scrolls to the saved page. It hides
     * previewLayout, shows scrollView only for APK files and switches the adapter to preview mode.
     */
    private void initPreviewViewState() {
        if (RedirectProxy.redirect("initPreviewViewState()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        listView.setPullLoadEnable(false);
        previewAdapter = new ImagePreviewAdapter(context, null, fileInfo);
        previewAdapter.setAppId(appId);
        previewAdapter.setLink(isLink);
        previewAdapter.setCallBack(this);
        listView.setAdapter(previewAdapter);
        listView.setSelectionAfterHeaderView();

        // A saved page of 0 counts as none, so the list falls back to row 2; a saved page of 5
        // selects row 5 directly, with no header adjustment.
        if (fileInfo != null && fileInfo.getFileCurrentPage() != 0) {
            listView.setSelection(fileInfo.getFileCurrentPage());
        } else {
            listView.setSelection(2);
        }
        pageText.setVisibility(View.VISIBLE);
        HWBoxSplit2PublicTools.setOneboxProgressStyle(context, downloadProgressBar);
        downloadProgressBar.setVisibility(View.GONE);
        if (isApkFile) {
            scrollView.setVisibility(View.VISIBLE);
        }
        previewLayout.setVisibility(View.GONE);
        fileContainer.setBackgroundColor(context.getResources().getColor(R.color.onebox_white));
        previewAdapter.setPreviewMode(true);
    }

    /**
     * Builds a type-2 title bar titled with the file name and turns on the menu; runs at setup and
     * again from the handler after each download finishes. A fresh HWBoxBottomParam(true) is
     * passed to setBottomParam only after initTitleBar has used the current one.
     */
    private void initToolBar() {
        if (RedirectProxy.redirect("initToolBar()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        HWBoxTitleBar hwBoxTitleBar = new HWBoxTitleBar();
        hwBoxTitleBar.setType(2);
        hwBoxTitleBar.setTitle(fileInfo.getName());
        bottomParam.setShowMenu(true);
        initTitleBar(context, true, hwBoxTitleBar, bottomParam);
        setBottomParam(new HWBoxBottomParam<>(true));
    }

    /**
     * Used when linkData marks the URL as a VShare link: the mender stands in as sharer, and the
     * file's created and modified times fill the two time rows.
     */
    private void initVSharelinkFileInfoViewState() {
        if (RedirectProxy.redirect("initVSharelinkFileInfoViewState()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        sharerLayout.setVisibility(View.VISIBLE);
        shareTimeText.setVisibility(View.VISIBLE);
        String mender = fileInfo.getMender();
        if ("unknow".equalsIgnoreCase(mender) || "unknown".equalsIgnoreCase(mender)) {
            mender = WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_cancelled);
        }
        if (TextUtils.isEmpty(mender) || mender.contains("welink_sysi")) {
            sharerLayout.setVisibility(View.GONE);
        } else {
            sharerLayout.setVisibility(View.VISIBLE);
        }
        sharerText.setText(mender);
        shareTimeText.setText(
            String.format(Locale.ROOT,
                WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_file_detail_share_time),
                HWBoxPublicTools.getRecentlyUsedTime(fileInfo.getCreatedAt())));
        updateTimeText.setText(
            String.format(Locale.ROOT,
                WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_file_detail_update_time),
                HWBoxPublicTools.getRecentlyUsedTime(fileInfo.getModifiedAt())));
    }

    /**
     * Derives per-file flags from fileInfo and must run before initViewState, which reads
     * isApkFile when it builds the button and preview. isFileExist prefers the database record
     * when there is one.
     */
    private void initVariable() {
        if (RedirectProxy.redirect("initVariable()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxLogger.debug("");

        if (linkData != null) {
            accessCode = linkData.getAccessCode();
        }

        isBigFile = HWBoxPublicTools.isBigFileSize(fileInfo.getSize());
        // isApkFile is only ever raised here and never cleared, so other types keep the field's
        // false default.
        if (HWBoxSplitPublicTools.isApkSupport(context, fileInfo.getName())) {
            isApkFile = true;
        }
        isOnlineViewable = !HWBoxPublicTools.isNotOnlineViewTypeFile(fileInfo.getName());
        isFileExist = isFileDownLoaded();
    }

    /**
     * Toggles the open action. With an open pending, a second press cancels the running task, or
     * only clears the flag when no task exists yet; otherwise it marks the open pending and starts
     * with the full progress panel.
     */
    private void dealBtnOpen() {
        if (RedirectProxy.redirect("dealBtnOpen()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        if (isOpenPending) {
            if (downloadTask != null)
                downloadTask.cancel(true);
            else
                isOpenPending = false;
        } else {
            isOpenPending = true;
            openOrDownloadFile(false);
        }
    }

    /**
     * Order matters: the base view and tool bar exist before the info rows, and the preview setup
     * runs last because it reads isApkFile and the saved page.
     */
    private void initViewState() {
        if (RedirectProxy.redirect("initViewState()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxLogger.debug("");

        initBaseView();
        initToolBar();
        initFileInfoViewState();
        initPreviewViewState();
    }

    /**
     * Second dispatch stage for ids dealFragmentFilesCallBack does not handle itself. A missing
     * result map becomes an empty one so the lookups below return null instead of failing; ids
     * with no branch here, such as 158 from pullDownRefresh, go to the host HWBoxBaseActivity.
     */
    private void dealFragmentFilesCallBackEx2(HWBoxDealFilesCallBackBean hWBoxDealFilesCallBackBean) {
        if (RedirectProxy.redirect(
            "dealFragmentFilesCallBackEx(com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean)",
            new Object[] { hWBoxDealFilesCallBackBean }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        if (hWBoxDealFilesCallBackBean == null || this.dealFilesCallBack == null)
            return;
        HashMap hashMap = (HashMap) hWBoxDealFilesCallBackBean.getObject();
        if (hashMap == null)
            hashMap = new HashMap<>(1);

        ClientException clientException = (ClientException) hashMap.get("ClientException");
        int i = hWBoxDealFilesCallBackBean.getMsgId();
        HWBoxLogger.debug("HWBoxViewFileFragment", "msgId:" + i);

        HWBoxEntrance mUploadFileEntrance = (HWBoxEntrance) hashMap.get("HWBoxEntrance");

        // Each id maps to one handler; 105 is also the id finishActivity sends, and 108 and 109
        // are the ids showLoadingDialog and hideLoadingDialog send.
        if (i == 0) {
            dealMsgIdError(clientException);
        } else if (i == 11) {
            dealMsgIdGetDownloadUrl2(hashMap, clientException, mUploadFileEntrance);
        } else if (i == 19) {
            dealMsgIsCreateExternalLink2(hashMap, clientException, mUploadFileEntrance);
        } else if (i == 105) {
            finishActivity();
        } else if (i == 111) {
            dealMsgIdDownloadFileSuccess2(mUploadFileEntrance);
        } else if (i == 115) {
            dealMsgIdGetIFileMd5New2(hashMap, clientException, mUploadFileEntrance);
        } else if (i == 132) {
            HWBoxBasePublicTools.showView(pageText);
        } else if (i == 108) {
            dealMsgIdShowLoadingDialog();
        } else if (i == 109) {
            dealMsgIdHideLoadingDialog();
        } else {
            ((HWBoxBaseActivity) context).dealActivityFilesCallBack(hWBoxDealFilesCallBackBean);
        }
    }

    /**
     * Asks HWBoxFileUtils whether the file exists locally, preferring the database record for
     * fileInfo and falling back to the in-memory fileInfo when the record is missing. Returns
     * false whenever that check fails.
     */
    private boolean isFileDownLoaded() {
        boolean exists = false;
        RedirectProxy.Result result = RedirectProxy.redirect("isFileDownLoaded()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }

        HWBoxFileFolderInfo dbFileInfo = HWBoxFileDbService.queryFileInfo(fileInfo);
        if (dbFileInfo == null) {
            dbFileInfo = fileInfo;
        }
        return HWBoxFileUtils.isFileExist(context, HWBoxFileUtils.getFileHandle(dbFileInfo), dbFileInfo) ? true
            : exists;
    }

    /**
     * Handles id 112, a failed or cancelled transfer. It clears both open flags and the loading
     * dialog, then acts further only when an exception is present.
     */
    private void dealMsgIdDownloadFileFailer2(HashMap<String, Object> hashMap,
        ClientException clientException, HWBoxEntrance hWBoxEntrance) {
        if (RedirectProxy.redirect(
            "dealMsgIdDownloadFileFailer(java.util.HashMap,com.huawei.sharedrive.sdk.android.exception.ClientException,com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance)",
            new Object[] { hashMap, clientException, hWBoxEntrance }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        isOpenAfterDownload = false;
        isOpenPending = false;
        hideLoadingDialog();
        if (clientException != null) {
            HWBoxLogger.error("exception:" + clientException);
            // A 403 with code Forbidden shows the Forbidden dialog and returns, leaving buttons
            // and progress views as they were.
            if (clientException.getStatusCode() == 403
                && "Forbidden".equalsIgnoreCase(clientException.getCode())) {
                showDialog(HWBoxDialogHelper.create(null, "Forbidden"), false, false);
                return;
            }
            // The cancel entry is unboxed directly, so the map must hold it whenever an exception
            // is sent; dealMsgIdDownloadFileSuccessEx2 always puts FALSE. A cancel only re-enables
            // the button, while a real failure also hides the progress UI, stores transStatus 5
            // and reports the error.
            if ((Boolean) hashMap.get("cancel")) {
                failText.setVisibility(View.GONE);
                openButton.setText(R.string.onebox_file_openfile_download_in_wps);
                openButton.setBackgroundResource(R.drawable.onebox_button_rounded_text_file_blue);
                openButton.setEnabled(true);
            } else {
                progressLayout.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                downloadProgressBar.setVisibility(View.GONE);
                failText.setVisibility(View.GONE);
                openButton.setText(R.string.onebox_file_openfile_download_in_wps);
                openButton.setBackgroundResource(R.drawable.onebox_button_rounded_text_file_blue);
                openButton.setEnabled(true);
                HWBoxDownloadTask.updateTransStatus(context, hWBoxEntrance, fileInfo, 5);
                dealMsgIdError(clientException);
            }
            // The speed readout drops to zero per second after both cancel and failure.
            downloadSpeedText.setText(HWBoxBasePublicTools.changeBKM(0L) + "/s");
        }
    }

    /**
     * Positive button of the mobile-data dialog; connectivity is checked again because the network
     * may have dropped while the dialog was open.
     */
    private void onMobileDownloadConfirmed(DialogInterface dialog, int which) {
        if (RedirectProxy.redirect("lambda$downLoadFile$0(android.content.DialogInterface,int)",
            new Object[] { dialog, new Integer(which) }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        networkHelper.dismissDialog();
        if (networkHelper.isNetworkConnected()) {
            continueDownLoadFile();
        } else {
            hideLoadingAndToast(R.string.onebox_allfile_network_inavailable);
        }
    }

    /**
     * Handles id 113. The map must hold currentProgress as a Double and currentSize and speed as
     * Longs; a missing key fails when unboxed.
     */
    private void dealMsgIdDownloadFileProgress(HashMap<String, Object> hashMap) {
        if (RedirectProxy.redirect("dealMsgIdDownloadFileProgress(java.util.HashMap)", new Object[] { hashMap }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        double currentProgress = (Double) hashMap.get("currentProgress");
        long currentSize = (Long) hashMap.get("currentSize");
        long speed = (Long) hashMap.get("speed");

        // Previewable files in progress-only mode use the slim bar. Otherwise the full panel
        // follows the cancel button, so once a cancel tap hides that button the panel stays hidden
        // too.
        if (showProgressOnly && (isOnlineViewable || isForcePreview)) {
            progressLayout.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            downloadProgressBar.setVisibility(View.VISIBLE);
        } else {
            if (cancelButton.getVisibility() == View.VISIBLE) {
                progressLayout.setVisibility(View.VISIBLE);
            } else {
                progressLayout.setVisibility(View.GONE);
            }
        }

        // Progress is truncated, so 42.9 shows as 42 on both bars.
        openProgressBar.setProgress((int) currentProgress);
        downloadProgressBar.setProgress((int) currentProgress);

        downloadedSize = currentSize;

        // Shown as downloaded over total, for example 3 MB over 10 MB, each formatted by
        // changeBKM; the speed comes from the same map per second.
        downloadSizeText.setText(HWBoxBasePublicTools.changeBKM(downloadedSize)
            + "/" + HWBoxBasePublicTools.changeBKM(fileInfo.getSize()));

        downloadSpeedText.setText(HWBoxBasePublicTools.changeBKM(speed) + "/s");
    }

    /**
     * Handles id 111. A download only counts when the file at localPath exists and its length
     * equals fileInfo's size; either mismatch becomes a synthetic failure through
     * dealMsgIdDownloadFileSuccessEx2.
     */
    private void dealMsgIdDownloadFileSuccess2(HWBoxEntrance hWBoxEntrance) {
        if (RedirectProxy.redirect(
            "dealMsgIdDownloadFileSuccess(com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance)",
            new Object[] { hWBoxEntrance }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        isOpenPending = false;
        if (HWBoxMDMTools.getInstance().fileIsExist(localPath)) {
            LocalFileHandle fileHandle = LocalFileUtils.getFile(localPath);
            if (fileHandle.length() == fileInfo.getSize()) {
                // On a match the state is committed before opening: isFileExist set, the download
                // observer notified, transStatus 4 stored and bottomParam updated.
                isFileExist = true;
                HWBoxDownloadObserver.getInstance().execute(fileInfo);
                HWBoxDownloadTask.updateTransStatus(context, hWBoxEntrance, fileInfo, 4);
                bottomParam.setFileInfo(fileInfo);
                // Event-started downloads are shared to an external app; the flag resets and
                // delayed button message that openWpsFile would do are repeated here by hand.
                if (isOpenAfterDownload) {
                    hideLoadingDialog();
                    isOpenPending = false;
                    isDownloading = false;
                    uiHandler.sendEmptyMessageDelayed(4, 500L);
                    isOpenAfterDownload = false;
                    HWBoxPublicTools.shareToExternalApp(context, localPath);
                } else {
                    openWpsFile();
                }
            } else {
                dealMsgIdDownloadFileSuccessEx2(hWBoxEntrance, "length is not equal!");
            }
        } else {
            dealMsgIdDownloadFileSuccessEx2(hWBoxEntrance, "file is not exist!");
        }
    }

    /**
     * Wraps msg in a ClientException and sends id 112 with cancel FALSE through dealFilesCallBack,
     * so a bad download follows the ordinary failure path after another pass through
     * dealFragmentFilesCallBack.
     */
    private void dealMsgIdDownloadFileSuccessEx2(HWBoxEntrance hWBoxEntrance, String msg) {
        if (RedirectProxy.redirect(
            "dealMsgIdDownloadFileSuccessEx(com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance,java.lang.String)",
            new Object[] { hWBoxEntrance, msg }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        ClientException clientException = new ClientException(msg);
        HWBoxDealFilesCallBackBean hWBoxDealFilesCallBackBean = new HWBoxDealFilesCallBackBean();
        hWBoxDealFilesCallBackBean.setMsgId(112);
        HashMap hashMap = new HashMap<>(3);
        hashMap.put("HWBoxEntrance", hWBoxEntrance);
        hashMap.put("ClientException", clientException);
        hashMap.put("cancel", Boolean.FALSE);
        hWBoxDealFilesCallBackBean.setObject(hashMap);
        this.dealFilesCallBack.dealActivityFilesCallBack(hWBoxDealFilesCallBackBean);
    }

    /**
     * Central error reaction: it always hides the loading dialog first and does nothing more when
     * the exception is null.
     */
    private void dealMsgIdError(ClientException clientException) {
        if (RedirectProxy.redirect("dealMsgIdError(com.huawei.sharedrive.sdk.android.exception.ClientException)",
            new Object[] { clientException }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        hideLoadingDialog();
        if (clientException == null) {
            return;
        }
        int i = clientException.getStatusCode();
        // For 403, a SecurityMatrixForbidden code toasts the server message and re-enables the
        // button; then, whatever the code, sourceType 10 also runs dealNoPermission.
        if (i == 403) {
            if ("SecurityMatrixForbidden".equalsIgnoreCase(clientException.getCode())) {
                HWBoxSplitPublicTools.setToast(clientException.getMessage());
                failText.setVisibility(View.GONE);
                openButton.setText(R.string.onebox_file_openfile_download_in_wps);
                openButton.setBackgroundResource(R.drawable.onebox_button_rounded_text_file_blue);
                openButton.setEnabled(true);
                openButton.setVisibility(View.VISIBLE);
            }
            if (sourceType == 10) {
                HWBoxUserService.dealNoPermission(context, fileInfo);
            }
        } else if (i == 404) {
            // A 404 acts only for the two no-such-user codes and only when sourceType is 10; every
            // other 404 is silent.
            if ("NoSuchUser".equals(clientException.getCode())
                || "no_such_user".equals(clientException.getCode())) {
                if (sourceType == 10) {
                    HWBoxUserService.dealNoPermission(context, fileInfo);
                }
            }
        } else if (i == 2000) {
            hideLoadingAndToast(R.string.onebox_fileListadapter_cancel_keep);
        } else if (i == 2001) {
            hideLoadingAndToast(R.string.onebox_download_no_network_fail);
        } else {
            // Status codes 2000 and 2001 map to fixed toasts above; any other status goes to
            // HWBoxErrorCenter.
            HWBoxErrorCenter.dealClientException(context, clientException);
        }
    }

    /**
     * Negative button of the mobile-data dialog: restores the open button and clears isOpenPending
     * so the next tap starts afresh.
     */
    private void onMobileDownloadCanceled(DialogInterface dialog, int which) {
        if (RedirectProxy.redirect("lambda$downLoadFile$1(android.content.DialogInterface,int)",
            new Object[] { dialog, new Integer(which) }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        hideLoadingDialog();
        networkHelper.dismissDialog();
        openButton.setText(R.string.onebox_file_openfile_download_in_wps);
        openButton.setBackgroundResource(R.drawable.onebox_button_rounded_text_file_blue);
        openButton.setEnabled(true);
        isOpenPending = false;
    }

    /**
     * Handles id 11, requested by downloadChangedFile2 for media and third-party types. An error
     * is reported and closes the screen; an empty URL only toasts.
     */
    private void dealMsgIdGetDownloadUrl2(HashMap<String, Object> hashMap,
        ClientException clientException, HWBoxEntrance hWBoxEntrance) {
        if (RedirectProxy.redirect(
            "dealMsgIdGetDownloadUrl(java.util.HashMap,com.huawei.sharedrive.sdk.android.exception.ClientException,com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance)",
            new Object[] { hashMap, clientException, hWBoxEntrance }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        hideLoadingDialog();
        if (clientException != null) {
            HWBoxLogger.error("exception:" + clientException);
            dealMsgIdError(clientException);
            finishActivity();
        } else {
            String downloadUrl = (String) hashMap.get("downloadUrl");
            if (!TextUtils.isEmpty(downloadUrl)) {
                playMedia(downloadUrl);
            } else {
                HWBoxSplitPublicTools.setToast(R.string.onebox_play_error);
            }
        }
    }

    /**
     * Handles id 12, the reply to getFileInfo, and decides whether the local copy is still
     * current.
     */
    private void dealMsgIdGetFileInfo2(HashMap<String, Object> hashMap,
        ClientException clientException, HWBoxEntrance hWBoxEntrance) {
        if (RedirectProxy.redirect(
            "dealMsgIdGetFileInfo(java.util.HashMap,com.huawei.sharedrive.sdk.android.exception.ClientException,com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance)",
            new Object[] { hashMap, clientException, hWBoxEntrance }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        // Failures go to dealMsgIdGetFileInfoEx2, which can retry without the link.
        if (clientException != null) {
            dealMsgIdGetFileInfoEx2(clientException, hWBoxEntrance);
            return;
        }

        FileInfoResponseV2 fileInfoResponseV2 =
            (FileInfoResponseV2) hashMap.get("FileInfoResponseV2");

        if (fileInfoResponseV2 != null) {
            hideLoadingDialog();
            String md5New = fileInfoResponseV2.getMd5();
            String localMd5 = fileInfo.getMd5();
            // Private files are inserted into the local database when no record exists yet, so
            // later lookups find one.
            if ("private".equalsIgnoreCase(fileInfo.getSourceType())) {
                HWBoxFileFolderInfo dbFileInfo = HWBoxFileDbService.queryFileInfo(fileInfo);
                if (dbFileInfo == null) {
                    HWBoxFileDbService.insertFileInfo(fileInfo);
                }
            }

            // When either MD5 is empty or they differ, or they match and a local file exists,
            // getIFileMd52 checks the local file and the reply comes as id 115. Only matching MD5s
            // with no local file go straight to a fresh download.
            if (TextUtils.isEmpty(md5New) || TextUtils.isEmpty(localMd5) || !md5New.equalsIgnoreCase(localMd5)) {
                getIFileMd52(hashMap, hWBoxEntrance);
            } else {
                if (isFileExist) {
                    getIFileMd52(hashMap, hWBoxEntrance);
                } else {
                    downloadChangedFile2(fileInfoResponseV2, hWBoxEntrance);
                }
            }
        } else {
            HWBoxLogger.error("HWBoxViewFileFragment", "fileInfoResponseV2 is null!");
            hideLoadingDialog();
        }
    }

    /**
     * Packs every argument into the standard fragment arguments Bundle, so the values survive
     * fragment recreation. isAutoEdit is stored under isEditOnline and originalSourceType under
     * originalsourceType.
     */
    public static ViewFileFragment newInstanceFull(HWBoxFileFolderInfo folderInfo, int sourceType,
        int originalSourceType, HWBoxLinkData hWBoxLinkData, HWBoxTeamSpaceInfo hWBoxTeamSpaceInfo,
        boolean isPrivate, FirstVisitedClouddriveRequest fileNoticesInfoV2, String appId,
        boolean isAutoEdit) {
        RedirectProxy.Result result = RedirectProxy.redirect(
            "newInstance(com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo,int,int,com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxLinkData,com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo,boolean,com.huawei.sharedrive.sdk.android.modelv2.request.FirstVisitedClouddriveRequest,java.lang.String,boolean)",
            new Object[] { folderInfo, new Integer(sourceType), new Integer(originalSourceType), hWBoxLinkData,
                hWBoxTeamSpaceInfo, new Boolean(isPrivate), fileNoticesInfoV2, appId, new Boolean(isAutoEdit) },
            null,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect);
        if (result.isSupport) {
            return (ViewFileFragment) result.result;
        }

        HWBoxLogger.debug("sourceType|linkDara:" + sourceType + "|" + hWBoxLinkData);

        ViewFileFragment instance = new ViewFileFragment();
        Bundle args = new Bundle();
        args.putSerializable("fileInfo", folderInfo);
        args.putInt("sourceType", sourceType);
        args.putInt("originalsourceType", originalSourceType);
        args.putSerializable("linkData", hWBoxLinkData);
        args.putSerializable("teamSpaceInfo", hWBoxTeamSpaceInfo);
        args.putBoolean("isPrivate", isPrivate);
        args.putSerializable("fileNoticesInfo", fileNoticesInfoV2);
        args.putString("appId", appId);
        args.putBoolean("isEditOnline", isAutoEdit);
        instance.setArguments(args);
        return instance;
    }

    /**
     * With a local copy present, any file-info error still opens that copy. Otherwise a 403
     * Forbidden on a link request is retried once as a non-link, non-outside request; because the
     * link flag is then cleared, a second 403 falls to the error-and-finish branch.
     */
    private void dealMsgIdGetFileInfoEx2(ClientException clientException, HWBoxEntrance hWBoxEntrance) {
        if (RedirectProxy.redirect(
            "dealMsgIdGetFileInfoEx(com.huawei.sharedrive.sdk.android.exception.ClientException,com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance)",
            new Object[] { clientException, hWBoxEntrance }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        isOpenPending = false;
        hideLoadingDialog();
        if (isFileExist) {
            openWpsFile();
        } else if (403 == clientException.getStatusCode()
            && "Forbidden".equalsIgnoreCase(clientException.getCode())) {
            if (hWBoxEntrance != null && hWBoxEntrance.isLink()) {
                hWBoxEntrance.setLink(false);
                hWBoxEntrance.setOutside(false);
                HWBoxFileService.getFileInfo(context, hWBoxEntrance, this.dealFilesCallBack);
            } else {
                dealMsgIdError(clientException);
                finishActivity();
            }
        } else {
            dealMsgIdError(clientException);
            finishActivity();
        }
    }

    /**
     * Short form: originalSourceType -1, no team space, not private, no notice request and
     * auto-edit off.
     */
    public static ViewFileFragment newInstance8(HWBoxFileFolderInfo folderInfo, int sourceType,
        String appId, HWBoxLinkData hWBoxLinkData) {
        RedirectProxy.Result result = RedirectProxy.redirect(
            "newInstance(com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo,int,java.lang.String,com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxLinkData)",
            new Object[] { folderInfo, new Integer(sourceType), appId, hWBoxLinkData }, null,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect);
        if (result.isSupport) {
            return (ViewFileFragment) result.result;
        }
        HWBoxLogger.debug("new instance HWBoxViewFileFragment");
        return newInstanceFull(folderInfo, sourceType, -1, hWBoxLinkData, null, false, null, appId, false);
    }

    /**
     * Handles id 115: compares the server MD5 with the one stored under key md5 for the local
     * file. A match with an existing file opens it; every other outcome deletes and downloads
     * again through downloadChangedFile2.
     */
    private void dealMsgIdGetIFileMd5New2(HashMap<String, Object> hashMap,
        ClientException clientException, HWBoxEntrance hWBoxEntrance) {
        if (RedirectProxy.redirect(
            "dealMsgIdGetIFileMd5New(java.util.HashMap,com.huawei.sharedrive.sdk.android.exception.ClientException,com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance)",
            new Object[] { hashMap, clientException, hWBoxEntrance }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        hideLoadingDialog();
        FileInfoResponseV2 fileInfoResponseV2 =
            (FileInfoResponseV2) hashMap.get("FileInfoResponseV2");
        String md5New = fileInfoResponseV2.getMd5();
        String localMd5 = (String) hashMap.get("md5");

        if (TextUtils.isEmpty(md5New) || TextUtils.isEmpty(localMd5) || !md5New.equalsIgnoreCase(localMd5)) {
            downloadChangedFile2(fileInfoResponseV2, hWBoxEntrance);
        } else {
            if (isFileExist) {
                openWpsFile();
            } else {
                downloadChangedFile2(fileInfoResponseV2, hWBoxEntrance);
            }
        }
    }

    /**
     * Handles id 128 from a single tap: opens HWBoxOnlineImageShowsActivity at the tapped page
     * index with the URLs, conversion sizes and page total. Link files get an empty role;
     * otherwise the team-space role is passed only when it is known.
     */
    private void dealMsgIdPreviewShowImage(HashMap<String, Object> hashMap) {
        if (RedirectProxy.redirect("dealMsgIdPreviewShowImage(java.util.HashMap)", new Object[] { hashMap }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        if (previewResponse == null)
            return;
        int filecurrentpage = (Integer) hashMap.get("int");

        Intent intent =
            new Intent(context, HWBoxOnlineImageShowsActivity.class);
        intent.putExtra("imageshowviewurls", imageUrls);
        intent.putExtra("parentInfo", fileInfo);
        intent.putExtra("response_result", previewResponse.getConvertResult());
        intent.putExtra("response_imgwith", previewResponse.getImgWidth());
        intent.putExtra("response_imgHeight", previewResponse.getImgHeight());
        intent.putExtra("filecurrentpage", filecurrentpage);
        intent.putExtra("filetotlepage", totalPages);
        intent.putExtra("isLink", isLink);
        if (isLink) {
            intent.putExtra("role", "");
        } else {
            if (teamSpaceInfo != null) {
                intent.putExtra("role", teamSpaceInfo.getRole());
            }
        }

        intent.putExtra("appid", appId);
        intent.putExtra("isHidePrivateItem", hidePrivateItem);
        intent.putExtra("sourcetype", sourceType);
        if (linkData != null) {
            intent.putExtra("isPrivateFlag", linkData.isPrivateFlag());
        }
        context.startActivity(intent);
    }

    /**
     * Pull-to-refresh on the list only logs.
     */
    private void onRefreshListView() {
        if (RedirectProxy.redirect("onRefreshListView()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
    }

    /**
     * Handles id 19: copies the new full link code onto fileInfo and shares the file; on error it
     * only logs after hiding the dialog.
     */
    private void dealMsgIsCreateExternalLink2(HashMap<String, Object> hashMap, ClientException exception,
        HWBoxEntrance entrance) {
        if (RedirectProxy.redirect(
            "dealMsgIsCreateExternalLink(java.util.HashMap,com.huawei.sharedrive.sdk.android.exception.ClientException,com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance)",
            new Object[] { hashMap, exception, entrance }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        hideLoadingDialog();
        if (exception != null) {
            HWBoxLogger.error("exception:" + exception);
        } else {
            HWBoxFileFolderInfo fileFolderInfo = (HWBoxFileFolderInfo) hashMap.get("fileFolderInfo");
            fileInfo.setFullLinkCode(fileFolderInfo.getFullLinkCode());
            shareFile(fileInfo, linkData, appId, sourceType);
        }
    }

    /**
     * Runs on every list scroll and converts the offset into a 1-based page, using the same 8 dp
     * spacing as the page jump.
     */
    private void onScrollListView() {
        if (RedirectProxy.redirect("onScrollListView()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        if (previewResponse == null)
            return;
        int currentpage = HWBoxPublicTools.getListScrollPage(context, listView,
            previewResponse.getImgHeight(), previewResponse.getImgWidth(),
            totalPages, 8);
        // Example: page 3 of 12 shows 3/12, stores 3 as the file's current page and sets
        // currentPageIndex to 2; a page of 0 leaves the index at 0.
        pageText.setText(currentpage + "/" + totalPages);

        if (fileInfo != null) {
            fileInfo.setFileCurrentPage(currentpage);
            if (currentpage > 0) {
                currentPageIndex = currentpage - 1;
            } else {
                currentPageIndex = 0;
            }
        }
    }

    /**
     * Entry point for opening, resolved in this order: existing small file, big file, no network,
     * then network type and size. Also called directly by onConnectionEstablished for office files
     * and on id 110.
     */
    private void downLoadFile() {
        if (RedirectProxy.redirect("downLoadFile()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("mIsFileExist:" + isFileExist);

        isOpenAfterDownload = false;
        if (fileInfo == null)
            return;
        // An existing copy is revalidated online when possible and opened directly when offline,
        // so the cached file works without network.
        if (isFileExist && !isBigFile) {
            if (networkHelper.isNetworkAvailable()) {
                continueDownLoadFile();
            } else {
                openWpsFile();
            }
            return;
        }
        // Big files land here even when a local copy exists; they are never downloaded by this
        // path.
        if (isBigFile) {
            isOpenPending = false;
            hideLoadingAndToast(R.string.onebox_display_bigfile_pc_download);
            return;
        }
        if (!networkHelper.isNetworkAvailable()) {
            isOpenPending = false;
            hideLoadingAndToast(R.string.onebox_allfile_network_inavailable);
            return;
        }
        // Wi-Fi, or a size ifLargerMB does not flag, downloads without asking.
        if ("NETWORK_ISWIFI".equals(networkHelper.getNetworkType())
            || !HWBoxBasePublicTools.ifLargerMB(fileInfo.getSize())) {
            continueDownLoadFile();
        } else {
            // Large file on a mobile network: ask before downloading
            networkHelper.showMobileNetworkDialog((dialog, which) -> onMobileDownloadConfirmed(dialog, which),
                (dialog, which) -> onMobileDownloadCanceled(dialog, which), 1);

            // The dialog is made non-cancelable so only its two buttons can close it, which
            // guarantees one of the two handlers runs and resets the state.
            Dialog dialog = networkHelper.getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }
        }
    }

    /**
     * Records the progress style for this request before downLoadFile, because the start and
     * progress methods read showProgressOnly later.
     */
    private void openOrDownloadFile(boolean showProgress) {
        if (RedirectProxy.redirect("openOrDownloadFile(boolean)", new Object[] { new Boolean(showProgress) }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxLogger.debug("");

        showProgressOnly = showProgress;

        downLoadFile();
    }

    /**
     * Final step of every open: clears the pending and downloading flags, posts the delayed button
     * reset, then hands localPath to HWBoxMDMTools.mdmOpenFile.
     */
    private void openWpsFile() {
        if (RedirectProxy.redirect("openWpsFile()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxLogger.debug("mIsHidePrivateItem:" + hidePrivateItem);

        hideLoadingDialog();

        isOpenPending = false;

        isDownloading = false;

        uiHandler.sendEmptyMessageDelayed(4, 500L);

        // Opening is allowed when online, or offline when the file is not of the MDM RMS type; an
        // RMS file offline only toasts, with the flags already cleared.
        if ((networkHelper != null && networkHelper.isNetworkConnected())
            || !HWBoxMDMTools.getInstance().isMDMRMSType(localPath)) {
            HWBoxMDMTools.getInstance().mdmOpenFile(
                context, localPath, fileInfo.getSize(), true, fileInfo,
                teamSpaceInfo, linkData != null ? linkData.isPrivateFlag() : false,
                bottomParam.getOpenCallBack());
        } else {
            HWBoxSplitPublicTools.setToast(R.string.onebox_allfile_network_inavailable);
        }
    }

    /**
     * Before a transfer starts, the server file info is fetched so the MD5 check can run; once
     * isDownloading is set, that check is skipped and the transfer resumes directly.
     */
    private void continueDownLoadFile() {
        if (RedirectProxy.redirect("continueDownLoadFile()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        if (!isDownloading) {
            getFileInfo();
        } else {
            downLoadFileEx();
        }
    }

    /**
     * Starts the request answered by id 12, adding the link's access-code mode when the file came
     * with link data.
     */
    private void getFileInfo() {
        if (RedirectProxy.redirect("getFileInfo()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        HWBoxEntrance entrance = getHwBoxEntrance();
        if (linkData != null) {
            entrance.setAccesCodeMode(linkData.getAccesCodeMode());
        }
        HWBoxFileService.getFileInfo(context, entrance, dealFilesCallBack);
    }

    /**
     * Starts or resumes the transfer. The local file length becomes the range start, so 4194304
     * bytes already on disk make the request begin at 4194304; a missing file gives 0.
     */
    private void downLoadFileEx() {
        if (RedirectProxy.redirect("downLoadFileEx()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        LocalFileHandle downloadedFileHandle = LocalFileUtils.getFile(localPath);
        downloadedSize = 0L;
        if (downloadedFileHandle != null) {
            downloadedSize = downloadedFileHandle.length();
        }
        HWBoxLogger.debug("mIsFileExist:" + isFileExist);

        // Progress-only mode hides both the info panel and the full progress UI. Otherwise the
        // full panel shows, except that a team-space previewer sees neither progress nor the open
        // button.
        if (showProgressOnly && (isOnlineViewable || isForcePreview)) {
            progressLayout.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            downloadProgressBar.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            if (teamSpaceInfo != null && "previewer".equalsIgnoreCase(teamSpaceInfo.getRole())) {
                progressLayout.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                openButton.setVisibility(View.GONE);
            }
            scrollView.setVisibility(View.VISIBLE);
            downloadProgressBar.setVisibility(View.GONE);
            failText.setVisibility(View.GONE);
            openButton.setBackgroundResource(R.drawable.onebox_button_rounded_text_file_blue_normal);
            openButton.setEnabled(false);
        }

        // Office files mark the open as pending here as well, since onConnectionEstablished
        // reaches this path without a button tap.
        if (HWBoxSplitPublicTools.isOfficeFileType(fileInfo.getName())) {
            isOpenPending = true;
        }
        isDownloading = true;

        HWBoxEntrance entrance = getHwBoxEntrance();
        entrance.setThumb(false);
        entrance.setRange(downloadedSize);
        fileInfo.setLocalPath(localPath);
        // Explicit downloads of non-link files are recorded in the download list with transStatus
        // 2; the record is inserted when the update changes no rows.
        if (isDownloadRequested && !isLink) {
            fileInfo.setDownloadList(true);
            fileInfo.setFileUploadOrDownloadState(2);
            fileInfo.setFileCacheInFolder(0);
            fileInfo.setFileDownloadCanceled(0);
            fileInfo.setLastUpdateDate(System.currentTimeMillis());
            fileInfo.setTransStatus(2);
            if (HWBoxFileDbService.updateFileInfo(fileInfo) == 0L) {
                HWBoxFileDbService.insertFileInfo(fileInfo);
            }
        }
        // This fragment is passed as the callback for the transfer's results, and the returned
        // handle is kept for cancel and stop.
        downloadTask = HWBoxDownloadService.download(context, entrance, fileInfo, this);
    }

    /**
     * Passes the server URL and fileInfo to HWBoxFileService.playMedia.
     */
    private void playMedia(String url) {
        if (RedirectProxy.redirect("playMedia(java.lang.String)", new Object[] { url }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxFileService.playMedia(this.context, url, this.fileInfo);
    }

    /**
     * Runs when the local copy is stale or missing: deletes it, adopts the server's MD5 and size,
     * resets transStatus to 0 and the progress counters. Media, m4a and third-party types then
     * request a download URL (answered as id 11) instead of starting the transfer here.
     */
    private void downloadChangedFile2(FileInfoResponseV2 fileInfoResponseV2, HWBoxEntrance hWBoxEntrance) {
        if (RedirectProxy.redirect(
            "downloadChangedFile(com.huawei.sharedrive.sdk.android.modelv2.response.FileInfoResponseV2,com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance)",
            new Object[] { fileInfoResponseV2, hWBoxEntrance }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxLogger.debug("mIsFileExist:" + isFileExist);

        LocalFileHandle localFileHandle = LocalFileUtils.getFile(localPath);
        if (localFileHandle != null && localFileHandle.exists()) {
            localFileHandle.delete();
        }

        fileInfo.setMd5(fileInfoResponseV2.getMd5());
        fileInfo.setSize(fileInfoResponseV2.getSize());
        HWBoxDownloadTask.updateTransStatus(context, hWBoxEntrance, fileInfo, 0);

        downloadedSize = 0L;
        isFileExist = false;

        if (HWBoxSplit2PublicTools.isMediaFile(fileInfo.getName())
            || HWBoxSplitPublicTools.isM4aSupport(fileInfo.getName())
            || HWBoxPublicTools.isOpenByThirdApp(fileInfo.getName())) {
            isOpenPending = false;
            HWBoxDownloadService.getDownloadUrl(context, hWBoxEntrance, dealFilesCallBack);
        } else {
            downLoadFileEx();
        }
    }

    /**
     * Scrolls the preview list so the given 1-based page sits at the top.
     */
    private void setListViewCurrentPage2(final XListView xListView, final int pageno,
        final String[] previewImgUrls) {
        if (RedirectProxy.redirect(
            "setListViewCurrentPage(com.huawei.it.w3m.widget.xlistview.XListView,int,java.lang.String[])",
            new Object[] { xListView, new Integer(pageno), previewImgUrls }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxLogger.debug("");

        if (previewResponse == null) {
            return;
        }

        // Not laid out yet: retry once the list has a height
        if (xListView.getHeight() == 0) {
            // The listener retries once the list has been laid out and then removes itself, so it
            // does not fire on every later layout.
            xListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                {
                    boolean isSupport = RedirectProxy.redirect(
                        "HWBoxViewFileFragment$6(com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileFragment,com.huawei.it.w3m.widget.xlistview.XListView,int,java.lang.String[])",
                        new Object[] { ViewFileFragment.this, xListView, new Integer(pageno), previewImgUrls }, this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$6$PatchRedirect).isSupport;
                }

                @Override
                public void onGlobalLayout() {
                    if (RedirectProxy.redirect("onGlobalLayout()", new Object[0], this,
                        RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$6$PatchRedirect).isSupport) {
                        return;
                    }
                    setListViewCurrentPage2(xListView, pageno, previewImgUrls);
                    xListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            return;
        }

        int scrollViewHeight = (int) HWBoxPublicTools.measureListViewPageHeight(context,
            previewResponse.getImgHeight(), previewResponse.getImgWidth(), 8);

        float pageHeight = HWBoxPublicTools.getListScrollAvgHeight(context, xListView,
            previewResponse.getImgHeight(), previewResponse.getImgWidth(),
            totalPages, 8);

        // Example: page 3 with an average page height of 500 px and a measured page height of 400
        // px gives top 1000, row 2 after the headers, and an offset of -200 px minus 8 dp.
        float top = (pageno - 1) * pageHeight;
        float pageViewHeight = scrollViewHeight;
        int position = (int) (top / pageViewHeight);
        if (pageHeight > 0.0F) {
            xListView.setSelectionFromTop(xListView.getHeaderViewsCount() + position,
                (int) -(top % pageViewHeight)
                    - HWBoxBasePublicTools.dipToPx(context, 8));
        } else {
            // Without a positive average height it simply selects page minus one after the
            // headers.
            xListView.setSelection(xListView.getHeaderViewsCount() + pageno - 1);
        }
    }

    /**
     * Requests an external link for fileInfo; the reply comes back through dealFilesCallBack.
     */
    private void getExternalLink() {
        if (RedirectProxy.redirect("getExternalLink()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxEntrance entrance = getHwBoxEntrance();
        HWBoxFileService.getExternalLink(context, entrance, fileInfo, dealFilesCallBack);
    }

    /**
     * Persists fileInfo's current page so the preview reopens there; when sourceType is 10 it is
     * also written to the node database.
     */
    private void updateFileCurrentPage() {
        if (RedirectProxy.redirect("updateFileCurrentPage()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxLogger.debug("miSourceType:" + sourceType);

        if (sourceType == 10) {
            if (fileInfo != null) {
                HWBoxFileDbService.updateField(fileInfo,
                    "fileCurrentPage", fileInfo.getFileCurrentPage());

                HWBoxServiceManager.getInstance().getNodeDbService().updateField(fileInfo,
                    "fileCurrentPage", fileInfo.getFileCurrentPage());
            }
        } else {
            if (fileInfo != null) {
                HWBoxFileDbService
                    .updateField(fileInfo, "fileCurrentPage", fileInfo.getFileCurrentPage());
            }
        }
    }

    /**
     * Builds a new request descriptor on every call, so callers can set thumb, range or link flags
     * without affecting other requests. Link data, when present, overrides the file's link code
     * and the stored access code.
     */
    private HWBoxEntrance getHwBoxEntrance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getHwBoxEntrance()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect);
        if (result.isSupport) {
            return (HWBoxEntrance) result.result;
        }
        HWBoxEntrance entrance = new HWBoxEntrance();
        entrance.setCallBackType(1);
        entrance.setAppId(appId);
        if (isLink) {
            entrance.setOutside(true);
        } else {
            entrance.setOutside(false);
        }
        entrance.setOwnerId(fileInfo.getOwnedBy());
        entrance.setFileId(fileInfo.getId());
        entrance.setLink(isLink);
        if (fileInfo != null) {
            entrance.setLinkCode(fileInfo.getLinkCode());
        }
        entrance.setAccessCode(accessCode);
        if (linkData != null) {
            entrance.setLinkCode(linkData.getLinkCode());
            entrance.setAccessCode(linkData.getAccessCode());
        }
        entrance.setMiSourceType(sourceType);
        return entrance;
    }

    /**
     * Shows the loading dialog and asks HWBoxFileService to check the file at localPath, passing
     * the reply map along so the server response travels with the result.
     */
    private void getIFileMd52(HashMap<String, Object> hashMap, HWBoxEntrance hWBoxEntrance) {
        if (RedirectProxy.redirect(
            "getIFileMd5(java.util.HashMap,com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance)",
            new Object[] { hashMap, hWBoxEntrance }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        showLoadingDialog();
        HWBoxFileService.getIFileMd5(context, hWBoxEntrance, hashMap, localPath, dealFilesCallBack);
    }

    /**
     * For sourceType 5 with link data: the link's creator is the sharer, and both time rows show
     * the link's creation time when present, otherwise the file's modification time.
     */
    private void initFavoriteFileInfoViewState() {
        if (RedirectProxy.redirect("initFavoriteFileInfoViewState()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        sharerLayout.setVisibility(View.VISIBLE);
        shareTimeText.setVisibility(View.VISIBLE);
        String creator = linkData.getCreator();
        if ("unknow".equalsIgnoreCase(creator) || "unknown".equalsIgnoreCase(creator)) {
            creator = WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_cancelled);
        }
        if (TextUtils.isEmpty(creator) || creator.contains("welink_sysi")) {
            sharerLayout.setVisibility(View.GONE);
        } else {
            sharerLayout.setVisibility(View.VISIBLE);
        }
        sharerText.setText(creator);
        long modifiedAt = fileInfo.getModifiedAt();
        if (!TextUtils.isEmpty(linkData.getCreateTime())) {
            // createTime must be a decimal long; Long.parseLong throws NumberFormatException on
            // anything else.
            modifiedAt = Long.parseLong(linkData.getCreateTime());
        }
        shareTimeText.setText(
            String.format(Locale.ROOT,
                WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_file_detail_share_time),
                HWBoxPublicTools.getRecentlyUsedTime(modifiedAt)));
        updateTimeText.setText(
            String.format(Locale.ROOT,
                WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_file_detail_update_time),
                HWBoxPublicTools.getRecentlyUsedTime(modifiedAt)));
    }

    /**
     * Picks one source for the sharer and time rows: link record, favorite link data, VShare
     * mender, or only the file's modification time. A TRANSLATE share type then hides all three
     * rows whatever branch ran.
     */
    private void initFileInfoShareViewState() {
        if (RedirectProxy.redirect("initFileInfoShareViewState()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        if (isLink) {
            updateLinkFileInfoViewState();
        } else if (sourceType == 5 && linkData != null) {
            initFavoriteFileInfoViewState();
        } else if (linkData != null && linkData.isUrlWithVShareLink()) {
            initVSharelinkFileInfoViewState();
        } else {
            sharerLayout.setVisibility(View.GONE);
            shareTimeText.setVisibility(View.GONE);
            updateTimeText.setText(
                String.format(Locale.ROOT,
                    WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_file_detail_update_time),
                    HWBoxPublicTools.getRecentlyUsedTime(fileInfo.getModifiedAt())));
        }
        updateTimeText.setVisibility(View.VISIBLE);
        if (linkData != null && !TextUtils.isEmpty(linkData.getShareType())
            && linkData.getShareType().equals("TRANSLATE")) {
            shareTimeText.setVisibility(View.GONE);
            sharerLayout.setVisibility(View.GONE);
            updateTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the info panel: type icon, name, size, share rows, a zeroed progress readout, then the
     * open button state.
     */
    private void initFileInfoViewState() {
        if (RedirectProxy.redirect("initFileInfoViewState()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        labelView.setImageResource(HWBoxSplitPublicTools.getTypeImageID(fileInfo.getName()));
        nameText.setText(fileInfo.getName());
        hintText.setVisibility(View.GONE);
        // The APK hint shows only when HttpUtils.isCloudVersion returns false.
        if (isApkFile && !HttpUtils.isCloudVersion()) {
            apkHintLayout.setVisibility(View.VISIBLE);
        } else {
            apkHintLayout.setVisibility(View.GONE);
        }
        sizeText.setText(String.format(Locale.ROOT,
            WelinkCoreApi.getInstance().getApplicationContext().getString(R.string.onebox_file_detail_size),
            HWBoxBasePublicTools.changeBKM(fileInfo.getSize())));
        sizeText.setVisibility(View.VISIBLE);
        initFileInfoShareViewState();
        progressLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        downloadSizeText.setText(
            HWBoxBasePublicTools.changeBKM(0L) + "/" + HWBoxBasePublicTools.changeBKM(fileInfo.getSize()));
        downloadSpeedText.setText(HWBoxBasePublicTools.changeBKM(0L) + "/s");
        updateOpenButtonState();
    }

    /**
     * Adapter callbacks are accepted and ignored.
     */
    @Override
    public void dealAdapterFilesCallBack(HWBoxDealFilesCallBackBean hWBoxDealFilesCallBackBean) {
        if (RedirectProxy.redirect(
            "dealAdapterFilesCallBack(com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean)",
            new Object[] { hWBoxDealFilesCallBackBean }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
        }
    }

    /**
     * Funnels messages sent to this object as an activity callback into dealFragmentFilesCallBack,
     * so the gesture listener, the length check and the refresh event all reach the same
     * dispatcher.
     */
    @Override
    public void dealActivityFilesCallBack(HWBoxDealFilesCallBackBean hWBoxDealFilesCallBackBean) {
        if (RedirectProxy.redirect(
            "dealActivityFilesCallBack(com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean)",
            new Object[] { hWBoxDealFilesCallBackBean }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        if (hWBoxDealFilesCallBackBean != null) {
            if (dealFilesCallBack != null) {
                dealFilesCallBack.dealFragmentFilesCallBack(hWBoxDealFilesCallBackBean);
            }
        }
    }

    /**
     * Single entry for every result. Work is posted to the UI thread because replies may come from
     * other threads, and it is dropped when the activity is finishing or destroyed or
     * dealFilesCallBack has been cleared.
     */
    @Override
    public void dealFragmentFilesCallBack(final HWBoxDealFilesCallBackBean callBackBean) {
        if (RedirectProxy.redirect(
            "dealFragmentFilesCallBack(com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean)",
            new Object[] { callBackBean }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            {
                boolean isSupport = RedirectProxy.redirect(
                    "HWBoxViewFileFragment$5(com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileFragment,com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean)",
                    new Object[] { ViewFileFragment.this, callBackBean }, this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$5$PatchRedirect).isSupport;
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$5$PatchRedirect).isSupport) {
                    return;
                }
                if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                    return;
                }
                if (callBackBean == null || dealFilesCallBack == null) {
                    return;
                }
                // A bean without a map becomes an empty map, so the lookups below yield null
                // rather than throwing.
                HashMap hashMap = (HashMap) callBackBean.getObject();
                if (hashMap == null) {
                    hashMap = new HashMap<>(1);
                }
                ClientException clientException = (ClientException) hashMap.get("ClientException");
                HWBoxEntrance entrance = (HWBoxEntrance) hashMap.get("HWBoxEntrance");
                int msgId = callBackBean.getMsgId();
                // Ids handled here update views directly; every other id goes through
                // dealFragmentFilesCallBackEx2.
                if (msgId == 12) {
                    dealMsgIdGetFileInfo2(hashMap, clientException, entrance);
                } else if (msgId == 110) {
                    downLoadFile();
                } else if (msgId == 128) {
                    dealMsgIdPreviewShowImage(hashMap);
                } else if (msgId == 112) {
                    dealMsgIdDownloadFileFailer2(hashMap, clientException, entrance);
                } else if (msgId == 113) {
                    dealMsgIdDownloadFileProgress(hashMap);
                } else {
                    dealFragmentFilesCallBackEx2(callBackBean);
                }
            }
        });
    }

    /**
     * Maps id 109 to the base class's hideLoading.
     */
    public void dealMsgIdHideLoadingDialog() {
        if (RedirectProxy.redirect("dealMsgIdHideLoadingDialog()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        hideLoading();
    }

    /**
     * Maps id 108 to the base class's showLoading.
     */
    public void dealMsgIdShowLoadingDialog() {
        if (RedirectProxy.redirect("dealMsgIdShowLoadingDialog()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        showLoading();
    }

    /**
     * Starts the connection step; onConnectionEstablished reads fileInfo without a null check, so
     * fileInfo must be set by then.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onActivityCreated(android.os.Bundle)", new Object[] { savedInstanceState }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        HWBoxLogger.debug("");
        onConnectionEstablished();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (RedirectProxy.redirect("onCancel(android.content.DialogInterface)", new Object[] { dialog }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("dialog:" + dialog);
    }

    /**
     * Fast repeat taps are ignored. A zip-type file must pass checkOpenZip before a fresh open,
     * but with an open pending the tap goes straight to dealBtnOpen so it can cancel.
     */
    @Override
    public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[] { view }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        if (HWBoxShareDriveModule.getInstance().isFastDoubleClick()) {
            return;
        }
        int viewId = view.getId();
        HWBoxLogger.debug("", "view|viewId:" + view + "|" + viewId);

        if (viewId == R.id.btn_open) {
            if ((isOpenPending) || (!HWBoxBasePublicTools.isFileType(this.fileInfo.getName(),
                HWBoxConstant.ZIP_OPEN_TYPE))) {
                dealBtnOpen();
            } else if (HWBoxPublicTools.checkOpenZip(this.context, this.fileInfo)) {
                dealBtnOpen();
            }
        } else if (viewId == R.id.btn_cancel) {
            // Cancel hides the full panel first; with an open pending, dealBtnOpen then cancels
            // the task.
            progressLayout.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            dealBtnOpen();
        }
    }

    /**
     * Tear-down order: save the page, drop delayed handler messages, clean up an unfinished
     * download, stop the task, then detach callbacks and release the list.
     */
    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        if (fileInfo != null) {  //保存文件当前页码
            updateFileCurrentPage();
        }
        this.uiHandler.removeMessages(0);
        this.uiHandler.removeMessages(1);
        this.uiHandler.removeMessages(4);
        // Drop the partially downloaded file
        if (isDownloading) {
            LocalFileHandle localFile = LocalFileUtils.getFile(localPath);
            if (localFile != null && localFile.exists()) {
                localFile.delete();
            }
            this.fileInfo.setFileUploadOrDownloadState(0);
            this.fileInfo.setDownloadList(false);
            this.fileInfo.setTransStatus(0);
            // Listeners of the download list are refreshed only when a row changed;
            // DownloadUIHandler gets what 2 with this file either way.
            if (HWBoxFileDbService.updateFileInfo(this.fileInfo) > 0L) {
                HWBoxDownloadHelper.getInstance().refresh();
            }
            Message msg = new Message();
            msg.what = 2;
            msg.obj = this.fileInfo;
            DownloadUIHandler.getInstance().sendMessage(msg);
        }

        if (downloadTask != null) {
            downloadTask.stop(true);
        }
        // Clearing dealFilesCallBack makes any reply still queued be ignored by
        // dealFragmentFilesCallBack.
        this.dealFilesCallBack = null;
        previewAdapter.setCallBack(null);
        listView.setOnScrollListener(null);
        listView.setRefreshListenser(null);
        listView.release();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (RedirectProxy.redirect("onHiddenChanged(boolean)", new Object[] { new Boolean(hidden) }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onHiddenChanged(hidden);
        HWBoxLogger.debug("HWBoxViewFileFragment", "hidden:" + hidden);
    }

    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (RedirectProxy.redirect("onResume()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onResume();
    }

    /**
     * Sticky, high-priority subscriber. Event 6 carries a file as JSON; when it equals fileInfo
     * the transfer starts at once in progress-only mode and, on success, the file is shared
     * externally. Parse errors are only logged.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void oneBoxEventBus(HWBoxEvent event) {
        if (RedirectProxy.redirect("oneBoxEventBus(com.huawei.it.hwbox.common.observer.HWBoxEvent)",
            new Object[] { event }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        if (event == null) {
            return;
        }
        HWBoxLogger.debug("eventBus");
        if (6 == event.getEventId()) {
            String eventStr = event.getEventStr();
            if (TextUtils.isEmpty(eventStr)) {
                return;
            } else {
                try {
                    HWBoxFileFolderInfo downloadFile =
                        JSONUtil.stringToObject(eventStr, HWBoxFileFolderInfo.class);
                    if (downloadFile != null && downloadFile.equals(fileInfo)) {
                        isOpenAfterDownload = true;
                        showProgressOnly = true;
                        downLoadFileEx();
                    }
                } catch (ClientException ex) {
                    HWBoxLogger.error("ex:" + ex);
                }
            }
        }
    }

    /**
     * Sends id 158 with the page under key int; the dispatcher has no branch for 158, so through
     * dealActivityFilesCallBack, dealFragmentFilesCallBack and the second stage it reaches the
     * host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pullDownRefresh(HWBoxRefreshEvent refreshEvent) {
        if (RedirectProxy.redirect("pullDownRefresh(com.huawei.it.hwbox.ui.base.HWBoxRefreshEvent)",
            new Object[] { refreshEvent }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("refreshEvent:" + refreshEvent);

        int pageno = refreshEvent.getPageNo();
        if (fileInfo != null) {
            // The event's file must be non-null, since its page is copied onto fileInfo whenever
            // fileInfo exists.
            fileInfo.setFileCurrentPage(refreshEvent.getFileInfo().getFileCurrentPage());
        }

        HWBoxDealFilesCallBackBean hWBoxDealFilesCallBackBean = new HWBoxDealFilesCallBackBean();
        hWBoxDealFilesCallBackBean.setMsgId(158);

        HashMap hash = new HashMap<>(1);
        hash.put("int", pageno);
        hWBoxDealFilesCallBackBean.setObject(hash);
        if (this.dealFilesCallBack != null) {
            this.dealFilesCallBack.dealActivityFilesCallBack(hWBoxDealFilesCallBackBean);
        }
    }

    /**
     * Loading state is delegated to the host as id 108 through finishCallBack.
     */
    protected void showLoadingDialog() {
        if (RedirectProxy.redirect("showLoadingDialog()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.finishCallBack != null) {
            HWBoxDealFilesCallBackBean hWBoxDealFilesCallBackBean = new HWBoxDealFilesCallBackBean();
            hWBoxDealFilesCallBackBean.setMsgId(108);
            this.finishCallBack.dealActivityFilesCallBack(hWBoxDealFilesCallBackBean);
        }
    }

    /**
     * Sends id 109 to the host and, when the live host is an HWBoxAnalyzeLinkFileFolderActivity,
     * also hides its background.
     */
    protected void hideLoadingDialog() {
        if (RedirectProxy.redirect("hideLoadingDialog()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.finishCallBack != null) {
            HWBoxDealFilesCallBackBean hWBoxDealFilesCallBackBean = new HWBoxDealFilesCallBackBean();
            hWBoxDealFilesCallBackBean.setMsgId(109);
            this.finishCallBack.dealActivityFilesCallBack(hWBoxDealFilesCallBackBean);
        }
        Activity activity = getHostActivity();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (!(activity instanceof HWBoxAnalyzeLinkFileFolderActivity))
                return;
            ((HWBoxAnalyzeLinkFileFolderActivity) activity).hideBg();
        }
    }

    /**
     * Asks the host to close through id 105; nothing happens without finishCallBack.
     */
    protected void finishActivity() {
        if (RedirectProxy.redirect("finishActivity()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        if (this.finishCallBack != null) {
            HWBoxDealFilesCallBackBean hWBoxDealFilesCallBackBean = new HWBoxDealFilesCallBackBean();
            hWBoxDealFilesCallBackBean.setMsgId(105);
            this.finishCallBack.dealActivityFilesCallBack(hWBoxDealFilesCallBackBean);
        }
    }

    @Override
    protected int bindLayout() {
        RedirectProxy.Result result = RedirectProxy.redirect("bindLayout()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.layout.onebox_fragment_view_file;
    }

    /**
     * Locks portrait and binds the views; their listeners are attached later in initListener.
     */
    @Override
    protected void initView(View view) {
        if (RedirectProxy.redirect("initView(android.view.View)", new Object[] { view }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        if (orientationHelper != null) {
            orientationHelper.setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        HWBoxLogger.debug("");

        fileContainer = (RelativeLayout) view.findViewById(R.id.rl_file_container);
        waterImage = (ImageView) view.findViewById(R.id.iv_water);

        scrollView = (ScrollView) view.findViewById(R.id.scrollview_fileinfo);
        apkHintLayout = (RelativeLayout) view.findViewById(R.id.rl_apk_hint);
        labelView = (ImageView) view.findViewById(R.id.iv_label);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        hintText = (TextView) view.findViewById(R.id.tv_hint);
        sizeText = (TextView) view.findViewById(R.id.tv_file_size);
        sharerLayout = (LinearLayout) view.findViewById(R.id.ll_file_sharer);
        sharerText = (TextView) view.findViewById(R.id.tv_file_sharer);
        shareTimeText = (TextView) view.findViewById(R.id.tv_share_time);
        updateTimeText = (TextView) view.findViewById(R.id.tv_update_time);
        progressLayout = (RelativeLayout) view.findViewById(R.id.rl_progressbar);
        openProgressBar = (ProgressBar) view.findViewById(R.id.pb_open);
        downloadSizeText = (TextView) view.findViewById(R.id.tv_download_size);
        downloadSpeedText = (TextView) view.findViewById(R.id.tv_download_speed);
        failText = (TextView) view.findViewById(R.id.tv_fail);
        openButton = (Button) view.findViewById(R.id.btn_open);
        // On pads the open button gets a fixed width of 330 px.
        if (WelinkCoreApi.getInstance().isPad()) {
            openButton.setWidth(330);
        }
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        previewLayout = (RelativeLayout) view.findViewById(R.id.rl_preview);
        listView = (HWBoxScrollZoomListView) view.findViewById(R.id.listview);
        pageText = (TextView) view.findViewById(R.id.tv_page);
        downloadProgressBar = (ProgressBar) view.findViewById(R.id.pb_download);
    }

    /**
     * Sets finishCallBack, the host channel for loading and finish requests; dealFilesCallBack
     * stays this fragment.
     */
    public void setDealFilesCallBack2(DealFilesCallBack hWBoxDealFilesCallBack) {
        if (RedirectProxy.redirect(
            "setDealFilesCallBack(com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBack)",
            new Object[] { hWBoxDealFilesCallBack }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        this.finishCallBack = hWBoxDealFilesCallBack;
    }

    /**
     * Hides the loading state before showing the toast so the two never overlap.
     */
    private void hideLoadingAndToast(int id) {
        if (RedirectProxy.redirect("hideLoadingAndToast(int)", new Object[] { new Integer(id) }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        hideLoadingDialog();
        HWBoxSplitPublicTools.setToast(id);
    }

    /**
     * Wires clicks, scroll, refresh, item and gesture handling. dealFilesCallBack must be set here
     * before any request starts, since every service call passes it.
     */
    @Override
    protected void initListener() {
        if (RedirectProxy.redirect("initListener()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }

        HWBoxLogger.debug("");

        dealFilesCallBack = this;
        cancelButton.setOnClickListener(this);
        openButton.setOnClickListener(this);

        listView.setOnScrollListener(new XListView.OnXScrollListener() {
            {
                boolean isSupport = RedirectProxy.redirect(
                    "HWBoxViewFileFragment$2(com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileFragment)",
                    new Object[] { ViewFileFragment.this }, this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$2$PatchRedirect).isSupport;
            }

            @Override
            public void onXScrolling(View view) {
                if (RedirectProxy.redirect("onXScrolling(android.view.View)", new Object[] { view }, this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$2$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (RedirectProxy.redirect("onScrollStateChanged(android.widget.AbsListView,int)",
                    new Object[] { view, new Integer(scrollState) }, this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$2$PatchRedirect).isSupport) {
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount) {
                if (RedirectProxy.redirect("onScroll(android.widget.AbsListView,int,int,int)",
                    new Object[] { view, new Integer(firstVisibleItem), new Integer(visibleItemCount),
                        new Integer(totalItemCount) }, this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$2$PatchRedirect).isSupport) {
                    return;
                }
                // Every scroll event recomputes the page indicator and current page.
                onScrollListView();
            }
        });

        listView.setRefreshListenser(new XListView.OnXListListener() {
            {
                boolean isSupport = RedirectProxy.redirect(
                    "HWBoxViewFileFragment$3(com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileFragment)",
                    new Object[] { ViewFileFragment.this }, this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$3$PatchRedirect).isSupport;
            }

            @Override
            public void onRefresh() {
                if (RedirectProxy.redirect("onRefresh()", new Object[0], this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                onRefreshListView();
            }

            @Override
            public void onLoadMore() {
                if (RedirectProxy.redirect("onLoadMore()", new Object[0], this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$3$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("");
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            {
                boolean isSupport = RedirectProxy.redirect(
                    "HWBoxViewFileFragment$4(com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileFragment)",
                    new Object[] { ViewFileFragment.this }, this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$4$PatchRedirect).isSupport;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)",
                    new Object[] { parent, view, new Integer(position), new Long(id) }, this,
                    RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$4$PatchRedirect).isSupport) {
                    return;
                }
                HWBoxLogger.debug("HWBoxScrollZoomListView");
                // Item positions count the header row, so position 1 is page index 0.
                if (position > 0) {
                    currentPageIndex = position - 1;
                } else {
                    currentPageIndex = 0;
                }
            }
        });

        listView.setSimpleOnGestureListener(gestureListener);
    }

    /**
     * Office files start downloading immediately; every other type only gets an enabled open
     * button and the loading state cleared.
     */
    protected void onConnectionEstablished() {
        if (RedirectProxy.redirect("connection()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        isConnected = true;
        if (HWBoxSplitPublicTools.isOfficeFileType(fileInfo.getName())) {
            downLoadFile();
        } else {
            openButton.setBackgroundResource(R.drawable.onebox_button_rounded_text_file_blue);
            openButton.setEnabled(true);
            hideLoadingDialog();
        }
    }

    /**
     * Title id 7 opens the bottom menu, debounced against fast double taps.
     */
    @Override
    public void onTitleClickListener(View v, int id) {
        if (RedirectProxy.redirect("onTitleClickListener(android.view.View,int)",
            new Object[] { v, new Integer(id) }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        super.onTitleClickListener(v, id);
        if (7 == id) {
            if (HWBoxShareDriveModule.getInstance().isFastDoubleClick()) {
                HWBoxLogger.info("HWBoxViewFileFragment", "On click button is isFastDoubleClick.");
                return;
            }
            showBottomMenu(bottomParam);
        }
    }

    /**
     * When checkRichmedia rejects the file the activity closes without editing. Otherwise the edit
     * activity starts with file, role and link data, and the current activity closes in both
     * cases.
     */
    @Override
    protected void onlineEdit(HWBoxBottomParam param) {
        if (RedirectProxy.redirect("onlineEdit(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)",
            new Object[] { param }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        boolean checkOnEdit = HWBoxSplit2PublicTools.checkRichmedia(context, fileInfo);
        if (!checkOnEdit) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            return;
        }
        Intent intent = new Intent(context,
            HWBoxOnlineEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("editFileInfo", fileInfo);
        if (teamSpaceInfo != null) {
            bundle.putSerializable("editFileTeamSpaceRole", teamSpaceInfo);
        }
        bundle.putSerializable("linkData", linkData);

        intent.putExtras(bundle);
        if (getHostActivity() != null && isAdded()) {
            startActivity(intent);
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Open, open-in-WPS and edit from the menu all route to download.
     */
    @Override
    protected void openFile(HWBoxBottomParam param) {
        if (RedirectProxy.redirect("openFile(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)",
            new Object[] { param }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        download(param);
    }

    /**
     * With sourceType 5, a file already tied to a link code cannot be shared, and others first
     * request an external link. Otherwise link data plus a link share reuses that link, and
     * everything else uses the base share.
     */
    @Override
    protected void share(HWBoxBottomParam param) {
        if (RedirectProxy.redirect("share(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)",
            new Object[] { param }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("mHWBoxLinkData:" + this.linkData);
        if (param.getSourceType() == 5) {
            if (this.linkData != null && !TextUtils.isEmpty(this.linkData.getLinkCode())) {
                HWBoxSplitPublicTools.setToast(R.string.onebox_not_support_sharing);
            } else {
                showLoadingDialog();
                getExternalLink();
            }
        } else {
            if ((this.linkData != null) && (param.isLinkShare())) {
                shareFile(this.fileInfo, this.linkData, this.appId, this.sourceType);
            } else {
                super.share(param);
            }
        }
    }

    @Override
    protected void openFileWps(HWBoxBottomParam param) {
        if (RedirectProxy.redirect("openFileWps(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)",
            new Object[] { param }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        download(param);
    }

    /**
     * Ignored while an open is pending. Marks the request as an explicit download, so
     * downLoadFileEx records it in the download list, and uses progress-only mode when the
     * connection step has not run yet.
     */
    @Override
    protected void download(HWBoxBottomParam param) {
        if (RedirectProxy.redirect("download(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)",
            new Object[] { param }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        HWBoxLogger.debug("");
        if (isOpenPending)
            return;
        isOpenPending = true;
        isDownloadRequested = true;
        openOrDownloadFile(!isConnected);
    }

    @Override
    protected void edit(HWBoxBottomParam param) {
        if (RedirectProxy.redirect("edit(com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)",
            new Object[] { param }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        download(param);
    }

    /**
     * Returns early without fileInfo, leaving the views unfilled. Otherwise the flags are derived
     * before the views are set up, because the view code reads them.
     */
    @Override
    protected void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        if (fileInfo == null)
            return;
        initRandomNonce();

        HWBoxLogger.debug("");

        initBaseData();
        initVariable();
        initViewState();
    }

    @Override
    protected boolean useEventBus() {
        RedirectProxy.Result result = RedirectProxy.redirect("useEventBus()", new Object[0], this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        return true;
    }

    /**
     * Receives converted preview pages: replaces fileInfo with the event's file, sizes every row
     * to the window width, adds the watermark and jumps to the saved page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataFileCurrentPage(HWBoxUpdataFilepage filepage) {
        if (RedirectProxy.redirect(
            "updataFileCurrentPage(com.huawei.it.hwbox.ui.bizui.onlinepreview.HWBoxUpdataFilepage)",
            new Object[] { filepage }, this,
            RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$PatchRedirect).isSupport) {
            return;
        }
        imageUrls = filepage.getImageUrls();
        fileInfo = filepage.getHwBoxFileFolderInfo();
        if (fileInfo == null) {
            return;
        }
        int widthpx = HWBoxBasePublicTools.getWindowWidth(context);
        // Row height keeps the page aspect ratio: 1200 by 1600 pages on a 1080 px wide window give
        // rows 1440 px tall.
        float heightpx = (float) filepage.getConvertimgHeight() / filepage.getConvertImgwith() * widthpx;
        if (imageUrls != null) {
            previewAdapter.setImageUrls(imageUrls, (int) heightpx);
            HWBoxSplit2PublicTools.setWaterTag(context, waterImage);
            setListViewCurrentPage2(listView, fileInfo.getFileCurrentPage(), imageUrls);
        }
    }

    /**
     * Each hotfixCallSuper__ method below only forwards to the same method on the superclass.
     */
    @CallSuper
    public int hotfixCallSuper__bindLayout() {
        return super.bindLayout();
    }

    @CallSuper
    public void hotfixCallSuper__download(HWBoxBottomParam param) {
        super.download(param);
    }

    @CallSuper
    public void hotfixCallSuper__edit(HWBoxBottomParam param) {
        super.edit(param);
    }

    @CallSuper
    public void hotfixCallSuper__initData() {
        super.initData();
    }

    @CallSuper
    public void hotfixCallSuper__initListener() {
        super.initListener();
    }

    @CallSuper
    public void hotfixCallSuper__initView(View view) {
        super.initView(view);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @CallSuper
    public void hotfixCallSuper__onTitleClickListener(View view, int id) {
        super.onTitleClickListener(view, id);
    }

    @CallSuper
    public void hotfixCallSuper__onlineEdit(HWBoxBottomParam param) {
        super.onlineEdit(param);
    }

    @CallSuper
    public void hotfixCallSuper__openFile(HWBoxBottomParam param) {
        super.openFile(param);
    }

    @CallSuper
    public void hotfixCallSuper__openFileWps(HWBoxBottomParam param) {
        super.openFileWps(param);
    }

    @CallSuper
    public void hotfixCallSuper__share(HWBoxBottomParam param) {
        super.share(param);
    }

    @CallSuper
    public boolean hotfixCallSuper__useEventBus() {
        return super.useEventBus();
    }

    /**
     * A confirmed single tap on the list sends id 128 with currentPageIndex, which opens the
     * full-screen image viewer; the tap is consumed only when a callback exists.
     */
    public class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
        public SimpleGestureListener() {
            boolean isSupport = RedirectProxy.redirect(
                "HWBoxViewFileFragment$HWBoxSimpleOnGestureListener(com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileFragment)",
                new Object[] { ViewFileFragment.this }, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$HWBoxSimpleOnGestureListener$PatchRedirect).isSupport;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            RedirectProxy.Result result = RedirectProxy.redirect("onSingleTapConfirmed(android.view.MotionEvent)",
                new Object[] { event }, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_viewfile_HWBoxViewFileFragment$HWBoxSimpleOnGestureListener$PatchRedirect);
            if (result.isSupport) {
                return (Boolean) result.result;
            }
            if (dealFilesCallBack != null) {
                HWBoxDealFilesCallBackBean hWBoxDealFilesCallBackBean = new HWBoxDealFilesCallBackBean();
                hWBoxDealFilesCallBackBean.setMsgId(128);
                HashMap hash = new HashMap<>(1);
                hash.put("int", currentPageIndex);
                hWBoxDealFilesCallBackBean.setObject(hash);
                dealFilesCallBack.dealActivityFilesCallBack(hWBoxDealFilesCallBackBean);
                return true;
            }
            return false;
        }

        @CallSuper
        public boolean hotfixCallSuper__onSingleTapConfirmed(MotionEvent event) {
            return super.onSingleTapConfirmed(event);
        }
    }
}
