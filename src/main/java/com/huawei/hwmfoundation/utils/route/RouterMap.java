package com.huawei.hwmfoundation.utils.route;

import android.content.Context;
import android.net.Uri;

import com.huawei.cloudlink.router.routermap.RouterBinding_1708355019529;
import com.huawei.cloudlink.router.routermap.RouterBinding_1708398520533;

import java.util.HashMap;
import java.util.Map;

/**
 * The router's table from cloudlink:// paths to activity class names, filled from the generated bindings.
 */
public class RouterMap {
    private static final RouterMap INSTANCE = new RouterMap();

    private final Map<String, String> routes = new HashMap<>();

    public static RouterMap getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized void init(Context context) {
        routes.putAll(new RouterBinding_1708355019529().bind());
        routes.putAll(new RouterBinding_1708398520533().bind());
    }

    /**
     * The activity of a path: scheme, host and path, plus its "action" parameter when it has one; other
     * parameters do not take part.
     */
    public synchronized String getActivityPackageName(String url) {
        if (routes.isEmpty()) {
            init(null);
        }
        return url == null ? null : routes.get(routeKey(Uri.parse(url)));
    }

    static String routeKey(Uri uri) {
        String key = uri.getScheme() + "://" + uri.getAuthority() + (uri.getPath() == null ? "" : uri.getPath());
        String action = uri.isHierarchical() ? uri.getQueryParameter("action") : null;
        return action == null ? key : key + "?action=" + action;
    }
}
