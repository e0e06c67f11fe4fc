package com.huawei.works.contact.util;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.UserDetailsRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users by account: from the contacts store, and those not stored from the server (when fetch is
 * set), in the order of the accounts asked for. The alias names the signed-in user whose store is
 * read; type and flag are the caller's account kind and are not needed to look users up.
 */
public final class UserAccountUtil {
    private UserAccountUtil() {
    }

    public static List<UserInfo> getUsersByAccounts(String alias, List<String> accounts, int type, int flag, boolean fetch) {
        Map<String, UserInfo> found = new LinkedHashMap<>();
        if (accounts == null || accounts.isEmpty()) {
            return new ArrayList<>();
        }
        for (UserInfo user : ContactDbManager.getInstance().queryContacts(accounts)) {
            found.put(user.getPrimaryKey(), user);
        }
        List<String> missing = new ArrayList<>();
        for (String account : accounts) {
            if (!found.containsKey(account)) {
                missing.add(account);
            }
        }
        if (fetch && !missing.isEmpty()) {
            for (UserInfo user : getContactDetailsForNet(missing, true)) {
                found.put(user.getPrimaryKey(), user);
            }
        }
        List<UserInfo> result = new ArrayList<>();
        for (String account : accounts) {
            UserInfo user = found.get(account);
            if (user != null) {
                result.add(user);
            }
        }
        return result;
    }

    /** The users' details from the server, stored on the way when save is set. */
    @SuppressWarnings("unchecked")
    public static List<UserInfo> getContactDetailsForNet(List<String> accounts, boolean save) {
        List<UserInfo> users = (List<UserInfo>) new UserDetailsRequest().getParamsByAccount(accounts)
                .setIsRequestCloud(save).execute();
        return users == null ? new ArrayList<>() : users;
    }

    public static List<UserInfo> getUserInfoList(String alias, List<String> accounts, int type, int flag, boolean fetch) {
        return getUsersByAccounts(alias, accounts, type, flag, fetch);
    }

    public static List<UserInfo> getUserInfoListByAccounts(String alias, List<String> accounts, int type, int flag, boolean fetch) {
        return getUsersByAccounts(alias, accounts, type, flag, fetch);
    }

    public static List<UserInfo> loadUsersByAccounts(String alias, List<String> accounts, int type, int flag, boolean fetch) {
        return getUsersByAccounts(alias, accounts, type, flag, fetch);
    }

    public static List<UserInfo> queryUsers(String alias, List<String> accounts, int type, int flag, boolean fetch) {
        return getUsersByAccounts(alias, accounts, type, flag, fetch);
    }

    public static List<UserInfo> queryUsersByAccounts(String alias, List<String> accounts, int type, int flag, boolean fetch) {
        return getUsersByAccounts(alias, accounts, type, flag, fetch);
    }

    public static List<UserInfo> getPreUserAccountList(String alias, List<String> accounts, int type, int flag, boolean fetch) {
        return getUsersByAccounts(alias, accounts, type, flag, fetch);
    }

    /** Brings the stored users up to date from the server. */
    public static List<UserInfo> syncUsers(String alias, List<String> accounts, int type, int flag, boolean save) {
        return getContactDetailsForNet(accounts, save);
    }

    /** Users named by their e-mail addresses, fetched and stored. */
    public static List<UserInfo> syncEmailUsers(String alias, List<String> emails, int type) {
        return getContactDetailsForNet(emails, true);
    }

    /** The stored users of these accounts. */
    /** The users of the accounts: the stored ones, the others from the server. */
    public static List<UserInfo> getUserKeys(List<String> accounts) {
        return getUsersByAccounts(ContactsModule.ALIAS, accounts, 0, 0, true);
    }

    /** Account by tenant id of the stored users of these accounts. */
    public static Map<String, String> getAccountMap(List<String> accounts) {
        Map<String, String> map = new LinkedHashMap<>();
        for (UserInfo user : ContactDbManager.getInstance().queryContacts(accounts)) {
            map.put(user.tenantId, user.getPrimaryKey());
        }
        return map;
    }

    /** The members of the teams, each once; stored with the module's users when save is set. */
    public static List<UserInfo> loadUsersByTeamIds(List<String> teamIds, boolean unique, boolean save) {
        Map<String, UserInfo> users = new java.util.LinkedHashMap<>();
        for (String teamId : teamIds) {
            for (UserInfo user : com.huawei.works.contact.task.TeamMemberTask.loadMembers(teamId)) {
                users.put(unique ? user.getPrimaryKey().toLowerCase(java.util.Locale.ROOT) : String.valueOf(users.size()), user);
            }
        }
        List<UserInfo> result = new ArrayList<>(users.values());
        if (save) {
            com.huawei.works.contact.db.ContactDbManager.getInstance().updateUsers(result, true);
        }
        return result;
    }

    /** The accounts of the list that are not empty. */
    public static List<String> toAccountList(List<String> accounts) {
        List<String> result = new ArrayList<>();
        if (accounts != null) {
            for (String account : accounts) {
                if (account != null && !account.trim().isEmpty()) {
                    result.add(account.trim());
                }
            }
        }
        return result;
    }
}
