package com.davemorrissey.labs.subscaleview.decoder;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The image viewer's decoder: a resource URI names the package whose resources hold its image.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceDecoderTest {
    @Test
    public void anotherPackagesResourceIsNotReadFromThisApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.viewer";
        shadowOf(app.getPackageManager()).installPackage(other);
        // the id is one of this app's images; the other package has no image under it
        Uri uri = Uri.parse("android.resource://com.example.viewer/" + huawei.w3.R.drawable.welink_guide_page_2);
        Bitmap bitmap;
        try {
            bitmap = new e_2().decode(app, uri);
        } catch (RuntimeException expected) {
            return;
        }
        fail("this app's image came back for the other package's id: " + bitmap);
    }
}
