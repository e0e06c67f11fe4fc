package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.RecordType;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.BasicConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.BreakoutConfBasicSetting;
import com.huawei.hwmsdk.model.result.BreakoutMainConfInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.DataConfQosInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.RecordAbility;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting state API of the native SDK: answers from the engine's state of the current meeting.
 */
public class IHwmConfState {
    private static final IHwmConfState INSTANCE = new IHwmConfState();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    public static IHwmConfState getInstance() {
        return INSTANCE;
    }

    public void addConfStateNotifyCallback(IHwmConfStateNotifyCallback callback) {
        if (callback != null && !engine.confStateCallbacks.contains(callback)) {
            engine.confStateCallbacks.add(callback);
        }
    }

    public void removeConfStateNotifyCallback(IHwmConfStateNotifyCallback callback) {
        engine.confStateCallbacks.remove(callback);
    }

    public MeetingInfo getMeetingInfo() {
        return engine.getMeetingInfo();
    }

    public ConfRole getSelfRole() {
        return engine.getSelfRole();
    }

    public boolean getConfIsConnected() {
        return engine.isInConf();
    }

    public JoinStatusType getJoinStatus() {
        return engine.isInConf() ? JoinStatusType.JOIN_STATUS_INCONF : JoinStatusType.JOIN_STATUS_NOT_INCONF;
    }

    public List<AttendeeInfo> getAttendeeList() {
        return engine.getAttendees();
    }

    public List<AttendeeInfo> getAllAttendeeList() {
        return engine.getAttendees();
    }

    public List<AttendeeInfo> getAudienceList() {
        return new ArrayList<>();
    }

    public List<AttendeeInfo> getWaitingList() {
        return engine.getWaitingList();
    }

    public AttendeeInfo getAttendeeByUserId(int userId) {
        for (AttendeeInfo info : engine.getAttendees()) {
            if (info.getUserId() == userId) {
                return info;
            }
        }
        return null;
    }

    public SelfConstantInfo getSelfConstantInfo() {
        return new SelfConstantInfo().setUserId(engine.getSelfUserId()).setAccount(engine.getAccount());
    }

    public NameInfo getSelfName() {
        return new NameInfo().setName(engine.getSelfName());
    }

    public AttendeeSizeInfo getConfAttendeeSize() {
        return new AttendeeSizeInfo().setAudioAttendeeSize(engine.getAttendees().size());
    }

    public ShowAudienceSizeInfo getAudienceSizeInfo() {
        return new ShowAudienceSizeInfo();
    }

    public boolean getConfIsShareLocked() {
        return false;
    }

    public boolean getConfIsPaused() {
        return false;
    }

    public boolean getConfIsLocked() {
        return engine.isLocked();
    }

    public boolean getSelfHandup() {
        return engine.isHandUp(engine.getSelfUserId());
    }

    public boolean getSelfIsInvitedShare() {
        return engine.isInvitedToShare();
    }

    public boolean getSelfIsAnonymous() {
        return !engine.isLoggedIn();
    }

    public boolean getSelfAllowSpeak() {
        return true;
    }

    public boolean getIsAllowOpenCamera() {
        return true;
    }

    public boolean getEnableAllowOpenCamera() {
        return true;
    }

    public boolean getEnableOriginVoice() {
        return engine.isOriginVoiceEnabled();
    }

    public boolean getSelfCanSwitchToAudience() {
        return false;
    }

    public boolean getConfIsAllowAudienceJoin() {
        return false;
    }

    public boolean getConfSupportInviteShare() {
        return false;
    }

    public boolean getForbiddenMobileViewShareState() {
        return false;
    }

    public boolean getSupportForbiddenMobileViewShare() {
        return false;
    }

    public boolean getSupportForbiddenScreenShots() {
        return false;
    }

    public boolean getConfForbiddenScreenShots() {
        return engine.isScreenShotsForbidden();
    }

    /** Every meeting of the engine may have a waiting room. */
    public boolean getConfSupportWaitingRoom() {
        return engine.isInConf();
    }

    public boolean getConfIsOpenWaitingRoom() {
        return engine.isWaitingRoomOpen();
    }

    public boolean getConfIsSimuInterpretOpened() {
        return engine.isSimuInterpretOpened();
    }

    public boolean getConfIsAllowUnmute() {
        return true;
    }

    public boolean getConfIsAllMuted() {
        return false;
    }

    public boolean getConfIsAllowRename() {
        return true;
    }

    public boolean getConfHasHost() {
        for (AttendeeInfo info : engine.getAttendees()) {
            if (info.getRole() == ConfRole.ROLE_HOST) {
                return true;
            }
        }
        return false;
    }

    public boolean getConfSupportWatermark() {
        return false;
    }

    public boolean getConfIsSupportSubtitle() {
        return engine.isInConf();
    }

    public boolean getConfCtrlState() {
        return engine.isInConf();
    }

    public InterpreterInfo getSelfInterpreter() {
        return engine.getSelfInterpreter();
    }

    public OnlyOpenCameraShowState getOnlyOpenCameraShowState() {
        return null;
    }

    public LocalRecordInfo getConfLocalRecord() {
        return new LocalRecordInfo();
    }

    public CloudRecordInfo getConfCloudRecord() {
        return engine.getCloudRecord();
    }

    public CloudLiveStatus getConfCloudLive() {
        return null;
    }

    public InterruptSharePermission getInterruptSharePermission() {
        return null;
    }

    public ConfAllowJoinUserType getConfAllowJoinUserType() {
        return null;
    }

    public BreakoutConfStatus getBreakoutConfState() {
        return engine.getBreakoutConfState();
    }

    /**
     * The breakout room this device is assigned to (none: not assigned).
     */
    public String getSelfBreakoutConfId() {
        return engine.getAssignedBreakoutRoom();
    }

    public String getBreakoutConfName(String breakoutId) {
        return engine.getBreakoutRoomName(breakoutId);
    }

    /**
     * While this device is in a breakout room: the room's settings and the main meeting it returns to (none: it is
     * in the main meeting).
     */
    public BasicConfInfoInBreakoutConf getBasicConfInfoInBreakoutConf() {
        return engine.getCurrentBreakoutRoom() == null ? null
                : new BasicConfInfoInBreakoutConf().setMainConfInfo(new BreakoutMainConfInfo());
    }

    public BreakoutConfBasicSetting getBreakoutConfSetting() {
        return new BreakoutConfBasicSetting();
    }

    public DataConfQosInfo getDataConfQOSInfo() {
        return new DataConfQosInfo();
    }

    public List<ConfSpeaker> getSpeakerList() {
        return new ArrayList<>();
    }

    public ConfHandupInfo getConfHandupInfo() {
        return new ConfHandupInfo();
    }

    public List<ConfLanguageChannelInfo> getConfSimuInterpret() {
        return engine.getSimuInterpretChannels();
    }

    public List<ConfLanguageChannelInfo> getConfSubtitleLanguageSrc() {
        return new ArrayList<>();
    }

    public List<ConfLanguageChannelInfo> getConfSubtitleLanguageDst() {
        return new ArrayList<>();
    }

    public CommercialStatusType getCommercialStatus() {
        return null;
    }

    public ChatPermission getChatPermission() {
        return engine.getChatPermission();
    }

    public ConfShareMode getSelfShareMode() {
        return null;
    }

    /**
     * A host or co-host may pause and stop the meeting's cloud recording.
     */
    public RecordAbility getRecordAbility(RecordType type) {
        ConfRole role = engine.getSelfRole();
        boolean isHost = type == RecordType.RECORD_TYPE_CLOUD && (role == ConfRole.ROLE_HOST || role == ConfRole.ROLE_COHOST);
        return new RecordAbility().setIsPauseEnable(isHost).setIsStopEnable(isHost);
    }
}
