package com.huawei.works.contact.task;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.entity.SearchConferenceTerminalResult;
import com.huawei.works.contact.util.ErrorLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches conference terminals by keyword, or pages through all of them (offset: the page, from 1):
 * sends {"searchKey","offset","limit"}, reads {"searchKey","count","limit","offset","data":[...]}.
 */
public class ConferenceSearchTask extends BaseRequest<String, SearchConferenceTerminalResult> {
    private static final int LIMIT = 20;

    private final String searchKey;
    private final int offset;

    public ConferenceSearchTask(String searchKey) {
        this.searchKey = searchKey;
        this.offset = 1;
    }

    public ConferenceSearchTask(int offset) {
        this.searchKey = "";
        this.offset = offset;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1023";
        errorMessage = "search conference terminals failed";
        JSONObject body = new JSONObject();
        try {
            body.put("searchKey", searchKey);
            body.put("offset", offset);
            body.put("limit", LIMIT);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return HttpServiceFactory.getInstance().create(ContactApi.ConferenceListApi.class).queryTerminals(body.toString());
    }

    @Override
    protected SearchConferenceTerminalResult parseResult(String result) {
        return new Gson().fromJson(result, SearchConferenceTerminalResult.class);
    }
}
