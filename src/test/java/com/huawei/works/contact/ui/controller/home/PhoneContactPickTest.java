package com.huawei.works.contact.ui.controller.home;

import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.selector.cache.SelectorCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** J3: the picker's phone contacts portal (4): a number picked in the phone's contacts comes back with the people picked. */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactPickTest {
    private ContactsServer server;

    /** The phone's contacts as the system's pick returns them: one person with a number. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), "Grace Hopper", "+1 555 0100"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData());
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        Robolectric.buildContentProvider(PhoneContacts.class).create(info);
        // the phone's contacts app answers the pick
        ResolveInfo contactsApp = new ResolveInfo();
        contactsApp.activityInfo = new ActivityInfo();
        contactsApp.activityInfo.packageName = "com.android.contacts";
        contactsApp.activityInfo.name = "PickActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
            new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), contactsApp);
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void numberPickedFromThePhoneIsReturned() throws Exception {
        ContactsModule.getInstance().onStart();
        ActivityController<SelectorControllerHomeActivity> home = ContactsScreens.openPicker("bundleName=welink.conference&supportPortals=36");
        SelectorControllerHomeActivity picker = home.get();
        waitFor(() -> picker.findViewById(R.id.mobile_contacts) != null && picker.findViewById(R.id.mobile_contacts).getVisibility() == View.VISIBLE);
        picker.findViewById(R.id.mobile_contacts).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(picker).peekNextStartedActivityForResult();
        assertEquals(4, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.intent.getData());
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK,
            new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "42")));

        View confirm = picker.findViewById(R.id.contacts_bottom_confirm);
        waitFor(confirm::isEnabled);
        confirm.performClick();
        waitFor(() -> shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        JSONObject answer = new JSONObject(shadowOf(picker).getResultIntent().getStringExtra("result"));
        assertEquals(1, answer.getInt("selectedNum"));
        String people = SelectorCache.getInstance().getCache(answer.getJSONArray("data").getString(0));
        assertTrue(people, people.contains("Grace Hopper") && people.contains("+1 555 0100") && people.contains("SY42"));
        home.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
