package com.huawei.hwmconf.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.fragment.ParticipantFragment;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;

/**
 * The meeting's participant page: the attendees of the meeting, each with the actions the own role may take on
 * them. While it is open the meeting screen knows it (no float window is shown over it); the meeting screen made
 * way for it, so back opens it again while the meeting goes on (as the settings page does).
 */
public class ParticipantActivity extends InMeetingBaseActivity {
    public static volatile boolean isInParticipantActivity;

    @Override
    protected void callOnCreate(@Nullable Bundle savedInstanceState) {
        isInParticipantActivity = true;
    }

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_participant_layout;
    }

    @Override
    public void initNavigation() {
        initNavigationBar(getString(R.string.hwmconf_participants_title), "");
    }

    @Override
    public void restoreView(Bundle savedInstanceState) {
        // a restored page gets its fragment back from the fragment manager
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.hwmconf_participant_container, new ParticipantFragment()).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (NativeSDK.getConfMgrApi().isInConf()) {
            Intent intent = new Intent(this, InMeetingActivity.class);
            intent.setAction(ConfRouter.ACTION_RETURN_TO_CONF);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void destroy() {
        isInParticipantActivity = false;
    }
}
