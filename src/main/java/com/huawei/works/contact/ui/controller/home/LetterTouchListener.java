/*
 * Handles letter-bar touches by jumping the activity's list to the touched letter's section and
 * setting isLetterScrolling. A LetterScrollTask is then posted on the main thread to re-enable
 * scroll-driven letter updates 200 ms after the last touch.
 */
package com.huawei.works.contact.ui.controller.home;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.widget.LetterView;

/**
 * 字母栏滑动
 */
public class LetterTouchListener implements LetterView.OnLetterListener {

    final SelectorControllerHomeActivity activity;

    private final Handler handler = new Handler(Looper.getMainLooper());

    LetterTouchListener(SelectorControllerHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchPosition(String letter) {
        try {
            // An empty letter is ignored, so the list is not moved.
            if (TextUtils.isEmpty(letter)) {
                return;
            }
            int selection = activity.listAdapter.getPositionOfLetter(letter);
            int position;
            // The two marker letters jump to the very top. Any other letter lands at its section
            // index plus the recent-contacts count. For example, 3 recent contacts and section
            // index 5 give 8, and 2 header views then give selection 10.
            if (!letter.equals("\u2191") && !letter.equals("\u2605")) {
                position = activity.listAdapter.getRecentContactsCount() + selection;
            } else {
                position = 0;
            }
            activity.isLetterScrolling = true;
            (activity.getBinding()).listView.setSelection(position + (activity.getBinding()).listView.getHeaderViewsCount());
            // Pending tasks are cancelled first, so after rapid touches only the last letter's
            // task runs.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new LetterScrollTask(this, letter), 200L);
        } catch (Exception e) {
            LogUtil.error(e);
        }
    }
}
