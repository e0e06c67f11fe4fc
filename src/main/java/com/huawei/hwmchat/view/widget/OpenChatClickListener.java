/*
 * Handles taps on a private-chat tip by opening the conference messages screen through the app
 * router.
 */
package com.huawei.hwmchat.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmmobileconfui.R;

/**
 * 点击私聊提示打开会议消息
 *
 */
class OpenChatClickListener implements View.OnClickListener {
    final BulletScreenItemView itemView;
    final Context context;

    OpenChatClickListener(BulletScreenItemView itemView, Context context){
        this.itemView = itemView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // 打开会议消息
        Router.openUrl("cloudlink://hwmeeting/conf?action=confmsg");
        // Only an Activity context can override the transition: the new screen fades in and no
        // exit animation plays.
        if (this.context instanceof Activity) {
            ((Activity) this.context).overridePendingTransition(R.anim.hwmconf_enter_alpha, 0);
        }
    }
}
