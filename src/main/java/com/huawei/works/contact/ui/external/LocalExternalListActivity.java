package com.huawei.works.contact.ui.external;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.fragment.NativeContactFragment;

import org.json.JSONArray;

import java.util.List;

/**
 * The outside contacts kept on this phone, as the page NativeContactFragment shows them: extra PAGE_TAG 1 picks
 * them for the picker (rows can be checked, the bottom bar confirms), 2 (the default) browses them.
 */
public class LocalExternalListActivity extends BaseActivity {
    static final int REQUEST_ADD = 3;

    private int pageTag;
    private NativeContactFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTag = getIntent().getIntExtra("PAGE_TAG", 2);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        MPNavigationBar titleBar = new MPNavigationBar(this);
        titleBar.setTitle(getString(R.string.contacts_outside_contact));
        root.addView(titleBar);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.contacts_outside_container);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        fragment = (NativeContactFragment) getSupportFragmentManager().findFragmentById(R.id.contacts_outside_container);
        if (fragment == null) {
            fragment = new NativeContactFragment();
            Bundle args = new Bundle();
            args.putInt("PAGE_TAG", pageTag);
            args.putInt("orientation", getResources().getConfiguration().orientation);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.contacts_outside_container, fragment).commitNow();
        }
    }

    /** Whether the rows can be checked (picking for the picker). */
    public boolean getListOption() {
        return pageTag == 1;
    }

    /** The picked contacts stay in the picker's selection; the picker hears them by RESULT_OK (accounts under "data"). */
    public void confirmSelection(List<UserInfo> users) {
        JSONArray accounts = new JSONArray();
        for (UserInfo user : users) {
            if (user.isSelected) {
                accounts.put(user.getPrimaryKey());
            }
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra("data", accounts.toString()));
        finish();
    }

    /** A contact added on the add screen opens over the list. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK && data != null) {
            fragment.onActivityResultResolve(data);
        }
    }
}
