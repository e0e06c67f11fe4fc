package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundType;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.param.AppInfoParam;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J12: the virtual background page as the meeting screen opens it (cloudlink://hwmeeting/conf?action=virtualbg):
 * it lists the backgrounds, the one tapped becomes the meeting's background, and the preview follows the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualBackgroundActivityTest {
    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private ActivityController<VirtualBackgroundActivity> controller;

    @After
    public void leave() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        engine.leaveConf();
    }

    @Test
    public void theBackgroundTappedIsSetAndThePreviewFollowsTheCamera() {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        engine.login("alice", "Alice");
        engine.createConf("Backgrounds", null, "");
        HwmContext.getInstance().init(RuntimeEnvironment.getApplication());
        assertTrue(Router.openUrl("cloudlink://hwmeeting/conf?action=virtualbg"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(VirtualBackgroundActivity.class, started).setup();
        VirtualBackgroundActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.hwmconf_virtual_bg_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 400);

        // none, blurred, the five pictures and the tile to add an own one
        assertEquals(8, list.getAdapter().getItemCount());
        View office = list.getChildAt(2);
        assertEquals(page.getString(R.string.hwmconf_virtual_office),
                ((TextView) office.findViewById(R.id.hwmconf_virtual_bg_item_name)).getText().toString());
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
}
