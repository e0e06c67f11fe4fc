/*
 * Gathers the inputs for creating a conference into one mutable object. Each setter assigns a
 * single field and returns this, so a request can be built in one chained expression. Nothing is
 * validated, and unset fields keep Java defaults: confLen starts at 0, and the enum, config
 * objects and both strings start at null.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.CreateConfType;
import com.huawei.hwmsdk.model.result.ConfDeviceConfig;

public class CreateConfParam {

    private String applicationsAttribute;
    /**
     * Held by reference, so edits to the passed ConfCommonParam made after setting are seen by
     * whoever reads this object later.
     */
    private ConfCommonParam confCommonParam;
    /**
     * No unit or range is enforced; 0 when unset, and a negative length is stored unchanged.
     */
    private int confLen;
    private CreateConfType createType;
    private ConfDeviceConfig device;
    private String openCustomPara;

    public String getApplicationsAttribute() {
        return applicationsAttribute;
    }

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    /**
     * 获取会议长度
     * @return 会议长度
     */
    public int getConfLen() {
        return confLen;
    }

    public CreateConfType getCreateType() {
        return createType;
    }

    public ConfDeviceConfig getDevice() {
        return device;
    }

    public String getOpenCustomPara() {
        return openCustomPara;
    }

    public CreateConfParam setApplicationsAttribute(String applicationsAttribute) {
        this.applicationsAttribute = applicationsAttribute;
        return this;
    }

    public CreateConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public CreateConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    public CreateConfParam setCreateType(CreateConfType createType) {
        this.createType = createType;
        return this;
    }

    public CreateConfParam setDevice(ConfDeviceConfig device) {
        this.device = device;
        return this;
    }

    public CreateConfParam setOpenCustomPara(String openCustomPara) {
        this.openCustomPara = openCustomPara;
        return this;
    }
}
