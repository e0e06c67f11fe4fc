package com.huawei.hwespace.common;

import com.huawei.analysis.stat.report.api.PrivilegeStrings;
import com.huawei.im.esdk.common.app.AppContext;

import java.util.HashMap;

/**
 * The IM statistics events of message actions.
 */
public class EmotionReporter {
    /** A message's text was copied. */
    public void clickImMsgCopy() {
        PrivilegeStrings.onEvent(AppContext.getContext(), "im_msg_copy", new HashMap<>());
    }

    /** The chat's list was pulled down for older messages. */
    public void imMsgPulldown() {
        PrivilegeStrings.onEvent(AppContext.getContext(), "im_msg_pulldown", new HashMap<>());
    }

    /** A sticker was sent from the chat input's panels (params: the chat's type, the panel, the sticker). */
    public void clickImMsgEmotion(String params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("params", params);
        PrivilegeStrings.onEvent(AppContext.getContext(), "im_msg_emotion", map);
    }

    /** A sticker panel of the chat input was opened. */
    public void clickImMsgEmotionMenu(String params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("params", params);
        PrivilegeStrings.onEvent(AppContext.getContext(), "im_msg_emotion_menu", map);
    }
}
