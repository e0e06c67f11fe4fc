package com.huawei.hwespace.function;

import android.content.Context;
import android.media.AudioManager;

import com.huawei.im.esdk.common.app.AppContext;

/**
 * Where the IM's audio goes: the loudspeaker, or the earpiece while the ear is near.
 */
public class VoipFunc {
    private static final VoipFunc INSTANCE = new VoipFunc();

    public static VoipFunc getInstance() {
        return INSTANCE;
    }

    private AudioManager audio() {
        return (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Audio to the earpiece (true) or the loudspeaker. */
    public void setEarpiece(boolean earpiece) {
        AudioManager audio = audio();
        audio.setMode(earpiece ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        audio.setSpeakerphoneOn(!earpiece);
    }

    /** Audio back to the loudspeaker. */
    public void resetAudioRoute() {
        setEarpiece(false);
    }
}
