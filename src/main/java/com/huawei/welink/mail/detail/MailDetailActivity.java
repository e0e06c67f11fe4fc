package com.huawei.welink.mail.detail;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.huawei.welink.mail.R;
import com.huawei.welink.mail.base.MailBaseActivity;

/**
 * 邮件详情：以 folderPath、mailUid 打开一封邮件(ReadMailFragment)；ui://welink.mail/openmail 以 filePath(Base64)
 * 打开交给应用的邮件文件(ReadEmlFragment)，disableScreenShot 时不许截屏
 */
public class MailDetailActivity extends MailBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.mail_detail_container);
        setContentView(container);
        String filePath = getIntent().getStringExtra("filePath");
        if (filePath != null && Boolean.parseBoolean(getIntent().getStringExtra("disableScreenShot"))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (savedInstanceState != null) {
            return;
        }
        Bundle arguments = new Bundle();
        ReadMailFragment fragment;
        if (filePath != null) {
            fragment = new ReadEmlFragment();
            arguments.putString("filePath", filePath);
            arguments.putString("fileName", getIntent().getStringExtra("fileName"));
            arguments.putString("folderPath", MailParseRunnable.EML_FOLDER);
            arguments.putString("mailUid", MailParseRunnable.EML_UID);
            arguments.putString("from", "openmail");
        } else {
            fragment = new ReadMailFragment();
            arguments.putString("folderPath", getIntent().getStringExtra("folderPath"));
            arguments.putString("mailUid", getIntent().getStringExtra("mailUid"));
            arguments.putInt("position", getIntent().getIntExtra("position", 0));
            arguments.putString("from", getIntent().getStringExtra("from"));
        }
        fragment.setArguments(arguments);
        fragment.setDetailPresenter(new MailDetailPresenter(fragment));
        fragment.setReadMailPresenter(new ReadMailPresenter(fragment));
        getSupportFragmentManager().beginTransaction().add(R.id.mail_detail_container, fragment).commit();
    }
}
