/*
 * Declares the mail operations other modules call: mailbox suffix lists, querying and deleting
 * policy mail through JSON arrays, a settings reset, and the background auto-load flag.
 */
package com.huawei.it.w3m.core.mail;

import java.util.List;

import org.json.JSONArray;

public interface MailApi2 {
    List<String> getInternalMailboxSuffix();

    boolean hasMailPolicy();

    void resetMailSettings();

    boolean isAutoLoadInBackground();

    List<String> getSystemMailboxSuffix();

    void setAutoLoadInBackground(boolean autoLoad);

    void deletePolicyMailCallback(JSONArray array);

    JSONArray queryPolicyMail(JSONArray array);
}
