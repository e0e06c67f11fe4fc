// Stand-in for the Agora RTM SDK (io.agora.rtm): which page of a channel's history: messages before start (ms; 0 the
// newest), at most count.
package io.agora.rtm;

public class GetHistoryMessageOptions {
    public long start;

    public int count;
}
