// Stand-in for the IM SDK's message record: its id, sender, receiver, text, time, the kind of sender (1: a public
// account), its translation (transform text, and its status: 2 is hidden), its type (2, 3: a group's) and the media
// file it carries (a picture, video or voice message, and the kind of media) or its card (a call record), its row id.
package com.huawei.im.esdk.data.entity;

import com.huawei.im.esdk.data.unifiedmessage.MediaResource;

import java.io.Serializable;

public class InstantMessage implements Serializable {
    private String messageId;
    private String fromId;
    private int senderType;
    private String toId;
    private String content;
    private long time;
    private String transformText;
    private int transformStatus;
    private int msgType;
    private MediaResource mediaResource;
    private Serializable jsonBody;
    private long id;
    private int msgContentType;

    public InstantMessage() {
    }

    public InstantMessage(String messageId, String fromId, int senderType) {
        this.messageId = messageId;
        this.fromId = fromId;
        this.senderType = senderType;
    }

    /** A text message from one account to another, sent at this time. */
    public InstantMessage(String messageId, String fromId, String toId, String content, long time) {
        this(messageId, fromId, 0);
        this.toId = toId;
        this.content = content;
        this.time = time;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getSenderType() {
        return senderType;
    }

    public String getFromId() {
        return fromId;
    }

    public String getToId() {
        return toId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getTransformText() {
        return transformText;
    }

    public void setTransformText(String transformText) {
        this.transformText = transformText;
    }

    public int getTransformStatus() {
        return transformStatus;
    }

    public void setTransformStatus(int transformStatus) {
        this.transformStatus = transformStatus;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public MediaResource getMediaRes() {
        return mediaResource;
    }

    public void setMediaRes(MediaResource mediaResource) {
        this.mediaResource = mediaResource;
    }

    /** The card the message carries (e.g. a call record), or null for none. */
    public Serializable getJsonBody() {
        return jsonBody;
    }

    public void setJsonBody(Serializable jsonBody) {
        this.jsonBody = jsonBody;
    }

    /** The record's row id on the device. */
    public void setId(long id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The kind of media the message carries (MediaResource's types). */
    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    /** A copy of this record (the message table keeps its own rows). */
    public InstantMessage copy() {
        InstantMessage copy = new InstantMessage(messageId, fromId, toId, content, time);
        copy.senderType = senderType;
        copy.transformText = transformText;
        copy.transformStatus = transformStatus;
        copy.msgType = msgType;
        copy.mediaResource = mediaResource;
        copy.jsonBody = jsonBody;
        copy.id = id;
        copy.msgContentType = msgContentType;
        return copy;
    }
}
