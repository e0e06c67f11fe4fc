package com.huawei.works.contact.task;

import com.huawei.works.contact.entity.preselect.SelectorPreData;

import java.util.List;

/**
 * Details of pre-selected conference terminals: the name the picker's sync calls ConferenceListRequest by.
 */
public class ConferenceTerminalTask extends ConferenceListRequest {
    public ConferenceTerminalTask(List<SelectorPreData> terminals) {
        super(terminals);
    }
}
