package com.huawei.welink.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.settings.CloudSettingsManager;
import com.huawei.welink.core.api.executor.WeExecutor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The registries every module reaches are filled at start, and cloud settings merge by key.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRegistryTest {
    private static JSONArray props(String key, String value) throws Exception {
        return new JSONArray().put(new JSONObject().put("key", key).put("value", value));
    }

    @Test
    public void registriesAreFilledAtStartAndSettingsMergeByKey() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), WelinkCoreApi.getInstance().getApplicationContext());
        assertSame(RuntimeEnvironment.getApplication(), CoreAdapter.getInstance().getApplicationContext());
        assertNotNull(WeExecutor.getInstance());

        AtomicInteger changes = new AtomicInteger();
        AppSettingsCloudProvider.getInstance().addSettingChangeListener(changes::incrementAndGet);
        AppSettingsCloudProvider.getInstance().saveSettings("40", props("security_lock_status", "0"), null);
        AppSettingsCloudProvider.getInstance().saveSettings("40", props("use_vpn_sdk", "1"), null);
        AppSettingsCloudProvider.getInstance().saveSettings("40", props("security_lock_status", "1"), null);

        assertEquals(2, new JSONArray(AppSettingsCloudProvider.getInstance().getLocalSettings("40", null)).length());
        assertEquals("1", CloudSettingsManager.getInstance().getSetting("40", "security_lock_status"));
        assertEquals(3, changes.get());
    }
}
