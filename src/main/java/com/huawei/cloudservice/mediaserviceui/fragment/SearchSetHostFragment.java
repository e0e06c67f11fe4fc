/*
 * Lets the user search the conference's hosts and presenters and pick one to become broadcaster. A
 * text watcher on the search field shows a filtered list and a clear button for non-blank text,
 * and the full list otherwise; both lists come fresh from ConferenceDataManager. Tapping a
 * non-chairman row passes that user to replaceBroadcaster through the InMeetingController's
 * conference dialog. Confirming hides the keyboard and unlocks the controller's view.
 */
package com.huawei.cloudservice.mediaserviceui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.e.SearchSetHostBinding;
import com.huawei.cloudservice.mediaserviceui.meeting.adapter.ConfUserListAdapter;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.chat.listener.SimpleTextWatcher;

import java.util.List;

/**
 * 会议设置主持人布局页面，支持搜索参会者
 */
public class SearchSetHostFragment extends BaseFragment implements HostDialogView {
    private static final String TAG = "SearchSetHostFragment";

    private SearchSetHostBinding binding;

    private EditText searchInput;

    private RecyclerView userList;

    private TextView clearButton;

    private ConfUserListAdapter adapter;

    /**
     * Set from InMeetingController in onViewCreated; item clicks and confirm use it, so they rely
     * on onViewCreated having run.
     */
    private InMeetingController callController;

    /**
     * Uses HIDE_NOT_ALWAYS, which leaves open only a keyboard shown with SHOW_FORCED; showKeyboard
     * passes flag 0, so a keyboard it opened does close.
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSafeContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSafeContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchInput, 0);
    }

    /**
     * Clearing the text fires the watcher with an empty string, which reloads the full list.
     */
    private void clearSearch() {
        clearButton.setVisibility(View.GONE);
        searchInput.getText().clear();
        hideKeyboard();
    }

    private void setupListeners() {
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String text = s.toString();
                Logger.d(TAG, "afterTextChanged:" + text);
                // Blank or whitespace-only text, such as three spaces, counts as empty and shows
                // the full list; the filter receives the raw, untrimmed text.
                if (text.trim().length() > 0) {
                    showFilteredUsers(text);
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                    showAllUsers();
                }
            }
        });

        clearButton.setOnClickListener(this::onClearClick);

        searchInput.setOnClickListener(this::onSearchClick);
    }

    private void onClearClick(View v) {
        clearSearch();
    }

    private void onSearchClick(View v) {
        showKeyboard();
    }

    /**
     * Chairman rows are only logged; any other user goes to replaceBroadcaster.
     */
    private void onUserItemClick(View view, int position, ConfUserInfo user) {
        if (user.isChairman()) {
            Logger.e(TAG, "set Chairman is chairman");
            return;
        }
        callController.getConferenceDialog().replaceBroadcaster(user);
    }

    private List<ConfUserInfo> filterUsers(String query) {
        return searchUsers(query, ConferenceDataManager.getInstance().getHostAndPresenterUsers());
    }

    private void showFilteredUsers(String query) {
        List<ConfUserInfo> filteredList = filterUsers(query);
        // Both list paths reattach the same adapter before submitting the new list.
        userList.setAdapter(adapter);
        adapter.submitList(filteredList);
    }

    private void showAllUsers() {
        List<ConfUserInfo> userData = ConferenceDataManager.getInstance().getHostAndPresenterUsers();
        userList.setAdapter(adapter);
        adapter.submitList(userData);
    }

    @Override
    protected void initView(View view) {
        // binding must already be inflated by onCreateView. Listeners are registered before the
        // adapter is built; the watcher reaches the adapter only on text edits.
        userList = binding.userList;
        searchInput = binding.searchInput;
        clearButton = binding.clearButton;
        setupListeners();

        List<ConfUserInfo> userData = ConferenceDataManager.getInstance().getHostAndPresenterUsers();
        adapter = new ConfUserListAdapter(userData);
        userList.setAdapter(adapter);
        adapter.setOnUserClickListener(this::onUserItemClick);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.uconf_framgent_search_set_host,
                container, false);
        binding.setHostView(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        callController = InMeetingController.getInstance();
    }

    @Override
    public void onConfirmClick(View v) {
        hideKeyboard();
        callController.setViewLocked(false);
    }
}
