package com.huawei.conflogic;

import java.util.List;

/**
 * The asset sdkDomainIp.json: the fixed IP addresses (";"-separated) of the SDK's domains.
 */
public class SdkDomainIp {
    public List<Domain> domains;

    public List<Domain> getDomains() {
        return domains;
    }

    public static class Domain {
        public String domain;

        public String fixIp;

        public String getDomain() {
            return domain;
        }

        public String getFixIp() {
            return fixIp;
        }
    }
}
