package com.huawei.works.publicaccount.entity;

import com.huawei.works.publicaccount.ui.widget.ExpandedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One public-account message as the chat list shows it: the server's message fields (MsgId, MsgType, Content, ...)
 * read out of the stored message, with the row's display state (send state, expanded text, history flag).
 */
public class PubsubMessageEntity {
    public String msgId;
    public String msgType;
    public String msgSender;
    /** The text of a text message, or the card JSON of a card message. */
    public String text;
    public String createTime;
    public String fileName;
    public String suffixName;
    public String docId;
    public String picUrl;
    public String mediaUrl;
    public String length;
    public String serverData;
    public String serviceImageWidth;
    public String serviceImageHeight;
    public int image_width;
    public int image_height;
    public String wecodeId;
    public String moduleIcon;
    public String moduleNameZH;
    public String moduleNameEN;
    public String nodeId;
    /** "SENDING", "FAIL" or "SUCCEED" for the user's own messages. */
    public String sendState;
    public String loadState;
    /** "0" marks the account's welcome message. */
    public String isWelcomeMsg;
    public boolean isHistory;
    public boolean isForward = true;
    public boolean isSubmitInfo;
    public ExpandedTextView.ExpandedTextStatus textStatus;
    public List<News> newsList = new ArrayList<>();

    /** The send time in milliseconds, 0 when unknown. */
    public long getCreateTimeByJson() {
        try {
            return createTime == null ? 0L : Long.parseLong(createTime.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Whether the message comes from the notification center account. */
    public boolean isNotificationCenterPubsubNode() {
        return "notificationCenter".equals(nodeId);
    }

    /**
     * One article of a news message.
     */
    public static class News {
        public String newsId;
        public String newsTitle;
        public String description;
        public String newsPicUrl;
        public String href;

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getDescription() {
            return description;
        }
    }
}
