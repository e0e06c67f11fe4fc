package com.huawei.works.contact.ui.callback;

import com.huawei.works.contact.base.ContactBaseView;
import com.huawei.works.contact.entity.BusinessCardEntity;
import com.huawei.works.contact.entity.UserInfo;

/**
 * 本地商卡UI操作接口
 *
 */
public interface BusinessCardView extends ContactBaseView<DataPresenter> {
    // show business card user info
    void showUserInfo(UserInfo user);

    // get business card entity
    BusinessCardEntity getBusinessCard();

    // open edit card page
    void openCardEditor();

    // show error message
    void showCardMessage(String message);

    // show loading
    void showCardLoading();

    // show business card info
    void showBusinessCard(BusinessCardEntity entity);

    // refresh business cards
    void refreshCard();
}
