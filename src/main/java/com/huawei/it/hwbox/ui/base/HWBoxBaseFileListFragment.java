package com.huawei.it.hwbox.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.observer.HWBoxEvent;
import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.bizservice.HWBoxServiceParams;
import com.huawei.it.hwbox.service.bizservice.HWBoxServiceResult;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.bizui.viewfile.HWBoxViewFileActivity;
import com.huawei.it.hwbox.ui.util.HWBoxPagerUtils;
import com.huawei.it.hwbox.ui.widget.HWBoxSearchFileCategoryUtils;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.sharedrive.sdk.android.exception.ClientException;

import java.util.ArrayList;

/**
 * A page listing drive files and folders (a folder, or search results). It keeps the list's filter state (file
 * category selectedCategory, scope searchScope "searchAll"/"searchCurrent", the category's file types
 * fileTypeFilter), moves between pages through pagerUtils, and acts on the items of the list's menu: open,
 * download, rename, delete.
 */
public abstract class HWBoxBaseFileListFragment extends HWBoxBaseFragment {
    protected Context activity;
    protected final HWBoxPagerUtils pagerUtils = new HWBoxPagerUtils(this);
    protected HWBoxSearchFileCategoryUtils categoryLayout;
    protected int selectedCategory;
    protected String searchScope = "searchAll";
    protected final FileTypeFilter fileTypeFilter = new FileTypeFilter();
    protected boolean showMultipleSelect;
    /** The list's bar while nothing is checked (pages that have one set it). */
    protected android.view.View normalModeLayout;

    /** The file types of the chosen category, as the search takes them ("" for all). */
    public class FileTypeFilter {
        public String getFileTypes() {
            return HWBoxSearchFileCategoryUtils.fileTypes(selectedCategory);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = context;
    }

    /**
     * A list page attaches its listeners before loading its data, so that a keyword it is opened with, put in its
     * search field while loading, runs the search.
     */
    @Override
    protected void initPage(View page) {
        initView(page);
        initListener();
        initData();
    }

    public Context getHostContext() {
        return getActivity();
    }

    protected void setTitleParam(HWBoxTitleBar titleBar) {
        setTitleBar(titleBar);
    }

    /** Whether the title shows its divider line; the pages' own title views have none. */
    protected void title3(boolean showDivider) {
    }

    protected void setTitleDividerVisible(boolean showDivider) {
        title3(showDivider);
    }

    public void openLoading2() {
        super.showLoading();
    }

    public void hideLoading3() {
        super.hideLoading();
    }

    public void dismissLoading() {
        super.hideLoading();
    }

    /** Called when the list has rows to show. */
    protected void onShowData() {
    }

    /** An action of an item's menu (the ids of HWBoxBottomParam). */
    public void onBottomItemClick(int id, HWBoxBottomParam param) {
        if (id == HWBoxBottomParam.ACTION_DELETE) {
            HWBoxFileFolderInfo info = param.getFileFolderInfo();
            if (info != null && info.getType() == 1) {
                deleteFile(param);
            } else {
                deleteFolder(param);
            }
        } else {
            onBottomClickListener(id, param);
        }
    }

    @Override
    protected void onBottomBarClick(int id, HWBoxBottomParam param) {
        onBottomItemClick(id, param);
    }

    /** Opens the file in the drive's file page. */
    public void openFile(HWBoxFileFolderInfo info) {
        open(context, info);
    }

    static void open(Context context, HWBoxFileFolderInfo info) {
        Intent intent = new Intent(context, HWBoxViewFileActivity.class);
        intent.putExtra("ownerId", info.getOwnedBy());
        intent.putExtra("fileId", info.getId());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void openFile(HWBoxBottomParam param) {
        if (param.getFileFolderInfo() != null) {
            openFile(param.getFileFolderInfo());
        }
    }

    /** Renames the item to name; the outcome comes to renameFile. */
    static void access$9600(HWBoxBaseFileListFragment fragment, String name, HWBoxFileFolderInfo info) {
        fragment.renameFileFolder(name, info);
    }

    private void renameFileFolder(String name, HWBoxFileFolderInfo info) {
        HWBoxServiceParams params = new HWBoxServiceParams();
        params.put(HWBoxServiceParams.Type.HWBOX_SERVICEPARAMS_FILE_FOLDER_NAME, name);
        HWBoxFileService.rename(context, info, params, new HWBoxCallback<HWBoxServiceResult>() {
            @Override
            public void onSuccess(HWBoxServiceResult result) {
                renameFile(true, (HWBoxFileFolderInfo) result.getResult(
                        HWBoxServiceResult.Type.HWBOX_SERVICERESULT_FILEINFO), null);
            }

            @Override
            public boolean onFail(ClientException exception) {
                return renameFile(false, info, exception);
            }
        });
    }

    /** The outcome of a rename; true when it was handled. */
    public boolean renameFile(boolean result, HWBoxFileFolderInfo fileItem, ClientException exception) {
        return result;
    }

    public void deleteFile(HWBoxBottomParam param) {
    }

    public void deleteFolder(HWBoxBottomParam param) {
    }

    public void deleteMulFile(HWBoxBottomParam param) {
    }

    protected void deleteShareOnClick(W3Dialog dialog, HWBoxBottomParam bottomBar, HWBoxFileFolderInfo fileItem,
            ArrayList<HWBoxFileFolderInfo> selectedItems) {
    }

    protected void moveMulFile(ArrayList<HWBoxFileFolderInfo> moveSelectedItems,
            ArrayList<HWBoxFileFolderInfo> selectedItems) {
    }

    protected void viewShareOnClick(HWBoxBottomParam param) {
    }

    public void onSelected(boolean isSelected) {
    }

    public void categorySelected(int category) {
    }

    public boolean isShowMutipleSelect() {
        return showMultipleSelect;
    }

    public void itemSelected() {
    }

    public void cancelSelection() {
    }

    public void selectAll() {
    }

    public void selectNotAll() {
    }

    protected void initSelectTools() {
    }

    protected void resetMultipleSelect() {
    }

    protected void setSelectionAllBox(boolean checked) {
    }

    public void onPopupWindowDismiss() {
    }

    public void onPopupWindowShow(int category) {
    }

    public void oneBoxEventBus(HWBoxEvent event) {
    }

    public void hotfixCallSuper__onStart() {
        super.onStart();
    }

    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    public boolean hotfixCallSuper__useEventBus() {
        return super.useEventBus();
    }
}
