/*
 * Handles a click on a subtitle-language popup item for the conference settings presenter.
 * onItemClicked first asks RedirectProxy whether to return early; otherwise it wraps the call in a
 * closure with an AspectJ join point and hands it to UiHook's around advice, which is how
 * onItemClicked_aroundBody0 is reached. That body turns the item name into a TargetLanguageType,
 * applies it to SubtitlesManager, updates the menu text and records the click. The static
 * initializer must build ajc$tjp_0 before any click, since onItemClicked passes it to
 * Factory.makeJP.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfSettingPresenter$9
  implements PopupWindowItemCallBack
{
  /**
   * Static join point for the execution of onItemClicked, set once during class initialization and
   * shared by every instance.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Outer presenter whose menu row is updated after a language is chosen.
   */
  final ConfSettingPresenter presenter;

  static
  {
    // Runs the join point setup unless the redirect result reports isSupport, in which case
    // ajc$tjp_0 stays null.
    if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$9$PatchRedirect).isSupport) {
      staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
    }
  }
  
  ConfSettingPresenter$9(ConfSettingPresenter presenter)
  {
    this.presenter = presenter;
    boolean isSupport = RedirectProxy.redirect("ConfSettingPresenter$9(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter)", new Object[] { this.presenter }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$9$PatchRedirect).isSupport;
  }
  
  private static void ajc$preClinit()
  {
    if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$9$PatchRedirect).isSupport) {
      return;
    }
    // The factory records the source file name and this class for the join point signature built
    // next.
    Factory factory = new Factory("ConfSettingPresenter.java", ConfSettingPresenter$9.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$9", "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "popWindowItem:i", "", "void"), 852);
  }
  
  static final void onItemClicked_aroundBody0(ConfSettingPresenter$9 listener, PopWindowItem popWindowItem, int position, JoinPoint joinPoint)
  {
    if (RedirectProxy.redirect("onItemClicked_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$9,com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int,org.aspectj.lang.JoinPoint)", new Object[] { listener, popWindowItem, new Integer(position), joinPoint }, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$9$PatchRedirect).isSupport) {
      return;
    }
    // The item name is used both as the lookup key for the language and as the text shown on the
    // menu row.
    String itemName = popWindowItem.getItemName();
    TargetLanguageType languageType = SubtitlesManager.getInstance().getTargetLanguageTypeFromString(itemName);
    // The same language type is applied as both the subtitle language and the target language.
    SubtitlesManager.getInstance().setSubtitlesLanguage(languageType);
    SubtitlesManager.getInstance().setTargetLanguage(languageType);
    // When the accessor returns null the menu update is skipped, but the language is still applied
    // and the click still recorded.
    if (ConfSettingPresenter.access$100(listener.presenter) != null) {
      ConfSettingPresenter.access$100(listener.presenter).setTextMenuRightText(R.id.hwmconf_confsetting_subtitles_language, itemName);
    }
    // Records the click only after the language state has changed.
    SubtitlesManager.getInstance().addUTUiUserClick(languageType);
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
      if (RedirectProxy.redirect("onItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,int)", new Object[] { popWindowItem, new Integer(position) }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$9$PatchRedirect).isSupport) {
        return;
      }
      // The closure holds this, the item, the boxed position and a fresh join point; UiHook's
      // around advice decides whether the body runs.
      UiHook.aspectOf().aroundJoinClickPoint(new ConfSettingPresenter$9$AjcClosure1(new Object[] { this, popWindowItem, Conversions.intObject(position), Factory.makeJP(ajc$tjp_0, this, this, popWindowItem, Conversions.intObject(position)) }).linkClosureAndJoinPoint(69648));
      return;
    }
    catch (Throwable throwable)
    {
      // Any throwable from the advice or body propagates unchanged, checked ones included, without
      // being wrapped.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
