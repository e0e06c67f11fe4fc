// Stand-in for the Agora RTM service: the signed-in clients and the channels (members, history, attributes) of
// this process.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RtmHub {
    private static final List<RtmClient> CLIENTS = new ArrayList<>();

    private static final Map<String, List<RtmChannel>> MEMBERS = new LinkedHashMap<>();

    private static final Map<String, List<HistoryMessage>> HISTORY = new LinkedHashMap<>();

    private static final Map<String, Map<String, RtmChannelAttribute>> ATTRIBUTES = new LinkedHashMap<>();

    private RtmHub() {
    }

    static synchronized void signIn(RtmClient client) {
        if (!CLIENTS.contains(client)) {
            CLIENTS.add(client);
        }
    }

    static synchronized void signOut(RtmClient client) {
        CLIENTS.remove(client);
    }

    static synchronized List<RtmClient> clientsOf(String userId) {
        List<RtmClient> result = new ArrayList<>();
        for (RtmClient client : CLIENTS) {
            if (userId != null && userId.equals(client.getUserId())) {
                result.add(client);
            }
        }
        return result;
    }

    static synchronized void join(String channelId, RtmChannel channel) {
        List<RtmChannel> members = MEMBERS.computeIfAbsent(channelId, k -> new ArrayList<>());
        if (!members.contains(channel)) {
            members.add(channel);
        }
    }

    static synchronized void leave(String channelId, RtmChannel channel) {
        List<RtmChannel> members = MEMBERS.get(channelId);
        if (members != null) {
            members.remove(channel);
        }
    }

    static void publish(String channelId, RtmChannel sender, RtmMessage message) {
        List<RtmChannel> others = new ArrayList<>();
        RtmChannelMember from = new RtmChannelMember(sender.getUserId(), channelId);
        synchronized (RtmHub.class) {
            HistoryMessage entry = new HistoryMessage();
            entry.userId = sender.getUserId();
            entry.message = message;
            entry.timeToken = message.getServerReceivedTs();
            HISTORY.computeIfAbsent(channelId, k -> new ArrayList<>()).add(entry);
            for (RtmChannel member : MEMBERS.getOrDefault(channelId, new ArrayList<>())) {
                if (member != sender) {
                    others.add(member);
                }
            }
        }
        for (RtmChannel member : others) {
            member.deliver(message, from);
        }
    }

    static synchronized List<HistoryMessage> history(String channelId) {
        return new ArrayList<>(HISTORY.getOrDefault(channelId, new ArrayList<>()));
    }

    static synchronized RtmChannelAttribute attribute(String channelId, String key) {
        Map<String, RtmChannelAttribute> attributes = ATTRIBUTES.get(channelId);
        return attributes == null ? null : attributes.get(key);
    }

    static synchronized void putAttributes(String channelId, List<RtmChannelAttribute> attributes, String userId) {
        Map<String, RtmChannelAttribute> map = ATTRIBUTES.computeIfAbsent(channelId, k -> new LinkedHashMap<>());
        long now = System.currentTimeMillis();
        for (RtmChannelAttribute attribute : attributes) {
            map.put(attribute.getKey(), attribute.stamped(userId, now));
        }
    }
}
