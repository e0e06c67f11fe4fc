// Stand-in for the IM SDK's local broadcasts: the SDK's events (audio stopped, earpiece, incoming call, connected to
// the server...) sent by action to the receivers registered for it, in order, on a thread of the broadcasts' pool.
package com.huawei.im.esdk.common;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalBroadcast {
    private static final LocalBroadcast INSTANCE = new LocalBroadcast();

    private final Map<String, List<BaseReceiver>> receivers = new ConcurrentHashMap<>();

    private final ExecutorService pool = Executors.newCachedThreadPool();

    /** The data of a broadcast that carries no data of its own. */
    public static class ReceiveData extends BaseData {
    }

    public static LocalBroadcast getInstance() {
        return INSTANCE;
    }

    public void registerBroadcast(BaseReceiver receiver, String[] actions) {
        for (String action : actions) {
            receivers.computeIfAbsent(action, a -> new CopyOnWriteArrayList<>()).add(receiver);
        }
    }

    public void unRegisterBroadcast(BaseReceiver receiver, String[] actions) {
        for (String action : actions) {
            List<BaseReceiver> list = receivers.get(action);
            if (list != null) {
                list.remove(receiver);
            }
        }
    }

    /** Sends the action with its data (none: a ReceiveData) to its receivers. */
    public void sendBroadcast(String action, BaseData data) {
        BaseData sent = data == null ? new ReceiveData() : data;
        List<BaseReceiver> list = receivers.get(action);
        if (list == null) {
            return;
        }
        pool.execute(() -> {
            for (BaseReceiver receiver : list) {
                receiver.onReceive(action, sent);
            }
        });
    }
}
