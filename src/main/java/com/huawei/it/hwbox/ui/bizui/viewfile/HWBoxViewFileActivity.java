package com.huawei.it.hwbox.ui.bizui.viewfile;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.common.utils.HWBoxErrorCenter;
import com.huawei.it.hwbox.common.utils.HWBoxSplit2PublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxSplitPublicTools;
import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.base.HWBoxBaseActivity;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.DealFilesCallBack;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.sharedrive.sdk.android.modelv2.response.FileInfoResponseV2;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * Shows one cloud file: a document's online preview (HWBoxViewFileOnlinePreviewFragment), which hands over to the
 * file's own page (ViewFileFragment, or for audio and video HWBoxViewVideoAudioFileFragment) to download it: the file given (extras "fileInfo", "sourceType", "teamSpaceInfo",
 * "linkData"), or the one another module names (ui://welink.onebox/openClouddriveFile?appId&ownerId&fileId), whose
 * details are first read from the server.
 */
public class HWBoxViewFileActivity extends HWBoxBaseActivity implements DealFilesCallBack {
    private FrameLayout container;
    private HWBoxFileFolderInfo shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.onebox");
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(R.id.onebox_fragment_container);
        setContentView(container);
        if (savedInstanceState != null) {
            shown = (HWBoxFileFolderInfo) savedInstanceState.getSerializable("shown");
            return;
        }
        HWBoxFileFolderInfo fileInfo = (HWBoxFileFolderInfo) getIntent().getSerializableExtra("fileInfo");
        String ownerId = getIntent().getStringExtra("ownerId");
        String fileId = getIntent().getStringExtra("fileId");
        if (fileInfo != null) {
            show(fileInfo);
        } else if (!TextUtils.isEmpty(ownerId) && !TextUtils.isEmpty(fileId)) {
            HWBoxEntrance entrance = new HWBoxEntrance();
            entrance.setAppId(getIntent().getStringExtra("appId"));
            entrance.setOwnerId(ownerId);
            entrance.setFileId(fileId);
            HWBoxFileService.getFileInfo(this, entrance, new HWBoxCallback<FileInfoResponseV2>() {
                @Override
                public void onSuccess(FileInfoResponseV2 response) {
                    HWBoxFileFolderInfo info = new HWBoxFileFolderInfo();
                    info.setOwnedBy(ownerId);
                    info.setId(fileId);
                    info.setType(1);
                    info.setName(response.getName());
                    info.setSize(response.getSize());
                    info.setTemplateId(response.getTemplateId());
                    show(info);
                }

                @Override
                public boolean onFail(ClientException exception) {
                    HWBoxErrorCenter.dealClientException(HWBoxViewFileActivity.this, exception);
                    finish();
                    return true;
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("shown", shown);
    }

    /** Shows the file's own page (when its online preview cannot, or the user downloads the file). */
    public void loadViewFileFragment() {
        if (shown != null) {
            showPage(shown, false);
        }
    }

    private void show(HWBoxFileFolderInfo fileInfo) {
        shown = fileInfo;
        showPage(fileInfo, HWBoxSplitPublicTools.isOfficeFileType(fileInfo.getName()));
    }

    /** A document is previewed online first; other files, or a document when asked, get the file's own page. */
    private void showPage(HWBoxFileFolderInfo fileInfo, boolean preview) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        int sourceType = getIntent().getIntExtra("sourceType", 0);
        HWBoxLinkData linkData = (HWBoxLinkData) getIntent().getSerializableExtra("linkData");
        HWBoxTeamSpaceInfo teamSpaceInfo = (HWBoxTeamSpaceInfo) getIntent().getSerializableExtra("teamSpaceInfo");
        String appId = getIntent().getStringExtra("appId");
        Fragment fragment;
        if (preview) {
            HWBoxViewFileOnlinePreviewFragment page = new HWBoxViewFileOnlinePreviewFragment();
            Bundle args = new Bundle();
            args.putSerializable("fileInfo", fileInfo);
            args.putInt("sourceType", sourceType);
            args.putSerializable("linkData", linkData);
            args.putSerializable("teamSpaceInfo", teamSpaceInfo);
            args.putString("appId", appId);
            args.putString("targetOwnerId", getIntent().getStringExtra("targetOwnerId"));
            args.putString("targetNodeId", getIntent().getStringExtra("targetNodeId"));
            page.setArguments(args);
            page.setDealFilesCallBack(this);
            fragment = page;
        } else if (HWBoxSplit2PublicTools.isMediaFile(fileInfo.getName())
                || HWBoxSplitPublicTools.isM4aSupport(fileInfo.getName())) {
            HWBoxViewVideoAudioFileFragment media = HWBoxViewVideoAudioFileFragment.newInstance(fileInfo, sourceType,
                    -1, linkData, teamSpaceInfo, false, null, appId, teamSpaceInfo != null);
            media.setDealFilesCallBack(this);
            fragment = media;
        } else {
            ViewFileFragment file = ViewFileFragment.newInstanceFull(fileInfo, sourceType, -1, linkData, teamSpaceInfo,
                    false, null, appId, false);
            file.setDealFilesCallBack2(this);
            fragment = file;
        }
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }

    @Override
    public void dealFragmentFilesCallBack(HWBoxDealFilesCallBackBean bean) {
    }
}
