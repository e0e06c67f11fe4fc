package com.huawei.works.videolive.track;

import com.huawei.works.videolive.common.entity.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What a live room keeps while it plays in the floating window: the tab it showed and its meeting comments.
 */
public class LiveTrackUtil {
    private static int currentTab;
    private static final List<MessageBean> MEET_COMMENTS = new ArrayList<>();

    public static void onTabSelected(int position) {
        currentTab = position;
    }

    public static int getCurrentTab() {
        return currentTab;
    }

    public static List<MessageBean> getMeetComments() {
        return new ArrayList<>(MEET_COMMENTS);
    }

    public static void reset() {
        currentTab = 0;
        MEET_COMMENTS.clear();
    }
}
