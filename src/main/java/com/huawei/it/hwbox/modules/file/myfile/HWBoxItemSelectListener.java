package com.huawei.it.hwbox.modules.file.myfile;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;

import java.util.List;

/**
 * What a drive list tells its page: a row (of team space info, if any) tapped, long-tapped, checked or unchecked, all
 * rows checked or unchecked, and an action of a row's menu.
 */
public interface HWBoxItemSelectListener {
    void chooseItem(boolean isChecked, boolean isChooseModel, HWBoxTeamSpaceInfo item, HWBoxFileFolderInfo fileItem);

    void chooseItemAll(boolean isSelectAllBox, boolean isFile, HWBoxTeamSpaceInfo info,
            List<HWBoxFileFolderInfo> fileFolderInfos);

    void onItemLongClickListener(boolean isChooseModel, HWBoxTeamSpaceInfo info, HWBoxFileFolderInfo fileItem);

    void onItemClickListener(HWBoxTeamSpaceInfo info, HWBoxFileFolderInfo fileItem);

    void onItemBottomClickListener(int position, HWBoxBottomParam bottom);
}
