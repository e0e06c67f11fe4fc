/*
 * Defines the reply message that carries withdrawn-chat records: one record time and a collection
 * of entries, each describing one withdrawn message. The outer message and the nested entry type
 * can each be read and written as XML, Nbr and JSON, and each can be written to a Dumper. For
 * every format, the outer message lets its base class handle the inherited fields first, then
 * handles the collection and then the record time. Each entry handles its eight fields in a fixed
 * order, and that order is the same in decode, encode and dump. Readers and writers of a format
 * must use matching field keys: IDs for Nbr, names for JSON, and both for XML.
 */
package com.huawei.ecs.mip.msg;

import com.huawei.ecs.mip.common.BaseObj;
import com.huawei.ecs.mip.common.CmdCode;
import com.huawei.ecs.mip.common.DefaultNbrAckMsg;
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

import java.util.Collection;

/** 查询撤回消息的记录响应 */
public class MsgQueryWithdrawChatV2Ack extends DefaultNbrAckMsg {
    /**
     * Version tag for Java serialization. Changing it stops instances serialized under the old
     * value from being deserialized.
     */
    private static final long serialVersionUID = 3635093525233315218L;

    /** 命令码 */
    public static final CmdCode CMD_CODE = CmdCode.CC_MsgQueryWithdrawChatV2Ack;

    /** 撤回消息的记录时间 */
    private long recordTime;

    /** 撤回消息列表 */
    private Collection<WithDrawChatInfo> withdrawChats;
    /**
     * Both are null, so every XML codec call for these fields receives null as its last argument.
     */
    private static final String VARNAME_WITHDRAWCHATS = null, VARNAME_RECORDTIME = null;
    /**
     * Names each item of the collection in XML. It equals the value that
     * WithDrawChatInfo.getRootName returns, so the element name used for the list and each item's
     * own root name agree.
     */
    private static final String ELEMENTNAME_WITHDRAWCHATS = "withDrawChatInfo";
    private static final String NAME_WITHDRAWCHATS = "withdrawChats", NAME_RECORDTIME = "recordTime";
    /**
     * Field keys for the Nbr codec and the XML codec. They must stay the same on both sides of the
     * exchange. They are 3 and 4, so the fields are written after whatever the base class writes,
     * in ascending ID order.
     */
    private static final int ID_WITHDRAWCHATS = 3, ID_RECORDTIME = 4;

    /**
     * Reads the inherited fields, then the collection, then the record time. The statement order
     * matches encodeOne(XmlEncoder).
     */
    @Override
    public void decodeOne(XmlDecoder xmlDecoder) throws XmlCodecException {
        // The base class is handled first so its fields come before this message's own fields, the
        // same place encodeOne puts them.
        super.decodeOne(xmlDecoder);
        // The current collection is passed in and the decoder's return value replaces it. The
        // decoder builds each item as a WithDrawChatInfo.
        withdrawChats = xmlDecoder.decodeCollection(ID_WITHDRAWCHATS, NAME_WITHDRAWCHATS, withdrawChats, VARNAME_WITHDRAWCHATS, ELEMENTNAME_WITHDRAWCHATS, WithDrawChatInfo.class);
        recordTime = xmlDecoder.decodeLong(ID_RECORDTIME, NAME_RECORDTIME, recordTime, VARNAME_RECORDTIME);
    }

    /**
     * Writes the inherited fields, then this message's fields keyed by name only. The order is the
     * same as in the codecs.
     */
    @Override
    public void dumpOne(Dumper dumper) {
        super.dumpOne(dumper);
        dumper.dumpCollection(NAME_WITHDRAWCHATS, withdrawChats);
        dumper.dumpLong(NAME_RECORDTIME, recordTime);
    }

    /**
     * Mirror of decodeOne(XmlDecoder): base fields first, then ID 3 (the collection), then ID 4
     * (the record time).
     */
    @Override
    public void encodeOne(XmlEncoder xmlEncoder) {
        super.encodeOne(xmlEncoder);
        xmlEncoder.encodeCollection(ID_WITHDRAWCHATS, NAME_WITHDRAWCHATS, withdrawChats, VARNAME_WITHDRAWCHATS, ELEMENTNAME_WITHDRAWCHATS, WithDrawChatInfo.class);
        xmlEncoder.encodeLong(ID_RECORDTIME, NAME_RECORDTIME, recordTime, VARNAME_RECORDTIME);
    }

    /**
     * Returns the fixed command code, so every instance reports the same code.
     */
    @Override
    public CmdCode getCmdCode() {
        return CMD_CODE;
    }

    /**
     * The top-level element name for this message. Nested entries use their own element name
     * instead.
     */
    @Override
    public String getRootName() {
        return "root";
    }

    /**
     * 6、 获取属性：撤回消息的记录时间<p>
     *
     * @return 返回recordTime
     */
    public long getRecordTime() {
        return recordTime;
    }

    /**
     * 8、 获取属性：撤回消息列表<p>
     *
     * @return 返回withdrawChats
     */
    public Collection<WithDrawChatInfo> getWithdrawChats() {
        // Returns the field itself, not a copy. A caller that changes the returned collection
        // changes this message. The field is null until it is set or decoded.
        return withdrawChats;
    }

    /**
     * 设置属性：获撤回消息的记录时间<p>
     *
     * @param recordTime 待设置的recordTime
     */
    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * 设置属性：撤回消息列表<p>
     *
     * @param withdrawChats 待设置的withdrawChats
     */
    public void setWithdrawChats(Collection<WithDrawChatInfo> withdrawChats) {
        // Stores the caller's collection by reference, with no copy, so later changes the caller
        // makes to it show up when the message is encoded.
        this.withdrawChats = withdrawChats;
    }
    /**
     * Nbr decoding keys fields by ID alone. The order is base fields, then ID 3, then ID 4,
     * matching encodeOne(NbrEncoder).
     */
    @Override
    public void decodeOne(NbrDecoder nbrDecoder) throws CodecException
    {
        super.decodeOne(nbrDecoder);
        this.withdrawChats = nbrDecoder.decodeCollection(ID_WITHDRAWCHATS, this.withdrawChats, WithDrawChatInfo.class);
        this.recordTime = nbrDecoder.decodeLong(ID_RECORDTIME, this.recordTime);
    }

    /**
     * Writes the same fields, in the same order, that decodeOne(NbrDecoder) reads.
     */
    @Override
    public void encodeOne(NbrEncoder nbrEncoder)
    {
        super.encodeOne(nbrEncoder);
        nbrEncoder.encodeCollection(ID_WITHDRAWCHATS, this.withdrawChats, WithDrawChatInfo.class);
        nbrEncoder.encodeLong(ID_RECORDTIME, this.recordTime);
    }

    /**
     * JSON decoding keys fields by name alone, so NAME_WITHDRAWCHATS and NAME_RECORDTIME must
     * match the sender's keys.
     */
    @Override
    public void decodeOne(JsonDecoder jsonDecoder) throws JsonCodecException
    {
        super.decodeOne(jsonDecoder);
        this.withdrawChats = jsonDecoder.decodeCollection(NAME_WITHDRAWCHATS, this.withdrawChats, WithDrawChatInfo.class);
        this.recordTime = jsonDecoder.decodeLong(NAME_RECORDTIME, this.recordTime);
    }

    /**
     * Mirror of decodeOne(JsonDecoder): base fields, then "withdrawChats", then "recordTime".
     */
    @Override
    public void encodeOne(JsonEncoder jsonEncoder)
    {
        super.encodeOne(jsonEncoder);
        jsonEncoder.encodeCollection(NAME_WITHDRAWCHATS, this.withdrawChats, WithDrawChatInfo.class);
        jsonEncoder.encodeLong(NAME_RECORDTIME, this.recordTime);
    }

    /**
     * One withdrawn-message entry inside the collection. It declares no base fields of its own to
     * delegate, so each codec method handles only its eight fields.
     */
    public static class WithDrawChatInfo extends BaseObj {
        /**
         * Serialization version for the nested type. It is separate from the outer message's
         * value.
         */
        private static final long serialVersionUID = 3336974193057051039L;

        /** 会话类型 */
        private short chatType;

        /** 消息创建时间 */
        private long msgCreateTime;

        /** 撤回消息的操作人 */
        private String operatorAccount;

        /** 被撤回消息的consversion会话中的targetAccount接收帐号 */
        private String targetAccount;

        /** 群ID */
        private long groupId;

        /** 撤回消息的消息id */
        private long msgId;

        /** 撤回操作人的账号 */
        private String withdrawAccount;

        /** 撤回消息的时间 */
        private long withdrawTime;
        /**
         * All are null, so each XML call for an entry field receives null as its last argument.
         */
        private static final String VARNAME_CHATTYPE = null, VARNAME_MSGCREATETIME = null, VARNAME_OPERATORACCOUNT = null,
                VARNAME_TARGETACCOUNT = null, VARNAME_GROUPID = null, VARNAME_MSGID = null, VARNAME_WITHDRAWACCOUNT = null, VARNAME_WITHDRAWTIME = null;
        /**
         * Same string as the outer ELEMENTNAME_WITHDRAWCHATS. If one changes, the other must
         * change with it.
         */
        private static final String ELEMENTNAME_WITHDRAWCHATINFO = "withDrawChatInfo";
        private static final String NAME_CHATTYPE = "chatType", NAME_MSGCREATETIME = "msgCreateTime",
                NAME_OPERATORACCOUNT = "operatorAccount", NAME_TARGETACCOUNT = "targetAccount",
                NAME_GROUPID = "groupId", NAME_MSGID = "msgId", NAME_WITHDRAWACCOUNT = "withdrawAccount", NAME_WITHDRAWTIME = "withdrawTime";
        /**
         * The field declaration order differs from these IDs. Every codec and dump method lists
         * the fields by ascending ID: msgId 1, chatType 2, targetAccount 3, groupId 4,
         * withdrawTime 5, withdrawAccount 6, msgCreateTime 7, operatorAccount 8.
         */
        private static final int ID_CHATTYPE = 2, ID_MSGCREATETIME = 7, ID_OPERATORACCOUNT = 8, ID_TARGETACCOUNT = 3,
                ID_GROUPID = 4, ID_MSGID = 1, ID_WITHDRAWACCOUNT = 6, ID_WITHDRAWTIME = 5;


        /**
         * Reads fields in ID order 1 to 8. Each call passes the current value and stores what the
         * decoder returns. No super call is made here.
         */
        @Override
        public void decodeOne(XmlDecoder xmlDecoder) throws XmlCodecException {
            this.msgId = xmlDecoder.decodeLong(ID_MSGID, NAME_MSGID, this.msgId, VARNAME_MSGID);
            // Read as a short, so chatType holds values from -32768 to 32767.
            this.chatType = xmlDecoder.decodeShort(ID_CHATTYPE, NAME_CHATTYPE, this.chatType, VARNAME_CHATTYPE);
            this.targetAccount = xmlDecoder.decodeString(ID_TARGETACCOUNT, NAME_TARGETACCOUNT, this.targetAccount, VARNAME_TARGETACCOUNT);
            this.groupId = xmlDecoder.decodeLong(ID_GROUPID, NAME_GROUPID, this.groupId, VARNAME_GROUPID);
            this.withdrawTime = xmlDecoder.decodeLong(ID_WITHDRAWTIME, NAME_WITHDRAWTIME, this.withdrawTime, VARNAME_WITHDRAWTIME);
            this.withdrawAccount = xmlDecoder.decodeString(ID_WITHDRAWACCOUNT, NAME_WITHDRAWACCOUNT, this.withdrawAccount, VARNAME_WITHDRAWACCOUNT);
            this.msgCreateTime = xmlDecoder.decodeLong(ID_MSGCREATETIME, NAME_MSGCREATETIME, this.msgCreateTime, VARNAME_MSGCREATETIME);
            this.operatorAccount = xmlDecoder.decodeString(ID_OPERATORACCOUNT, NAME_OPERATORACCOUNT, this.operatorAccount, VARNAME_OPERATORACCOUNT);
        }

        /**
         * Dumps the eight fields by name, in the same ID order the codecs use.
         */
        @Override
        public void dumpOne(Dumper dumper) {
            dumper.dumpLong(NAME_MSGID, this.msgId);
            dumper.dumpShort(NAME_CHATTYPE, this.chatType);
            dumper.dumpString(NAME_TARGETACCOUNT, this.targetAccount);
            dumper.dumpLong(NAME_GROUPID, this.groupId);
            dumper.dumpLong(NAME_WITHDRAWTIME, this.withdrawTime);
            dumper.dumpString(NAME_WITHDRAWACCOUNT, this.withdrawAccount);
            dumper.dumpLong(NAME_MSGCREATETIME, this.msgCreateTime);
            dumper.dumpString(NAME_OPERATORACCOUNT, this.operatorAccount);
        }

        /**
         * Writes fields in ID order 1 to 8, the same order decodeOne(XmlDecoder) reads them.
         */
        @Override
        public void encodeOne(XmlEncoder xmlEncoder) {
            xmlEncoder.encodeLong(ID_MSGID, NAME_MSGID, this.msgId, VARNAME_MSGID);
            xmlEncoder.encodeShort(ID_CHATTYPE, NAME_CHATTYPE, this.chatType, VARNAME_CHATTYPE);
            xmlEncoder.encodeString(ID_TARGETACCOUNT, NAME_TARGETACCOUNT, this.targetAccount, VARNAME_TARGETACCOUNT);
            xmlEncoder.encodeLong(ID_GROUPID, NAME_GROUPID, this.groupId, VARNAME_GROUPID);
            xmlEncoder.encodeLong(ID_WITHDRAWTIME, NAME_WITHDRAWTIME, this.withdrawTime, VARNAME_WITHDRAWTIME);
            xmlEncoder.encodeString(ID_WITHDRAWACCOUNT, NAME_WITHDRAWACCOUNT, this.withdrawAccount, VARNAME_WITHDRAWACCOUNT);
            xmlEncoder.encodeLong(ID_MSGCREATETIME, NAME_MSGCREATETIME, this.msgCreateTime, VARNAME_MSGCREATETIME);
            xmlEncoder.encodeString(ID_OPERATORACCOUNT, NAME_OPERATORACCOUNT, this.operatorAccount, VARNAME_OPERATORACCOUNT);
        }

        /**
         * Returns the element name that the outer collection also uses for its items.
         */
        @Override
        public String getRootName() {
            return ELEMENTNAME_WITHDRAWCHATINFO;
        }

        /**
         * 1、 获取属性：会话类型<p>
         *
         * @return 返回chatType
         */
        public short getChatType() {
            return chatType;
        }

        /**
         * 3、 获取属性：消息创建时间<p>
         *
         * @return 返回msgCreateTime
         */
        public long getMsgCreateTime() {
            return msgCreateTime;
        }

        /**
         * 5、 获取属性：撤回消息的操作人<p>
         *
         * @return 返回operatorAccount
         */
        public String getOperatorAccount() {
            return operatorAccount;
        }

        /**
         * 9、 获取属性：被撤回消息的consversion会话中的targetAccount接收帐号<p>
         *
         * @return 返回targetAccount
         */
        public String getTargetAccount() {
            return targetAccount;
        }

        /**
         * 10、 获取属性：群ID<p>
         *
         * @return 返回groupId
         */
        public long getGroupId() {
            return groupId;
        }

        /**
         * 12、 获取属性：撤回消息的消息id<p>
         *
         * @return 返回msgId
         */
        public long getMsgId() {
            return msgId;
        }

        /**
         * 15、 获取属性：撤回操作人的账号<p>
         *
         * @return 返回withdrawAccount
         */
        public String getWithdrawAccount() {
            return withdrawAccount;
        }

        /**
         * 17、 获取属性：撤回消息的时间<p>
         *
         * @return 返回withdrawTime
         */
        public long getWithdrawTime() {
            return withdrawTime;
        }

        /**
         * 设置属性：会话类型<p>
         *
         * @param chatType 待设置的chatType
         */
        public void setChatType(short chatType) {
            // Takes a short, matching the encodeShort and decodeShort calls used for this field in
            // every format.
            this.chatType = chatType;
        }

        /**
         * 设置属性：消息创建时间<p>
         *
         * @param msgCreateTime 待设置的msgCreateTime
         */
        public void setMsgCreateTime(long msgCreateTime) {
            this.msgCreateTime = msgCreateTime;
        }

        /**
         * 设置属性：撤回消息的操作人<p>
         *
         * @param operatorAccount 待设置的operatorAccount
         */
        public void setOperatorAccount(String operatorAccount) {
            this.operatorAccount = operatorAccount;
        }

        /**
         * 设置属性：被撤回消息的consversion会话中的targetAccount接收帐号<p>
         *
         * @param targetAccount 待设置的targetAccount
         */
        public void setTargetAccount(String targetAccount) {
            this.targetAccount = targetAccount;
        }

        /**
         * 设置属性：群ID<p>
         *
         * @param groupId 待设置的groupId
         */
        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        /**
         * 设置属性：撤回消息的消息id<p>
         *
         * @param msgId 待设置的msgId
         */
        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        /**
         * 设置属性：撤回操作人的账号<p>
         *
         * @param withdrawAccount 待设置的withdrawAccount
         */
        public void setWithdrawAccount(String withdrawAccount) {
            this.withdrawAccount = withdrawAccount;
        }

        /**
         * 设置属性：撤回消息的时间<p>
         *
         * @param withdrawTime 待设置的withdrawTime
         */
        public void setWithdrawTime(long withdrawTime) {
            this.withdrawTime = withdrawTime;
        }
        /**
         * Nbr decoding of the eight fields by ID, in ascending order 1 to 8.
         */
        @Override
        public void decodeOne(NbrDecoder nbrDecoder) throws CodecException
        {
            this.msgId = nbrDecoder.decodeLong(ID_MSGID, this.msgId);
            this.chatType = nbrDecoder.decodeShort(ID_CHATTYPE, this.chatType);
            this.targetAccount = nbrDecoder.decodeString(ID_TARGETACCOUNT, this.targetAccount);
            this.groupId = nbrDecoder.decodeLong(ID_GROUPID, this.groupId);
            this.withdrawTime = nbrDecoder.decodeLong(ID_WITHDRAWTIME, this.withdrawTime);
            this.withdrawAccount = nbrDecoder.decodeString(ID_WITHDRAWACCOUNT, this.withdrawAccount);
            this.msgCreateTime = nbrDecoder.decodeLong(ID_MSGCREATETIME, this.msgCreateTime);
            this.operatorAccount = nbrDecoder.decodeString(ID_OPERATORACCOUNT, this.operatorAccount);
        }

        /**
         * Nbr encoding in the same ID order as decodeOne(NbrDecoder). Keep the two in step when
         * adding a field.
         */
        @Override
        public void encodeOne(NbrEncoder nbrEncoder)
        {
            nbrEncoder.encodeLong(ID_MSGID, this.msgId);
            nbrEncoder.encodeShort(ID_CHATTYPE, this.chatType);
            nbrEncoder.encodeString(ID_TARGETACCOUNT, this.targetAccount);
            nbrEncoder.encodeLong(ID_GROUPID, this.groupId);
            nbrEncoder.encodeLong(ID_WITHDRAWTIME, this.withdrawTime);
            nbrEncoder.encodeString(ID_WITHDRAWACCOUNT, this.withdrawAccount);
            nbrEncoder.encodeLong(ID_MSGCREATETIME, this.msgCreateTime);
            nbrEncoder.encodeString(ID_OPERATORACCOUNT, this.operatorAccount);
        }

        /**
         * JSON decoding by field name. Names must match those written by encodeOne(JsonEncoder).
         */
        @Override
        public void decodeOne(JsonDecoder jsonDecoder) throws JsonCodecException
        {
            this.msgId = jsonDecoder.decodeLong(NAME_MSGID, this.msgId);
            this.chatType = jsonDecoder.decodeShort(NAME_CHATTYPE, this.chatType);
            this.targetAccount = jsonDecoder.decodeString(NAME_TARGETACCOUNT, this.targetAccount);
            this.groupId = jsonDecoder.decodeLong(NAME_GROUPID, this.groupId);
            this.withdrawTime = jsonDecoder.decodeLong(NAME_WITHDRAWTIME, this.withdrawTime);
            this.withdrawAccount = jsonDecoder.decodeString(NAME_WITHDRAWACCOUNT, this.withdrawAccount);
            this.msgCreateTime = jsonDecoder.decodeLong(NAME_MSGCREATETIME, this.msgCreateTime);
            this.operatorAccount = jsonDecoder.decodeString(NAME_OPERATORACCOUNT, this.operatorAccount);
        }

        /**
         * Writes the eight fields as JSON under their NAME_ keys, in the same order the decoder
         * reads them.
         */
        @Override
        public void encodeOne(JsonEncoder jsonEncoder)
        {
            jsonEncoder.encodeLong(NAME_MSGID, this.msgId);
            jsonEncoder.encodeShort(NAME_CHATTYPE, this.chatType);
            jsonEncoder.encodeString(NAME_TARGETACCOUNT, this.targetAccount);
            jsonEncoder.encodeLong(NAME_GROUPID, this.groupId);
            jsonEncoder.encodeLong(NAME_WITHDRAWTIME, this.withdrawTime);
            jsonEncoder.encodeString(NAME_WITHDRAWACCOUNT, this.withdrawAccount);
            jsonEncoder.encodeLong(NAME_MSGCREATETIME, this.msgCreateTime);
            jsonEncoder.encodeString(NAME_OPERATORACCOUNT, this.operatorAccount);
        }
    }
}
