package com.huawei.hwmbiz;

import java.util.List;

/**
 * The asset proxyDomainType.json: for each access address type (AccessAddrType value), the hosts reached
 * through it.
 */
public class ProxyDomainType {
    public List<DomainType> domainTypes;

    public List<DomainType> getDomainTypes() {
        return domainTypes;
    }

    public static class DomainType {
        public int type;

        public List<String> hosts;

        public int getType() {
            return type;
        }

        public List<String> getHosts() {
            return hosts;
        }
    }
}
