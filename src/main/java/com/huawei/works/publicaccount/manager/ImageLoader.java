package com.huawei.works.publicaccount.manager;

import com.huawei.works.publicaccount.common.utils.State;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.works.publicaccount.entity.MsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The public-account messages kept on the device (table message), newest first.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    /** The module's database, for the message readers of the chat page. */
    public static android.database.sqlite.SQLiteDatabase db() {
        return PubsubManager.db();
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public List<MsgEntity> queryMessages(String pubsubId, int limit) {
        List<MsgEntity> list = new ArrayList<>();
        try (Cursor c = PubsubManager.db().query("message", new String[]{"json"}, "conversation_id=?",
                new String[]{pubsubId}, null, null, "send_time DESC", String.valueOf(limit))) {
            while (c.moveToNext()) {
                list.add(PubsubManager.GSON.fromJson(c.getString(0), MsgEntity.class));
            }
        }
        return list;
    }

    public void saveMsg(MsgEntity msg) {
        ContentValues values = new ContentValues();
        values.put("msg_id", key(msg));
        values.put("conversation_id", msg.conversationId);
        values.put("send_time", msg.msgSendTime);
        values.put("read_state", msg.msgReadState);
        values.put("json", PubsubManager.GSON.toJson(msg));
        values.put("packet_id", msg.packetId);
        PubsubManager.db().insertWithOnConflict("message", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public MsgEntity queryMsg(String msgId) {
        try (Cursor c = PubsubManager.db().query("message", new String[]{"json"}, "msg_id=?", new String[]{msgId},
                null, null, null)) {
            return c.moveToNext() ? PubsubManager.GSON.fromJson(c.getString(0), MsgEntity.class) : null;
        }
    }

    public MsgEntity findMsg(String msgId) {
        return queryMsg(msgId);
    }

    /** The newest message of the account, null when it has none. */
    public MsgEntity queryLastMsg(String pubsubId) {
        List<MsgEntity> last = queryMessages(pubsubId, 1);
        return last.isEmpty() ? null : last.get(0);
    }

    /**
     * Deletes the message; true when it was the newest of its account (so its chat-list row must change).
     */
    public boolean deleteMsg(String msgId) {
        MsgEntity msg = queryMsg(msgId);
        if (msg == null) {
            return false;
        }
        MsgEntity last = queryLastMsg(msg.conversationId);
        PubsubManager.db().delete("message", "msg_id=?", new String[]{msgId});
        return last != null && msgId.equals(last.msgId);
    }

    /** Deletes all messages of the account. */
    public void deleteMessages(String pubsubId) {
        PubsubManager.db().delete("message", "conversation_id=?", new String[]{pubsubId});
    }

    public int queryUnreadCount(String pubsubId) {
        try (Cursor c = PubsubManager.db().rawQuery("SELECT COUNT(*) FROM message WHERE conversation_id=? AND read_state=?",
                new String[]{pubsubId, State.ReadState.UNREAD.name()})) {
            return c.moveToNext() ? c.getInt(0) : 0;
        }
    }

    /** The account's messages sent up to the time given (ms) count as read. */
    public void markReadBefore(String pubsubId, String time) {
        List<MsgEntity> unread = new ArrayList<>();
        try (Cursor c = PubsubManager.db().query("message", new String[]{"json"},
                "conversation_id=? AND read_state=? AND CAST(send_time AS INTEGER)<=CAST(? AS INTEGER)",
                new String[]{pubsubId, State.ReadState.UNREAD.name(), time}, null, null, null)) {
            while (c.moveToNext()) {
                unread.add(PubsubManager.GSON.fromJson(c.getString(0), MsgEntity.class));
            }
        }
        for (MsgEntity msg : unread) {
            msg.msgReadState = State.ReadState.READ.name();
            saveMsg(msg);
        }
    }
    private static final com.huawei.works.publicaccount.db.dao.AttachmentListHolder HOLDER =
            new com.huawei.works.publicaccount.db.dao.AttachmentListHolder();

    /** The messages as the chat page reads and writes them. */
    public static com.huawei.works.publicaccount.db.dao.AttachmentListHolder getAttachmentHolder() {
        return HOLDER;
    }

    public MsgEntity getMsgByPacketId(String packetId) {
        return (MsgEntity) HOLDER.queryOne("packet_id=?", new String[]{packetId});
    }

    /** The account's welcome message (isWelcomeMsg "0"), null when it has none. */
    public MsgEntity getWelcomeMessage(String pubsubId) {
        for (MsgEntity msg : queryMessages(pubsubId, Integer.MAX_VALUE)) {
            if ("0".equals(msg.isWelcomeMsg)) {
                return msg;
            }
        }
        return null;
    }

    /** The key a message is kept under: its server id, or the device's packet id for one the user wrote. */
    static String key(MsgEntity msg) {
        return msg.msgId != null ? msg.msgId : msg.packetId;
    }

    /** Replaces the stored message; false when it is not kept. */
    public boolean updateMsg(MsgEntity msg) {
        if (queryMsg(key(msg)) == null) {
            return false;
        }
        saveMsg(msg);
        return true;
    }

    /** The account's unread messages, newest first. */
    public List<MsgEntity> queryUnreadMessages(String pubsubId, int limit) {
        List<MsgEntity> list = new ArrayList<>();
        try (Cursor c = PubsubManager.db().query("message", new String[]{"json"}, "conversation_id=? AND read_state=?",
                new String[]{pubsubId, State.ReadState.UNREAD.name()}, null, null, "send_time DESC", String.valueOf(limit))) {
            while (c.moveToNext()) {
                list.add(PubsubManager.GSON.fromJson(c.getString(0), MsgEntity.class));
            }
        }
        return list;
    }

    /** The account's messages sent before the time given (ms), newest first: the next older page. */
    public List<MsgEntity> queryMessages(String pubsubId, int limit, long before) {
        List<MsgEntity> list = new ArrayList<>();
        try (Cursor c = PubsubManager.db().query("message", new String[]{"json"},
                "conversation_id=? AND CAST(send_time AS INTEGER)<CAST(? AS INTEGER)",
                new String[]{pubsubId, String.valueOf(before)}, null, null, "send_time DESC", String.valueOf(limit))) {
            while (c.moveToNext()) {
                list.add(PubsubManager.GSON.fromJson(c.getString(0), MsgEntity.class));
            }
        }
        return list;
    }

    /** The next older page of the account's messages that came from the micro app given. */
    public List<MsgEntity> queryAppMessages(String pubsubId, String appId, int limit, long before) {
        List<MsgEntity> list = new ArrayList<>();
        for (MsgEntity msg : queryMessages(pubsubId, Integer.MAX_VALUE, before)) {
            if (appId.equals(msg.wecodeId) && list.size() < limit) {
                list.add(msg);
            }
        }
        return list;
    }
}
