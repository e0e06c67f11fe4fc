/*
 * Stacks chat messages as bullet-screen entries at the bottom of an inflated container, pushing
 * older entries up as new ones arrive. Callers feed live messages through showMessage, which adds
 * a view via addItem and then, in a posted runnable once heights are measured, slides earlier
 * entries up and fades the newest in. Messages not shown live can be collected with
 * setUnReadMessageList and later replayed at once by flushUnreadMessages, which rebuilds the stack
 * from them. itemViews mirrors the container's children in the same order, both capped at ten, and
 * each entry fades itself out on its own timer.
 */
package com.huawei.hwmchat.view.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

public class BulletScreenItemContainer extends RelativeLayout {

    /**
     * Holds the entry views; addItem and removeViewAt(0) assume its children are exactly the
     * entries in itemViews, oldest first.
     */
    private RelativeLayout container;

    /**
     * Wall-clock time of the last message accepted by showMessage, used for the 200 ms throttle;
     * the initial zero lets the first message through.
     */
    private long lastShowTime = 0L;

    // 显示的消息
    private List<BulletScreenItemView> itemViews = new ArrayList<>();

    // 未显示的消息
    private List<ChatMessage> unreadMessages = new ArrayList<>();

    /**
     * Only the fade-in of the most recently shown entry; each showMessage run overwrites it, so
     * cancelAnimation stops only that one.
     */
    private ObjectAnimator animator = null;

    /**
     * Seconds each entry stays before fading; it is read when an entry is created, so a change
     * affects only later entries.
     */
    private int messageDisplayTime = 8;

    public BulletScreenItemContainer(Context context) {
        super(context);
        init(context);
    }

    public BulletScreenItemContainer(Context context,
        @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BulletScreenItemContainer(Context context,
        @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.hwmconf_bullet_screen_container_layout, this, false);
        addView(view);
        // Visibility is set once here from the config; showMessage checks the same flag again on
        // every call.
        container = findViewById(R.id.bullet_screen_container);
        // 判断是否显示弹幕，是否显示弹幕开关
        container.setVisibility(ConfUIConfig.getInstance().isShowBulletScreen()
                ? VISIBLE
                : GONE);
    }

    public void clearAll() {
        container.removeAllViews();
        itemViews.clear();
        unreadMessages.clear();
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void showMessage(ChatMessage message) {
        // 判断是否显示弹幕
        if (!ConfUIConfig.getInstance().isShowBulletScreen()) {
            return;
        }
        // 与上一条消息间隔小于200ms时不显示
        long now = System.currentTimeMillis();
        // A message arriving within 200 ms of the last accepted one is dropped, not queued; the
        // check holds only when the clock has moved forward, so a clock set back does not block
        // messages.
        if (now - lastShowTime < 200L && now > lastShowTime) {
            return;
        }
        lastShowTime = now;

        addItem(message);
        if (container == null || itemViews == null) {
            return;
        }

        // Posted so the new entry has been laid out and getHeight returns its real size. Example:
        // if the newest entry is 40 px tall, every older entry moves up 40 px over 200 ms, then
        // the newest fades from 0 to 1 over 100 ms starting after a 200 ms delay.
        container.post(new Runnable() {
            @Override
            public void run() {
                if (itemViews.size() > 1) {
                    for (int i = 0; i < itemViews.size() - 1; i++) {
                        itemViews.get(i)
                                .animate()
                                .translationYBy(
                                        -itemViews.get(itemViews.size() - 1).getHeight())
                                .setDuration(200)
                                .start();
                    }
                }

                if (itemViews.size() > 0) {
                    animator = ObjectAnimator.ofFloat(itemViews.get(itemViews.size() - 1), "alpha",
                            0, 1);
                    animator.setStartDelay(200);
                    animator.setDuration(100);
                    animator.start();
                }

            }
        });
    }

    public void flushUnreadMessages() {
        if (itemViews == null || unreadMessages == null || container == null) {
            return;
        }
        // Rebuilds the stack from the queued messages only; entries already on screen are
        // discarded.
        container.removeAllViews();
        itemViews.clear();
        for (int i = 0; i < unreadMessages.size(); i++) {
            addItem(unreadMessages.get(i));
        }
        unreadMessages.clear();

        // ui初始化后再post，保证消息高度可以获取
        container.post(new Runnable() {
            @Override
            public void run() {
                // Walks from newest (i = 0) to oldest; each entry moves up by the heights of all
                // newer entries plus 2 px per gap. Example: heights 40, 40 and 40 give offsets of
                // 0, 42 and 84 px.
                for (int i = 0; i < itemViews.size(); i++) {
                    int alpha = 1;

                    int transY = 0;
                    for (int j = 0; j < i; j++) {
                        transY += (itemViews.get(itemViews.size() - 1 - j).getHeight() + 2);
                    }

                    itemViews.get(itemViews.size() - 1 - i).animate().translationYBy(-transY).start();
                    // 未读消息一直显示
                    itemViews.get(itemViews.size() - 1 - i).animate().alpha(alpha).start();
                }
            }
        });
    }

    public void setBulletScreenContainerShow(boolean isShow) {
        if (container == null || itemViews == null || unreadMessages == null) {
            return;
        }

        if (isShow) { // 显示
            container.setVisibility(VISIBLE);
        }
        else { // 隐藏，释放视图
            // Hiding uses INVISIBLE so the container keeps its layout space, and drops every entry
            // and queued message; showing again does not bring them back.
            container.setVisibility(INVISIBLE);
            container.removeAllViews();
            itemViews.clear();
            unreadMessages.clear();
        }
    }

    // 设置弹幕显示时间，为0时使用默认值
    public void setMessageDisplayTime(int displayTime) {
        this.messageDisplayTime = displayTime == 0 ? 8
                : displayTime;
    }

    // 存储未读消息，最多保留10条
    public void setUnReadMessageList(ChatMessage chatMessage) {
        if (unreadMessages != null) {
            // Keeps the newest ten: the eleventh add removes the oldest at index 0.
            unreadMessages.add(chatMessage);
            int limitSize = 10;
            if (unreadMessages.size() > limitSize) {
                unreadMessages.remove(0);
            }
        }
    }

    private void addItem(ChatMessage chatItem) {
        BulletScreenItemView bulletScreenItemView = new BulletScreenItemView(getContext(),
                messageDisplayTime);
        bulletScreenItemView.setBulletScreenTxt(chatItem);

        // Starts transparent; showMessage or flushUnreadMessages makes it visible.
        bulletScreenItemView.setAlpha(0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Every entry sits at the bottom edge; the stack is formed only by translationY offsets.
        params.addRule(ALIGN_PARENT_BOTTOM);

        if (itemViews != null && container != null) {
            itemViews.add(bulletScreenItemView);
            container.addView(bulletScreenItemView, params);

            int limitSize = 10;
            // Removing index 0 from both the container and the list keeps them aligned; this drops
            // the oldest entry once an eleventh is added.
            if (itemViews.size() > limitSize) {
                itemViews.get(0).clearAnimation();
                container.removeViewAt(0);
                itemViews.remove(0);
            }
        }
    }
}
