package com.huawei.security.screenshot.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.huawei.it.w3m.core.mdm.screenrecorder.ShowCaptureActivity;
import com.huawei.it.w3m.core.mdm.screenshot.filemanager.FileEntity;
import com.huawei.it.w3m.core.mdm.screenshot.filemanager.FileEntityManager;
import com.huawei.security.base.BaseTitleActivity;
import com.huawei.security.view.adapter.FileListAdapter;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The screenshot audit page: the screenshots and screen recordings kept in the sandbox, newest first;
 * tapping one shows it.
 */
public class SecurityScreenShotActivity extends BaseTitleActivity {
    private final List<FileEntity> files = new ArrayList<>();
    private FileListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.security");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit(Bundle bundle) {
        setContentView(R.layout.mdm_security_screenshot_layout);
    }

    @Override
    protected void initViews() {
        showTitle(getString(R.string.mdm_screenshot_audit), R.id.title_text);
        bindBackButton(R.id.back_iv);
        adapter = new FileListAdapter(this, files, position -> {
            Intent intent = new Intent(this, ShowCaptureActivity.class);
            intent.putExtra("path", files.get(position).path);
            startActivity(intent);
        });
        ((ListView) findViewById(R.id.mdm_screenshot_list)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        File dir = getExternalFilesDir("mdmScreenShot");
        adapter.setItems(new FileEntityManager(dir.getPath()).getFileEntitiesByDateDes(0));
        findViewById(R.id.mdm_screenshot_empty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
