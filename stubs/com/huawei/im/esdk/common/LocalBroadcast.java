// Stand-in for the IM SDK's in-process broadcasts: receivers register for actions; a broadcast reaches those of its
// action with its data.
package com.huawei.im.esdk.common;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalBroadcast {
    private static final LocalBroadcast INSTANCE = new LocalBroadcast();

    private final Map<String, List<BaseReceiver>> receivers = new ConcurrentHashMap<>();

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

    /** Tells the receivers of the action (on the caller's thread). */
    public void sendBroadcast(String action, BaseData data) {
        List<BaseReceiver> list = receivers.get(action);
        if (list != null) {
            for (BaseReceiver receiver : list) {
                receiver.onReceive(action, data);
            }
        }
    }

    /** The data of a broadcast of the connection's state. */
    public static class ReceiveData extends BaseData {
    }
}
