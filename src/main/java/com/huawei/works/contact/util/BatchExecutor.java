package com.huawei.works.contact.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a handler over a list in batches of a given size (as a server takes at most so many ids at
 * once) and joins the batches' results in order.
 *
 * @param <R> a result item
 * @param <T> an input item
 */
public class BatchExecutor<R, T> {
    /** Handles one batch. */
    public interface BatchHandler<R, T> {
        List<R> handle(List<T> batch);
    }

    public List<R> execute(List<T> items, int batchSize, BatchHandler<R, T> handler) {
        List<R> results = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            return results;
        }
        int size = Math.max(1, batchSize);
        for (int from = 0; from < items.size(); from += size) {
            List<R> batchResult = handler.handle(new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
            if (batchResult != null) {
                results.addAll(batchResult);
            }
        }
        return results;
    }
}
