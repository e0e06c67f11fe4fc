package huawei.w3;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.OpenSDKConfig;
import com.huawei.conference.v1.BaseDialogHandle;
import com.huawei.conference.v1.CallAudioToolbarHandle;
import com.huawei.conference.v1.ConfAudioToolbarHandle;
import com.huawei.conference.v1.ConfLeaveMenuHandle;
import com.huawei.conference.v1.ConfVideoToolbarHandle;
import com.huawei.conference.v1.NotifyHandler;
import com.huawei.hwmconf.presentation.dependency.menu.v2.ToolBarMenuProxy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.CallVideoToolbarHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ConfWebinarToolbarHandle;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.it.w3m.core.mdm.MDMAPIInitializer;
import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.core.system.SystemManager;
import com.huawei.welink.core.api.AppApiInitializer;
import com.huawei.welink.core.api.AppSettingsCloudInitializer;
import com.huawei.welink.core.api.cache.AppCacheAPIInitializer;
import com.huawei.welink.core.api.executor.WeExecutorAPIInitializer;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.welink.security.mdmadaptercloud.CoreAdapterInitializer;
import com.huawei.works.glide.integration.OkHttpUrlLoader;

import java.io.InputStream;

import huawei.w3.crash.CrashHandler;
import huawei.w3.crash.XCrashHelper;

/**
 * The app: holds its context, installs the crash handlers, fills the core registries, reads the modules
 * the manifest declares and has images load through its HTTP client.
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
        AppApiInitializer.init();
        AppCacheAPIInitializer.init();
        AppSettingsCloudInitializer.init();
        ModuleInjector.getInstance().init(this);
        CoreAdapterInitializer.init();
        MDMAPIInitializer.init();
        // the meeting SDK starts with the app, from here (HWMSdk.init checks it runs in onCreate); the conference
        // module hears of its meetings through its notify handler
        // the meeting screen's toolbars: the conference module's for audio calls and meetings, the SDK's own for the rest
        ToolBarMenuProxy toolbars = new ToolBarMenuProxy();
        toolbars.setHandles(new CallAudioToolbarHandle(), new CallVideoToolbarHandle(), new ConfAudioToolbarHandle(),
                new ConfVideoToolbarHandle(), new ConfWebinarToolbarHandle());
        HWMSdk.init(this, new OpenSDKConfig().setAppId("WeLink").setInitOnAppStart(true)
                .setNeedConfChat(true).setNeedScreenShare(true).setToolBarMenuProxy(toolbars)
                .setNotifyHandler(new NotifyHandler())
                // inviting shares the meeting (its details, its QR code); hosts invite people from there
                .setSupportShareInvite(true).setSupportQrShare(true));
        HWMSdk.setServerConfig(System.getProperty("w3.meeting.host", "127.0.0.1"), System.getProperty("w3.meeting.port", "443"));
        // the conference module's menu for leaving a meeting
        ConfUI.setConfLeaveConfPopwindowHandle(new ConfLeaveMenuHandle());
        // the conference module's dialogs (prompts, confirmations, "do not ask again" check boxes) for the meeting screens
        ConfUI.setiBaseDailogHandle(new BaseDialogHandle());
        // images by URL load through the app's HTTP client
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
