// Stand-in for the IM SDK's provider of its one maker of media resources.
package com.huawei.im.esdk.data.unifiedmessage;

public class ResourceFactoryProvider {
    private static final ResourceFactory FACTORY = new ResourceFactory();

    public static ResourceFactory getResourceFactory() {
        return FACTORY;
    }
}
