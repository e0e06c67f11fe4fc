package com.huawei.it.hwbox.ui.widget.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.hwbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * What a cloud drive page shows in its title area: a custom view (such as a search bar), or a title with a left
 * button (2 back) and right buttons (7 more). The page's base puts it in place and reports taps by button id.
 */
public class HWBoxTitleBar {
    /** Left button: back. */
    public static final int BUTTON_BACK = 2;
    /** Right button: search the folder. */
    public static final int BUTTON_SEARCH = 3;
    /** Right button: the page's menu. */
    public static final int BUTTON_MORE = 7;
    /** Right button: play the document as slides. */
    public static final int BUTTON_PLAY = 15;

    private View customView;
    private String title;
    private int type;
    private int leftButton = BUTTON_BACK;
    private final List<Integer> rightButtons = new ArrayList<>();
    private boolean playMode;

    /** What a tap on a title button does. */
    public interface OnTitleClick {
        void onTitleClickListener(View view, int id);
    }

    public HWBoxTitleBar() {
    }

    /** showDivider: a line under the title (kept for the callers; the bar draws none). */
    public HWBoxTitleBar(boolean showDivider) {
    }

    /** A view that takes the whole title area, such as a search bar. */
    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public View getCustomView() {
        return customView;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The kind of title (1 plain, 2 a file's); both show the title text here. */
    public void setType(int type) {
        this.type = type;
    }

    /** While a document plays as slides the title is hidden. */
    public void setPlayMode(boolean playMode) {
        this.playMode = playMode;
    }

    public void setLeftButton(int id) {
        leftButton = id;
    }

    public void addRightButton(int id) {
        if (!rightButtons.contains(id)) {
            rightButtons.add(id);
        }
    }

    public void removeRightButton(int id) {
        rightButtons.remove(Integer.valueOf(id));
    }

    public void clearRightButtons() {
        rightButtons.clear();
    }

    /** The title area's view: the custom view, or the buttons around the title. */
    public View createView(Context context, OnTitleClick listener) {
        if (customView != null) {
            return customView;
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setVisibility(playMode ? View.GONE : View.VISIBLE);
        bar.addView(button(context, leftButton, listener));
        TextView titleView = new TextView(context);
        titleView.setId(R.id.onebox_title_text);
        titleView.setText(title);
        titleView.setSingleLine(true);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        for (int id : rightButtons) {
            bar.addView(button(context, id, listener));
        }
        return bar;
    }

    private static TextView button(Context context, int id, OnTitleClick listener) {
        TextView button = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(id == BUTTON_BACK ? R.string.onebox_title_back
                : id == BUTTON_PLAY ? R.string.onebox_menu_play
                : id == BUTTON_SEARCH ? R.string.onebox_title_search : R.string.onebox_title_more);
        button.setTag(id);
        button.setOnClickListener(v -> listener.onTitleClickListener(v, id));
        return button;
    }
}
