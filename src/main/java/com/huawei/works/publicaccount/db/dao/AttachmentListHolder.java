package com.huawei.works.publicaccount.db.dao;

import android.database.Cursor;

import com.google.gson.Gson;
import com.huawei.works.publicaccount.entity.MsgEntity;
import com.huawei.works.publicaccount.manager.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The public-account messages as the chat page reads and writes them (table message of the module's database):
 * the latest page of an account, one message by a column condition.
 */
public class AttachmentListHolder {
    private static final Gson GSON = new Gson();

    /** Keeps a message written on this device; true once stored. */
    public boolean insertMsg(MsgEntity msg) {
        ImageLoader.getInstance().saveMsg(msg);
        return queryOne("packet_id=?", new String[]{msg.packetId}) != null;
    }

    /** The first message that the condition (with its values) selects, or null. */
    public Object queryOne(String selection, String[] args) {
        try (Cursor c = ImageLoader.db().query("message", new String[]{"json"}, selection, args, null, null, null)) {
            return c.moveToNext() ? GSON.fromJson(c.getString(0), MsgEntity.class) : null;
        }
    }

    public MsgEntity queryByMsgId(String msgId) {
        return ImageLoader.getInstance().queryMsg(msgId);
    }

    /** The account's latest messages, oldest first as the chat shows them. */
    public List<MsgEntity> queryLatestMsgs(String pubsubId, int limit) {
        List<MsgEntity> list = new ArrayList<>(ImageLoader.getInstance().queryMessages(pubsubId, limit));
        Collections.reverse(list);
        return list;
    }

    /** The latest messages of the account that were sent to the IM group given, oldest first. */
    public List<MsgEntity> queryGroupMsgs(String pubsubId, String imGroupId, int limit) {
        List<MsgEntity> list = new ArrayList<>();
        for (MsgEntity msg : ImageLoader.getInstance().queryMessages(pubsubId, Integer.MAX_VALUE)) {
            if (imGroupId.equals(msg.imGroupId) && list.size() < limit) {
                list.add(msg);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** Replaces the stored message. */
    public void update(MsgEntity msg) {
        ImageLoader.getInstance().saveMsg(msg);
    }
}
