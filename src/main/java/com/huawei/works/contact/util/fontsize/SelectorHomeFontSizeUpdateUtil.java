/*
 * Resizes the selector home header to the current font setting: each entry row gets the fixed
 * header item height, and its label gets the text size from ViewUtil's FontSizeBean. The
 * select-all row uses the group title height, and its checkbox alone is scaled by the font scale,
 * capped at 1.2.
 */
package com.huawei.works.contact.util.fontsize;

import android.view.View;

import com.huawei.welink.core.adapter.bean.FontSizeBean;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.util.ViewUtil;
import com.huawei.works.contact.util.ResourceUtils;

public class SelectorHomeFontSizeUpdateUtil {
    public static void updateSelectHeaderTextSize(View headerView) {
        if (RedirectProxy.redirect("updateSelectHeaderTextSize(android.view.View)", new Object[]{headerView}, null, RedirectController.com_huawei_works_contact_util_fontsize_SelectorHomeFontSizeUpdateUtil$PatchRedirect).isSupport) {
            return;
        }
        FontSizeBean fontSizeInfo = ViewUtil.getFontSizeBean();
        // The capped copy is used only for the checkbox size at the end; text sizes come straight
        // from the bean's textSize.
        float fontScaleTemp = fontSizeInfo.fontScale;
        if (fontScaleTemp > 1.2f) {
            // The cap keeps the checkbox from growing past 1.2 times its base size; for example, a
            // font scale of 1.5 still sizes it at 1.2 times contacts_select_home_check_all.
            fontScaleTemp = 1.2f;
        }
        // Row heights use this fixed dimension and do not follow the font scale.
        int sizeHeaderHeight = R.dimen.contacts_selector_header_list_item_height;
        ViewUtil.setHeight(headerView, ResourceUtils.getDimension(sizeHeaderHeight), R.id.frequent);
        ViewUtil.setTextSize(headerView, fontSizeInfo.textSize, R.id.frequent_text);

        ViewUtil.setHeight(headerView, ResourceUtils.getDimension(sizeHeaderHeight), R.id.organization);
        ViewUtil.setTextSize(headerView, fontSizeInfo.textSize, R.id.organization_text);

        ViewUtil.setHeight(headerView, ResourceUtils.getDimension(sizeHeaderHeight), R.id.mobile_contacts);
        ViewUtil.setTextSize(headerView, fontSizeInfo.textSize, R.id.mobile_contacts_text);

        ViewUtil.setHeight(headerView, ResourceUtils.getDimension(sizeHeaderHeight), R.id.group);
        ViewUtil.setTextSize(headerView, fontSizeInfo.textSize, R.id.group_text);

        ViewUtil.setHeight(headerView, ResourceUtils.getDimension(sizeHeaderHeight), R.id.contacts);
        ViewUtil.setTextSize(headerView, fontSizeInfo.textSize, R.id.contacts_text);

        ViewUtil.setHeight(headerView, ResourceUtils.getDimension(sizeHeaderHeight), R.id.conference_terminal);
        ViewUtil.setTextSize(headerView, fontSizeInfo.textSize, R.id.conference_terminal_text);

        ViewUtil.setHeight(headerView, ResourceUtils.getDimension(sizeHeaderHeight), R.id.face_to_face_create_group);
        ViewUtil.setTextSize(headerView, fontSizeInfo.textSize, R.id.face_to_face_text);

        ViewUtil.setHeight(headerView, ResourceUtils.getDimension(sizeHeaderHeight), R.id.external_contact_rl);
        ViewUtil.setTextSize(headerView, fontSizeInfo.textSize, R.id.external_contact_text);

        ViewUtil.setHeight(headerView, ResourceUtils.getDimension(sizeHeaderHeight), R.id.my_team_rl);
        ViewUtil.setTextSize(headerView, fontSizeInfo.textSize, R.id.my_team_text);

        ViewUtil.setHeight(headerView, ResourceUtils.getDimension(sizeHeaderHeight), R.id.role);
        ViewUtil.setTextSize(headerView, fontSizeInfo.textSize, R.id.role_contact_text);

        // The select-all row uses the group title height instead of the header item height used by
        // the rows above.
        ViewUtil.setHeight(headerView, ResourceUtils.getDimension(R.dimen.contacts_group_title_height), R.id.contact_selecte_all_rl);

        ViewUtil.setTextSize(headerView, fontSizeInfo.textSize, R.id.contact_selecte_all_title);

        // For example, a font scale of 0.9 stays uncapped and gives 0.9 times the base checkbox
        // dimension.
        float sizeSelectorCheckBox = fontScaleTemp * ResourceUtils.getDimension(R.dimen.contacts_select_home_check_all);
        ViewUtil.setSize(headerView, sizeSelectorCheckBox, R.id.contact_selecte_all_cb);
    }
}
