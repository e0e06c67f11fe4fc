/*
 * Meeting-attendee variant of the chat selection list: it supplies a PrivateChatAttendeePresenter
 * and a lazily created AttendeeSelectAdapter that reports clicks back to this fragment. An item
 * click is packed with an AspectJ join point into a closure and passed to UiHook's around advice.
 * When that closure runs, it calls dispatchItemClick, which forwards to the base class's
 * handleAttendeeSelected. Search results toggle the base class's empty views.
 */
package com.huawei.hwmchat.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.chat.presenter.BasePresenter;
import com.huawei.chat.presenter.PrivateChatAttendeePresenter;
import com.huawei.chat.view.adapter.AttendeeSelectAdapter;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MeetingChatSelectFragment extends AbstractChatSelectFragment implements AttendeeSelectAdapter.OnItemSelectListener {
    /**
     * Built on the first createAdapter call and then reused, because the base class calls
     * createAdapter repeatedly.
     */
    private AttendeeSelectAdapter adapter;


    @Override
    protected BasePresenter createPresenter() {
        return new PrivateChatAttendeePresenter();
    }

    @Override
    protected AttendeeSelectAdapter createAdapter() {
        if (adapter == null) {
            adapter = new AttendeeSelectAdapter(this);
        }
        return adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onItemClicked(AttendeeInfo item) {
        try {
            // The join point records this fragment as both this and target, and the item as the
            // single argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointPart, this, this, item);
            UiHook hook = UiHook.aspectOf();
            // Order matters: MeetingItemClickClosure reads index 0 as the fragment, 1 as the item
            // and 2 as the join point.
            Object[] closureState = {this, item, joinPoint};
            hook.aroundJoinClickPoint(new MeetingItemClickClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice are rethrown unchanged instead of being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    /* package */ static final void dispatchItemClick(MeetingChatSelectFragment fragment, AttendeeInfo item, JoinPoint joinPoint) {
        fragment.handleAttendeeSelected(item);
    }

    private static JoinPoint.StaticPart joinPointPart;

    static {
        // Runs once at class load, so joinPointPart is set before any onItemClicked call.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory _aspectJFactory = new Factory("MeetingChatSelectFragment.java", MeetingChatSelectFragment.class);
        // Static part describing the public void onItemClicked(AttendeeInfo item) method; makeJP
        // combines it with each call's values.
        joinPointPart = _aspectJFactory.makeSJP("method-execution", _aspectJFactory.makeMethodSig("1", "onItemClicked", "com.huawei.hwmchat.view.fragment.MeetingChatSelectFragment", "com.huawei.hwmsdk.model.result.AttendeeInfo", "item", "", "void"), 49);
    }

    @Override
    public void onSearchResult(boolean showEmpty) {
        setSearchResultVisible(showEmpty);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Through erasure the cast does nothing, so the throwable propagates as is while no
        // checked exception is declared; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
