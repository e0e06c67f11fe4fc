package com.huawei.works.contact.base.extra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.widget.MPImageButton;
import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.R;
import com.huawei.works.contact.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of one pane under a title bar: it shows the fragment its intent names (createIntent), with
 * the intent's extras as the fragment's arguments. Further pages of the same flow are pushed into the
 * pane (addFragment, switchFragment); back returns to the page before, and the page shown again gets
 * its menu visibility, so it can take the title bar back.
 */
public class SinglePaneActivity extends BaseActivity {
    public static final String EXTRA_FRAGMENT = "singlePaneFragment";
    private static final List<SinglePaneActivity> OPEN = new ArrayList<>();

    private MPNavigationBar navigationBar;
    private String rootFragment;

    public static Intent createIntent(Context context, Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = new Intent(context, SinglePaneActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        intent.putExtra(EXTRA_FRAGMENT, fragment.getName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Finishes every open screen whose first page is of the given fragment class. */
    public static void finishAll(Class<? extends Fragment> rootFragment) {
        for (SinglePaneActivity activity : new ArrayList<>(OPEN)) {
            if (rootFragment.getName().equals(activity.rootFragment)) {
                activity.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.contacts");
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        navigationBar = new MPNavigationBar(this);
        MPImageButton back = new MPImageButton(this);
        back.setImageDrawable(DrawableUtils.getTintedDrawable(this, R.drawable.common_arrow_left_line, R.color.contacts_c333333));
        back.setOnClickListener(v -> onBackPressed());
        navigationBar.setLeftNaviButton(back);
        root.addView(navigationBar);
        FrameLayout pane = new FrameLayout(this);
        pane.setId(R.id.contacts_single_pane);
        root.addView(pane, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        rootFragment = getIntent().getStringExtra(EXTRA_FRAGMENT);
        OPEN.add(this);
        FragmentManager manager = getSupportFragmentManager();
        manager.addOnBackStackChangedListener(() -> {
            Fragment shown = manager.findFragmentById(R.id.contacts_single_pane);
            if (shown != null) {
                shown.setMenuVisibility(true);
            }
        });
        if (savedInstanceState == null && rootFragment != null) {
            Fragment fragment = manager.getFragmentFactory().instantiate(getClassLoader(), rootFragment);
            fragment.setArguments(getIntent().getExtras());
            manager.beginTransaction().add(R.id.contacts_single_pane, fragment).commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        OPEN.remove(this);
        super.onDestroy();
    }

    public MPNavigationBar getNavigationBar() {
        return navigationBar;
    }

    /** Pushes the page over the one shown; back returns to it. */
    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.contacts_single_pane, fragment)
            .addToBackStack(null).commitAllowingStateLoss();
    }

    /** Shows the page in place of the one shown; back returns to it. */
    public void switchFragment(Fragment fragment) {
        addFragment(fragment);
    }
}
