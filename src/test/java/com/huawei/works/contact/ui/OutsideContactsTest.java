package com.huawei.works.contact.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.detail.VcardActivity;

import huawei.w3.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J7: the contacts tab's outside-contacts entry opens ui://welink.contacts/outsideList, the outside contacts page
 * (NativeContactFragment): the stored outside contacts by tag, adding one, deleting one, the recommended ones
 * from the header; over them the companies the user has outside contacts in.
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideContactsTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData());
        // the store lives as long as the test process: start without the outside contacts other tests kept
        List<String> kept = new ArrayList<>();
        for (UserInfo user : ContactDbManager.getInstance().queryOutsideContacts()) {
            kept.add(user.getPrimaryKey());
        }
        ContactDbManager.getInstance().removeAccounts(kept);
        ContactDbManager.getInstance().clearRecommends();
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void outsideEntryListsOutsideContactsByTag() throws Exception {
        server.addTag("CUST", "客户", "Customers").addTag("SUPP", "供应商", "Suppliers");
        storeOutside("zed_partner", "Zed Partner", "CUST");
        storeOutside("xia_supplier", "Xia Supplier", "SUPP");
        UserInfo colleague = new UserInfo();
        colleague.contactsId = "yan_staff";
        colleague.name = "Yan Staff";
        ContactDbManager.getInstance().insertUser(colleague);
        ActivityController<OutContactTabActivity> page = openFromContactsTab();
        View content = page.get().findViewById(android.R.id.content);
        waitFor(() -> findText(content, "Zed Partner") != null && findText(content, "Xia Supplier") != null);
        assertNull(findText(content, "Yan Staff"));

        findText(content, "All").performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView tags = popup.getContentView().findViewById(R.id.contact_tag_lv);
        waitFor(() -> tags.getAdapter().getCount() == 3);
        tags.performItemClick(null, 2, 2);
        waitFor(() -> findText(content, "Zed Partner") == null);
        assertNotNull(findText(content, "Suppliers"));
        assertNotNull(findText(content, "Xia Supplier"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void addsOutsideContactFromEmptyPage() throws Exception {
        ActivityController<OutContactTabActivity> page = openFromContactsTab();
        View content = page.get().findViewById(android.R.id.content);
        waitFor(() -> content.findViewById(R.id.contacts_plus_addFollow) != null
            && content.findViewById(R.id.contacts_plus_addFollow).isShown());
        content.findViewById(R.id.contacts_plus_addFollow).performClick();
        Intent started = shadowOf(page.get()).getNextStartedActivityForResult().intent;
        assertEquals(AddOuterContactActivity.class.getName(), started.getComponent().getClassName());
        AddOuterContactActivity add = Robolectric.buildActivity(AddOuterContactActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.contacts_outside_name)).setText("Wu Vendor");
        add.findViewById(R.id.contacts_outside_save).performClick();
        // without a number or e-mail nothing is sent
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.contacts_outside_mobile)).setText("13900000009");
        add.findViewById(R.id.contacts_outside_save).performClick();
        waitFor(add::isFinishing);
        assertEquals(1, server.outsideContactNames().size());
        assertEquals("Wu Vendor", server.outsideContactNames().get(0));

        shadowOf(page.get()).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        Intent card = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VcardActivity.class.getName(), card.getComponent().getClassName());
        page.pause().resume();
        waitFor(() -> findText(content, "Wu Vendor") != null);
    }

    @Test
    public void deletesOutsideContact() throws Exception {
        storeOutside("zed_partner", "Zed Partner", null);
        storeOutside("xia_supplier", "Xia Supplier", null);
        ActivityController<OutContactTabActivity> page = openFromContactsTab();
        View content = page.get().findViewById(android.R.id.content);
        waitFor(() -> findText(content, "Zed Partner") != null);
        ListView list = content.findViewById(R.id.contactListView);
        int position = list.getPositionForView(findText(content, "Zed Partner"));
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> findText(content, "Zed Partner") == null);
        assertNotNull(findText(content, "Xia Supplier"));
        assertEquals(1, server.outsideContactNames().size());
        assertEquals("Xia Supplier", server.outsideContactNames().get(0));
        assertNull(ContactDbManager.getInstance().queryByPrimaryKey("zed_partner"));
    }

    @Test
    public void recommendedContactsOpenFromTheHeader() throws Exception {
        server.addFavorite("erin");
        storeOutside("zed_partner", "Zed Partner", null);
        ContactsModule.getInstance().onStart();
        ContactsModule.getInstance().reRequestContactFullData();
        waitFor(() -> ContactDbManager.getInstance().queryRecommendEntities(null).size() == 1);
        ActivityController<OutContactTabActivity> page = openFromContactsTab();
        View content = page.get().findViewById(android.R.id.content);
        waitFor(() -> findText(content, "Zed Partner") != null && content.findViewById(R.id.txt_recommend_size) != null
            && content.findViewById(R.id.txt_recommend_size).isShown());
        TextView count = content.findViewById(R.id.txt_recommend_size);
        assertEquals("1", count.getText().toString());
        ((View) count.getParent()).performClick();
        Intent started = shadowOf(page.get()).getNextStartedActivityForResult().intent;
        assertEquals(OutsideNewListActivity.class.getName(), started.getComponent().getClassName());
        OutsideNewListActivity recommended = Robolectric.buildActivity(OutsideNewListActivity.class, started).setup().get();
        assertNotNull(findText(recommended.findViewById(android.R.id.content), "Erin"));
        // a recommended contact opens their card
        ListView list = findList(recommended.findViewById(android.R.id.content));
        list.performItemClick(null, 0, 0);
        Intent card = shadowOf(recommended).getNextStartedActivity();
        assertEquals(VcardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("erin", card.getStringExtra("account"));
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void companiesWithOutsideContactsAreListedFromTheServer() throws Exception {
        server.addExternalTenant("t2", "Partner Co").addExternalTenant("t3", "Supplier Co");
        UserInfo partner = new UserInfo();
        partner.contactsId = "pia_partner";
        partner.name = "Pia Partner";
        partner.tenantId = "t2";
        partner.isExternal = 1;
        ContactDbManager.getInstance().insertUser(partner);
        ActivityController<OutContactTabActivity> page = openFromContactsTab();
        View content = page.get().findViewById(android.R.id.content);
        waitFor(() -> findText(content, "Partner Co (1)") != null && findText(content, "Supplier Co (0)") != null);
        assertNotNull(findText(content, "Pia Partner"));
    }

    /** An outside contact the server keeps for the user and the module has stored. */
    private void storeOutside(String account, String name, String tagCode) {
        UserInfo user = new UserInfo();
        user.contactsId = account;
        user.name = name;
        user.tagCode = tagCode;
        user.isExternal = 1;
        ContactDbManager.getInstance().insertUser(user);
        JsonObject json = new JsonObject();
        json.addProperty("contactsId", account);
        json.addProperty("name", name);
        server.addOutsideContact(json);
    }

    private ActivityController<OutContactTabActivity> openFromContactsTab() throws Exception {
        ContactsModule.getInstance().onStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab("welink.contacts");
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        String outside = main.getString(R.string.contacts_header_outside);
        waitFor(() -> findText(tab.getView(), outside) != null);
        findText(tab.getView(), outside).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OutContactTabActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OutContactTabActivity.class, intent).setup();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
