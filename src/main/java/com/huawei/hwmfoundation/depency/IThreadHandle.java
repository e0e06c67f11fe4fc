package com.huawei.hwmfoundation.depency;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Where the SDK runs its background work.
 */
public interface IThreadHandle {
    void start(Runnable runnable);

    Scheduler getSubThreadSchedule();

    /**
     * Runs work on RxJava's I/O pool until the host sets its own handle.
     */
    class Default implements IThreadHandle {
        @Override
        public void start(Runnable runnable) {
            Schedulers.io().scheduleDirect(runnable);
        }

        @Override
        public Scheduler getSubThreadSchedule() {
            return Schedulers.io();
        }
    }
}
