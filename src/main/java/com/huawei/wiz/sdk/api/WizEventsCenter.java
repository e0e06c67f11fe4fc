package com.huawei.wiz.sdk.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The note SDK's events: the screens that listen for its miscellaneous messages (such as "change_theme").
 */
public final class WizEventsCenter {
    private static final List<WizMiscMessageListener> MISC_LISTENERS = new CopyOnWriteArrayList<>();

    private WizEventsCenter() {
    }

    public interface WizMiscMessageListener {
        void onMiscMessage(String action);
    }

    public static void addMiscMessageListener(WizMiscMessageListener listener) {
        MISC_LISTENERS.add(listener);
    }

    public static void removeMiscMessageListener(WizMiscMessageListener listener) {
        MISC_LISTENERS.remove(listener);
    }
}
