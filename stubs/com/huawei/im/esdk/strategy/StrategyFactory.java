// Stand-in for the IM SDK's strategies as far as the sticker files go: the unified token of the signed-in user's
// session, which the IM server's requests carry.
package com.huawei.im.esdk.strategy;

import com.huawei.it.w3m.login.manager.LoginManager;

public class StrategyFactory {
    private static final StrategyFactory INSTANCE = new StrategyFactory();

    public static StrategyFactory getInstance() {
        return INSTANCE;
    }

    public UnifiedTokenStrategy createUnifiedTokenStrategy() {
        return new UnifiedTokenStrategy();
    }

    /** The session's token for the IM server. */
    public static class UnifiedTokenStrategy {
        public String obtainCryptToken() {
            return LoginManager.getInstance().getCryptToken();
        }
    }
}
