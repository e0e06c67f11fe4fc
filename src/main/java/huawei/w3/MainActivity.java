package huawei.w3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.core.eventbus.WeTabChangeEvent;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.tab.TabApiProvider;
import com.huawei.welink.core.api.tab.TabApi;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.welink.module.injection.core.ModuleInjector;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import huawei.w3.session.SessionManager;
import huawei.w3.ui.welcome.FrontAppActivity;
import huawei.w3.ui.welcome.LaunchIntentChecker;

/**
 * The main screen: a tab for each module that exports a "tab" fragment (messages, contacts, calendar
 * and mail first), showing that fragment, then entries that open the meeting and "me" modules' pages;
 * it brings the MDM up for the signed-in user. Signed out, it
 * hands on to the front screen.
 */
public class MainActivity extends BaseActivity implements TabApi {
    public static final String EXTRA_LAUNCHER_INTENT = "launcherIntent";
    public static final String ACTION_TAB_CLICK = "com.huawei.works.action.TAB_CLICK";
    public static final String EXTRA_TAB_ALIAS = "tab_alias";

    private String[] aliases;
    private String currentTab;
    private static final String ME_MODULE = "welink.me";
    private static final String MEETING_MODULE = "welink.conference";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LaunchIntentChecker.isNotLoggedIn(SessionManager.getInstance().getLoginStatus())) {
            startActivity(new Intent(this, FrontAppActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.welink_main_activity);
        SessionManager.getInstance().setMainActivityRunning(true);
        // signed in: the MDM brings its tunnel up (security policy, the user's record, the app lock)
        MDM.api().loginSvn(result -> Logger.info("MainActivity", "MDM tunnel: " + result));
        // the MDM keeps the main screen for its screenshot policy, which it applies per tab
        MDM.api().setScreenShot(this, "welink.base", false);
        TabApiProvider.getInstance().setTabApi(this);
        String[] known = getResources().getStringArray(R.array.welink_main_tab_aliases);
        String[] labels = getResources().getStringArray(R.array.welink_main_tab_labels);
        List<String> tabs = new ArrayList<>();
        for (String alias : ModuleInjector.getInstance().getAliases()) {
            BaseModule module = ModuleInjector.getInstance().getModule(alias);
            if (module != null && module.getFragment("tab") != null) {
                tabs.add(alias);
            }
        }
        List<String> order = Arrays.asList(known);
        tabs.sort((a, b) -> rank(order, a) != rank(order, b) ? rank(order, a) - rank(order, b) : a.compareTo(b));
        aliases = tabs.toArray(new String[0]);
        LinearLayout tabBar = findViewById(R.id.main_tab_bar);
        for (String alias : aliases) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.welink_main_tab_item, tabBar, false);
            int index = order.indexOf(alias);
            tab.setText(index >= 0 ? labels[index] : alias);
            tab.setTag(alias);
            tab.setOnClickListener(v -> switchTab((String) v.getTag()));
            tabBar.addView(tab);
        }
        if (ModuleInjector.getInstance().hasModule(MEETING_MODULE)) {
            // the meeting module has no tab page: its entry opens the module's main page
            addEntry(tabBar, R.string.welink_main_tab_meeting, "ui://" + MEETING_MODULE);
        }
        if (ModuleInjector.getInstance().hasModule(ME_MODULE)) {
            // the "me" entry opens the settings screen of the me module
            addEntry(tabBar, R.string.welink_main_tab_me, "ui://" + ME_MODULE + "/setting");
        }
        if (aliases.length > 0) {
            switchTab(aliases[0]);
        }
        Intent launcherIntent = getIntent().getParcelableExtra(EXTRA_LAUNCHER_INTENT);
        if (launcherIntent != null && !LaunchIntentChecker.isLauncherIntent(launcherIntent)) {
            Logger.info("MainActivity", "started for " + launcherIntent);
        }
    }

    private void addEntry(LinearLayout tabBar, int label, String uri) {
        TextView entry = (TextView) getLayoutInflater().inflate(R.layout.welink_main_tab_item, tabBar, false);
        entry.setText(label);
        entry.setOnClickListener(v -> {
            try {
                AppRouter.getInstance().openUri(this, uri);
            } catch (Exception e) {
                Logger.error("MainActivity", e);
            }
        });
        tabBar.addView(entry);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (TabApiProvider.getInstance().getTabApi() == this) {
            TabApiProvider.getInstance().setTabApi(null);
            SessionManager.getInstance().setMainActivityRunning(false);
        }
    }

    /**
     * Shows the tab of this alias: the fragment its module exports as "tab"; an alias without a tab is
     * ignored. Tells the modules which tab was clicked.
     */
    @Override
    public void switchTab(String alias) {
        BaseModule module = ModuleInjector.getInstance().getModule(alias);
        Class<? extends Fragment> page = module == null ? null : module.getFragment("tab");
        if (page == null) {
            return;
        }
        currentTab = alias;
        LinearLayout tabBar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View tab = tabBar.getChildAt(i);
            tab.setSelected(alias.equals(tab.getTag()));
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_tab_content, page, null, alias).commitNow();
        EventBus.getDefault().postSticky(new WeTabChangeEvent(alias));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_TAB_CLICK).putExtra(EXTRA_TAB_ALIAS, alias));
    }

    @Override
    public String getCurrentTab() {
        return currentTab;
    }

    private static int rank(List<String> order, String alias) {
        int i = order.indexOf(alias);
        return i < 0 ? order.size() : i;
    }
}
