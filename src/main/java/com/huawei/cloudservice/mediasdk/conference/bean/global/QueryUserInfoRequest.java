package com.huawei.cloudservice.mediasdk.conference.bean.global;

import java.util.List;

/**
 * Asks a site's conference server for users of a meeting, by the meeting's access code.
 */
public class QueryUserInfoRequest {
    private String code;

    private String siteId;

    private List<String> queryUserIds;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public List<String> getQueryUserIds() {
        return queryUserIds;
    }

    public void setQueryUserIds(List<String> queryUserIds) {
        this.queryUserIds = queryUserIds;
    }
}
