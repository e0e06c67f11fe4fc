package com.huawei.hwmconf.sdk.model.im.model;

import java.util.Objects;

/**
 * What the IM client signs in with: the meeting account's access token and uuid, the IM server's
 * address and whether the user is on the gray (trial) release.
 */
public class IMLoginInfo {
    private final String accessToken;
    private final String uuid;
    private final String maaUri;
    private final boolean isGrayUser;

    public IMLoginInfo(String accessToken, String uuid, String maaUri, boolean isGrayUser) {
        this.accessToken = accessToken;
        this.uuid = uuid;
        this.maaUri = maaUri;
        this.isGrayUser = isGrayUser;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUuid() {
        return uuid;
    }

    public String getMaaUri() {
        return maaUri;
    }

    public boolean getIsGrayUser() {
        return isGrayUser;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IMLoginInfo)) {
            return false;
        }
        IMLoginInfo other = (IMLoginInfo) o;
        return isGrayUser == other.isGrayUser && Objects.equals(accessToken, other.accessToken)
                && Objects.equals(uuid, other.uuid) && Objects.equals(maaUri, other.maaUri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, uuid, maaUri, isGrayUser);
    }
}
