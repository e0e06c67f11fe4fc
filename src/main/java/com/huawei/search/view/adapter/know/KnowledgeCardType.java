package com.huawei.search.view.adapter.know;

/**
 * The kinds of knowledge a knowledge search may be narrowed to, by the type name a request carries.
 */
public enum KnowledgeCardType {
    CARD_TYPE_ALL("all"),
    CARD_TYPE_NOTICE("notice"),
    CARD_TYPE_PUB("pub"),
    CARD_TYPE_BLOG("blog"),
    CARD_TYPE_ASK("ask"),
    CARD_TYPE_BLOG_GROUP("blogGroup"),
    CARD_TYPE_ASK_GROUP("askGroup");

    private final String type;

    KnowledgeCardType(String type) {
        this.type = type;
    }

    /** Whether the type name is this kind's. */
    public boolean isSameType(String cardType) {
        return type.equals(cardType);
    }
}
