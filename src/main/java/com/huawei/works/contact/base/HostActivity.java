package com.huawei.works.contact.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.works.contact.R;
import com.huawei.works.contact.util.DrawableUtils;

/**
 * Base of a screen with the module's title bar (getTitleBarResId, 0 for none) over its content: the
 * bar's left button goes back, its right button calls onTitleBarRightClick.
 */
public class HostActivity extends BaseActivity {
    private MPNavigationBar titleBar;

    /**
     * The title bar: a layout put over the content, or the id of the bar that the content's own layout
     * holds; 0 for a screen without one.
     */
    protected int getTitleBarResId() {
        return R.layout.contacts_navigation_bar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseOrientation();
    }

    /** The screen's orientation as it is made: portrait on a phone, a tablet's turns freely. */
    protected void setBaseOrientation() {
        if (!CoreAdapter.wePlatformAPI().isPadMode()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        int barRes = getTitleBarResId();
        if (barRes == 0) {
            super.setContentView(view);
            return;
        }
        if ("id".equals(getResources().getResourceTypeName(barRes))) {
            titleBar = view.findViewById(barRes);
            initTitleBarButtons();
            super.setContentView(view);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = (MPNavigationBar) getLayoutInflater().inflate(barRes, root, false);
        initTitleBarButtons();
        root.addView(titleBar);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    /** The selection's dialog shown over the screen has closed; a screen that shows the selection refreshes it. */
    public void onSelectedDialogDestroyed() {
        refreshList();
    }

    private void initTitleBarButtons() {
        MPImageButton back = new MPImageButton(this);
        back.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        back.setOnClickListener(v -> onBackPressed());
        titleBar.setLeftNaviButton(back);
        MPImageButton right = new MPImageButton(this);
        right.setOnClickListener(this::onTitleBarRightClick);
        titleBar.setRightNaviButton(right);
    }

    public MPNavigationBar getTitleBar() {
        return titleBar;
    }

    protected void setTitleText(String title) {
        titleBar.setTitle(title);
    }

    public MPImageButton getTitleBarLeftButton() {
        return titleBar.getLeftNaviButton();
    }

    public MPImageButton getTitleBarRightButton() {
        return titleBar.getRightNaviButton();
    }

    /** The status bar's text: 0 dark on the screen's light bar (the app's style), else light. */
    protected void setStatusBarStyle(int style) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(style == 0 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The title bar's right button was tapped. */
    protected void onTitleBarRightClick(View v) {
    }

    /** The screen's lists read their data again; the screens with lists do it. */
    public void refreshList() {
    }

    /** The framework's own steps, for the hot-fix layer's calls past a screen's override. */
    public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }
}
