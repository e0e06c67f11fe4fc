package com.huawei.hwrouter.audiorouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * J10: the speaker button and a wired headset move the audio route, and the system audio follows.
 */
@RunWith(RobolectricTestRunner.class)
public class HWAudioManagerTest {
    @Test
    public void speakerButtonAndHeadsetMoveTheRoute() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setSpeakerphoneOn(false);
        HWAudioManager manager = HWAudioManager.getInstance();
        List<Integer> told = new ArrayList<>();
        manager.init(app, -1);
        manager.addRouterChangeListener(told::add);
        assertEquals(1, manager.getAudioRouter());

        manager.changeAudioRouter();
        assertEquals(0, manager.getAudioRouter());
        assertTrue(audio.isSpeakerphoneOn());

        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isWireHeadSetConnected());
        assertEquals(2, manager.getAudioRouter());

        manager.changeAudioRouter();
        manager.changeAudioRouter();
        assertEquals(2, manager.getAudioRouter());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals("[0, 0, 2]", told.toString());
    }
}
