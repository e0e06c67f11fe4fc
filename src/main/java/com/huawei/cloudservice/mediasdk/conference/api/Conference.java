package com.huawei.cloudservice.mediasdk.conference.api;

import com.huawei.cloudservice.mediasdk.capability.api.AbstractMediaListener;
import com.huawei.cloudservice.mediasdk.capability.api.MediaAudioOperator;
import com.huawei.cloudservice.mediasdk.capability.api.MediaShareOperator;
import com.huawei.cloudservice.mediasdk.capability.api.MediaVideoOperator;
import com.huawei.cloudservice.mediasdk.common.entry.JoinOption;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConferenceStateInfo;

/**
 * One meeting of a conference service: joining and leaving it, its state, its listeners and its operators.
 */
public interface Conference {
    int join(String userId, JoinOption joinOption);

    int leave(boolean isEnd);

    ConferenceInfo getConferenceInfo();

    ConferenceStateInfo getConferenceStateInfo();

    void registerListener(AbstractConferenceListener listener);

    void registerMediaListener(AbstractMediaListener listener);

    MediaAudioOperator getAudioOperator();

    MediaVideoOperator getVideoOperator();

    MediaShareOperator getShareOperator();

    ConfUserOperator getUserOperator();

    ConfController getConfController();
}
