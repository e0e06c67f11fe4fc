// Stand-in for the IM SDK's maker of media resources (the app calls none of its members).
package com.huawei.im.esdk.data.unifiedmessage;

public class ResourceFactory {
}
