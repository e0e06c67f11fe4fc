/*
 * The view model for the follow fragment, built on CommonlyUsedFollowFragmentModel. Its
 * constructor creates an empty SingleLiveEvent for a list of UserInfo unless the redirect reports
 * support.
 */
package com.huawei.works.contact.ui.commonly;

import android.app.Application;

import androidx.annotation.NonNull;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

public class CommonlyUsedFollowFragmentViewModel extends BaseViewModel<CommonlyUsedFollowFragmentModel> {
    /**
     * Stays null when the constructor's redirect reports support and the constructor returns
     * early.
     */
    private SingleLiveEvent<List<UserInfo>> followUsers;

    public CommonlyUsedFollowFragmentViewModel(@NonNull Application application) {
        super(application);
        // The redirect is checked only after super(application), so the base class is always set
        // up before followUsers.
        if (RedirectProxy.redirect("CommonlyUsedFollowFragmentViewModel(android.app.Application)",
                new Object[]{application}, this,
                RedirectController.com_huawei_works_contact_ui_commonly_CommonlyUsedFollowFragmentViewModel$PatchRedirect).isSupport) {
            return;
        }
        followUsers = new SingleLiveEvent<>();
    }

}
