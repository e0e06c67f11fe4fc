package com.huawei.security.report.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

/**
 * Shows a report picture (extra "imagePath") full screen; a tap closes it.
 */
public class ReportPhotoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.security");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdm_report_photo_activity);
        ImageView photo = findViewById(R.id.mdm_report_photo);
        Glide.with(this).load(getIntent().getStringExtra("imagePath")).into(photo);
        photo.setOnClickListener(v -> finish());
    }
}
