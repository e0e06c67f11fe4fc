package com.huawei.hwmconf;

import static huawei.w3.FromStart.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.view.activity.LanguageChannelActivity;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.model.param.AppInfoParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J11: the interpretation channel page as the meeting screen opens it (cloudlink://hwmeeting/conf?action=languagechannel):
 * the original sound and the meeting's languages are listed with the one listened to marked, the row tapped is
 * listened to, the original sound can be heard under a language where the meeting allows it, and the page
 * closes when the host ends interpretation.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageChannelActivityTest extends MeetingPageTest<LanguageChannelActivity> {
    @Test
    public void theChannelTappedIsListenedToUntilInterpretationEnds() {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        engine.login("alice", "Alice");
        engine.createConf("Interpreted", null, "");
        engine.setSimuInterpret(Arrays.asList(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_EN,
                ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_CN));
        HwmContext.getInstance().init(RuntimeEnvironment.getApplication());
        open("cloudlink://hwmeeting/conf?action=languagechannel", LanguageChannelActivity.class);
        LanguageChannelActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.hwmconf_language_channel_list);
        layout(list);

        assertEquals(Arrays.asList(page.getString(R.string.hwmconf_language_channel_origin),
                page.getString(R.string.hwmconf_chinese), page.getString(R.string.hwmconf_english)), names(list));
        assertEquals(Collections.singletonList(0), marked(list));

        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        assertEquals(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_EN,
                NativeSDK.getConfStateApi().getSelfInterpreter().getListenChannel());
        assertEquals(Collections.singletonList(2), marked(list));

        engine.setSimuInterpret(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void underALanguageTheOriginalSoundIsHeardWhenChosen() {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        engine.login("alice", "Alice");
        engine.createConf("Interpreted", null, "");
        engine.setSimuInterpret(Collections.singletonList(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_DE), true);
        HwmContext.getInstance().init(RuntimeEnvironment.getApplication());
        open("cloudlink://hwmeeting/conf?action=languagechannel", LanguageChannelActivity.class);
        LanguageChannelActivity page = controller.get();
        View listenMode = page.findViewById(R.id.portrait_simul_origin_switch_layout);
        TextView listenModeText = page.findViewById(R.id.hwmconf_language_channel_listen_mode);
        assertEquals(View.VISIBLE, listenMode.getVisibility());
        assertEquals(page.getString(R.string.hwmconf_do_not_listen), listenModeText.getText().toString());

        // on the original sound itself there is nothing to choose; under German there is
        listenMode.performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        RecyclerView list = page.findViewById(R.id.hwmconf_language_channel_list);
        layout(list);
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        listenMode.performClick();
        android.widget.PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View row = (View) findText(sheet.getContentView(), page.getString(R.string.hwmconf_listen_same_time)).getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NativeSDK.getConfStateApi().getSelfInterpreter().getIsListenOriginalVoice());
        assertEquals(page.getString(R.string.hwmconf_listen_same_time), listenModeText.getText().toString());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.hwmconf_selectable_item_name)).getText().toString());
        }
        return names;
    }

    private static List<Integer> marked(RecyclerView list) {
        List<Integer> marked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.hwmconf_selectable_item_check).getVisibility() == View.VISIBLE) {
                marked.add(i);
            }
        }
        return marked;
    }
}
