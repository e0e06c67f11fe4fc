/*
 * Extends the local business card view with a cloud card display and a switch for the cloud
 * button's enabled state.
 */
package com.huawei.works.contact.ui.callback;

import com.huawei.works.contact.entity.response.CloudBusinessCardResponse;

public interface CloudBusinessCardView extends BusinessCardView {
    // show cloud business card
    void showCloudCard(CloudBusinessCardResponse cloudInfo);

    // show Cloud card button enabled
    void setCloudEnabled(boolean enabled);
}
