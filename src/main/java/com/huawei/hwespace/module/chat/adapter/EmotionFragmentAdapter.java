package com.huawei.hwespace.module.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The panels of the chat input's sticker area: one shows at a time in the container; the panel shown is told
 * (onChange) that it is shown, and so synchronises its stickers with the server.
 */
public class EmotionFragmentAdapter {
    private final FragmentManager manager;

    private final int containerId;

    private final List<Fragment> panels = new ArrayList<>();

    private int current = -1;

    public EmotionFragmentAdapter(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    public void addPanel(Fragment panel) {
        panels.add(panel);
    }

    public int getCount() {
        return panels.size();
    }

    public Fragment getItem(int position) {
        return panels.get(position);
    }

    /** Shows the panel at the position (fromMenu: the user picked it) and hides the one shown. */
    public void select(int position, boolean fromMenu) {
        Fragment panel = panels.get(position);
        FragmentTransaction transaction = manager.beginTransaction();
        if (current >= 0 && current != position) {
            transaction.hide(panels.get(current));
        }
        if (panel.isAdded()) {
            transaction.show(panel);
        } else {
            transaction.add(containerId, panel);
        }
        transaction.commitNow();
        current = position;
        if (panel instanceof OnEmotionChangeListener) {
            ((OnEmotionChangeListener) panel).onChange(fromMenu, true, false, false);
        }
    }

    /** A panel told it is shown. */
    public interface OnEmotionChangeListener {
        void onChange(boolean isFromMenu, boolean isSyncNeeded, boolean isAdd, boolean isDelete);
    }
}
