package com.huawei.hwmcommonui.ui.popup.popupwindows;

import static huawei.w3.FromStart.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The choice sheet of the meeting settings (who may join, picture ratio, ...): a chosen row is reported
 * and the sheet closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetTest {
    @Test
    public void choosingARowReportsItAndClosesTheSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<PopWindowItem> items = Arrays.asList(new PopWindowItem(activity, "Everyone", 1),
            new PopWindowItem(activity, "Invited users", 2));
        List<Integer> chosen = new ArrayList<>();
        BasePopupWindow sheet = new PopupWindowBuilder(activity).setItems(items)
            .setItemCallBack((item, position) -> chosen.add(item.getId()))
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setShowTitle(true)
            .setTitle("Allow joining")
            .showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isShowing());

        View row = (View) findText(sheet.getRootView(), "Invited users").getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(2), chosen);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aSheetShownAgainClosesAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        BasePopupWindow sheet = new PopupWindowBuilder(activity)
            .setItems(Arrays.asList(new PopWindowItem(activity, "Everyone", 1)))
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .showAtLocation(decor, Gravity.BOTTOM, 0, 0);
        View row = (View) findText(sheet.getRootView(), "Everyone").getParent();
        for (int i = 0; i < 2; i++) {
            if (i > 0) {
                sheet.showAtLocation(decor, Gravity.BOTTOM, 0, 0);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(sheet.isShowing());
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(sheet.isShowing());
        }
    }

    @Test
    public void aDropDownCallsTheCallersDismissListenerAsItCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BasePopupWindow popup = new PopupWindowBuilder(activity)
            .setItems(Arrays.asList(new PopWindowItem(activity, "Everyone", 1))).build();
        List<String> closed = new ArrayList<>();
        popup.setOnDismissListener(() -> closed.add("closed"));
        popup.showAsDropDown(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());

        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList("closed"), closed);
    }
}
