package com.huawei.it.w3m.core.mp3recorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.huawei.it.w3m.core.log.Logger;

import net.sourceforge.lame.LameEncoder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records the microphone into an MP3 file: a thread reads the PCM of an AudioRecord and hands it to the MP3
 * encoder; while paused what it reads is dropped.
 */
public class RecorderManager {
    private static final String TAG = "RecorderManager";
    private static final int BIT_RATE = 32;

    public interface OnFinishListener {
        /**
         * The recording is stopped and its file complete.
         */
        void onFinish(String filePath);
    }

    private final RecordParams params;
    private volatile Recorder.Status status = Recorder.Status.IDLE;
    private OnFinishListener onFinishListener;
    private Thread thread;
    private volatile boolean failed;

    public RecorderManager(Context context, RecordParams params) {
        this.params = params;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    public synchronized void start() {
        if (status != Recorder.Status.IDLE) {
            return;
        }
        status = Recorder.Status.RECORDING;
        thread = new Thread(this::record, "mp3-recorder");
        thread.start();
    }

    public synchronized void pause() {
        if (status == Recorder.Status.RECORDING) {
            status = Recorder.Status.PAUSED;
        }
    }

    public synchronized void resume() {
        if (status == Recorder.Status.PAUSED) {
            status = Recorder.Status.RECORDING;
        }
    }

    public void stop() {
        synchronized (this) {
            if (status == Recorder.Status.IDLE || status == Recorder.Status.STOPPED) {
                return;
            }
            status = Recorder.Status.STOPPED;
        }
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (onFinishListener != null && !failed) {
            onFinishListener.onFinish(params.getFilePath());
        }
    }

    public Recorder.Status getStatus() {
        return status;
    }

    public String getFormat() {
        return "mp3";
    }

    private void record() {
        int sampleRate = params.getSampleRate();
        // a tenth of a second a read
        short[] pcm = new short[sampleRate / 10];
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), pcm.length * 2);
        AudioRecord audio = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        LameEncoder encoder = new LameEncoder(sampleRate, 1, BIT_RATE);
        byte[] mp3 = new byte[7200 + pcm.length * 5 / 4];
        try (OutputStream out = new FileOutputStream(params.getFilePath())) {
            audio.startRecording();
            while (status != Recorder.Status.STOPPED) {
                int read = audio.read(pcm, 0, pcm.length);
                if (read > 0 && status == Recorder.Status.RECORDING) {
                    out.write(mp3, 0, encoder.encode(pcm, read, mp3));
                }
            }
            out.write(mp3, 0, encoder.flush(mp3));
        } catch (IOException | IllegalStateException e) {
            failed = true;
            Logger.error(TAG, "recording failed", e);
        } finally {
            encoder.close();
            audio.release();
        }
    }
}
