package com.huawei.works.publicaccount.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.works.publicaccount.R;
import com.huawei.works.publicaccount.base.BaseActivity;

/**
 * The chat of a public account (extra chatId): hosts the public-account chat fragment for it.
 */
public class CategoryChatActivity extends BaseActivity {
    static final String CHAT_FRAGMENT = "com.huawei.works.publicaccount.ui.PublicChatFragmentForIMgroup";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.content + 1);
        setContentView(root);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("nodeId", getIntent().getStringExtra(nodeIdExtra()));
            getSupportFragmentManager().beginTransaction()
                    .add(root.getId(), getSupportFragmentManager().getFragmentFactory()
                            .instantiate(getClassLoader(), CHAT_FRAGMENT).getClass(), args)
                    .commit();
        }
    }

    protected String nodeIdExtra() {
        return "chatId";
    }

    /** The title shows the account's unread count (none for 0). */
    public void updateUnreadBadge(int unreadCount) {
        setTitle(unreadCount > 0 ? getString(R.string.pubsub_unread_count, unreadCount) : "");
    }

    /** The chat of an IM group's account shows its messages by category; a changed category reloads them. */
    public void refreshCategorization(boolean needsRefresh, PublicChatFragmentForIMgroup fragment) {
        if (needsRefresh && fragment != null && fragment.isAdded()) {
            fragment.refreshList();
        }
    }
}
