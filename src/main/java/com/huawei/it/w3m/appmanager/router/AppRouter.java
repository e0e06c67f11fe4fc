package com.huawei.it.w3m.appmanager.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.it.w3m.core.h5.ui.browser.BrowserActivity;
import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.platform.router.h5.H5RouteManager;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.core.api.executor.WeExecutor;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens the app's routes. "ui://welink.X/page?k=v" starts the page that module welink.X exports under
 * that name (the query values become string extras; a fragment "#N" starts it for a result with request code N);
 * "method://welink.X/name?k=v" calls the method it exports and returns its result; "h5://alias/..." opens the
 * WeCode app (H5RouteManager); "http(s)://..." opens the web page in the app's safe browser. A route nobody exports
 * throws.
 */
public class AppRouter {
    private static final AppRouter INSTANCE = new AppRouter();

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    public <T> T openUri(URI uri) throws Exception {
        return openUri(AppContextHolder.getApplicationContext(), uri);
    }

    public <T> T openUri(String uri) throws Exception {
        return openUri(AppContextHolder.getApplicationContext(), uri);
    }

    public <T> T openUri(Context context, String uri) throws Exception {
        return openUri(context, new URI(uri));
    }

    /**
     * Opens the route in the background and reports its result on the main thread.
     */
    public <T> void openUri(final Context context, final String uri, final OpenUriCallback<T> callback) {
        WeExecutor.getInstance().execute(() -> {
            try {
                final T result = openUri(context, uri);
                WeExecutor.getInstance().runOnMainThread(() -> callback.success(result));
            } catch (final Exception e) {
                WeExecutor.getInstance().runOnMainThread(() -> callback.failure(e));
            }
        });
    }

    /**
     * Calls a method route in the background and reports its result on the main thread.
     */
    public <T> void callService(Context context, String uri, OpenUriCallback<T> callback) {
        openUri(context, uri, callback);
    }

    @SuppressWarnings("unchecked")
    public <T> T openUri(Context context, URI uri) throws Exception {
        String scheme = uri.getScheme();
        if ("ui".equals(scheme)) {
            openPage(context, uri);
            return null;
        }
        if ("method".equals(scheme)) {
            return (T) callMethod(uri);
        }
        if ("h5".equals(scheme)) {
            H5RouteManager.getInstance().openUri(uri, context);
            return null;
        }
        if ("http".equals(scheme) || "https".equals(scheme)) {
            openUrl(context, uri.toString());
            return null;
        }
        throw new RouteNotFoundException(uri.toString());
    }

    /**
     * Web pages (http, https) open in the app's safe browser; other addresses go to the app that takes them.
     */
    public void openUrl(Context context, String url) {
        String scheme = Uri.parse(url).getScheme();
        Intent intent = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                ? new Intent(context, BrowserActivity.class).putExtra("url", url)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openUrl(boolean newTask, Context context, String url) {
        openUrl(context, url);
    }

    private static BaseModule module(URI uri) throws RouteNotFoundException {
        BaseModule module = ModuleInjector.getInstance().getModule(uri.getHost());
        if (module == null) {
            throw new RouteNotFoundException(uri.toString());
        }
        return module;
    }

    private static String name(URI uri) {
        String path = uri.getPath();
        return path == null ? "" : path.replaceFirst("^/", "");
    }

    private static void openPage(Context context, URI uri) throws RouteNotFoundException, UnsupportedEncodingException {
        Class<? extends Activity> page = module(uri).getActivity(name(uri));
        if (page == null) {
            throw new RouteNotFoundException(uri.toString());
        }
        Intent intent = new Intent(context, page);
        for (Map.Entry<String, String> entry : query(uri).entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.setData(Uri.parse(uri.toString()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (uri.getFragment() != null && uri.getFragment().matches("\\d+")) {
            // "#N": the caller expects the page's result with request code N
            ((Activity) context).startActivityForResult(intent, Integer.parseInt(uri.getFragment()));
            return;
        }
        context.startActivity(intent);
    }

    private static Object callMethod(URI uri) throws Exception {
        BaseModule.ExportedMethod exported = module(uri).getMethod(name(uri));
        if (exported == null) {
            throw new RouteNotFoundException(uri.toString());
        }
        Method method = exported.owner.getMethod(exported.methodName, exported.paramTypes);
        Map<String, String> query = query(uri);
        Object[] args = new Object[exported.paramTypes.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = convert(query.get(exported.paramNames[i]), exported.paramTypes[i]);
        }
        Object target = Modifier.isStatic(method.getModifiers()) ? null : exported.owner.getDeclaredConstructor().newInstance();
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : e;
        }
    }

    private static Object convert(String value, Class<?> type) {
        if (value == null || type == String.class) {
            return value;
        }
        if (type == Long.class || type == long.class) {
            return Long.valueOf(value);
        }
        if (type == Integer.class || type == int.class) {
            return Integer.valueOf(value);
        }
        if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(value);
        }
        return value;
    }

    /**
     * The route's query as name/value pairs, decoded.
     */
    public static Map<String, String> query(URI uri) throws UnsupportedEncodingException {
        Map<String, String> result = new LinkedHashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return result;
    }

    /**
     * Thrown for a route that no module exports.
     */
    public static class RouteNotFoundException extends Exception {
        public RouteNotFoundException(String uri) {
            super("No module exports the route " + uri);
        }
    }

    /**
     * Opens the route (see openUri).
     */
    public <T> T open(Context context, String uri) throws Exception {
        return openUri(context, uri);
    }
}
