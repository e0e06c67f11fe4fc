package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.huawei.preconfui.view.activity.QRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/**
 * The meeting QR page as another app opens it (ui://welink.conference/QRCodeActivity;
 * nothing in the app links to it): the code of the meeting shown, and saved as a picture from the
 * title bar's action once storage may be written, with a media scan of the file.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodePageTest {
    @Test
    public void codeIsShownAndSavedAfterTheStoragePermission() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreConfPages.moduleOnThisApp();
        QRCodeActivity page = (QRCodeActivity) PreConfPages.open(
                "ui://welink.conference/QRCodeActivity?confId=900000007&confPwd=246810", QRCodeActivity.class);
        assertEquals(page.getString(R.string.preconfui_qr_code),
                ((android.widget.TextView) page.findViewById(R.id.preconfui_title_bar_title)).getText().toString());
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "meeting_qr_900000007.png");

        // no storage permission yet: the tap asks for it, and saves nothing
        page.findViewById(R.id.preconfui_title_bar_action).performClick();
        assertEquals(1, shadowOf(page).getLastRequestedPermission().requestCode);
        assertTrue(!saved.exists());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertTrue(saved.exists());
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).getWidth() > 0);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
    }
}
