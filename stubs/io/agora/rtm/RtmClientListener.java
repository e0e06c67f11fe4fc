// Stand-in for the Agora RTM SDK (io.agora.rtm): hears the client's connection state and peers' messages.
package io.agora.rtm;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);
}
