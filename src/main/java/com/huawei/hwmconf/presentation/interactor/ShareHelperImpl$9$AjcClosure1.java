package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Holds the click arguments so the click aspect can run ShareHelperImpl$9's body later.
 */
public class ShareHelperImpl$9$AjcClosure1 extends AroundClosure {

    public ShareHelperImpl$9$AjcClosure1(Object[] args) {
        super(args);
        if (RedirectProxy.redirect("ShareHelperImpl$9$AjcClosure1(java.lang.Object[])", new Object[]{args}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$9$AjcClosure1$PatchRedirect).isSupport) {
        }
    }

    @Override
    public Object run(Object[] args) {
        RedirectProxy.Result result = RedirectProxy.redirect("run(java.lang.Object[])", new Object[]{args}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$9$AjcClosure1$PatchRedirect);
        // A supported redirect replaces the body and its value is returned as is.
        if (result.isSupport) {
            return result.result;
        }
        Object[] state = this.state;
        // Indices 0 to 4 must match the array built in ShareHelperImpl$9.onClick. Index 3 is the
        // boxed button index.
        ShareHelperImpl$9.onClick_aroundBody0((ShareHelperImpl$9) state[0], (Dialog) state[1], (Button) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        // Always null here, because the wrapped body returns void.
        return null;
    }

    @CallSuper
    public Object hotfixCallSuper__run(Object[] args) {
        try {
            return super.run(args);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
