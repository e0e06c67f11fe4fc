package com.huawei.cloudservice.mediasdk.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a listener class whose callbacks the SDK hands to the thread registered under value() with
 * WrapperUtils.registerThreadHandler.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WrapperClass {
    int value();
}
