package com.huawei.works.contact.task;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.PreDataResult;
import com.huawei.works.contact.entity.preselect.SelectorPreData;
import com.huawei.works.contact.util.ErrorLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Details of pre-selected conference terminals: sends {"ids":[...]}, reads {"data":[terminal]}.
 */
public class ConferenceTerminalTask extends BaseRequest<String, PreDataResult> {
    private final List<SelectorPreData> terminals;

    public ConferenceTerminalTask(List<SelectorPreData> terminals) {
        this.terminals = terminals;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorCode = "1024";
        errorMessage = "query pre-selected terminals failed";
        JSONArray ids = new JSONArray();
        for (SelectorPreData terminal : terminals) {
            ids.put(terminal.preId);
        }
        JSONObject body = new JSONObject();
        try {
            body.put("ids", ids);
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return HttpServiceFactory.getInstance().create(ContactApi.ConferenceListApi.class).queryTerminals(body.toString());
    }

    @Override
    protected PreDataResult parseResult(String result) {
        PreDataResult preDataResult = new PreDataResult();
        try {
            JSONArray data = new JSONObject(result).optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                preDataResult.data.add(new Gson().fromJson(data.getJSONObject(i).toString(), ConferenceEntity.class));
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }
        return preDataResult;
    }
}
