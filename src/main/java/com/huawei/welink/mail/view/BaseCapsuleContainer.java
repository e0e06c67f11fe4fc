package com.huawei.welink.mail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.works.mail.data.bd.ContactBD;

/**
 * 一行联系人胶囊(收件人、抄送等)：点击胶囊交给监听者
 */
public class BaseCapsuleContainer extends LinearLayout {
    /**
     * 胶囊增删，或点击了胶囊
     */
    public interface CapsuleChangeListener {
        void onCapsuleChanged(View view);

        /**
         * @param capsuleType 胶囊所在的行
         * @param fullMail 地址
         * @param nickName 显示名
         * @param contact 通讯录中的联系人(可无)
         */
        void onCapsuleClick(View view, int capsuleType, String fullMail, String nickName, ContactBD contact);
    }

    protected CapsuleChangeListener capsuleListener;

    protected Context capsuleContext;

    public BaseCapsuleContainer(Context context) {
        super(context);
        capsuleContext = context;
    }

    public BaseCapsuleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        capsuleContext = context;
    }

    /**
     * @param context 胶囊的界面所用的上下文
     */
    public void setAnotherContext(Context context) {
        capsuleContext = context;
    }

    /**
     * 新建一个胶囊，点击时告知监听者
     */
    protected ReadCapsule newCapsule(String address, String displayName, String contactId, int type) {
        ReadCapsule capsule = new ReadCapsule(capsuleContext, address, displayName, contactId);
        capsule.setOnClickListener(v -> {
            if (capsuleListener != null) {
                ContactBD contact = new ContactBD();
                contact.setEmail(address);
                contact.setDisplayName(displayName);
                capsuleListener.onCapsuleClick(v, type, address, displayName, contact);
            }
        });
        return capsule;
    }

    protected ReadCapsule newCapsule(PersonBD person, int type) {
        return newCapsule(person.getAddress(), person.getDisplayName(), person.getUserId(), type);
    }
}
