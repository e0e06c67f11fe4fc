package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Popup callback for choosing who may interrupt screen sharing.
 */
public class ConfSettingPresenter$7
  implements PopupWindowItemCallBack
{
  private static JoinPoint.StaticPart ajc$tjp_0;
  final ConfSettingPresenter presenter;

  /**
   * The join-point static part is built at class load. If the redirect reports isSupport,
   * ajc$tjp_0 is left null.
   */
  static
  {
    if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$PatchRedirect).isSupport) {
      staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
    }
  }
  
  ConfSettingPresenter$7(ConfSettingPresenter presenter)
  {
    this.presenter = presenter;
    boolean isSupport = RedirectProxy.redirect("ConfSettingPresenter$7(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter)", new Object[] { this.presenter }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$PatchRedirect).isSupport;
  }
  
  private static void ajc$preClinit()
  {
    if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$PatchRedirect).isSupport) {
      return;
    }
    Factory factory = new Factory("ConfSettingPresenter.java", ConfSettingPresenter$7.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$7", "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "popWindowItem:position", "", "void"), 762);
  }
  
  /**
   * Maps a permission to its click-report id. Only ALL and HOST_ONLY have their own ids. Any other
   * value, including null, reports the cancel id.
   */
  private String getInterruptSharePermissionUTId(InterruptSharePermission permission)
  {
    RedirectProxy.Result result = RedirectProxy.redirect("getInterruptSharePermissionUTId(com.huawei.hwmsdk.enums.InterruptSharePermission)", new Object[] { permission }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$PatchRedirect);
    if (result.isSupport) {
      return (String)result.result;
    }
    if (InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_ALL == permission) {
      return "preempt_share_all_attendee";
    }
    if (InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_HOST_ONLY == permission) {
      return "preempt_share_only_host";
    }
    return "preempt_share_cancel";
  }
  
  static final void onItemClicked_aroundBody0(ConfSettingPresenter$7 listener, PopWindowItem popWindowItem, int position, JoinPoint joinPoint)
  {
    if (RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$7,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int,org.aspectj.lang.JoinPoint)", new Object[] { listener, popWindowItem, new Integer(position), joinPoint }, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$PatchRedirect).isSupport) {
      return;
    }
    InterruptSharePermission selectedMode = listener.presenter.getSelectedPreemptShareMode(popWindowItem.getId());
    // An item id with no matching mode stops here. Nothing is reported and the SDK is not called.
    if (selectedMode == null)
    {
      HCLog.error(ConfSettingPresenter.access$300(), "getSelectedPreemptShareMode failed");
      return;
    }
    HCLog.info(ConfSettingPresenter.access$300(), "handlePreemptShareTypeChange, interruptSharePermission: " + selectedMode);
    String utId = listener.getInterruptSharePermissionUTId(selectedMode);
    // The report is sent before the SDK call. The click is recorded whether or not the change
    // later succeeds.
    ConfSettingPresenter.access$1000(listener.presenter, utId);
    // The callback captures selectedMode, so a success applies exactly the mode that was
    // requested.
    NativeSDK.getConfCtrlApi().modifyInterruptSharePermission(selectedMode, new SdkCallbackWrapper(new ConfSettingPresenter$7$1(listener, selectedMode)));
  }

  private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()
  {
    ajc$preClinit();
  }
  
  @Override
  public void onItemClicked(PopWindowItem popWindowItem, int position)
  {
    try
    {
      if (RedirectProxy.redirect("onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[] { popWindowItem, new Integer(position) }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$PatchRedirect).isSupport) {
        return;
      }
      // The click runs inside UiHook's around-click handling. The closure carries this, the item,
      // the boxed position and a join point built from ajc$tjp_0.
      UiHook.aspectOf().aroundJoinClickPoint(new ConfSettingPresenter$7$AjcClosure1(new Object[] { this, popWindowItem, Conversions.intObject(position), Factory.makeJP(ajc$tjp_0, this, this, popWindowItem, Conversions.intObject(position)) }).linkClosureAndJoinPoint(69648));
      return;
    }
    catch (Throwable throwable)
    {
      // Anything thrown, including checked exceptions, is rethrown unchanged even though
      // onItemClicked declares none.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
