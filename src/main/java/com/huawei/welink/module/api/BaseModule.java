package com.huawei.welink.module.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * A module of the app (welink.calendar, welink.security, ...): what it exports to the others, reached
 * through ModuleInjector and AppRouter. Pages: "ui://alias/name" starts the activity exported under that
 * name ("ui://alias" the default one). Methods: "method://alias/name?param=value" calls the exported
 * method with the query values as its named parameters. Views and fragments: what other screens embed.
 */
public abstract class BaseModule {
    private String alias;
    private Context context;
    private Class<? extends Activity> defaultActivity;
    private final Map<String, Class<? extends Activity>> activities = new HashMap<>();
    private final Map<String, ExportedMethod> methods = new HashMap<>();
    private final Map<String, Class<? extends View>> views = new HashMap<>();
    private final Map<String, Class<? extends Fragment>> fragments = new HashMap<>();

    /**
     * An exported method: the class that holds it, the method's own name, its parameter types and the
     * query names they are read from.
     */
    public static class ExportedMethod {
        public final Class<?> owner;
        public final String methodName;
        public final Class<?>[] paramTypes;
        public final String[] paramNames;

        ExportedMethod(Class<?> owner, String methodName, Class<?>[] paramTypes, String[] paramNames) {
            this.owner = owner;
            this.methodName = methodName;
            this.paramTypes = paramTypes;
            this.paramNames = paramNames;
        }
    }

    /**
     * Called once, when the module is first used: the place to export pages, methods and views.
     */
    public void onLoad() {
    }

    /**
     * Called after onLoad, once the module's exports are in place.
     */
    public void onStart() {
    }

    /**
     * Called when the app stops its modules (sign-out, exit).
     */
    public void onStop() {
    }

    /**
     * The module is unloaded for good.
     */
    public void onDestroy() {
    }

    public void attach(String alias, Context context) {
        this.alias = alias;
        this.context = context;
    }

    public String getAlias() {
        return alias;
    }

    public Context getContext() {
        return context;
    }

    protected void exportDefaultActivity(Class<? extends Activity> activity) {
        defaultActivity = activity;
    }

    protected void exportActivity(String name, Class<? extends Activity> activity) {
        activities.put(name, activity);
    }

    protected void exportMethod(String name, Class<?> owner, String methodName) {
        exportMethod(name, owner, methodName, new Class[0], new String[0]);
    }

    protected void exportMethod(String name, Class<?> owner, String methodName, Class<?>[] paramTypes, String[] paramNames) {
        methods.put(name, new ExportedMethod(owner, methodName, paramTypes, paramNames));
    }

    protected void exportView(String name, Class<? extends View> view) {
        views.put(name, view);
    }

    /**
     * A fragment other screens host; the one named "tab" is the module's page in the main screen's tabs.
     */
    protected void exportFragment(String name, Class<? extends Fragment> fragment) {
        fragments.put(name, fragment);
    }

    public Class<? extends Fragment> getFragment(String name) {
        return fragments.get(name);
    }

    /**
     * The activity exported under this name; the default one for an empty name; null if none.
     */
    public Class<? extends Activity> getActivity(String name) {
        return name == null || name.isEmpty() ? defaultActivity : activities.get(name);
    }

    public ExportedMethod getMethod(String name) {
        return methods.get(name);
    }

    public Class<? extends View> getView(String name) {
        return views.get(name);
    }
}
