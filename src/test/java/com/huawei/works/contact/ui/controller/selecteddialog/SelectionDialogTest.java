package com.huawei.works.contact.ui.controller.selecteddialog;

import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.util.ContactChangeNotifier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J4: the picker's bottom bar shows the selection; a picked person's number to call is chosen there, and the person is taken out. */
@RunWith(RobolectricTestRunner.class)
public class SelectionDialogTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData().addFavorite("bob").addFavorite("erin"));
        server.setField("bob", "sipNum", "8002").setField("bob", "workId", "w0002");
        server.setField("erin", "workId", "w0005").setField("erin", "mobileCodeAll", "13800000005;13900000005");
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void selectionShowsNumbersAndRemovesPerson() throws Exception {
        ContactsModule.getInstance().onStart();
        ContactsModule.getInstance().reRequestContactFullData();
        waitFor(() -> ContactChangeNotifier.getInstance().queryContacts().stream().anyMatch(u -> "bob".equals(u.contactsId)
            && "8002".equals(u.sipNum)));
        ActivityController<SelectorControllerHomeActivity> controller = ContactsScreens.openPicker("bundleName=welink.conference&mode=1");
        SelectorControllerHomeActivity picker = controller.get();
        ListView list = picker.findViewById(R.id.contacts_selector_list);
        waitFor(() -> row(list, "bob") >= 0 && row(list, "erin") >= 0);
        list.performItemClick(null, row(list, "bob"), 0);
        list.performItemClick(null, row(list, "erin"), 0);
        waitFor(() -> picker.findViewById(R.id.contacts_bottom_confirm).isEnabled());

        picker.findViewById(R.id.contacts_bottom_selected).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectorSelectedDialogFragment selection = (SelectorSelectedDialogFragment)
            picker.getSupportFragmentManager().findFragmentByTag(SelectorSelectedDialogFragment.class.getSimpleName());
        assertNotNull(selection);
        View content = selection.getDialog().getWindow().getDecorView();
        waitFor(() -> rowView(content, "Bob w0002") != null);
        rowView(content, "Bob w0002").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectorSelectedSelectMobileDialog numbers = (SelectorSelectedSelectMobileDialog)
            picker.getSupportFragmentManager().findFragmentByTag(SelectorSelectedSelectMobileDialog.class.getSimpleName());
        assertNotNull(numbers);
        View numberRows = numbers.getDialog().getWindow().getDecorView();
        // the soft phone number is chosen at first; the mobile is there too, and the user takes it
        waitFor(() -> "8002".equals(chosen("bob")));
        View mobile = ContactsScreens.findText(numberRows, "13800000002");
        assertNotNull(mobile);
        ((View) mobile.getParent()).performClick();
        waitFor(() -> "13800000002".equals(chosen("bob")));

        // without a soft phone number the rows start at the first mobile: the second row's number is the one taken
        numbers.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        rowView(content, "Erin w0005").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View erinRows = ((SelectorSelectedSelectMobileDialog) picker.getSupportFragmentManager()
            .findFragmentByTag(SelectorSelectedSelectMobileDialog.class.getSimpleName())).getDialog().getWindow().getDecorView();
        waitFor(() -> "13800000005".equals(chosen("erin")));
        ((View) ContactsScreens.findText(erinRows, "13900000005").getParent()).performClick();
        waitFor(() -> "13900000005".equals(chosen("erin")));

        // the right button of the row takes bob (and erin) out of the selection
        rowView(content, "Bob w0002").findViewById(R.id.img_right_btn).performClick();
        rowView(content, "Erin w0005").findViewById(R.id.img_right_btn).performClick();
        waitFor(() -> !picker.findViewById(R.id.contacts_bottom_confirm).isEnabled());
        assertEquals(0, SelectorControllerDataManager.getInstance().getSelectedUserData().size());
        controller.destroy();
        // the picker's end clears the shared selection by a posted value: let it land before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String chosen(String account) {
        List<String> numbers = SelectorControllerDataManager.getInstance().getTempCacheManager().getSelectedMobile(account);
        return numbers == null || numbers.isEmpty() ? null : numbers.get(numbers.size() - 1);
    }

    /** The list row (a direct child of a list) that shows the text. */
    private static View rowView(View view, String text) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (ContactsScreens.findText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
