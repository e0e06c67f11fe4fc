package com.huawei.works.contact.task;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.works.contact.entity.CCEntity;
import com.huawei.works.contact.entity.response.CloudBusinessCardResponse;
import com.huawei.works.contact.util.LogUtil;

/**
 * Sends the card to the cloud card service: with authorize, the user's consent that WeChat shows it (the answer
 * carries the card's share link, shortUrl); else the new copy of a card already there.
 */
public class CloudBusinessCardTask extends BaseRequest<String, CloudBusinessCardResponse> {
    private final CCEntity card;
    private final boolean authorize;

    public CloudBusinessCardTask(CCEntity card) {
        this(card, false);
    }

    public CloudBusinessCardTask(CCEntity card, boolean authorize) {
        this.card = card;
        this.authorize = authorize;
    }

    @Override
    protected HttpRequest<String> buildRequest() {
        errorMessage = "cloud business card";
        CloudBusinessCardApi api = HttpServiceFactory.getInstance().create(CloudBusinessCardApi.class);
        String body = new Gson().toJson(card);
        return authorize ? api.authorize(body) : api.upload(body);
    }

    @Override
    protected CloudBusinessCardResponse parseResult(String result) {
        CloudBusinessCardResponse response = new CloudBusinessCardResponse();
        try {
            JsonObject json = JsonParser.parseString(result).getAsJsonObject();
            response.code = json.has("code") ? json.get("code").getAsString() : "";
            response.message = json.has("message") ? json.get("message").getAsString() : "";
            response.shortUrl = json.has("shortUrl") ? json.get("shortUrl").getAsString() : null;
        } catch (RuntimeException e) {
            LogUtil.error(e);
        }
        return response;
    }
}
