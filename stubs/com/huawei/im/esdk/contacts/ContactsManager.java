// Stand-in for the IM SDK's contacts manager as the IM screens ask it: the client's link to the IM server (online and
// connected while an account is signed in: the stand-in server runs in the process) and whether the server's
// services (file downloads) are available, the same.
package com.huawei.im.esdk.contacts;

import com.huawei.it.w3m.login.manager.LoginManager;

public class ContactsManager {
    private static final ContactsManager INSTANCE = new ContactsManager();

    private final State state = new State();

    private final Ability ability = new Ability();

    public static ContactsManager getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public Ability getAbility() {
        return ability;
    }

    /** The client's link to the IM server. */
    public static class State {
        public boolean isOnline() {
            return LoginManager.getInstance().isLoggedIn();
        }

        public boolean isConnected() {
            return isOnline();
        }
    }

    /** The IM server's services. */
    public static class Ability {
        public boolean isAvailable() {
            return LoginManager.getInstance().isLoggedIn();
        }
    }
}
