/*
 * Carries one emoji-reaction notification as nine fields and converts it to and from three wire
 * formats, plus a debug dump. The XML codec addresses each field by both its numeric tag and its
 * name. The NBR codec uses the tag alone and the JSON codec uses the name alone, so the ID_ and
 * NAME_ tables below are the contract each format depends on. Every encode, decode and dump method
 * walks the fields in the same order, tags 1 through 9. The getters and setters read and write
 * those same fields with no checks.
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

public class MsgReplyMsgEmojiReplyNotify extends NotifyMsg
{
    /**
     * Java serialization identity for this class; changing it makes instances serialized before
     * the change fail to deserialize.
     */
    private static final long serialVersionUID = 4252252897299830427L;
    
    /**
     * Public so callers can compare a command code against it without an instance; getCmdCode
     * returns this same value.
     */
    public static final CmdCode CMD_CODE = CmdCode.CC_MsgReplyMsgEmojiReplyNotify;

    /**
     * These strings are the XML and JSON keys and the labels dumpOne prints, so renaming one
     * changes the key on the wire and the peer must use the same spelling.
     */
    private static final String NAME_MESSAGEID = "messageId";
    private static final String NAME_CHATTYPE = "chatType";
    private static final String NAME_TARGETACCOUNT = "targetAccount";
    private static final String NAME_GROUPID = "groupId";
    private static final String NAME_EMOJIID = "emojiId";
    private static final String NAME_REPLYACCOUNT = "replyAccount";
    private static final String NAME_MSGSENDER = "msgSender";
    private static final String NAME_OPRTYPE = "oprType";
    private static final String NAME_MODIFYTIME = "modifyTime";

    /**
     * All nine variable names are null and are passed unchanged as the last argument of every XML
     * encode and decode call.
     */
    private static final String VARNAME_MESSAGEID = null;
    private static final String VARNAME_CHATTYPE = null;
    private static final String VARNAME_TARGETACCOUNT = null;
    private static final String VARNAME_GROUPID = null;
    private static final String VARNAME_EMOJIID = null;
    private static final String VARNAME_REPLYACCOUNT = null;
    private static final String VARNAME_MSGSENDER = null;
    private static final String VARNAME_OPRTYPE = null;
    private static final String VARNAME_MODIFYTIME = null;

    /**
     * These numeric tags are used by the XML and NBR codecs, and NBR sees nothing else.
     * Renumbering changes which field a received value lands in; swapping 2 and 8, for example,
     * would put an incoming oprType into chatType.
     */
    private static final int ID_MESSAGEID = 1;
    private static final int ID_CHATTYPE = 2;
    private static final int ID_TARGETACCOUNT = 3;
    private static final int ID_GROUPID = 4;
    private static final int ID_EMOJIID = 5;
    private static final int ID_REPLYACCOUNT = 6;
    private static final int ID_MSGSENDER = 7;
    private static final int ID_OPRTYPE = 8;
    private static final int ID_MODIFYTIME = 9;

    /**
     * The primitives start at 0 and the strings at null until they are set or decoded.
     */
    private long messageId;
    private int chatType;
    private String targetAccount;
    private long groupId;
    private String emojiId;
    private String replyAccount;
    private String msgSender;
    private int oprType;
    private long modifyTime;

    @Override
    public void decodeOne(XmlDecoder codec) throws XmlCodecException {
        messageId = codec.decodeLong(ID_MESSAGEID, NAME_MESSAGEID, messageId, VARNAME_MESSAGEID);
        chatType = codec.decodeInt(ID_CHATTYPE, NAME_CHATTYPE, chatType, VARNAME_CHATTYPE);
        targetAccount = codec.decodeString(ID_TARGETACCOUNT, NAME_TARGETACCOUNT, targetAccount, VARNAME_TARGETACCOUNT);
        groupId = codec.decodeLong(ID_GROUPID, NAME_GROUPID, groupId, VARNAME_GROUPID);
        emojiId = codec.decodeString(ID_EMOJIID, NAME_EMOJIID, emojiId, VARNAME_EMOJIID);
        replyAccount = codec.decodeString(ID_REPLYACCOUNT, NAME_REPLYACCOUNT, replyAccount, VARNAME_REPLYACCOUNT);
        msgSender = codec.decodeString(ID_MSGSENDER, NAME_MSGSENDER, msgSender, VARNAME_MSGSENDER);
        oprType = codec.decodeInt(ID_OPRTYPE, NAME_OPRTYPE, oprType, VARNAME_OPRTYPE);
        modifyTime = codec.decodeLong(ID_MODIFYTIME, NAME_MODIFYTIME, modifyTime, VARNAME_MODIFYTIME);
    }

    @Override
    public void dumpOne(Dumper dmp) {
        dmp.dumpLong(NAME_MESSAGEID, messageId);
        dmp.dumpInt(NAME_CHATTYPE, chatType);
        dmp.dumpString(NAME_TARGETACCOUNT, targetAccount);
        dmp.dumpLong(NAME_GROUPID, groupId);
        dmp.dumpString(NAME_EMOJIID, emojiId);
        dmp.dumpString(NAME_REPLYACCOUNT, replyAccount);
        dmp.dumpString(NAME_MSGSENDER, msgSender);
        dmp.dumpInt(NAME_OPRTYPE, oprType);
        dmp.dumpLong(NAME_MODIFYTIME, modifyTime);
    }

    @Override
    public void encodeOne(XmlEncoder codec) {
        codec.encodeLong(ID_MESSAGEID, NAME_MESSAGEID, messageId, VARNAME_MESSAGEID);
        codec.encodeInt(ID_CHATTYPE, NAME_CHATTYPE, chatType, VARNAME_CHATTYPE);
        codec.encodeString(ID_TARGETACCOUNT, NAME_TARGETACCOUNT, targetAccount, VARNAME_TARGETACCOUNT);
        codec.encodeLong(ID_GROUPID, NAME_GROUPID, groupId, VARNAME_GROUPID);
        codec.encodeString(ID_EMOJIID, NAME_EMOJIID, emojiId, VARNAME_EMOJIID);
        codec.encodeString(ID_REPLYACCOUNT, NAME_REPLYACCOUNT, replyAccount, VARNAME_REPLYACCOUNT);
        codec.encodeString(ID_MSGSENDER, NAME_MSGSENDER, msgSender, VARNAME_MSGSENDER);
        codec.encodeInt(ID_OPRTYPE, NAME_OPRTYPE, oprType, VARNAME_OPRTYPE);
        codec.encodeLong(ID_MODIFYTIME, NAME_MODIFYTIME, modifyTime, VARNAME_MODIFYTIME);
    }

    public int getChatType() {
        return chatType;
    }

    @Override
    public CmdCode getCmdCode() {
        return CMD_CODE;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getMsgSender() {
        return msgSender;
    }

    public int getOprType() {
        return oprType;
    }

    public String getReplyAccount() {
        return replyAccount;
    }

    public String getTargetAccount() {
        return targetAccount;
    }

    /**
     * Setters store the value as given, with no range or null check.
     */
    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setMsgSender(String msgSender) {
        this.msgSender = msgSender;
    }

    public void setOprType(int oprType) {
        this.oprType = oprType;
    }

    public void setReplyAccount(String replyAccount) {
        this.replyAccount = replyAccount;
    }

    public void setTargetAccount(String targetAccount) {
        this.targetAccount = targetAccount;
    }

    @Override
    public void decodeOne(NbrDecoder codec) throws CodecException {
        messageId = codec.decodeLong(ID_MESSAGEID, messageId);
        chatType = codec.decodeInt(ID_CHATTYPE, chatType);
        targetAccount = codec.decodeString(ID_TARGETACCOUNT, targetAccount);
        groupId = codec.decodeLong(ID_GROUPID, groupId);
        emojiId = codec.decodeString(ID_EMOJIID, emojiId);
        replyAccount = codec.decodeString(ID_REPLYACCOUNT, replyAccount);
        msgSender = codec.decodeString(ID_MSGSENDER, msgSender);
        oprType = codec.decodeInt(ID_OPRTYPE, oprType);
        modifyTime = codec.decodeLong(ID_MODIFYTIME, modifyTime);
    }

    @Override
    public void encodeOne(NbrEncoder codec) {
        codec.encodeLong(ID_MESSAGEID, messageId);
        codec.encodeInt(ID_CHATTYPE, chatType);
        codec.encodeString(ID_TARGETACCOUNT, targetAccount);
        codec.encodeLong(ID_GROUPID, groupId);
        codec.encodeString(ID_EMOJIID, emojiId);
        codec.encodeString(ID_REPLYACCOUNT, replyAccount);
        codec.encodeString(ID_MSGSENDER, msgSender);
        codec.encodeInt(ID_OPRTYPE, oprType);
        codec.encodeLong(ID_MODIFYTIME, modifyTime);
    }

    @Override
    public String getRootName() {
        return "root";
    }

    @Override
    public void decodeOne(com.huawei.ecs.mtk.json.JsonDecoder codec) throws JsonCodecException {
        messageId = codec.decodeLong(NAME_MESSAGEID, messageId);
        chatType = codec.decodeInt(NAME_CHATTYPE, chatType);
        targetAccount = codec.decodeString(NAME_TARGETACCOUNT, targetAccount);
        groupId = codec.decodeLong(NAME_GROUPID, groupId);
        emojiId = codec.decodeString(NAME_EMOJIID, emojiId);
        replyAccount = codec.decodeString(NAME_REPLYACCOUNT, replyAccount);
        msgSender = codec.decodeString(NAME_MSGSENDER, msgSender);
        oprType = codec.decodeInt(NAME_OPRTYPE, oprType);
        modifyTime = codec.decodeLong(NAME_MODIFYTIME, modifyTime);
    }

    @Override
    public void encodeOne(com.huawei.ecs.mtk.json.JsonEncoder codec) {
        codec.encodeLong(NAME_MESSAGEID, messageId);
        codec.encodeInt(NAME_CHATTYPE, chatType);
        codec.encodeString(NAME_TARGETACCOUNT, targetAccount);
        codec.encodeLong(NAME_GROUPID, groupId);
        codec.encodeString(NAME_EMOJIID, emojiId);
        codec.encodeString(NAME_REPLYACCOUNT, replyAccount);
        codec.encodeString(NAME_MSGSENDER, msgSender);
        codec.encodeInt(NAME_OPRTYPE, oprType);
        codec.encodeLong(NAME_MODIFYTIME, modifyTime);
    }
}
