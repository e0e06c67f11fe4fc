package com.huawei.it.w3m.core.mp3recorder;

/**
 * What to record: the MP3 file to write and the microphone's sample rate (mono).
 */
public class RecordParams {
    private final String filePath;
    private final int sampleRate;

    public RecordParams(String filePath, int sampleRate) {
        this.filePath = filePath;
        this.sampleRate = sampleRate;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
