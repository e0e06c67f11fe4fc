package com.huawei.works.contact.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.detail.UserPositionActivity;
import com.huawei.works.contact.ui.detail.VcardActivity;
import com.huawei.works.contact.ui.detail.VcardMoreActivity;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.VcardDetailMoreView;

import huawei.w3.MainActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the contacts tab of the main screen lists the user's frequent contacts from the server, A to Z; a tapped one's card with its position and signature pages (J11). */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData().addFavorite("erin").addFavorite("bob")
            .setField("bob", "position", "Storage engineer").setField("bob", "personSigned", "Back on Monday"));
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void contactsTabListsFrequentContactsSorted() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab("welink.contacts");
        ContactFragment tab = (ContactFragment) main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        ListView list = tab.getListView();
        long end = System.currentTimeMillis() + 10000;
        while (contactCount(list) < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, contactCount(list));
        int first = list.getHeaderViewsCount();
        assertEquals("Bob", ((UserInfo) list.getAdapter().getItem(first)).getDisplayName());
        assertEquals("Erin", ((UserInfo) list.getAdapter().getItem(first + 1)).getDisplayName());
        TextView title = tab.getTitleBar().getMiddleTextView();
        assertEquals(main.getString(R.string.contacts_app_name), title.getText().toString());
        // the title reads dark on the white bar that the tab's layout names (it takes no taps, yet keeps its colour)
        assertEquals(Color.WHITE, ((ColorDrawable) tab.getView().findViewById(R.id.contact_home_titleBar).getBackground()).getColor());
        assertTrue(Integer.toHexString(title.getCurrentTextColor()), Color.alpha(title.getCurrentTextColor()) >= 0x80 && Color.red(title.getCurrentTextColor()) < 0x80);
        assertTrue(list.getFooterViewsCount() > 0);
        // a tapped contact opens its card
        list.performItemClick(null, first, 0);
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(VcardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("bob", card.getStringExtra("account"));
        // J11: the card shows the contact from the server; the position opens whole on a page of its own
        VcardActivity vcard = Robolectric.buildActivity(VcardActivity.class, card).setup().get();
        TextView position = vcard.findViewById(R.id.contacts_vcard_position);
        ContactsScreens.waitFor(() -> "Storage engineer".contentEquals(position.getText()));
        position.performClick();
        Intent positionIntent = shadowOf(vcard).getNextStartedActivity();
        UserPositionActivity positionPage = Robolectric.buildActivity(UserPositionActivity.class, positionIntent).setup().get();
        assertEquals("Storage engineer", ((TextView) positionPage.findViewById(R.id.position_text)).getText().toString());
        // and the signature
        vcard.findViewById(R.id.contacts_vcard_sign).performClick();
        VcardMoreActivity more = Robolectric.buildActivity(VcardMoreActivity.class, shadowOf(vcard).getNextStartedActivity()).setup().get();
        assertEquals("Back on Monday", ((VcardDetailMoreView) more.findViewById(R.id.more_view)).getTvContent().getText().toString());
    }

    @Test
    public void letterBarJumpsToTheLetter() throws Exception {
        for (int i = 10; i < 40; i++) {
            server.addUser("zed" + i, "Zed " + i, "0", "139000000" + i).addFavorite("zed" + i);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.switchTab("welink.contacts");
        ContactFragment tab = (ContactFragment) main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        ListView list = tab.getListView();
        ContactsScreens.waitFor(() -> contactCount(list) == 32);
        LetterView letters = tab.getView().findViewById(R.id.contact_letterView);
        ContactsScreens.waitFor(() -> letters.getHeight() > 0);
        int y = 0;
        while (!"Z".equals(letters.letterAt(y))) {
            y++;
        }
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        // Bob and Erin come before the Z's
        int firstZed = list.getHeaderViewsCount() + 2;
        ContactsScreens.waitFor(() -> list.getFirstVisiblePosition() == firstZed);
        assertEquals("Zed 10", ((UserInfo) list.getItemAtPosition(firstZed)).getDisplayName());
    }

    private static int contactCount(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter == null ? 0 : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
