package com.huawei.welink.mail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.it.w3m.core.mail.MailHolder;
import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.welink.mail.R;
import com.huawei.works.mail.data.bd.ContactBD;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 写邮件的一行收件人(收件人、抄送或密送，由布局的 tag "to"/"cc"/"bcc" 区分)：已选联系人的胶囊、输入框与"添加联系人"按钮
 */
public class WriteCapsuleContainer extends BaseCapsuleContainer {
    /**
     * 点击"添加联系人"
     */
    public interface AddContactListener {
        void onAddToContactClick(View view);

        void onAddCcContactClick(View view);

        void onAddBccContactClick(View view);
    }

    /**
     * 点击这一行
     */
    public interface CapsuleSelectListener {
        void onToWriteCapsuleCoontainerClick(View view);
    }

    private WriteCapsule input;

    private ImageView addImage;

    private boolean manualInputGenerateCapsule = true;

    private PopupWindow bubblePopup;

    public WriteCapsuleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addImage = new ImageView(context);
        addImage.setImageResource(R.drawable.common_add_line);
        addView(addImage);
    }

    /**
     * 设好这一行：类型、标签与已有的收件人
     *
     * @param type "to"、"cc" 或 "bcc"
     * @param divider 行下的分隔线
     * @param label 标签(收件人：...)
     * @param recipients 已有的收件人，可为 null
     */
    public void initContainer(String type, View divider, String label, List<PersonBD> recipients) {
        setTag(type);
        if (!(getChildAt(0) instanceof TextView) || getChildAt(0) instanceof ReadCapsule || getChildAt(0) == input) {
            TextView labelView = new TextView(getContext());
            labelView.setText(label);
            addView(labelView, 0);
        }
        for (ReadCapsule capsule : getContactCapsuleList()) {
            removeView(capsule);
        }
        if (recipients != null) {
            for (PersonBD person : recipients) {
                addView(newCapsule(person, 0), input == null ? indexOfChild(addImage) : indexOfChild(input));
            }
        }
        if (divider != null) {
            divider.setVisibility(getVisibility());
        }
    }

    /**
     * 放入输入框(在"添加联系人"按钮之前)
     */
    public void addWriteCapsule(WriteCapsule capsule) {
        input = capsule;
        addView(capsule, indexOfChild(addImage));
    }

    public View getCapsuleText() {
        return input;
    }

    public ImageView getAddImage() {
        return addImage;
    }

    public void setAddContactImgVisibility(int visibility) {
        addImage.setVisibility(visibility);
    }

    public void setManualInputGenerateCapsule(boolean generate) {
        manualInputGenerateCapsule = generate;
    }

    public void setCapsuleCallback(CapsuleChangeListener listener) {
        capsuleListener = listener;
    }

    public void setOnAddContactImgClickListener(AddContactListener listener) {
        addImage.setOnClickListener(v -> {
            if ("cc".equals(getTag())) {
                listener.onAddCcContactClick(v);
            } else if ("bcc".equals(getTag())) {
                listener.onAddBccContactClick(v);
            } else {
                listener.onAddToContactClick(v);
            }
        });
    }

    public void setOnToWriteCapsuleCoontainerClickListener(CapsuleSelectListener listener) {
        setOnClickListener(listener::onToWriteCapsuleCoontainerClick);
    }

    /**
     * 把输入的地址(可用逗号、分号分隔)变为胶囊
     *
     * @param notify 告知监听者胶囊有变
     */
    public void flushInput(boolean notify) {
        if (input == null || !manualInputGenerateCapsule) {
            return;
        }
        String text = input.getText().toString();
        boolean added = false;
        for (String address : text.split("[,;\\s]+")) {
            if (!address.isEmpty()) {
                addView(newCapsule(address, address, null, 0), indexOfChild(input));
                added = true;
            }
        }
        input.setText("");
        if (added && notify && capsuleListener != null) {
            capsuleListener.onCapsuleChanged(this);
        }
    }

    /**
     * 以通讯录中选出的人替换已有的胶囊
     */
    public void setContacts(List<ContactBD> contacts) {
        for (ReadCapsule capsule : getContactCapsuleList()) {
            removeView(capsule);
        }
        for (ContactBD contact : contacts) {
            String address = TextUtils.isEmpty(contact.getEmail()) ? contact.getAddress() : contact.getEmail();
            addView(newCapsule(address, contact.getDisplayName(), contact.getId(), 0), indexOfChild(input));
        }
        if (capsuleListener != null) {
            capsuleListener.onCapsuleChanged(this);
        }
    }

    public List<ReadCapsule> getContactCapsuleList() {
        List<ReadCapsule> capsules = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ReadCapsule) {
                capsules.add((ReadCapsule) getChildAt(i));
            }
        }
        return capsules;
    }

    public boolean hasContacts() {
        return !getContactCapsuleList().isEmpty();
    }

    /**
     * @return 第一个不是有效邮件地址的胶囊，没有时为 ""
     */
    public String getInvalidAddress() {
        for (ReadCapsule capsule : getContactCapsuleList()) {
            if (!capsule.isValidEmail()) {
                return capsule.getEmailAddress();
            }
        }
        return "";
    }

    /**
     * @return 有公司外的地址(不以公司的邮箱后缀结尾)
     */
    public boolean hasOuterAddress() {
        List<String> suffixes = MailHolder.getMailApi() == null ? null : MailHolder.getMailApi().getInternalMailboxSuffix();
        if (suffixes == null || suffixes.isEmpty()) {
            return false;
        }
        for (ReadCapsule capsule : getContactCapsuleList()) {
            boolean internal = false;
            for (String suffix : suffixes) {
                internal |= capsule.getEmailAddress().toLowerCase(Locale.ROOT).endsWith(suffix.toLowerCase(Locale.ROOT));
            }
            if (!internal) {
                return true;
            }
        }
        return false;
    }

    public void clearSelectedCapsules() {
        for (ReadCapsule capsule : getContactCapsuleList()) {
            capsule.setSelected(false);
        }
    }

    /**
     * 失去焦点时收起：取消选中，不再编辑
     */
    public void ellipsize() {
        clearSelectedCapsules();
        if (input != null) {
            input.clearFocus();
        }
    }

    public void requestInputFocus() {
        if (input != null) {
            input.requestFocus();
        }
    }

    public void clearInput() {
        if (input != null) {
            input.setText("");
        }
    }

    public void resetInput() {
        clearInput();
        clearSelectedCapsules();
    }

    public void disableInput() {
        if (input != null) {
            input.setEnabled(false);
        }
    }

    /**
     * 在 anchor 下方显示一条提示
     */
    public void showBubbleTip(String tip, View anchor) {
        TextView text = new TextView(getContext());
        text.setText(tip);
        text.setBackgroundColor(0xFF333333);
        text.setTextColor(0xFFFFFFFF);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(text, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        bubblePopup = popup;
        postDelayed(popup::dismiss, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (bubblePopup != null) {
            bubblePopup.dismiss();
            bubblePopup = null;
        }
        super.onDetachedFromWindow();
    }
}
