package com.huawei.cloudservice.mediasdk.conference;

import com.huawei.cloudservice.mediasdk.capability.api.MediaAudioOperator;
import com.huawei.cloudservice.mediasdk.jni.MediaSdkEngine;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The meeting's audio: the user's microphone goes to the engine as the user's microphone state; volumes, routes,
 * mixing and effects are kept here (this machine plays no sound).
 */
class MediaAudioOperatorImpl implements MediaAudioOperator {
    private static final int ERR_INVALID = -1;

    private static final int MAX_VOLUME = 100;

    private static final int MAX_SIGNAL_VOLUME = 400;

    private final Set<String> mutedRemote = new HashSet<>();

    private final Map<Integer, String> effects = new HashMap<>();

    private boolean externalSource;

    private boolean speakerphone;

    private boolean allRemoteMuted;

    private boolean defaultRemoteMuted;

    private int playbackVolume = MAX_VOLUME;

    private int recordingVolume = MAX_VOLUME;

    private int mixingVolume = MAX_VOLUME;

    private int mixingPlayoutVolume = MAX_VOLUME;

    private int mixingPublishVolume = MAX_VOLUME;

    private String mixingFile;

    private boolean mixingPaused;

    private int mixingPosition;

    @Override
    public void setExternalAudioSource(boolean enable, int sampleRate, int channelsPerFrame) {
        externalSource = enable;
    }

    @Override
    public int pushExternalAudioFrame(byte[] data, long captureTimestamp) {
        return externalSource && data != null ? 0 : ERR_INVALID;
    }

    @Override
    public int setPlaybackVolume(int vol) {
        if (vol < 0 || vol > MAX_VOLUME) {
            return ERR_INVALID;
        }
        playbackVolume = vol;
        return 0;
    }

    @Override
    public int setRecordingVolume(int vol) {
        if (vol < 0 || vol > MAX_VOLUME) {
            return ERR_INVALID;
        }
        recordingVolume = vol;
        return 0;
    }

    @Override
    public int adjustAudioMixingVolume(int vol) {
        if (vol < 0 || vol > MAX_SIGNAL_VOLUME) {
            return ERR_INVALID;
        }
        mixingVolume = vol;
        return 0;
    }

    @Override
    public int adjustAudioMixingPlayoutVolume(int vol) {
        if (vol < 0 || vol > MAX_SIGNAL_VOLUME) {
            return ERR_INVALID;
        }
        mixingPlayoutVolume = vol;
        return 0;
    }

    @Override
    public int adjustAudioMixingPublishVolume(int vol) {
        if (vol < 0 || vol > MAX_SIGNAL_VOLUME) {
            return ERR_INVALID;
        }
        mixingPublishVolume = vol;
        return 0;
    }

    @Override
    public int startAudioMixing(String index, boolean muteself, boolean send, int repeat) {
        return startAudioMixing(index, muteself, send, repeat, 0);
    }

    @Override
    public int startAudioMixing(String index, boolean muteself, boolean send, int repeat, int start) {
        if (index == null || !new File(index).isFile()) {
            return ERR_INVALID;
        }
        mixingFile = index;
        mixingPaused = false;
        mixingPosition = start;
        return 0;
    }

    @Override
    public int stopAudioMixing() {
        if (mixingFile == null) {
            return ERR_INVALID;
        }
        mixingFile = null;
        mixingPosition = 0;
        return 0;
    }

    @Override
    public int pauseAudioMixing() {
        if (mixingFile == null) {
            return ERR_INVALID;
        }
        mixingPaused = true;
        return 0;
    }

    @Override
    public int resumeAudioMixing() {
        if (mixingFile == null) {
            return ERR_INVALID;
        }
        mixingPaused = false;
        return 0;
    }

    @Override
    public int setAudioMixingPosition(int position) {
        if (mixingFile == null || position < 0) {
            return ERR_INVALID;
        }
        mixingPosition = position;
        return 0;
    }

    @Override
    public int getAudioMixingDuration() {
        return ERR_INVALID;
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return mixingFile == null ? ERR_INVALID : mixingPosition;
    }

    @Override
    public int setAudioProfile(int audioQuality, int audioSceneMode) {
        return 0;
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    @Override
    public int muteLocalAudioStream(boolean enable) {
        return MediaSdkEngine.getInstance().setUserProperty(null, "enableMic", !enable, false);
    }

    @Override
    public int enableLocalAudio(boolean enable) {
        return MediaSdkEngine.getInstance().setUserProperty(null, "enableMic", enable, false);
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean enable) {
        allRemoteMuted = enable;
        return 0;
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean enabled) {
        defaultRemoteMuted = enabled;
        return 0;
    }

    @Override
    public int muteRemoteAudioStream(String uuid, boolean mute) {
        if (uuid == null) {
            return ERR_INVALID;
        }
        if (mute) {
            mutedRemote.add(uuid);
        } else {
            mutedRemote.remove(uuid);
        }
        return 0;
    }

    @Override
    public int setExternalAudioFrameOutputEnable(boolean capture, boolean playback) {
        return 0;
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return interval < 0 ? ERR_INVALID : 0;
    }

    @Override
    public int enableHowlingDetect(boolean enable) {
        return 0;
    }

    @Override
    public int sendAudioSEIMsg(String seiMessage, int sendRepeatCount) {
        return seiMessage == null ? ERR_INVALID : 0;
    }

    @Override
    public int playEffect(int soundID, String path, int loopCount, double pitch, double pan, double gain,
        boolean publish) {
        String file = path != null ? path : effects.get(soundID);
        return file != null && new File(file).isFile() ? 0 : ERR_INVALID;
    }

    @Override
    public int preloadEffect(int soundID, String path) {
        if (path == null || !new File(path).isFile()) {
            return ERR_INVALID;
        }
        effects.put(soundID, path);
        return 0;
    }

    @Override
    public int unloadEffect(int soundID) {
        return effects.remove(soundID) == null ? ERR_INVALID : 0;
    }
}
