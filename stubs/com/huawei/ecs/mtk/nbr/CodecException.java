// Stand-in for the ECS message toolkit's binary codec error (the maker's library, not served).
package com.huawei.ecs.mtk.nbr;

public class CodecException extends Exception {
    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
