/*
 * Shows the details of an audio or video file: its icon, name, size, sharer, share time and update
 * time. The user can play the file online or open it in another app, and both paths first ask
 * HWBoxFileDownloadService for a download URL. Service results arrive in
 * dealFragmentFilesCallBack, which moves them onto the main thread and routes them by message id.
 * Requests to show or hide the loading dialog (108/109) and to finish the page (105) go up to the
 * host through activityCallBack. The setup order is initView, then initData (arguments, then
 * flags, then views), then initListener, which arms fragmentCallBack. Every callback handler
 * checks fragmentCallBack and ignores the callback while it is null. An event-bus event with id 6
 * for the same file starts a download that resumes from the current local file length.
 */
package com.huawei.it.hwbox.ui.bizui.viewfile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.storage.file.LocalFileUtils;
import com.huawei.storage.file.handle.LocalFileHandle;
import com.huawei.it.hwbox.R;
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
import com.huawei.it.hwbox.service.bizservice.HWBoxUserService;
import com.huawei.it.hwbox.service.bizservice.HWBoxDownloadService;
import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.local.data.HWBoxServiceManager;
import com.huawei.it.hwbox.threadpoolv2.download.DownloadUIHandler;
import com.huawei.it.hwbox.ui.base.HWBoxBaseActivity;
import com.huawei.it.hwbox.ui.base.HWBoxBaseFragment;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.DealFilesCallBack;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance;
import com.huawei.it.hwbox.ui.util.HWBoxShareDriveModule;
import com.huawei.it.hwbox.ui.util.HWBoxDownloadHelper;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;
import com.huawei.okhttputils.utils.HWBoxLogger;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.sharedrive.sdk.android.modelv2.request.FirstVisitedClouddriveRequest;
import com.huawei.sharedrive.sdk.android.modelv2.response.LinkInfoV2;
import com.huawei.sharedrive.sdk.android.util.JSONUtil;
import com.huawei.welink.core.api.WelinkCoreApi;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HWBoxViewVideoAudioFileFragment extends HWBoxBaseFragment implements DealFilesCallBack, View.OnClickListener {
    /**
     * Host-side receiver for loading-dialog requests (108/109) and finish requests (105). It is
     * set through setDealFilesCallBack; while it is null, those requests are dropped without any
     * effect.
     */
    protected DealFilesCallBack activityCallBack; // 使用activity方式注册接口

    /**
     * Adapter callbacks are ignored; this page only reacts to fragment-level and activity-level
     * callbacks.
     */
    @Override
    public void dealAdapterFilesCallBack(HWBoxDealFilesCallBackBean filesCallBackBean) {
    }

    private ImageView iconView; // 文件类型图标

    private TextView nameView; // 文件名称

    private TextView sizeView; // 文件大小

    private LinearLayout sharerLayout; // 分享人

    private TextView sharerView; // 分享人信息

    private TextView shareTimeView; // 分享时间

    private TextView updateTimeView; // 更新时间

    /**
     * Animated label; status 2002 in dealClientError clears its animation so it stops moving once
     * the failure is shown.
     */
    private TextView moveView;

    private TextView failView; // 下载失败提示

    private Button openButton; // 下载按钮

    private RelativeLayout thirdAppLayout; // 第三方打开文件布局

    private Button openThirdAppButton; // 第三方打开按钮

    /**
     * Handle returned by startDownload for the running transfer; onDestroy calls cancel(true) on
     * it so the transfer does not outlive the page.
     */
    private HWBoxDownloadTask downloadTask;

    /**
     * Passed to bottomParam.setDownloadFlag whenever message 4 is handled.
     */
    private boolean downloadRequested = false;

    /**
     * When true at onDestroy, the partial local file is deleted, the download record is removed
     * and the file's transfer state is reset to 0.
     */
    private boolean downloadPending = false; // 标志位：是否下载中

    /**
     * Decided from the file name in initFlags; it routes playback through openFileByThirdApp and
     * swaps the open button for the third-app layout.
     */
    private boolean openByThirdApp = false; // 标志位：是否第三方应用打开

    /**
     * Only affects the open button's label, and only when openByThirdApp is false.
     */
    private boolean isMediaFile = false; // 标志位：是否多媒体格式文件(音视频)

    private ProgressBar progressBar; // 下载进度条

    /**
     * Created when the fragment is built, so it posts to the main thread;
     * dealFragmentFilesCallBack uses it to move service callbacks onto the UI thread before views
     * are touched.
     */
    private Handler mainHandler = new Handler();

    /**
     * Set to this in initListener and cleared in onDestroy; it is also the callback target handed
     * to the services, so results that arrive before setup or after destruction are ignored.
     */
    protected DealFilesCallBack fragmentCallBack; // Fragment本身需要的回调接口

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Handles only message 4, which restores the open button's label, hides the failure
            // text and open button for third-app files, and rebuilds the toolbar.
            HWBoxLogger.debug("HWBoxViewFileFragment", "msg.what:" + msg.what);

            // Drops the message when the host is gone, so views of a detached page are never
            // touched.
            if (!HWBoxBasePublicTools.isAvailable(getHostActivity())) {
                return;
            }

            switch (msg.what) {
                case 4:
                    if (openByThirdApp) {
                        failView.setVisibility(View.GONE);
                        openButton.setVisibility(View.GONE);
                    }
                    openButton.setText(R.string.onebox_file_openfile_download);
                    // The toolbar is rebuilt after the flag is set, so the bottom bar reflects the
                    // current download flag.
                    bottomParam.setLocalFileExist(downloadRequested);
                    initToolBar3();
                    break;
            }
        }
    };

    /**
     * Opens only when the local file exists and its length equals the size in fileInfo. For
     * example, 1048576 bytes on disk against 1048576 reported opens the file, while a partial file
     * of 524288 bytes skips the notify and share steps. The progress bar is hidden in every case.
     */
    private void onDownloadSuccess(HWBoxEntrance entrance) {
        if (HWBoxMDMTools.getInstance().fileIsExist(localPath)) {
            LocalFileHandle file = LocalFileUtils.getFile(localPath);
            // 当本地文件存在且大小与文件信息中的大小一致时再执行打开操作
            if (file.length() == fileInfo.getSize()) {
                // Download observers are notified before bottomParam receives the updated file
                // info and before the file is shared out.
                HWBoxDownloadObserver.getInstance().execute(fileInfo);
                HWBoxDownloadTask.updateTransStatus(context, entrance, fileInfo, 4);
                bottomParam.setFileInfo(fileInfo);

                // 分享到外部应用
                HWBoxPublicTools.shareToExternalApp(context, localPath);
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * With a null exception only the progress bar is hidden; otherwise the failure is logged,
     * state 5 is reported, and dealClientError chooses the message and whether the page closes.
     */
    private void onDownloadFailed(HashMap<String, Object> map, ClientException exception,
        HWBoxEntrance entrance) {
        progressBar.setVisibility(View.GONE);
        if (exception != null) {
            HWBoxLogger.error("exception:" + exception);
            HWBoxDownloadTask.updateTransStatus(context, entrance, fileInfo, 5);
            dealClientError(exception);
        }
    }

    /**
     * Maps a failure to UI. On 403, the security-matrix and illegal-content cases show a toast and
     * keep the page open, and any other 403 closes it. A 404 always closes the page. 2000 shows a
     * cancel toast and stays open; 2001 shows a toast and closes. 2002 stops the animation and
     * offers a retry. Any other status goes to HWBoxErrorCenter and then closes the page. A null
     * exception only hides the loading dialog.
     */
    private void dealClientError(ClientException exception) {
        // 隐藏等待框架
        hideLoadingDialog();
        if (exception != null) {
            switch (exception.getStatusCode()) {
                case 403:
                    // Only for sourceType 10 is the file also reported to HWBoxFileAccessService
                    // as inaccessible.
                    if (sourceType == 10) {
                        HWBoxUserService.dealNoPermission(context, fileInfo);
                    }
                    // The code comparison ignores case, and the server's own message text is shown
                    // as the toast.
                    if ("SecurityMatrixForbidden".equalsIgnoreCase(exception.getCode())) {
                        HWBoxSplitPublicTools.setToast(exception.getMessage());
                    } else if ("ContentIllegal".equalsIgnoreCase(exception.getCode())) {
                        HWBoxSplitPublicTools.setToast(R.string.onebox_file_content_illegal_unpreview);
                    } else {
                        HWBoxSplitPublicTools.setToast(R.string.onebox_method_is_forbiden);
                        finishActivity();
                    }
                    break;
                case 404:
                    // These two spellings are matched case-sensitively; only they trigger the
                    // inaccessible report, but the page closes for every 404.
                    if ("NoSuchUser".equals(exception.getCode()) || "no_such_user".equals(exception.getCode())) {
                        if (sourceType == 10) {
                            HWBoxUserService.dealNoPermission(context, fileInfo);
                        }
                    }
                    finishActivity();
                    break;
                case 2000: // 用户撤销下载
                    showToastAndHideLoading(R.string.onebox_fileListadapter_cancel_keep);
                    break;
                case 2001: // 下载失败
                    showToastAndHideLoading(R.string.onebox_download_fail);
                    finishActivity();
                    break;
                // The retry label is set on the open button, and the page stays open so the user
                // can try again.
                case 2002:
                    moveView.clearAnimation();
                    openButton.setText(R.string.onebox_file_openfile_fail_retry2);
                    showToastAndHideLoading(R.string.onebox_record_transform_failed);
                    break;
                default:
                    HWBoxErrorCenter.dealClientException(context, exception);
                    finishActivity();
                    break;
            }
        }
    }

    /**
     * The progress arrives as a Double under "currentProgress" and is truncated toward zero, so
     * 42.7 is shown as 42.
     */
    private void onDownloadProgress(HashMap<String, Object> map) {
        double currProgress = (Double) map.get("currentProgress");
        progressBar.setProgress((int) currProgress);
    }

    /**
     * Resumes from the bytes already on disk. With 307200 bytes present, range is 307200 and only
     * the rest is fetched; with no file, range stays 0. The local path is stored on fileInfo
     * before the start so the service writes there. The returned handle is kept so onDestroy can
     * cancel the download.
     */
    private void downloadFile() {
        LocalFileHandle file = LocalFileUtils.getFile(localPath);
        long range = 0L;
        if (file != null) {
            range = file.length();
        }
        progressBar.setVisibility(View.VISIBLE);

        HWBoxEntrance hwBoxEntrance = buildEntrance();
        hwBoxEntrance.setThumb(false);
        hwBoxEntrance.setRange(range);
        fileInfo.setLocalPath(localPath);
        downloadTask = HWBoxDownloadService.download(context, hwBoxEntrance, fileInfo, this);
    }

    /**
     * Reached through message 11. The loading dialog is hidden first. An exception goes to
     * dealClientError; otherwise "downloadUrl" is played, and a null or empty URL only shows the
     * play-error toast.
     */
    private void onGetDownloadUrl(HashMap<String, Object> map, ClientException exception,
        HWBoxEntrance entrance) {
        // 隐藏等待框架
        hideLoadingDialog();
        if (exception != null) {
            HWBoxLogger.error("exception:" + exception);
            dealClientError(exception);
        } else {
            String url = (String) map.get("downloadUrl");
            if (!TextUtils.isEmpty(url)) {
                playMedia3(url);
            } else {
                // 异常情况下的提示
                HWBoxSplitPublicTools.setToast(R.string.onebox_play_error);
            }
        }
    }

    /**
     * The result returns asynchronously as message 19 and is handled by onExternalLinkCreated.
     */
    private void requestExternalLink() {
        HWBoxEntrance hwBoxEntrance = buildEntrance();
        HWBoxFileService.getExternalLink(context, hwBoxEntrance, fileInfo, fragmentCallBack);
    }

    /**
     * On error the failure is only logged after the loading dialog is hidden. On success, the
     * fullLinkCode of the returned "fileFolderInfo" is copied onto fileInfo before the link is
     * shared.
     */
    private void onExternalLinkCreated(HashMap<String, Object> map, ClientException exception,
        HWBoxEntrance entrance) {
        // 隐藏等待框架
        hideLoadingDialog();

        if (exception != null) {
            HWBoxLogger.error("exception:" + exception);
        } else {
            HWBoxFileFolderInfo folderInfo = (HWBoxFileFolderInfo) map.get("fileFolderInfo");
            fileInfo.setFullLinkCode(folderInfo.getFullLinkCode());
            shareFile(fileInfo, linkData, appId, sourceType);
        }
    }

    /**
     * Builds request parameters with callback type 1. Both outside and link mirror isLink. The
     * link code comes from fileInfo, but when linkData is present its link code and access code
     * replace it.
     */
    private HWBoxEntrance buildEntrance() {
        HWBoxEntrance hwBoxEntrance = new HWBoxEntrance();
        hwBoxEntrance.setCallBackType(1);
        hwBoxEntrance.setAppId(appId);
        if (isLink) {// 标志位：是否分享查询
            hwBoxEntrance.setOutside(true); // 使用outside参数判断链接类型
        } else {
            hwBoxEntrance.setOutside(false); // 使用outside参数判断链接类型
        }

        hwBoxEntrance.setOwnerId(fileInfo.getOwnedBy());
        hwBoxEntrance.setFileId(fileInfo.getId());

        hwBoxEntrance.setLink(isLink);
        if (fileInfo != null) {
            hwBoxEntrance.setLinkCode(fileInfo.getLinkCode());
        }

        if (linkData != null) {
            hwBoxEntrance.setLinkCode(linkData.getLinkCode());
            hwBoxEntrance.setAccessCode(linkData.getAccessCode());
        }
        hwBoxEntrance.setMiSourceType(sourceType);

        return hwBoxEntrance;
    }

    /**
     * Streams from the URL instead of a downloaded copy. The third-app path stops when
     * checkRichmedia returns false; otherwise the file plays online through HWBoxFileService.
     */
    private void playMedia3(String url) {
        if (openByThirdApp) {
            if (!HWBoxSplit2PublicTools.checkRichmedia(context, fileInfo)) {
                return;
            }
            HWBoxPublicTools.openFileByThirdApp(context, url, true);
        } else {
            HWBoxFileService.playMedia(context, url, fileInfo);
        }
    }

    /**
     * The loading dialog is hidden before the toast, so the message is not shown under a spinner.
     */
    private void showToastAndHideLoading(int toast) {
        hideLoadingDialog();
        HWBoxSplitPublicTools.setToast(toast);
    }

    /**
     * Fills the detail views from fileInfo. The size goes through changeBKM and is formatted with
     * Locale.ROOT. The update time set here is written again by initSharerInfoView from the same
     * modifiedAt value. The button layout depends on the flags from initFlags, so initFlags must
     * run first.
     */
    private void initFileInfoView() {
        HWBoxLogger.debug("");

        // 文件类型图标
        iconView.setImageResource(HWBoxSplitPublicTools.getTypeImageID(fileInfo.getName()));

        // 文件名
        nameView.setText(fileInfo.getName());

        // 文件大小
        sizeView.setText(String.format(Locale.ROOT,
            WelinkCoreApi.getApp().getApplicationContext().getString(R.string.onebox_file_detail_size),
            HWBoxBasePublicTools.changeBKM(fileInfo.getSize())));
        sizeView.setVisibility(View.VISIBLE);

        // 文件分享人信息
        sharerLayout.setVisibility(View.VISIBLE);
        shareTimeView.setVisibility(View.VISIBLE);

        updateTimeView.setText(String.format(Locale.ROOT,
            WelinkCoreApi.getApp().getApplicationContext()
                .getString(R.string.onebox_file_detail_update_time),
            HWBoxPublicTools.getRecentlyUsedTime(fileInfo.getModifiedAt())));

        updateTimeView.setVisibility(View.VISIBLE);

        // Third-app files hide the in-page button and show only the third-app button; media files
        // keep the button but relabel it as play.
        if (openByThirdApp) {
            openButton.setVisibility(View.GONE);
            thirdAppLayout.setVisibility(View.VISIBLE);
            openThirdAppButton.setVisibility(View.VISIBLE);
        } else if (isMediaFile) {
            openButton.setText(R.string.onebox_play_start);
        }
        initSharerInfoView();
    }

    /**
     * The sharer defaults to the owner name. When the local link store holds a record for
     * fileInfo's link code, the link creator's name and id replace it. Share time and update time
     * both start from modifiedAt.
     */
    private void initSharerInfoView() {
        sharerLayout.setVisibility(View.VISIBLE);
        shareTimeView.setVisibility(View.VISIBLE);
        String name = "";

        long shareTime = 0L, updateTime = 0L;
        String sharerId = "";
        if (fileInfo != null) {
            name = fileInfo.getOwnerName();
            shareTime = fileInfo.getModifiedAt();
            updateTime = fileInfo.getModifiedAt();

            LinkInfoV2 linkV2 = HWBoxServiceManager.getInstance().getLinkDbService().getLinkInfo(fileInfo.getLinkCode());
            if (linkV2 != null) {
                name = linkV2.getCreatorName(); // 使用分享链接创建者作为分享人
                sharerId = linkV2.getCreator();
            }
        }

        // 如果分享人是"unknow"或"unknown"时，显示为“已注销”
        if ("unknow".equalsIgnoreCase(name) || "unknown".equalsIgnoreCase(name)) {
            name = WelinkCoreApi.getApp().getApplicationContext().getString(R.string.onebox_cancelled);
        }
        // Creator details are applied first; the visibility check below then overrides the
        // layout's visibility.
        HWBoxSplit2PublicTools
            .showShareCreatorNameDetail(context, sharerLayout, sharerView, sharerId, name, sourceType);
        // 分享人为空或为系统账号时隐藏分享人信息
        if (TextUtils.isEmpty(name) || name.contains("welink_sysi")) {
            sharerLayout.setVisibility(View.GONE);
        } else {
            sharerLayout.setVisibility(View.VISIBLE);
        }

        // 有分享链接的创建时间时优先使用
        if (linkData != null && !TextUtils.isEmpty(linkData.getCreateTime())) {
            shareTime = Long.parseLong(linkData.getCreateTime());
        }

        shareTimeView.setText(String.format(Locale.ROOT,
            HWBoxPublicTools.getResString(R.string.onebox_file_detail_share_time),
            HWBoxPublicTools.getRecentlyUsedTime(shareTime)));

        updateTimeView.setText(String.format(Locale.ROOT,
            HWBoxPublicTools.getResString(R.string.onebox_file_detail_update_time),
            HWBoxPublicTools.getRecentlyUsedTime(updateTime)));
    }

    /**
     * Builds a type-2 title bar titled with the file name. setupTitleBar receives the current
     * bottomParam, and only afterwards is it replaced by a fresh HWBoxBottomParam(true).
     */
    private void initToolBar3() {
        HWBoxLogger.debug("");

        HWBoxTitleBar pageTitleBar = new HWBoxTitleBar();
        pageTitleBar.setType(2);
        pageTitleBar.setTitle(fileInfo.getName());

        initTitleBar(context, true, pageTitleBar, bottomParam);
        setBottomParam(new HWBoxBottomParam<>(true));
    }

    /**
     * Both flags are decided only from the file name and are only ever set to true here, never
     * cleared.
     */
    private void initFlags() {
        HWBoxLogger.debug("");
        if (HWBoxPublicTools.isOpenByThirdApp(fileInfo.getName())) {
            openByThirdApp = true; // 使用第三方应用打开
        }

        if (HWBoxSplit2PublicTools.isMediaFile(fileInfo.getName())) {
            isMediaFile = true; // 多媒体文件
        }
    }

    /**
     * The base state comes first, then the toolbar, then the file details that depend on the
     * flags.
     */
    private void initViewState3() {
        HWBoxLogger.debug("");
        initBaseView();
        initToolBar3();
        initFileInfoView();
    }

    @Override
    protected int bindLayout() {
        return R.layout.onebox_fragment_view_videoaudio_file;
    }

    /**
     * Does nothing when fileInfo is null. Otherwise arguments are read before the flags, and the
     * flags are set before any view state is built.
     */
    @Override
    protected void initData() {
        if (null == fileInfo) {
            return;
        }
        HWBoxLogger.debug("");
        initBaseData();
        initFlags();
        initViewState3();
    }

    /**
     * Binds every widget by id, then hides any loading indicator the host may still be showing.
     */
    @Override
    protected void initView(View view) {
        HWBoxLogger.debug("");

        iconView = (ImageView) view.findViewById(R.id.iv_label);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        sizeView = (TextView) view.findViewById(R.id.tv_file_size);
        sharerLayout = (LinearLayout) view.findViewById(R.id.ll_file_sharer);
        sharerView = (TextView) view.findViewById(R.id.tv_file_sharer);
        shareTimeView = (TextView) view.findViewById(R.id.tv_share_time);
        updateTimeView = (TextView) view.findViewById(R.id.tv_update_time);
        failView = (TextView) view.findViewById(R.id.tv_fail);
        openButton = (Button) view.findViewById(R.id.btn_open);
        thirdAppLayout = (RelativeLayout) view.findViewById(R.id.rl_open_third_app);
        openThirdAppButton = (Button) view.findViewById(R.id.btn_open_third_app);
        moveView = (TextView) view.findViewById(R.id.tv_m4a_move);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_download);

        hideLoadingDialog();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        HWBoxLogger.debug("");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        HWBoxLogger.debug("dialog:" + dialog);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        HWBoxLogger.debug("HWBoxViewFileFragment", "hidden:" + hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Removes queued messages 0, 1 and 4 so none reach detached views. A pending download deletes
     * the partial file, resets the transfer state, refreshes the transfer list only when a record
     * was actually removed, and posts message 2 with fileInfo to DownloadUIHandler. Any running
     * download is cancelled. fragmentCallBack is cleared so late callbacks are ignored, and
     * super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {
        messageHandler.removeMessages(0);
        messageHandler.removeMessages(1);
        messageHandler.removeMessages(4);
        if (downloadPending) {
            LocalFileHandle file = LocalFileUtils.getFile(localPath);
            if (file != null && file.exists()) {
                file.delete();
            }
            fileInfo.setFileUploadOrDownloadState(0);
            fileInfo.setDownloadList(false);
            fileInfo.setTransStatus(0);
            if (HWBoxFileDbService.updateFileInfo(fileInfo) > 0L) {
                HWBoxDownloadHelper.getInstance().refresh();
            }
            Message message = new Message();
            message.what = 2;
            message.obj = fileInfo;
            DownloadUIHandler.getInstance().sendMessage(message);
        }
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
        fragmentCallBack = null;
        super.onDestroy();
    }

    /**
     * Sticky, priority-100 subscription delivered on the main thread, so the last event posted
     * before registration also arrives. Only event 6 carrying JSON that parses to a file equal to
     * fileInfo starts downloadFile; a parse failure is logged and ignored.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void oneBoxEventBus(HWBoxEvent event) {
        if (event == null) {
            return;
        }
        HWBoxLogger.debug("eventBus");
        if (event.getEventId() == 6) {
            String eventStr = event.getEventStr();
            if (!TextUtils.isEmpty(eventStr)) {
                try {
                    HWBoxFileFolderInfo eventFileInfo = JSONUtil.stringToObject(eventStr, HWBoxFileFolderInfo.class);
                    if (eventFileInfo != null && eventFileInfo.equals(fileInfo)) {
                        downloadFile();
                    }
                } catch (ClientException exception) {
                    HWBoxLogger.error("ex:" + exception);
                }
            }
        }
    }

    /**
     * Service callbacks can arrive off the UI thread, so they are posted to mainHandler. Each one
     * is dropped if the host Activity is finishing or destroyed, or if fragmentCallBack is null.
     */
    @Override
    public void dealFragmentFilesCallBack(final HWBoxDealFilesCallBackBean callBackBean) {
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                    return;
                }
                if (callBackBean != null && fragmentCallBack != null) {
                    HashMap<String, Object> map = (HashMap<String, Object>) callBackBean.getObject();
                    if (null == map) {
                        // A missing payload becomes an empty map, so the exception and entrance
                        // lookups below yield null instead of failing.
                        map = new HashMap<String, Object>(1);
                    }
                    ClientException exception = (ClientException) map.get("ClientException");
                    HWBoxEntrance hwBoxEntrance = (HWBoxEntrance) map.get("HWBoxEntrance");
                    switch (callBackBean.getMsgId()) {
                        case 111:
                            onDownloadSuccess(hwBoxEntrance);
                            break;
                        case 112:
                            onDownloadFailed(map, exception, hwBoxEntrance);
                            break;
                        case 113:
                            onDownloadProgress(map);
                            break;
                        // Message 8 is deliberately ignored; every id not listed falls through to
                        // dealFragmentFilesCallBackEx3.
                        case 8:
                            break;
                        default:
                            dealFragmentFilesCallBackEx3(callBackBean);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Routes the remaining ids: 0 goes to dealClientError, 11 to the download URL result, 19 to
     * the external link result, 105 finishes the page, and 108/109 show or hide the dialog. Any
     * other id is forwarded to the host, which requires context to be an HWBoxBaseActivity.
     */
    private void dealFragmentFilesCallBackEx3(HWBoxDealFilesCallBackBean filesCallBackBean) {
        if (null != filesCallBackBean && null != fragmentCallBack) {
            HashMap<String, Object> map = (HashMap<String, Object>) filesCallBackBean.getObject();
            if (null == map) {
                map = new HashMap<String, Object>(1);
            }
            HWBoxEntrance entrance = (HWBoxEntrance) map.get("HWBoxEntrance");
            ClientException exception = (ClientException) map.get("ClientException");
            int msgId = filesCallBackBean.getMsgId();
            HWBoxLogger.debug("HWBoxViewFileFragment", "msgId:" + msgId);
            if (msgId == 0) {
                dealClientError(exception);
            } else if (msgId == 11) { // 获取下载Url成功
                onGetDownloadUrl(map, exception, entrance);
            } else if (msgId == 19) { // 创建分享者外链结果
                onExternalLinkCreated(map, exception, entrance);
            } else if (msgId == 105) { // 结束页面
                finishActivity();
            } else if (msgId == 108) {
                dealShowLoadingDialog();
            } else if (msgId == 109) {
                dealHideLoadingDialog();
            } else {
                HWBoxBaseActivity baseActivity = (HWBoxBaseActivity) context;
                baseActivity.dealActivityFilesCallBack(filesCallBackBean);
            }
        }
    }

    /**
     * Dismisses through the base fragment's own dialog, unlike hideLoadingDialog, which asks the
     * host.
     */
    public void dealHideLoadingDialog() {
        hideLoading();
    }

    public void dealShowLoadingDialog() {
        showLoading();
    }

    /**
     * Callback handling starts here: until fragmentCallBack is set, every incoming service
     * callback is ignored.
     */
    @Override
    protected void initListener() {
        HWBoxLogger.debug("");

        fragmentCallBack = this; // Fragment本身需要的回调接口

        openButton.setOnClickListener(this);
        openThirdAppButton.setOnClickListener(this);
    }

    /**
     * Rapid repeat taps are ignored. Third-app file types always fetch a fresh URL from either
     * button, even when a local copy exists. For other files, the third-app button opens an
     * existing local copy through the MDM tools, using linkData's private flag. Otherwise either
     * button requests a download URL.
     */
    @Override
    public void onClick(View view) {
        if (HWBoxShareDriveModule.getInstance().isFastDoubleClick()) {
            return;
        }

        int viewId = view.getId();
        HWBoxLogger.debug("", "view|viewId:" + view + "|" + viewId);

        // 第三方应用开启文件
        if (HWBoxPublicTools.isOpenByThirdApp(fileInfo.getName()) && (viewId == R.id.btn_open
            || viewId == R.id.btn_open_third_app)) {
            HWBoxEntrance hwBoxEntrance = buildEntrance();
            HWBoxDownloadService.getDownloadUrl(context, hwBoxEntrance, fragmentCallBack);
        } else {
            LocalFileHandle file = LocalFileUtils.getFile(localPath);
            if (file != null && file.exists() && viewId == R.id.btn_open_third_app) {
                HWBoxMDMTools.getInstance()
                    .mdmOpenFile(context, localPath, fileInfo.getSize(), true, fileInfo, teamSpaceInfo,
                        linkData != null && linkData.isPrivateFlag(), null);
            } else if (viewId == R.id.btn_open || viewId == R.id.btn_open_third_app) {
                HWBoxEntrance hwBoxEntrance = buildEntrance();
                HWBoxDownloadService.getDownloadUrl(context, hwBoxEntrance, fragmentCallBack);
            }
        }
    }

    @Override
    public void onTitleClickListener(View view, int rightId) {
        super.onTitleClickListener(view, rightId);
        // Right-side item 7 opens the bottom action bar with the current parameters.
        if (7 == rightId) {
            showBottomMenu(bottomParam);
        }
    }

    /**
     * Action 5 creates an external link, unless linkData already carries a link code, in which
     * case a not-supported toast is shown. Other actions share the existing link when linkData is
     * present and the action is a link share; everything else goes to the base behaviour.
     */
    @Override
    protected void share(HWBoxBottomParam bottomParam) {
        HWBoxLogger.debug("mHWBoxLinkData:" + linkData);

        if (bottomParam.getSourceType() == 5) {
            if (linkData != null && !TextUtils.isEmpty(linkData.getLinkCode())) {
                HWBoxSplitPublicTools.setToast(R.string.onebox_not_support_sharing);
            } else {
                showLoadingDialog();
                requestExternalLink();
            }
        } else {
            if (linkData != null && bottomParam.isLinkShare()) {
                shareFile(fileInfo, linkData, appId, sourceType);
            } else {
                super.share(bottomParam);
            }
        }
    }

    public void setDealFilesCallBack(DealFilesCallBack callBack) {
        this.activityCallBack = callBack;
    }

    /**
     * Only ids 0, 105, 108 and 109 are relayed into the fragment's own handling; every other id is
     * dropped.
     */
    @Override
    public void dealActivityFilesCallBack(final HWBoxDealFilesCallBackBean filesCallBackBean) {
        if (null != filesCallBackBean && null != fragmentCallBack) {
            int msgId = filesCallBackBean.getMsgId();
            HWBoxLogger.debug("HWBoxViewFileFragment", "msgId:" + msgId);
            if (msgId == 0 || msgId == 105 || msgId == 108 || msgId == 109) {
                fragmentCallBack.dealFragmentFilesCallBack(filesCallBackBean);
            }
        }
    }

    /**
     * Without activityCallBack nothing is shown, because the host owns the dialog.
     */
    protected void showLoadingDialog() {
        if (activityCallBack != null) {
            HWBoxDealFilesCallBackBean filesCallBackBean = new HWBoxDealFilesCallBackBean();
            filesCallBackBean.setMsgId(108);
            activityCallBack.dealActivityFilesCallBack(filesCallBackBean);
        }
    }

    /**
     * Besides asking the host to hide its dialog, this hides the background when the host is a
     * live HWBoxAnalyzeLinkFileFolderActivity.
     */
    protected void hideLoadingDialog() {
        if (activityCallBack != null) {
            HWBoxDealFilesCallBackBean filesCallBackBean = new HWBoxDealFilesCallBackBean();
            filesCallBackBean.setMsgId(109);
            activityCallBack.dealActivityFilesCallBack(filesCallBackBean);
        }

        Activity activity = getHostActivity();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            if (activity instanceof HWBoxAnalyzeLinkFileFolderActivity) {
                // 隐藏背景
                ((HWBoxAnalyzeLinkFileFolderActivity) activity).hideBg();
            }
        }
    }

    /**
     * Closing is delegated to the host through message 105; without activityCallBack it has no
     * effect.
     */
    protected void finishActivity() {
        if (activityCallBack != null) {
            HWBoxDealFilesCallBackBean filesCallBackBean = new HWBoxDealFilesCallBackBean();
            filesCallBackBean.setMsgId(105);
            activityCallBack.dealActivityFilesCallBack(filesCallBackBean);
        }
    }

    /**
     * Returning true enables the event-bus registration that delivers oneBoxEventBus.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Packs every argument into a Bundle under fixed keys and attaches it to a new fragment before
     * returning it.
     */
    public static HWBoxViewVideoAudioFileFragment newInstance(HWBoxFileFolderInfo fileInfo,
        int sourceType, int originalSourceType, HWBoxLinkData linkData,
        HWBoxTeamSpaceInfo teamSpaceInfo, boolean isPrivate,
        FirstVisitedClouddriveRequest fileNoticesInfo, String appId, boolean isTeamType) {
        HWBoxLogger.debug("sourceType|linkDara:" + sourceType + "|" + linkData);

        HWBoxViewVideoAudioFileFragment fragment = new HWBoxViewVideoAudioFileFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fileInfo", fileInfo);
        bundle.putInt("sourceType", sourceType);
        bundle.putInt("originalsourceType", originalSourceType);
        bundle.putSerializable("linkData", linkData);
        bundle.putSerializable("teamSpaceInfo", teamSpaceInfo);
        bundle.putBoolean("isPrivate", isPrivate);
        bundle.putSerializable("fileNoticesInfo", fileNoticesInfo);
        bundle.putString("appId", appId);
        bundle.putBoolean("isTeamType", isTeamType);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Shorthand factory: originalSourceType is -1, there is no team space and no notices, and the
     * private and team-type flags are both false.
     */
    public static HWBoxViewVideoAudioFileFragment newInstance(HWBoxFileFolderInfo fileInfo,
        int sourceType, String appId, HWBoxLinkData linkData) {
        HWBoxLogger.debug("new instance HWBoxViewFileFragment");

        // 其余参数使用默认值
        return newInstance(fileInfo, sourceType, -1, linkData, null, false, null, appId,
            false);
    }
}
