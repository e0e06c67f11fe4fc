/*
 * Shows the webinar audience list with a count label. Before the webinar starts, hosts and
 * presenters see waiting room users; once it has started, the list holds users with role 2, raised
 * hands first. Other code refreshes the list through the AudienceView methods, and each refresh
 * rebuilds it from the ConferenceDataManager singleton and also resets the raise-hand button. A
 * host or presenter who taps a row gets that user's options from noticeLayout in an
 * AttendeeListDialog, and the chosen option is dispatched back to noticeLayout.
 */
package com.huawei.cloudservice.mediaserviceui.attendee;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.util.ScreenUtils2;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.optioncmd.AttendeeOptions;
import com.huawei.cloudservice.mediaserviceui.e.AudienceBinding;
import com.huawei.cloudservice.mediaserviceui.core.adapter.AttendeeOptionsAdapter;
import com.huawei.cloudservice.mediaserviceui.meeting.adapter.AudienceAdapter;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.fragment.BaseFragment;
import com.huawei.cloudservice.mediaserviceui.utils.DensityUtils;
import com.huawei.cloudservice.mediaserviceui.view.sheet.AttendeeListDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Webinar 中展示布局
 *
 */
public class AudienceFragment extends BaseFragment implements AudienceView {
    private static final String TAG = AudienceFragment.class.getSimpleName();

    private AudienceBinding binding;

    private AudienceAdapter adapter;

    private TextView raiseHandButton;

    private AttendeeListDialog optionsDialog;

    private ConferenceDataManager conferenceManager;

    /**
     * RecyclerView of the latest options dialog; it stays null until the first dialog is built, so
     * updateOptionsHeight does nothing before then.
     */
    private RecyclerView optionsList;

    /**
     * Options for the user whose dialog was last requested; createOptionsDialog gives them to the
     * adapter and updateOptionsHeight sizes the list by their count.
     */
    private List<AttendeeOptions> currentOptions;

    /**
     * Builds the options dialog without showing it. The header is the user's display name, or a
     * generic participant string when that name is empty, and item clicks go to onOptionSelected
     * with this dialog and user.
     */
    private AttendeeListDialog createOptionsDialog(final ConfUserInfo user) {
        AttendeeListDialog dialog = new AttendeeListDialog(noticeLayout.getViewContext());
        optionsList = dialog.getRecyclerView();

        dialog.setHeaderTitle(TextUtils.isEmpty(user.getDisplayName())
                ? noticeLayout.getHostContext().getResources().getString(R.string.conf_toolbar_btn_participant_str) : user.getDisplayName());
        // Initialize top bar
        dialog.setOnCancelListener((View.OnClickListener) view -> dialog.dismiss());

        // Initialize list
        AttendeeOptionsAdapter attendeeOptionAdapter = new AttendeeOptionsAdapter(noticeLayout.getViewContext(), currentOptions);
        attendeeOptionAdapter.setOnItemClickListener((view, option, position) -> onOptionSelected(dialog, user, view, option, position));
        // optionsList has to be assigned above before sizing, since updateOptionsHeight returns
        // early while it is null.
        updateOptionsHeight();
        optionsList.setLayoutManager(new LinearLayoutManager(noticeLayout.getViewContext()));
        optionsList.setAdapter(attendeeOptionAdapter);
        return dialog;
    }

    /**
     * Before the webinar starts, only a host or presenter gets the waiting room users and everyone
     * else gets an empty list. Once it has started, each user with role 2 is added as its clone()
     * result, and the list is sorted before it is returned.
     */
    private List<ConfUserInfo> buildAudienceList() {
        List<ConfUserInfo> audienceList = new ArrayList<>();
        if (!ConferenceDataManager.getInstance().isWebinarStarted()) {
            if (conferenceManager.isSelfHostOrPresenter()) {
                audienceList.addAll(ConferenceDataManager.getInstance().getWaitingRoomUsers());
            }
        } else {
            List<ConfUserInfo> allUsers = ConferenceDataManager.getInstance().getUserList();
            for (ConfUserInfo user : allUsers) {
                // role 2: audience
                if (user.getRole() == 2) {
                    audienceList.add((ConfUserInfo) user.clone());
                }
            }
        }
        sortAudience(audienceList);

        return audienceList;
    }

    private boolean shouldHideRaiseHand() {
        return !conferenceManager.isWebinarStarted()
                || conferenceManager.isWebinarPaused();
    }

    /**
     * The option parameter is the target user. Nothing happens while noticeLayout is null;
     * otherwise the dialog is dismissed before dispatch, and CANCEL_MUTE_ATTENDEE also dispatches
     * CANCEL_RAISE_HAND_ATTENDEE for the same user.
     */
    private void onOptionSelected(AttendeeListDialog dialog, ConfUserInfo option, View view, AttendeeOptions attendeeOptions, int position) {
        if (attendeeOptions == null) {
            Logger.e(TAG, "handleLogicClick option null");
            return;
        }

        if (noticeLayout != null) {
            dialog.dismiss();
            noticeLayout.dispatchOption(attendeeOptions, option);
            if (attendeeOptions == AttendeeOptions.CANCEL_MUTE_ATTENDEE) {
                noticeLayout.dispatchOption(AttendeeOptions.CANCEL_RAISE_HAND_ATTENDEE, option);
            }
        }
    }

    private void onRaiseHandClick(View v) {
        if (noticeLayout.getConferenceDialog() != null) {
            noticeLayout.getConferenceDialog().showInviteAudienceDialog();
        }
    }

    /**
     * Taps are ignored unless this user is a host or presenter and the webinar has started.
     */
    private void onAudienceItemClick(View view, int position, ConfUserInfo user) {
        if (!conferenceManager.isSelfHostOrPresenter() || !conferenceManager.isWebinarStarted()) {
            return;
        }

        showOptions(user);
    }

    /**
     * Nothing is shown for a null user, an empty user id, a user for whom noticeLayout returns no
     * options, or while an options dialog is still showing.
     */
    private void showOptions(final ConfUserInfo user) {
        if (user == null || TextUtils.isEmpty(user.getUserId())) {
            return;
        }

        currentOptions = noticeLayout.getUserOptions(user);
        if (currentOptions == null || currentOptions.size()==0) {
            return;
        }

        // Skip if already showing
        if (optionsDialog != null && optionsDialog.isShowing()) {
            return;
        }

        // Init UI
        optionsDialog = createOptionsDialog(user);

        // Show UI
        optionsDialog.show();
    }

    /**
     * Raised hands sort ahead of the rest, and within each group users go in ascending
     * getMediaRole order: roles 1 and 3 give 1 - 3 = -2, so role 1 comes first. Collections.sort
     * is stable, so equal keys keep their source order.
     */
    private void sortAudience(List<ConfUserInfo> audienceList) {
        Collections.sort(audienceList, (userA, userB) -> {
            // Raised hands first
            if (userA.isRaiseHanded() && !userB.isRaiseHanded()) {
                return -1;
            }
            if (userB.isRaiseHanded() && !userA.isRaiseHanded()) {
                return 1;
            }
            return userA.getMediaRole() - userB.getMediaRole();
        });
    }

    /**
     * The label reads as a watching count once the webinar has started and as a waiting count
     * before, matching the users that buildAudienceList returns.
     */
    private void updateCountText(int attendeeCount) {
        String text = ConferenceDataManager.getInstance().isWebinarStarted() ?
                getString(R.string.audience_list_watch_num, attendeeCount) :
                getString(R.string.audience_list_waiting_num, attendeeCount);
        binding.noticeLayout.setText(text);
    }

    @Override
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserListChanged(List<ConfUserInfo> userList) {
        refreshAudienceList();
    }

    @Override
    public void onStateChanged() {
        // Viewers who are not host or presenter get no redraw and no button update here;
        // refreshAudienceList still updates the button for them.
        if (!conferenceManager.isSelfHostOrPresenter()) {
            return;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        boolean hideRaiseHand = shouldHideRaiseHand() || !conferenceManager.isSelfHostOrPresenter();
        raiseHandButton.setVisibility(hideRaiseHand ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshAudienceList() {
        // adapter stays null until onViewCreated, so an earlier refresh only updates the button.
        if (adapter != null) {
            List<ConfUserInfo> audienceList = buildAudienceList();
            adapter.submitList(audienceList);
            updateCountText(audienceList.size());
        }

        // The raise-hand button shows only for a host or presenter while the webinar is started
        // and not paused; initView and onStateChanged apply the same rule.
        boolean hideRaiseHand = shouldHideRaiseHand() || !conferenceManager.isSelfHostOrPresenter();
        raiseHandButton.setVisibility(hideRaiseHand ? View.GONE : View.VISIBLE);
    }

    /**
     * In landscape with more than four options, the list is capped at four 48dp rows, so six
     * options show four and scroll; in any other case it wraps its content.
     */
    public void updateOptionsHeight() {
        if (optionsList == null || currentOptions.isEmpty()) {
            return;
        }

        if (!ScreenUtils2.isPortrait(noticeLayout.getViewContext()) && currentOptions.size() > 4) {
            optionsList.getLayoutParams().height = DensityUtils.dpToPx(noticeLayout.getViewContext(), 48.0F) * 4;
        } else {
            optionsList.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public List<ConfUserInfo> getUserList() {
        if (adapter != null) {
            return adapter.getCurrentList();
        }
        return Collections.emptyList();
    }

    @Override
    protected void initView(View view) {
        raiseHandButton = view.findViewById(R.id.tv_invite_audience_raise_hand);
        // conferenceManager is first set here, and buildAudienceList, shouldHideRaiseHand and the
        // click handlers read it, so this must run before them.
        conferenceManager = ConferenceDataManager.getInstance();
        boolean hideRaiseHand = shouldHideRaiseHand() || !conferenceManager.isSelfHostOrPresenter();
        raiseHandButton.setVisibility(hideRaiseHand ? View.GONE : View.VISIBLE);
        raiseHandButton.setOnClickListener(this::onRaiseHandClick);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A change to landscape or portrait dismisses an open options dialog, whose list height
        // was sized for the old orientation.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
                if (optionsDialog != null) {
                    optionsDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.wise_fragment_audience,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<ConfUserInfo> audienceList = buildAudienceList();
        adapter = new AudienceAdapter(audienceList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(accountManager));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnAudienceClickListener(this::onAudienceItemClick);
        updateCountText(audienceList.size());
    }
}
