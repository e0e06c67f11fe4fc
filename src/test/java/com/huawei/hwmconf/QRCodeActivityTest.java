package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.common.ui.widget.navigation.NavigationBar;
import com.huawei.hwmconf.presentation.dependency.share.model.QRCodeShareModel;
import com.huawei.hwmconf.presentation.view.activity.QRCodeActivity;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.AppInfoParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import huawei.w3.FromStart;

import java.io.File;

/**
 * J16: the meeting's QR code page as the meeting screen's QR share opens it (QRCodeShareModel, route
 * cloudlink://hwmeeting/conf?action=confqr): the meeting with the code that joins it, and the title bar's
 * button saves the card as a picture once storage may be read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivityTest extends MeetingPageTest<QRCodeActivity> {
    @Test
    public void theMeetingsCodeIsShownAndSaved() throws Exception {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        Utils.setApplication(RuntimeEnvironment.getApplication());
        HwmContext.getInstance().init(RuntimeEnvironment.getApplication());
        engine.login("alice", "Alice");
        String confId = engine.createConf("Quarterly", null, "4321");
        shadowOf(Looper.getMainLooper()).idle();

        // what the meeting screen's QR share does
        QRCodeShareModel share = new QRCodeShareModel();
        share.setConfInfo(ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo()));
        share.handleShareAction(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(QRCodeActivity.class, started).setup();
        QRCodeActivity page = controller.get();

        assertEquals("Quarterly", text(page, R.id.hwmconf_qr_subject));
        assertEquals(confId, text(page, R.id.hwmconf_qr_conf_id));
        assertEquals("4321", text(page, R.id.hwmconf_qr_conf_pwd));
        assertEquals("cloudlink://hwmeeting/conf?action=joinconf&confId=" + confId + "&confPwd=4321",
                decode(((BitmapDrawable) ((ImageView) page.findViewById(R.id.hwmconf_qr_image)).getDrawable()).getBitmap()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        NavigationBar bar = FromStart.find(page.getWindow().getDecorView(), NavigationBar.class);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File saved = new File(page.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "meeting_qr_" + confId + ".png");
        assertTrue(saved.length() > 0);
        assertEquals(page.getString(R.string.hwmconf_qr_code_saved), ShadowToast.getTextOfLatestToast());
    }

    private static String text(QRCodeActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
