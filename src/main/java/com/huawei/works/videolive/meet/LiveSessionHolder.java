package com.huawei.works.videolive.meet;

import com.huawei.works.videolive.common.entity.MessageBean;

import io.agora.rtm.RtmClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting session a meeting live (type 1) runs in: its conference, its chat client and channel, and the chat
 * kept while the room was in the floating window.
 */
public class LiveSessionHolder {
    private static String conferenceId;
    private static int liveType;
    private static boolean floatBack;
    private static RtmClient rtmClient;
    private static String meetChannel;
    private static String meetInfo;
    private static final List<MessageBean> HISTORY = new ArrayList<>();

    /** Makes the chat client of the session once. */
    public static synchronized void init() {
        if (rtmClient == null) {
            rtmClient = new RtmClient();
        }
        meetChannel = conferenceId;
    }

    public static RtmClient getRtmClient() {
        return rtmClient;
    }

    public static String getMeetChannel() {
        return meetChannel;
    }

    public static void setConferenceId(String id) {
        conferenceId = id;
    }

    public static void setLiveType(int type) {
        liveType = type;
    }

    public static void setFloatBack(boolean back) {
        floatBack = back;
    }

    /** The meeting the live runs in (the conference id the room set); empty when none or once left. */
    public static String getMeetId() {
        return conferenceId == null ? "" : conferenceId;
    }

    public static void setMeetId(String id) {
        conferenceId = id;
    }

    public static String getMeetInfo() {
        return meetInfo;
    }

    public static List<MessageBean> getHistoryMessages() {
        return new ArrayList<>(HISTORY);
    }
}
