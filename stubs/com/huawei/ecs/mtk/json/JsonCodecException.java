// Stand-in for the ECS message toolkit's JSON codec error (the maker's library, not served).
package com.huawei.ecs.mtk.json;

public class JsonCodecException extends Exception {
    public JsonCodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
