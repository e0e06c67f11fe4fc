package com.huawei.works.contact.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.huawei.it.w3m.widget.MPNavigationBar;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.base.extra.SinglePaneActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of a page in a single-pane screen: it keeps the page's presenters (made for the page, one per
 * class) and its components (parts of the page that act for it), and sets up the host's title bar
 * through setupTitleBar once the page's view is made.
 */
public class BaseFragment extends Fragment {
    private final Map<Class<?>, Object> presenters = new HashMap<>();
    private final List<Component> components = new ArrayList<>();

    /** A part of a page that acts for it once added (addComponent). */
    public interface Component {
        void onAttach(BaseFragment page);
    }

    /**
     * The page's presenter of the class: made at the first call, through a constructor that takes
     * the page, else the one without arguments.
     */
    @SuppressWarnings("unchecked")
    protected <P> P obtainPresenter(Class<P> type) {
        Object presenter = presenters.get(type);
        if (presenter == null) {
            presenter = newPresenter(type, this);
            presenters.put(type, presenter);
        }
        return (P) presenter;
    }

    static <P> P newPresenter(Class<P> type, Fragment page) {
        try {
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isInstance(page)) {
                    constructor.setAccessible(true);
                    return type.cast(constructor.newInstance(page));
                }
            }
            Constructor<P> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no presenter " + type.getName(), e);
        }
    }

    protected void addComponent(Object component) {
        if (component instanceof Component) {
            components.add((Component) component);
            ((Component) component).onAttach(this);
        }
    }

    /** The host's title bar; null outside a single-pane screen. */
    public MPNavigationBar getNavigationBar() {
        Activity activity = getActivity();
        return activity instanceof SinglePaneActivity ? ((SinglePaneActivity) activity).getNavigationBar() : null;
    }

    /** Fills the host's title bar for this page. */
    protected void setupTitleBar(MPNavigationBar mpNavBar) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MPNavigationBar bar = getNavigationBar();
        if (bar != null) {
            setupTitleBar(bar);
        }
    }

    /** The page's lists read their data again; the pages with lists do it. */
    public void refreshList() {
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public Activity getSafeActivity() {
        return requireActivity();
    }

    /** The page's context; the module's while the page is not attached. */
    public Context getSafeContext() {
        Context context = getContext();
        return context != null ? context : ContactsModule.getHostContext();
    }

    /** The framework's own steps, for the hot-fix layer's calls past a page's override. */
    public View hotfixCallSuper__onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void hotfixCallSuper__onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void hotfixCallSuper__onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }
}
