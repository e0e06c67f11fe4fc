package com.huawei.search.view;

import static huawei.w3.FromStart.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.analysis.stat.report.api.PrivilegeStrings;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.search.entity.pubsub.PubsubBean;
import com.huawei.search.http.SearchApi;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.stub.SearchServer;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.contact.fragment.ContactFragment;
import com.huawei.works.contact.ui.detail.VcardActivity;
import com.huawei.works.publicaccount.ui.W3PubSubDetailsActivity;
import com.huawei.works.search.R;

import huawei.w3.MainActivity;

import java.lang.reflect.Field;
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

/**
 * Job 8: the unified search as a user reaches it, the contacts tab's search button: a typed query lists the results
 * of each category from the search server and is reported (job 11), and the home page then keeps the query in its
 * history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    private SearchServer server;

    @Before
    public void setUp() throws Exception {
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
        server = new SearchServer();
        JsonObject product = new JsonObject();
        product.addProperty("productId", "p7");
        product.addProperty("name", "Router X7");
        server.addCard("PRODUCT360", product);
        JsonObject account = new JsonObject();
        account.addProperty("pubsubId", "x7news");
        account.addProperty("name", "X7 News");
        server.addCard("PUB", account);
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
        System.clearProperty("w3.api.host");
        server.stop();
    }

    @Test
    public void typedQueryListsResultsByCategoryAndIsKeptInHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab("welink.contacts");
        ContactFragment tab = (ContactFragment) main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        ((ViewGroup) tab.getRightButton().getParent()).getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, opened).setup();
        HomeActivity search = controller.get();
        TextView input = search.getSearchView().getInputTextView();
        input.setText("x7");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.findViewById(R.id.search_all_result_list);
        waitFor(() -> texts(results).contains("Router X7"));
        List<String> shown = texts(results);
        assertTrue(shown.toString(), shown.contains("Products (1)"));
        assertTrue(shown.toString(), shown.contains("Public accounts (1)"));
        assertTrue(shown.contains("X7 News"));
        // job 11: the query is reported with the count of what it found
        assertTrue(PrivilegeStrings.events().stream().anyMatch(e -> "search_globalsearch_query_request".equals(
                e.get("event_id")) && "x7".equals(e.get("keyword")) && "2".equals(e.get("count"))));

        // back on the home page, the history holds the query
        search.onBackPressed();
        View history = search.findViewById(R.id.search_home_history_view);
        waitFor(() -> texts(history).contains("x7"));
        assertEquals("x7", server.history().get(0).get("keyword").getAsString());
    }

    @Test
    public void tappedResultOpensItsItemAndIsKeptInHistory() throws Exception {
        JsonObject person = new JsonObject();
        person.addProperty("w3account", "bob7");
        person.addProperty("chineseName", "Bob X7");
        server.addCard("PERSON", person);
        HomeActivity search = searchFromContactsTab("x7");
        View results = search.findViewById(R.id.search_all_result_list);
        waitFor(() -> findText(results, "Bob X7") != null);

        findText(results, "Bob X7").performClick();
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VcardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("bob7", card.getStringExtra("account"));
        // job 11: the click is reported against the query
        assertTrue(PrivilegeStrings.events().stream().anyMatch(e -> "search_globalsearch_query_result_click".equals(
                e.get("event_id")) && "search_server_person".equals(e.get("bizEventCode"))));
        // the opened person is kept in the history, and opens again from the home page
        waitFor(() -> server.history().stream().anyMatch(h -> "PERSON".equals(h.get("cardType").getAsString())));
        search.onBackPressed();
        View history = search.findViewById(R.id.search_home_history_view);
        waitFor(() -> findText(history, "Bob X7") != null);
        findText(history, "Bob X7").performClick();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("bob7", again.getStringExtra("account"));

        // a public account opens its detail page
        search.startSearch("x7");
        waitFor(() -> findText(results, "X7 News") != null);
        findText(results, "X7 News").performClick();
        Intent account = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(W3PubSubDetailsActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("x7news", account.getStringExtra("PUBSUB_NODE_ID"));
    }

    @Test
    public void cardOpensItsCategoryTabWhichLoadsMoreAtItsEnd() throws Exception {
        for (int i = 1; i < 25; i++) {
            JsonObject account = new JsonObject();
            account.addProperty("pubsubId", "x7news" + i);
            account.addProperty("name", "X7 News " + i);
            server.addCard("PUB", account);
        }
        HomeActivity search = searchFromContactsTab("x7");
        View results = search.findViewById(R.id.search_all_result_list);
        waitFor(() -> findText(results, "Public accounts (25)") != null);

        findText(results, "Public accounts (25)").performClick();
        ListView accounts = search.findViewById(R.id.search_pubsub_list);
        waitFor(() -> accounts != null && accounts.getAdapter() != null && accounts.getAdapter().getCount() >= 20);
        assertEquals(20, accounts.getAdapter().getCount());
        accounts.setSelection(19);
        waitFor(() -> accounts.getAdapter().getCount() == 25);
        assertEquals("X7 News 24", ((PubsubBean) accounts.getAdapter().getItem(24)).name);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Opens the search from the contacts tab's search button on the main screen and searches for the query. */
    private static HomeActivity searchFromContactsTab(String query) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab("welink.contacts");
        ContactFragment tab = (ContactFragment) main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        ((ViewGroup) tab.getRightButton().getParent()).getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeActivity search = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        TextView input = search.getSearchView().getInputTextView();
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }
}
