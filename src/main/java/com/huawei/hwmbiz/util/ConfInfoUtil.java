package com.huawei.hwmbiz.util;

import android.text.TextUtils;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

/**
 * Facts about a meeting relative to the signed-in user.
 */
public class ConfInfoUtil {
    private ConfInfoUtil() {
    }

    /**
     * Whether the meeting was created by the user itself (its account created it).
     */
    public static boolean isCreator(ConfBaseInfo confBaseInfo) {
        SelfConstantInfo self = NativeSDK.getConfStateApi().getSelfConstantInfo();
        return confBaseInfo != null && self != null && !TextUtils.isEmpty(confBaseInfo.getCreatedAccount())
                && TextUtils.equals(confBaseInfo.getCreatedAccount(), self.getAccount());
    }
}
