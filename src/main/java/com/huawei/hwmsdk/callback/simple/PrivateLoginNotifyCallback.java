package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.jni.callback.IHwmPrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.ServerDomainStrategy;
import com.huawei.hwmsdk.model.result.ShareVmrInfo;

/**
 * No-op implementation of every notification, so a subclass overrides only the callbacks it needs.
 */
public class PrivateLoginNotifyCallback implements IHwmPrivateLoginNotifyCallback {
    @Override
    public void onAppConfigChanged(String usgInfo) {
    }

    @Override
    public void onConfigInfoChanged(String cloudLinkInfo) {
    }

    @Override
    public void onCorpConfigInfoChanged(CorpConfigParam param) {
    }

    @Override
    public void onJoinCorpAuditing() {
    }

    @Override
    public void onLoginPrivateStateInfoChanged(LoginPrivateStateInfo info) {
    }

    @Override
    public void onServerDomainNameStrategyChanged(ServerDomainStrategy model) {
    }

    @Override
    public void onShareVmrInfoNotify(ShareVmrInfo info) {
    }
}
