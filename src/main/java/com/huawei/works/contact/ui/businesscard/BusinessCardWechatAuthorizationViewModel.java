package com.huawei.works.contact.ui.businesscard;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.BaseViewModel;
import com.huawei.works.contact.entity.BusinessCardEntity;
import com.huawei.works.contact.entity.response.CloudBusinessCardResponse;
import com.huawei.works.contact.task.CloudBusinessCardTask;
import com.huawei.works.contact.util.BusinessCardConverter;
import com.huawei.works.contact.util.BusinessCardStorage;
import com.huawei.works.contact.util.ContactConstants;
import com.huawei.works.contact.util.ResourceUtils;

/**
 * Authorizes the card for WeChat: the cloud card service takes the card and gives its share link; the card, now
 * with the right (isccauth 1) and the link, is kept on the phone and the screen closes with RESULT_OK.
 */
public class BusinessCardWechatAuthorizationViewModel extends BaseViewModel<BaseModel> {
    public BusinessCardWechatAuthorizationViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestAuthorization(Activity activity, BusinessCardEntity card) {
        showLoading();
        CoreAdapter.wePlatformAPI().execute(() -> {
            CloudBusinessCardResponse response = new CloudBusinessCardTask(BusinessCardConverter.toCCEntity(card), true).request();
            hideLoading();
            if (response == null) {
                showToast(ResourceUtils.getString(R.string.contacts_request_error));
                return;
            }
            if (!"0".equals(response.code)) {
                showToast(response.message);
                return;
            }
            card.isccauth = 1;
            card.shortUrl = response.shortUrl;
            BusinessCardStorage.save(ContactConstants.BUSINESS_CARD_KEY, card.toJsonString());
            showToast(ResourceUtils.getString(R.string.contacts_business_qrcode_authorization_done));
            activity.runOnUiThread(() -> {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            });
        });
    }
}
