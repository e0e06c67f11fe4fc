package com.huawei.hwmconf.presentation.view.activity;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;

import java.util.List;

/**
 * The host's "transfer the host and leave" page, opened from the meeting screen's leave menu
 * (cloudlink://hwmeeting/conf?action=transferchairparticipant): the other attendees of the meeting; the one tapped
 * becomes the host through the SDK, and the user then leaves the meeting, whose screen closes on the SDK's notice.
 */
public class TransferChairParticipantActivity extends InMeetingBaseActivity {
    private static final String TAG = TransferChairParticipantActivity.class.getSimpleName();

    private LinearLayout mListView;

    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onAttendeeListChanged(AttendeeList attendeeList) {
            updateList(attendeeList.getAttendeeInfos());
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_fragment_participant_layout;
    }

    @Override
    public void initView() {
        mListView = findViewById(R.id.hwmconf_participant_list);
    }

    @Override
    public void initNavigation() {
        initNavigationBar(getString(R.string.hwmconf_transfer_host_title), "");
    }

    @Override
    public void initData() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        updateList(NativeSDK.getConfStateApi().getAttendeeList());
    }

    private void updateList(List<AttendeeInfo> attendees) {
        if (attendees == null) {
            return;
        }
        mListView.removeAllViews();
        for (AttendeeInfo attendee : attendees) {
            // the new host is one of the others taking part (not the waiting room's or a webinar's audience)
            if (attendee.getIsSelf() || attendee.getRole() == ConfRole.ROLE_WAITING
                    || attendee.getRole() == ConfRole.ROLE_AUDIENCE) {
                continue;
            }
            TextView row = new TextView(this);
            row.setText(attendee.getName());
            row.setOnClickListener(v -> transferChairAndLeave(attendee));
            mListView.addView(row);
        }
    }

    private void transferChairAndLeave(AttendeeInfo attendee) {
        NativeSDK.getConfCtrlApi().transferChairman(attendee.getUserId(), new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.info(TAG, "host transferred, leaving");
                NativeSDK.getConfCtrlApi().leaveConf(null);
                finish();
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.error(TAG, "transfer host failed: " + error);
                Toast toast = Toast.makeText(TransferChairParticipantActivity.this, R.string.hwmconf_transfer_host_failed,
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    @Override
    public void destroy() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
    }
}
