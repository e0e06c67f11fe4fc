// Stand-in for the IM SDK's card message body: a card's type and its content, as the JSON the card message carries.
package com.huawei.im.esdk.msghandler.json.welink;

import com.google.gson.Gson;

import java.io.Serializable;

public class CardJsonBody implements Serializable {
    public int cardType;

    public Object cardContext;

    public String encodeJson() {
        return new Gson().toJson(this);
    }
}
