package com.huawei.search.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.search.SearchModule;
import com.huawei.search.db.annotation.Column;
import com.huawei.search.entity.room.RoomBean;
import com.huawei.search.utils.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The search's database on the device: the groups the user is in (table search_room_table, one column per
 * {@link Column} field of RoomBean), for finding groups without the network.
 */
public class PrivilegeStrings extends SQLiteOpenHelper {
    private static PrivilegeStrings instance;

    private PrivilegeStrings(Context context) {
        super(context, "search.db", null, 1);
    }

    public static synchronized PrivilegeStrings getInstance() {
        if (instance == null) {
            instance = new PrivilegeStrings(SearchModule.getHostContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + RoomBean.TABLE_NAME + " (");
        String separator = "";
        for (Field field : RoomBean.class.getFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column != null) {
                String type = field.getType() == String.class ? "TEXT" : "INTEGER";
                sql.append(separator).append(column.column()).append(' ').append(type);
                separator = ", ";
            }
        }
        db.execSQL(sql.append(')').toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The groups whose name or members hold the text, from row "from" on, at most "size" of them.
     */
    public List<RoomBean> searchRooms(String text, String scope, int from, int size, String filter) {
        List<RoomBean> rooms = new ArrayList<>();
        String like = "%" + (text == null ? "" : text) + "%";
        try (Cursor c = getReadableDatabase().query(RoomBean.TABLE_NAME, null,
                RoomBean.ROOM_NAME + " LIKE ? OR " + RoomBean.MEMBER_NAME + " LIKE ?", new String[]{like, like},
                null, null, RoomBean.DATETIME + " DESC", from + "," + size)) {
            while (c.moveToNext()) {
                rooms.add(read(c));
            }
        }
        return rooms;
    }

    private static RoomBean read(Cursor c) {
        RoomBean room = new RoomBean();
        for (Field field : RoomBean.class.getFields()) {
            Column column = field.getAnnotation(Column.class);
            int index = column == null ? -1 : c.getColumnIndex(column.column());
            if (index < 0) {
                continue;
            }
            try {
                if (field.getType() == String.class) {
                    field.set(room, c.getString(index));
                } else if (field.getType() == long.class) {
                    field.setLong(room, c.getLong(index));
                } else {
                    field.setInt(room, c.getInt(index));
                }
            } catch (IllegalAccessException e) {
                LogUtils.debug("PrivilegeStrings", e.getMessage());
            }
        }
        return room;
    }
}
