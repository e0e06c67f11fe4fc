package com.huawei.it.hwbox.ui.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huawei.it.hwbox.R;

/**
 * Moves between the pages a cloud drive screen stacks up (in its container onebox_fragment_container).
 */
public class HWBoxPagerUtils {
    private final Fragment owner;

    /** The pager of the page owner: its next pages go on the same screen. */
    public HWBoxPagerUtils(Fragment owner) {
        this.owner = owner;
    }

    /** Shows next in place of the owner page; back returns to it. */
    public void nextPager(Fragment next) {
        owner.getParentFragmentManager().beginTransaction().replace(R.id.onebox_fragment_container, next)
                .addToBackStack(null).commit();
    }

    /**
     * Back to the page before this one; with no page before it, the screen itself closes unless keepLast.
     */
    public static void prePager(Fragment fragment, boolean keepLast) {
        FragmentManager manager = fragment.getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (!keepLast && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
