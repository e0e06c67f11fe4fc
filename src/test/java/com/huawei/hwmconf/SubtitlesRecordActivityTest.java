package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.view.activity.SubtitlesRecordActivity;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J10: with the subtitles on, what the others say is kept; the subtitle record page as the subtitles
 * bar opens it (cloudlink://hwmeeting/conf?action=subtitlesRecord) lists it and adds what is said while
 * it is open; with the subtitles off nothing more is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class SubtitlesRecordActivityTest extends MeetingPageTest<SubtitlesRecordActivity> {
    @Test
    public void whatIsSaidWithSubtitlesOnIsRecorded() {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        HwmContext.getInstance().init(RuntimeEnvironment.getApplication());
        engine.login("alice", "Alice");
        engine.createConf("Subtitled", null, "");
        AttendeeInfo bob = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        shadowOf(Looper.getMainLooper()).idle();
        // what the SDK's start does, then the meeting's subtitles menu
        SubtitlesManager.getInstance().init();
        SubtitlesManager.getInstance().openSubtitle(true);
        shadowOf(Looper.getMainLooper()).idle();
        engine.speak(bob.getUserId(), "good morning");
        shadowOf(Looper.getMainLooper()).idle();

        open("cloudlink://hwmeeting/conf?action=subtitlesRecord", SubtitlesRecordActivity.class);
        RecyclerView list = controller.get().findViewById(R.id.hwmconf_subtitles_records_list);
        assertEquals(Arrays.asList("Bob: good morning"), rows(list));

        engine.speak(bob.getUserId(), "the agenda first");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Bob: good morning", "Bob: the agenda first"), rows(list));

        SubtitlesManager.getInstance().openSubtitle(false);
        shadowOf(Looper.getMainLooper()).idle();
        engine.speak(bob.getUserId(), "off the record");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.subtitles_record_name)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.subtitles_record_content)).getText());
        }
        return rows;
    }
}
