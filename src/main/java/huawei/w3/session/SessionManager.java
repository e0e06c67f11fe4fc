package huawei.w3.session;

import android.content.Intent;

import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * The app's session: sign-in status, the intent that started it, whether the main screen is up.
 */
public class SessionManager {
    /**
     * Nobody signed in.
     */
    public static final int STATUS_NOT_LOGGED_IN = 0;

    /**
     * Signed in.
     */
    public static final int STATUS_LOGGED_IN = 4;

    private static final SessionManager INSTANCE = new SessionManager();

    private Intent launchIntent;
    private boolean advertisementClicked;
    private boolean mainActivityRunning;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public int getLoginStatus() {
        return LoginManager.getInstance().isLoggedIn() ? STATUS_LOGGED_IN : STATUS_NOT_LOGGED_IN;
    }

    public Intent getLaunchIntent() {
        return launchIntent;
    }

    public void setLaunchIntent(Intent launchIntent) {
        this.launchIntent = launchIntent;
    }

    public boolean isAdvertisementClicked() {
        return advertisementClicked;
    }

    public void setAdvertisementClicked(boolean advertisementClicked) {
        this.advertisementClicked = advertisementClicked;
    }

    public boolean isMainActivityRunning() {
        return mainActivityRunning;
    }

    public void setMainActivityRunning(boolean mainActivityRunning) {
        this.mainActivityRunning = mainActivityRunning;
    }
}
