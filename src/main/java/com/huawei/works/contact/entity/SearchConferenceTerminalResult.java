package com.huawei.works.contact.entity;

/** A page of conference terminals found by a search. */
public class SearchConferenceTerminalResult extends PreDataResult {
    public String searchKey;
    public int count;
    public int limit;
    public int offset;
}
