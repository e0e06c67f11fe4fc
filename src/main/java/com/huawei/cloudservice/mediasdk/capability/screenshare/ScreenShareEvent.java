package com.huawei.cloudservice.mediasdk.capability.screenshare;

/**
 * An event of the screen share's course, posted on EventBus: the share's floating service closed
 * (CLOSE_FLOATING_SERVICE), after which the meeting's own floating window takes its place.
 */
public class ScreenShareEvent {
    /**
     * What happened to the screen share.
     */
    public enum Type {
        CLOSE_FLOATING_SERVICE
    }

    private final Type type;

    public ScreenShareEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
