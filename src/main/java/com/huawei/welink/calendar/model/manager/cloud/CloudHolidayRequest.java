package com.huawei.welink.calendar.model.manager.cloud;

import com.huawei.it.w3m.core.http.HttpResponse;

/**
 * 租户配置(会议时长限制等)的查询
 */
public class CloudHolidayRequest {
    private final CloudServerDao dao = new CloudServerDAOImpl();

    /**
     * @param tenantId 租户
     * @return 应答：data 数组，每项 code/value
     */
    public HttpResponse queryTenantConfig(String tenantId) {
        return dao.queryConferenceLimitTime(tenantId).execute();
    }
}
