package com.huawei.it.w3m.core.h5.annotation;

import com.huawei.it.w3m.core.h5.webview.WebViewType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The kinds of web view whose pages may call the bridge method; without it, every kind may.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TargetWebView {
    WebViewType[] value();
}
