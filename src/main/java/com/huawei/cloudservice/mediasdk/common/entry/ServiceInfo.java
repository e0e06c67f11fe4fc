package com.huawei.cloudservice.mediasdk.common.entry;

import com.huawei.cloudservice.mediasdk.common.api.EncryptProvider;

/**
 * Names a conference service: its id, a display name, and whether it may report usage.
 */
public class ServiceInfo {
    private final String serviceId;

    private final String serviceName;

    private final boolean allowBiReport;

    private final EncryptProvider encryptProvider;

    private final String deviceId;

    private ServiceInfo(Builder builder) {
        encryptProvider = builder.encryptProvider;
        deviceId = builder.deviceId;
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

    public EncryptProvider getEncryptProvider() {
        return encryptProvider;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public static class Builder {
        private EncryptProvider encryptProvider;

        private String deviceId;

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

        public Builder serviceId(String serviceId) {
            return setServiceId(serviceId);
        }

        public Builder allowBiReport(boolean allowBiReport) {
            return setAllowBiReport(allowBiReport);
        }

        public Builder encryptProvider(EncryptProvider encryptProvider) {
            this.encryptProvider = encryptProvider;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public ServiceInfo build() {
            return new ServiceInfo(this);
        }
    }
}
