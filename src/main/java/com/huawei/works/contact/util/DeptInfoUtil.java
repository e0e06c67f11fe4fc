package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.DeptInfo;

/**
 * A department by its code: the stored one, or (fetch) the server's.
 */
public final class DeptInfoUtil {
    private DeptInfoUtil() {
    }

    public static DeptInfo getDeptInfo(String deptCode, boolean fetch) {
        return ChangeMailText.getDeptInfo(deptCode, fetch);
    }
}
