package com.huawei.it.w3m.appmanager.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's ui:// addresses: a module registers the screen behind each host/path.
 */
public class AppRouter {
    private static final AppRouter INSTANCE = new AppRouter();
    private final Map<String, Class<?>> screens = new HashMap<>();

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    public void register(String hostAndPath, Class<?> activity) {
        screens.put(hostAndPath, activity);
    }

    public boolean openUri(Context context, URI uri) {
        Class<?> screen = screens.get(uri.getHost() + uri.getPath());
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
        context.startActivity(intent);
        return true;
    }
}
