/*
 * Wraps a single server domain strategy, fixed at construction since no setter exists.
 */
package com.huawei.hwmconf.presentation.eventbus;

import com.huawei.hwmsdk.model.result.ServerDomainStrategy;

public class DomainStrategyState {

    /**
     * Stored as given; null is not rejected.
     */
    private ServerDomainStrategy domainStrategy;

    public DomainStrategyState(ServerDomainStrategy domainStrategy) {
        this.domainStrategy = domainStrategy;
    }

    public ServerDomainStrategy getDomainStrategy() {
        return domainStrategy;
    }
}
