/*
 * Carries one reply notification as eleven fields, including the reply text and its content type,
 * and converts it to and from XML, NBR binary and JSON, plus a debug dump. XML addresses each
 * field by numeric tag and name, NBR by tag alone and JSON by name alone, so the ID_ and NAME_
 * tables are what each format keys on. Every codec and dump method visits the fields in the same
 * order, tags 1 through 11. chatType and oprType are bytes here and go through the byte variant of
 * each codec call.
 */
package com.huawei.ecs.mip.msg;

import com.huawei.ecs.mip.common.CmdCode;
import com.huawei.ecs.mip.common.NotifyMsg;
import com.huawei.ecs.mtk.json.JsonCodecException;
import com.huawei.ecs.mtk.nbr.CodecException;
import com.huawei.ecs.mtk.nbr.NbrDecoder;
import com.huawei.ecs.mtk.nbr.NbrEncoder;
import com.huawei.ecs.mtk.util.Dumper;
import com.huawei.ecs.mtk.xml.XmlCodecException;
import com.huawei.ecs.mtk.xml.XmlDecoder;
import com.huawei.ecs.mtk.xml.XmlEncoder;

/**
 * The first four tags and names match MsgReplyMsgEmojiReplyNotify, but from tag 5 on the layouts
 * differ; msgSender, for example, is tag 7 there and tag 9 here. Code that handles both messages
 * cannot share tag numbers beyond 4.
 */
public class MsgReplyNotify extends NotifyMsg {
    /**
     * Java serialization identity for this class; changing it makes instances serialized before
     * the change fail to deserialize.
     */
    private static final long serialVersionUID = 224075227682214790L;
    /**
     * Public so callers can compare against it without an instance; getCmdCode returns this same
     * value.
     */
    public static final CmdCode CMD_CODE = CmdCode.CC_MsgReplyNotify;

    /**
     * These strings are the XML and JSON keys and the dumpOne labels. The replier key here is
     * replierAccount, while MsgReplyMsgEmojiReplyNotify uses replyAccount, so the two must not be
     * mixed when mapping fields.
     */
    private static final String NAME_MESSAGEID = "messageId";
    private static final String NAME_CHATTYPE = "chatType";
    private static final String NAME_TARGETACCOUNT = "targetAccount";
    private static final String NAME_GROUPID = "groupId";
    private static final String NAME_CONTENT = "content";
    private static final String NAME_CONTENTTYPE = "contentType";
    private static final String NAME_UPDATETIME = "updateTime";
    private static final String NAME_REPLIERACCOUNT = "replierAccount";
    private static final String NAME_MSGSENDER = "msgSender";
    private static final String NAME_OPRTYPE = "oprType";
    private static final String NAME_SENDTIME = "sendTime";

    /**
     * All eleven variable names are null and are passed unchanged as the last argument of every
     * XML encode and decode call.
     */
    private static final String VARNAME_MESSAGEID = null;
    private static final String VARNAME_CHATTYPE = null;
    private static final String VARNAME_TARGETACCOUNT = null;
    private static final String VARNAME_GROUPID = null;
    private static final String VARNAME_CONTENT = null;
    private static final String VARNAME_CONTENTTYPE = null;
    private static final String VARNAME_UPDATETIME = null;
    private static final String VARNAME_REPLIERACCOUNT = null;
    private static final String VARNAME_MSGSENDER = null;
    private static final String VARNAME_OPRTYPE = null;
    private static final String VARNAME_SENDTIME = null;

    /**
     * Tags run from 1 to 11 with no gaps. Because NBR matches fields only by tag, a new field
     * should take tag 12 rather than reuse an existing number.
     */
    private static final int ID_MESSAGEID = 1;
    private static final int ID_CHATTYPE = 2;
    private static final int ID_TARGETACCOUNT = 3;
    private static final int ID_GROUPID = 4;
    private static final int ID_CONTENT = 5;
    private static final int ID_CONTENTTYPE = 6;
    private static final int ID_UPDATETIME = 7;
    private static final int ID_REPLIERACCOUNT = 8;
    private static final int ID_MSGSENDER = 9;
    private static final int ID_OPRTYPE = 10;
    private static final int ID_SENDTIME = 11;

    /**
     * The primitives start at 0 and the strings at null until they are set or decoded.
     */
    private long messageId;
    /**
     * Stored as a byte, so only -128 to 127 fit; a caller holding 200 must cast it, and (byte) 200
     * is -56, which is the value encoded.
     */
    private byte chatType;
    private String targetAccount;
    private long groupId;
    private String content;
    /**
     * The content type is a long rather than a string and goes through the long codec calls.
     */
    private long contentType;
    private long updateTime;
    private String replierAccount;
    private String msgSender;
    /**
     * Also a byte, with the same -128 to 127 range as chatType, and it is encoded with the byte
     * codec calls.
     */
    private byte oprType;
    private long sendTime;

    @Override
    public void decodeOne(XmlDecoder codec) throws XmlCodecException {
        messageId = codec.decodeLong(ID_MESSAGEID, NAME_MESSAGEID, messageId, VARNAME_MESSAGEID);
        chatType = codec.decodeByte(ID_CHATTYPE, NAME_CHATTYPE, chatType, VARNAME_CHATTYPE);
        targetAccount = codec.decodeString(ID_TARGETACCOUNT, NAME_TARGETACCOUNT, targetAccount, VARNAME_TARGETACCOUNT);
        groupId = codec.decodeLong(ID_GROUPID, NAME_GROUPID, groupId, VARNAME_GROUPID);
        content = codec.decodeString(ID_CONTENT, NAME_CONTENT, content, VARNAME_CONTENT);
        contentType = codec.decodeLong(ID_CONTENTTYPE, NAME_CONTENTTYPE, contentType, VARNAME_CONTENTTYPE);
        updateTime = codec.decodeLong(ID_UPDATETIME, NAME_UPDATETIME, updateTime, VARNAME_UPDATETIME);
        replierAccount = codec.decodeString(ID_REPLIERACCOUNT, NAME_REPLIERACCOUNT, replierAccount, VARNAME_REPLIERACCOUNT);
        msgSender = codec.decodeString(ID_MSGSENDER, NAME_MSGSENDER, msgSender, VARNAME_MSGSENDER);
        oprType = codec.decodeByte(ID_OPRTYPE, NAME_OPRTYPE, oprType, VARNAME_OPRTYPE);
        sendTime = codec.decodeLong(ID_SENDTIME, NAME_SENDTIME, sendTime, VARNAME_SENDTIME);
    }

    @Override
    public void dumpOne(Dumper dmp) {
        dmp.dumpLong(NAME_MESSAGEID, messageId);
        dmp.dumpByte(NAME_CHATTYPE, chatType);
        dmp.dumpString(NAME_TARGETACCOUNT, targetAccount);
        dmp.dumpLong(NAME_GROUPID, groupId);
        dmp.dumpString(NAME_CONTENT, content);
        dmp.dumpLong(NAME_CONTENTTYPE, contentType);
        dmp.dumpLong(NAME_UPDATETIME, updateTime);
        dmp.dumpString(NAME_REPLIERACCOUNT, replierAccount);
        dmp.dumpString(NAME_MSGSENDER, msgSender);
        dmp.dumpByte(NAME_OPRTYPE, oprType);
        dmp.dumpLong(NAME_SENDTIME, sendTime);
    }

    @Override
    public void encodeOne(XmlEncoder codec) {
        codec.encodeLong(ID_MESSAGEID, NAME_MESSAGEID, messageId, VARNAME_MESSAGEID);
        codec.encodeByte(ID_CHATTYPE, NAME_CHATTYPE, chatType, VARNAME_CHATTYPE);
        codec.encodeString(ID_TARGETACCOUNT, NAME_TARGETACCOUNT, targetAccount, VARNAME_TARGETACCOUNT);
        codec.encodeLong(ID_GROUPID, NAME_GROUPID, groupId, VARNAME_GROUPID);
        codec.encodeString(ID_CONTENT, NAME_CONTENT, content, VARNAME_CONTENT);
        codec.encodeLong(ID_CONTENTTYPE, NAME_CONTENTTYPE, contentType, VARNAME_CONTENTTYPE);
        codec.encodeLong(ID_UPDATETIME, NAME_UPDATETIME, updateTime, VARNAME_UPDATETIME);
        codec.encodeString(ID_REPLIERACCOUNT, NAME_REPLIERACCOUNT, replierAccount, VARNAME_REPLIERACCOUNT);
        codec.encodeString(ID_MSGSENDER, NAME_MSGSENDER, msgSender, VARNAME_MSGSENDER);
        codec.encodeByte(ID_OPRTYPE, NAME_OPRTYPE, oprType, VARNAME_OPRTYPE);
        codec.encodeLong(ID_SENDTIME, NAME_SENDTIME, sendTime, VARNAME_SENDTIME);
    }

    public byte getChatType() {
        return chatType;
    }

    @Override
    public CmdCode getCmdCode() {
        return CMD_CODE;
    }

    public String getContent() {
        return content;
    }

    public long getContentType() {
        return contentType;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getMsgSender() {
        return msgSender;
    }

    public byte getOprType() {
        return oprType;
    }

    public String getReplierAccount() {
        return replierAccount;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getTargetAccount() {
        return targetAccount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Takes a byte with no further check, so any narrowing happens in the caller's cast before
     * this call.
     */
    public void setChatType(byte chatType) {
        this.chatType = chatType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(long contentType) {
        this.contentType = contentType;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setMsgSender(String msgSender) {
        this.msgSender = msgSender;
    }

    /**
     * Like setChatType, it stores the byte as given; for example, (byte) 255 arrives here as -1.
     */
    public void setOprType(byte oprType) {
        this.oprType = oprType;
    }

    public void setReplierAccount(String replierAccount) {
        this.replierAccount = replierAccount;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setTargetAccount(String targetAccount) {
        this.targetAccount = targetAccount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void decodeOne(NbrDecoder codec) throws CodecException {
        messageId = codec.decodeLong(ID_MESSAGEID, messageId);
        chatType = codec.decodeByte(ID_CHATTYPE, chatType);
        targetAccount = codec.decodeString(ID_TARGETACCOUNT, targetAccount);
        groupId = codec.decodeLong(ID_GROUPID, groupId);
        content = codec.decodeString(ID_CONTENT, content);
        contentType = codec.decodeLong(ID_CONTENTTYPE, contentType);
        updateTime = codec.decodeLong(ID_UPDATETIME, updateTime);
        replierAccount = codec.decodeString(ID_REPLIERACCOUNT, replierAccount);
        msgSender = codec.decodeString(ID_MSGSENDER, msgSender);
        oprType = codec.decodeByte(ID_OPRTYPE, oprType);
        sendTime = codec.decodeLong(ID_SENDTIME, sendTime);
    }

    @Override
    public void encodeOne(NbrEncoder codec) {
        codec.encodeLong(ID_MESSAGEID, messageId);
        codec.encodeByte(ID_CHATTYPE, chatType);
        codec.encodeString(ID_TARGETACCOUNT, targetAccount);
        codec.encodeLong(ID_GROUPID, groupId);
        codec.encodeString(ID_CONTENT, content);
        codec.encodeLong(ID_CONTENTTYPE, contentType);
        codec.encodeLong(ID_UPDATETIME, updateTime);
        codec.encodeString(ID_REPLIERACCOUNT, replierAccount);
        codec.encodeString(ID_MSGSENDER, msgSender);
        codec.encodeByte(ID_OPRTYPE, oprType);
        codec.encodeLong(ID_SENDTIME, sendTime);
    }

    @Override
    public String getRootName() {
        return "root";
    }

    @Override
    public void decodeOne(com.huawei.ecs.mtk.json.JsonDecoder codec) throws JsonCodecException {
        messageId = codec.decodeLong(NAME_MESSAGEID, messageId);
        chatType = codec.decodeByte(NAME_CHATTYPE, chatType);
        targetAccount = codec.decodeString(NAME_TARGETACCOUNT, targetAccount);
        groupId = codec.decodeLong(NAME_GROUPID, groupId);
        content = codec.decodeString(NAME_CONTENT, content);
        contentType = codec.decodeLong(NAME_CONTENTTYPE, contentType);
        updateTime = codec.decodeLong(NAME_UPDATETIME, updateTime);
        replierAccount = codec.decodeString(NAME_REPLIERACCOUNT, replierAccount);
        msgSender = codec.decodeString(NAME_MSGSENDER, msgSender);
        oprType = codec.decodeByte(NAME_OPRTYPE, oprType);
        sendTime = codec.decodeLong(NAME_SENDTIME, sendTime);
    }

    @Override
    public void encodeOne(com.huawei.ecs.mtk.json.JsonEncoder codec) {
        codec.encodeLong(NAME_MESSAGEID, messageId);
        codec.encodeByte(NAME_CHATTYPE, chatType);
        codec.encodeString(NAME_TARGETACCOUNT, targetAccount);
        codec.encodeLong(NAME_GROUPID, groupId);
        codec.encodeString(NAME_CONTENT, content);
        codec.encodeLong(NAME_CONTENTTYPE, contentType);
        codec.encodeLong(NAME_UPDATETIME, updateTime);
        codec.encodeString(NAME_REPLIERACCOUNT, replierAccount);
        codec.encodeString(NAME_MSGSENDER, msgSender);
        codec.encodeByte(NAME_OPRTYPE, oprType);
        codec.encodeLong(NAME_SENDTIME, sendTime);
    }
}
