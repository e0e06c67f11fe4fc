package huawei.w3.distribute.handler;

import android.app.Activity;
import android.content.Intent;

import huawei.w3.MainActivity;
import huawei.w3.distribute.DistributeInfo;

/**
 * Opens the main screen with the intent, which it then works on (e.g. a share).
 */
public class MainDistributeHandler implements DistributeHandler {
    @Override
    public void handle(Activity activity, DistributeInfo info) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(MainActivity.EXTRA_LAUNCHER_INTENT, info.getIntent());
        activity.startActivity(intent);
    }
}
