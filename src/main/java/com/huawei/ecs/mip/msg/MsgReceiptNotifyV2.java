/*
 * Defines a notification message that carries a collection of entries, each pairing a message ID
 * with a count. The message and its nested entry type can be read and written as XML, Nbr and
 * JSON, and can be written to a Dumper. Unlike a message that calls its base class first, every
 * codec and dump method here handles only the single collection field, with no super call. Each
 * entry handles msgId and then msgIdCount, in the same order everywhere.
 */
package com.huawei.ecs.mip.msg;

import com.huawei.ecs.mip.common.BaseObj;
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

import java.util.Collection;

/** 接收读报告 */
public class MsgReceiptNotifyV2 extends NotifyMsg {
    /**
     * Java serialization version. Changing it stops older serialized instances from being
     * deserialized.
     */
    private static final long serialVersionUID = 7725126079655312623L;

    /** 命令码 */
    public static final CmdCode CMD_CODE = CmdCode.CC_MsgReceiptNotifyV2;

    /**
     * The only payload field. It is null until it is set or decoded.
     */
    private Collection<MsgReceiptNotifyInfo> msgReceiptNotifyInfos;
    /**
     * Null, so every XML codec call for the collection receives null as its last argument.
     */
    private static final String VARNAME_MSGRECEIPTNOTIFYINFOS = null;
    /**
     * Element name for each collection item in XML. It is the same string as
     * MsgReceiptNotifyInfo's ELEMENTNAME_MSGRECEIPTNOTIFYINFO, and the two must stay identical.
     */
    private static final String ELEMENTNAME_MSGRECEIPTNOTIFYINFOS = "MsgReceiptNotifyInfo ";
    private static final String NAME_MSGRECEIPTNOTIFYINFOS = "msgReceiptNotifyInfos";
    /**
     * Key for the collection in Nbr and XML. It is the sole ID at this level.
     */
    private static final int ID_MSGRECEIPTNOTIFYINFOS = 1;

    /**
     * Reads only the collection, building each item as a MsgReceiptNotifyInfo. No inherited fields
     * are decoded here.
     */
    @Override
    public void decodeOne(XmlDecoder xmlDecoder) throws XmlCodecException {
        msgReceiptNotifyInfos = xmlDecoder.decodeCollection(ID_MSGRECEIPTNOTIFYINFOS, NAME_MSGRECEIPTNOTIFYINFOS, msgReceiptNotifyInfos, VARNAME_MSGRECEIPTNOTIFYINFOS, ELEMENTNAME_MSGRECEIPTNOTIFYINFOS, MsgReceiptNotifyInfo.class);
    }

    /**
     * Dumps only the collection, by name.
     */
    @Override
    public void dumpOne(Dumper dumper) {
        dumper.dumpCollection(NAME_MSGRECEIPTNOTIFYINFOS, msgReceiptNotifyInfos);
    }

    /**
     * Writes only the collection, which is the mirror of decodeOne(XmlDecoder).
     */
    @Override
    public void encodeOne(XmlEncoder xmlEncoder) {
        xmlEncoder.encodeCollection(ID_MSGRECEIPTNOTIFYINFOS, NAME_MSGRECEIPTNOTIFYINFOS, msgReceiptNotifyInfos, VARNAME_MSGRECEIPTNOTIFYINFOS, ELEMENTNAME_MSGRECEIPTNOTIFYINFOS, MsgReceiptNotifyInfo.class);
    }

    /**
     * Returns the fixed command code shared by all instances.
     */
    @Override
    public CmdCode getCmdCode() {
        return CMD_CODE;
    }

    /**
     * Top-level element name for this notification.
     */
    @Override
    public String getRootName() {
        return "root";
    }

    /**
     * 2、 获取属性：<p>
     *
     * @return 返回msgReceiptNotifyInfos
     */
    public Collection<MsgReceiptNotifyInfo> getMsgReceiptNotifyInfos() {
        // Returns the stored collection itself, so changes made by the caller affect this message.
        return msgReceiptNotifyInfos;
    }

    /**
     * 设置属性：<p>
     *
     * @param msgReceiptNotifyInfos 待设置的msgReceiptNotifyInfos
     */
    public void setMsgReceiptNotifyInfos(Collection<MsgReceiptNotifyInfo> msgReceiptNotifyInfos) {
        // Keeps the caller's collection by reference, with no copy made.
        this.msgReceiptNotifyInfos = msgReceiptNotifyInfos;
    }
    /**
     * Nbr decoding keyed by ID 1 alone.
     */
    @Override
    public void decodeOne(NbrDecoder nbrDecoder) throws CodecException
    {
        this.msgReceiptNotifyInfos = nbrDecoder.decodeCollection(ID_MSGRECEIPTNOTIFYINFOS, this.msgReceiptNotifyInfos, MsgReceiptNotifyInfo.class);
    }

    @Override
    public void encodeOne(NbrEncoder nbrEncoder)
    {
        nbrEncoder.encodeCollection(ID_MSGRECEIPTNOTIFYINFOS, this.msgReceiptNotifyInfos, MsgReceiptNotifyInfo.class);
    }

    /**
     * JSON decoding keyed by the name "msgReceiptNotifyInfos".
     */
    @Override
    public void decodeOne(JsonDecoder jsonDecoder) throws JsonCodecException
    {
        this.msgReceiptNotifyInfos = jsonDecoder.decodeCollection(NAME_MSGRECEIPTNOTIFYINFOS, this.msgReceiptNotifyInfos, MsgReceiptNotifyInfo.class);
    }

    @Override
    public void encodeOne(JsonEncoder jsonEncoder)
    {
        jsonEncoder.encodeCollection(NAME_MSGRECEIPTNOTIFYINFOS, this.msgReceiptNotifyInfos, MsgReceiptNotifyInfo.class);
    }

    /**
     * One entry of the notification. It pairs a message ID (ID 1) with a count (ID 2), and both
     * are handled in that order in every format.
     */
    public static class MsgReceiptNotifyInfo extends BaseObj {
        private static final long serialVersionUID = 2967908486519844315L;

        /** msgID */
        private long msgId;

        /** 同一消息id下的消息数量 */
        private int msgIdCount;
        private static final String VARNAME_MSGID = null, VARNAME_MSGIDCOUNT = null;
        /**
         * Returned by getRootName. It matches the outer collection's element name.
         */
        private static final String ELEMENTNAME_MSGRECEIPTNOTIFYINFO = "MsgReceiptNotifyInfo ";
        private static final String NAME_MSGID = "msgId", NAME_MSGIDCOUNT = "msgIdCount";
        /**
         * msgId is written and read first, then msgIdCount. Decode and encode both follow this ID
         * order.
         */
        private static final int ID_MSGID = 1, ID_MSGIDCOUNT = 2;


        /**
         * Reads msgId, then msgIdCount. Each call passes the current value and keeps the decoder's
         * result.
         */
        @Override
        public void decodeOne(XmlDecoder xmlDecoder) throws XmlCodecException {
            this.msgId = xmlDecoder.decodeLong(ID_MSGID, NAME_MSGID, this.msgId, VARNAME_MSGID);
            // msgIdCount is an int, so it holds values up to 2147483647.
            this.msgIdCount = xmlDecoder.decodeInt(ID_MSGIDCOUNT, NAME_MSGIDCOUNT, this.msgIdCount, VARNAME_MSGIDCOUNT);
        }

        @Override
        public void dumpOne(Dumper dumper) {
            dumper.dumpLong(NAME_MSGID, this.msgId);
            dumper.dumpInt(NAME_MSGIDCOUNT, this.msgIdCount);
        }

        @Override
        public void encodeOne(XmlEncoder xmlEncoder) {
            xmlEncoder.encodeLong(ID_MSGID, NAME_MSGID, this.msgId, VARNAME_MSGID);
            xmlEncoder.encodeInt(ID_MSGIDCOUNT, NAME_MSGIDCOUNT, this.msgIdCount, VARNAME_MSGIDCOUNT);
        }

        @Override
        public String getRootName() {
            return ELEMENTNAME_MSGRECEIPTNOTIFYINFO;
        }

        /**
         * 1、 获取属性：msgID<p>
         *
         * @return 返回msgId
         */
        public long getMsgId() {
            return msgId;
        }

        /**
         * 3、 获取属性：同一消息id下的消息数量<p>
         *
         * @return 返回msgIdCount
         */
        public int getMsgIdCount() {
            return msgIdCount;
        }

        /**
         * 设置属性：msgID<p>
         *
         * @param msgId 待设置的msgId
         */
        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        /**
         * 设置属性：同一消息id下的消息数量<p>
         *
         * @param msgIdCount 待设置的msgIdCount
         */
        public void setMsgIdCount(int msgIdCount) {
            this.msgIdCount = msgIdCount;
        }
        /**
         * Nbr decoding by ID, in the same 1-then-2 order as encodeOne(NbrEncoder).
         */
        @Override
        public void decodeOne(NbrDecoder nbrDecoder) throws CodecException
        {
            this.msgId = nbrDecoder.decodeLong(ID_MSGID, this.msgId);
            this.msgIdCount = nbrDecoder.decodeInt(ID_MSGIDCOUNT, this.msgIdCount);
        }

        @Override
        public void encodeOne(NbrEncoder nbrEncoder)
        {
            nbrEncoder.encodeLong(ID_MSGID, this.msgId);
            nbrEncoder.encodeInt(ID_MSGIDCOUNT, this.msgIdCount);
        }

        /**
         * JSON decoding by name, in the same order as encodeOne(JsonEncoder).
         */
        @Override
        public void decodeOne(JsonDecoder jsonDecoder) throws JsonCodecException
        {
            this.msgId = jsonDecoder.decodeLong(NAME_MSGID, this.msgId);
            this.msgIdCount = jsonDecoder.decodeInt(NAME_MSGIDCOUNT, this.msgIdCount);
        }

        @Override
        public void encodeOne(JsonEncoder jsonEncoder)
        {
            jsonEncoder.encodeLong(NAME_MSGID, this.msgId);
            jsonEncoder.encodeInt(NAME_MSGIDCOUNT, this.msgIdCount);
        }
    }
}
