package com.huawei.works.mail.common.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 邮件的后台线程(收发信、解析、存图)
 */
public final class MailExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "mail-worker");
        thread.setDaemon(true);
        return thread;
    });

    private MailExecutors() {
    }
}
