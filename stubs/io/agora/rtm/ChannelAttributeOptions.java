// Stand-in for the Agora RTM SDK (io.agora.rtm): whether the channel's members hear of an attribute change.
package io.agora.rtm;

public class ChannelAttributeOptions {
    private final boolean enableNotificationToChannelMembers;

    public ChannelAttributeOptions(boolean enableNotificationToChannelMembers) {
        this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }

    public boolean isEnableNotificationToChannelMembers() {
        return enableNotificationToChannelMembers;
    }
}
