package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;

/**
 * The long code of a card shared from a tenant's own domain (not the open platform's), asked of that domain's
 * short-code service; null when it does not know the code.
 */
public class QueryDomainLongCodeTask extends BaseRequest<String, String> {
    private final String domain;
    private final String shortCode;

    public QueryDomainLongCodeTask(String domain, String shortCode) {
        this.domain = domain;
        this.shortCode = shortCode;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1091";
        errorMessage = "query domain long code failed";
        return HttpServiceFactory.getInstance().create(LongCodeApi.class).getDomainLongCode(domain, shortCode);
    }

    @Override
    protected String parseResult(String result) {
        return QueryLongCodeTask.parseLongCode(result);
    }
}
