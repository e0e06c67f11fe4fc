package com.huawei.works.contact.entity;

import java.util.ArrayList;
import java.util.List;

/** The pre-selected conference terminals as the server describes them. */
public class PreDataResult {
    public List<ConferenceEntity> data = new ArrayList<>();
}
