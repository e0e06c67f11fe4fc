package com.huawei.search.entity.know;

/**
 * The parts of a result's title and description that matched the query, marked up by the search service.
 */
public class Highlights {
    private final String dretitle;
    private final String docDescription;
    private String docAuthors;

    public Highlights(String dretitle, String docDescription) {
        this.dretitle = dretitle;
        this.docDescription = docDescription;
    }

    public String getDretitle() {
        return dretitle;
    }

    public String getDocAuthors() {
        return docAuthors;
    }

    public String getDocDescription() {
        return docDescription;
    }
}
