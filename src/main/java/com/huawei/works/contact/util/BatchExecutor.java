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

    /**
     * The same over items of this executor's first type (as the group screens declare it:
     * BatchExecutor<input, result>), the handler giving the results.
     */
    public <X> List<X> process(List<R> items, int batchSize, BatchHandler<X, R> handler) {
        return new BatchExecutor<X, R>().execute(items, batchSize, handler);
    }
}
