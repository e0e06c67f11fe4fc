// Stand-in for the Agora RTM SDK (io.agora.rtm): an attribute of a channel, with who set it last and when.
package io.agora.rtm;

public class RtmChannelAttribute {
    private final String key;

    private final String value;

    private String lastUpdateUserId;

    private long lastUpdateTs;

    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getLastUpdateUserId() {
        return lastUpdateUserId;
    }

    public long getLastUpdateTs() {
        return lastUpdateTs;
    }

    RtmChannelAttribute stamped(String userId, long ts) {
        RtmChannelAttribute copy = new RtmChannelAttribute(key, value);
        copy.lastUpdateUserId = userId;
        copy.lastUpdateTs = ts;
        return copy;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
