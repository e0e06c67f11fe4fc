/*
 * Declares the mail operations other modules call: mailbox suffix lists, querying and deleting
 * policy mail through JSON arrays, a settings reset, and the background auto-load flag.
 */
package com.huawei.it.w3m.core.mail;

import java.util.List;

import org.json.JSONArray;

public interface MailApi2 {
    List<String> getInternalMailboxSuffix2();

    boolean hasMailPolicy2();

    void resetMailSettings2();

    boolean isAutoLoadInBackground();

    List<String> getSystemMailboxSuffix2();

    void setAutoLoadInBackground(boolean autoLoad);

    void deletePolicyMailCallback2(JSONArray array);

    JSONArray queryPolicyMail(JSONArray array);
}
