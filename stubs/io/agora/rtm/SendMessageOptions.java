// Stand-in for the Agora RTM SDK (io.agora.rtm): how a message is sent (kept offline for a peer, kept in history).
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;

    public boolean enableHistoricalMessaging;
}
