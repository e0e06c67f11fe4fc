/*
 * Hands out one lazily built helper for each of ten in-meeting concerns, and every helper is
 * constructed with the InMeetingView given to the constructor. Each getter first consults
 * RedirectProxy.redirect. When that reports isSupport, the getter returns the redirect's result
 * cast to the helper type and neither reads nor fills its cached field. Otherwise the field is
 * created on the first call, and the same instance is returned on every later call. Any state a
 * helper keeps, such as the listeners InformationSecurityHelperImpl registers, therefore stays
 * tied to that one object.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class InMeetingHelperImpl implements InMeetingHelper{
    /**
     * Every helper this class builds receives this view unchanged through its constructor, and
     * nothing reassigns it after the constructor.
     */
    private InMeetingView mInMeetingView;

    /**
     * Each cached helper stays null until its getter first runs the normal path. None is ever
     * reset, so a helper lives as long as this object.
     */
    private ShareHelper mShareHelper;
    private DataConfHelper mDataConfHelper;
    private ConfHelper mConfHelper;
    private WaitingRoomHelper mWaitingRoomHelper;
    private CallHelper mCallHelper;
    private ChatHelper mChatHelper;
    private CommonHelper mCommonHelper;
    private ConfRecordHelper mConfRecordHelper;
    private DeviceHelper mDeviceHelper;
    private InformationSecurityHelper mInformationSecurityHelper;

    public InMeetingHelperImpl(InMeetingView inMeetingView) {
        // When the redirect reports isSupport, the constructor returns before storing the view.
        // That leaves mInMeetingView null, and every helper the getters build afterwards receives
        // null.
        if (RedirectProxy.redirect("InMeetingHelperImpl(com.huawei.hwmconf.presentation.view.InMeetingView)",
                new Object[]{inMeetingView}, this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InMeetingHelperImpl$PatchRedirect).isSupport) {
            return;
        }
        mInMeetingView = inMeetingView;
    }

    @Override
    public ShareHelper getShareHelper() {
        // The redirect is checked before the cache. A supported redirect can therefore hand back a
        // different ShareHelper on each call while mShareHelper stays untouched.
        RedirectProxy.Result result = RedirectProxy.redirect("getShareHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InMeetingHelperImpl$PatchRedirect);
        if (result.isSupport) {
            // The cast relies on the redirect returning a ShareHelper; a result of any other type
            // throws ClassCastException here.
            return (ShareHelper) result.result;
        }
        // This is a check-then-create step: the first normal-path call builds the helper, and
        // later calls return that same instance.
        if (mShareHelper == null) {
            mShareHelper = new ShareHelperImpl(mInMeetingView);
        }
        return mShareHelper;
    }

    @Override
    public DataConfHelper getDataConfHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDataConfHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InMeetingHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (DataConfHelper) result.result;
        }
        if (mDataConfHelper == null) {
            mDataConfHelper = new DataConfHelperImpl(mInMeetingView);
        }
        return mDataConfHelper;
    }

    @Override
    public ConfHelper getConfHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getConfHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InMeetingHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (ConfHelper) result.result;
        }
        if (mConfHelper == null) {
            mConfHelper = new ConfHelperImpl(mInMeetingView);
        }
        return mConfHelper;
    }

    @Override
    public WaitingRoomHelper getWaitingRoomHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWaitingRoomHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InMeetingHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (WaitingRoomHelper) result.result;
        }
        if (mWaitingRoomHelper == null) {
            mWaitingRoomHelper = new WaitingRoomHelperImpl(mInMeetingView);
        }
        return mWaitingRoomHelper;
    }

    @Override
    public CallHelper getCallHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCallHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InMeetingHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (CallHelper) result.result;
        }
        if (mCallHelper == null) {
            mCallHelper = new CallHelperImpl(mInMeetingView);
        }
        return mCallHelper;
    }

    @Override
    public ChatHelper getChatHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getChatHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InMeetingHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (ChatHelper) result.result;
        }
        if (mChatHelper == null) {
            mChatHelper = new ChatHelperImpl(mInMeetingView);
        }
        return mChatHelper;
    }

    @Override
    public CommonHelper getCommonHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCommonHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InMeetingHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (CommonHelper) result.result;
        }
        if (mCommonHelper == null) {
            mCommonHelper = new CommonHelperImpl(mInMeetingView);
        }
        return mCommonHelper;
    }

    @Override
    public ConfRecordHelper getConfRecordHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getConfRecordHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InMeetingHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (ConfRecordHelper) result.result;
        }
        if (mConfRecordHelper == null) {
            mConfRecordHelper = new ConfRecordHelperImpl(mInMeetingView);
        }
        return mConfRecordHelper;
    }

    @Override
    public DeviceHelper getDeviceHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getDeviceHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InMeetingHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (DeviceHelper) result.result;
        }
        if (mDeviceHelper == null) {
            mDeviceHelper = new DeviceHelperImpl(mInMeetingView);
        }
        return mDeviceHelper;
    }

    @Override
    public InformationSecurityHelper getInformationSecurityHelper() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInformationSecurityHelper()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_interactor_InMeetingHelperImpl$PatchRedirect);
        if (result.isSupport) {
            return (InformationSecurityHelper) result.result;
        }
        if (mInformationSecurityHelper == null) {
            // The InformationSecurityHelperImpl constructor reads the conference's
            // screenshot-forbidden flag from NativeSDK. The moment of this first call therefore
            // decides which flag value the helper starts with.
            mInformationSecurityHelper = new InformationSecurityHelperImpl(mInMeetingView);
        }
        return mInformationSecurityHelper;
    }
}
