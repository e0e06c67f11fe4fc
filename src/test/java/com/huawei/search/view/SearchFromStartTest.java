package com.huawei.search.view;

import static huawei.w3.FromStart.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.search.http.SearchApi;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.stub.SearchServer;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.contact.fragment.ContactFragment;
import com.huawei.works.contact.ui.detail.VcardActivity;
import com.huawei.works.search.R;

import huawei.w3.MainActivity;
import huawei.w3.session.SessionManager;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The unified search as a user reaches it from the app's start (jobs 8-10): from the launcher to the signed-in main
 * screen, the contacts tab's search button opens the search; a typed query lists the server's results by category,
 * the contacts card opens the contacts tab with the people found, a tapped person opens its card, and the search's
 * home page then keeps the query in its history; the next query searches the tab opened last.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final List<ActivityController<?>> screens = new ArrayList<>();

    private SearchServer server;

    @Before
    public void setUp() throws Exception {
        // a fresh start: no main screen of an earlier test runs (the splash would only bring it to the front)
        SessionManager.getInstance().setMainActivityRunning(false);
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
        server = new SearchServer();
        server.addPerson("bob7", "Bob X7", "Bob", "Sales");
        server.addPerson("carol7", "Carol X7", "Carol", "Sales");
        JsonObject product = new JsonObject();
        product.addProperty("productId", "p7");
        product.addProperty("name", "Router X7");
        server.addCard("PRODUCT360", product);
        System.setProperty("w3.api.host", server.host());
        // the search's request layer is made once, for the host of its first use (maybe another test's server)
        Field http = SearchHttp.class.getDeclaredField("api");
        http.setAccessible(true);
        http.set(SearchHttp.getInstance(), HttpManager.getInstance().create(SearchApi.class));
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", "t1");
    }

    @After
    public void tearDown() {
        // the screens close, as the user leaves them
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        System.clearProperty("w3.api.host");
        server.stop();
    }

    @Test
    public void queryFromTheAppsStartListsResultsOpensOneAndIsKeptInHistory() throws Exception {
        ActivityController<W3SplashScreenActivity> splash = Robolectric.buildActivity(W3SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        screens.add(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = (MainActivity) start(MainActivity.class);
        ((ViewGroup) main.findViewById(huawei.w3.R.id.main_tab_bar)).findViewWithTag("welink.contacts").performClick();
        ContactFragment contacts = (ContactFragment) main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        // the search button beside the title bar's "+"
        ((ViewGroup) contacts.getRightButton().getParent()).getChildAt(0).performClick();
        HomeActivity search = (HomeActivity) start(HomeActivity.class);
        // the home page's grid names the categories the search covers
        View categories = search.findViewById(R.id.search_home_tab_recyclerview);
        waitFor(() -> findText(categories, "Groups") != null && findText(categories, "To-dos") != null);
        // a tapped category says how to search in it
        int shown = ShadowToast.shownToastCount();
        for (String name : new String[]{"Contacts", "Groups", "Public accounts", "Organization", "Products", "Calendar",
            "Community", "To-dos"}) {
            findText(categories, name).performClick();
            assertEquals(name, ++shown, ShadowToast.shownToastCount());
        }
        assertEquals("Type in the search box above to find to-dos", ShadowToast.getTextOfLatestToast());

        TextView input = search.getSearchView().getInputTextView();
        input.setText("x7");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.findViewById(R.id.search_all_result_list);
        waitFor(() -> findText(results, "Router X7") != null && findText(results, "Bob X7") != null);
        assertNotNull(findText(results, "Products (1)"));

        // the contacts card opens the contacts tab, which lists the people the server finds; one opens its card
        findText(results, "Contacts (2)").performClick();
        waitFor(() -> rows(search.findViewById(R.id.search_contact_list)) == 2);
        ListView people = search.findViewById(R.id.search_contact_list);
        findText(people.getAdapter().getView(people.getHeaderViewsCount() + 1, null, people), "Carol X7").performClick();
        VcardActivity card = (VcardActivity) start(VcardActivity.class);
        assertEquals("carol7", card.getIntent().getStringExtra("account"));

        // back on the search's home page, the history keeps the query (and the opened person)
        search.onBackPressed();
        View history = search.findViewById(R.id.search_home_history_view);
        waitFor(() -> findText(history, "x7") != null && findText(history, "Carol X7") != null);
        assertTrue(server.history().stream().anyMatch(h -> "x7".equals(h.get("keyword").getAsString())));

        // the next query goes to the contacts tab opened last, which lists what the server finds for the new word
        input.setText("carol");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(search.findViewById(R.id.search_contact_list)) == 1);
    }

    /** Shows the screen the app started last, which must be of this class. */
    private Activity start(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " not started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(expected, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The rows of a list that shows, without its header and footer; 0 for none. */
    private static int rows(ListView list) {
        return list == null || list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Waits about 20 s for the condition, running the main looper; fails if it stays false. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
