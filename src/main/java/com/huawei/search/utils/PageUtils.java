package com.huawei.search.utils;

/**
 * Paging of search results.
 */
public class PageUtils {
    /** How many pages of the given size the hits fill: 41 hits in pages of 20 fill 3. */
    public static int getTotalPage(int pageSize, int totalHits) {
        return pageSize <= 0 ? 0 : (totalHits + pageSize - 1) / pageSize;
    }
}
