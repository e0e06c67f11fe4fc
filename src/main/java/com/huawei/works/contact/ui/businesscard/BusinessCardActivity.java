package com.huawei.works.contact.ui.businesscard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.BusinessCardEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.response.CloudBusinessCardResponse;
import com.huawei.works.contact.ui.callback.CloudBusinessCardView;
import com.huawei.works.contact.ui.callback.DataPresenter;
import com.huawei.works.contact.util.BusinessCardStorage;
import com.huawei.works.contact.util.ContactConstants;

/**
 * The user's business card (extra user: the user, from their own contact card): the card kept on the phone, else
 * one made from the user's details; its edit control opens the mobile number editor, and until the card is
 * authorized for WeChat a button leads to the authorization, after which the card's share link shows.
 */
public class BusinessCardActivity extends Activity implements CloudBusinessCardView {
    private static final int REQUEST_EDIT = 1;
    private static final int REQUEST_AUTHORIZE = 2;

    private DataPresenter presenter;
    private UserInfo user;
    private BusinessCardEntity card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleInjector.getInstance().inject(ContactsModule.ALIAS);
        setContentView(R.layout.contacts_business_card_activity);
        user = (UserInfo) getIntent().getSerializableExtra("user");
        findViewById(R.id.contacts_business_card_edit).setOnClickListener(v -> openCardEditor());
        findViewById(R.id.contacts_business_card_wechat).setOnClickListener(v -> startActivityForResult(
            new Intent(this, BusinessCardWechatAuthorizationActivity.class).putExtra("BusinessCardEntity", card), REQUEST_AUTHORIZE));
        setPresenter(new CardPresenter());
        presenter.attach();
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            refreshCard();
        }
    }

    @Override
    public void setPresenter(DataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUserInfo(UserInfo user) {
        ((TextView) findViewById(R.id.contacts_business_card_name)).setText(user.getDisplayName());
    }

    @Override
    public BusinessCardEntity getBusinessCard() {
        return card;
    }

    @Override
    public void openCardEditor() {
        startActivityForResult(new Intent(this, EditMobileActivity.class).putExtra("businessCardEntity", card), REQUEST_EDIT);
    }

    @Override
    public void showCardMessage(String message) {
        ToastUtil.makeText(this, message).show();
    }

    @Override
    public void showCardLoading() {
        findViewById(R.id.contacts_business_card_page_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void showBusinessCard(BusinessCardEntity entity) {
        card = entity;
        findViewById(R.id.contacts_business_card_page_loading).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.contacts_business_card_mobile)).setText(entity.phone);
        ((TextView) findViewById(R.id.contacts_business_card_email)).setText(entity.email);
        if (entity.isccauth == 1 && !TextUtils.isEmpty(entity.shortUrl)) {
            CloudBusinessCardResponse cloud = new CloudBusinessCardResponse();
            cloud.shortUrl = entity.shortUrl;
            showCloudCard(cloud);
        }
        setCloudEnabled(entity.isccauth != 1);
    }

    @Override
    public void refreshCard() {
        presenter.loadData();
    }

    @Override
    public void showCloudCard(CloudBusinessCardResponse cloudInfo) {
        ((TextView) findViewById(R.id.contacts_business_card_link)).setText(cloudInfo.shortUrl);
    }

    @Override
    public void setCloudEnabled(boolean enabled) {
        findViewById(R.id.contacts_business_card_wechat).setEnabled(enabled);
    }

    /** Reads the card kept on the phone; the first time, the card is the user's details. */
    private class CardPresenter implements DataPresenter {
        @Override
        public void loadData() {
            showCardLoading();
            showUserInfo(user);
            BusinessCardEntity kept = BusinessCardEntity.fromJson(BusinessCardStorage.read(ContactConstants.BUSINESS_CARD_KEY));
            if (kept == null) {
                kept = new BusinessCardEntity(user.contactsId);
                kept.name = user.getDisplayName();
                kept.phone = user.getMainMobileCode();
                kept.email = user.email;
                BusinessCardStorage.save(ContactConstants.BUSINESS_CARD_KEY, kept.toJsonString());
            }
            showBusinessCard(kept);
        }

        @Override
        public void attach() {
        }

        @Override
        public void detach() {
        }
    }
}
