// Stand-in for the ShareDrive SDK's token manager: the drive user is the app's signed-in account, with its session token.
package com.huawei.sharedrive.sdk.android.servicev2;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.sharedrive.sdk.android.modelv2.response.UserResponseV2;

public class TokenManager {
    public static UserResponseV2 getUserResponseV2AndInitToken(String appId) throws ClientException {
        String token = LoginManager.getInstance().getToken();
        if (token == null) {
            throw new ClientException(401, "Unauthorized", "nobody is signed in");
        }
        return new UserResponseV2(token);
    }
}
