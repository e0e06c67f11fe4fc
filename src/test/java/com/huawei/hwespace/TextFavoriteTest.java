package com.huawei.hwespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.analysis.stat.report.api.PrivilegeStrings;
import com.huawei.hwespace.module.chat.ui.TextFavoriteDetailsActivity;
import com.huawei.it.w3m.appmanager.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/**
 * A favourited text (job 7) opened from the IM module's route: its group, sender, text and favourite date are shown,
 * and a long press copies the text.
 */
@RunWith(RobolectricTestRunner.class)
public class TextFavoriteTest {
    @Test
    public void favouritedGroupTextIsShownAndCopied() throws Exception {
        String json = "{\"from\":\"alice--Team\",\"from_icon\":\"\",\"showTime\":\"2026-12-01\",\"content\":{"
                + "\"body\":\"" + Uri.encode("Meet at 10 in room 4") + "\",\"time\":1765000000000,\"id\":\"m1\","
                + "\"from\":\"bob\",\"name\":\"Bob\",\"isGroupChat\":\"1\",\"groupName\":\"Team\"}}";
        TextFavoriteDetailsActivity page = open(json);

        assertEquals("Team", page.getTitle().toString());
        assertEquals("Bob", ((TextView) page.findViewById(R.id.from)).getText().toString());
        TextView details = page.findViewById(R.id.txt_details);
        assertEquals("Meet at 10 in room 4", details.getText().toString());
        assertEquals(page.getString(R.string.im_favorite_time, "2026-12-01"),
                ((TextView) page.findViewById(R.id.favorite_time)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.time)).getText().length() > 0);

        details.performLongClick();
        Dialog options = ShadowDialog.getLatestDialog();
        ListView list = findList(options.getWindow().getDecorView());
        list.performItemClick(list.getChildAt(0), 0, 0);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Meet at 10 in room 4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(PrivilegeStrings.events().stream().anyMatch(e -> "im_msg_copy".equals(e.get("event_id"))));
    }

    @Test
    public void favouriteWithoutTextClosesThePage() throws Exception {
        TextFavoriteDetailsActivity page = open("{\"from\":\"bob\",\"content\":{\"id\":\"m2\"}}");
        assertTrue(page.isFinishing());
    }

    private static TextFavoriteDetailsActivity open(String json) throws Exception {
        // the page reads its data URL-encoded, and the route's query is decoded once on the way
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "ui://welink.im/textFavoriteDetails?data="
                + URLEncoder.encode(URLEncoder.encode(json, "UTF-8"), "UTF-8"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(TextFavoriteDetailsActivity.class, intent).setup().get();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
