package com.huawei.it.hwbox.modules.file.myfile;

import android.os.Bundle;
import android.view.View;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.common.utils.HWBoxBasePublicTools;
import com.huawei.it.hwbox.common.utils.HWBoxPublicTools;
import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.base.HWBoxBaseFileListFragment;
import com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity;
import com.huawei.it.hwbox.ui.base.HWBoxFileSearchFragment;
import com.huawei.it.hwbox.ui.base.HWBoxListAdapter;
import com.huawei.it.hwbox.ui.util.HWBoxShareDriveModule;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;
import com.huawei.it.hwbox.ui.widget.mylistview.HWBoxMyListView;
import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.sharedrive.sdk.android.exception.ClientException;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the drive (the user's own top folder when none is given): its items, a tapped folder opening as the next
 * page, and the title's search button opening the search in this folder's area.
 */
public class HWBoxMyFileFragment extends HWBoxBaseFileListFragment implements HWBoxItemSelectListener {
    protected HWBoxFileJumpEntity jumpEntity;
    protected HWBoxFileFolderInfo folderInfo;
    private final List<HWBoxFileFolderInfo> items = new ArrayList<>();
    private HWBoxListAdapter adapter;
    private HWBoxMyListView listView;
    private View emptyLayout;

    public static HWBoxMyFileFragment newFragment(HWBoxFileJumpEntity jumpEntity) {
        return withEntity(new HWBoxMyFileFragment(), jumpEntity);
    }

    protected static <T extends HWBoxMyFileFragment> T withEntity(T fragment, HWBoxFileJumpEntity jumpEntity) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("NEXT_PAGER_PARAM", jumpEntity);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return R.layout.onebox_myfile_fragment;
    }

    @Override
    protected void initParam(Bundle bundle) {
        jumpEntity = bundle == null ? null : (HWBoxFileJumpEntity) bundle.getSerializable("NEXT_PAGER_PARAM");
        if (jumpEntity == null) {
            jumpEntity = new HWBoxFileJumpEntity(1, 1);
        }
        folderInfo = jumpEntity.getFileFolderInfo();
        teamSpaceInfo = jumpEntity.getTeamSpaceInfo();
    }

    @Override
    protected void initView(View rootView) {
        HWBoxTitleBar titleBar = new HWBoxTitleBar();
        titleBar.setTitle(folderInfo != null ? folderInfo.getName() : teamSpaceInfo != null ? teamSpaceInfo.getName()
                : HWBoxPublicTools.getResString(R.string.onebox_my_files));
        titleBar.addRightButton(HWBoxTitleBar.BUTTON_SEARCH);
        setTitleParam(titleBar);
        rootView.findViewById(R.id.my_file_head_category).setVisibility(View.GONE);
        listView = rootView.findViewById(R.id.list_lv);
        listView.initListView();
        emptyLayout = rootView.findViewById(R.id.move_empty_file_layout);
        ((WeEmptyView) rootView.findViewById(R.id.no_file_image_view)).setData(0,
                HWBoxPublicTools.getResString(R.string.onebox_no_content), null);
    }

    @Override
    protected void initData() {
        adapter = createAdapter(items);
        listView.setAdapter(adapter);
        openLoading2();
        load(new HWBoxCallback<List<HWBoxFileFolderInfo>>() {
                    @Override
                    public void onSuccess(List<HWBoxFileFolderInfo> found) {
                        dismissLoading();
                        listView.updateData(items, HWBoxPublicTools.sortSearchFiles(found), adapter);
                        if (items.isEmpty()) {
                            HWBoxBasePublicTools.showView(emptyLayout);
                        }
                    }

                    @Override
                    public boolean onFail(ClientException exception) {
                        dismissLoading();
                        HWBoxBasePublicTools.showView(emptyLayout);
                        return false;
                    }
                });
    }

    /** Fetches the folder's items. */
    protected void load(HWBoxCallback<List<HWBoxFileFolderInfo>> callback) {
        HWBoxFileService.listFolder(context, ownerId(), folderInfo == null ? "0" : folderInfo.getId(), callback);
    }

    /** The rows of this area. */
    protected HWBoxListAdapter createAdapter(List<HWBoxFileFolderInfo> items) {
        return new HWBoxMyFileAdapter(context, items, this);
    }

    /** Whose drive the folder is in. */
    protected String ownerId() {
        return folderInfo != null ? folderInfo.getOwnedBy() : HWBoxShareDriveModule.getInstance().getOwnerID();
    }

    /** The page a tapped folder opens as. */
    protected HWBoxMyFileFragment folderPage(HWBoxFileJumpEntity entity) {
        return newFragment(entity);
    }

    @Override
    public void onTitleClickListener(View view, int id) {
        if (id == HWBoxTitleBar.BUTTON_SEARCH) {
            HWBoxFileJumpEntity search = new HWBoxFileJumpEntity(jumpEntity.getSourceType(), 5);
            search.setFileFolderInfo(folderInfo);
            search.setTeamSpaceInfo(teamSpaceInfo);
            pagerUtils.nextPager(HWBoxFileSearchFragment.newFragment(search));
        } else {
            super.onTitleClickListener(view, id);
        }
    }

    @Override
    public void onItemClickListener(HWBoxTeamSpaceInfo info, HWBoxFileFolderInfo fileItem) {
        HWBoxFileJumpEntity entity = new HWBoxFileJumpEntity(jumpEntity.getSourceType(), 1);
        entity.setFileFolderInfo(fileItem);
        entity.setTeamSpaceInfo(info);
        pagerUtils.nextPager(folderPage(entity));
    }

    @Override
    public void chooseItem(boolean isChecked, boolean isChooseModel, HWBoxTeamSpaceInfo item,
            HWBoxFileFolderInfo fileItem) {
    }

    @Override
    public void chooseItemAll(boolean isSelectAllBox, boolean isFile, HWBoxTeamSpaceInfo info,
            List<HWBoxFileFolderInfo> fileFolderInfos) {
    }

    @Override
    public void onItemLongClickListener(boolean isChooseModel, HWBoxTeamSpaceInfo info, HWBoxFileFolderInfo fileItem) {
    }

    @Override
    public void onItemBottomClickListener(int position, HWBoxBottomParam bottom) {
        onBottomItemClick(position, bottom);
    }
}
