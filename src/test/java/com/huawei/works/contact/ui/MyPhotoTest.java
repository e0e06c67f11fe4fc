package com.huawei.works.contact.ui;

import static com.huawei.works.contact.ContactsScreens.findText;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.ContactBaseFragment;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.handler.PhotoHandler;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.ui.detail.VcardActivity;

import huawei.w3.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** J10: the user changes their picture: contacts tab, their own picture, their card, its picture, a photo from the album. */
@RunWith(RobolectricTestRunner.class)
public class MyPhotoTest {
    private ContactsServer server;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData());
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void albumPhotoFromContactsTabBecomesMyPicture() throws Exception {
        PreviewMePhotoActivity photo = openMyPhotoPage();
        File picture = pictureFile("album.png", Bitmap.CompressFormat.PNG);
        Intent pick = chooseFromMenu(photo, R.string.contacts_choose_from_photos);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        String success = photo.getString(R.string.contacts_upload_success);
        waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.icon("alice"));
        String icon = ContactDbManager.getInstance().queryByPrimaryKey("alice").getUserIconUrl();
        assertTrue(icon, icon.startsWith(server.url() + "contacts/v1/user/icon/file/alice/"));
    }

    @Test
    public void pictureTheServerRefusesOffersAnotherUpload() throws Exception {
        PreviewMePhotoActivity photo = openMyPhotoPage();
        File notPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.png");
        Files.write(notPicture.toPath(), "not a picture".getBytes());
        Intent pick = chooseFromMenu(photo, R.string.contacts_choose_from_photos);
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notPicture)));

        String refused = photo.getString(R.string.contacts_Image_detection_isnot_compliant);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof W3Dialog
            && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refused) != null);
        assertNull(server.icon("alice"));
        // "upload again" offers the picture sources again
        Dialog dialog = ShadowDialog.getLatestDialog();
        findText(dialog.getWindow().getDecorView(), photo.getString(R.string.contacts_reupload)).performClick();
        assertNotNull(menuList(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void presetAvatarIsUploadedAsMyPicture() throws Exception {
        PreviewMePhotoActivity photo = openMyPhotoPage();
        Intent select = chooseFromMenu(photo, R.string.contacts_avatar);
        assertEquals(PhotoHandler.REQUEST_AVATAR, shadowOf(photo).getNextStartedActivityForResult().requestCode);
        Activity avatars = Robolectric.buildActivity(com.huawei.works.contact.ui.avatar.AvatarSelectActivity.class, select).setup().get();
        ((ViewGroup) avatars.findViewById(R.id.contacts_avatar_list)).getChildAt(1).performClick();
        assertTrue(avatars.isFinishing());
        shadowOf(photo).receiveResult(select, shadowOf(avatars).getResultCode(), shadowOf(avatars).getResultIntent());

        String success = photo.getString(R.string.contacts_upload_success);
        waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        byte[] icon = server.icon("alice");
        assertEquals((byte) 0x89, icon[0]);
    }

    /** Contacts tab, the user's own picture in its title bar, the card, the card's picture. */
    private PreviewMePhotoActivity openMyPhotoPage() throws Exception {
        // the module, loaded by an earlier test's app, opens its pages from this test's app
        ContactsModule.getInstance().attach(ContactsModule.ALIAS, RuntimeEnvironment.getApplication());
        ContactsModule.getInstance().onStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab("welink.contacts");
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        ((ContactBaseFragment) tab).getHeadIconView().performClick();
        Intent cardIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VcardActivity.class.getName(), cardIntent.getComponent().getClassName());
        VcardActivity card = Robolectric.buildActivity(VcardActivity.class, cardIntent).setup().get();
        TextView name = card.findViewById(R.id.contacts_vcard_name);
        waitFor(() -> "Alice".contentEquals(name.getText()));
        card.findViewById(R.id.contacts_vcard_icon).performClick();
        Intent photoIntent = shadowOf(card).getNextStartedActivity();
        assertEquals(PreviewMePhotoActivity.class.getName(), photoIntent.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewMePhotoActivity.class, photoIntent).setup().get();
    }

    /** The menu that opens by itself on the photo page: the entry with this text; what it started. */
    private static Intent chooseFromMenu(PreviewMePhotoActivity photo, int entry) throws Exception {
        waitFor(() -> menuList(ShadowDialog.getLatestDialog()) != null);
        ListView list = menuList(ShadowDialog.getLatestDialog());
        String text = photo.getString(entry);
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(((com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem) list.getItemAtPosition(i)).title)) {
                list.performItemClick(null, i, i);
                return shadowOf(photo).peekNextStartedActivityForResult().intent;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    private static ListView menuList(Dialog dialog) {
        return dialog == null || !dialog.isShowing() ? null : findList(dialog.getWindow().getDecorView());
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

    private static File pictureFile(String name, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }
}
