package com.huawei.welink.mail.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.welink.mail.utils.MailUtil;

/**
 * 一个联系人胶囊：显示名，带地址与通讯录中的账号
 */
public class ReadCapsule extends TextView {
    private final String emailAddress;

    private final String displayName;

    private final String contactId;

    public ReadCapsule(Context context, String emailAddress, String displayName, String contactId) {
        super(context);
        this.emailAddress = emailAddress == null ? "" : emailAddress.trim();
        this.displayName = TextUtils.isEmpty(displayName) ? this.emailAddress : displayName;
        this.contactId = contactId;
        float density = context.getResources().getDisplayMetrics().density;
        setText(this.displayName);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);
        setPadding((int) (10 * density), (int) (3 * density), (int) (10 * density), (int) (3 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(12 * density);
        background.setColor(isValidEmail() ? 0xFFE8F4FF : 0xFFFDE8E8);
        setBackground(background);
        setTextColor(isValidEmail() ? 0xFF333333 : 0xFFF0433C);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) (2 * density), (int) (2 * density), (int) (2 * density), (int) (2 * density));
        setLayoutParams(params);
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getContactId() {
        return contactId;
    }

    /**
     * @return 有地址
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(emailAddress);
    }

    public boolean isValidEmail() {
        return MailUtil.isMailAddressValid(emailAddress);
    }
}
