package com.huawei.works.contact.ui.commonly;

import static com.huawei.works.contact.ContactsScreens.findText;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.selector.PickerFromStart;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedDialogFragment;
import com.huawei.works.contact.ui.controller.selecteddialog.SelectorSelectedSelectMobileDialog;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import huawei.w3.FromStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * J3, J4 from the app's start: Contacts > frequent > groups > a group > "add" opens the contact picker; the user picks two
 * people, looks at the selection (a person's numbers to call, one taken out again) and confirms; the group gets the one left.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupPickerFromStartTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData().addGroup("Project", Arrays.asList("bob"))
            .addFavorite("carol").addFavorite("erin"));
        server.setField("erin", "sipNum", "8005");
    }

    @After
    public void tearDown() {
        FromStart.forgetScreens();
        ContactsScreens.stop(server);
    }

    @Test
    public void groupAddsPeoplePickedInPicker() throws Exception {
        SelectorControllerHomeActivity picker = PickerFromStart.forGroup("Project");

        ListView list = picker.findViewById(R.id.contacts_selector_list);
        waitFor(() -> row(list, "carol") >= 0 && row(list, "erin") >= 0);
        list.performItemClick(null, row(list, "carol"), 0);
        list.performItemClick(null, row(list, "erin"), 0);
        waitFor(() -> SelectorControllerDataManager.getInstance().getSelectedUserData().size() == 2);

        // the bottom bar shows the selection: erin's numbers to call, then carol taken out
        picker.findViewById(R.id.contacts_bottom_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectorSelectedDialogFragment selection = (SelectorSelectedDialogFragment)
            picker.getSupportFragmentManager().findFragmentByTag(SelectorSelectedDialogFragment.class.getSimpleName());
        View content = selection.getDialog().getWindow().getDecorView();
        waitFor(() -> rowView(content, "Erin") != null && rowView(content, "Carol") != null);
        rowView(content, "Erin").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectorSelectedSelectMobileDialog numbers = (SelectorSelectedSelectMobileDialog)
            picker.getSupportFragmentManager().findFragmentByTag(SelectorSelectedSelectMobileDialog.class.getSimpleName());
        assertNotNull(numbers);
        View numberRows = numbers.getDialog().getWindow().getDecorView();
        waitFor(() -> findText(numberRows, "13800000005") != null);
        ((View) findText(numberRows, "13800000005").getParent()).performClick();
        waitFor(() -> "13800000005".equals(chosen("erin")));
        numbers.dismiss();
        rowView(content, "Carol").findViewById(R.id.img_right_btn).performClick();
        waitFor(() -> SelectorControllerDataManager.getInstance().getSelectedUserData().size() == 1);
        // closing the selection refreshes the picker's list
        selection.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        picker.findViewById(R.id.contacts_bottom_confirm).performClick();
        waitFor(() -> server.groupsOf("erin").size() == 1);
        waitFor(picker::isFinishing);
        assertEquals(server.groupsOf("bob"), server.groupsOf("erin"));
        assertTrue(server.groupsOf("carol").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String chosen(String account) {
        List<String> numbers = SelectorControllerDataManager.getInstance().getTempCacheManager().getSelectedMobile(account);
        return numbers == null || numbers.isEmpty() ? null : numbers.get(numbers.size() - 1);
    }


    /** The list row (a direct child of a list) that shows a text starting so. */
    private static View rowView(View view, String prefix) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasTextStarting(list.getChildAt(i), prefix)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowView(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasTextStarting(View view, String prefix) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText().toString().startsWith(prefix);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasTextStarting(((ViewGroup) view).getChildAt(i), prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int row(ListView list, String account) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof SelectorData && account.equalsIgnoreCase(((SelectorData) item).id)) {
                return i;
            }
        }
        return -1;
    }
}
