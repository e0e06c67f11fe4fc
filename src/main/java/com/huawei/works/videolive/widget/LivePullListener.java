package com.huawei.works.videolive.widget;

import android.view.View;

import com.huawei.works.videolive.common.entity.Channel;
import com.huawei.works.videolive.common.entity.MessageBean;
import com.huawei.works.videolive.common.entity.NoticeBean;
import com.huawei.works.videolive.common.entity.RedPacketBean;

import java.util.List;

/**
 * What the live player (LivePullView) tells its room: the play address it got, the stream's state, the room's
 * messages and the viewer's gestures.
 */
public interface LivePullListener {
    void addInteractiveView(View view);

    void liveStatusCheck();

    void showNetWorkErrorToast();

    void liveUrlResult(String liveUrl, long code, String msg);

    void doHttpSubscribe(boolean subscribe);

    void updateWatchCount(int watchTimes);

    void showInteractiveIcon(boolean flags);

    void openInteractive();

    void showInputView(boolean showInput, CharSequence text, boolean linkStart, boolean liveInfoInputShow);

    void pullCompleted();

    void addMessage(MessageBean message);

    void addMessages(List<MessageBean> messages);

    void onDanmuSwitch(boolean isChecked);

    void onLeftScroll(boolean isChecked);

    void onRightScroll(boolean isChecked);

    void toSendRedPacket();

    void showVolumeBrightView(boolean isShow);

    void openRedPacket(RedPacketBean redPacketBean);

    void onLiveStateChanged(boolean isLiveStart);

    void setCommentViewHint(boolean anonymous);

    void showAnoBtn(boolean anonymous, boolean isLastPageInformChat);

    void onTextChange(CharSequence s, int start, int count);

    void updateNotice(NoticeBean noticeBean);

    void onSubscribeTimeUp();

    void tipsCloseMrtc();

    void share();

    void onLivePrepared(boolean success);

    void showNotWifiNet(boolean show);

    boolean requestPermissions();

    void toShowTips(int type);

    void showDocView(boolean isChecked);

    void showInteractiveView(boolean isChecked);

    void showZimuSetting(boolean isChecked);

    void onLockSwitch(boolean isLock);

    void dialogueStart();

    void floatPlay();

    void startPull();

    void closePage();

    void loginConflict();

    void changeLanguage(String language);

    void showMoreSetting();

    void initInteractive(Channel channel);

    void backToList();

    void onFullSwitch(boolean showSwitch);
}
