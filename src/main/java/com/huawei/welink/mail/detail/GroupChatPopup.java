package com.huawei.welink.mail.detail;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.mail.R;
import com.huawei.works.mail.log.LogUtils;

/**
 * 邮件详情中"发起群聊"的提示：点击时与邮件的人建群聊(IM 模块)
 */
public final class GroupChatPopup {
    private GroupChatPopup() {
    }

    /**
     * @param tip 提示文字，为空时用默认的
     * @param anchor 显示在其下方
     */
    public static PopupWindow show(Activity activity, String tip, View anchor) {
        TextView text = new TextView(activity);
        text.setText(tip == null ? activity.getString(R.string.mail_create_group_chat) : tip);
        text.setBackgroundColor(0xFF333333);
        text.setTextColor(0xFFFFFFFF);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
        text.setOnClickListener(v -> {
            popup.dismiss();
            try {
                CoreAdapter.wePlatformAPI().openUri(activity, "ui://welink.im/imCreateGroupChat");
            } catch (Exception e) {
                LogUtils.error(e);
            }
        });
        popup.showAsDropDown(anchor);
        return popup;
    }
}
