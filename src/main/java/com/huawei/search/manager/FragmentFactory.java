package com.huawei.search.manager;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huawei.search.base.BaseFragment2;
import com.huawei.search.base.mvp.AllCardPresenter;
import com.huawei.search.base.mvp.ContactSearchPresenter;
import com.huawei.search.base.mvp.HomePresenter;
import com.huawei.search.base.mvp.PubsubSearchPresenter;
import com.huawei.search.view.fragment.AllResultFragment;
import com.huawei.search.view.fragment.ContactResultFragment;
import com.huawei.search.view.fragment.HomeFragment;
import com.huawei.search.view.fragment.PubsubResultFragment;
import com.huawei.search.view.fragment.ResultFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Makes the search pages' fragments with their presenters: getFragment keeps one fragment per tag and activity (the
 * page switches between them), createFragment makes a new one (a result tab).
 */
public class FragmentFactory {
    public static final String HOME = "home";
    public static final String RESULT = "result";
    public static final String ALL = "all";
    public static final String PUBSUB = "pubsub";
    public static final String CONTACT = "contact";
    private static final FragmentFactory INSTANCE = new FragmentFactory();
    private final Map<Activity, Map<String, BaseFragment2>> fragments = new WeakHashMap<>();

    public static FragmentFactory getInstance() {
        return INSTANCE;
    }

    public synchronized BaseFragment2 getFragment(Activity activity, String tag) {
        Map<String, BaseFragment2> ofActivity = fragments.get(activity);
        if (ofActivity == null) {
            ofActivity = new HashMap<>();
            fragments.put(activity, ofActivity);
        }
        BaseFragment2 fragment = ofActivity.get(tag);
        if (fragment == null) {
            fragment = (BaseFragment2) createFragment(activity, tag);
            if (fragment != null) {
                ofActivity.put(tag, fragment);
            }
        }
        return fragment;
    }

    /** Null for a type that has no page. */
    public Fragment createFragment(Activity activity, String type) {
        if (HOME.equals(type)) {
            HomeFragment home = HomeFragment.newInstance();
            new HomePresenter(home);
            return home;
        }
        if (RESULT.equals(type)) {
            return ResultFragment.newInstance();
        }
        if (ALL.equals(type)) {
            AllResultFragment all = AllResultFragment.newInstance();
            new AllCardPresenter(all);
            return all;
        }
        if (PUBSUB.equals(type)) {
            PubsubResultFragment pubsub = new PubsubResultFragment();
            new PubsubSearchPresenter(pubsub);
            return pubsub;
        }
        if (CONTACT.equals(type)) {
            ContactResultFragment contact = new ContactResultFragment();
            new ContactSearchPresenter(contact);
            return contact;
        }
        return null;
    }

    public synchronized void release(Activity activity) {
        fragments.remove(activity);
    }
}
