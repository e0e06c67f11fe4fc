package com.huawei.works.publicaccount.entity;

import android.text.TextUtils;

import com.huawei.works.publicaccount.common.utils.LanguageUtil;

/**
 * A public account as the server lists it and as it is kept on the device.
 */
public class PubsubEntity implements java.io.Serializable {
    public String pubsubId;
    public String serviceNodeId;
    public String name;
    public String nameEn;
    public String pubsubName;
    public String pubsubNameEn;
    public String description;
    public String des;
    public String iconUrl;
    public String logoUrl;
    public String tenantNameCn;
    public String tenantNameEn;
    public String serviceNoType;
    /** "1" for an official account, which greets a new follower with an automatic reply. */
    public String isOfficial;
    public String sortLetterName;
    /** "1" when the server reports the account as followed. */
    public String isSubscribe = "0";
    public boolean isSubscribed;
    public int isLocalVip;
    public boolean isTop;
    public boolean isFree;
    public boolean isBlacked;
    public boolean required;
    public int noAttentionSwitch = 1;

    public String getPubsubName() {
        String en = TextUtils.isEmpty(pubsubNameEn) ? nameEn : pubsubNameEn;
        String cn = TextUtils.isEmpty(pubsubName) ? name : pubsubName;
        return LanguageUtil.isEnglish() && !TextUtils.isEmpty(en) ? en : cn;
    }

    public void setPubsubName(String pubsubName) {
        this.pubsubName = pubsubName;
    }

    public void setPubsubNameEn(String pubsubNameEn) {
        this.pubsubNameEn = pubsubNameEn;
    }

    public String getSortLetterName() {
        if (TextUtils.isEmpty(sortLetterName)) {
            String shown = getPubsubName();
            char first = TextUtils.isEmpty(shown) ? '#' : Character.toUpperCase(shown.charAt(0));
            sortLetterName = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
        }
        return sortLetterName;
    }

    public boolean isVip() {
        return isLocalVip == 1;
    }

    public String getDescription() {
        return description;
    }

    public String getDes() {
        return des;
    }
    /** The menu of the account's chat (JSON), empty when it has none. */
    public String menuText;
    /** 1 when the user may type messages to the account. */
    public int interactiveSwitch;
    /** 1 when following by QR code is allowed. */
    public int codeFollowFlag;
    /** 1 when the account's details must be fetched again on opening. */
    public int refreshInfoFlag;
    public String version;

    public boolean isOfficialAccount() {
        return "1".equals(isOfficial);
    }

    /** Official and enterprise accounts greet new followers. */
    public boolean isEnterPriseOrOfficialAccount() {
        return isOfficialAccount() || "enterprise".equals(serviceNoType);
    }
}
