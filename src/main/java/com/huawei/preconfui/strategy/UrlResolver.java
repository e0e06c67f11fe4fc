/*
 * Turns one URL string into another; the mapping is left to implementers.
 */
package com.huawei.preconfui.strategy;

public interface UrlResolver {
    String resolve(String url);
}
