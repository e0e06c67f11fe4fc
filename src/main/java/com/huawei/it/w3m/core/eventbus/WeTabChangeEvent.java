package com.huawei.it.w3m.core.eventbus;

/**
 * Posted (sticky) by the main screen each time it shows a tab: the alias of that tab's module.
 */
public class WeTabChangeEvent {
    private final String alias;

    public WeTabChangeEvent(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
