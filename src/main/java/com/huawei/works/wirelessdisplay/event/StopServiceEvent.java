package com.huawei.works.wirelessdisplay.event;

/**
 * Asks ManagerService to stop itself.
 */
public class StopServiceEvent {
}
