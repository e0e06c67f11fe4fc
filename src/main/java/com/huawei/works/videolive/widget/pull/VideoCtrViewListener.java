package com.huawei.works.videolive.widget.pull;

import com.huawei.works.welive.WeLive;

/**
 * What the replay player (VodPullView) tells its page: the viewer's taps on its controls and the play state.
 */
public interface VideoCtrViewListener {
    void onBack();

    void onFullSwitch(boolean isFull);

    void showPlayingFlag(boolean show);

    void onLeftScroll(boolean isUp);

    void onRightScroll(boolean isUp);

    void showVolumeBrightView(boolean show);

    void floatPlay();

    void playCompleteStatus(WeLive.State status);

    /** The viewer picked the quality at this place of the channel list. */
    void onChannel(int channelIndex);

    void showMoreSetting();

    void loginConflict();

    void changeLanguage(String language);

    void dialogueStart();

    void startPull();

    void onShare();
}
