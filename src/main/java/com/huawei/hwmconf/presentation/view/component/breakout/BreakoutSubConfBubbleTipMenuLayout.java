package com.huawei.hwmconf.presentation.view.component.breakout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmconf.presentation.ConfUIState;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmmobileconfui.R;

/**
 * The breakout bubble of a breakout room: the user may go back to the main meeting or ask the hosts for help.
 */
public class BreakoutSubConfBubbleTipMenuLayout extends BreakoutBubbleTipMenuLayout {
    private static final String TAG = BreakoutSubConfBubbleTipMenuLayout.class.getSimpleName();

    public enum BreakoutSubConfTipMode {
        MODE_SUB_COMMON,
        MODE_SUB_HOST_HAS_HELP_REQ_TIP
    }

    public BreakoutSubConfBubbleTipMenuLayout(Context context) {
        super(context);
    }

    public BreakoutSubConfBubbleTipMenuLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    String getTipText() {
        if (BreakOutConfHelper.getSubConfTipMode() == BreakoutSubConfTipMode.MODE_SUB_HOST_HAS_HELP_REQ_TIP) {
            return getContext().getString(R.string.hwmconf_breakoutrooms_help_requested);
        }
        return ConfUIState.getInstance().getBreakoutName();
    }

    @Override
    String getMenuText() {
        return getContext().getString(R.string.hwmconf_breakoutrooms_return_to_mainroom);
    }

    /**
     * Back to the main meeting once the user confirms, or later; an attendee may ask the hosts for help instead.
     */
    @Override
    public void onClickMenu() {
        BaseDialogBuilder builder = new BaseDialogBuilder(getContext())
                .setTitle(getContext().getString(R.string.hwmconf_breakoutrooms_return_to_mainroom))
                .addAction(getContext().getString(R.string.hwmconf_breakoutrooms_later),
                        new BreakoutSubConfBubbleTipMenuLayout$2(this));
        if (!ConfRoleUtil.isHostOrCoHostSelf()) {
            builder.addAction(getContext().getString(R.string.hwmconf_breakoutrooms_ask_help),
                    (dialog, button, which) -> showInviteHostDialog());
        }
        showDialog(builder.addAction(getContext().getString(R.string.hwmconf_breakoutrooms_return),
                new BreakoutSubConfBubbleTipMenuLayout$3(this)).show());
    }

    private void showInviteHostDialog() {
        showDialog(new BaseDialogBuilder(getContext())
                .setTitle(getContext().getString(R.string.hwmconf_breakoutrooms_ask_help_confirm))
                .addAction(getContext().getString(R.string.hwmconf_breakoutrooms_later),
                        new BreakoutSubConfBubbleTipMenuLayout$4(this))
                .addAction(getContext().getString(R.string.hwmconf_breakoutrooms_ask_help),
                        new BreakoutSubConfBubbleTipMenuLayout$5(this))
                .show());
    }

    static String access$000() {
        return TAG;
    }
}
