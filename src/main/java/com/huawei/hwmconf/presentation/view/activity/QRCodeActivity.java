/*
 * Shows a conference QR code screen and acts as the QRCodeView that a QRCodePresenter drives.
 * setPresenter creates the presenter and gives it the intent extras, and initView looks up the
 * ConfQRCode page. initData then hands the presenter the whole intent and registers it as the
 * page's listener, so that wiring only happens if setPresenter has already run. The presenter
 * updates the screen through the QRCodeView methods, which forward to the page and do nothing
 * while it is null, and lifecycle events reach the presenter until destroy drops it. Every method
 * first offers its call to RedirectProxy and, when the result reports isSupport, returns that
 * result instead of running its own body.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.view.ViewGroup;

import com.huawei.cloudlink.annotation.CloudlinkRouter;
import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmconf.presentation.presenter.QRCodePresenter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.view.QRCodeView;
import com.huawei.hwmconf.presentation.view.component.ConfQRCode;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmlogger.HCLog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

@CloudlinkRouter("cloudlink://hwmeeting/conf?action=confqr")
public class QRCodeActivity extends InMeetingBaseActivity implements QRCodeView {
    /**
     * Log tag, assigned only by the static initializer below; if RedirectProxy takes over that
     * step, the tag stays null.
     */
    private static String TAG;
    /**
     * Created in setPresenter and set back to null in destroy, which is why the lifecycle
     * callbacks check it before use.
     */
    private QRCodePresenter mQRCodePresenter;
    /**
     * Page view that does the actual drawing; every QRCodeView call is forwarded here once
     * initView has found it.
     */
    private ConfQRCode mQRCodePage;

    static {
        // The static initializer assigns TAG itself only when RedirectProxy does not report
        // isSupport for it.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()"
                , new Object[]{}, null, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public QRCodeActivity() {
        // The constructor only offers itself to RedirectProxy; it sets up no state.
        RedirectProxy.redirect("QRCodeActivity()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = QRCodeActivity.class.getSimpleName();
    }

    @Override
    public int bindLayout() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("bindLayout()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        // A redirected result is unboxed to an int layout id; otherwise the QR code layout is
        // used.
        return proxyResult.isSupport ? (Integer) proxyResult.result : R.layout.hwmconf_activity_qrcode_layout;
    }

    @Override
    public void initView() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("initView()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        HCLog.info(TAG, " enter initView ");
        // The lookup can return null if the layout lacks qr_page, so every later use of the page
        // is guarded.
        mQRCodePage = findViewById(R.id.qr_page);
    }

    @Override
    public void initData() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("initData()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        // The presenter receives the full intent here, after setPresenter has already given it
        // just the extras bundle.
        if (null != mQRCodePresenter) {
            mQRCodePresenter.initDataWithIntent(getIntent());
        }

        if (null != mQRCodePage) {
            // The listener is the presenter itself, so a null presenter would leave the page with
            // a null listener.
            mQRCodePage.setListener(mQRCodePresenter);
        }
    }

    @Override
    public void setPresenter() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("setPresenter()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        mQRCodePresenter = new QRCodePresenter(this);
        // Without an intent the presenter is still created, but it gets no parameters.
        if (null != getIntent()) {
            mQRCodePresenter.initParamsFromIntent(getIntent().getExtras());
        }
    }

    @Override
    protected void onResume() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("onResume()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        HCLog.info(TAG, " start onResume  task no: " + getTaskId());
        // The framework's onResume runs before the presenter is told, so the presenter acts on an
        // already resumed activity.
        super.onResume();
        if (null != mQRCodePresenter) {
            mQRCodePresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("onPause()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        HCLog.info(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
        if (null != mQRCodePresenter) {
            mQRCodePresenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("onStop()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        HCLog.info(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (null != mQRCodePresenter) {
            mQRCodePresenter.onStop();
        }
    }

    /**
     * Process the click event of the download page
     */
    @Override
    protected void onSureClicked() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("onSureClicked()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        // The parent handling runs first, then the presenter starts the QR code download.
        super.onSureClicked();
        mQRCodePresenter.onClickDownLoadQRCode();
    }

    @Override
    public void destroy() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("destroy()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        HCLog.info(TAG, " start onDestroy  task no: " + getTaskId());
        if (null != mQRCodePresenter) {
            // The presenter is told to tear down and then dropped, so any later lifecycle callback
            // sees null and skips it.
            mQRCodePresenter.onDestroy();
            mQRCodePresenter = null;
        }
    }

    @Override
    public void setNavigation(int resourceId, boolean isInfo) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("setNavigation(int,boolean)"
                , new Object[]{resourceId, new Boolean(isInfo)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        // In info mode resourceId is ignored: the title comes from hwmconf_info and 0 is passed as
        // the icon. Otherwise the title comes from resourceId and the download icon is shown. For
        // example, setNavigation(id, true) and setNavigation(otherId, true) produce the same bar.
        // The white title background is applied in both cases.
        if (isInfo) {
            initNavigationBar(getString(R.string.hwmconf_info), 0);
        } else {
            initNavigationBar(getString(resourceId), R.drawable.hwmconf_download);
        }
        setNavigationBackgroundColor(R.color.hwmconf_title_white_background_color);
    }

    @Override
    public void setJoinConfBtnEnable(boolean isEnable) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("setJoinConfBtnEnable(boolean)"
                , new Object[]{new Boolean(isEnable)}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        if (null != mQRCodePage) {
            mQRCodePage.setJoinConfBtnEnable(isEnable);
        }
    }

    @Override
    public void updateConf(ConfInfo confInfo) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("updateConf(com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo)"
                , new Object[]{confInfo}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        if (null != mQRCodePage) {
            mQRCodePage.updateConf(confInfo);
        }
    }

    @Override
    public ViewGroup getScrollView() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("getScrollView()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        // This returns the redirected result, or the page's scroll view, or null when the page was
        // never found.
        return proxyResult.isSupport ? (ViewGroup) proxyResult.result : null != mQRCodePage ? mQRCodePage.getScrollView() : null;
    }

    @Override
    public void setQRCodeContent(String content) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("setQRCodeContent(java.lang.String)"
                , new Object[]{content}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        HCLog.info(TAG, " setQRCodeContent ");
        if (null != mQRCodePage) {
            mQRCodePage.setQRCodeContent(content);
        }
    }

    @Override
    public void switchToScanLayout() {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("switchToScanLayout()"
                , new Object[]{}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        if (null != mQRCodePage) {
            mQRCodePage.switchToScanLayout();
        }
    }

    /**
     * Request the required permissions
     *
     * @param permission   permission
     * @param requestCode  request code
     * @param grantListener permission grant listener
     */
    @Override
    public void requestPermission(String permission, int requestCode, CLPPermissionGrentListener grantListener) {
        RedirectProxy.Result proxyResult = RedirectProxy.redirect("requestPermission(java.lang.String,int,com.huawei.clpermission.CLPPermissionGrentListener)"
                , new Object[]{permission, new Integer(requestCode), grantListener}, this, RedirectController.com_huawei_hwmconf_presentation_view_activity_QRCodeActivity$PatchRedirect);
        if (proxyResult.isSupport) {
            return;
        }
        // The permission request is skipped when there is no activity, so grantListener is never
        // called in that case.
        if (null != getActivity()) {
            PermissionUtil.requestPermission(getActivity(), permission, requestCode, grantListener);
        }
    }

    /**
     * These methods each call the parent implementation directly, so redirected code can reach the
     * parent behaviour that the overrides above replace.
     */
    @Override
    @CallSuper
    public int hotfixCallSuper__bindLayout() {
        return super.bindLayout();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__destroy() {
        super.destroy();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initData() {
        super.initData();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__initView() {
        super.initView();
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    @CallSuper
    public void hotfixCallSuper__onSureClicked() {
        super.onSureClicked();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__setPresenter() {
        super.setPresenter();
    }
}
