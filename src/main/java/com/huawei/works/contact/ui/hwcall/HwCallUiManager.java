/*
 * Decides whether the contact detail menu shows the HwCall entry and caches that answer per
 * contact. initHwCall first shows the entry from a cached CaasKitCallEntity. Depending on
 * CallAbilityManager's ability state, it may then query the login user's ability and afterwards
 * the contact's numbers. The ability callback reaches showSupportedPhones, which posts to the main
 * thread to toggle the menu and save the updated entity in CallEntityStore. userInfo and
 * callEntity are shared state: initHwCall sets them and the callbacks read them, after first
 * checking that the activity is still open.
 */
package com.huawei.works.contact.ui.hwcall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.db.CallEntityStore;
import com.huawei.works.contact.entity.CaasKitCallEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.manager.hwcall.CallAbilityCallback;
import com.huawei.works.contact.manager.hwcall.CallAbilityManager;
import com.huawei.works.contact.ui.detail.DetailMenuListManager;
import com.huawei.works.contact.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class HwCallUiManager {
    /**
     * Filled once by the static block through initLogTag.
     */
    private static String LOG_TAG;
    /**
     * Held weakly; a cleared reference counts as finished in isActivityFinished.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Cached call entity for the current contact. It is loaded in initHwCall and created on demand
     * when support is first reported.
     */
    private CaasKitCallEntity callEntity;
    /**
     * Set by initHwCall and read by both queryCallAbility and the main-thread update.
     */
    private UserInfo userInfo;
    /**
     * Receives every visibility change of the HwCall menu entry.
     */
    private DetailMenuListManager menuListManager;
    
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$PatchRedirect).isSupport) {
            initLogTag();
        }
    }
    
    public HwCallUiManager(Activity activity, DetailMenuListManager ipane) {
        if (RedirectProxy.redirect("HwVcardUIManager(android.app.Activity,com.huawei.works.contact.ui.detail.DetailMenuListManager)", new Object[] { activity, ipane }, this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$PatchRedirect).isSupport) {
            return;
        }
        this.activityRef = new WeakReference<>(activity);
        this.menuListManager = ipane;
    }
    
    private Activity getActivity() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$PatchRedirect);
        return redirect.isSupport ? (Activity)redirect.result : (Activity)this.activityRef.get();
    }
    
    /**
     * Returns true when the weak reference has been cleared or the activity is finishing, so
     * callers treat both as a closed screen.
     */
    private boolean isActivityFinished() {
        boolean finished = true;
        RedirectProxy.Result redirect = RedirectProxy.redirect("isFinish()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$PatchRedirect);
        if (redirect.isSupport)
            return ((Boolean)redirect.result).booleanValue(); 
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing())
            finished = false; 
        return finished;
    }
    
    /**
     * Asks CallAbilityManager which of the contact's mobile numbers support HwCall; otherwise it
     * only logs why the query was skipped.
     */
    private void queryCallAbility() {
        if (RedirectProxy.redirect("queryHwCaasKitCallFunction()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$PatchRedirect).isSupport)
            return; 
        // State 2: the login user may use HwCall
        if (this.userInfo != null && CallAbilityManager.getInstance().getAbilityState() == 2) {
            List<String> mobileList = this.userInfo.getMobileList(true, false);
            CallAbilityManager.getInstance().queryCallAbility(mobileList, new CallAbilityCallback() {
                    {
                        RedirectProxy.redirect("HwVcardUIManager$2(com.huawei.works.contact.ui.caaskit.HwVcardUIManager)", new Object[] { HwCallUiManager.this }, this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$2$PatchRedirect);
                    }
                    
                    @Override
                    public void onHwCallAbilityCallBack(boolean isSupported, List<String> supportPhones) {
                        if (RedirectProxy.redirect("onHwCallAbilityCallBack(boolean,java.util.List)", new Object[] { new Boolean(isSupported), supportPhones }, this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$2$PatchRedirect).isSupport)
                            return; 
                        // The answer is forwarded unchanged; the switch to the main thread happens
                        // in showSupportedPhones.
                        HwCallUiManager.this.showSupportedPhones(isSupported, supportPhones);
                    }
                });
            return;
        } 
        LogUtil.info(new StringBuilder().append("initHwCall Contact is null : ").append((this.userInfo == null)).append(" -- login user is not allowed call HwCall : ").append(CallAbilityManager.getInstance().getAbilityState()).toString());
    }
    
    private void showSupportedPhones(final boolean isSupported, final List<String> supportPhones) {
        if (RedirectProxy.redirect("showSupportedCaasKitAllPhones(boolean,java.util.List)", new Object[] { new Boolean(isSupported), supportPhones }, this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$PatchRedirect).isSupport)
            return; 
        LogUtil.info(new StringBuilder().append("onHwCallAbilityCallBack  isSupported :").append(isSupported).toString());
        // Checked before posting, so no UI work is queued for a closed screen; the posted runnable
        // does not check again.
        if (isActivityFinished()) {
            LogUtil.info("hwCall isshow error ;   - activity.isFinishing ");
            return;
        } 
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
                {
                    RedirectProxy.redirect("HwVcardUIManager$3(com.huawei.works.contact.ui.caaskit.HwVcardUIManager,boolean,java.util.List)", new Object[] { HwCallUiManager.this, new Boolean(isSupported), supportPhones }, this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$3$PatchRedirect);
                }
                
                @Override
                public void run() {
                    boolean supported = false;
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$3$PatchRedirect).isSupport)
                        return; 
                    LogUtil.info(new StringBuilder().append(" hwCall is show : ").append(isSupported).toString());
                    // Menu visibility follows isSupported even when supportPhones is empty.
                    HwCallUiManager.this.menuListManager.setHwCallVisible(isSupported);
                    if (isSupported) {
                        // The entity is created only on the first positive answer, keyed by the
                        // contact's primary key.
                        if (HwCallUiManager.this.callEntity == null) {
                            HwCallUiManager.this.callEntity = new CaasKitCallEntity();
                            HwCallUiManager.this.callEntity.setContactsId(HwCallUiManager.this.userInfo.getPrimaryKey());
                        } 
                        HwCallUiManager.this.callEntity.setSupportPhones(supportPhones);
                        CaasKitCallEntity caasKitCallEntity = HwCallUiManager.this.callEntity;
                        // supported is true only with at least one phone. For isSupported true and
                        // an empty list, the entry is shown but the saved entity records supported
                        // false, so the next initHwCall will not pre-show it.
                        if (supportPhones != null && !supportPhones.isEmpty())
                            supported = true; 
                        caasKitCallEntity.setSupported(supported);
                        // Saved only on a positive answer; a negative one hides the entry but
                        // leaves any cached entity unchanged.
                        CallEntityStore.getInstance().save(HwCallUiManager.this.callEntity);
                    } 
                }
            });
    }
    
    private static void initLogTag() {
        LOG_TAG = HwCallUiManager.class.getSimpleName();
    }
    
    /**
     * Entry point per contact; a null user is ignored and leaves earlier state as it was.
     */
    public void initHwCall(UserInfo info) {
        if (RedirectProxy.redirect("initHwCall(com.huawei.works.contact.entity.UserInfo)", new Object[] { info }, this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$PatchRedirect).isSupport)
            return; 
        if (info == null)
            return; 
        this.userInfo = info;
        // The cache is looked up by the lowercased primary key.
        this.callEntity = CallEntityStore.getInstance().query(this.userInfo.getPrimaryKey().toLowerCase(Locale.ROOT));
        // A cached supported entity shows the entry immediately, before any fresh query answers.
        if (this.callEntity != null && this.callEntity.isSupported)
            this.menuListManager.setHwCallVisible(true); 
        // State 0: the login user's ability has not been queried yet
        if (CallAbilityManager.getInstance().getAbilityState() == 0) {
            // The contact's ability is queried only after the login ability query succeeds, and
            // only if the screen is still open.
            CallAbilityManager.getInstance().queryLoginAbility(new CallAbilityQueryCallback() {
                    {
                        RedirectProxy.redirect("HwVcardUIManager$1(com.huawei.works.contact.ui.caaskit.HwVcardUIManager)", new Object[] { HwCallUiManager.this }, this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$1$PatchRedirect);
                    }
                    
                    @Override
                    public void querySuccessful() {
                        if (RedirectProxy.redirect("querySuccessful()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_caaskit_HwVcardUIManager$1$PatchRedirect).isSupport)
                            return; 
                        if (!HwCallUiManager.this.isActivityFinished())
                            HwCallUiManager.this.queryCallAbility(); 
                    }
                });
            return;
        } 
        // In any state other than 0 or 2 nothing more happens, so only the cached visibility
        // applies.
        if (CallAbilityManager.getInstance().getAbilityState() == 2)
            queryCallAbility(); 
    }
}
