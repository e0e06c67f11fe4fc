/*
 * Renders one chat message as a bullet-screen entry and fades it out after a set number of
 * seconds. setBulletScreenTxt picks one of three layouts: private messages show only a coloured
 * tip that opens the chat messages screen on tap; messages from a chairman, co-host or panelist
 * show the sender name with a role label; other messages show name and text. For the last two,
 * when the measured name is too wide for the single-line TextView, name and content move to a
 * separate container instead. The fade timer starts in init, and HideAnimatorListener disables the
 * private tip's click once the fade ends.
 */
package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmconf.presentation.view.drawable.RoundedBackgroundSpan;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

public class BulletScreenItemView extends RelativeLayout {

    private static final String TAG = BulletScreenItemView.class.getSimpleName();

    /**
     * The whole entry's content; fadeOut animates this view, not the item view itself.
     */
    private LinearLayout listContainer;

    /**
     * Single-line layout holding name, optional role and content as one spanned string.
     */
    private TextView bulletTxt;

    private LinearLayout chatNameAndTxtContainer;

    private TextView chatName;

    private TextView chatTxt;

    // 显示角色
    private TextView chairmanLabel;

    // 私聊的内容
    private TextView privateChatTxt;

    // 私聊的容器
    LinearLayout privateChatContainer;

    // 显示弹幕时间
    private int displayTime;

    public BulletScreenItemView(Context context, int displayTime) {
        super(context);
        init(context, displayTime);
    }

    public BulletScreenItemView(Context context, AttributeSet attrs, int displayTime) {
        super(context, attrs);
        init(context, displayTime);
    }

    private void init(Context context, int displayTime) {
        this.displayTime = displayTime;
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_bullet_screen_item_layout,
                this, false);
        addView(view);

        listContainer = (LinearLayout) findViewById(R.id.hwmconf_bullet_screen_list_container);
        bulletTxt = (TextView) findViewById(R.id.hwmconf_bullet_screen_txt);

        // 名字和消息分开显示的容器
        chatNameAndTxtContainer = (LinearLayout) findViewById(R.id.chat_name_and_txt_container);
        chatName = (TextView) findViewById(R.id.chat_name);
        chatTxt = (TextView) findViewById(R.id.chat_txt);
        chairmanLabel = (TextView) findViewById(R.id.chairman_label);

        privateChatContainer = (LinearLayout) findViewById(R.id.hwmconf_bullet_private_chat_container);
        privateChatTxt = (TextView) findViewById(R.id.hwmconf_bullet_private_chat_txt);

        // The listener is attached for every entry, but the container is made visible only by
        // bindPrivateChat.
        privateChatContainer.setOnClickListener(new OpenChatClickListener(this, context));

        // 显示时间(秒)到后淡出
        Handler handler = new Handler();
        // The Handler binds to the looper of the thread running init, and the timer counts from
        // construction rather than from when the entry appears. Example: a displayTime of 8 fires
        // after 8000 ms.
        handler.postDelayed(() -> {
            fadeOut();
        }, this.displayTime * 1000);
    }

    /**
     * 判断是否为主持人/联席主持人/嘉宾
     *
     * @param chatItemModel 消息体
     * @return 是-为主持人/联席主持人/嘉宾
     */
    private boolean isHostOrPanelist(ChatMessage chatItemModel) {
        return chatItemModel.isChairman() || chatItemModel.isCoHost() || chatItemModel.isPanelist();
    }

    private void fadeOut() {
        // 未附加到窗口时不执行
        if (!isAttachedToWindow()) {
            // If the entry is detached when the timer fires, the fade is skipped and not retried.
            return;
        }
        if (listContainer != null) {
            // Fades only the alpha, over 2 s; the view stays in the layout, which is why the
            // listener turns off the private tip's clicks.
            listContainer.animate()
                    .setListener(new HideAnimatorListener(this))
                    .alpha(0)
                    .setDuration(2000L)
                    .start();
        }
    }

    public void setBulletScreenTxt(ChatMessage chatItemModel) {
        if (bulletTxt == null || chatItemModel == null) {
            HCLog.error(TAG, "mBulletScreenTxt or chatItemModel is null");
            return;
        }

        // 计算大小
        TextPaint textPaint = bulletTxt.getPaint();
        // Width measurements below use the TextView's own paint at its current text size.
        textPaint.setTextSize((float) bulletTxt.getTextSize());

        // 姓名
        String name;
        // Falls back to a localized unknown-sender string when the name is null, empty or only
        // whitespace; otherwise the name is kept untrimmed.
        if (!TextUtils.isEmpty(chatItemModel.getSenderName())
                && !TextUtils.isEmpty(chatItemModel.getSenderName().trim())) {
            name = chatItemModel.getSenderName();
        }
        else {
            name = Utils.getResContext()
                    .getString(R.string.hwmconf_meeting_chat_unknow);
        }
        // Two spaces separate the name from what follows and are counted in every span offset and
        // width measurement below.
        name += "  ";

        String messageContent = chatItemModel.getContent().toString();

        // Private chat is checked first, so a private message from a host still gets the private
        // tip layout.
        if (chatItemModel.isPrivateChat()) { // 私聊
            bindPrivateChat(chatItemModel);
        }
        else if (this.isHostOrPanelist(chatItemModel)) { // 主持人等
            bindLongText(chatItemModel, textPaint, name, getRoleText(chatItemModel),
                    messageContent);
        }
        else {
            // 就显示
            bindNormalText(chatItemModel, textPaint, name, messageContent);
        }
    }

    private String getRoleText(ChatMessage chatItemModel){
        String roleText = "";
        // Chairman takes precedence over co-host, co-host over panelist; the empty string is
        // returned if none applies.
        if (chatItemModel.isChairman()) {// 是否主持人
            roleText = Utils.getResContext()
                    .getString(R.string.hwmconf_is_chairman);
        }
        else if (chatItemModel.isCoHost()) { // 是否联席主持人
            roleText = Utils.getResContext()
                    .getString(R.string.hwmconf_co_host);
        }
        else if (chatItemModel.isPanelist()) { // 是否嘉宾
            roleText = Utils.getResContext()
                    .getString(R.string.hwmconf_webinar_panelist);
        }
        return roleText;
    }

    // 绑定私聊的内容
    private void bindPrivateChat(ChatMessage chatItemModel) {
        if (privateChatContainer == null || privateChatTxt == null || bulletTxt == null) {
            return;
        }

        // Sender name and content are not shown for private messages; only the tip is.
        bulletTxt.setVisibility(View.GONE);
        chatNameAndTxtContainer.setVisibility(View.GONE);

        privateChatContainer.setVisibility(View.VISIBLE);

        // 私聊提示
        String privateChatTips = getResources().getString(R.string.hwmconf_private_chat_p);

        // 等候室的私聊使用对应的提示
        if (chatItemModel.isWaitingRoomChat()) {
            privateChatTips = Utils.getResContext().getString(R.string.hwmconf_private_chat_waitingroom_p);
        }

        String tipsSuffix = " " + getResources().getString(R.string.hwmconf_private_chat_tips);

        SpannableString spannableString = new SpannableString(privateChatTips + tipsSuffix);
        // Only the tip part is yellow; the suffix keeps the default colour. INCLUSIVE_EXCLUSIVE
        // means text inserted at the span's start would take the colour too.
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_yellow_f08c39)), 0,
                privateChatTips.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        privateChatTxt.setText(spannableString);
    }

    private void bindLongText(ChatMessage chatItemModel,TextPaint textPaint,String name,String roleText,String messageContent) {
        // Adds 40 px of slack to the measured name and role before comparing with the text view's
        // max width.
        int nameNeedWidth = (int) textPaint.measureText(name + roleText) + 40;


        if (bulletTxt == null || chatNameAndTxtContainer == null  || chairmanLabel == null ||
                chatName == null || chatTxt == null) {
            return;
        }
        // Example: with a max width of 300 px, a measured 265 px gives 305, which is at least 300,
        // so the split layout is used.
        if (nameNeedWidth >= bulletTxt.getMaxWidth()) { // 名字过长，名字和内容分开显示
            bulletTxt.setVisibility(View.GONE);
            chatNameAndTxtContainer.setVisibility(View.VISIBLE);

            SpannableStringBuilder spName = new SpannableStringBuilder(name);
            spName.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.hwmconf_color_66bbff)), 0,
                    name.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            chairmanLabel.setVisibility(VISIBLE);
            chairmanLabel.setText(roleText);
            chatName.setText(spName);

            chatTxt.setText(chatItemModel.getContent().toString());
        }
        else {// 现在的方式显示
            // 显示弹幕，隐藏二级容器
            bulletTxt.setVisibility(View.VISIBLE);
            chatNameAndTxtContainer.setVisibility(View.GONE);

            // 人名
            String msg = name + roleText + "  " + messageContent;

            // Example: a 3-character name plus its two spaces (5) and a 4-character role give blue
            // over 0–5, the rounded background over 5–9, and white from 9 to the end, including
            // the two spaces before the content.
            SpannableString spannableString = new SpannableString(msg);
            spannableString.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.hwmconf_color_66bbff)), 0, name.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 角色背景
            RoundedBackgroundSpan roleBgSpan = new RoundedBackgroundSpan(getContext(),
                    R.color.hwmconf_color_0d94ff, roleText);
            spannableString.setSpan(roleBgSpan, name.length(),
                    name.length() + roleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 正文
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_white)),
                    name.length() + roleText.length(),
                    msg.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            bulletTxt.setText(spannableString);
        }
    }

    private void bindNormalText(ChatMessage chatItemModel,TextPaint textPaint,String name,String messageContent) {
        // Unlike bindLongText, there is no 40 px slack and the split needs a width strictly
        // greater than the max.
        int nameNeedWidth = (int) textPaint.measureText(name);
        if (bulletTxt == null || chatNameAndTxtContainer == null  || chairmanLabel == null ||
                chatName == null || chatTxt == null) {
            return;
        }
        if (nameNeedWidth > bulletTxt.getMaxWidth()) { // 名字过长，名字和内容分开显示
            bulletTxt.setVisibility(View.GONE);

            chatNameAndTxtContainer.setVisibility(View.VISIBLE);
            // No role applies here, so the label is hidden and the name is capped at a fixed
            // dimension.
            chairmanLabel.setVisibility(View.GONE);

            chatName.setMaxWidth(
                    getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_232));
            chatName.setText(name);
            chatTxt.setText(chatItemModel.getContent().toString());
        }
        else {// 现在的方式显示
            // 显示弹幕，隐藏二级容器
            bulletTxt.setVisibility(View.VISIBLE);
            chatNameAndTxtContainer.setVisibility(View.GONE);

            // 人名
            String msg = name + messageContent;

            // msg is exactly name plus content, so the white span ends at msg's end.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
            spannableString.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.hwmconf_color_66bbff)), 0, name.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 正文
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_white)),
                    name.length(), name.length() + messageContent.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bulletTxt.setText(spannableString);
        }
    }
}
