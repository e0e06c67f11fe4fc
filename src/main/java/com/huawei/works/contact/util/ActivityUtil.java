package com.huawei.works.contact.util;

import com.huawei.works.contact.util.ContactChangeNotifier;
import com.huawei.works.contact.widget.LetterView;
import com.huawei.works.contact.widget.W3SLetterBar;
import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.handler.ExternalHanlder;
import com.huawei.works.contact.storage.DeptStorage;
import com.huawei.works.contact.storage.UserDeptStorage;
import com.huawei.works.contact.task.organization.entity.DeptList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers of the contacts screens and requests: reading the server's users, departments and
 * companies, sort letters, and whether a screen may still be touched.
 */
public final class ActivityUtil {
    private static final Gson GSON = new Gson();

    private ActivityUtil() {
    }

    /**
     * The card of a person of another company (not a friend of the user): the person's page with the tenant and
     * where the card came from; the calling screen closes when finish is set.
     */
    public static void openExternalVcard(Activity activity, UserInfo info, String source, boolean finish) {
        android.content.Intent intent = new android.content.Intent(activity, com.huawei.works.contact.ui.detail.VcardActivity.class);
        intent.putExtra("account", info.contactsId);
        intent.putExtra("tenantId", info.tenantId);
        intent.putExtra("source", source);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    public static DeptInfo parseDeptInfo(JSONObject json) {
        return GSON.fromJson(json.toString(), DeptInfo.class);
    }

    public static UserInfo parseUserInfo(JSONObject json) {
        UserInfo user = GSON.fromJson(json.toString(), UserInfo.class);
        processUserInfo(user);
        return user;
    }

    /** A user of another company: as parseUserInfo, marked external. */
    public static UserInfo parseOuterUserInfo(JSONObject json) {
        UserInfo user = parseUserInfo(json);
        if (user.isExternal == 0) {
            user.isExternal = 1;
        }
        return user;
    }

    public static CompanyEntity parseCompany(JSONObject json) {
        return GSON.fromJson(json.toString(), CompanyEntity.class);
    }

    /** Sets the sort letters a list needs. */
    public static void processUserInfo(UserInfo user) {
        if (user != null && TextUtils.isEmpty(user.sortLetterName)) {
            user.sortLetterName = getSortLetterName(user.getDisplayName());
        }
    }

    public static void prepareUserInfo(UserInfo user) {
        processUserInfo(user);
    }

    public static void processUser(UserInfo user) {
        processUserInfo(user);
    }

    public static void processUserList(List<UserInfo> users) {
        if (users != null) {
            for (UserInfo user : users) {
                processUserInfo(user);
            }
        }
    }

    /** The name's sort key: upper-case letters and digits as they are, others ("#") last. */
    public static String getSortLetterName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String upper = name.trim().toUpperCase(Locale.ROOT);
        char first = upper.isEmpty() ? '#' : upper.charAt(0);
        return first >= 'A' && first <= 'Z' ? upper : "#" + upper;
    }

    /** The letter of the A-Z bar that a sort key falls under. */
    public static String getSortLetter(String key) {
        String name = getSortLetterName(key);
        return name.substring(0, 1);
    }

    public static void sortUsers(List<UserInfo> users) {
        if (users != null) {
            processUserList(users);
            Collections.sort(users, ContactNameComparator.INSTANCE);
        }
    }

    public static List<String> getPrimaryKeys(List<UserInfo> users) {
        List<String> keys = new ArrayList<>();
        if (users != null) {
            for (UserInfo user : users) {
                keys.add(user.getPrimaryKey());
            }
        }
        return keys;
    }

    /** The department's managers as far as they are known here. */
    public static List<UserInfo> getDeptManagers(DeptInfo dept) {
        List<UserInfo> managers = new ArrayList<>();
        if (dept == null) {
            return managers;
        }
        for (String account : dept.getCurrentManagerAccountList()) {
            UserInfo user = ContactDbManager.getInstance().queryByPrimaryKey(account);
            if (user == null) {
                List<String> keys = new ArrayList<>();
                keys.add(account);
                List<UserInfo> cached = DeptCache.getInstance().getUsers(keys);
                user = cached.isEmpty() ? null : cached.get(0);
            }
            if (user != null) {
                managers.add(user);
            }
        }
        return managers;
    }

    public static boolean isDeptResponsiblePerson(String account, String deptCode) {
        DeptInfo dept = DeptStorage.getInstance().getDept(deptCode);
        return dept != null && dept.getCurrentManagerAccountList().contains(account);
    }

    /**
     * Whether the person is one of the department's managers, who its member pages list apart from
     * its other members (not whether the person was stored for the department: a department's
     * stored first page would then drop all its members the next time it is loaded).
     */
    public static boolean isUserInDept(String account, String deptCode) {
        return isDeptResponsiblePerson(account, deptCode);
    }

    /** The top department of the organization; one not stored is named as the signed-in user's department path begins. */
    public static DeptInfo getRootDept() {
        DeptInfo root = DeptStorage.getInstance().getDept(UserInfo.getTopDeptCode());
        if (root == null) {
            root = new DeptInfo();
            root.deptCode = UserInfo.getTopDeptCode();
            UserInfo me = ContactDbManager.getInstance().queryByPrimaryKey(CurrentUser.getAccount());
            root.deptName = me == null || me.department == null ? null : me.department.split(" / ")[0];
        }
        return root;
    }

    public static DeptInfo getRootDeptInfo() {
        return getRootDept();
    }

    /** The current user's own department, or the top one while it is unknown. */
    public static DeptInfo getUserDeptInfo() {
        UserInfo me = ContactDbManager.getInstance().queryByPrimaryKey(CurrentUser.getAccount());
        DeptInfo dept = me == null ? null : DeptStorage.getInstance().getDept(me.departmentCode);
        return dept == null ? getRootDept() : dept;
    }

    /** Sorts the child departments and records them under their parent. */
    public static void processDeptList(DeptList deptList, String deptCode) {
        if (deptList == null) {
            return;
        }
        deptList.sortDepts();
        DeptStorage.getInstance().saveDepts(deptList.depts);
        UserDeptStorage.getInstance().saveChildDepts(deptCode, deptList.depts);
    }

    /** {"key": [values]} as the body of a request, the values given comma-separated. */
    public static String buildJsonParam(String values, String key) {
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (String value : TextUtils.isEmpty(values) ? new String[0] : values.split(",")) {
                array.put(value.trim());
            }
            json.put(key, array);
        } catch (JSONException e) {
            LogUtil.error(e);
        }
        return json.toString();
    }

    /** Stores the users a request brought, as the organization pages and the tab read them. */
    public static void saveUsers(List<UserInfo> users, List<String> accounts, String lastUpdate, boolean sync) {
        if (users == null) {
            return;
        }
        for (UserInfo user : users) {
            user.lastUpdateDate = lastUpdate;
        }
        ContactDbManager.getInstance().updateUsers(users, sync);
        DeptCache.getInstance().putUsers(users);
    }

    /** Drops the stored users that the server no longer knows. */
    public static void handleMissingUsers(List<String> found, List<String> requested) {
        if (requested == null) {
            return;
        }
        List<String> missing = new ArrayList<>(requested);
        if (found != null) {
            missing.removeAll(found);
        }
        ContactDbManager.getInstance().removeAccounts(missing);
        DeptCache.getInstance().removeAccounts(missing);
    }

    /** The key under which an account is looked up: accounts compare ignoring case. */
    public static String getAccountKey(String account) {
        return account == null ? "" : account.toLowerCase(Locale.ROOT);
    }

    /** Closes the older picker's screens, its answer given. */
    public static void close() {
        com.huawei.works.contact.ui.selector.organization.SelectorActivityManager.getInstance().finishConfirm();
    }

    /** The references' accounts, comma-separated. */
    public static String joinAccounts(List<com.huawei.works.contact.entity.UserRef> refs) {
        List<String> accounts = new ArrayList<>();
        for (com.huawei.works.contact.entity.UserRef ref : refs) {
            accounts.add(ref.userId);
        }
        return TextUtils.join(",", accounts);
    }

    /** Tenant id by account key of the stored users of these comma-separated accounts. */
    public static Map<String, String> getTenantIdMap(String accounts) {
        return getTenantIds(java.util.Arrays.asList(accounts.split(",")));
    }

    public static String toAccountKey(String account) {
        return getAccountKey(account);
    }

    /** Stores the people of other companies that a request brought. */
    public static void handleOuterUsers(List<UserInfo> users, List<String> accounts, boolean sync) {
        ContactDbManager.getInstance().updateUsers(users, sync);
        DeptCache.getInstance().putUsers(users);
    }

    /** Tenant id by account key of the stored users of these accounts. */
    public static Map<String, String> getTenantIds(List<String> accounts) {
        Map<String, String> map = new LinkedHashMap<>();
        for (UserInfo user : ContactDbManager.getInstance().queryAll()) {
            if (accounts != null && accounts.contains(user.getPrimaryKey()) && !TextUtils.isEmpty(user.tenantId)) {
                map.put(getAccountKey(user.getPrimaryKey()), user.tenantId);
            }
        }
        return map;
    }

    /** The users as the public API hands them to other modules. */
    public static com.huawei.works.contact.entity.ContactEntityOriginNewV3 toContactEntityList(List<UserInfo> users) {
        com.huawei.works.contact.entity.ContactEntityOriginNewV3 entity = new com.huawei.works.contact.entity.ContactEntityOriginNewV3();
        entity.persons.addAll(users);
        return entity;
    }

    /** One page (from 1) of a list. */
    public static List<String> getPage(List<String> list, int pageIndex, int pageSize) {
        if (list == null || pageIndex < 1 || pageSize < 1) {
            return new ArrayList<>();
        }
        int from = (pageIndex - 1) * pageSize;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /**
     * A number as its country code and the rest: "+86-13800000005" and "+86 138 0000 0005" give "+86" and
     * the digits after it; a number without a code gives "" and itself.
     */
    public static String[] splitMobile(String mobile) {
        String text = mobile == null ? "" : mobile.trim();
        int end = text.startsWith("+") ? text.replace(' ', '-').indexOf('-') : -1;
        return end > 0 ? new String[]{text.substring(0, end), text.substring(end + 1)} : new String[]{"", text};
    }

    /** A Chinese mobile number as "+86 138 0000 0000". */
    public static String formatChinaMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        String digits = mobile.replaceAll("[^0-9]", "");
        if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        if (digits.length() != 11) {
            return mobile;
        }
        return "+86 " + digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7);
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(millis));
    }

    public static Map<String, UserInfo> toUserMap(List<UserInfo> users) {
        Map<String, UserInfo> map = new LinkedHashMap<>();
        if (users != null) {
            for (UserInfo user : users) {
                map.put(user.getPrimaryKey(), user);
            }
        }
        return map;
    }

    /** Whether an activity is gone or going, so that its views must not be touched. */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isInvalid(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isFinishing(Activity activity) {
        return isActivityInvalid(activity);
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight(int orientation) {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Hybrid cloud: the contacts server is the company's own ("hybrid" in the settings). */
    public static boolean isHybridCloud() {
        return "hybrid".equalsIgnoreCase(System.getProperty("w3.contacts.cloud", "public"));
    }

    /** The user's own contacts: the followed and recommended ones the module keeps. */
    public static List<UserInfo> getAccountContacts() {
        return ContactChangeNotifier.getInstance().queryContacts();
    }

    /** The contacts once each (by primary key); for a secret chat only the staff of the user's own company. */
    public static List<UserInfo> filterContacts(List<UserInfo> contacts, boolean secretChatter) {
        List<UserInfo> unique = new ArrayList<>();
        java.util.Set<String> keys = new java.util.HashSet<>();
        for (UserInfo user : contacts) {
            if (keys.add(user.getPrimaryKey().toLowerCase(Locale.ROOT))) {
                unique.add(user);
            }
        }
        return ContactUtils.filterSecretChatUsers(unique, secretChatter);
    }

    /** A number as another user may see it: all but its last four digits hidden. */
    public static String getShowMobile(String mobile, UserInfo user) {
        if (TextUtils.isEmpty(mobile) || mobile.length() <= 4) {
            return mobile;
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < mobile.length() - 4; i++) {
            char c = mobile.charAt(i);
            shown.append(Character.isDigit(c) ? '*' : c);
        }
        return shown.append(mobile.substring(mobile.length() - 4)).toString();
    }

    /**
     * The letter bar shows the letters of the list (letters, or rows whose names give them, each once), and only
     * when the list has some.
     */
    public static void updateLetterView(LetterView letterView, List<?> items) {
        java.util.LinkedHashSet<String> letters = new java.util.LinkedHashSet<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof com.huawei.works.contact.entity.selector.SelectorData) {
                    letters.add(getSortLetter(((com.huawei.works.contact.entity.selector.SelectorData) item).name));
                } else if (item != null) {
                    letters.add(String.valueOf(item));
                }
            }
        }
        if (letters.isEmpty()) {
            letterView.setVisibility(View.GONE);
            return;
        }
        letterView.setTextContent(new ArrayList<>(letters));
        letterView.setVisibility(View.VISIBLE);
    }

    public static void setLetters(LetterView letterView, List<String> letters) {
        updateLetterView(letterView, letters);
    }

    public static void showLetterBar(LetterView letterView, List<String> letters) {
        updateLetterView(letterView, letters);
    }

    public static void initLetterView(LetterView letterView, List<String> letters) {
        updateLetterView(letterView, letters);
    }

    public static void refreshLetterView(LetterView letterView, List<String> letters) {
        updateLetterView(letterView, letters);
    }

    public static void setLetterVisibility(LetterView letterView, boolean visible) {
        letterView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The users of the accounts (stored, or from the server), under the accounts as given. */
    public static Map<String, UserInfo> getUserInfoMap(List<String> accounts) {
        Map<String, UserInfo> result = new LinkedHashMap<>();
        List<UserInfo> users = UserAccountUtil.getUsersByAccounts(com.huawei.works.contact.ContactsModule.ALIAS, accounts, 0, 0, true);
        for (String account : accounts) {
            for (UserInfo user : users) {
                if (account.equalsIgnoreCase(user.getPrimaryKey())) {
                    result.put(account, user);
                    break;
                }
            }
        }
        return result;
    }

    /** Puts the stored record of each person in the list in place of the one it holds. */
    public static void refreshUsers(List<UserInfo> users) {
        for (int i = 0; i < users.size(); i++) {
            UserInfo stored = ContactDbManager.getInstance().queryByPrimaryKey(users.get(i).getPrimaryKey());
            if (stored != null) {
                users.set(i, stored);
            }
        }
    }

    public static void updateUserList(List<UserInfo> users) {
        refreshUsers(users);
    }

    public static void bindLetterView(LetterView letterView, List<?> items) {
        updateLetterView(letterView, items);
    }

    /** Opens the person's card. */
    public static void openUserProfile(Context context, UserInfo user) {
        ExternalHanlder.openUrl(context, "ui://welink.contacts/userDetailController?account=" + Uri.encode(user.getPrimaryKey()));
    }

    /** Opens the person's card from the screen. */
    public static void openContactDetail(Activity activity, UserInfo user) {
        openUserProfile(activity, user);
    }

    /** The letter bar's height for the letters, within height where it is above 0. */
    public static int calcLetterBarHeight(W3SLetterBar letterBar, List<String> letters, int height) {
        float line = letterBar.getResources().getDisplayMetrics().scaledDensity * 18;
        int needed = (int) (line * Math.max(letters.size(), letterBar.getLetterCount()));
        return height > 0 ? Math.min(needed, height) : needed;
    }

    /** The top of the letter bar for the letters, centred on the screen. */
    public static int calcLetterBarPosition(W3SLetterBar letterBar, List<String> letters) {
        return (letterBar.getResources().getDisplayMetrics().heightPixels - calcLetterBarHeight(letterBar, letters, -1)) / 2;
    }

    /** The letter bar shows the letters the users' names fall under, A-Z then "#", each once; none for no users. */
    public static void updateLetterBar(LetterView letterView, List<UserInfo> users) {
        java.util.TreeSet<String> letters = new java.util.TreeSet<>((a, b) -> "#".equals(a) ? ("#".equals(b) ? 0 : 1) : "#".equals(b) ? -1 : a.compareTo(b));
        if (users != null) {
            for (UserInfo user : users) {
                letters.add(getSortLetter(user.getDisplayName()));
            }
        }
        updateLetterView(letterView, new ArrayList<>(letters));
    }

    /** Keeps the stored outside contacts in step with a change made on the server: the user added or removed. */
    public static void syncOutsideContact(boolean added, boolean removed, UserInfo user) {
        if (added) {
            ContactDbManager.getInstance().insertUser(user);
        }
        if (removed) {
            List<String> keys = new ArrayList<>();
            keys.add(user.getPrimaryKey());
            ContactDbManager.getInstance().removeAccounts(keys);
        }
    }
}
