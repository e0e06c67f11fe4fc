package com.huawei.hwmconf.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.presenter.transition.ConfTransitionPresenter;
import com.huawei.hwmconf.presentation.presenter.transition.IConfTransitionView;
import com.huawei.hwmconf.presentation.presenter.transition.MainConfTransitionPresenter;
import com.huawei.hwmconf.presentation.presenter.transition.SubConfTransitionPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;

/**
 * The page shown while the user moves from the main meeting into a breakout room, from one room into another, or
 * back to the main meeting; the meeting screen comes back once the move is over.
 */
public class ConfTransitionActivity extends Activity implements IConfTransitionView {
    public static final String EXTRA_TYPE = "transitionType";

    public static final String EXTRA_BREAKOUT_ID = "breakoutId";

    public static final String EXTRA_BREAKOUT_NAME = "breakoutName";

    public static final String EXTRA_BY_ANSWER_ASK_HELP = "byAnswerAskHelp";

    public static final String TYPE_ENTER = "enter";

    public static final String TYPE_OTHER = "other";

    public static final String TYPE_BACK = "back";

    private ConfTransitionPresenter presenter;

    private TextView tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hwmconf_activity_conf_transition_layout);
        tips = findViewById(R.id.hwmconf_conf_transition_tips);
        Intent intent = getIntent();
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (TYPE_BACK.equals(type)) {
            tips.setText(R.string.hwmconf_breakoutrooms_returning_to_mainroom);
            presenter = new MainConfTransitionPresenter(this);
            presenter.backToMainConf();
            return;
        }
        String breakoutId = intent.getStringExtra(EXTRA_BREAKOUT_ID);
        String breakoutName = intent.getStringExtra(EXTRA_BREAKOUT_NAME);
        tips.setText(getString(R.string.hwmconf_breakoutrooms_joining, breakoutName));
        presenter = new SubConfTransitionPresenter(this);
        presenter.setUiTipName(breakoutName);
        presenter.setByAnswerAskHelp(intent.getBooleanExtra(EXTRA_BY_ANSWER_ASK_HELP, false));
        if (TYPE_OTHER.equals(type)) {
            presenter.enterOtherBreakoutConf(breakoutId);
        } else {
            presenter.enterBreakoutConf(breakoutId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * The move cannot be undone halfway: back waits for it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onTransitionSuccess() {
        runOnUiThread(this::returnToConf);
    }

    @Override
    public void onTransitionFail() {
        runOnUiThread(this::returnToConf);
    }

    @Override
    public void onConfEnd() {
        runOnUiThread(this::finish);
    }

    @Override
    public void onSwitchTips(String text) {
        runOnUiThread(() -> tips.setText(text));
    }

    /**
     * The meeting screen comes back for the meeting or room the user is in now.
     */
    private void returnToConf() {
        finish();
        if (NativeSDK.getConfMgrApi().isInConf()) {
            Intent intent = new Intent(this, InMeetingActivity.class);
            intent.setAction(ConfRouter.ACTION_RETURN_TO_CONF);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
