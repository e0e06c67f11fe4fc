package com.huawei.welink.mail.sender;

import android.view.View;

import com.huawei.welink.mail.view.BaseCapsuleContainer;
import com.huawei.works.mail.data.bd.ContactBD;

/**
 * 写邮件时收件人胶囊的增删与点击：重查能否发送；点中的胶囊被选中(再点取消)
 */
public class CapsuleChangeAdapter implements BaseCapsuleContainer.CapsuleChangeListener {
    private final WriteMailFragment fragment;

    public CapsuleChangeAdapter(WriteMailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCapsuleChanged(View view) {
        fragment.isSendLegal();
    }

    @Override
    public void onCapsuleClick(View view, int capsuleType, String fullMail, String nickName, ContactBD contact) {
        view.setSelected(!view.isSelected());
    }
}
