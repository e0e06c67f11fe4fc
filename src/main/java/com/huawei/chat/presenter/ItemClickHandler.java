/*
 * Receives taps on the chat-settings popup and sends them through UiHook's around advice before
 * the chosen permission is applied. onItemClicked builds a join point and an ItemClickClosure and
 * hands them to UiHook. When the advice proceeds, the closure calls onItemClickedBody, which reads
 * the tapped item's ChatPermission tag and passes it to the presenter held by ShowMenuTask.
 */
package com.huawei.chat.presenter;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmsdk.enums.ChatPermission;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ItemClickHandler implements PopupWindowItemCallBack {
    final ShowMenuTask showMenuTask;

    ItemClickHandler(ShowMenuTask showMenuTask) {
        this.showMenuTask = showMenuTask;
    }

    static final void onItemClickedBody(ItemClickHandler itemClickHandler, PopWindowItem clickedItem, int position, JoinPoint thisJoinPoint) {
        // ChatSettingsPresenter.createPopItem sets this tag, so the cast holds for rows of that
        // menu.
        ChatPermission chatPermission = (ChatPermission) clickedItem.getTag();
        itemClickHandler.showMenuTask.presenter.setChatPermission(chatPermission);
    }

    @Override
    public void onItemClicked(PopWindowItem popWindowItem, int i) {
        try {
            JoinPoint makeJP = Factory.makeJP(staticPart, this, this, popWindowItem, Conversions.intObject(i));
            UiHook aspectOf = UiHook.aspectOf();
            Object[] objArr = {this, popWindowItem, Conversions.intObject(i), makeJP};
            aspectOf.aroundJoinClickPoint(new ItemClickClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws, checked or not, without wrapping it, because
            // onItemClicked declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Joinpoint static block
    static {
        // staticPart has to exist before the first tap, because onItemClicked passes it to
        // Factory.makeJP.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ConfMsgPresenter.java", ItemClickHandler.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmchat.presenter.ConfMsgPresenter$2$1", "com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem:int", "clickedItem:position", "", "void"), 137);
    }

    private static JoinPoint.StaticPart staticPart;
}
