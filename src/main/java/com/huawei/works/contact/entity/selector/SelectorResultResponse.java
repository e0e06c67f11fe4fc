package com.huawei.works.contact.entity.selector;

import java.util.ArrayList;
import java.util.List;

/** The picker's result as its JSON: chosen users, departments, roles, groups and devices. */
public class SelectorResultResponse {
    public int selectedNum;
    public List<String> data = new ArrayList<>();
    public List<String> department = new ArrayList<>();
    public List<String> role = new ArrayList<>();
    public List<String> group = new ArrayList<>();
    public List<String> device = new ArrayList<>();
}
