package com.huawei.it.hwbox.ui.bizui.groupspace;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.modules.file.myfile.HWBoxMyFileFragment;
import com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity;
import com.huawei.it.hwbox.ui.base.HWBoxListAdapter;

import java.util.List;

/**
 * A folder of a team space (its top folder when none is given).
 */
public class HWBoxTeamSpaceFileFragment extends HWBoxMyFileFragment {
    public static HWBoxTeamSpaceFileFragment newFragment(HWBoxFileJumpEntity jumpEntity) {
        return withEntity(new HWBoxTeamSpaceFileFragment(), jumpEntity);
    }

    @Override
    protected String ownerId() {
        return folderInfo != null ? folderInfo.getOwnedBy() : teamSpaceInfo.getTeamSpaceId();
    }

    @Override
    protected HWBoxListAdapter createAdapter(List<HWBoxFileFolderInfo> items) {
        return new HWBoxTeamSpaceFileAdapter(context, teamSpaceInfo, items, false, this);
    }

    @Override
    protected HWBoxMyFileFragment folderPage(HWBoxFileJumpEntity entity) {
        return newFragment(entity);
    }
}
