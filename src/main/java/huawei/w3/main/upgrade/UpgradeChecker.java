package huawei.w3.main.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.it.w3m.core.utility.PackageUtils;

/**
 * Tells the first start after the app was upgraded.
 */
public class UpgradeChecker {
    private static final String PREFS = "upgrade_checker";
    private static final String KEY_VERSION = "version_code";

    /**
     * True at the first call after the version code grew; records the current version.
     */
    public static boolean isUpgraded(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int current = PackageUtils.getVersionCode();
        int last = prefs.getInt(KEY_VERSION, current);
        prefs.edit().putInt(KEY_VERSION, current).apply();
        return last < current;
    }
}
