package com.huawei.it.w3m.core.hwa;

/**
 * A user action counted by the click statistics.
 */
public interface StatEvent {
    String getEventId();

    String getDescription();
}
