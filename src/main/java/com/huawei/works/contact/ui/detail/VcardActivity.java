package com.huawei.works.contact.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.PreviewMePhotoActivity;
import com.huawei.works.contact.ui.businesscard.BusinessCardActivity;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.UserAccountUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.widget.photoview.Info;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * A contact's card (ui://welink.contacts/userDetailController): name, department, phone and mail of
 * the account (extra account or w3account) or uuid (extra uuid), from the store or else the server;
 * a tap on the position or the signature shows it whole; the contact can be removed from all of the user's groups;
 * on the user's own card a tap on the picture opens the photo page, where the user changes it, and a row opens
 * their business card.
 */
public class VcardActivity extends Activity {
    private UserInfo user;
    private View loadingView;

    static Activity access$20200(VcardActivity activity) {
        return activity;
    }

    static UserInfo access$18500(VcardActivity activity) {
        return activity.user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleInjector.getInstance().inject(ContactsModule.ALIAS);
        setContentView(R.layout.contacts_vcard_activity);
        loadingView = findViewById(R.id.contacts_vcard_loading);
        findViewById(R.id.contacts_vcard_remove_groups).setOnClickListener(v -> ConfirmDialogUtil.showConfirmDialog(this,
            getString(R.string.contacts_vcard_remove_groups_confirm), new RemoveGroupsClickListener(this)));
        String account = getIntent().getStringExtra("account");
        if (TextUtils.isEmpty(account)) {
            account = getIntent().getStringExtra("w3account");
        }
        String uuid = getIntent().getStringExtra("uuid");
        String key = account;
        showProgress();
        TaskExecutor.getInstance().execute("vcard", () -> {
            UserInfo found = !TextUtils.isEmpty(key) ? ContactDbManager.getInstance().queryByPrimaryKey(key)
                : ContactDbManager.getInstance().queryByUuid(uuid);
            if (found == null && !TextUtils.isEmpty(key)) {
                List<UserInfo> users = UserAccountUtil.getUsersByAccounts(ContactsModule.ALIAS, Collections.singletonList(key), 0, 0, true);
                found = users.isEmpty() ? null : users.get(0);
            }
            UserInfo result = found;
            runOnUiThread(() -> showUser(result));
        });
    }

    private void showUser(UserInfo found) {
        hideProgress();
        user = found;
        if (found == null) {
            ((TextView) findViewById(R.id.contacts_vcard_name)).setText(R.string.contacts_vcard_not_found);
            findViewById(R.id.contacts_vcard_remove_groups).setVisibility(View.GONE);
            return;
        }
        ((TextView) findViewById(R.id.contacts_vcard_name)).setText(found.getDisplayName());
        ((TextView) findViewById(R.id.contacts_vcard_department)).setText(found.getPrimaryAndLastDeptName());
        TextView position = findViewById(R.id.contacts_vcard_position);
        position.setText(found.position);
        // the whole position on a page of its own
        position.setOnClickListener(v -> startActivity(new Intent(this, UserPositionActivity.class).putExtra("position", found.position)));
        TextView sign = findViewById(R.id.contacts_vcard_sign);
        sign.setText(found.personSigned);
        // the whole signature, its numbers and links tappable
        sign.setOnClickListener(v -> startActivity(new Intent(this, VcardMoreActivity.class)
            .putExtra("title", getString(R.string.contacts_vcard_signature)).putExtra("content", found.personSigned)
            .putExtra("user", found).putExtra("type", "sign")));
        ((TextView) findViewById(R.id.contacts_vcard_mobile)).setText(found.getMainMobileCode());
        ((TextView) findViewById(R.id.contacts_vcard_email)).setText(found.email);
        ImageView icon = findViewById(R.id.contacts_vcard_icon);
        KeyboardUtils.loadAvatar(found, icon);
        if (found.contactsId != null && found.contactsId.equalsIgnoreCase(CurrentUser.getAccount())) {
            // the user's own picture: seen large and changed on a page of its own
            icon.setOnClickListener(v -> openMyPhoto(icon));
            // the user's own business card
            View card = findViewById(R.id.contacts_vcard_business_card);
            card.setVisibility(View.VISIBLE);
            card.setOnClickListener(v -> startActivity(new Intent(this, BusinessCardActivity.class).putExtra("user", found)));
        }
    }

    /** The photo page starts from the picture shown here and where it stands. */
    private void openMyPhoto(ImageView icon) {
        Intent intent = new Intent(this, PreviewMePhotoActivity.class);
        if (icon.getDrawable() instanceof BitmapDrawable) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ((BitmapDrawable) icon.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, bytes);
            intent.putExtra("bitmapBytes", bytes.toByteArray());
        }
        int[] location = new int[2];
        icon.getLocationOnScreen(location);
        intent.putExtra("thumbnail", new Info(new RectF(location[0], location[1], location[0] + icon.getWidth(), location[1] + icon.getHeight())));
        startActivity(intent);
    }

    /** A row of the accounts list: the text, and what a tap on it does. */
    void addAccountRow(String text, View.OnClickListener listener) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setTextColor(ResourceUtils.getColor(R.color.contacts_0D94FF));
        row.setOnClickListener(listener);
        ((LinearLayout) findViewById(R.id.contacts_vcard_accounts)).addView(row);
    }

    void showProgress() {
        runOnUiThread(() -> loadingView.setVisibility(View.VISIBLE));
    }

    void hideProgress() {
        runOnUiThread(() -> loadingView.setVisibility(View.GONE));
    }

    void showToast(String text) {
        runOnUiThread(() -> ToastUtil.makeText(this, text).show());
    }
}
