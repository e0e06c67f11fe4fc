/*
 * Parameters for joining a conference anonymously with a signature. It adds app authentication
 * info and a random code to the fields inherited from PasswordJoinConfParam. Both setters return
 * this so calls can be chained.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmsdk.model.result.AppAuthInfo;

public class AnonymousJoinConfBySignatureParam extends PasswordJoinConfParam {

    private AppAuthInfo appAuthInfo;

    private String confRandom;

    /**
     * 获取应用鉴权信息
     * @return 应用鉴权信息
     */
    public AppAuthInfo getAppAuthInfo() {
        return appAuthInfo;
    }
    /**
     * 获取用户随机码
     * @return 用户随机码
     */
    public String getConfRandom() {
        return confRandom;
    }

    public AnonymousJoinConfBySignatureParam setAppAuthInfo(AppAuthInfo appAuthInfo) {
        this.appAuthInfo = appAuthInfo;
        return this;
    }

    public AnonymousJoinConfBySignatureParam setConfRandom(String confRandom) {
        this.confRandom = confRandom;
        return this;
    }

    @Override
    public String toString() {
        // Prints only the random code's length, not its value, and counts a null code as 0.
        return super.toString() + " random length: " + (confRandom == null ? 0 : confRandom.length());
    }
}
