package com.huawei.it.hwbox.welinkinterface;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;

/**
 * The screen that hosts a file-picking page, told what the user picked there.
 */
public interface HWBoxFragmentListener {
    void onTeamSpaceSelected(HWBoxTeamSpaceInfo teamSpace);

    void onFileSelected(HWBoxFileFolderInfo file);
}
