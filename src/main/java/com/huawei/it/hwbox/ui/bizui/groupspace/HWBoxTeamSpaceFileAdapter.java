package com.huawei.it.hwbox.ui.bizui.groupspace;

import android.content.Context;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.modules.file.myfile.HWBoxItemSelectListener;
import com.huawei.it.hwbox.ui.base.HWBoxListAdapter;

import java.util.List;

/**
 * The rows of a team space's files; a tapped folder opens in that team space.
 */
public class HWBoxTeamSpaceFileAdapter extends HWBoxListAdapter {
    public HWBoxTeamSpaceFileAdapter(Context context, HWBoxTeamSpaceInfo teamSpaceInfo, List<HWBoxFileFolderInfo> items,
            boolean recentlySearch, HWBoxItemSelectListener listener) {
        super(context, items, listener);
        this.teamSpaceInfo = teamSpaceInfo;
    }
}
