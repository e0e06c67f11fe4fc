/*
 * Extends MeetingAttendeeBaseInfo with per-attendee meeting state. The state is held as enums for
 * audio, camera, waiting, local-record, AR-assist, help-request and projection, plus many
 * capability and permission flags, an InterpreterInfo reference and an int view priority. Every
 * setter stores its argument unchanged and returns this, so an attendee can be filled in one
 * chained expression; every getter returns the stored value or reference directly. The fields are
 * fully independent: no setter touches any other field, and nothing keeps related flags such as
 * isSharing, isInviteShare and hasInviteShareCapability consistent with each other.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ArAssistState;
import com.huawei.hwmsdk.enums.AskHelpStateType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.enums.ParticipantCameraState;
import com.huawei.hwmsdk.enums.ProjectionRole;
import com.huawei.hwmsdk.enums.WaitingState;

public class AttendeeInfo extends MeetingAttendeeBaseInfo {
    private boolean allowSpeaking;
    /**
     * The enum-typed state fields from here through confMediaType stay null until set, so readers
     * must handle null before switching on them.
     */
    private ArAssistState arAssistState;
    private AskHelpStateType askHelpStatus;
    private AudioState audioState;
    private ParticipantCameraState cameraState;
    /**
     * These two flags default to false, so an attendee built without them reports that neither
     * role change is possible.
     */
    private boolean canBeSetAsAudience;
    private boolean canBeSetAsCohost;
    private ConfMediaType confMediaType;
    /**
     * Each capability flag is separate and defaults to false; an object built without these
     * setters therefore reports no capabilities at all.
     */
    private boolean hasBreakoutConfCapability;
    private boolean hasCIMCapability;
    private boolean hasChipEncryptCapability;
    private boolean hasInviteOpenCamCapability;
    private boolean hasInviteOpenMicCapability;
    private boolean hasInviteShareCapability;
    private boolean hasLocalRecordCapability;
    /**
     * Kept apart from hasLocalRecordCapability and localRecordState; setting one of these three
     * never changes the other two.
     */
    private boolean hasLocalRecordPermission;
    private boolean hasMoveWaitRoomCapability;
    private boolean hasPrivateChatCapability;
    private boolean hasReceiveCapabilityNotify;
    private boolean hasRequestAnnotationCapability;
    private boolean hasWaitingRoomChatCapability;
    /**
     * Null until setInterpreInfo is called; the getter returns this same reference, not a copy.
     */
    private InterpreterInfo interpreInfo;
    /**
     * The isX status flags default to false and change only through their own setters.
     */
    private boolean isBroadcasted;
    private boolean isInviteShare;
    private boolean isRollCall;
    private boolean isSharing;
    private LocalRecordState localRecordState;
    private ProjectionRole projectionRole;
    /**
     * Defaults to 0 and is stored as given, so negative or very large priorities pass through
     * unchanged.
     */
    private int viewPriority;
    /**
     * Null until set, like the other enum state fields.
     */
    private WaitingState waitingState;

    public boolean getAllowSpeaking() {
        return this.allowSpeaking;
    }

    public ArAssistState getArAssistState() {
        return this.arAssistState;
    }

    public AskHelpStateType getAskHelpStatus() {
        return this.askHelpStatus;
    }

    public AudioState getAudioState() {
        return this.audioState;
    }

    public ParticipantCameraState getCameraState() {
        return this.cameraState;
    }

    public boolean getCanBeSetAsAudience() {
        return this.canBeSetAsAudience;
    }

    public boolean getCanBeSetAsCohost() {
        return this.canBeSetAsCohost;
    }

    public ConfMediaType getConfMediaType() {
        return this.confMediaType;
    }

    public boolean getHasBreakoutConfCapability() {
        return this.hasBreakoutConfCapability;
    }

    public boolean getHasCIMCapability() {
        return this.hasCIMCapability;
    }

    public boolean getHasChipEncryptCapability() {
        return this.hasChipEncryptCapability;
    }

    public boolean getHasInviteOpenCamCapability() {
        return this.hasInviteOpenCamCapability;
    }

    public boolean getHasInviteOpenMicCapability() {
        return this.hasInviteOpenMicCapability;
    }

    public boolean getHasInviteShareCapability() {
        return this.hasInviteShareCapability;
    }

    public boolean getHasLocalRecordCapability() {
        return this.hasLocalRecordCapability;
    }

    public boolean getHasLocalRecordPermission() {
        return this.hasLocalRecordPermission;
    }

    public boolean getHasMoveWaitRoomCapability() {
        return this.hasMoveWaitRoomCapability;
    }

    public boolean getHasPrivateChatCapability() {
        return this.hasPrivateChatCapability;
    }

    public boolean getHasReceiveCapabilityNotify() {
        return this.hasReceiveCapabilityNotify;
    }

    public boolean getHasRequestAnnotationCapability() {
        return this.hasRequestAnnotationCapability;
    }

    public boolean getHasWaitingRoomChatCapability() {
        return this.hasWaitingRoomChatCapability;
    }

    /**
     * Returns the object handed to setInterpreInfo, so any change made through it is seen by every
     * holder of this AttendeeInfo.
     */
    public InterpreterInfo getInterpreInfo() {
        return this.interpreInfo;
    }

    public boolean getIsBroadcasted() {
        return this.isBroadcasted;
    }

    public boolean getIsInviteShare() {
        return this.isInviteShare;
    }

    public boolean getIsRollCall() {
        return this.isRollCall;
    }

    public boolean getIsSharing() {
        return this.isSharing;
    }

    public LocalRecordState getLocalRecordState() {
        return this.localRecordState;
    }

    public ProjectionRole getProjectionRole() {
        return this.projectionRole;
    }

    /**
     * Gives back the raw stored int; no ordering or normalisation is applied here.
     */
    public int getViewPriority() {
        return this.viewPriority;
    }

    public WaitingState getWaitingState() {
        return this.waitingState;
    }

    /**
     * Returns this so that, e.g., new AttendeeInfo().setAllowSpeaking(true).setIsSharing(false)
     * configures one instance; fields not set keep their defaults.
     */
    public AttendeeInfo setAllowSpeaking(boolean allowSpeaking) {
        this.allowSpeaking = allowSpeaking;
        return this;
    }

    public AttendeeInfo setArAssistState(ArAssistState arAssistState) {
        this.arAssistState = arAssistState;
        return this;
    }

    public AttendeeInfo setAskHelpStatus(AskHelpStateType askHelpStatus) {
        this.askHelpStatus = askHelpStatus;
        return this;
    }

    public AttendeeInfo setAudioState(AudioState audioState) {
        this.audioState = audioState;
        return this;
    }

    public AttendeeInfo setCameraState(ParticipantCameraState cameraState) {
        this.cameraState = cameraState;
        return this;
    }

    public AttendeeInfo setCanBeSetAsAudience(boolean canBeSetAsAudience) {
        this.canBeSetAsAudience = canBeSetAsAudience;
        return this;
    }

    public AttendeeInfo setCanBeSetAsCohost(boolean canBeSetAsCohost) {
        this.canBeSetAsCohost = canBeSetAsCohost;
        return this;
    }

    public AttendeeInfo setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public AttendeeInfo setHasBreakoutConfCapability(boolean hasBreakoutConfCapability) {
        this.hasBreakoutConfCapability = hasBreakoutConfCapability;
        return this;
    }

    public AttendeeInfo setHasCIMCapability(boolean hasCIMCapability) {
        this.hasCIMCapability = hasCIMCapability;
        return this;
    }

    public AttendeeInfo setHasChipEncryptCapability(boolean hasChipEncryptCapability) {
        this.hasChipEncryptCapability = hasChipEncryptCapability;
        return this;
    }

    public AttendeeInfo setHasInviteOpenCamCapability(boolean hasInviteOpenCamCapability) {
        this.hasInviteOpenCamCapability = hasInviteOpenCamCapability;
        return this;
    }

    public AttendeeInfo setHasInviteOpenMicCapability(boolean hasInviteOpenMicCapability) {
        this.hasInviteOpenMicCapability = hasInviteOpenMicCapability;
        return this;
    }

    public AttendeeInfo setHasInviteShareCapability(boolean hasInviteShareCapability) {
        this.hasInviteShareCapability = hasInviteShareCapability;
        return this;
    }

    public AttendeeInfo setHasLocalRecordCapability(boolean hasLocalRecordCapability) {
        this.hasLocalRecordCapability = hasLocalRecordCapability;
        return this;
    }

    public AttendeeInfo setHasLocalRecordPermission(boolean hasLocalRecordPermission) {
        this.hasLocalRecordPermission = hasLocalRecordPermission;
        return this;
    }

    public AttendeeInfo setHasMoveWaitRoomCapability(boolean hasMoveWaitRoomCapability) {
        this.hasMoveWaitRoomCapability = hasMoveWaitRoomCapability;
        return this;
    }

    public AttendeeInfo setHasPrivateChatCapability(boolean hasPrivateChatCapability) {
        this.hasPrivateChatCapability = hasPrivateChatCapability;
        return this;
    }

    public AttendeeInfo setHasReceiveCapabilityNotify(boolean hasReceiveCapabilityNotify) {
        this.hasReceiveCapabilityNotify = hasReceiveCapabilityNotify;
        return this;
    }

    public AttendeeInfo setHasRequestAnnotationCapability(boolean hasRequestAnnotationCapability) {
        this.hasRequestAnnotationCapability = hasRequestAnnotationCapability;
        return this;
    }

    public AttendeeInfo setHasWaitingRoomChatCapability(boolean hasWaitingRoomChatCapability) {
        this.hasWaitingRoomChatCapability = hasWaitingRoomChatCapability;
        return this;
    }

    /**
     * Accepts null, which clears any earlier interpreter reference.
     */
    public AttendeeInfo setInterpreInfo(InterpreterInfo interpreInfo) {
        this.interpreInfo = interpreInfo;
        return this;
    }

    public AttendeeInfo setIsBroadcasted(boolean isBroadcasted) {
        this.isBroadcasted = isBroadcasted;
        return this;
    }

    public AttendeeInfo setIsInviteShare(boolean isInviteShare) {
        this.isInviteShare = isInviteShare;
        return this;
    }

    public AttendeeInfo setIsRollCall(boolean isRollCall) {
        this.isRollCall = isRollCall;
        return this;
    }

    /**
     * Only this flag changes; isInviteShare and hasInviteShareCapability keep their previous
     * values.
     */
    public AttendeeInfo setIsSharing(boolean isSharing) {
        this.isSharing = isSharing;
        return this;
    }

    /**
     * Does not touch hasLocalRecordCapability or hasLocalRecordPermission, so callers must keep
     * those in step themselves.
     */
    public AttendeeInfo setLocalRecordState(LocalRecordState localRecordState) {
        this.localRecordState = localRecordState;
        return this;
    }

    public AttendeeInfo setProjectionRole(ProjectionRole projectionRole) {
        this.projectionRole = projectionRole;
        return this;
    }

    /**
     * Stores any int, e.g. setViewPriority(-5) then getViewPriority() returns -5.
     */
    public AttendeeInfo setViewPriority(int viewPriority) {
        this.viewPriority = viewPriority;
        return this;
    }

    public AttendeeInfo setWaitingState(WaitingState waitingState) {
        this.waitingState = waitingState;
        return this;
    }
}
