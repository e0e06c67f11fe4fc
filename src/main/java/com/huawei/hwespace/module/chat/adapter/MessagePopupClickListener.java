/*
 * Handles a tap on one action of the popup shown for a chat list item. The tapped action is read
 * from anchorView's tag, an Integer string-resource id compared against im_copy, im_msg_transf,
 * im_favorite and im_hide. The popup is dismissed before any branch runs. Hiding marks the message
 * with transform status 2 in memory, queues HideMessageTask to store the same status, and posts a
 * ListItemEvent for the item.
 */
package com.huawei.hwespace.module.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.common.EmotionReporter;
import com.huawei.hwespace.module.chat.audio.ListItemEvent;
import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.hwespace.module.chat.logic.MsgTransformLogic;
import com.huawei.hwespace.util.ClipboardUtils;
import com.huawei.im.esdk.common.eventbus.EventBusHelper;
import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.utils.UrlUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class MessagePopupClickListener implements View.OnClickListener {
    final ChatAdapter adapter;

    final View anchorView;

    final PopupWindow popupWindow;

    final ChatDataLogic.ListItem item;

    MessagePopupClickListener(ChatAdapter adapter, View anchorView, PopupWindow popupWindow,
                              ChatDataLogic.ListItem item) {
        this.adapter = adapter;
        this.anchorView = anchorView;
        this.popupWindow = popupWindow;
        this.item = item;
        RedirectProxy.redirect("ChatAdapter$51(com.huawei.hwespace.module.chat.adapter.ChatAdapter,android.view.View,android.widget.PopupWindow,com.huawei.hwespace.module.chat.logic.ChatDataLogic$ListItem)",
                new Object[]{adapter, anchorView, popupWindow, item}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$51$PatchRedirect);
    }

    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$51$PatchRedirect).isSupport) {
            return;
        }
        // Unboxing the tag throws NullPointerException when no tag is set and ClassCastException
        // when it is not an Integer. An id that matches none of the four strings only dismisses
        // the popup.
        int msgType = (int) anchorView.getTag();
        adapter.dismissPopup(popupWindow);
        if (msgType == R.string.im_copy) {
            // The copy click is reported before the checks, so it is counted even when there is no
            // text to copy.
            EmotionReporter emotionReporter = new EmotionReporter();
            emotionReporter.clickImMsgCopy();
            if (item == null || item.message == null || TextUtils.isEmpty(item.message.getTransformText())) {
                return;
            }
            ClipboardUtils.copyText(item.message.getTransformText());
        } else if (msgType == R.string.im_msg_transf) {
            if (null == adapter.context || null == item.message) {
                UrlUtil.logError("null == context||null == insMsg");
                return;
            }
            MsgTransformLogic.transform(adapter.context, item.message, adapter.getRobotCode());
        } else if (msgType == R.string.im_favorite) {
            adapter.favoriteMessage(item);
        } else if (msgType == R.string.im_hide) {
            InstantMessage im = item.message;
            if (null == im) {
                Logger.error("eSpaceService", "null == im");
                return;
            }
            // The in-memory status is set first, so the ListItemEvent posted below already sees 2.
            // The storage write runs later on the executor and may finish after the event is
            // handled.
            im.setTransformStatus(2);
            ConcurrentExecutor.getInstance().execute(new HideMessageTask(this, im));
            EventBusHelper.getInstance().post(new ListItemEvent(item));
        }
    }
}
