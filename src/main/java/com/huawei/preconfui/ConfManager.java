package com.huawei.preconfui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.CorporateContactInfoModel;
import com.huawei.preconfui.model.MyInfoModel;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.welink.core.api.PrivilegeStrings;

import java.util.List;

/**
 * State of the booking module: the context it was loaded with, its load and tenant-switch flags
 * and the call-record database.
 */
public class ConfManager {
    private static final ConfManager INSTANCE = new ConfManager();

    public Context context;

    public Context appContext;

    private boolean moduleLoaded;

    private boolean tenantSwitching;

    private boolean hdServiceReady;

    private SQLiteDatabase database;

    private boolean confInfoHidden;

    private String userAccount;

    private boolean accountState;

    private boolean videoConfEnabled;

    private boolean screenShareEnabled;

    private boolean quickCallEnabled;

    private boolean voiceUnsupportedTip;

    private boolean endToEndSupported;

    private boolean carryConfId;

    private boolean defaultHost;

    private boolean multiStreamSupported;

    private boolean resourcePoolLoaded;

    private String weTaskUrl;

    private final java.util.Map<String, com.huawei.preconfui.model.ContactResponse.Avatar> avatarMap =
            new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The meeting type the booking module books cloud meetings as.
     */
    public String meetingTypeName = "welink";

    /**
     * Whether the tenant offers offline (room only) meetings (its setting meeting_offline_conf).
     */
    public boolean offlineConfEnabled;

    /**
     * The meeting type instant meetings are created as.
     */
    public String bookMeetingType = "welink";

    /**
     * The meeting type the meeting lists ask the gateway for; null lists every type.
     */
    public String normalModeTitle;

    private MyInfoModel myInfo;

    private List<AttendeeBaseInfo> pendingAttendees;

    /**
     * Whether more meeting rooms may be added to a meeting.
     */
    public boolean canAddRoom = true;

    public static ConfManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * The meeting service the tenant books on: the cloud meeting service (cloud mode), or the
     * company's own rooms, with private, live and schedule variants. None is set by the tree, so
     * the booking pages run in the plain room mode.
     */
    public boolean isCloudMode() {
        return false;
    }

    /**
     * Whether the app runs on a meeting-room device.
     */
    public boolean isMeetingRoomMode() {
        return false;
    }

    /**
     * Whether meetings are booked on the cloud meeting (HWM) service.
     */
    public boolean isHwmMode() {
        return false;
    }

    /**
     * Whether the tenant has the one-room (meeting space) features.
     */
    public boolean isOneRoomSupported() {
        return isConvenerEnabled();
    }

    public CorporateContactInfoModel getCurrentUser() {
        return getContactInfo();
    }

    /**
     * Whether meetings start in the local (room) mode instead of the cloud meeting bundle.
     */
    public boolean isLocalConfMode() {
        return false;
    }

    public boolean isExternalUserAllowed() {
        return isAllowExternalJoin();
    }

    /**
     * Whether new meetings use the one-room features.
     */
    public boolean isOneRoom() {
        return isOneRoomSupported();
    }

    public MyInfoModel getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(MyInfoModel myInfo) {
        this.myInfo = myInfo;
    }

    /**
     * People another page handed over to start a meeting with at once; null when none.
     */
    public List<AttendeeBaseInfo> getPendingAttendees() {
        return pendingAttendees;
    }

    public void setPendingAttendees(List<AttendeeBaseInfo> pendingAttendees) {
        this.pendingAttendees = pendingAttendees;
    }

    public boolean isPrivateMode() {
        return false;
    }

    public boolean isLiveMode() {
        return false;
    }

    public boolean isScheduleMode() {
        return false;
    }

    /**
     * Whether the gateway's newer detail API (by booking id alone) is used; the tree sets no such
     * switch, so the pages ask with the parameter map.
     */
    public boolean isUseNewApi() {
        return false;
    }

    /**
     * Whether the module runs in its reduced (lite) form; the tree sets no such switch.
     */
    public boolean isLiteMode() {
        return false;
    }

    /**
     * Whether topics go without a reporter; the tree sets no such switch, so each topic names one.
     */
    public boolean isReporterDisabled() {
        return false;
    }

    public String getSelfAccount() {
        return getUserAccount();
    }

    public CorporateContactInfoModel getSelfContact() {
        return getContactInfo();
    }

    /**
     * The pictures of the contacts the module has looked up, by user id.
     */
    public java.util.Map<String, com.huawei.preconfui.model.ContactResponse.Avatar> getAvatarMap() {
        return avatarMap;
    }

    public CorporateContactInfoModel getUserInfo() {
        return getContactInfo();
    }

    public String getAccount() {
        return getUserAccount();
    }

    public boolean isModuleLoaded() {
        return moduleLoaded;
    }

    public void setModuleLoaded(boolean moduleLoaded) {
        this.moduleLoaded = moduleLoaded;
    }

    public void setTenantSwitching(boolean tenantSwitching) {
        this.tenantSwitching = tenantSwitching;
    }

    public boolean isTenantSwitching() {
        return tenantSwitching;
    }

    public void setHdServiceReady(boolean hdServiceReady) {
        this.hdServiceReady = hdServiceReady;
    }

    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Whether the tenant hides meeting subjects and QR validity on shared pages.
     */
    public boolean isConfInfoHidden() {
        return confInfoHidden;
    }

    /**
     * The signed-in user as a contact; null when nobody is signed in.
     */
    public CorporateContactInfoModel getContactInfo() {
        String account = getUserAccount();
        return account == null || account.isEmpty() ? null
                : new CorporateContactInfoModel(account, LoginManager.getInstance().getUserName());
    }

    /**
     * Whether a meeting may name a convener besides its host.
     */
    public boolean isConvenerEnabled() {
        return false;
    }

    /**
     * Whether people outside the company may join the tenant's meetings.
     */
    public boolean isAllowExternalJoin() {
        return true;
    }

    /**
     * The account of the meeting user: the one set by the host app, else the signed-in account.
     */
    public String getUserAccount() {
        return userAccount != null ? userAccount : LoginManager.getInstance().getUserAccount();
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Whether the VoIP account changed (the host app tells it).
     */
    public void setAccountState(boolean accountState) {
        this.accountState = accountState;
    }

    private static boolean setting(String key) {
        String value = PrivilegeStrings.getInstance().getString(key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    /**
     * The meeting types the tenant offers besides audio: video, and offline (room only) meetings.
     */
    public void queryVideoConfState() {
        videoConfEnabled = setting("meeting_video_conf");
        offlineConfEnabled = setting("meeting_offline_conf");
    }

    public void queryScreenShareSwitch() {
        screenShareEnabled = setting("meeting_screen_share");
    }

    public void queryQuickCallSwitch() {
        quickCallEnabled = setting("meeting_quick_call");
    }

    public void queryVoiceUnsupportedTip() {
        voiceUnsupportedTip = setting("meeting_voice_unsupported_tip");
    }

    public void queryEndToEndSupport() {
        endToEndSupported = setting("meeting_end_to_end");
    }

    public void queryCarryConfIdConfig() {
        carryConfId = setting("meeting_carry_conf_id");
    }

    public void queryDefaultHostConfig() {
        defaultHost = setting("meeting_default_host");
    }

    public void queryMultiStreamSupport() {
        multiStreamSupported = setting("meeting_multi_stream");
    }

    /**
     * The tenant's resource pool is in use; its size comes with the booking page's quota query.
     */
    public void loadResourcePool() {
        resourcePoolLoaded = true;
    }

    /**
     * Screen sharing by guests is allowed when the tenant allows sharing.
     */
    public boolean getAnonSharePermission() {
        return screenShareEnabled;
    }

    public boolean getScreenshotPermission() {
        return screenShareEnabled;
    }

    public boolean isPocOn() {
        return setting("meeting_poc");
    }

    public boolean isShowExtMeetingNotice() {
        return setting("meeting_ext_notice");
    }

    public boolean isPstnEnableForPersonal() {
        return setting("meeting_pstn_personal");
    }

    /**
     * Puts the share-and-record controls of the meeting into the container; the in-meeting screen
     * shows none yet.
     */
    public void confShare(String confId, View container, boolean isOperator, boolean isHost) {
        LogUI.info("ConfManager", "confShare " + confId + " operator " + isOperator + " host " + isHost);
    }

    /**
     * Forgets the tenant's state, before a tenant switch.
     */
    public void release() {
        videoConfEnabled = false;
        screenShareEnabled = false;
        quickCallEnabled = false;
        voiceUnsupportedTip = false;
        endToEndSupported = false;
        carryConfId = false;
        defaultHost = false;
        multiStreamSupported = false;
        resourcePoolLoaded = false;
        // the module stops at sign-out; the next user's sign-in broadcast may come before it loads again
        userAccount = null;
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * A meeting can start unless a call or meeting is on; then the user is told so and false
     * returned, and the dialog's button runs the callback.
     */
    public boolean checkCanStartConf(ActionCallback callback, Activity activity) {
        return checkFree(callback, activity);
    }

    public boolean checkCanCall(ActionCallback callback, Activity activity) {
        return checkFree(callback, activity);
    }

    private boolean checkFree(ActionCallback callback, Activity activity) {
        if (!ServiceRouter.isCallOrConfExist(activity)) {
            return true;
        }
        AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity).setMessage(R.string.preconfui_already_in_meeting)
                .setPositiveButton(android.R.string.ok,
                        (d, which) -> callback.onClick(dialog[0], dialog[0].getButton(which), which))
                .setCancelable(false).create();
        dialog[0].show();
        return false;
    }

    /**
     * The tenant offers calls over the media service.
     */
    public boolean isCallServiceEnabled() {
        return setting("meeting_call_service");
    }

    public boolean isCallServiceReady() {
        return ServiceRouter.isRegisteredSuccess(context);
    }

    /**
     * The task app's address, as the task list gives it.
     */
    public void setWeTaskUrl(String weTaskUrl) {
        this.weTaskUrl = weTaskUrl;
    }

    public String getWeTaskUrl() {
        return weTaskUrl;
    }
}
