package com.huawei.hwespace.module.group.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.im.esdk.contacts.group.ConstGroupManager;
import com.huawei.im.esdk.data.ConstGroup;

/**
 * A group's details (extra groupId): its name and the clearing of its chat history, confirmed first
 * (ClearHistoryClickListener), after which the recent chats are told the group's last message changed.
 */
public class GroupDetailActivity extends ImBaseActivity {
    public static final String EXTRA_GROUP_ID = "groupId";

    /** A group chat's type. */
    private static final int CHAT_TYPE_GROUP = 2;

    private ConstGroup group;

    @Override
    public void initializeData() {
        String groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        group = TextUtils.isEmpty(groupId) ? null : ConstGroupManager.getInstance().findConstGroupById(groupId);
        if (group == null) {
            finish();
        }
    }

    @Override
    public void initializeComposition() {
        if (group == null) {
            return;
        }
        setContentView(R.layout.im_group_detail_activity);
        ((TextView) findViewById(R.id.im_group_detail_name)).setText(group.getName());
        View confirm = findViewById(R.id.im_group_clear_confirm);
        findViewById(R.id.im_group_clear_history).setOnClickListener(v -> confirm.setVisibility(View.VISIBLE));
        findViewById(R.id.im_group_clear_cancel).setOnClickListener(v -> confirm.setVisibility(View.GONE));
        View.OnClickListener clear = new ClearHistoryClickListener(this);
        findViewById(R.id.im_group_clear_yes).setOnClickListener(v -> {
            confirm.setVisibility(View.GONE);
            clear.onClick(v);
        });
    }

    /** The group (its history is cleared on the server). */
    static ConstGroup access$18300(GroupDetailActivity activity) {
        return activity.group;
    }

    /** The group's id. */
    static String access$18400(GroupDetailActivity activity) {
        return activity.group.getGroupId();
    }

    /** The chat's type: a group's. */
    static int access$18500(GroupDetailActivity activity) {
        return CHAT_TYPE_GROUP;
    }
}
