package com.huawei.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrerel.hccommonui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/**
 * The overlay toast shows its text, reuses its window for the next text, and hides after its time.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatToastTest {
    @Test
    public void showsUpdatesAndHides() {
        Context context = RuntimeEnvironment.getApplication();
        FloatToastUtils.show(context, "Joined the meeting", 1000);
        FloatToastUtils.show(context, "Muted", 1000);
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        assertEquals(1, views.size());
        View toast = views.get(0);
        assertEquals("Muted", ((TextView) toast.findViewById(R.id.toast_text)).getText().toString());
        assertEquals(View.VISIBLE, toast.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(View.VISIBLE, toast.getVisibility());
    }
}
