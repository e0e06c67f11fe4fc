// Stand-in for the Agora RTM SDK (io.agora.rtm): a message, its text and when the server got it.
package io.agora.rtm;

public class RtmMessage {
    private String text;

    private long serverReceivedTs;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    void setServerReceivedTs(long serverReceivedTs) {
        this.serverReceivedTs = serverReceivedTs;
    }
}
