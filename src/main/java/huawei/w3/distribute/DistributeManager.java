package huawei.w3.distribute;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import huawei.w3.distribute.handler.DistributeHandler;
import huawei.w3.ui.welcome.LaunchIntentChecker;

/**
 * Hands an outside intent (scheme, link, push, notification, shortcut, share) on to the screen it asks for.
 */
public class DistributeManager {
    private static final DistributeManager INSTANCE = new DistributeManager();

    public static DistributeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the kind and route of the intent. welink://welink.X/page?q becomes ui://welink.X/page?q.
     */
    public DistributeInfo parse(Intent intent) {
        if (LaunchIntentChecker.isShareIntent(intent)) {
            return new DistributeInfo(DistributeInfo.TYPE_SHARE, null, intent);
        }
        String route = null;
        if (LaunchIntentChecker.isPushIntent(intent)) {
            route = intent.getStringExtra(LaunchIntentChecker.EXTRA_PUSH);
        } else if (intent.getData() != null) {
            Uri data = intent.getData();
            route = LaunchIntentChecker.isSchemeIntent(intent) ? data.buildUpon().scheme("ui").build().toString() : data.toString();
        }
        if (TextUtils.isEmpty(route)) {
            return new DistributeInfo(DistributeInfo.TYPE_MAIN, null, intent);
        }
        int type = LaunchIntentChecker.isConferenceIntent(intent) ? DistributeInfo.TYPE_CONFERENCE : DistributeInfo.TYPE_ROUTE;
        return new DistributeInfo(type, route, intent);
    }

    public void distribute(Activity activity, Intent intent) {
        DistributeInfo info = parse(intent);
        DistributeHandler handler = new DistributeHandlerFactory().create(info);
        handler.handle(activity, info);
    }
}
