package huawei.w3.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.huawei.anyoffice.sdk.fsm.SvnFileOutputStream;
import com.huawei.it.w3m.login.manager.LoginManager;

import huawei.w3.FromStart;
import huawei.w3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/**
 * J5: the MDM's safe screenshot, sent to the app's receiver while the app runs, shows a floating preview over the current
 * screen (here the main screen of the app started from the launcher), which shares it.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeScreenshotTest {
    @Test
    public void screenshotPreviewSharesTheFileAndOnlyForTheSignedInUser() throws Exception {
        // the app runs (started from the launcher, signed in) when the MDM's screenshot comes
        LoginManager.getInstance().login("alice", null);
        Activity current = FromStart.mainScreen();
        String path = new File(current.getExternalFilesDir("mdmScreenShot"), "shot.png").getPath();
        try (OutputStream out = new SvnFileOutputStream(path)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowWindowManagerImpl windows = Shadow.extract(current.getSystemService(Context.WINDOW_SERVICE));
        Intent saved = new Intent(current, SafeScreenshotReceiver.class).putExtra("file_path", path).putExtra("from", "welink.mdm");

        send(current, new Intent(saved).putExtra("from", "other"));
        assertEquals(0, preview(windows).size());
        send(current, saved);
        View preview = preview(windows).get(0);
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.iv_screenshot)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());

        preview.findViewById(R.id.btn_share).performClick();
        assertEquals(0, preview(windows).size());
        Intent share = shadowOf(current).getNextStartedActivity();
        assertNotNull(share);
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(path, new String(Base64.decode(sent.getStringExtra("filePath"), Base64.NO_WRAP), StandardCharsets.UTF_8));
        assertEquals("mdm", sent.getStringExtra("from"));

        // a preview not shared closes by itself
        send(current, saved);
        assertEquals(1, preview(windows).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(preview(windows).isEmpty());

        // signed out, none shows
        LoginManager.getInstance().logout();
        send(current, saved);
        assertEquals(0, preview(windows).size());
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> preview(ShadowWindowManagerImpl windows) {
        List<View> views = new java.util.ArrayList<>(windows.getViews());
        views.removeIf(view -> view.findViewById(R.id.iv_screenshot) == null);
        return views;
    }
}
