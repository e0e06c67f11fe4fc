package com.huawei.works.contact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.welink.core.api.AppApiImpl;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.contact.stub.ContactsServer;

import java.lang.reflect.Field;

/** What the contacts screens' tests share: the app signed in as alice against a contacts server, and finding a text. */
public final class ContactsScreens {
    private ContactsScreens() {
    }

    /** Starts the server, points the app at it, and signs alice in with the privacy statement agreed. */
    public static ContactsServer signIn(ContactsServer server) throws Exception {
        // other tests leave a fake of the core API behind
        Field api = WelinkCoreApi.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, new AppApiImpl());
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
}
