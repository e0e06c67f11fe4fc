package com.huawei.hwmconf.sdk.model.im.mapper;

import com.huawei.hwmsdk.enums.ClientDeviceType;

import org.json.JSONObject;

/**
 * Reads the chat models' fields out of the IM client's message data.
 */
public class HWMChatMessageInfoMapper {
    public static final HWMChatMessageInfoMapper INSTANCE = new HWMChatMessageInfoMapper();

    /**
     * The receiver's device type that a private message's extension (JSON, as sent with its
     * recipientDeviceType parameter) names; unknown when it names none.
     */
    public ClientDeviceType getRecipientDeviceType(String msgExt) {
        try {
            ClientDeviceType type = ClientDeviceType.enumOf(
                    new JSONObject(msgExt).optInt("recipientDeviceType", ClientDeviceType.CLIENT_DEVICE_UNKNOWN.getValue()));
            return type == null ? ClientDeviceType.CLIENT_DEVICE_UNKNOWN : type;
        } catch (org.json.JSONException e) {
            return ClientDeviceType.CLIENT_DEVICE_UNKNOWN;
        }
    }
}
