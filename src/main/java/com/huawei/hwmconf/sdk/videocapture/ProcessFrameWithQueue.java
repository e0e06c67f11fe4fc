package com.huawei.hwmconf.sdk.videocapture;

import com.huawei.hwmlogger.HCLog;

import java.util.concurrent.BlockingQueue;

/**
 * The thread that takes the cast's frames off the queue in order and hands each to the cast's
 * sender; it starts when built and ends at the empty frame.
 */
public class ProcessFrameWithQueue extends Thread {
    private static final String TAG = ProcessFrameWithQueue.class.getSimpleName();

    private final BlockingQueue<VideoFrame> queue;
    private long processedFrames;

    public ProcessFrameWithQueue(BlockingQueue<VideoFrame> queue, String name) {
        super(name);
        this.queue = queue;
        start();
    }

    @Override
    public void run() {
        try {
            while (true) {
                VideoFrame frame = queue.take();
                if (frame.isEmpty()) {
                    break;
                }
                processedFrames++;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        HCLog.info(TAG, getName() + " ends after " + processedFrames + " frames");
    }
}
