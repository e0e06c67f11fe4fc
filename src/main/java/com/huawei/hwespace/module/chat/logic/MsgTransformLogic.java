package com.huawei.hwespace.module.chat.logic;

import android.content.Context;
import android.widget.Toast;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.audio.ListItemEvent;
import com.huawei.im.esdk.common.eventbus.EventBusHelper;
import com.huawei.im.esdk.common.os.HandlerHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.stub.ImServer;

import java.util.HashMap;
import java.util.Map;

/**
 * Translates a message: the IM server's translation service gives the text,
 * which is kept with the message (status 1: shown) and shown under it; without a translation a toast says so.
 */
public class MsgTransformLogic {
    private MsgTransformLogic() {
    }

    public static void transform(Context context, InstantMessage message, String robotCode) {
        ConcurrentExecutor.getInstance().execute(() -> {
            String translated = ImServer.getInstance().translate(message.getContent());
            if (translated == null) {
                HandlerHelper.getInstance().post(() -> Toast.makeText(context, R.string.im_msg_transf_failed,
                        Toast.LENGTH_SHORT).show());
                return;
            }
            Map<String, Object> values = new HashMap<>();
            values.put(InstantMessageDao.TRANSFORM_TEXT, translated);
            values.put(InstantMessageDao.TRANSFORM_STATUS, 1);
            InstantMessageDao.updateByMessageId(message.getMessageId(), values);
            HandlerHelper.getInstance().post(() -> {
                message.setTransformText(translated);
                message.setTransformStatus(1);
                EventBusHelper.getInstance().post(new ListItemEvent(new ChatDataLogic.ListItem(message, null)));
            });
        });
    }
}
