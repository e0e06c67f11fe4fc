package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Popup callback for choosing which users may join the conference.
 */
public class ConfSettingPresenter$8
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
    if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$8$PatchRedirect).isSupport) {
      staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
    }
  }
  
  ConfSettingPresenter$8(ConfSettingPresenter presenter)
  {
    this.presenter = presenter;
    boolean isSupport = RedirectProxy.redirect("ConfSettingPresenter$8(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter)", new Object[] { this.presenter }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$8$PatchRedirect).isSupport;
  }
  
  private static void ajc$preClinit()
  {
    if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$8$PatchRedirect).isSupport) {
      return;
    }
    Factory factory = new Factory("ConfSettingPresenter.java", ConfSettingPresenter$8.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$8", "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "popWindowItem:position", "", "void"), 826);
  }
  
  static final void onItemClicked_aroundBody0(ConfSettingPresenter$8 listener, PopWindowItem popWindowItem, int position, JoinPoint joinPoint)
  {
    if (RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$8,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int,org.aspectj.lang.JoinPoint)", new Object[] { listener, popWindowItem, new Integer(position), joinPoint }, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$8$PatchRedirect).isSupport) {
      return;
    }
    // There is no null check on the looked-up type. An item id with no match reaches access$1200
    // as is.
    ConfAllowJoinUserType userType = listener.presenter.getSelectedAllowJoinUserType(popWindowItem.getId());
    // The choice is applied before the click is reported, so the report follows the change.
    ConfSettingPresenter.access$1200(listener.presenter, userType);
    String utId;
    // Only the three known join types have report ids. Any other value, including null, is
    // reported with a null id.
    if (userType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE) {
      utId = "all_users";
    } else if (userType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER) {
      utId = "enterprise_users";
    } else if (userType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER) {
      utId = "invited_users";
    } else {
      utId = null;
    }
    Foundation.getUTHandle().addUTUiUserClick("ConfSetting", utId, null);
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
      if (RedirectProxy.redirect("onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[] { popWindowItem, new Integer(position) }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$8$PatchRedirect).isSupport) {
        return;
      }
      // The click runs inside UiHook's around-click handling. The closure carries this, the item,
      // the boxed position and a join point built from ajc$tjp_0.
      UiHook.aspectOf().aroundJoinClickPoint(new ConfSettingPresenter$8$AjcClosure1(new Object[] { this, popWindowItem, Conversions.intObject(position), Factory.makeJP(ajc$tjp_0, this, this, popWindowItem, Conversions.intObject(position)) }).linkClosureAndJoinPoint(69648));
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
