package com.huawei.works.videolive.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.works.videolive.R;
import com.huawei.works.videolive.common.entity.LiveComment;
import com.huawei.works.videolive.common.entity.LiveNotice;
import com.huawei.works.videolive.common.entity.MessageBean;
import com.huawei.works.videolive.common.entity.NoticeBean;
import com.huawei.works.videolive.common.utils.MessageContentUtils;
import com.huawei.works.videolive.common.utils.ResourceUtils;
import com.huawei.works.videolive.common.widget.BaseView;
import com.huawei.works.videolive.widget.emoji.LiveInputView;

import java.util.List;

/**
 * The comments tab of a live room: the messages as they come (a tap on a red packet opens it), the pinned notice,
 * a tip while there are none, and the comment box.
 */
public class LiveCommentView extends BaseView {
    protected final String liveId;
    private LinearLayout messageList;
    private ScrollView scroll;
    private TextView tipsView;
    private TextView noticeView;
    private View mrtcIcon;
    protected LiveInputView inputView;
    private CommentListener listener;
    private boolean paused;
    private boolean yOffset;
    private int mrtcStatus;

    /** What the comments tab asks of its room. */
    public interface CommentListener {
        void toSendRedPacket();

        void tipNewMsg(boolean isShow);

        void toInteractive();

        void changeAno(boolean isAnonymous);

        void onItemClicked(MessageBean messageBean);
    }

    public LiveCommentView(Context context, String liveId) {
        super(context);
        this.liveId = liveId;
        init(context);
    }

    @Override
    public void init(Context context) {
        inflate(context, R.layout.live_comment_view, this);
        messageList = findViewById(R.id.live_comment_list);
        scroll = findViewById(R.id.live_comment_scroll);
        tipsView = findViewById(R.id.live_comment_tips);
        noticeView = findViewById(R.id.live_comment_notice);
        mrtcIcon = findViewById(R.id.live_comment_mrtc);
        mrtcIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.toInteractive();
            }
        });
        findViewById(R.id.live_comment_red_packet).setOnClickListener(v -> {
            if (listener != null) {
                listener.toSendRedPacket();
            }
        });
        inputView = new LiveInputView(context);
        ((LinearLayout) findViewById(R.id.live_comment_input)).addView(inputView);
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.live_tab_comments);
    }

    public void setCommentViewListener(CommentListener listener) {
        this.listener = listener;
    }

    public void setInputViewListener(LiveInputView.InputListener inputListener) {
        inputView.setInputListener(inputListener);
    }

    public void setTipsViewVisibility(boolean visible) {
        tipsView.setVisibility(visible && messageList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void setTipsViewTips(String tips) {
        tipsView.setText(tips);
    }

    public void setInputViewVisibility(boolean visible) {
        inputView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideInput() {
        setInputViewVisibility(false);
    }

    /** Readies the list for a new message: the empty tip goes. */
    public void beforeAddMessage() {
        tipsView.setVisibility(View.GONE);
    }

    public void addMessage(MessageBean message) {
        if (paused) {
            return;
        }
        if (message.getShowContent() == null) {
            MessageContentUtils.prepare(message);
        }
        TextView row = new TextView(getContext());
        row.setText(message.getSender() + ": " + message.getShowContent());
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(message);
            }
        });
        messageList.addView(row);
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
        if (listener != null) {
            listener.tipNewMsg(true);
        }
    }

    public void addMessages(List<MessageBean> messages) {
        if (messages == null) {
            return;
        }
        for (MessageBean message : messages) {
            addMessage(message);
        }
    }

    public void addComments(List<LiveComment> comments) {
        for (LiveComment comment : comments) {
            addMessage(comment);
        }
    }

    public void clearComments() {
        messageList.removeAllViews();
    }

    /** The texts of the messages shown, oldest first. */
    public int getMessageCount() {
        return messageList.getChildCount();
    }

    public CharSequence getMessageText(int index) {
        return ((TextView) messageList.getChildAt(index)).getText();
    }

    public void onMessageSent() {
        inputView.setText("");
    }

    public void setPortraitInputContent(CharSequence text) {
        inputView.setText(text);
    }

    public void onTextChange(CharSequence s, int start, int count) {
        inputView.setText(s);
    }

    /** The hint tells the viewer that comments are closed. */
    public void setCommentViewHint(boolean closed) {
        inputView.setHint(closed ? ResourceUtils.getString(R.string.live_comment_closed) : "");
        inputView.setSendEnabled(!closed);
    }

    public void setMrtcIconVisibility(boolean visible) {
        mrtcIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateMrtcStatus(int status, String mrtcInfo) {
        mrtcStatus = status;
    }

    public void showNotice(LiveNotice notice) {
        noticeView.setText(notice.getContent());
        noticeView.setVisibility(notice.getContent() == null ? View.GONE : View.VISIBLE);
    }

    public void updateNotice(NoticeBean notice) {
        showNotice(notice);
    }

    public void showAnoBtn(boolean anonymous, boolean isLastPageInformChat) {
        if (listener != null) {
            listener.changeAno(anonymous);
        }
    }

    public void pauseComment() {
        paused = true;
    }

    public void resumeComment() {
        paused = false;
    }

    public void releaseComment() {
        paused = true;
        clearComments();
    }

    /** Whether the list leaves room for the navigation bar under it. */
    public void setYOffsetBoolean(boolean offset) {
        yOffset = offset;
        setPadding(0, 0, 0, offset ? getResources().getDimensionPixelSize(R.dimen.live_nav_bar_offset) : 0);
    }
}
