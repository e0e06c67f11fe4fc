package com.huawei.works.contact.entity.selector;

import java.util.ArrayList;
import java.util.List;

/** A search in the picker: keyword, scope, paging and the rows found. */
public class SelectorSearchData {
    public String keyword;
    public int curPage = 1;
    public int pageSize = 20;
    public List<Integer> searchScopeList = new ArrayList<>();
    public boolean isSearchLocalData;
    public boolean isHasNextDeptData;
    private final List<SelectorData> listData = new ArrayList<>();

    public SelectorSearchData() {
    }

    public SelectorSearchData(String keyword) {
        this.keyword = keyword;
    }

    public List<SelectorData> getListData() {
        return listData;
    }

    public void addOtherData(SelectorData data) {
        listData.add(data);
    }
}
