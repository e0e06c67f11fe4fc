/*
 * Routes attendee row clicks through UiHook's around advice. onClick builds a join point from the
 * static part made at class load, wraps this listener, the view and the point in an
 * AspectClickClosure, and hands it to UiHook. When the advice proceeds, the closure calls
 * handleItemClick, which resolves the row position and updates the private chat target.
 */
package com.huawei.chat.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {

    final AttendeeViewHolder holder;
    final AttendeeSelectAdapter adapter;

    ItemClickListener(AttendeeSelectAdapter adapter, AttendeeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            UiHook hook = UiHook.aspectOf();
            AspectClickClosure closure = new AspectClickClosure(new Object[] {
                    this, view, point
            });
            hook.aroundJoinClickPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any throwable from the hook on unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Runs once at class load, so clickJoinPoint is set before any click can use it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrivateChatSelectAdapter.java",
                ItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.huawei.hwmchat.view.adapter.PrivateChatSelectAdapter$1",
                "android.view.View", "view",
                "", "void"), 107);
    }

    static final void handleItemClick(final ItemClickListener cls,
                              View view,
                              JoinPoint jp) {
        // The position is read at click time. NO_POSITION, or an index past filteredList (for
        // example after a filter shrank the list), makes the click do nothing.
        int pos = cls.holder.getBindingAdapterPosition();
        if (pos == RecyclerView.NO_POSITION || pos >= cls.adapter.filteredList.size()) {
            return;
        }
        AttendeeInfo info = cls.adapter.filteredList.get(pos);
        if (null != cls.adapter.searchListener) {
            // Only when a listener exists is the target set and the list redrawn, so the check
            // mark moves before the listener is told.
            PrivateChatManager.INSTANCE.setPrivateChatTarget(info);
            cls.adapter.notifyDataSetChanged();
            cls.adapter.searchListener.onItemClicked(info);
        }
    }
}
