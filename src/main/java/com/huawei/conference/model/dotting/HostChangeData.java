package com.huawei.conference.model.dotting;

/**
 * A change of the meeting's hosts (type "cohost_change": the user became a co-host), with the host's name.
 */
public class HostChangeData {
    private final String type;

    private final String hostName;

    public HostChangeData(String type, String hostName) {
        this.type = type;
        this.hostName = hostName;
    }

    public String getType() {
        return type;
    }

    public String getHostName() {
        return hostName;
    }
}
