package com.huawei.cloudservice.mediasdk.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class the native layer reaches by name, so that shrinking keeps it.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KeepNoProguard {
}
