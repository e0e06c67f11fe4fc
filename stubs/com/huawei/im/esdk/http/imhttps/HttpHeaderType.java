// Stand-in for the IM SDK's kinds of request headers: those of the IM server and those of its CDN.
package com.huawei.im.esdk.http.imhttps;

public enum HttpHeaderType {
    IM_HEADER,
    IM_CDN_HEADER
}
