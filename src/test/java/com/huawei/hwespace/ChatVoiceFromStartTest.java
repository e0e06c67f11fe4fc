package com.huawei.hwespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.hwespace.module.chat.ui.ChatActivity;
import com.huawei.im.esdk.common.LocalBroadcast;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.module.um.UmResourceUtil;
import com.huawei.im.esdk.stub.ImServer;
import com.huawei.it.w3m.login.manager.LoginManager;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A chat's voice clips from the app's start (job 1): a clip tapped plays (downloaded from the IM server first), the
 * next follows it a second after it ends, the ear near the proximity sensor moves it to the earpiece and away back to
 * the loudspeaker, and an incoming call stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatVoiceFromStartTest {
    private Sensor proximity;

    @Before
    public void setUp() {
        ImServer.getInstance().clear();
        ImServer.getInstance().putFile("v1.amr", new byte[]{1, 2, 3});
        ImServer.getInstance().putFile("v2.amr", new byte[]{4, 5, 6});
        ImServer.getInstance().send(voice("201", "v1.amr", 1000L));
        ImServer.getInstance().send(new InstantMessage("202", "bob", "alice", "listen", 1001L));
        ImServer.getInstance().send(voice("203", "v2.amr", 1002L));
        LoginManager.getInstance().login("alice", "tenant-a");
        // the device: its clips of two seconds each and its proximity sensor (5 cm range)
        for (String name : new String[]{"v1.amr", "v2.amr"}) {
            File file = new File(UmResourceUtil.getMediaDir(), name);
            file.delete();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
        proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        shadowOf(sensors()).addSensor(proximity);
    }

    @After
    public void tearDown() {
        ImServer.getInstance().clear();
    }

    private static InstantMessage voice(String id, String name, long time) {
        InstantMessage message = new InstantMessage(id, "bob", "alice", "", time);
        message.setMediaRes(new MediaResource(MediaResource.TYPE_AUDIO, name, 3, 0, 0));
        return message;
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    @Test
    public void clipsPlayOneAfterAnotherToTheEarpieceWhileTheEarIsNear() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(View.GONE, row(list, "202").findViewById(R.id.im_chat_item_voice).getVisibility());
        row(list, "201").findViewById(R.id.im_chat_item_voice).performClick();
        waitFor(() -> playing(list, "201"));
        assertTrue(new File(UmResourceUtil.getMediaDir(), "v1.amr").exists());

        // the ear near: the earpiece; away: the loudspeaker
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{0f}).build());
        waitFor(() -> audio.getMode() == AudioManager.MODE_IN_COMMUNICATION);
        assertFalse(audio.isSpeakerphoneOn());
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[]{5f}).build());
        waitFor(() -> audio.getMode() == AudioManager.MODE_NORMAL);
        assertTrue(audio.isSpeakerphoneOn());

        // the clip ends (two seconds on): a second later the next one plays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(playing(list, "201"));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return playing(list, "203");
        });
        assertTrue(playing(list, "203"));
        assertTrue(new File(UmResourceUtil.getMediaDir(), "v2.amr").exists());

        // a call comes: the clip stops
        LocalBroadcast.getInstance().sendBroadcast("CALL_INCOMING_NOTIFY", null);
        waitFor(() -> !playing(list, "203"));
        assertFalse(playing(list, "203"));
    }

    @Test
    public void aVoiceMessageShowsItsClipAndNoPicture() throws Exception {
        ChatActivity chat = ChatFromStartTest.openChat("bob");
        ListView list = chat.findViewById(R.id.im_chat_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, row(list, "201").findViewById(R.id.im_chat_item_voice).getVisibility());
        assertEquals(View.GONE, row(list, "201").findViewById(R.id.im_chat_item_picture).getVisibility());
    }

    private static boolean playing(ListView list, String messageId) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView voice = row(list, messageId).findViewById(R.id.im_chat_item_voice);
        return voice.getContext().getString(R.string.im_voice_playing).contentEquals(voice.getText());
    }

    /** The chat's row of the message of this id (on the screen). */
    static View row(ListView list, String messageId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ChatDataLogic.ListItem item = (ChatDataLogic.ListItem) list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            if (item.message.getMessageId().equals(messageId)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of message " + messageId);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
