/*
 * Defines a notification message with four fields: chat type, target account, group ID and
 * modification time. Each field can be read and written as XML, Nbr and JSON, and can be written
 * to a Dumper. Every method handles exactly these four fields, in the order of their IDs 1 to 4,
 * and makes no super call. Decode and encode must keep that same order and the same keys: IDs for
 * Nbr, names for JSON, and both for XML.
 */
package com.huawei.ecs.mip.msg;

import com.huawei.ecs.mip.common.CmdCode;
import com.huawei.ecs.mip.common.NotifyMsg;
import com.huawei.ecs.mtk.json.JsonCodecException;
import com.huawei.ecs.mtk.json.JsonDecoder;
import com.huawei.ecs.mtk.json.JsonEncoder;
import com.huawei.ecs.mtk.nbr.CodecException;
import com.huawei.ecs.mtk.nbr.NbrDecoder;
import com.huawei.ecs.mtk.nbr.NbrEncoder;
import com.huawei.ecs.mtk.util.Dumper;
import com.huawei.ecs.mtk.xml.XmlCodecException;
import com.huawei.ecs.mtk.xml.XmlDecoder;
import com.huawei.ecs.mtk.xml.XmlEncoder;

/**
 * Carries only its own four fields. The codec methods do not delegate any inherited fields.
 */
public class MsgReplyDeleteConversationLastestEmojiNotify extends NotifyMsg {
    /**
     * Java serialization version. Changing it stops older serialized instances from being
     * deserialized.
     */
    private static final long serialVersionUID = 586076196313665436L;

    /** 命令码 */
    public static final CmdCode CMD_CODE = CmdCode.CC_MsgReplyDeleteConversationLastestEmojiNotify;

    /** 会话类型  */
    private int chatType;

    /** 群id  */
    private long groupId;

    /** 修改时间  */
    private long modifyTime;

    /** 目标账号  */
    private String targetAccount;
    /**
     * All null, so each XML call receives null as its last argument.
     */
    private static final String VARNAME_CHATTYPE = null, VARNAME_TARGETACCOUNT = null, VARNAME_GROUPID = null, VARNAME_MODIFYTIME = null;
    private static final String NAME_CHATTYPE = "chatType", NAME_TARGETACCOUNT = "targetAccount", NAME_GROUPID = "groupId", NAME_MODIFYTIME = "modifyTime";
    /**
     * Field keys in codec order: chatType 1, targetAccount 2, groupId 3, modifyTime 4. Nbr and XML
     * rely on them, while JSON uses the NAME_ keys.
     */
    private static final int ID_CHATTYPE = 1, ID_TARGETACCOUNT = 2, ID_GROUPID = 3, ID_MODIFYTIME = 4;

    /**
     * Reads the four fields by ascending ID. Each call takes the current value and stores what the
     * decoder returns.
     */
    @Override
    public void decodeOne(XmlDecoder xmlDecoder) throws XmlCodecException {
        // chatType is an int here, read with decodeInt, so the sender must encode it as an int
        // too.
        this.chatType = xmlDecoder.decodeInt(ID_CHATTYPE, NAME_CHATTYPE, this.chatType, VARNAME_CHATTYPE);
        this.targetAccount = xmlDecoder.decodeString(ID_TARGETACCOUNT, NAME_TARGETACCOUNT, this.targetAccount, VARNAME_TARGETACCOUNT);
        this.groupId = xmlDecoder.decodeLong(ID_GROUPID, NAME_GROUPID, this.groupId, VARNAME_GROUPID);
        this.modifyTime = xmlDecoder.decodeLong(ID_MODIFYTIME, NAME_MODIFYTIME, this.modifyTime, VARNAME_MODIFYTIME);
    }

    /**
     * Dumps the four fields by name, in the same order the codecs use.
     */
    @Override
    public void dumpOne(Dumper dumper) {
        dumper.dumpInt(NAME_CHATTYPE, this.chatType);
        dumper.dumpString(NAME_TARGETACCOUNT, this.targetAccount);
        dumper.dumpLong(NAME_GROUPID, this.groupId);
        dumper.dumpLong(NAME_MODIFYTIME, this.modifyTime);
    }

    /**
     * Writes fields in ID order 1 to 4, the mirror of decodeOne(XmlDecoder).
     */
    @Override
    public void encodeOne(XmlEncoder xmlEncoder) {
        xmlEncoder.encodeInt(ID_CHATTYPE, NAME_CHATTYPE, this.chatType, VARNAME_CHATTYPE);
        xmlEncoder.encodeString(ID_TARGETACCOUNT, NAME_TARGETACCOUNT, this.targetAccount, VARNAME_TARGETACCOUNT);
        xmlEncoder.encodeLong(ID_GROUPID, NAME_GROUPID, this.groupId, VARNAME_GROUPID);
        xmlEncoder.encodeLong(ID_MODIFYTIME, NAME_MODIFYTIME, this.modifyTime, VARNAME_MODIFYTIME);
    }

    /**
     * Top-level element name for this notification.
     */
    @Override
    public String getRootName() {
        return "root";
    }

    /**
     * 1、 获取属性：会话类型 <p>
     *
     * @return 返回chatType
     */
    public int getChatType() {
        return chatType;
    }

    /**
     * Returns the fixed command code for this notification type.
     */
    @Override
    public CmdCode getCmdCode() {
        return CMD_CODE;
    }

    /**
     * 8、 获取属性：群id <p>
     *
     * @return 返回groupId
     */
    public long getGroupId() {
        return groupId;
    }

    /**
     * 10、 获取属性：修改时间 <p>
     *
     * @return 返回modifyTime
     */
    public long getModifyTime() {
        return modifyTime;
    }

    /**
     * 14、 获取属性：目标账号 <p>
     *
     * @return 返回targetAccount
     */
    public String getTargetAccount() {
        // Returns the stored account string. It is null until it is set or decoded.
        return targetAccount;
    }

    /**
     * 设置属性：会话类型 <p>
     *
     * @param chatType 待设置的chatType
     */
    public void setChatType(int chatType) {
        // Takes an int, matching the encodeInt and decodeInt calls used for this field in every
        // format.
        this.chatType = chatType;
    }

    /**
     * 设置属性：群id <p>
     *
     * @param groupId 待设置的groupId
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * 设置属性：修改时间 <p>
     *
     * @param modifyTime 待设置的modifyTime
     */
    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * 设置属性：目标账号 <p>
     *
     * @param targetAccount 待设置的targetAccount
     */
    public void setTargetAccount(String targetAccount) {
        this.targetAccount = targetAccount;
    }
    /**
     * Nbr decoding keyed by IDs 1 to 4, in the same order as encodeOne(NbrEncoder).
     */
    @Override
    public void decodeOne(NbrDecoder nbrDecoder) throws CodecException
    {
        this.chatType = nbrDecoder.decodeInt(ID_CHATTYPE, this.chatType);
        this.targetAccount = nbrDecoder.decodeString(ID_TARGETACCOUNT, this.targetAccount);
        this.groupId = nbrDecoder.decodeLong(ID_GROUPID, this.groupId);
        this.modifyTime = nbrDecoder.decodeLong(ID_MODIFYTIME, this.modifyTime);
    }

    @Override
    public void encodeOne(NbrEncoder nbrEncoder)
    {
        nbrEncoder.encodeInt(ID_CHATTYPE, this.chatType);
        nbrEncoder.encodeString(ID_TARGETACCOUNT, this.targetAccount);
        nbrEncoder.encodeLong(ID_GROUPID, this.groupId);
        nbrEncoder.encodeLong(ID_MODIFYTIME, this.modifyTime);
    }

    /**
     * JSON decoding keyed by field names. The names must match those written by
     * encodeOne(JsonEncoder).
     */
    @Override
    public void decodeOne(JsonDecoder jsonDecoder) throws JsonCodecException
    {
        this.chatType = jsonDecoder.decodeInt(NAME_CHATTYPE, this.chatType);
        this.targetAccount = jsonDecoder.decodeString(NAME_TARGETACCOUNT, this.targetAccount);
        this.groupId = jsonDecoder.decodeLong(NAME_GROUPID, this.groupId);
        this.modifyTime = jsonDecoder.decodeLong(NAME_MODIFYTIME, this.modifyTime);
    }

    /**
     * Writes the four fields as JSON under their NAME_ keys, in ID order.
     */
    @Override
    public void encodeOne(JsonEncoder jsonEncoder)
    {
        jsonEncoder.encodeInt(NAME_CHATTYPE, this.chatType);
        jsonEncoder.encodeString(NAME_TARGETACCOUNT, this.targetAccount);
        jsonEncoder.encodeLong(NAME_GROUPID, this.groupId);
        jsonEncoder.encodeLong(NAME_MODIFYTIME, this.modifyTime);
    }
}
