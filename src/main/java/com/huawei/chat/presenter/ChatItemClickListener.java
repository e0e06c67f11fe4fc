/*
 * Handles a tap in the copy menu for one chat message. onItemClick wraps its arguments and a
 * JoinPoint into a ChatItemClickClosure and passes it to UiHook's aroundJoinClickPoint. The
 * closure's run leads to onItemClickBody, which copies the message text to the clipboard and
 * refreshes the presenter's list. The shared JoinPoint.StaticPart is built once, when the class
 * loads.
 */
package com.huawei.chat.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmcommonui.utils.ClipboardUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ChatItemClickListener implements AdapterView.OnItemClickListener {

    final ChatPresenter presenter;
    final ChatMessage message;

    ChatItemClickListener(ChatPresenter presenter, ChatMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * Position and id are ignored because showCopyMenu builds a menu with only the copy entry, so
     * any tap means copy.
     */
    static final void onItemClickBody(ChatItemClickListener listener, AdapterView parent, View view, int i, long j, JoinPoint joinPoint) {
        ClipboardUtil.doCopy(listener.message.getContent().toString(), Utils.getApp());
        if(listener.presenter.chatView != null) {
            listener.presenter.chatView.refreshList();
        }
    }


    static {
        // joinPointStaticPart is declared below with no initializer, so the value set here
        // survives static initialization in textual order; giving that field an initializer such
        // as "= null" would wipe it after this block runs.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChatPresenter.java", ChatItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.huawei.hwmchat.presenter.ChatPresenter$4", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 249);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(j)});
            // The order of this array must match the slot casts in ChatItemClickClosure.run, with
            // the int and long boxed so they fit in Object slots.
            UiHook.aspectOf().aroundJoinClickPoint(new ChatItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(i), Conversions.longObject(j), makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Rethrows any Throwable unwrapped, checked ones included: T is inferred as an unchecked type
     * at the call site, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

}
