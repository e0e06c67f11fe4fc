package com.huawei.preconfui.service;

import com.huawei.preconfui.model.record.im.People;
import com.huawei.preconfui.model.record.im.PhoneNumber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IM app's call service as the record list calls it: getInstance() is the service, callPhone() dials a number
 * (for the person, when one is given) through the VoIP engine.
 */
public final class IMOpenService {
    private static final IMOpenService INSTANCE = new IMOpenService();

    private IMOpenService() {
    }

    public static IMOpenService getInstance() {
        return INSTANCE;
    }

    public void callPhone(PhoneNumber number, People people) {
        JSONObject callee = new JSONObject();
        try {
            callee.put("number", number.getNumber());
            callee.put("name", people == null ? number.getShowNumber() : people.getName());
        } catch (JSONException e) {
            return;
        }
        ServiceRouter.startCall(callee.toString(), "call");
    }
}
