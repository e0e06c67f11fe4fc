package com.huawei.hwmconf.presentation.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.hwmmobileconfui.R;

/**
 * The meeting's participant page; while it is open the meeting screen knows it (no float window is
 * shown over it).
 */
public class ParticipantActivity extends Activity {
    public static volatile boolean isInParticipantActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isInParticipantActivity = true;
        TextView title = new TextView(this);
        title.setText(R.string.hwmconf_participants_title);
        setContentView(title);
    }

    @Override
    protected void onDestroy() {
        isInParticipantActivity = false;
        super.onDestroy();
    }
}
