package huawei.w3.distribute.handler;

import android.app.Activity;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.log.Logger;

import huawei.w3.distribute.DistributeInfo;

/**
 * Opens the intent's route through the router; a route nobody exports falls back to the main screen.
 */
public class RouteDistributeHandler implements DistributeHandler {
    @Override
    public void handle(Activity activity, DistributeInfo info) {
        try {
            AppRouter.getInstance().openUri(activity, info.getRoute());
        } catch (Exception e) {
            Logger.error("RouteDistributeHandler", "cannot open " + info.getRoute(), e);
            new MainDistributeHandler().handle(activity, info);
        }
    }
}
