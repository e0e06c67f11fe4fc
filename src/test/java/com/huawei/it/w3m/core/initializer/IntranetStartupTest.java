package com.huawei.it.w3m.core.initializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import com.huawei.it.w3m.core.h5.api.H5;
import com.huawei.it.w3m.core.h5.ui.browser.BrowserActivity;
import com.huawei.it.w3m.core.mdm.SafeBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The app's start runs the androidx.startup IntranetInitializer: the log folder is ready and the MDM
 * code's safe browser opens pages.
 */
@RunWith(RobolectricTestRunner.class)
public class IntranetStartupTest {
    @Test
    public void startRunsIntranetInitializer() {
        Application app = RuntimeEnvironment.getApplication();
        // the system creates the manifest's content providers at start; Robolectric leaves that out
        Robolectric.setupContentProvider(InitializationProvider.class, "huawei.w3.androidx-startup");
        assertTrue(new File(app.getFilesDir(), "log").isDirectory());
        assertNotNull(H5.api().getH5Browser());

        SafeBrowser.api().openUrl(app, "https://pages.example/help", "help", 0, null, true, null, null, null, null,
                false, false);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://pages.example/help", opened.getStringExtra("url"));
    }
}
