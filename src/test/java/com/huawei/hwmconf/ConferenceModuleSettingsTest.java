package com.huawei.hwmconf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.conference.v1.CallAudioToolbarHandle;
import com.huawei.conference.v1.ConfAudioToolbarHandle;
import com.huawei.conference.v1.ConfVideoToolbarHandle;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.CallVideoToolbarHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ConfWebinarToolbarHandle;
import com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.welink.core.api.PrivilegeStrings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The conference module's meeting menus (conference.v1), which the app's start hands the SDK: on the host's meeting
 * settings page the choice of who may join is offered only to a user whose tenant lets them create meetings (the
 * booking module's permission); the waiting room is offered either way.
 */
@RunWith(RobolectricTestRunner.class)
public class ConferenceModuleSettingsTest extends MeetingPageTest<ConfSettingActivity> {
    @Before
    public void hostAMeeting() {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        HwmContext.getInstance().init(RuntimeEnvironment.getApplication());
        // the toolbar handles as the app's start gives them
        ConfUI.setToolbarMenuHandle(new CallAudioToolbarHandle(), new CallVideoToolbarHandle(),
                new ConfAudioToolbarHandle(), new ConfVideoToolbarHandle(), new ConfWebinarToolbarHandle());
        engine.login("alice", "Alice");
        engine.createConf("Weekly", null, "");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tenantDefaults() {
        PrivilegeStrings.getInstance().setString("meeting_create", "");
    }

    private ConfSettingActivity openSettings() {
        ConfSettingActivity settings = open("cloudlink://hwmeeting/conf?action=confsetting", ConfSettingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** The settings row of the menu entry with this id, or none. */
    private static View row(View view, int menuId) {
        if (view.getTag() instanceof IConfMenu && ((IConfMenu) view.getTag()).getId() == menuId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), menuId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aUserWhoMayCreateMeetingsChoosesWhoMayJoin() {
        ConfSettingActivity settings = openSettings();
        assertNotNull(row(settings.getWindow().getDecorView(), R.id.hwmconf_confsetting_allow_join_conf));
        assertNotNull(row(settings.getWindow().getDecorView(), R.id.hwmconf_confsetting_enable_waiting_room));
    }

    @Test
    public void withoutThatPermissionTheChoiceIsNotOffered() {
        // the tenant turned creating meetings off
        PrivilegeStrings.getInstance().setString("meeting_create", "0");
        ConfSettingActivity settings = openSettings();
        assertNull(row(settings.getWindow().getDecorView(), R.id.hwmconf_confsetting_allow_join_conf));
        assertNotNull(row(settings.getWindow().getDecorView(), R.id.hwmconf_confsetting_enable_waiting_room));
    }
}
