/*
 * Holds the state for the commonly used home screen. Its constructor creates an empty
 * SingleLiveEvent for a list of fragments unless the redirect reports support, in which case the
 * field stays null. TAG is set from the class's simple name when the class loads, under the same
 * redirect rule.
 */
package com.huawei.works.contact.ui.commonly;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;

import java.util.List;

public class CommonlyHomeViewModel extends BaseViewModel {

    /**
     * 日志Tag
     */
    private static String TAG = null;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeViewModel$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Created in the constructor; it is null if the constructor returned early.
     */
    private SingleLiveEvent<List<Fragment>> fragments;

    public CommonlyHomeViewModel(@NonNull Application application) {
        super(application);
        // super(application) has to come first in Java, so the redirect check only decides whether
        // fragments gets created.
        if (RedirectProxy.redirect("CommonlyHomeViewModel(android.app.Application)", new Object[]{application}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyHomeViewModel$PatchRedirect).isSupport) {
            return;
        }
        fragments = new SingleLiveEvent<>();
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = CommonlyHomeViewModel.class.getSimpleName();
    }

}
