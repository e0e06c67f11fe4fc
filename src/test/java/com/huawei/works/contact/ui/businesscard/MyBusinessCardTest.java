package com.huawei.works.contact.ui.businesscard;

import static com.huawei.works.contact.ContactsScreens.findText;
import static com.huawei.works.contact.ContactsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.ContactsScreens;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.ContactBaseFragment;
import com.huawei.works.contact.entity.event.ContactEditMobileEvent;
import com.huawei.works.contact.stub.ContactsServer;
import com.huawei.works.contact.stub.SliderVerifyActivity;
import com.huawei.works.contact.ui.CountryCodeActivity;
import com.huawei.works.contact.ui.detail.VcardActivity;

import huawei.w3.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J9: the user's business card, from the contacts tab: their own picture, their contact card, the business card; its
 * edit control changes the card's mobile number with the SMS code sent after the slider check; the card is authorized
 * for WeChat, and then a changed number also goes to the cloud's copy.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBusinessCardTest {
    private ContactsServer server;
    private Intent editorIntent;
    private ActivityController<EditMobileActivity> editorController;

    @Before
    public void setUp() throws Exception {
        server = ContactsScreens.signIn(new ContactsServer().withSampleData()
            .addCountryCode("+86", "China").addCountryCode("+44", "United Kingdom"));
        RuntimeEnvironment.getApplication().getSharedPreferences("contacts_business_card", 0).edit().clear().commit();
    }

    @After
    public void tearDown() {
        ContactsScreens.stop(server);
    }

    @Test
    public void newMobileNumberWithSmsCodeThenWechatAuthorization() throws Exception {
        BusinessCardActivity card = openMyCard();
        assertEquals("13800000001", text(card, R.id.contacts_business_card_mobile));

        changeMobile(card, "13900000077");
        assertEquals("+86-139 0000 0077", text(card, R.id.contacts_business_card_mobile));
        // the card has no WeChat right yet: the cloud does not hold it
        assertNull(server.cloudCard("alice"));

        card.findViewById(R.id.contacts_business_card_wechat).performClick();
        Intent started = shadowOf(card).getNextStartedActivity();
        BusinessCardWechatAuthorizationActivity authorization = Robolectric.buildActivity(BusinessCardWechatAuthorizationActivity.class, started).setup().get();
        authorization.getBinding().agreementLabel.performClick();
        authorization.getBinding().authorizeButton.performClick();
        waitFor(authorization::isFinishing);
        shadowOf(card).receiveResult(started, shadowOf(authorization).getResultCode(), null);
        String link = text(card, R.id.contacts_business_card_link);
        assertTrue(link, link.startsWith("https://open.welink.example/"));
        assertFalse(card.findViewById(R.id.contacts_business_card_wechat).isEnabled());
        assertEquals("+86-139 0000 0077", server.cloudCard("alice").get("mobile").getAsString());

        // with the right, a new number goes to the cloud's copy too
        changeMobile(card, "13900000088");
        assertEquals("+86-139 0000 0088", server.cloudCard("alice").get("mobile").getAsString());
    }

    @Test
    public void wrongCodeKeepsTheNumberAndTheEditorOpen() throws Exception {
        BusinessCardActivity card = openMyCard();
        EditMobileActivity editor = openEditor(card, "13900000077");
        String code = server.sentCode("+86-13900000077");
        editor.getBinding().verificationCodeEdit.setText("000000".equals(code) ? "111111" : "000000");
        editor.getBinding().titleBarLayout.getRoot().getRightNaviButton().performClick();
        waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
        card.refreshCard();
        assertEquals("13800000001", text(card, R.id.contacts_business_card_mobile));
    }

    @Test
    public void authorizationAsksForTheAgreementFirst() throws Exception {
        BusinessCardActivity card = openMyCard();
        card.findViewById(R.id.contacts_business_card_wechat).performClick();
        Intent started = shadowOf(card).getNextStartedActivity();
        BusinessCardWechatAuthorizationActivity authorization = Robolectric.buildActivity(BusinessCardWechatAuthorizationActivity.class, started).setup().get();
        authorization.getBinding().authorizeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View text = findText(dialog.getWindow().getDecorView(), authorization.getString(R.string.contacts_business_qrcode_authorization_dialog_title_tip));
        assertTrue(text != null && dialog.isShowing());
        assertNull(server.cloudCard("alice"));
        // agreeing in the dialog ticks the agreement; the next tap authorizes
        findText(dialog.getWindow().getDecorView(), authorization.getString(R.string.contacts_confirm)).performClick();
        assertTrue(authorization.getBinding().agreementCheckBox.isChecked());
        authorization.getBinding().authorizeButton.performClick();
        waitFor(authorization::isFinishing);
        assertEquals("13800000001", server.cloudCard("alice").get("mobile").getAsString());
    }

    @Test
    public void authorizationWithNoAnswerLeavesTheScreenUsable() throws Exception {
        BusinessCardActivity card = openMyCard();
        card.findViewById(R.id.contacts_business_card_wechat).performClick();
        Intent started = shadowOf(card).getNextStartedActivity();
        BusinessCardWechatAuthorizationActivity authorization = Robolectric.buildActivity(BusinessCardWechatAuthorizationActivity.class, started).setup().get();
        server.stop();
        authorization.getBinding().agreementLabel.performClick();
        authorization.getBinding().authorizeButton.performClick();
        waitFor(() -> Boolean.FALSE.equals(authorization.getViewModel().getLoadingLiveData().getValue()));
        assertFalse(authorization.isFinishing());
    }

    @Test
    public void anotherCountryCodeFromTheServersList() throws Exception {
        BusinessCardActivity card = openMyCard();
        card.findViewById(R.id.contacts_business_card_edit).performClick();
        editorIntent = shadowOf(card).getNextStartedActivityForResult().intent;
        EditMobileActivity editor = Robolectric.buildActivity(EditMobileActivity.class, editorIntent).setup().get();
        editor.getBinding().mobileEditText.setText("7700900123");
        // not a mobile number in China: no code can be asked for
        assertEquals(editor.getString(R.string.contacts_get_verification_vode), editor.getBinding().verificationButton.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        editor.getBinding().verificationButton.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        editor.getBinding().countryCodeText.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("+86", pick.getStringExtra("countryCode"));
        CountryCodeActivity codes = Robolectric.buildActivity(CountryCodeActivity.class, pick).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) codes.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> list.getCount() == 2);
        assertEquals(0, list.getCheckedItemPosition());
        list.performItemClick(null, 1, 1);
        shadowOf(editor).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals("+44", editor.getBinding().countryCodeText.getText().toString());
        // the number is not grouped as a Chinese one, and now a code can be asked for
        assertEquals("7700900123", editor.getBinding().mobileEditText.getText().toString());
        editor.getBinding().verificationButton.performClick();
        Intent slider = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SliderVerifyActivity.class.getName(), slider.getComponent().getClassName());
    }

    /** Contacts tab, the user's own picture, their contact card, its business card row. */
    private BusinessCardActivity openMyCard() throws Exception {
        ContactsModule.getInstance().attach(ContactsModule.ALIAS, RuntimeEnvironment.getApplication());
        ContactsModule.getInstance().onStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab("welink.contacts");
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("welink.contacts");
        ((ContactBaseFragment) tab).getHeadIconView().performClick();
        Intent vcardIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VcardActivity vcard = Robolectric.buildActivity(VcardActivity.class, vcardIntent).setup().get();
        waitFor(() -> "Alice".contentEquals(((TextView) vcard.findViewById(R.id.contacts_vcard_name)).getText()));
        vcard.findViewById(R.id.contacts_vcard_business_card).performClick();
        Intent cardIntent = shadowOf(vcard).getNextStartedActivity();
        assertEquals(BusinessCardActivity.class.getName(), cardIntent.getComponent().getClassName());
        return Robolectric.buildActivity(BusinessCardActivity.class, cardIntent).setup().get();
    }

    /** The card's edit control, the new number, "get code", the slider check passed: the code is sent. */
    private EditMobileActivity openEditor(BusinessCardActivity card, String mobile) throws Exception {
        card.findViewById(R.id.contacts_business_card_edit).performClick();
        editorIntent = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(EditMobileActivity.class.getName(), editorIntent.getComponent().getClassName());
        editorController = Robolectric.buildActivity(EditMobileActivity.class, editorIntent).setup();
        EditMobileActivity editor = editorController.get();
        editor.getBinding().mobileEditText.setText(mobile);
        assertEquals(spaced(mobile), editor.getBinding().mobileEditText.getText().toString());
        editor.getBinding().verificationButton.performClick();
        Intent slider = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SliderVerifyActivity.class.getName(), slider.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(SliderVerifyActivity.class, slider).setup().get();
        SeekBar bar = (SeekBar) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        bar.setProgress(bar.getMax());
        waitFor(() -> server.sentCode("+86-" + mobile) != null);
        waitFor(() -> editor.getBinding().verificationButton.getText().toString().endsWith("s"));
        assertNull(EventBus.getDefault().getStickyEvent(ContactEditMobileEvent.class));
        return editor;
    }

    private void changeMobile(BusinessCardActivity card, String mobile) throws Exception {
        EditMobileActivity editor = openEditor(card, mobile);
        editor.getBinding().verificationCodeEdit.setText(server.sentCode("+86-" + mobile));
        editor.getBinding().titleBarLayout.getRoot().getRightNaviButton().performClick();
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // the number as the field shows it
        assertEquals("+86-" + spaced(mobile), shadowOf(editor).getResultIntent().getStringExtra("mobile"));
        shadowOf(card).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // the closed editor goes
        editorController.pause().stop().destroy();
    }

    private static String spaced(String mobile) {
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
