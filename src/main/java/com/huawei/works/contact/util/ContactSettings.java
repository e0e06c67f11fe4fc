package com.huawei.works.contact.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.works.contact.ContactsModule;

/** The contacts module's saved settings and one-time tips of the signed-in user. */
public final class ContactSettings {
    private static final ContactSettings INSTANCE = new ContactSettings();

    private ContactSettings() {
    }

    public static ContactSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ContactsModule.getHostContext().getSharedPreferences("contacts_settings_" + CurrentUser.getAccount(),
                Context.MODE_PRIVATE);
    }

    public boolean isCalleeTipShown() {
        return prefs().getBoolean("callee_tip_shown", false);
    }

    public void setCalleeTipShown(boolean shown) {
        prefs().edit().putBoolean("callee_tip_shown", shown).apply();
    }

    public boolean isMailTipShown() {
        return prefs().getBoolean("mail_tip_shown", false);
    }

    public void setMailTipShown(boolean shown) {
        prefs().edit().putBoolean("mail_tip_shown", shown).apply();
    }

    /** Whether the picker reads its pre-selected items for the first time in this install. */
    public boolean isFirstLoadPreSelect() {
        boolean first = prefs().getBoolean("first_load_pre_select", true);
        prefs().edit().putBoolean("first_load_pre_select", false).apply();
        return first;
    }

    /** The user chose the simple mode (fewer entries, no group panel). */
    public boolean isSimpleMode() {
        return prefs().getBoolean("simple_mode", false);
    }

    /** The contacts tab shows the header board (follow, organization, groups ...). */
    public boolean isHeaderEntryEnabled() {
        return prefs().getBoolean("header_entry_enabled", true);
    }

    /** The tenant hides its organization from its users. */
    public boolean isOrganizationHidden() {
        return prefs().getBoolean("organization_hidden", false);
    }

    /** The tenant blocks the organization for this user. */
    public boolean isOrganizationBlocked() {
        return prefs().getBoolean("organization_blocked", false);
    }

    public String getPhotoLastUpdate() {
        return prefs().getString("photo_last_update", "");
    }

    public void setPhotoLastUpdate(String lastUpdate) {
        prefs().edit().putString("photo_last_update", lastUpdate).apply();
    }

    public void setRemarkLastUpdateDate(long lastUpdateDate) {
        prefs().edit().putLong("remark_last_update", lastUpdateDate).apply();
    }

    /** The server's time of the remarks read last (0: none read yet). */
    public long getRemarkLastUpdateDate() {
        return prefs().getLong("remark_last_update", 0);
    }

    /** The tenant's time stamp of the user changes read last (0: none read yet). */
    public long getUserChangesTimeStamp() {
        return prefs().getLong("user_changes_time_stamp", 0);
    }

    public void setUserChangesTimeStamp(long timeStamp) {
        prefs().edit().putLong("user_changes_time_stamp", timeStamp).apply();
    }

    public void setTenantNameCn(String name) {
        prefs().edit().putString("tenant_name_cn", name).apply();
    }

    public void setTenantNameEn(String name) {
        prefs().edit().putString("tenant_name_en", name).apply();
    }

    /** Keeps the name of an industry code in both languages. */
    public void saveIndustry(String code, String nameCn, String nameEn) {
        prefs().edit().putString("industry_cn_" + code, nameCn).putString("industry_en_" + code, nameEn).apply();
    }
}
