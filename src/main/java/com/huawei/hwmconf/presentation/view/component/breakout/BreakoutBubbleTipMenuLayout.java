package com.huawei.hwmconf.presentation.view.component.breakout;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmmobileconfui.R;

/**
 * The meeting screen's breakout bubble: a tip about the breakout rooms and a menu button that acts on them. What
 * it says and does differs in the main meeting and in a breakout room.
 */
public abstract class BreakoutBubbleTipMenuLayout extends LinearLayout {
    private static final String TAG = BreakoutBubbleTipMenuLayout.class.getSimpleName();

    private View tipView;

    private TextView tipText;

    private TextView menuText;

    /** The dialog the menu shows now (none: no dialog). */
    private Dialog dialog;

    /** The dialog of an attendee's request for help shown now (none: no request shown). */
    private Dialog askHelpDialog;

    public BreakoutBubbleTipMenuLayout(Context context) {
        super(context);
        init(context);
    }

    public BreakoutBubbleTipMenuLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hwmconf_breakout_bubble_tip_menu_layout, this, true);
        tipView = findViewById(R.id.hwmconf_breakout_bubble_tip);
        tipText = findViewById(R.id.hwmconf_breakout_bubble_tip_text);
        menuText = findViewById(R.id.hwmconf_breakout_bubble_menu);
        menuText.setOnClickListener(new BreakoutBubbleTipMenuLayout$3(this));
        updateTip();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BreakOutConfHelper.addTipLayout(this);
        updateTip();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BreakOutConfHelper.removeTipLayout(this);
        disMissDialog();
    }

    /**
     * The tip of the current mode (none: the bubble is hidden).
     */
    abstract String getTipText();

    /**
     * The menu button's text in the current mode.
     */
    abstract String getMenuText();

    /**
     * The user tapped the menu button.
     */
    public abstract void onClickMenu();

    public void showTips(boolean isShow) {
        tipView.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Shows what the current mode says: the bubble hides when it says nothing.
     */
    void updateTip() {
        String tip = getTipText();
        setVisibility(tip == null ? GONE : VISIBLE);
        tipText.setText(tip);
        menuText.setText(getMenuText());
        showTips(tip != null);
    }

    /**
     * The bubble sits below the applet view in a video meeting, at the tip's margin in an audio one.
     */
    public void refreshBubbleTip(boolean isAudio, int appletViewHeight, int tipViewTopMargin) {
        MarginLayoutParams params = (MarginLayoutParams) tipView.getLayoutParams();
        params.topMargin = isAudio ? tipViewTopMargin : appletViewHeight + tipViewTopMargin;
        tipView.setLayoutParams(params);
    }

    void showDialog(Dialog newDialog) {
        disMissDialog();
        dialog = newDialog;
    }

    public void disMissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    static String access$000() {
        return TAG;
    }

    static Dialog access$402(BreakoutBubbleTipMenuLayout layout, Dialog dialog) {
        layout.askHelpDialog = dialog;
        return dialog;
    }

    static void access$500(BreakoutBubbleTipMenuLayout layout) {
        layout.disMissDialog();
    }
}
