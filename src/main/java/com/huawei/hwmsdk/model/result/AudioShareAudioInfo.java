/*
 * Wraps the single boolean bShareAudio, false until set; its setter returns the same object for
 * chaining.
 */
package com.huawei.hwmsdk.model.result;

public class AudioShareAudioInfo {
    private boolean bShareAudio;

    public boolean getBShareAudio() {
        return this.bShareAudio;
    }

    public AudioShareAudioInfo setBShareAudio(boolean bShareAudio) {
        this.bShareAudio = bShareAudio;
        return this;
    }
}
