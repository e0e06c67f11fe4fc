package com.huawei.cloudservice.mediasdk.common.entry;

/**
 * Names a conference service: its id, a display name, and whether it may report usage.
 */
public class ServiceInfo {
    private final String serviceId;

    private final String serviceName;

    private final boolean allowBiReport;

    private ServiceInfo(Builder builder) {
        serviceId = builder.serviceId;
        serviceName = builder.serviceName;
        allowBiReport = builder.allowBiReport;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isAllowBiReport() {
        return allowBiReport;
    }

    public static class Builder {
        private String serviceId;

        private String serviceName;

        private boolean allowBiReport;

        public Builder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setAllowBiReport(boolean allowBiReport) {
            this.allowBiReport = allowBiReport;
            return this;
        }

        public ServiceInfo build() {
            return new ServiceInfo(this);
        }
    }
}
