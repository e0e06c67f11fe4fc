/*
 * Mutable holder pairing a resource type, which defaults to NONE, with optional VmrInfo and the
 * confId and vmrId values.
 */
package com.huawei.hwmconf.presentation.model

import com.huawei.hwmsdk.model.result.VmrInfo

class ConfResource(
    var confResourceType: ConfResourceType = ConfResourceType.NONE,
    var vmrInfo: VmrInfo? = null
) {

    /**
     * 会议ID
     */
    var confId: String? = null

    /**
     * 个人会议号
     */
    var vmrId: String? = null
}
