package com.huawei.it.hwbox.modules.file.sharetome;

import android.content.Context;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.modules.file.myfile.HWBoxItemSelectListener;
import com.huawei.it.hwbox.ui.base.HWBoxListAdapter;

import java.util.List;

/**
 * The rows of the items others share with the user.
 */
public class HWBoxShareToMeAdapter extends HWBoxListAdapter {
    public HWBoxShareToMeAdapter(Context context, List<HWBoxFileFolderInfo> items, HWBoxItemSelectListener listener) {
        super(context, items, listener);
    }
}
