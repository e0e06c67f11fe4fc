/*
 * Adapts a string HTTP callback to a typed SearchCallback. Failures are forwarded unchanged; for a
 * response, the subclass's parse turns the body into a model, and onSuccess then receives the raw
 * response and that model.
 */
package com.huawei.search.http;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpCallback;
import com.huawei.it.w3m.core.http.HttpResponse;

public abstract  class ParseCallback<R> implements HttpCallback<String> {

    private SearchCallback<R> callback;

    public ParseCallback(SearchCallback<R> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BaseException e) {
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    @Override
    public void onResponse(HttpResponse<String> response) {
        R model = null;
        // A null response or a null body skips parse, but onSuccess still runs, with a null model.
        if (response != null && response.getBody() != null) {
            model = parse(response.getBody()) ;
        }

        if (callback != null) {
            callback.onSuccess(response, model);
        }
    }

    public abstract R parse(String content);
}
