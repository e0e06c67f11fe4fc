package com.huawei.it.hwbox.modules.file.myfile;

import android.content.Context;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.ui.base.HWBoxListAdapter;

import java.util.List;

/**
 * The rows of the user's own files.
 */
public class HWBoxMyFileAdapter extends HWBoxListAdapter {
    public HWBoxMyFileAdapter(Context context, List<HWBoxFileFolderInfo> items, HWBoxItemSelectListener listener) {
        super(context, items, listener);
    }
}
