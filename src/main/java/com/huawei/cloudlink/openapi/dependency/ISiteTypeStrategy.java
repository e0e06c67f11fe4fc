package com.huawei.cloudlink.openapi.dependency;

/**
 * Which kind of site the host app signs in to.
 */
public interface ISiteTypeStrategy {
    int getSiteType();
}
