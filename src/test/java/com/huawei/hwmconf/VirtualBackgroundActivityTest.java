package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.model.ImageCheckResult;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundType;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.AppInfoParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * J12: the virtual background page as the meeting screen opens it (cloudlink://hwmeeting/conf?action=virtualbg):
 * it lists the backgrounds, the one tapped becomes the meeting's background and the preview follows the camera;
 * a picture of the user's is added when it fits the limits and taken away by a long press.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VirtualBackgroundActivityTest extends MeetingPageTest<VirtualBackgroundActivity> {
    private VirtualBackgroundActivity openPage() {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        // what HWMSdk's start sets for the meeting layer
        Utils.setApplication(RuntimeEnvironment.getApplication());
        engine.login("alice", "Alice");
        engine.createConf("Backgrounds", null, "");
        HwmContext.getInstance().init(RuntimeEnvironment.getApplication());
        open("cloudlink://hwmeeting/conf?action=virtualbg", VirtualBackgroundActivity.class);
        return controller.get();
    }

    /** The page's list of backgrounds, laid out. */
    static RecyclerView laidOut(VirtualBackgroundActivity page) {
        RecyclerView list = page.findViewById(R.id.hwmconf_virtual_bg_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 400);
        return list;
    }

    private static String name(View tile) {
        return ((TextView) tile.findViewById(R.id.hwmconf_virtual_bg_item_name)).getText().toString();
    }

    @Test
    public void theBackgroundTappedIsSetAndThePreviewFollowsTheCamera() {
        VirtualBackgroundActivity page = openPage();
        RecyclerView list = laidOut(page);

        // none, blurred, the five pictures and the tile to add an own one
        assertEquals(8, list.getAdapter().getItemCount());
        View office = list.getChildAt(2);
        assertEquals(page.getString(R.string.hwmconf_virtual_office), name(office));
        office.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VirtualBackgroundType.BACKGROUND_OFFICE.getType(),
                VirtualBackgroundUtils.getBackgroundStatus().getType());
        assertEquals(View.VISIBLE, page.findViewById(R.id.hwmconf_virtual_bg_image).getVisibility());

        NativeSDK.getDeviceMgrApi().openCamera(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.hwmconf_virtual_bg_local_surface).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.hwmconf_virtual_bg_image).getVisibility());
    }

    @Test
    public void aPictureThatFitsIsAddedAndALongPressTakesItAway() throws IOException {
        VirtualBackgroundActivity page = openPage();
        RecyclerView list = laidOut(page);
        int tiles = list.getAdapter().getItemCount();
        list.getChildAt(tiles - 1).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // smaller than 360 x 640: refused with the limits
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(jpeg("small.jpg", 300, 300)));
        assertEquals(VirtualBackgroundUtils.getDescriptionFromResult(ImageCheckResult.RESULT_SIZE_MIN_INVALID),
                ShadowToast.getTextOfLatestToast());
        assertEquals(tiles, list.getAdapter().getItemCount());

        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(jpeg("beach.jpg", 400, 700)));
        list = laidOut(page);
        assertEquals(tiles + 1, list.getAdapter().getItemCount());
        View added = list.getChildAt(tiles - 1);
        assertEquals(page.getString(R.string.hwmconf_mine_calling_setting_selfdefine) + "1", name(added));
        File kept = new File(FileUtil.getFileDirPath(page), "virtualBackground");
        assertEquals(1, kept.listFiles((dir, file) -> file.startsWith("custom_")).length);

        added.performLongClick();
        assertEquals(tiles, laidOut(page).getAdapter().getItemCount());
        assertEquals(0, kept.listFiles((dir, file) -> file.startsWith("custom_")).length);
    }

    private static Uri jpeg(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
