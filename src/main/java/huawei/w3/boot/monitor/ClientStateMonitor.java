package huawei.w3.boot.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.huawei.it.w3m.core.eventbus.AppStatusEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Watches the app's screens: which are open, which is in front, whether the app is in the background,
 * and the latest lifecycle steps (for crash logs). It tells the modules when the app comes to the front (AppStatusEvent
 * status 1) and when it goes to the background (status 2).
 */
public class ClientStateMonitor implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ClientStateMonitor";
    private static final int MAX_RECORDS = 20;
    private static final ClientStateMonitor INSTANCE = new ClientStateMonitor();

    private final List<Activity> activities = new ArrayList<>();
    private final LinkedList<String> records = new LinkedList<>();
    private Activity currentActivity;
    private int started;

    public static ClientStateMonitor getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        synchronized (this) {
            started = 0;
        }
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized List<String> getActivityRecords() {
        return new ArrayList<>(records);
    }

    public synchronized Activity getCurrentActivity() {
        return currentActivity;
    }

    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    public synchronized boolean isInBackground() {
        return started <= 0;
    }

    private synchronized void record(Activity activity, String step) {
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT).format(new Date());
        records.add(time + " " + activity.getClass().getName() + " " + step);
        if (records.size() > MAX_RECORDS) {
            records.removeFirst();
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        record(activity, "onCreate");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (this) {
            if (started++ != 0) {
                return;
            }
        }
        EventBus.getDefault().postSticky(new AppStatusEvent(1, TAG));
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        currentActivity = activity;
        record(activity, "onResume");
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        record(activity, "onPause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (this) {
            if (--started != 0) {
                return;
            }
        }
        EventBus.getDefault().postSticky(new AppStatusEvent(2, TAG));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
        record(activity, "onDestroy");
    }
}
