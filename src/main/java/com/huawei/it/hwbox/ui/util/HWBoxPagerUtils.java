package com.huawei.it.hwbox.ui.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Moves between the pages a cloud drive screen stacks up.
 */
public class HWBoxPagerUtils {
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
