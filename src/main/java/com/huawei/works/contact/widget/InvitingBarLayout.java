package com.huawei.works.contact.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar over the contacts list that shows invitations waiting for the user.
 */
public class InvitingBarLayout extends LinearLayout {
    public InvitingBarLayout(Context context) {
        super(context);
    }

    public InvitingBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
