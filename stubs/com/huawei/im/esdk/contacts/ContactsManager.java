// Stand-in for the IM SDK's contacts service as far as its connection to the IM server goes: the app's own IM server
// stand-in is in this process, so it is connected once a user is signed in.
package com.huawei.im.esdk.contacts;

import android.text.TextUtils;

import com.huawei.it.w3m.login.manager.LoginManager;

public class ContactsManager {
    private static final ContactsManager INSTANCE = new ContactsManager();

    public static ContactsManager getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return new State(!TextUtils.isEmpty(LoginManager.getInstance().getUserName()));
    }

    /** The connection's state. */
    public static class State {
        private final boolean connected;

        State(boolean connected) {
            this.connected = connected;
        }

        public boolean isConnected() {
            return connected;
        }
    }
}
