package com.huawei.cloudservice.mediaserviceui.e;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the call-quality dialog: the audio and video send and receive figures (sample rate, bit rate, loss, delay, resolution, frame rate) by id.
 */
public abstract class QualityDialogBindingBase extends ViewDataBinding {

    @NonNull
    public final HorizontalScrollView horizontalScroll;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView line;

    @NonNull
    public final TextView line2;

    @NonNull
    public final LinearLayout linearAudioReceive;

    @NonNull
    public final LinearLayout linearAudioSend;

    @NonNull
    public final LinearLayout linearAudioTitle;

    @NonNull
    public final LinearLayout linearVideoReceive;

    @NonNull
    public final LinearLayout linearVideoSend;

    @NonNull
    public final LinearLayout linearVideoTitle;

    @NonNull
    public final TextView tvAudioLossTitle;

    @NonNull
    public final TextView tvAudioReceivedDefault;

    @NonNull
    public final TextView tvAudioReceivedDelay;

    @NonNull
    public final TextView tvAudioReceivedLoss;

    @NonNull
    public final TextView tvAudioReceivedRate;

    @NonNull
    public final TextView tvAudioReceivedSample;

    @NonNull
    public final TextView tvAudioSendDefault;

    @NonNull
    public final TextView tvAudioSendDelay;

    @NonNull
    public final TextView tvAudioSendLoss;

    @NonNull
    public final TextView tvAudioSendRate;

    @NonNull
    public final TextView tvAudioSendSample;

    @NonNull
    public final TextView tvAudioTitleDefault;

    @NonNull
    public final TextView tvConfReceiver;

    @NonNull
    public final TextView tvRemoteVideoDelay;

    @NonNull
    public final TextView tvRemoteVideoFps;

    @NonNull
    public final TextView tvRemoteVideoKbs;

    @NonNull
    public final TextView tvRemoteVideoLossRate;

    @NonNull
    public final TextView tvRemoteVideoResolution;

    @NonNull
    public final TextView tvVideoDelay;

    @NonNull
    public final TextView tvVideoFps;

    @NonNull
    public final TextView tvVideoKbs;

    @NonNull
    public final TextView tvVideoLossRate;

    @NonNull
    public final TextView tvVideoLossTitle;

    @NonNull
    public final TextView tvVideoResolution;

    @NonNull
    public final LinearLayout videoLayout;

    protected QualityDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , HorizontalScrollView horizontalScroll
        , ImageView ivClose
        , TextView line
        , TextView line2
        , LinearLayout linearAudioReceive
        , LinearLayout linearAudioSend
        , LinearLayout linearAudioTitle
        , LinearLayout linearVideoReceive
        , LinearLayout linearVideoSend
        , LinearLayout linearVideoTitle
        , TextView tvAudioLossTitle
        , TextView tvAudioReceivedDefault
        , TextView tvAudioReceivedDelay
        , TextView tvAudioReceivedLoss
        , TextView tvAudioReceivedRate
        , TextView tvAudioReceivedSample
        , TextView tvAudioSendDefault
        , TextView tvAudioSendDelay
        , TextView tvAudioSendLoss
        , TextView tvAudioSendRate
        , TextView tvAudioSendSample
        , TextView tvAudioTitleDefault
        , TextView tvConfReceiver
        , TextView tvRemoteVideoDelay
        , TextView tvRemoteVideoFps
        , TextView tvRemoteVideoKbs
        , TextView tvRemoteVideoLossRate
        , TextView tvRemoteVideoResolution
        , TextView tvVideoDelay
        , TextView tvVideoFps
        , TextView tvVideoKbs
        , TextView tvVideoLossRate
        , TextView tvVideoLossTitle
        , TextView tvVideoResolution
        , LinearLayout videoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.horizontalScroll = horizontalScroll;
        this.ivClose = ivClose;
        this.line = line;
        this.line2 = line2;
        this.linearAudioReceive = linearAudioReceive;
        this.linearAudioSend = linearAudioSend;
        this.linearAudioTitle = linearAudioTitle;
        this.linearVideoReceive = linearVideoReceive;
        this.linearVideoSend = linearVideoSend;
        this.linearVideoTitle = linearVideoTitle;
        this.tvAudioLossTitle = tvAudioLossTitle;
        this.tvAudioReceivedDefault = tvAudioReceivedDefault;
        this.tvAudioReceivedDelay = tvAudioReceivedDelay;
        this.tvAudioReceivedLoss = tvAudioReceivedLoss;
        this.tvAudioReceivedRate = tvAudioReceivedRate;
        this.tvAudioReceivedSample = tvAudioReceivedSample;
        this.tvAudioSendDefault = tvAudioSendDefault;
        this.tvAudioSendDelay = tvAudioSendDelay;
        this.tvAudioSendLoss = tvAudioSendLoss;
        this.tvAudioSendRate = tvAudioSendRate;
        this.tvAudioSendSample = tvAudioSendSample;
        this.tvAudioTitleDefault = tvAudioTitleDefault;
        this.tvConfReceiver = tvConfReceiver;
        this.tvRemoteVideoDelay = tvRemoteVideoDelay;
        this.tvRemoteVideoFps = tvRemoteVideoFps;
        this.tvRemoteVideoKbs = tvRemoteVideoKbs;
        this.tvRemoteVideoLossRate = tvRemoteVideoLossRate;
        this.tvRemoteVideoResolution = tvRemoteVideoResolution;
        this.tvVideoDelay = tvVideoDelay;
        this.tvVideoFps = tvVideoFps;
        this.tvVideoKbs = tvVideoKbs;
        this.tvVideoLossRate = tvVideoLossRate;
        this.tvVideoLossTitle = tvVideoLossTitle;
        this.tvVideoResolution = tvVideoResolution;
        this.videoLayout = videoLayout;
    }
}
