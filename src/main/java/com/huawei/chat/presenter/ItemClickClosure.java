/*
 * Wraps one popup tap as an AspectJ around-closure, so an around advice can let the tap proceed by
 * calling run.
 */
package com.huawei.chat.presenter;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickClosure extends AroundClosure {
    
    public ItemClickClosure(Object[] objArr) {
        super(objArr);
    }
    
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        // The casts depend on the order set in ItemClickHandler.onItemClicked: handler, item,
        // boxed position, join point.
        ItemClickHandler.onItemClickedBody((ItemClickHandler) state[0], (PopWindowItem) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
