package huawei.w3;

import android.app.Application;
import android.content.BroadcastReceiver;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.it.w3m.core.mdm.MDMAPIInitializer;
import com.huawei.it.w3m.core.mdm.receiver.LoginOutReceiver;
import com.huawei.it.w3m.core.mdm.receiver.WpsOperateReceiverManager;
import com.huawei.welink.core.api.AppApiInitializer;
import com.huawei.welink.core.api.AppSettingsCloudInitializer;
import com.huawei.welink.core.api.cache.AppCacheAPIInitializer;
import com.huawei.welink.core.api.executor.WeExecutorAPIInitializer;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.security.mdmadaptercloud.CoreAdapterInitializer;
import com.huawei.works.videolive.common.LiveConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * The app as a device installs it: the installer gives it the folder of its native libraries, which
 * Robolectric leaves unset (ApplicationInfo.nativeLibraryDir); here it is the folder the build puts them in.
 * A device also starts each application in a new process, while Robolectric starts every test's application
 * in one: what an earlier test's application left in the process goes first (see freshProcess).
 */
public class InstalledWeLinkApplication extends WeLinkApplication {
    @Override
    public void onCreate() {
        freshProcess(this);
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path");
        super.onCreate();
    }

    /**
     * The earlier application's modules stop (their next use loads them for this one), the core registries are
     * filled again by the app's own initializers (tests put fakes in them), androidx FileProvider forgets the
     * roots it read from the earlier application's folders, the MDM's sign-in/out and office-app receivers go (each
     * application registers its own), and EventBus's main-thread poster, which waits for the message it sent last
     * and may have lost it with the earlier test's main looper queue, delivers again, and its sticky events go (a
     * booking's RefreshEvent made the call records load twice), and no live plays.
     */
    private static void freshProcess(Application application) {
        try {
            ModuleInjector.getInstance().stopAll();
            for (Class<?> initializer : new Class<?>[]{WeExecutorAPIInitializer.class, AppApiInitializer.class,
                    AppCacheAPIInitializer.class, AppSettingsCloudInitializer.class, CoreAdapterInitializer.class,
                    MDMAPIInitializer.class}) {
                Field initialized = initializer.getDeclaredField("initialized");
                initialized.setAccessible(true);
                initialized.setBoolean(null, false);
            }
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(application);
            Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
            receivers.setAccessible(true);
            for (Object receiver : new ArrayList<>(((Map<?, ?>) receivers.get(broadcasts)).keySet())) {
                if (receiver instanceof LoginOutReceiver) {
                    broadcasts.unregisterReceiver((BroadcastReceiver) receiver);
                }
            }
            Field wpsOperations = WpsOperateReceiverManager.class.getDeclaredField("instance");
            wpsOperations.setAccessible(true);
            wpsOperations.set(null, null);
            Field mainPoster = EventBus.class.getDeclaredField("mainThreadPoster");
            mainPoster.setAccessible(true);
            Object poster = mainPoster.get(EventBus.getDefault());
            Field queue = HandlerPoster.class.getDeclaredField("queue");
            queue.setAccessible(true);
            Method poll = queue.getType().getDeclaredMethod("poll");
            poll.setAccessible(true);
            while (poll.invoke(queue.get(poster)) != null) {
                // the earlier application's events go with it
            }
            Field active = HandlerPoster.class.getDeclaredField("handlerActive");
            active.setAccessible(true);
            active.setBoolean(poster, false);
            EventBus.getDefault().removeAllStickyEvents();
            HCActivityManager.getActivityStack().clear();
            LiveConfig.setLiveRunning(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
