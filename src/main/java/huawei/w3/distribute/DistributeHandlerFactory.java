package huawei.w3.distribute;

import huawei.w3.distribute.handler.ActivityDistributeHandler;
import huawei.w3.distribute.handler.DistributeHandler;
import huawei.w3.distribute.handler.MainDistributeHandler;
import huawei.w3.distribute.handler.RouteDistributeHandler;

/**
 * Picks the handler for a kind of intent: a conference opens its page at once (also without sign-in),
 * other routes go through the router, the rest to the main screen.
 */
public class DistributeHandlerFactory {
    public DistributeHandler create(DistributeInfo info) {
        switch (info.getType()) {
            case DistributeInfo.TYPE_CONFERENCE:
                return new ActivityDistributeHandler();
            case DistributeInfo.TYPE_ROUTE:
                return new RouteDistributeHandler();
            default:
                return new MainDistributeHandler();
        }
    }
}
