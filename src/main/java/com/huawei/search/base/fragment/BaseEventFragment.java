package com.huawei.search.base.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the search fragments: the page's host, and the search events the host hands each fragment (a keyword typed,
 * a query submitted, a tab switched, an event of the page). Each fragment picks the ones it answers.
 */
public abstract class BaseEventFragment extends Fragment {
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    /** The keyword of the page changed from oldWord. */
    public void onKeywordChange(String oldWord) {
    }

    /** Another fragment of the page searched keyword. */
    public void onKeywordChanged(String keyword) {
    }

    /** Search keyword in this fragment. */
    public void searchByKeyword(String keyword) {
    }

    /** The user submitted query (the search key of the keyboard, a history entry). */
    public void onQuerySubmitted(String query) {
    }

    public void onEvent(FragmentEvent event) {
    }

    public void onTabChange(String tag, boolean force) {
    }
}
