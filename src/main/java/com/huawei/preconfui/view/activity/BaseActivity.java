package com.huawei.preconfui.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.preconfui.R;

/**
 * Base page of the booking module: sets the layout of bindLayout, then runs initNavigation,
 * initView and initData.
 */
public abstract class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        initNavigation();
        initView();
        initData();
    }

    public abstract int bindLayout();

    public void initNavigation() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public Activity getActivity() {
        return this;
    }

    private Navigation navigation;

    /**
     * A title bar with the title (the back and action texts and the title colour are not shown by
     * this layout).
     */
    protected Navigation createNavigation(String back, String title, String action, int titleColor) {
        Navigation created = new Navigation();
        created.title = title;
        return created;
    }

    protected void setNavigation(Navigation navigation) {
        this.navigation = navigation;
        refreshNavigation();
    }

    protected void refreshNavigation() {
        android.widget.TextView title = findViewById(R.id.preconfui_title_bar_title);
        android.widget.ImageButton action = findViewById(R.id.preconfui_title_bar_action);
        if (navigation == null || title == null || action == null) {
            return;
        }
        title.setText(navigation.title);
        action.setImageResource(navigation.actionIcon);
        action.setOnClickListener(v -> onSureClicked());
    }

    /**
     * The title bar's action button was clicked.
     */
    protected void onSureClicked() {
    }

    /**
     * Title and action icon of the title bar.
     */
    protected static class Navigation {
        String title;
        int actionIcon;

        public Navigation build() {
            return this;
        }
    }
}
