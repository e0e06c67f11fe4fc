// Stand-in for the IM SDK's network check under its platform package (the same as its network package's).
package com.huawei.im.esdk.common.platform;

public class NetworkUtil extends com.huawei.im.esdk.common.network.NetworkUtil {
}
