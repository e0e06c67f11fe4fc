// Stand-in for the ADAL library's error codes (not served by the registry).
package com.microsoft.aad.adal;

public enum ADALError {
    AUTH_FAILED, AUTH_FAILED_CANCELLED, DEVELOPER_INTERNET_PERMISSION_MISSING;

    public String getDescription() {
        return name().toLowerCase(java.util.Locale.ROOT).replace('_', ' ');
    }
}
