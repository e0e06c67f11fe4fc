package com.huawei.it.hwbox.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.common.utils.HWBoxSplit2PublicTools;
import com.huawei.it.hwbox.service.local.data.HWBoxFileUtils;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.DealFilesCallBack;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxDialogHelper;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxLinkData;
import com.huawei.it.hwbox.ui.util.HWBoxNetworkHelper;
import com.huawei.it.hwbox.ui.util.HWBoxOrientationHelper;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * A page about one cloud file: the file, its team space or share link (from the arguments) and where it lies on this
 * device (initBaseData), a title area, and the file's menu. On creating its view it hands the arguments to
 * initParam, then runs initView, initData and initListener. Menu actions reach openFile, download, share,
 * onlineEdit, ... which the pages override.
 */
public abstract class HWBoxBaseFragment extends Fragment implements DealFilesCallBack,
        DialogInterface.OnCancelListener, HWBoxTitleBar.OnTitleClick {
    protected Context context;
    protected HWBoxFileFolderInfo fileInfo;
    protected HWBoxTeamSpaceInfo teamSpaceInfo;
    protected HWBoxLinkData linkData;
    protected int sourceType;
    protected String appId;
    protected boolean isLink;
    protected boolean isPrivate;
    protected boolean hidePrivateItem;
    protected String localPath;
    protected HWBoxBottomParam bottomParam = new HWBoxBottomParam();
    protected HWBoxNetworkHelper networkHelper;
    protected HWBoxOrientationHelper orientationHelper;
    private FrameLayout titleArea;
    private ProgressBar loading;
    private LinearLayout selectionBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        networkHelper = new HWBoxNetworkHelper(context);
        orientationHelper = new HWBoxOrientationHelper(context instanceof Activity ? (Activity) context : null);
    }

    /** Reads the page's file from its arguments: fileInfo, sourceType, linkData, teamSpaceInfo, isPrivate, appId. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            fileInfo = (HWBoxFileFolderInfo) args.getSerializable("fileInfo");
            sourceType = args.getInt("sourceType");
            linkData = (HWBoxLinkData) args.getSerializable("linkData");
            teamSpaceInfo = (HWBoxTeamSpaceInfo) args.getSerializable("teamSpaceInfo");
            isPrivate = args.getBoolean("isPrivate");
            appId = args.getString("appId");
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleArea = new FrameLayout(context);
        root.addView(titleArea, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout body = new FrameLayout(context);
        View page = inflater.inflate(bindLayout(), body, false);
        body.addView(page);
        loading = new ProgressBar(context);
        loading.setVisibility(View.GONE);
        body.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        selectionBar = new LinearLayout(context);
        selectionBar.setVisibility(View.GONE);
        root.addView(selectionBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        initParam(getArguments());
        initPage(page);
        return root;
    }

    /** Sets the page up: its views, its data, then its listeners. */
    protected void initPage(View page) {
        initView(page);
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected boolean useEventBus() {
        return false;
    }

    protected int bindLayout() {
        return 0;
    }

    protected void initParam(Bundle params) {
    }

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /** Where the page's file lies on this device, and what its menu acts on. */
    protected void initBaseData() {
        isLink = linkData != null && linkData.isLink();
        if (fileInfo != null) {
            localPath = HWBoxFileUtils.getLocalPath(fileInfo);
        }
        bottomParam.setFileInfo(fileInfo);
        bottomParam.setTeamSpaceInfo(teamSpaceInfo);
        bottomParam.setSourceType(sourceType);
        bottomParam.setLink(isLink);
        bottomParam.setOpenCallBack(this);
    }

    /** The page's views that every file page has; the pages find their own in initView. */
    protected void initBaseView() {
    }

    /** Puts the title in place; with showMenu the title's "more" button opens the file's menu. */
    protected void initTitleBar(Context context, boolean showMenu, HWBoxTitleBar titleBar, HWBoxBottomParam param) {
        if (showMenu && param != null && param.isShowMenu()) {
            titleBar.addRightButton(HWBoxTitleBar.BUTTON_MORE);
        }
        setTitleBar(titleBar);
    }

    protected void setTitleBar(HWBoxTitleBar titleBar) {
        titleArea.removeAllViews();
        View view = titleBar.createView(context, this);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        titleArea.addView(view);
    }

    /** The menu bar under the page: for the items checked in a list, download and delete; a hidden one shows nothing. */
    protected void setBottomParam(HWBoxBottomParam param) {
        selectionBar.removeAllViews();
        boolean shown = !param.isHidden() && !param.getSelectedItems().isEmpty();
        selectionBar.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            addBarButton(param, R.id.onebox_bar_download, R.string.onebox_menu_download, HWBoxBottomParam.ACTION_DOWNLOAD);
            addBarButton(param, R.id.onebox_bar_delete, R.string.onebox_menu_delete, HWBoxBottomParam.ACTION_DELETE);
        }
    }

    private void addBarButton(HWBoxBottomParam param, int viewId, int label, int action) {
        TextView button = new TextView(context);
        button.setId(viewId);
        button.setText(label);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(v -> onBottomBarClick(action, param));
        selectionBar.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
    }

    /** An action of the menu bar. */
    protected void onBottomBarClick(int id, HWBoxBottomParam param) {
        onBottomClickListener(id, param);
    }

    @Override
    public void onTitleClickListener(View view, int id) {
        if (id == HWBoxTitleBar.BUTTON_BACK && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /** The file's menu: open, download, share and, for documents, online editing. */
    protected void showBottomMenu(HWBoxBottomParam param) {
        HWBoxBaseActivity.showMenu(context, param, this::onBottomClickListener);
    }

    public void onBottomClickListener(int id, HWBoxBottomParam param) {
        if (id == HWBoxBottomParam.ACTION_OPEN) {
            openFile(param);
        } else if (id == HWBoxBottomParam.ACTION_DOWNLOAD) {
            download(param);
        } else if (id == HWBoxBottomParam.ACTION_SHARE) {
            share(param);
        } else if (id == HWBoxBottomParam.ACTION_ONLINE_EDIT) {
            onlineEdit(param);
        }
    }

    protected void openFile(HWBoxBottomParam param) {
    }

    protected void openFileWps(HWBoxBottomParam param) {
    }

    protected void download(HWBoxBottomParam param) {
    }

    protected void edit(HWBoxBottomParam param) {
    }

    protected void onlineEdit(HWBoxBottomParam param) {
    }

    /** Plays the document as slides. */
    protected void openOnlineDocPlay(HWBoxBottomParam param) {
    }

    protected void share(HWBoxBottomParam param) {
        if (param.getFileInfo() != null) {
            HWBoxSplit2PublicTools.shareFilesByFileInfo(context, param.getFileInfo());
        }
    }

    /** Shares the file's link. */
    protected void shareFile(HWBoxFileFolderInfo info, HWBoxLinkData link, String appId, int sourceType) {
        HWBoxSplit2PublicTools.shareFilesByFileInfo(context, info);
    }

    protected void showDialog(HWBoxDialogHelper dialog, boolean cancelable, boolean cancelOnTouchOutside) {
        AlertDialog shown = new AlertDialog.Builder(context).setMessage(dialog.getMessage(context))
                .setPositiveButton(android.R.string.ok, null).setCancelable(cancelable).show();
        shown.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void dealFragmentFilesCallBack(HWBoxDealFilesCallBackBean bean) {
    }

    @Override
    public void dealActivityFilesCallBack(HWBoxDealFilesCallBackBean bean) {
    }

    public void dealAdapterFilesCallBack(HWBoxDealFilesCallBackBean bean) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    /** The hot-fix layer's ways to the Fragment's own methods. */
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    public void hotfixCallSuper__onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    public void hotfixCallSuper__onResume() {
        super.onResume();
    }
}
