package com.huawei.works.contact.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.works.contact.R;
import com.huawei.works.contact.util.DrawableUtils;

/**
 * Base of the contacts module's pages hosted as fragments: the title bar of the page's layout (the
 * view of getTitleBarResId) with the head icon on its left and search and "+" buttons on its right.
 */
public abstract class ContactBaseFragment extends Fragment {
    private MPNavigationBar titleBar;
    private ImageView headIconView;
    private ImageView rightSearchButton;
    private ImageView rightButton;

    /** The id of the page's title bar (an MPNavigationBar); 0 for a page without one. */
    protected int getTitleBarResId() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (titleBar == null && getView() != null && getTitleBarResId() != 0) {
            titleBar = getView().findViewById(getTitleBarResId());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        titleBar = null;
        headIconView = null;
        rightSearchButton = null;
        rightButton = null;
    }

    public MPNavigationBar getTitleBar() {
        if (titleBar == null && getView() != null && getTitleBarResId() != 0) {
            titleBar = getView().findViewById(getTitleBarResId());
        }
        return titleBar;
    }

    /** The row that holds the title bar's buttons and title. */
    public View getTitleBarContent() {
        return getTitleBar();
    }

    /** Puts the head icon and the right buttons into the title bar; each starts hidden but the icon. */
    protected void initTitleBar() {
        MPNavigationBar bar = getTitleBar();
        if (bar == null || rightButton != null) {
            return;
        }
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        headIconView = new ImageView(getContext());
        headIconView.setImageResource(R.drawable.common_default_avatar);
        headIconView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        bar.setLeftNaviButton(headIconView);
        LinearLayout right = new LinearLayout(getContext());
        rightSearchButton = new ImageView(getContext());
        rightSearchButton.setImageDrawable(DrawableUtils.getTintedDrawable(getContext(), R.drawable.common_search_line, R.color.contacts_c333333));
        rightSearchButton.setVisibility(View.GONE);
        rightSearchButton.setOnClickListener(this::onTitleBarRightSearchClick);
        right.addView(rightSearchButton, size, size);
        rightButton = new ImageView(getContext());
        rightButton.setVisibility(View.GONE);
        rightButton.setOnClickListener(this::onTitleBarRightClick);
        right.addView(rightButton, size, size);
        bar.setRightNaviButton(right);
    }

    public ImageView getHeadIconView() {
        return headIconView;
    }

    public ImageView getRightButton() {
        return rightButton;
    }

    protected void showRightSearchButton() {
        if (rightSearchButton != null) {
            rightSearchButton.setVisibility(View.VISIBLE);
        }
    }

    protected void showRightButton() {
        setRightButtonVisibility(View.VISIBLE);
    }

    protected void setRightButtonVisibility(int visibility) {
        if (rightButton != null) {
            rightButton.setVisibility(visibility);
        }
    }

    protected void setTitleText(String title) {
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    protected void onTitleBarRightClick(View view) {
    }

    protected void onTitleBarRightSearchClick(View view) {
    }

    /** Where a page registers the broadcasts it listens for; this base listens for none. */
    protected void initBroadcastReceiver() {
    }

    public void hotfixCallSuper__onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    public void hotfixCallSuper__onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    /** The activity the page is attached to; null once detached. */
    public androidx.fragment.app.FragmentActivity getAttachedActivity() {
        return getActivity();
    }

    public android.content.Context getAttachedContext() {
        return getContext();
    }

    protected boolean isMultiWindow() {
        return getActivity() != null && getActivity().isInMultiWindowMode();
    }
}
