package com.huawei.works.contact.ui.businesscard;

import static com.huawei.works.contact.ContactsScreens.findText;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.ShadowYuvImageJpeg;
import com.huawei.works.contact.base.ContactBaseFragment;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.detail.VcardActivity;
import com.huawei.works.me.scan.ScanActivity;

import huawei.w3.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * J8 from the start: the contacts tab's "+" menu, Scan; the camera's preview shows a shared business card's QR code
 * (its short link); the card's owner's page shows. A code of a text that is no address is shown on the scan page. The camera is Robolectric's, its frames' JPEG encoder a stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowYuvImageJpeg.class)
public class ScanCardFromStartTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData()
            .shareCard("open.welink.example", "c0bob", "ui://welink.contacts/businessCardShare?account=bob&tenantId=t1"));
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void scannedCardShowsItsOwner() throws Exception {
        ScanActivity scan = openScanFromContactsTab();
        Intent[] started = new Intent[1];
        Camera camera = camera(scan);
        byte[] frame = frame(camera, "https://open.welink.example/c0bob");
        waitFor(() -> {
            if (!scan.isFinishing()) {
                shadowOf(camera).invokePreviewCallback(frame);
            }
            return started[0] != null || (started[0] = nextStarted(scan)) != null;
        });
        assertEquals(BusinessCardShareHandleActivity.class.getName(), started[0].getComponent().getClassName());
        Activity card = Robolectric.buildActivity(BusinessCardShareHandleActivity.class, started[0]).setup().get();
        Activity resolved = next(card, BusinessCardShareHandleActivity.class);
        VcardActivity vcard = (VcardActivity) next(resolved, VcardActivity.class);
        waitFor(() -> "Bob".equals(((TextView) vcard.findViewById(R.id.contacts_vcard_name)).getText().toString()));
    }

    @Test
    public void scannedTextThatIsNoAddressIsShown() throws Exception {
        ScanActivity scan = openScanFromContactsTab();
        showsScannedText(scan, "Meeting room 3");
        assertFalse(scan.isFinishing());
        assertNull(nextStarted(scan));
    }

    /** Leaving the scan page before a code is read ends its decode thread; back on the page, codes are read again. */
    @Test
    public void leavingTheScanPageEndsItsDecodeThread() throws Exception {
        ScanActivity scan = openScanFromContactsTab();
        Field field = ScanActivity.class.getDeclaredField("decodeThreadManager");
        field.setAccessible(true);
        Object manager = field.get(scan);
        Field handler = manager.getClass().getDeclaredField("decodeHandler");
        handler.setAccessible(true);
        Thread decoding = ((Handler) handler.get(manager)).getLooper().getThread();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(scan);
        decoding.join(5000);
        assertFalse(decoding.isAlive());
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(scan);
        showsScannedText(scan, "Meeting room 3");
    }

    /** The camera sees a code of the text, and the scan page shows it. */
    private void showsScannedText(ScanActivity scan, String text) throws Exception {
        Camera camera = camera(scan);
        byte[] frame = frame(camera, text);
        TextView shown = (TextView) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return text.contentEquals(shown.getText());
        });
    }

    /** The contacts tab's "+" menu, Scan. */
    private ScanActivity openScanFromContactsTab() throws Exception {
        ContactsModule.getInstance().attach(ContactsModule.ALIAS, RuntimeEnvironment.getApplication());
        ContactsModule.getInstance().onStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab("welink.contacts");
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        ((ContactBaseFragment) tab).getRightButton().performClick();
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), main.getString(R.string.contacts_scan)).performClick();
        return (ScanActivity) next(main, ScanActivity.class);
    }

    /** The camera the scan page opened. */
    private static Camera camera(ScanActivity scan) throws Exception {
        Field field = ScanActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(scan);
    }

    /** A preview frame of the camera's size showing the text's QR code. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        return nv21WithQrCode(text, size.width, size.height);
    }

    /** A camera frame (NV21: luminance, then neutral colour) showing the QR code of the text in its middle. */
    private static byte[] nv21WithQrCode(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && code.get(x - left, y - top);
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    /** Waits for the screen to start the next one, of this class, and shows it. */
    private static Activity next(Activity from, Class<? extends Activity> page) throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = nextStarted(from)) != null);
        assertEquals(page.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(page, started[0]).setup().get();
    }

    private static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
