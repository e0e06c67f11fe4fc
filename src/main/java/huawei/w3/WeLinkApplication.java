package huawei.w3;

import android.app.Application;

import com.huawei.it.w3m.core.mdm.MDMAPIInitializer;
import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.core.system.SystemManager;
import com.huawei.welink.core.api.AppApiInitializer;
import com.huawei.welink.core.api.AppSettingsCloudInitializer;
import com.huawei.welink.core.api.cache.AppCacheAPIInitializer;
import com.huawei.welink.core.api.executor.WeExecutorAPIInitializer;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.security.mdmadaptercloud.CoreAdapterInitializer;

import huawei.w3.crash.CrashHandler;
import huawei.w3.crash.XCrashHelper;

/**
 * The app: holds its context, installs the crash handlers, fills the core registries and reads the modules
 * the manifest declares.
 */
public class WeLinkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setApplicationContext(this);
        CrashHandler.getInstance();
        XCrashHelper.initXCrash(this);
        SystemManager.init(this);
        WeExecutorAPIInitializer.init();
        AppApiInitializer.init12();
        AppCacheAPIInitializer.init();
        AppSettingsCloudInitializer.init();
        ModuleInjector.getInstance().init(this);
        CoreAdapterInitializer.init();
        MDMAPIInitializer.init();
    }
}
