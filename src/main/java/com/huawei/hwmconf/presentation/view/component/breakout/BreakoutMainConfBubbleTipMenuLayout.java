package com.huawei.hwmconf.presentation.view.component.breakout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmconf.presentation.eventbus.breakout.BreakoutConfShowListEvent;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;

import org.greenrobot.eventbus.EventBus;

/**
 * The breakout bubble of the main meeting: once breakout rooms started, the user may join one (an attendee the
 * room assigned, a host any room from the rooms' list).
 */
public class BreakoutMainConfBubbleTipMenuLayout extends BreakoutBubbleTipMenuLayout {
    public enum BreakoutMainConfTipMode {
        MODE_UNKNOWN,
        MODE_HOST_JOIN_SUB_CONF,
        MODE_ATTENDEE_COMMON_JOIN_SUB_CONF,
        MODE_HOST_HAS_HELP_REQ_TIP
    }

    private final ConfStateNotifyCallback confStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onBreakoutConfStateChanged(BreakoutConfStatus confStatus) {
            BreakOutConfHelper.refreshMainConfTipMode();
        }
    };

    public BreakoutMainConfBubbleTipMenuLayout(Context context) {
        super(context);
    }

    public BreakoutMainConfBubbleTipMenuLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateNotifyCallback);
    }

    @Override
    String getTipText() {
        switch (BreakOutConfHelper.getMainConfTipMode()) {
            case MODE_HOST_JOIN_SUB_CONF:
            case MODE_ATTENDEE_COMMON_JOIN_SUB_CONF:
                return getContext().getString(R.string.hwmconf_breakoutrooms_started);
            case MODE_HOST_HAS_HELP_REQ_TIP:
                return getContext().getString(R.string.hwmconf_breakoutrooms_help_requested);
            default:
                return null;
        }
    }

    @Override
    String getMenuText() {
        return getContext().getString(R.string.hwmconf_breakoutrooms_join);
    }

    /**
     * Joins the room assigned to the user, once the user confirms; without one, the rooms' list is shown.
     */
    @Override
    public void onClickMenu() {
        String breakoutId = NativeSDK.getConfStateApi().getSelfBreakoutConfId();
        if (breakoutId == null) {
            EventBus.getDefault().post(new BreakoutConfShowListEvent(true));
            return;
        }
        String breakoutName = NativeSDK.getConfStateApi().getBreakoutConfName(breakoutId);
        showDialog(new BaseDialogBuilder(getContext())
                .setTitle(getContext().getString(R.string.hwmconf_breakoutrooms_join_confirm, breakoutName))
                .addAction(getContext().getString(R.string.hwmconf_breakoutrooms_later), (dialog, button, which) -> disMissDialog())
                .addAction(getContext().getString(R.string.hwmconf_breakoutrooms_join),
                        new BreakoutBubbleTipMenuLayout$6(this, breakoutId, breakoutName))
                .show());
    }
}
