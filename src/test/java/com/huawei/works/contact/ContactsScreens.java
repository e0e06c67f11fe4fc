package com.huawei.works.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.contact.db.AssistStore;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.storage.DeptStorage;
import com.huawei.works.contact.storage.UserDeptStorage;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the contacts screens' tests share: the app signed in as alice against a contacts server, the picker opened by
 * its route, waiting for a screen, and finding a text.
 */
public final class ContactsScreens {
    private ContactsScreens() {
    }

    /** Starts the server, points the app at it, and signs alice in with the privacy statement agreed. */
    public static ContactsServer signIn(ContactsServer server) throws Exception {
        // other tests leave a fake of the core API behind
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
        // the contacts stored by an earlier test's user are not this one's
        List<String> stored = new ArrayList<>();
        for (UserInfo user : ContactDbManager.getInstance().queryAll()) {
            stored.add(user.getPrimaryKey());
        }
        ContactDbManager.getInstance().removeAccounts(stored);
        // nor the departments and members it browsed (the top one's code is 0)
        List<String> depts = new ArrayList<>(Arrays.asList("0"));
        for (DeptInfo dept : DeptStorage.getInstance().queryAll()) {
            depts.add(dept.deptCode);
        }
        UserDeptStorage.getInstance().deleteByCodes(depts);
        DeptStorage.getInstance().deleteByCodes(depts);
        // and neither are the remarks that user gave them
        Field assist = AssistStore.class.getDeclaredField("entities");
        assist.setAccessible(true);
        ((Map<?, ?>) assist.get(AssistStore.getInstance())).clear();
        freshPicker();
        server.start();
        System.setProperty("w3.api.host", server.url());
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", "t1");
        return server;
    }

    public static void stop(ContactsServer server) {
        System.clearProperty("w3.api.host");
        server.stop();
    }

    /** The row of a picker's list that shows the name, or -1. */
    public static int row(ListView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof SelectorData && name.equals(((SelectorData) item).name)) {
                return i;
            }
        }
        return -1;
    }

    /** The visible text view under the view that shows the text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The picker's data stay in the process: an earlier test's go, as in a new process. A value that test posted to
     * the bottom bar went with its main looper's queue, and then that LiveData posts nothing more.
     */
    private static void freshPicker() throws Exception {
        SelectorControllerDataManager manager = SelectorControllerDataManager.getInstance();
        Field bottom = SelectorControllerDataManager.class.getDeclaredField("bottomSelectedLiveData");
        bottom.setAccessible(true);
        bottom.set(manager, new MutableLiveData<>());
        manager.clearCache();
    }

    /** Opens the picker by the route other parts use, with this query, and shows it. */
    public static ActivityController<SelectorControllerHomeActivity> openPicker(String query) throws Exception {
        freshPicker();
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "ui://welink.contacts/selectContacts?" + query);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectorControllerHomeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SelectorControllerHomeActivity.class, started).setup();
    }

    /** Waits up to 20 s for the condition, running the main looper; fails if it stays false. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            // the picker's bottom bar is refreshed 100 ms after a change
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
