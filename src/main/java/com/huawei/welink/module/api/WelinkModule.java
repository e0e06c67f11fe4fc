package com.huawei.welink.module.api;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A feature bundle of the app: on load it exports its pages and methods by name, which AppRouter
 * then reaches as ui://bundle/name and method://bundle/name.
 */
public abstract class WelinkModule {
    private final Map<String, Class<? extends Activity>> activities = new ConcurrentHashMap<>();
    private final Map<String, ExportedMethod> methods = new ConcurrentHashMap<>();
    private String bundleName;
    private Context context;

    public void attach(String bundleName, Context context) {
        this.bundleName = bundleName;
        this.context = context;
    }

    public String getBundleName() {
        return bundleName;
    }

    public Context getContext() {
        return context;
    }

    public void onLoad() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    protected void exportDefaultActivity(Class<? extends Activity> activity) {
        activities.put("", activity);
    }

    protected void exportActivity(String name, Class<? extends Activity> activity) {
        activities.put(name, activity);
    }

    protected void exportMethod(String name, Class<?> owner, String method) {
        exportMethod(name, owner, method, new Class[0], new String[0]);
    }

    protected void exportMethod(String name, Class<?> owner, String method, Class<?>[] types, String[] names) {
        methods.put(name, new ExportedMethod(owner, method, types, names));
    }

    public Class<? extends Activity> getExportedActivity(String name) {
        return activities.get(name);
    }

    public ExportedMethod getExportedMethod(String name) {
        return methods.get(name);
    }

    /**
     * A method exported under a name, with its parameter types and the query names that fill them.
     */
    public static class ExportedMethod {
        public final Class<?> owner;
        public final String method;
        public final Class<?>[] types;
        public final String[] names;

        ExportedMethod(Class<?> owner, String method, Class<?>[] types, String[] names) {
            this.owner = owner;
            this.method = method;
            this.types = types;
            this.names = names;
        }
    }
}
