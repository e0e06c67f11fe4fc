package com.huawei.it.w3m.core.mp3recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The MP3 recorder service: a bound client records, pauses, resumes and stops; the notification tells
 * which, and the file holds MPEG audio frames for the time recorded (not the pause).
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderServiceTest {
    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordPauseResumeStopWritesTheMp3AndShowsTheState() throws Exception {
        // the microphone gives a tenth of a second a read, in real time
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        RecorderService.RecorderBinder binder = (RecorderService.RecorderBinder)
                Robolectric.buildService(RecorderService.class).create().get().onBind(new Intent(app, RecorderService.class));
        File file = new File(app.getFilesDir(), "note.mp3");
        List<String> finished = new ArrayList<>();
        binder.callService(app, new RecordParams(file.getPath(), 16000));
        binder.setOnFinishListener(finished::add);
        assertEquals("mp3", binder.getFormat());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        binder.startRecorder();
        assertEquals(Recorder.Status.RECORDING, binder.getStatus());
        assertEquals("Recording", title(notifications));
        Thread.sleep(600);
        binder.pauseRecorder();
        assertEquals(Recorder.Status.PAUSED, binder.getStatus());
        assertEquals("Recording paused", title(notifications));
        Thread.sleep(1000);
        binder.resumeRecorder();
        assertEquals("Recording", title(notifications));
        Thread.sleep(600);
        binder.stopRecorder();
        assertEquals(Recorder.Status.STOPPED, binder.getStatus());
        assertEquals(List.of(file.getPath()), finished);
        assertEquals(0, notifications.size());

        byte[] mp3 = Files.readAllBytes(file.toPath());
        // MPEG-2 layer III at 16 kHz, 32 kbps, mono: 144-byte frames of 576 samples
        assertEquals(0xFF, mp3[0] & 0xFF);
        assertEquals(0xF3, mp3[1] & 0xFF);
        assertEquals(0, mp3.length % 144);
        double seconds = mp3.length / 144 * 576 / 16000.0;
        // about 1.2 s recorded, the second of pause left out
        assertTrue(seconds + " s", seconds > 0.8 && seconds < 1.9);
    }

    private static String title(ShadowNotificationManager notifications) {
        assertEquals(1, notifications.size());
        return String.valueOf(notifications.getAllNotifications().get(0).extras.getCharSequence("android.title"));
    }
}
