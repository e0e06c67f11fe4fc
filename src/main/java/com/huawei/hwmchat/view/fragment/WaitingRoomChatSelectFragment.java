/*
 * Waiting-room variant of the chat selection list: it supplies a WaitingRoomChatPresenter and a
 * lazily created WaitingRoomAdapter that reports clicks back to this fragment. An item click is
 * wrapped with an AspectJ join point in a WaitingRoomItemClickClosure and passed to UiHook's
 * around advice. When that closure runs, it calls dispatchItemClick, which forwards to
 * handleAttendeeSelected. Search results toggle the base class's empty views.
 */
package com.huawei.hwmchat.view.fragment;

import com.huawei.chat.presenter.BasePresenter;
import com.huawei.chat.presenter.WaitingRoomChatPresenter;
import com.huawei.chat.view.adapter.AttendeeSelectAdapter;
import com.huawei.chat.view.adapter.WaitingRoomAdapter;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WaitingRoomChatSelectFragment extends AbstractChatSelectFragment implements AttendeeSelectAdapter.OnItemSelectListener {
    /**
     * Built on the first createAdapter call and reused, since the base class calls createAdapter
     * repeatedly.
     */
    private WaitingRoomAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return new WaitingRoomChatPresenter();
    }

    @Override
    protected AttendeeSelectAdapter createAdapter() {
        if (adapter == null) {
            adapter = new WaitingRoomAdapter(this);
        }
        return adapter;
    }

    @Override
    public void onItemClicked(AttendeeInfo item) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, item);
            UiHook hook = UiHook.aspectOf();
            // Order matters: WaitingRoomItemClickClosure reads index 0 as the fragment, 1 as the
            // item and 2 as the join point.
            Object[] closureState = {this, item, joinPoint};
            hook.aroundJoinClickPoint(new WaitingRoomItemClickClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /* package */ static final void dispatchItemClick(WaitingRoomChatSelectFragment fragment, AttendeeInfo item, JoinPoint joinPoint) {
        fragment.handleAttendeeSelected(item);
    }

    private static JoinPoint.StaticPart joinPointPart;

    static {
        // Runs once at class load, so joinPointPart is set before any onItemClicked call.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory _aspectJFactory = new Factory("WaitingRoomChatSelectFragment.java", WaitingRoomChatSelectFragment.class);
        joinPointPart = _aspectJFactory.makeSJP("method-execution", _aspectJFactory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmchat.view.fragment.WaitingRoomChatSelectFragment", "com.huawei.hwmsdk.model.result.AttendeeInfo", "item", "", "void"), 33);
    }

    @Override
    public void onSearchResult(boolean showEmpty) {
        setSearchResultVisible(showEmpty);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Through erasure the cast does nothing, so checked throwables propagate unchanged without
        // being declared.
        throw (T) thrown;
    }
}
