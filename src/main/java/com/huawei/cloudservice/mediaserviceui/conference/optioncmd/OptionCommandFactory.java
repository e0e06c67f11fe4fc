package com.huawei.cloudservice.mediaserviceui.conference.optioncmd;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;

import java.util.EnumMap;
import java.util.Map;

/**
 * The table of what each menu option does, through the meeting's controller.
 */
public final class OptionCommandFactory {
    private OptionCommandFactory() {
    }

    private static InMeetingController controller() {
        return InMeetingController.getInstance();
    }

    /**
     * The attendee's combined id, when the argument is an attendee.
     */
    private static String idOf(Object arg) {
        return arg instanceof ConfUserInfo ? ((ConfUserInfo) arg).getCombinedId() : String.valueOf(arg);
    }

    public static Map<AttendeeOptions, OptionCommand> create() {
        Map<AttendeeOptions, OptionCommand> commands = new EnumMap<>(AttendeeOptions.class);
        commands.put(AttendeeOptions.MUTE, arg -> controller().muteLocalAudio(true));
        commands.put(AttendeeOptions.CANCEL_MUTE, arg -> controller().muteLocalAudio(false));
        commands.put(AttendeeOptions.OPEN_CAMERA, arg -> controller().enableLocalVideo(true));
        commands.put(AttendeeOptions.CLOSE_CAMERA, arg -> controller().enableLocalVideo(false));
        commands.put(AttendeeOptions.RAISE_HAND, arg -> controller().raiseHand(true));
        commands.put(AttendeeOptions.CANCEL_RAISE_HAND, arg -> controller().raiseHand(false));
        commands.put(AttendeeOptions.RENAME, arg -> controller().setNickname(String.valueOf(arg)));
        commands.put(AttendeeOptions.APPLY_CHAIRMAN, arg -> controller().applyChairman(String.valueOf(arg)));
        commands.put(AttendeeOptions.MUTE_ATTENDEE, arg -> controller().muteRemoteParticipant(idOf(arg)));
        commands.put(AttendeeOptions.CANCEL_MUTE_ATTENDEE, arg -> controller().inviteUnmute(idOf(arg)));
        commands.put(AttendeeOptions.CANCEL_MUTE_ALL, arg -> controller().muteAllRemoteAudio(false));
        commands.put(AttendeeOptions.OPEN_CAMERA_ATTENDEE, arg -> controller().inviteRemoteCamera(idOf(arg), true));
        commands.put(AttendeeOptions.CLOSE_CAMERA_ATTENDEE, arg -> controller().inviteRemoteCamera(idOf(arg), false));
        commands.put(AttendeeOptions.CANCEL_RAISE_HAND_ATTENDEE, arg -> controller().unhandParticipant(idOf(arg)));
        commands.put(AttendeeOptions.INVITE_ALL_RAISE_HAND, arg -> controller().inviteAllMessage());
        commands.put(AttendeeOptions.BROADCAST, arg -> controller().replaceBroadcaster(idOf(arg)));
        commands.put(AttendeeOptions.CANCEL_BROADCAST, arg -> controller().cancelUserBroadcast(arg));
        commands.put(AttendeeOptions.CHOOSE_SEE, arg -> controller().setRemoteMediaVideo(idOf(arg)));
        commands.put(AttendeeOptions.CANCEL_CHOOSE_SEE, arg -> controller().setRemoteMediaVideo(null));
        commands.put(AttendeeOptions.SCREEN_SHARE, arg -> controller().setAllShare(true));
        commands.put(AttendeeOptions.SCREEN_SHARE_CLOSE, arg -> controller().stopUserShare(idOf(arg)));
        commands.put(AttendeeOptions.SET_CHAIRMAN, arg -> {
            if (arg instanceof ConfUserInfo) {
                controller().transferChairman((ConfUserInfo) arg);
            }
        });
        commands.put(AttendeeOptions.SET_CO_CHAIRMAN, arg -> controller().setCoChairman(idOf(arg), true));
        commands.put(AttendeeOptions.RELEASE_CO_CHAIRMAN, arg -> controller().setCoChairman(idOf(arg), false));
        commands.put(AttendeeOptions.KICK_OUT, arg -> controller().kickOutParticipant(idOf(arg)));
        commands.put(AttendeeOptions.INVITE_AUDIENCE_MEDIA_RIGHT,
            arg -> controller().inviteAudienceMediaRight(idOf(arg), 1));
        commands.put(AttendeeOptions.CLOSE_AUDIENCE_MEDIA_RIGHT,
            arg -> controller().setAudienceMediaRight(idOf(arg), 0));
        commands.put(AttendeeOptions.CONVERT_AUDIENCE_TO_ATTENDEE,
            arg -> controller().convertAudienceRole(idOf(arg), false));
        commands.put(AttendeeOptions.CONVERT_ATTENDEE_TO_AUDIENCE,
            arg -> controller().convertAudienceRole(idOf(arg), true));
        return commands;
    }
}
