package com.huawei.it.hwbox.common.constants;

import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;

/**
 * Rules the file buttons follow.
 */
public class HWBoxBtnBaseConfig {
    /**
     * Whether the file lies in a PC-only secure space, whose files are not downloaded to phones: a team space whose
     * role says so ("pcsecure").
     */
    public static boolean checkPcSecure(HWBoxBottomParam param) {
        return param.getTeamSpaceInfo() != null && "pcsecure".equalsIgnoreCase(param.getTeamSpaceInfo().getRole());
    }
}
