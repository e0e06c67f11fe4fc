package huawei.w3.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import com.huawei.it.w3m.core.system.AppContextHolder;

import huawei.w3.R;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher shortcuts: each opens the splash screen with a route, which it hands on once signed in.
 */
@TargetApi(Build.VERSION_CODES.N_MR1)
public class ShortcutHelper {
    public static final String ACTION_SHORTCUT = "huawei.w3.action.SHORTCUT";

    public static List<ShortcutInfo> getShortcuts(Context context) {
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        shortcuts.add(create(context, "contacts", R.string.welink_shortcut_contacts, "ui://welink.contacts"));
        shortcuts.add(create(context, "calendar", R.string.welink_shortcut_calendar, "ui://welink.calendar"));
        return shortcuts;
    }

    private static ShortcutInfo create(Context context, String id, int label, String route) {
        Intent intent = new Intent(context, W3SplashScreenActivity.class);
        intent.setAction(ACTION_SHORTCUT);
        intent.setData(Uri.parse(route));
        return new ShortcutInfo.Builder(context, id)
                .setShortLabel(context.getString(label))
                .setIcon(Icon.createWithResource(context, R.drawable.welink_shortcut_icon))
                .setIntent(intent)
                .build();
    }

    public static void updateShortcuts(List<ShortcutInfo> shortcuts) {
        ShortcutManager manager = AppContextHolder.getApplicationContext().getSystemService(ShortcutManager.class);
        if (manager != null) {
            manager.setDynamicShortcuts(shortcuts);
        }
    }
}
