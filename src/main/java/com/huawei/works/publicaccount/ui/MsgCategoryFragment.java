package com.huawei.works.publicaccount.ui;

/**
 * The messages of one category of an account's chat (arguments nodeId, groupId, moduleId, unReadNum): the account's
 * chat page.
 */
public class MsgCategoryFragment extends PublicChatFragmentForIMgroup {
}
