package com.huawei.works.contact.ui.selector;

/** The picker's selection changed elsewhere; needReload asks the selection's page to load it again. */
public class SelectUpdateEvent {
    public boolean needReload;
}
