/*
 * Carries six integer switches, each with accessors that pass values through unchecked. All start
 * at 0 except enableMmrInterpret, which starts at 1. Being Serializable with a fixed
 * serialVersionUID, its field names matter for stored instances, and one field is read by Gson
 * under a JSON key that differs from its name.
 */
package com.huawei.hwmbiz.login.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UsgLoginSwitchConfig implements Serializable {
    private static final long serialVersionUID = -1927684757707682731L;

    /*禁用360虚拟背景功能，0-不禁用，1-禁用*/
    private int disable360Vrbk = 0;

    /*禁用HME虚拟背景功能，0-不禁用，1-禁用*/
    private int disableHMEVrbk = 0;

    /*是否禁用本地Vo，0-启用，1-不启用*/
    private int disableLocalVo = 0;

    /*启用服务端多画面布局V2*/
    private int enableServerMultiPicV2 = 0;

    /*屏蔽共享/白板批注者名称*/
    private int disableShowAnnotatorName = 0;

    /*是否启用MMR传译：0不启用 1启用*/
    @SerializedName("enableMmrInterpret_v2")
    private int enableMmrInterpret = 1;

    public int getDisableLocalVo() {
        return disableLocalVo;
    }

    public int getDisableShowAnnotatorName() {
        return disableShowAnnotatorName;
    }

    public int getEnableMmrInterpret() {
        return enableMmrInterpret;
    }

    public int getEnableServerMultiPicV2() {
        return enableServerMultiPicV2;
    }

    /**
     * Despite the is prefix it returns the int flag, not a boolean, so callers compare it with 1
     * instead of using it as a condition.
     */
    public int isDisable360Vrbk() {
        return disable360Vrbk;
    }

    public int isDisableHMEVrbk() {
        return disableHMEVrbk;
    }

    public void setDisable360Vrbk(int disable360Vrbk) {
        this.disable360Vrbk = disable360Vrbk;
    }

    public void setDisableHMEVrbk(int disableHMEVrbk) {
        this.disableHMEVrbk = disableHMEVrbk;
    }

    public void setDisableLocalVo(int disableLocalVo) {
        this.disableLocalVo = disableLocalVo;
    }

    public void setDisableShowAnnotatorName(int disableShowAnnotatorName) {
        this.disableShowAnnotatorName = disableShowAnnotatorName;
    }

    public void setEnableMmrInterpret(int enableMmrInterpret) {
        this.enableMmrInterpret = enableMmrInterpret;
    }

    public UsgLoginSwitchConfig setEnableServerMultiPicV2(int enableServerMultiPicV2) {
        this.enableServerMultiPicV2 = enableServerMultiPicV2;
        return this;
    }
}
