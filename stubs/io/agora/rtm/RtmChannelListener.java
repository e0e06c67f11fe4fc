// Stand-in for the Agora RTM SDK (io.agora.rtm): hears a channel's messages.
package io.agora.rtm;

public interface RtmChannelListener {
    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);
}
