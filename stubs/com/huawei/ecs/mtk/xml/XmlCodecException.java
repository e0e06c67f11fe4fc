// Stand-in for the ECS message toolkit's XML codec error (the maker's library, not served).
package com.huawei.ecs.mtk.xml;

public class XmlCodecException extends Exception {
    public XmlCodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
