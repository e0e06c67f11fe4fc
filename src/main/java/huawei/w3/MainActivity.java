package huawei.w3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.core.log.Logger2;
import com.huawei.it.w3m.core.tab.TabApiProvider;
import com.huawei.welink.core.api.tab.TabApi;
import com.huawei.welink.module.api.BaseModule;
import com.huawei.welink.module.injection.core.ModuleInjector;

import huawei.w3.session.SessionManager;
import huawei.w3.ui.welcome.FrontAppActivity;
import huawei.w3.ui.welcome.LaunchIntentChecker;

/**
 * The main screen: a tab a module (messages, contacts, calendar, mail), each showing the fragment its
 * module exports as "tab". Signed out, it hands on to the front screen.
 */
public class MainActivity extends BaseActivity implements TabApi {
    public static final String EXTRA_LAUNCHER_INTENT = "launcherIntent";
    public static final String ACTION_TAB_CLICK = "com.huawei.works.action.TAB_CLICK";
    public static final String EXTRA_TAB_ALIAS = "tab_alias";

    private String[] aliases;
    private String currentTab;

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
        TabApiProvider.getInstance().setTabApi(this);
        aliases = getResources().getStringArray(R.array.welink_main_tab_aliases);
        String[] labels = getResources().getStringArray(R.array.welink_main_tab_labels);
        LinearLayout tabBar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < aliases.length; i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.welink_main_tab_item, tabBar, false);
            tab.setText(labels[i]);
            tab.setTag(aliases[i]);
            tab.setOnClickListener(v -> switchTab((String) v.getTag()));
            tabBar.addView(tab);
        }
        switchTab(aliases[0]);
        Intent launcherIntent = getIntent().getParcelableExtra(EXTRA_LAUNCHER_INTENT);
        if (launcherIntent != null && !LaunchIntentChecker.isLauncherIntent(launcherIntent)) {
            Logger2.info("MainActivity", "started for " + launcherIntent);
        }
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
     * Shows the tab of this alias: the fragment its module exports as "tab", or the tab's name while no
     * module of that alias is in the app. Tells the modules which tab was clicked.
     */
    @Override
    public void switchTab(String alias) {
        currentTab = alias;
        LinearLayout tabBar = findViewById(R.id.main_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View tab = tabBar.getChildAt(i);
            tab.setSelected(alias.equals(tab.getTag()));
        }
        BaseModule module = ModuleInjector.getInstance().getModule(alias);
        Class<? extends Fragment> page = module == null ? null : module.getFragment("tab");
        TextView empty = findViewById(R.id.main_tab_empty);
        if (page == null) {
            empty.setVisibility(View.VISIBLE);
            empty.setText(getString(R.string.welink_main_tab_empty, labelOf(alias)));
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_tab_content);
            if (shown != null) {
                getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
            }
        } else {
            empty.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_tab_content, page, null, alias).commitNow();
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_TAB_CLICK).putExtra(EXTRA_TAB_ALIAS, alias));
    }

    @Override
    public String getCurrentTab() {
        return currentTab;
    }

    private String labelOf(String alias) {
        String[] labels = getResources().getStringArray(R.array.welink_main_tab_labels);
        for (int i = 0; i < aliases.length; i++) {
            if (aliases[i].equals(alias)) {
                return labels[i];
            }
        }
        return alias;
    }
}
