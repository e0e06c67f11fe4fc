// Stand-in for the secure chip SDK's source of the sign-in token.
package com.huawei.mdm.sdk.callback;

public interface TokenListener {
    String getToken();
}
