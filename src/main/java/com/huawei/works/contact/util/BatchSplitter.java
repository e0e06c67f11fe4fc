package com.huawei.works.contact.util;

/**
 * Splits a count of items into ranges of at most batchSize and hands each range [start, end) to the listener, in
 * order, when started.
 */
public class BatchSplitter {
    /** Handles the items of one range. */
    public interface OnSplitProcessListener {
        void onSplitProcess(int startIndex, int endIndex);
    }

    private final int total;
    private final int batchSize;
    private OnSplitProcessListener listener;

    public BatchSplitter(int total, int batchSize) {
        this.total = total;
        this.batchSize = Math.max(1, batchSize);
    }

    public void setOnSplitProcessListener(OnSplitProcessListener listener) {
        this.listener = listener;
    }

    public void start() {
        for (int start = 0; listener != null && start < total; start += batchSize) {
            listener.onSplitProcess(start, Math.min(total, start + batchSize));
        }
    }
}
