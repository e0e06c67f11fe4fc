package com.huawei.works.contact.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.works.contact.R;
import com.huawei.works.contact.util.DrawableUtils;

/**
 * Base of a screen with the module's title bar (getTitleBarResId, 0 for none) over its content: the
 * bar's left button goes back.
 */
public class HostActivity extends BaseActivity {
    /** The title bar's layout; 0 for a screen without one. */
    protected int getTitleBarResId() {
        return R.layout.contacts_navigation_bar;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        if (getTitleBarResId() == 0) {
            super.setContentView(view);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        MPNavigationBar titleBar = (MPNavigationBar) getLayoutInflater().inflate(getTitleBarResId(), root, false);
        MPImageButton back = new MPImageButton(this);
        back.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        back.setOnClickListener(v -> onBackPressed());
        titleBar.setLeftNaviButton(back);
        root.addView(titleBar);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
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
