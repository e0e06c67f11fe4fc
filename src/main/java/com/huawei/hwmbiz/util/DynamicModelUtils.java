package com.huawei.hwmbiz.util;

import com.huawei.hwmbiz.dynamicmodel.enums.ModelLevel;
import com.huawei.hwmbiz.dynamicmodel.ut.VirtualBackgroundUTInfo;
import com.huawei.hwmfoundation.constant.UTConstants;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

/**
 * Keys and choices shared by the AI model downloads.
 */
public final class DynamicModelUtils {
    private DynamicModelUtils() {
    }

    /**
     * The preference key of a model's value: level, model name and what is kept, e.g.
     * "middle_aiVad_downloaded_model_version".
     */
    public static String generateKey(ModelLevel level, String modelName, String suffix) {
        return (level == null ? "" : level.getLevel() + "_") + modelName + suffix;
    }

    /**
     * The CPU level that picks the virtual-background model size.
     */
    public static CpuLevel getCpuLevelForVirtualBackground() {
        return CpuLevelUtil.getCpuLevelSafe();
    }

    public static void addUTChooseVirtualModelFile(VirtualBackgroundUTInfo utInfo) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_common_choose_virtual_model_file");
        param.setArgs(utInfo.toString());
        ChatPermissionSdkWrapper.getUtilApi().addUtilSpecialEvent(param);
    }
}
