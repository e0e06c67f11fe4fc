/*
 * Base fragment for picking a chat partner from an attendee list: it inflates a list with a search
 * box and empty-result views, lets a subclass supply the presenter and adapter, and is the view
 * the presenter drives. The presenter is created in onCreate, attached at the end of onCreateView
 * and detached in onDestroy, so it exists before any view callback can reach it. Typing in the
 * search box filters the adapter. Attendee lists from the presenter are pushed to the adapter on
 * the main thread. Selection and clearing are passed to the hosting activity when it implements
 * the callback.
 */
package com.huawei.hwmchat.view.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.chat.presenter.BasePresenter;
import com.huawei.chat.view.AttendeeListView;
import com.huawei.chat.view.adapter.AttendeeSelectAdapter;
import com.huawei.hwmconf.presentation.view.component.CustomLayoutManager;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

public abstract class AbstractChatSelectFragment extends Fragment implements AttendeeListView {
    private static final String logTag = AbstractChatSelectFragment.class.getSimpleName();
    /**
     * Assigned in onCreateView; null until the view has been created.
     */
    public RecyclerView recyclerView;
    private TextView emptyResultView;
    private ImageView emptyPictureView;
    private BasePresenter presenter;

    /**
     * 将RecyclerView的高度设置为其在屏幕中的顶部位置到屏幕底部的距离
     */
    private void updateRecyclerViewHeight() {
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        // location[1] is the list's top y coordinate on screen, so a 2400-pixel screen with the
        // list top at 600 gives a height of 1800.
        int measuredHeight = DeviceUtil.getScreenHeight() - location[1];
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = measuredHeight;

        // Reassigning the params makes the view request a new layout with the computed height.
        recyclerView.setLayoutParams(layoutParams);
        HCLog.info(logTag, "screenHeight:" + DeviceUtil.getScreenHeight() + " measured RecyclerView Height:"
                + measuredHeight);
    }

    private void refreshAudienceList(List<AttendeeInfo> list) {
        // Relies on createAdapter returning the same instance on each call, as both subclasses
        // here do, so the adapter updated is the one the RecyclerView shows.
        if (createAdapter() != null) {
            createAdapter().updateAudienceList(list);
        }
    }

    private void scheduleHeightUpdate() {
        if (recyclerView != null) {
            // Posted so the measurement runs after the view has been laid out, when
            // getLocationOnScreen gives the list's real position.
            recyclerView.post(this::updateRecyclerViewHeight);
        }
    }

    @Override
    public void setHintText(String hint) {
        // Shows the hint text in place of the empty-result picture; before onCreateView has found
        // the views it does nothing.
        if (emptyResultView != null) {
            emptyPictureView.setVisibility(View.GONE);
            emptyResultView.setVisibility(View.VISIBLE);
            emptyResultView.setText(hint);
        }
    }

    @Override
    public void setAttendees(final List<AttendeeInfo> attendeeList) {
        // The adapter update is moved to the main thread, where Android requires view changes to
        // happen.
        ConfMsgHandler.getInstance().runOnMainThread(() -> refreshAudienceList(attendeeList));
    }

    public void handleAttendeeSelected(AttendeeInfo item) {
        // Only an activity implementing the callback is asked to show the chat fragment; with any
        // other host the click has no effect.
        if (getActivity() instanceof PrivateChatSelectFragment.Callback) {
            ((PrivateChatSelectFragment.Callback) getActivity()).showChatFragment();
        }
    }

    /**
     * Called once from onCreate; the result is attached to and detached from this fragment as its
     * view.
     */
    protected abstract BasePresenter createPresenter();

    /**
     * Called from several places (setAdapter, filtering, list refresh), so each call must return
     * the same instance for filtering and updates to reach the displayed adapter.
     */
    protected abstract AttendeeSelectAdapter createAdapter();

    protected void setSearchResultVisible(boolean isConfigVisible) {
        // Both empty-result views are shown or hidden together; subclasses pass the showEmpty flag
        // from onSearchResult here.
        if (emptyResultView != null) {
            emptyResultView.setVisibility(isConfigVisible ? View.VISIBLE : View.GONE);
            emptyPictureView.setVisibility(isConfigVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void clearAttendees() {
        // Clearing is turned into a back request to a callback-implementing activity; otherwise it
        // is ignored.
        if (getActivity() instanceof PrivateChatSelectFragment.Callback) {
            ((PrivateChatSelectFragment.Callback) getActivity()).onBackRequested();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView runs, so presenter is non-null when onCreateView
        // attaches it.
        presenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hwmconf_fragment_private_chat_select_list, container, false);
        recyclerView = rootView.findViewById(R.id.chat_select_list);
        emptyResultView = rootView.findViewById(R.id.chat_select_result_empty);
        emptyPictureView = rootView.findViewById(R.id.chat_select_result_empty_picture);
        SearchLayout searchLayout = rootView.findViewById(R.id.chat_select_search_layout);
        searchLayout.setEmptyView(rootView.findViewById(R.id.conf_empty_view));
        searchLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // to do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change refilters with the whole current text; a null sequence or a missing
                // adapter skips filtering.
                if (createAdapter() != null && s != null) {
                    createAdapter().getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // to do nothing
            }
        });
        CustomLayoutManager layoutManager = new CustomLayoutManager(getContext());
        layoutManager.setSpeedRatio(0.5);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes do not alter the list's own size, so the RecyclerView need
        // not re-measure itself on each update.
        recyclerView.setHasFixedSize(true);
        if (recyclerView.getItemAnimator() != null) {
            // Zero durations and disabled change animations make updated rows redraw in place
            // without a fade or slide when the list is filtered or refreshed.
            recyclerView.getItemAnimator().setChangeDuration(0L);
            recyclerView.getItemAnimator().setMoveDuration(0L);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The same cached instance is later filtered and refreshed through createAdapter.
        recyclerView.setAdapter(createAdapter());
        // Attached last, once every view field is set, so presenter calls such as setAttendees or
        // setHintText find them ready.
        presenter.attachView(this);
        scheduleHeightUpdate();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached in onDestroy rather than onDestroyView, so the presenter stays attached until
        // the fragment itself is destroyed.
        presenter.detachView();
    }
}
