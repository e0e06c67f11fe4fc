// Stand-in for the TUP VoIP engine and its KMC key service (native): registration and one call at a time.
package com.huawei.stub.tup;

/**
 * Keeps the engine's state: whether the account is registered, the call in progress (callee and
 * whether it is a video call) and the HD-video preference. Starting a call needs a registration.
 */
public final class TupEngine {
    private static boolean registered;
    private static String callee;
    private static String calleeName;
    private static boolean videoCall;
    private static boolean hdVideoPriority;
    private static boolean kmcRunning = true;

    private TupEngine() {
    }

    public static synchronized void register() {
        registered = true;
    }

    public static synchronized void deregister() {
        registered = false;
        callee = null;
    }

    public static synchronized boolean isRegistered() {
        return registered;
    }

    /**
     * Starts a call to the callee, shown by the name given; false when the engine is not registered or a call is on.
     */
    public static synchronized boolean startCall(String to, String name, boolean video) {
        if (!registered || callee != null || to == null || to.isEmpty()) {
            return false;
        }
        callee = to;
        calleeName = name;
        videoCall = video;
        return true;
    }

    /** The name the call in progress shows for its callee. */
    public static synchronized String calleeName() {
        return callee == null ? null : calleeName;
    }

    public static synchronized void endCall() {
        callee = null;
    }

    public static synchronized boolean isTalking() {
        return callee != null;
    }

    public static synchronized boolean isVideoCall() {
        return callee != null && videoCall;
    }

    public static synchronized void setHdVideoPriority(boolean priority) {
        hdVideoPriority = priority;
    }

    public static synchronized boolean isHdVideoPriority() {
        return hdVideoPriority;
    }

    public static synchronized void stopKmc() {
        kmcRunning = false;
    }

    public static synchronized boolean isKmcRunning() {
        return kmcRunning;
    }
}
