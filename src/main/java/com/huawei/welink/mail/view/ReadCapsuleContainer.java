package com.huawei.welink.mail.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.welink.calendar.data.bd.PersonBD;

import java.util.List;

/**
 * 邮件详情中一行联系人：标签(发件人、收件人...)与各人的胶囊；会议邀请由他人转发时先列出转发人
 */
public class ReadCapsuleContainer extends BaseCapsuleContainer {
    private PersonBD calendarForwarder;

    private int parentLayoutWidth;

    private boolean overflow;

    public ReadCapsuleContainer(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setCalendarForwarder(PersonBD forwarder) {
        calendarForwarder = forwarder;
    }

    public void setParentLayoutWidth(int width) {
        parentLayoutWidth = width;
    }

    /**
     * @param persons 联系人
     * @param listener 点击胶囊时
     * @param label 行的标签
     */
    public void setPersons(List<PersonBD> persons, CapsuleChangeListener listener, String label) {
        capsuleListener = listener;
        removeAllViews();
        TextView labelView = new TextView(capsuleContext);
        labelView.setText(label);
        addView(labelView);
        if (calendarForwarder != null) {
            addView(newCapsule(calendarForwarder, 0));
        }
        if (persons != null) {
            for (PersonBD person : persons) {
                addView(newCapsule(person, 0));
            }
        }
    }

    /**
     * 按行宽排下胶囊，放不下的隐藏(由"显示详情"展开)
     *
     * @param width 行宽，0 时用 setParentLayoutWidth 给出的宽度
     * @param moreCount 其下还有的联系人数(抄送)
     */
    public void layoutCapsules(int width, int moreCount) {
        int available = width > 0 ? width : parentLayoutWidth;
        int used = 0;
        overflow = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            used += child.getMeasuredWidth();
            boolean fits = available <= 0 || used <= available || i == 1;
            child.setVisibility(fits ? VISIBLE : GONE);
            overflow |= !fits;
        }
        overflow |= moreCount > 0;
    }

    /**
     * @return 有未显示的联系人
     */
    public boolean isOverflow() {
        return overflow;
    }
}
