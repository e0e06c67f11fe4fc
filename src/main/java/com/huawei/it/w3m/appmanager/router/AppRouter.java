package com.huawei.it.w3m.appmanager.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.welink.module.api.WelinkModule;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's URI router: "ui://bundle/name?k=v" starts the activity a module exported under that
 * name, with the query as string extras; "method://bundle/name?k=v" calls the exported method with
 * the query values as its named parameters and returns its result.
 */
public class AppRouter {
    private static final AppRouter INSTANCE = new AppRouter();

    private final Map<String, WelinkModule> modules = new ConcurrentHashMap<>();

    public static AppRouter getInstance() {
        return INSTANCE;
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

    public Object openUri(Context context, String uri) {
        Uri parsed = Uri.parse(uri);
        WelinkModule module = modules.get(parsed.getHost());
        if (module == null) {
            throw new IllegalArgumentException("no module for " + uri);
        }
        String path = parsed.getPath() == null ? "" : parsed.getPath().replaceFirst("^/", "");
        if ("method".equals(parsed.getScheme())) {
            return callMethod(module, path, parsed);
        }
        Class<? extends Activity> target = module.getExportedActivity(path);
        if (target == null) {
            throw new IllegalArgumentException("no page for " + uri);
        }
        Intent intent = new Intent(context, target);
        for (String key : parsed.getQueryParameterNames()) {
            intent.putExtra(key, parsed.getQueryParameter(key));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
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
