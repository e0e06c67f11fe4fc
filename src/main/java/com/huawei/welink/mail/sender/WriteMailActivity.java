package com.huawei.welink.mail.sender;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.welink.mail.R;
import com.huawei.welink.mail.base.MailBaseActivity;

/**
 * 写邮件(ui://welink.mail/writemail；回复、转发时带 mailType、folderPath、mailUid)：放置 WriteMailFragment
 */
public class WriteMailActivity extends MailBaseActivity {
    private WriteMailFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.mail_write_container);
        setContentView(container);
        fragment = (WriteMailFragment) getSupportFragmentManager().findFragmentById(R.id.mail_write_container);
        boolean isNew = fragment == null;
        if (isNew) {
            fragment = new WriteMailFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("mailType", getIntent().getIntExtra("mailType", -1));
            fragment.setArguments(arguments);
        }
        new WriteMailPresenter(fragment);
        if (isNew) {
            getSupportFragmentManager().beginTransaction().add(R.id.mail_write_container, fragment).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        fragment.onTopBackClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        fragment.enterBackground();
    }
}
