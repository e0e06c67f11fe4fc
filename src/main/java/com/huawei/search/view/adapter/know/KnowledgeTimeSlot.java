package com.huawei.search.view.adapter.know;

/**
 * The time spans a knowledge search may be narrowed to, by the name a request carries.
 */
public enum KnowledgeTimeSlot {
    TIME_PAST_WEEK("week"),
    TIME_PAST_MONTH("month"),
    TIME_PAST_THREE_MONTH("threeMonths"),
    TIME_PAST_YEAR("year");

    private final String typeStr;

    KnowledgeTimeSlot(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getTypeStr() {
        return typeStr;
    }
}
