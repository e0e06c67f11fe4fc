package com.huawei.welink.mail.detail;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.welink.mail.R;
import com.huawei.welink.mail.base.MailBaseActivity;

/**
 * 识别不出二维码的内容时：告知用户
 */
public class ExtractQRCodeFailActivity extends MailBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.mail_qr_code_unrecognized);
        setContentView(text);
    }
}
