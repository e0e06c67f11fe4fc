package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.ServerDomainStrategy;
import com.huawei.hwmsdk.model.result.ShareVmrInfo;

public interface IHwmPrivateLoginNotifyCallback {
    void onAppConfigChanged(String usgInfo);

    void onConfigInfoChanged(String cloudLinkInfo);

    void onCorpConfigInfoChanged(CorpConfigParam param);

    void onJoinCorpAuditing();

    void onLoginPrivateStateInfoChanged(LoginPrivateStateInfo info);

    void onServerDomainNameStrategyChanged(ServerDomainStrategy model);

    void onShareVmrInfoNotify(ShareVmrInfo info);
}
