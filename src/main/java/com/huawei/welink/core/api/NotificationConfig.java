package com.huawei.welink.core.api;

import com.huawei.welink.core.api.channel.ChannelConstants;

/**
 * The app's notification channels, as the services that post notifications name them.
 */
public final class NotificationConfig {
    private NotificationConfig() {
    }

    public static final class Channel {
        /**
         * Notifications that fit no other channel.
         */
        public static final String OTHER_ID = ChannelConstants.otherChannelId;

        private Channel() {
        }
    }
}
