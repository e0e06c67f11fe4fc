package com.huawei.hwmconf.presentation.presenter;

import androidx.annotation.NonNull;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Callback for one modifyInterruptSharePermission request. It keeps the permission that was
 * requested so that a success can apply that value.
 */
public class ConfSettingPresenter$7$1
  implements RemindableSdkCallback
{
  final ConfSettingPresenter$7 itemListener;
  final InterruptSharePermission interruptSharePermission;

  ConfSettingPresenter$7$1(ConfSettingPresenter$7 listener, InterruptSharePermission permission)
  {
    this.itemListener = listener;
    this.interruptSharePermission = permission;
    boolean isSupport = RedirectProxy.redirect("ConfSettingPresenter$7$1(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter$7,com.huawei.hwmsdk.enums.InterruptSharePermission)", new Object[] { this.itemListener, this.interruptSharePermission }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$1$PatchRedirect).isSupport;
  }
  
  @Override
  public void onFailed(SDKERR error)
  {
    // In every method here, the body is skipped when the redirect reports isSupport.
    if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[] { error }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$1$PatchRedirect).isSupport) {
      return;
    }
    // A failure is only logged. The user sees no message and the presenter is not updated.
    HCLog.error(ConfSettingPresenter.access$300(), "modifyInterruptSharePermission onFailed, " + error);
  }
  
  @Override
  public void onRemind(@NonNull SDKERR error)
  {
    if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)", new Object[] { error }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$1$PatchRedirect).isSupport) {
      return;
    }
    ConfSettingPresenter presenter = this.itemListener.presenter;
    String message;
    // A conference-control timeout gets its own message. Every other error code gets the generic
    // failure text.
    if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
      message = (String)Utils.getResContext().getText(R.string.hwmconf_operation_timeout);
    } else {
      message = (String)Utils.getResContext().getText(R.string.hwmconf_operation_failed);
    }
    ConfSettingPresenter.access$1100(presenter, message);
  }

  @Override
  public void onSuccess(Object result)
  {
    if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[] { result }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$1$PatchRedirect).isSupport) {
      return;
    }
    // The cast throws ClassCastException if the SDK passes any other type. A null result passes
    // the cast.
    onSuccess((InterruptSharePermission)result);
  }
  
  public void onSuccess(InterruptSharePermission permission)
  {
    if (RedirectProxy.redirect("onSuccess(com.huawei.hwmsdk.enums.InterruptSharePermission)", new Object[] { permission }, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$1$PatchRedirect).isSupport) {
      return;
    }
    // The value applied is the permission captured at click time, not the argument, which is
    // ignored.
    HCLog.info(ConfSettingPresenter.access$300(), "modifyInterruptSharePermission onSuccess, " + this.interruptSharePermission);
    ConfSettingPresenter.access$600(this.itemListener.presenter, this.interruptSharePermission);
  }
}
