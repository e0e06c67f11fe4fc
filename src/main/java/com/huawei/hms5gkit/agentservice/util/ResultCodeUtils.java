package com.huawei.hms5gkit.agentservice.util;

public class ResultCodeUtils {
    /**
     * is Success Code
     *
     * @param code code
     * @return result
     */
    public static boolean isSuccessCode(int code) {
        return (code == 0) || (code == 1);
    }
}
