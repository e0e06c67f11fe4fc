package huawei.w3.distribute.handler;

import android.app.Activity;

import huawei.w3.distribute.DistributeInfo;

/**
 * Opens what a distributed intent asks for.
 */
public interface DistributeHandler {
    void handle(Activity activity, DistributeInfo info);
}
