package com.huawei.hwespace.function;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.im.esdk.contacts.group.ConstGroupManager;
import com.huawei.im.esdk.msghandler.json.welink.CardJsonBody;
import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * Cards other modules send into the user's chats: method://welink.im/sendCustomizableCard?toId=&content=&isGroup=
 * (a card into the chat named, e.g. a meeting's card into its new group) and the cards the share page
 * (ui://welink.im/shareCard) sends into the chat the user picks. A card's content is a JSON string, quoted or
 * escaped as it stands inside one; the chat shows its text.
 */
public final class CardShareFunc {
    /** The answer: the card was sent. */
    private static final String SENT = "{\"status\":1}";

    /** The answer: the IM is not ready for the card yet (no user signed in, or the group not known yet). */
    private static final String NOT_READY = "{\"status\":0}";

    private CardShareFunc() {
    }

    /** Sends the card to toId, a group when isGroup is "YES"; the answer's status is 1 when sent, 0 when not yet. */
    public static String sendCustomizableCard(String toId, String content, String isGroup) {
        String self = LoginManager.getInstance().getUserName();
        boolean group = "YES".equalsIgnoreCase(isGroup);
        if (TextUtils.isEmpty(self) || TextUtils.isEmpty(toId)
                || group && ConstGroupManager.getInstance().findConstGroupById(toId) == null) {
            return NOT_READY;
        }
        send(self, toId, cardText(content), content);
        return SENT;
    }

    /** Sends a shared card (its title, then its content's text) to the chat with toId. */
    public static void share(String toId, String title, String content) {
        String text = cardText(content);
        send(LoginManager.getInstance().getUserName(), toId, TextUtils.isEmpty(title) ? text : title + "\n" + text,
                content);
    }

    private static void send(String self, String toId, String text, String content) {
        CardJsonBody card = new CardJsonBody();
        card.cardContext = content;
        ChatDataLogic.sendCard(self, toId, text, card);
    }

    /** The text of the card's content. */
    static String cardText(String content) {
        if (content == null) {
            return "";
        }
        try {
            return new Gson().fromJson(content.startsWith("\"") ? content : "\"" + content + "\"", String.class);
        } catch (JsonSyntaxException e) {
            return content;
        }
    }
}
