package com.huawei.hwespace;

import com.huawei.hwespace.function.CardShareFunc;
import com.huawei.hwespace.function.ImFunc;
import com.huawei.hwespace.module.chat.ui.CallPopupWindowActivity;
import com.huawei.hwespace.module.chat.ui.ChatActivity;
import com.huawei.hwespace.module.chat.ui.ChatRecordReportActivity;
import com.huawei.hwespace.module.chat.ui.EncryptStorageSettingActivity;
import com.huawei.hwespace.module.chat.ui.TextFavoriteDetailsActivity;
import com.huawei.hwespace.module.chat.ui.TranslationLanguageActivity;
import com.huawei.hwespace.module.main.RecentChatsFragment;
import com.huawei.hwespace.module.report.ui.ReportListActivity;
import com.huawei.hwespace.module.sharemessage.ui.ShareMessageStartActivity;
import com.huawei.welink.module.api.BaseModule;

/**
 * The instant-messaging module (welink.im): the IM screens other modules open as ui://welink.im/page (page: a chat;
 * chooseChatMessages: a chat's messages picked as a report's evidence; shareCard: a card shared into the chat picked;
 * callPopupWindow: the numbers of a public account's call menu, one dialled),
 * its method://welink.im/sendCustomizableCard (a card into a chat) and queryGroupMember (a group's members),
 * and its tab on the main screen, the user's chats.
 */
public class ImModule extends BaseModule {
    @Override
    public void onLoad() {
        exportFragment("tab", RecentChatsFragment.class);
        exportActivity("page", ChatActivity.class);
        exportActivity("chooseChatMessages", ChatRecordReportActivity.class);
        exportActivity("translationLanguage", TranslationLanguageActivity.class);
        exportActivity("encryptStorageSetting", EncryptStorageSettingActivity.class);
        exportActivity("report", ReportListActivity.class);
        exportActivity("textFavoriteDetails", TextFavoriteDetailsActivity.class);
        exportActivity("shareCard", ShareMessageStartActivity.class);
        exportActivity("callPopupWindow", CallPopupWindowActivity.class);
        exportMethod("sendCustomizableCard", CardShareFunc.class, "sendCustomizableCard",
                new Class[]{String.class, String.class, String.class}, new String[]{"toId", "content", "isGroup"});
        exportMethod("queryGroupMember", ImFunc.class, "queryGroupMember",
                new Class[]{String.class, String.class, String.class}, new String[]{"groupId", "groupType", "owner"});
    }
}
