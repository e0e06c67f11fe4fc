package com.huawei.conference.utils;

import com.huawei.conference.ConfSessionCache;
import com.huawei.conference.model.ConfDetailResponse;

/**
 * Keeps a meeting's detail from the conference service for the session.
 */
public final class ConfDetailUtils {
    private ConfDetailUtils() {
    }

    /**
     * The detail is kept under the meeting's id, and its attendees as the meeting's.
     */
    public static void process(ConfDetailResponse response, String confId) {
        ConfSessionCache.getInstance().getConfCache().put(confId, response);
        if (response.getConfDetail().getData() != null) {
            ConfSessionCache.getInstance().setConfAttendee(response.getConfDetail().getData().getData());
        }
    }
}
