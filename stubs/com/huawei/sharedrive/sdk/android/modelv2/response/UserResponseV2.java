// Stand-in for the ShareDrive SDK's signed-in drive user, with the token the online document service takes.
package com.huawei.sharedrive.sdk.android.modelv2.response;

public class UserResponseV2 {
    private final String token;

    public UserResponseV2(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
