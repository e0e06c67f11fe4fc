package com.huawei.it.w3m.appmanager.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.welink.module.api.WelinkModule;

import java.lang.reflect.Method;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Opens the app's ui:// addresses: a module registers the screen behind each host/path, or a
 * loaded WelinkModule exports its pages by name. "method://bundle/name?k=v" calls the method a
 * module exported, with the query values as its named parameters, and returns its result.
 */
public class AppRouter {
    private static final AppRouter INSTANCE = new AppRouter();
    private final Map<String, Class<?>> screens = new HashMap<>();
    private final Map<String, WelinkModule> modules = new ConcurrentHashMap<>();

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    public void register(String hostAndPath, Class<?> activity) {
        screens.put(hostAndPath, activity);
    }

    /**
     * Loads a module under its bundle name and starts it.
     */
    public void registerModule(String bundleName, WelinkModule module, Context context) {
        module.attach(bundleName, context);
        modules.put(bundleName, module);
        module.onLoad();
        module.onStart();
    }

    public boolean openUri(Context context, URI uri) {
        Class<?> screen = screens.get(uri.getHost() + uri.getPath());
        if (screen == null) {
            WelinkModule module = modules.get(uri.getHost());
            screen = module == null ? null : module.getExportedActivity(uri.getPath().replaceFirst("^/", ""));
        }
        if (screen == null) {
            return false;
        }
        Intent intent = new Intent(context, screen).setData(Uri.parse(uri.toString()));
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Opens a ui:// page or calls a method:// method; returns the method's result.
     */
    public Object openUri(Context context, String uri) {
        Uri parsed = Uri.parse(uri);
        if ("method".equals(parsed.getScheme())) {
            WelinkModule module = modules.get(parsed.getHost());
            if (module == null) {
                throw new IllegalArgumentException("no module for " + uri);
            }
            return callMethod(module, parsed.getPath() == null ? "" : parsed.getPath().replaceFirst("^/", ""), parsed);
        }
        if (!openUri(context, URI.create(uri))) {
            throw new IllegalArgumentException("no page for " + uri);
        }
        return null;
    }

    private Object callMethod(WelinkModule module, String name, Uri uri) {
        WelinkModule.ExportedMethod exported = module.getExportedMethod(name);
        if (exported == null) {
            throw new IllegalArgumentException("no method for " + uri);
        }
        Object[] args = new Object[exported.types.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = convert(uri.getQueryParameter(exported.names[i]), exported.types[i]);
        }
        try {
            Method method = exported.owner.getMethod(exported.method, exported.types);
            return method.invoke(module, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() == null ? e : e.getCause());
        }
    }

    private static Object convert(String value, Class<?> type) {
        if (type == String.class || value == null) {
            return value;
        }
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(value);
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(value);
        }
        return value;
    }
}
