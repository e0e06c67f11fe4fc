/*
 * Holds six boolean feature flags and one AndroidAppIdeaHubCodeTableType value in a single mutable
 * object. Callers fill it through setters that each store the argument unchanged and return the
 * same instance, so calls can be chained. They read the values back through getters that return
 * exactly what was last stored. Nothing is validated or derived from anything else.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AndroidAppIdeaHubCodeTableType;

public class AndroidAppAbilityPrivate {
    private boolean enableCamera2;
    /**
     * The only reference field here: it stays null until setIdeaHubCodeTableType is called, so
     * readers must handle null, while every boolean flag defaults to false.
     */
    private AndroidAppIdeaHubCodeTableType ideaHubCodeTableType;
    private boolean isH265Disabled;
    private boolean isHardCodecForced;
    private boolean supportEncodedStream;
    private boolean supportHdSvc;
    private boolean supportPairServer;

    public boolean getEnableCamera2() {
        return this.enableCamera2;
    }

    public AndroidAppIdeaHubCodeTableType getIdeaHubCodeTableType() {
        return this.ideaHubCodeTableType;
    }

    public boolean getIsH265Disabled() {
        return this.isH265Disabled;
    }

    public boolean getIsHardCodecForced() {
        return this.isHardCodecForced;
    }

    public boolean getSupportEncodedStream() {
        return this.supportEncodedStream;
    }

    public boolean getSupportHdSvc() {
        return this.supportHdSvc;
    }

    public boolean getSupportPairServer() {
        return this.supportPairServer;
    }

    /**
     * Returning this lets one expression configure an instance, e.g. new
     * AndroidAppAbilityPrivate().setEnableCamera2(true).setSupportHdSvc(true) leaves the other
     * four flags false.
     */
    public AndroidAppAbilityPrivate setEnableCamera2(boolean enableCamera2) {
        this.enableCamera2 = enableCamera2;
        return this;
    }

    public AndroidAppAbilityPrivate setIdeaHubCodeTableType(AndroidAppIdeaHubCodeTableType ideaHubCodeTableType) {
        this.ideaHubCodeTableType = ideaHubCodeTableType;
        return this;
    }

    public AndroidAppAbilityPrivate setIsH265Disabled(boolean isH265Disabled) {
        this.isH265Disabled = isH265Disabled;
        return this;
    }

    public AndroidAppAbilityPrivate setIsHardCodecForced(boolean isHardCodecForced) {
        this.isHardCodecForced = isHardCodecForced;
        return this;
    }

    public AndroidAppAbilityPrivate setSupportEncodedStream(boolean supportEncodedStream) {
        this.supportEncodedStream = supportEncodedStream;
        return this;
    }

    public AndroidAppAbilityPrivate setSupportHdSvc(boolean supportHdSvc) {
        this.supportHdSvc = supportHdSvc;
        return this;
    }

    public AndroidAppAbilityPrivate setSupportPairServer(boolean supportPairServer) {
        this.supportPairServer = supportPairServer;
        return this;
    }
}
