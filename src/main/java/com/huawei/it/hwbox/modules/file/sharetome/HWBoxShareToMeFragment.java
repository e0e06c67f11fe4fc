package com.huawei.it.hwbox.modules.file.sharetome;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.modules.file.myfile.HWBoxMyFileFragment;
import com.huawei.it.hwbox.service.bizservice.HWBoxSearchService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity;
import com.huawei.it.hwbox.ui.base.HWBoxListAdapter;

import java.util.List;

/**
 * The items others share with the user, or a shared folder's items.
 */
public class HWBoxShareToMeFragment extends HWBoxMyFileFragment {
    public static HWBoxShareToMeFragment newFragment(HWBoxFileJumpEntity jumpEntity) {
        return withEntity(new HWBoxShareToMeFragment(), jumpEntity);
    }

    @Override
    protected void load(HWBoxCallback<List<HWBoxFileFolderInfo>> callback) {
        if (folderInfo == null) {
            HWBoxSearchService.searchShareToMe(context, "", "0", "received", callback);
        } else {
            super.load(callback);
        }
    }

    @Override
    protected HWBoxListAdapter createAdapter(List<HWBoxFileFolderInfo> items) {
        return new HWBoxShareToMeAdapter(context, items, this);
    }

    @Override
    protected HWBoxMyFileFragment folderPage(HWBoxFileJumpEntity entity) {
        return newFragment(entity);
    }
}
