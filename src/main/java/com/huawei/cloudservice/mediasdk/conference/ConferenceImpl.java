package com.huawei.cloudservice.mediasdk.conference;

import com.huawei.cloudservice.mediasdk.common.api.LocalUserInfoProvider;
import com.huawei.cloudservice.mediasdk.common.MediaDataWrapper;
import com.huawei.cloudservice.mediasdk.capability.api.AbstractMediaListener;
import com.huawei.cloudservice.mediasdk.capability.api.MediaAudioOperator;
import com.huawei.cloudservice.mediasdk.capability.api.MediaShareOperator;
import com.huawei.cloudservice.mediasdk.capability.api.MediaVideoOperator;
import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.entry.JoinOption;
import com.huawei.cloudservice.mediasdk.conference.api.AbstractConferenceListener;
import com.huawei.cloudservice.mediasdk.conference.api.ConfController;
import com.huawei.cloudservice.mediasdk.conference.api.ConfUserOperator;
import com.huawei.cloudservice.mediasdk.conference.api.Conference;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConferenceStateInfo;
import com.huawei.cloudservice.mediasdk.jni.MediaSdkEngine;

import java.util.UUID;

/**
 * A meeting instance over the media engine.
 */
public class ConferenceImpl implements Conference {
    private static final String TAG = "MediaSdk.Conference";

    private final String conferenceId;

    private final MediaAudioOperator audioOperator = new MediaAudioOperatorImpl();

    private final MediaVideoOperator videoOperator = new MediaVideoOperatorImpl();

    private final MediaShareOperator shareOperator = new MediaShareOperatorImpl();

    private final ConfUserOperator userOperator = new ConfUserOperatorImpl();

    private final ConfController confController = new ConfControllerImpl();

    public ConferenceImpl(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    @Override
    public int join(String code, JoinOption joinOption) {
        Logger.i(TAG, "join mic:%b camera:%b", joinOption.isMicState(), joinOption.isCameraState());
        // The user joins as the app's user (the provider's id and name); the code is the meeting's.
        LocalUserInfoProvider provider = MediaDataWrapper.getInstance().getUserProvider();
        String userId = provider != null && provider.getUserId() != null ? provider.getUserId()
            : UUID.randomUUID().toString();
        String nickName = joinOption.getNickName();
        if (nickName == null && provider != null) {
            nickName = provider.getUserNickName();
        }
        return MediaSdkEngine.getInstance().join(conferenceId, userId, nickName,
            joinOption.isMicState(), joinOption.isCameraState());
    }

    @Override
    public int leave(boolean isEnd) {
        return MediaSdkEngine.getInstance().leave(isEnd);
    }

    @Override
    public ConferenceInfo getConferenceInfo() {
        return MediaSdkEngine.getInstance().getConferenceInfo(conferenceId);
    }

    @Override
    public ConferenceStateInfo getConferenceStateInfo() {
        return MediaSdkEngine.getInstance().getStateInfo(conferenceId);
    }

    @Override
    public void registerListener(AbstractConferenceListener listener) {
        MediaSdkEngine.getInstance().setListener(listener);
    }

    @Override
    public void registerMediaListener(AbstractMediaListener listener) {
        MediaSdkEngine.getInstance().setMediaListener(listener);
    }

    @Override
    public MediaAudioOperator getAudioOperator() {
        return audioOperator;
    }

    @Override
    public MediaVideoOperator getVideoOperator() {
        return videoOperator;
    }

    @Override
    public MediaShareOperator getShareOperator() {
        return shareOperator;
    }

    @Override
    public ConfUserOperator getUserOperator() {
        return userOperator;
    }

    @Override
    public ConfController getConfController() {
        return confController;
    }
}
