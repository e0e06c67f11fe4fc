package com.huawei.works.publicaccount.observe;

import org.json.JSONObject;

/**
 * The events of a public-account chat's bottom bar: a message typed, a menu command, an attachment picked, the
 * input touched.
 */
public interface ChatEventListener {
    void sendMessage(String contentType, String content);

    void menuClickCommond(JSONObject jsonObject);

    void onAttachment(int type);

    void onViewTouched();
}
