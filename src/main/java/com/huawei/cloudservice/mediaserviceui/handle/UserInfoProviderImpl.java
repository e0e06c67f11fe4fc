package com.huawei.cloudservice.mediaserviceui.handle;

import android.content.Context;

import com.huawei.cloudservice.mediasdk.common.api.LocalUserInfoProvider;
import com.huawei.cloudservice.mediasdk.common.api.QueryAccessedUserInfoCallBack;
import com.huawei.cloudservice.mediasdk.common.bean.AccessedUserInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.conference.bean.PushAccount;
import com.huawei.cloudservice.mediaserviceui.conference.data.CallReporter;
import com.huawei.cloudservice.mediaserviceui.conference.bean.W3ContactV3;
import com.huawei.it.w3m.core.utility.LocaleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user as the media SDK asks for it: the media service id and access token the join got, the user's name
 * from the contacts, and the names of other users.
 */
public class UserInfoProviderImpl implements LocalUserInfoProvider {
    private String userId;

    private String accessToken;

    public UserInfoProviderImpl(String userId) {
        this.userId = userId;
    }

    public void updateUserId(String userId) {
        this.userId = userId;
    }

    public void updateAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getUserNickName() {
        String name = ConfJoinManager.getInstance().getUserName();
        if (name != null && !name.isEmpty()) {
            return name;
        }
        W3ContactV3 self = ConfJoinManager.getInstance().getMyselfInfo();
        if (self == null) {
            return userId;
        }
        return LocaleUtils.isChinese() ? self.userNameCn : self.userNameEn;
    }

    @Override
    public String getUserImage() {
        W3ContactV3 self = ConfJoinManager.getInstance().getMyselfInfo();
        return self == null ? null : self.avatar;
    }

    @Override
    public String getUserCountryCode() {
        return null;
    }

    @Override
    public String getUserAccessToken() {
        return accessToken;
    }

    @Override
    public int getAuthType() {
        return 0;
    }

    @Override
    public String getDeviceId() {
        return com.huawei.it.w3m.login.manager.LoginManager.getInstance().getDeviceId();
    }

    @Override
    public SiteId getSiteId() {
        return null;
    }

    @Override
    public Map<String, String> getUserExtension() {
        return new HashMap<>();
    }

    /**
     * A new token was put in: the SDK goes on with it.
     */
    @Override
    public void handleTokenUpdate() {
        ConfJoinManager.getInstance().setSelfUserId(userId);
    }

    /**
     * The names and avatars of the users, from the contacts.
     */
    @Override
    public void queryAccessedUserInfo(List<String> userIds, QueryAccessedUserInfoCallBack callBack) {
        List<W3ContactV3> contacts = ContactHelper.queryContacts(userIds, 2);
        List<AccessedUserInfo> result = new ArrayList<>();
        for (W3ContactV3 contact : contacts) {
            AccessedUserInfo info = new AccessedUserInfo();
            info.setUserId(contact.userId);
            info.setNickname(LocaleUtils.isChinese() ? contact.userNameCn : contact.userNameEn);
            info.setImageDownloadUrl(contact.avatar);
            result.add(info);
        }
        callBack.onQuerySuccess(result);
    }

    /**
     * Pushes the meeting's invitation to each invited attendee.
     */
    @Override
    public void inviteUsers(ConferenceInfo info, Context context) {
        if (info == null || info.getAttendeeUserInfoMap() == null) {
            return;
        }
        List<PushAccount> accounts = new ArrayList<>();
        for (ConfUserInfo user : info.getAttendeeUserInfoMap().values()) {
            accounts.add(new PushAccount(user.getUserId()));
        }
        CallReporter.getInstance().sendPush(accounts, "invite", info.getMediaType() == 0);
    }
}
