package com.huawei.works.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J3 rules: the caller's options and pre-selection decide what the picker returns and when it is full. */
@RunWith(RobolectricTestRunner.class)
public class SelectionRulesTest {
    @Test
    public void fixedPreSelectionStaysOutOfTheResultUnderLogicTypeOneAndTheMaximumHolds() {
        Intent intent = new Intent();
        intent.putExtra("maxCount", "3");
        intent.putExtra("logicType", "1");
        intent.putExtra("preSelectedData", "[{\"id\":\"alice\",\"type\":0,\"status\":3},{\"id\":\"zed\",\"type\":0,\"status\":1}]");
        SelectorConfig config = new SelectorConfig();
        config.initFromIntent(intent);
        SelectorControllerDataManager manager = SelectorControllerDataManager.getInstance();
        manager.clearCache();
        manager.setSelectorOption(config, false);
        manager.addPreData(new ArrayList<>(config.getPreDataMap().values()));

        SelectorUserData page = new SelectorUserData();
        page.addUserList(Arrays.asList(user("alice"), user("bob"), user("carol")));
        List<SelectorData<UserInfo>> rows = page.getSelectorUserList();
        assertTrue(rows.get(0).isImmutable());

        page.setSelectedAll(true);
        assertEquals("[bob, carol, zed]", manager.getSelectedUserAccountList().toString());
        assertFalse(manager.isExceedMax(0));
        assertTrue(manager.isExceedMax(1));

        rows.get(1).click();
        assertEquals("[carol, zed]", manager.getSelectedUserAccountList().toString());
    }

    private static UserInfo user(String account) {
        UserInfo user = new UserInfo();
        user.contactsId = account;
        user.name = account;
        return user;
    }
}
