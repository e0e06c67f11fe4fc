package com.huawei.it.w3m.core.h5.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * NFC for pages: while a page has NFC switched on, the screens in view take every tag (foreground
 * dispatch); discovered tags are counted for the page to read.
 */
public class WeLinkNfcManager {
    private static final WeLinkNfcManager INSTANCE = new WeLinkNfcManager();

    /**
     * A screen that switches its foreground dispatch with the page's NFC.
     */
    public interface OnNfcSwitchListener {
        void enableNfc();

        void disableNfc();
    }

    private final List<OnNfcSwitchListener> listeners = new CopyOnWriteArrayList<>();
    private boolean nfcEnabled;
    private int discovered;

    public static WeLinkNfcManager getInstance() {
        return INSTANCE;
    }

    public void registerNfcSwitchListener(OnNfcSwitchListener listener) {
        listeners.add(listener);
    }

    public void unregisterNfcSwitchListener(OnNfcSwitchListener listener) {
        listeners.remove(listener);
    }

    public boolean isNfcEnabled() {
        return nfcEnabled;
    }

    public void discoverNfc() {
        discovered++;
    }
}
