package com.huawei.works.contact.entity;

import java.util.ArrayList;
import java.util.List;

/** A page of conference terminals found by a search. */
public class SearchConferenceTerminalResult {
    public String searchKey;
    public int count;
    public int limit;
    public int offset;
    public List<ConferenceEntity> data = new ArrayList<>();
}
