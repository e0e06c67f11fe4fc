// Stand-in for the Agora RTM SDK (io.agora.rtm): a page of a channel's history, oldest first, and whether older
// messages remain.
package io.agora.rtm;

import java.util.List;

public class HistoryMessageInfo {
    public List<HistoryMessage> messages;

    public boolean more;
}
