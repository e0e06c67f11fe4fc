package com.huawei.works.contact.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a list page: its view is a frame that the page fills (addContentLayout); the list of the
 * content (id contacts_org_list) is handed to setupListView once the view is made. Presenters are
 * made for the page, one per class.
 */
public class ContactListBaseFragment extends Fragment {
    private final Map<Class<?>, Object> presenters = new HashMap<>();

    /** Inflates the layout into the page's frame. */
    public static View addContentLayout(ViewGroup rootView, int layoutId) {
        return LayoutInflater.from(rootView.getContext()).inflate(layoutId, rootView, true);
    }

    @SuppressWarnings("unchecked")
    protected <P> P getPresenter(Class<P> type) {
        Object presenter = presenters.get(type);
        if (presenter == null) {
            presenter = BaseFragment.newPresenter(type, this);
            presenters.put(type, presenter);
        }
        return (P) presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView listView = view.findViewById(R.id.contacts_org_list);
        if (listView != null) {
            setupListView(listView);
        }
    }

    /** Sets up the page's list. */
    protected void setupListView(ListView listView) {
    }

    /** The view shown when the page has nothing to list; none by default. */
    public WeEmptyView getEmptyView() {
        return null;
    }

    public Context getHostContext() {
        Context context = getContext();
        return context != null ? context : ContactsModule.getHostContext();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    /** The framework's own steps, for the hot-fix layer's calls past a page's override. */
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void hotfixCallSuper__onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }
}
