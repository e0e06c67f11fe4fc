package com.huawei.it.w3m.core.mdm.screenrecorder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.works.mdm.R;

/**
 * Shows what was just captured into the sandbox: the screenshot (extra "path"), or the recording's
 * thumbnail, with where it was saved.
 */
public class ShowCaptureActivity extends Activity {
    /** the thumbnail of the recording just saved; null after a screenshot */
    public static Bitmap thumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdm_show_capture_activity);
        String path = getIntent().getStringExtra("path");
        boolean video = path != null && path.endsWith(".mp4");
        Bitmap picture = video ? thumbnail : MDMUtils.decodeStreamToBitmap(path, null, null);
        ((ImageView) findViewById(R.id.mdm_capture_image)).setImageBitmap(picture);
        ((TextView) findViewById(R.id.mdm_capture_path)).setText(getString(R.string.mdm_capture_saved, path));
        findViewById(R.id.mdm_capture_close).setOnClickListener(v -> finish());
    }
}
