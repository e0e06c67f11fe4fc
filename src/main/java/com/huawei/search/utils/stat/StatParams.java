package com.huawei.search.utils.stat;

/**
 * A click on a search result as a result row fills it in: the query's trace and keyword, the card, the row's
 * index, what was clicked (event value) and how (option).
 */
public class StatParams extends ClickInfo {
    private String keyword;

    public StatParams() {
        super(null, null, null, null, null, 0);
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOption(String option) {
        this.bizEventMethod = option;
    }

    public void setCardName(String cardName) {
        this.bizEventModule = cardName;
        this.clickBizEventModule = cardName;
    }

    public void setIndex(int index) {
        this.clickRecordNo = index;
    }

    public void setEventValue(String eventValue) {
        this.resultRemark = eventValue;
    }
}
