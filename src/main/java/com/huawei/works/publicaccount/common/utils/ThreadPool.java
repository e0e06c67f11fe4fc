package com.huawei.works.publicaccount.common.utils;

import java.util.concurrent.Executor;

/**
 * The module's background threads.
 */
public class ThreadPool {
    public static final Executor executor = CommonUtils.executor;
}
