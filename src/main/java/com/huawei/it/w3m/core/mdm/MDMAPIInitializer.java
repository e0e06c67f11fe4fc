/*
 * Does the one-time start-up wiring for the MDM layer. It initializes the core adapter and creates
 * the implementations behind MDM's static accessors and the Session, MdmView and WeAccess holders.
 * It then registers a local broadcast receiver for sign-in and sign-out, and a Glide loader for
 * ImageModel. The method is synchronized and guarded by the initialized flag, so concurrent or
 * repeated calls do the wiring only once.
 */
package com.huawei.it.w3m.core.mdm;

import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.huawei.caskfmdm.CaSkfMdmImpl;
import com.huawei.chipmdm.ChipMDMAPIImpl;
import com.huawei.it.w3m.core.mdm.receiver.LoginOutReceiver;
import com.huawei.it.w3m.core.mdmview.MDMViewAPIImpl;
import com.huawei.it.w3m.core.mdmview.MdmViewHolder;
import com.huawei.it.w3m.core.session.SessionHolder;
import com.huawei.it.w3m.core.session.SessionImpl;
import com.huawei.it.w3m.core.weaccess.WeAccessHolder;
import com.huawei.it.w3m.core.weaccess.WeAccessImpl;
import com.huawei.mdm.glide.ImageModel;
import com.huawei.mdm.glide.loader.ImageModelLoaderFactory;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.security.mdmadaptercloud.CoreAdapterInitializer;

import java.io.InputStream;

public class MDMAPIInitializer {
    /**
     * Read and written only inside the synchronized init, so the class lock guards it.
     */
    private static boolean initialized;

    public static synchronized void init() {
        if (RedirectProxy.redirect("init()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_MDMAPIInitializer$PatchRedirect).isSupport) {
            return;
        }
        if (initialized) {
            return;
        }
        CoreAdapterInitializer.init();
        MDM.api = new MDMAPIImpl();
        MDM.action = new MdmAction();
        MDM.weChipMdm = new ChipMDMAPIImpl();
        SessionHolder.instance = new SessionImpl();
        MdmViewHolder.instance = new MDMViewAPIImpl();
        WeAccessHolder.instance = new WeAccessImpl();
        // MDM.weAccess is taken from WeAccessHolder.create(), not constructed directly, and this
        // happens after the holder's instance is assigned on the line above.
        MDM.weAccess = WeAccessHolder.create();
        MDM.caSkfMdm = new CaSkfMdmImpl();
        // The flag is set before the receiver and Glide registrations run, so if either of them
        // throws, a later init call returns early and does not retry them.
        initialized = true;
        // The audit log's sign-in/out receiver listens from the app's start, so the first sign-in is logged too
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.welink.action.LOGIN");
        intentFilter.addAction("com.huawei.welink.action.LOGOUT");
        // Registered with LocalBroadcastManager, so only broadcasts sent through that manager
        // inside this process reach it; nothing here unregisters it.
        LocalBroadcastManager.getInstance(CoreAdapter.wePlatformAPI().getApplicationContext()).registerReceiver(new LoginOutReceiver(), intentFilter);
        // Registers the image loader for MDM image models with Glide
        Glide.get(CoreAdapter.wePlatformAPI().getApplicationContext()).getRegistry().append(ImageModel.class, InputStream.class, new ImageModelLoaderFactory());
    }
}
