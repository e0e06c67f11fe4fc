package com.huawei.search.card;

/**
 * The result categories (card types) the "all" search asks the search service for, in the order the results
 * page shows them.
 */
public class CardTypeManager {
    private static final CardTypeManager INSTANCE = new CardTypeManager();

    private static final String CARD_TYPES = "PERSON,GROUP_SEARCH,PUB,ORGANIZATION,PRODUCT360,CALENDAR,COMMUNITY,"
            + "GENERAL_TODO";

    public static CardTypeManager getInstance() {
        return INSTANCE;
    }

    /** The card types, comma-separated. */
    public String getCardTypes() {
        return CARD_TYPES;
    }
}
