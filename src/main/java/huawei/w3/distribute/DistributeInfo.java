package huawei.w3.distribute;

import android.content.Intent;

/**
 * What an outside intent asks for: its kind and the app route (ui://..., method://... or a web link) it
 * leads to.
 */
public class DistributeInfo {
    public static final int TYPE_MAIN = 0;
    public static final int TYPE_ROUTE = 1;
    public static final int TYPE_CONFERENCE = 2;
    public static final int TYPE_SHARE = 3;

    private final int type;
    private final String route;
    private final Intent intent;

    public DistributeInfo(int type, String route, Intent intent) {
        this.type = type;
        this.route = route;
        this.intent = intent;
    }

    public int getType() {
        return type;
    }

    public String getRoute() {
        return route;
    }

    public Intent getIntent() {
        return intent;
    }
}
