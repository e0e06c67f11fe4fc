package com.huawei.works.publicaccount.manager;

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
        values.put("msg_id", msg.msgId);
        values.put("conversation_id", msg.conversationId);
        values.put("send_time", msg.msgSendTime);
        values.put("read_state", msg.msgReadState);
        values.put("json", PubsubManager.GSON.toJson(msg));
        PubsubManager.db().insertWithOnConflict("message", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
