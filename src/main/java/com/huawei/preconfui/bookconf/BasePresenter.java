package com.huawei.preconfui.bookconf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.eventbus.RefreshEvent;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.AttendeeModel;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.model.LoginConfServerType;
import com.huawei.preconfui.service.AttendeeParser;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.preconfui.view.AttendeeView;
import com.huawei.preconfui.view.BaseView2;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the booking presenters: the signed-in user (userId, and userAccount, the account
 * the server knows the user by) and the view, with the page's lifecycle hooks.
 */
public abstract class BasePresenter {
    protected BaseView2 baseView;

    protected String userId;

    protected String userAccount;

    /**
     * Ends the keys of the user's own settings.
     */
    protected String prefKeySuffix;

    /**
     * The signed-in user's id, to find the user among a topic's people.
     */
    protected String selfUserId;

    /**
     * The signed-in user's account.
     */
    protected String selfAccount;

    /**
     * The people the attendee page shows.
     */
    protected final List<AttendeeBaseInfo> displayAttendees = new ArrayList<>();

    protected final List<AttendeeBaseInfo> attendeeList = new ArrayList<>();

    /**
     * The media type of the meeting being made.
     */
    protected ConfMediaType confMediaType = ConfMediaType.CONF_MEDIA_VIDEO;

    /**
     * The people invited to the meeting being made.
     */
    protected List<AttendeeBaseInfo> attendees = new ArrayList<>();

    /**
     * The media type of the meeting whose topics the page shows.
     */
    protected ConfMediaType mConfMediaType = ConfMediaType.CONF_MEDIA_VIDEO;

    protected ConfAllowJoinUserType allowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;

    protected int maxParticipants;

    /**
     * The kind of meeting the page makes, for reports.
     */
    protected ConfMediaType meetingType = ConfMediaType.CONF_MEDIA_VIDEO;

    protected BasePresenter(BaseView2 view) {
        this.baseView = view;
        this.userId = LoginManager.getInstance().getUserId();
        this.userAccount = LoginManager.getInstance().getUserAccount();
        this.prefKeySuffix = userId;
        this.selfUserId = userId;
        this.selfAccount = userAccount;
        onInit();
    }

    protected void onInit() {
    }

    protected void showLoading() {
        baseView.showLoadingDialog();
    }

    protected void hideLoading() {
        baseView.hideLoadingDialog();
    }

    protected void hideLoadingView() {
        hideLoading();
    }

    /**
     * A page action (or a failed load) the page reports with its flag: the page closes.
     */
    protected void onGetConfDetailFailedOrAction(int flag) {
        LogUI.w("BasePresenter", "page action " + flag);
        if (baseView.getActivity() != null) {
            baseView.getActivity().finish();
        }
    }

    /**
     * Shows the attendees on the page.
     */
    protected void refreshAttendeeSetting() {
        if (baseView instanceof AttendeeView) {
            ((AttendeeView) baseView).updateAttendees(attendees);
        }
    }

    /**
     * The picker's answer (com.huawei.contacts.selecteddata): the people picked join the attendees
     * (those already there once), and the picker, which waits for its caller, is closed.
     */
    private final BroadcastReceiver pickedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            ServiceRouter.openUri(context, "method://welink.contacts/closeSelectContactsActivity");
            for (AttendeeModel picked : AttendeeParser.parse(context, intent)) {
                AttendeeBaseInfo attendee = picked.toAttendee();
                if (attendees.stream().noneMatch(a -> attendee.getAcountId().equals(a.getAcountId()))) {
                    attendees.add(attendee);
                }
            }
            refreshAttendeeSetting();
            refreshParticipantCount();
            checkAttendeeModified();
            refreshAttendeeChangeState();
        }
    };

    /**
     * Opens the contacts picker to add attendees (one at a time when single); it answers by a
     * local broadcast and stays open until closed.
     */
    protected void showAttendeeSelector(boolean single) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(AppContext.getContext());
        manager.unregisterReceiver(pickedReceiver);
        manager.registerReceiver(pickedReceiver, new IntentFilter("com.huawei.contacts.selecteddata"));
        ServiceRouter.openUri(AppContext.getContext(), "ui://welink.contacts/selectContacts?bundleName=welink.conference"
                + "&isSingleSelection=" + single + "&isCloseByCaller=true");
    }

    protected void removeAttendee(int index) {
        if (index >= 0 && index < attendees.size()) {
            attendees.remove(index);
        }
        refreshAttendeeSetting();
        refreshParticipantCount();
    }

    protected void leaveAttendeePage() {
        if (baseView instanceof AttendeeView) {
            ((AttendeeView) baseView).setAttendeePageVisibility(View.GONE);
        }
    }

    /**
     * Raises the participant limit to fit the attendees, where the page has one.
     */
    protected void refreshParticipantCount() {
    }

    /**
     * The media types offered, each with its id.
     */
    List<PopWindowItem> buildConfTypeItems() {
        return new ArrayList<>();
    }

    protected ConfMediaType getConfMediaTypeById(int id) {
        if (id == R.id.preconfui_common_voice_btn) {
            return ConfMediaType.CONF_MEDIA_AUDIO;
        }
        return id == R.id.preconfui_common_offline_btn ? ConfMediaType.CONF_MEDIA_OFFLINE : ConfMediaType.CONF_MEDIA_VIDEO;
    }

    /**
     * Who may join, each choice with the type's value as its id.
     */
    protected List<PopWindowItem> getAllowJoinUserTypeItems() {
        List<PopWindowItem> items = new ArrayList<>();
        int[] names = {R.string.preconfui_allow_join_anyone, R.string.preconfui_allow_join_company,
            R.string.preconfui_allow_join_invited};
        ConfAllowJoinUserType[] types = {ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE,
            ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER, ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER};
        for (int i = 0; i < types.length; i++) {
            PopWindowItem item = new PopWindowItem(AppContext.getContext(), AppContext.getContext().getString(names[i]));
            item.setId(types[i].getValue());
            items.add(item);
        }
        return items;
    }

    protected ConfAllowJoinUserType getAllowJoinUserTypeById(int id) {
        return ConfAllowJoinUserType.enumOf(id);
    }

    /**
     * An offline meeting has no join restriction.
     */
    protected void setConfSettingDefaultsOffline() {
        allowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;
    }

    /**
     * The kind of meeting server: the meeting stand-in is a multipoint (MMR) one.
     */
    protected LoginConfServerType getLoginConfServerType() {
        return LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MMR;
    }

    /**
     * The page is going away.
     */
    public void onDestroyView() {
        onReset();
    }

    /**
     * The page keeps its draft.
     */
    public void onSaveBookingParams() {
    }

    /**
     * A contact as an attendee.
     */
    protected AttendeeBaseInfo toAttendeeInfo(CorporateContactInfoModel contact) {
        if (contact == null) {
            return null;
        }
        AttendeeBaseInfo attendee = new AttendeeBaseInfo();
        attendee.setAcountId(contact.getAccount());
        attendee.setName(contact.getName());
        return attendee;
    }

    protected AttendeeBaseInfo toAttendeeBaseInfo(CorporateContactInfoModel contact) {
        return toAttendeeInfo(contact);
    }

    /**
     * The page is closing: the presenter lets go of it.
     */
    public void releaseView() {
        onReset();
    }

    /**
     * A tab of a page with a main tab (0) and an attendee tab: the attendee page shows on the latter.
     */
    protected void switchTab(int tabPosition) {
        if (baseView instanceof AttendeeView) {
            ((AttendeeView) baseView).setAttendeePageVisibility(tabPosition == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Starts the page's first load: a sticky RefreshEvent, which the presenter gets once it registers.
     */
    protected void initialize() {
        refresh();
    }

    /**
     * Asks the page's presenter to load again (RefreshEvent).
     */
    protected void refresh() {
        EventBus.getDefault().postSticky(new RefreshEvent());
    }

    /**
     * The page let go of the presenter.
     */
    protected void onDetach() {
    }

    public void onAddAttendeeBtnClicked() {
        addAttendees();
    }

    /**
     * Compares the attendees with those loaded, where the page tracks changes.
     */
    protected void refreshAttendeeChangeState() {
    }

    /**
     * Whether the attendee page lets the user remove people.
     */
    protected void setAttendeeEditable(boolean editable) {
        if (baseView instanceof AttendeeView) {
            ((AttendeeView) baseView).setAttendeePageVisibility(View.VISIBLE, editable);
        }
    }

    /**
     * A tap on an attendee of the attendee page removes it.
     */
    protected void toggleAttendee(int position) {
        removeAttendee(position);
        refreshAttendeeChangeState();
    }

    protected AttendeeBaseInfo convertToAttendee(CorporateContactInfoModel contact) {
        return toAttendeeInfo(contact);
    }

    /**
     * A new topic or meeting starts with the user as its attendee.
     */
    protected void initDefaultAttendee() {
        AttendeeBaseInfo self = toAttendeeInfo(ConfManager.getInstance().getSelfContact());
        if (self != null) {
            self.setIsSelf(true);
            attendees.add(self);
        }
        refreshAttendeeSetting();
    }

    protected void showProgress() {
        showLoading();
    }

    protected void hideProgress() {
        hideLoading();
    }

    /**
     * The page's views are in place.
     */
    protected void onViewReady() {
    }

    /**
     * The page went away (the edit page's name for onDestroyView).
     */
    public void onDestroy() {
        onDestroyView();
    }

    /**
     * An attendee was removed on the attendee page.
     */
    public void onItemDeleteClicked(int position) {
        removeAttendee(position);
    }

    /**
     * Marks the attendees as changed where the page tracks it.
     */
    protected void checkAttendeeModified() {
    }

    /**
     * Shows the attendees and who may join.
     */
    protected void initBaseView() {
        refreshAttendeeSetting();
        if (baseView instanceof AttendeeView) {
            ((AttendeeView) baseView).setAllowJoinUserType(allowJoinUserType);
        }
    }

    /**
     * Shows the attendee page, or the picker to add attendees.
     */
    protected void loadAttendees(boolean pick) {
        if (pick) {
            showAttendeeSelector(false);
        } else {
            refreshAttendeeSetting();
        }
    }

    /**
     * Leaves the attendee page: the attendees are shown, and their changes, not checked while the
     * page was open, are checked.
     */
    protected void restoreAttendeeView() {
        leaveAttendeePage();
        refreshAttendeeSetting();
        checkAttendeeModified();
    }

    /**
     * Opens the meeting-room page for the room at this index.
     */
    protected void selectMeetingRoom(int index) {
        ServiceRouter.openUri(AppContext.getContext(), "h5://weh5.meeting.meetingroom/index.html#/select?index=" + index);
    }

    protected ConfMediaType toConfMediaType(int id) {
        return getConfMediaTypeById(id);
    }

    protected ConfAllowJoinUserType toJoinUserType(int id) {
        return getAllowJoinUserTypeById(id);
    }

    List<PopWindowItem> confTypeItems() {
        return buildConfTypeItems();
    }

    protected List<PopWindowItem> getIncomingUserItems() {
        return getAllowJoinUserTypeItems();
    }

    /**
     * The attendees changed.
     */
    protected void onAttendeeChange() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Shows the attendees (the create page's name for initBaseView).
     */
    protected void initData() {
        initBaseView();
    }

    protected void addAttendees() {
        showAttendeeSelector(false);
    }

    protected void deleteAttendee(int index) {
        removeAttendee(index);
    }

    /**
     * Who may join, by the id of the create page's choice.
     */
    protected ConfAllowJoinUserType getAllowJoinUserType(int id) {
        if (id == R.id.preconfui_createconf_enterprise_users) {
            return ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER;
        }
        return id == R.id.preconfui_createconf_invited_users ? ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER
                : ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;
    }

    protected ConfMediaType getConfMediaType(int id) {
        return getConfMediaTypeById(id);
    }

    /**
     * The user as an attendee of the meeting being made.
     */
    protected AttendeeBaseInfo buildSelfAttendee(CorporateContactInfoModel myInfo) {
        return toAttendeeInfo(myInfo);
    }

    public void onDestroyPresenter() {
        onReset();
    }

    /**
     * Clears what the page set up: no picker answers it any more.
     */
    protected void onReset() {
        LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(pickedReceiver);
    }

    protected void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
