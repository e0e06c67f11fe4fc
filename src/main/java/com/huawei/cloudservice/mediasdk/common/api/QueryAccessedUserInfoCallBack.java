package com.huawei.cloudservice.mediasdk.common.api;

import androidx.annotation.NonNull;

import com.huawei.cloudservice.mediasdk.common.bean.AccessedUserInfo;

import java.util.List;

/**
 * Answer of LocalUserInfoProvider.queryAccessedUserInfo: the app's own directory entries of the users asked for.
 */
public interface QueryAccessedUserInfoCallBack {
    void onQueryError(int code, String message);

    void onQuerySuccess(@NonNull List<AccessedUserInfo> list);

    void onQuerySuccess(@NonNull AccessedUserInfo accessedUserInfo);
}
