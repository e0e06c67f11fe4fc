package com.huawei.it.hwbox.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.huawei.it.hwbox.ui.widget.custom.HWBoxTitleBar;

/**
 * A cloud drive page: a title area above the page's own layout (bindLayout). On creating its view it hands the
 * arguments to initParam, then runs initView, initData and initListener, in that order.
 */
public class HWBoxBaseTitleFragment extends Fragment {
    protected Context context;
    private FrameLayout titleArea;
    private ProgressBar loading;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleArea = new FrameLayout(context);
        root.addView(titleArea, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout body = new FrameLayout(context);
        View page = inflater.inflate(bindLayout(), body, false);
        body.addView(page);
        loading = new ProgressBar(context);
        loading.setVisibility(View.GONE);
        body.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        initParam(getArguments());
        initView(page);
        initData();
        initListener();
        return root;
    }

    /** The hot-fix layer's way to the Fragment's onAttach. */
    public void hotfixCallSuper__onAttach(Context context) {
        super.onAttach(context);
    }

    protected int bindLayout() {
        return 0;
    }

    protected void initParam(Bundle params) {
    }

    protected void initView(View layoutOfView) {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /** Builds the page's title again, e.g. when the page is shown anew. */
    public void refreshData() {
    }

    /** Shows the page's own title view in the title area. */
    protected void setTitleBar(HWBoxTitleBar titleBar) {
        titleArea.removeAllViews();
        View custom = titleBar.getCustomView();
        if (custom != null) {
            if (custom.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            titleArea.addView(custom);
        }
    }

    /** Whether a page title is shown besides what setTitleBar puts there; this base has none of its own. */
    protected void showDefaultTitle(boolean show) {
    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    public Context getFragmentContext() {
        return context;
    }
}
