package com.huawei.search.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of results of a search category, with the server's total.
 */
public class BaseWrapper<T> {
    private List<T> dataList = new ArrayList<>();
    private int totalHits;
    private int totalPage;
    private boolean hasMore;
    private int graphIndex;

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public int getSize() {
        return dataList.size();
    }

    public int getTotalHits() {
        return totalHits;
    }

    public void setTotalHits(int totalHits) {
        this.totalHits = totalHits;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getGraphIndex() {
        return graphIndex;
    }

    public void setGraphIndex(int graphIndex) {
        this.graphIndex = graphIndex;
    }
}
