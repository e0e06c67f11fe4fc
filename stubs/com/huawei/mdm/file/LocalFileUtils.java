// Stand-in for the MDM SDK's secure mail storage (policy mails); this machine has no MDM mail policy.
package com.huawei.mdm.file;

import org.json.JSONArray;

/**
 * Mails that the MDM mail policy keeps in the secure storage: with no policy none is kept.
 */
public final class LocalFileUtils {
    private LocalFileUtils() {
    }

    public static boolean hasMailPolicy() {
        return false;
    }

    /**
     * @param fileInfo the mails asked about
     * @return those of them kept under the policy
     */
    public static JSONArray queryPolicyMails(JSONArray fileInfo) {
        return new JSONArray();
    }

    public static void deletePolicyMails(JSONArray mails) {
    }
}
