/*
 * Wraps an int event id and an optional argument array into an object posted on the default
 * EventBus. Subscribers switch on getEventId and read up to four positional arguments. The getArgN
 * accessors return null and log an error, rather than throw, when an argument is missing.
 */
package com.huawei.cloudservice.mediasdk.event;

import com.huawei.cloudservice.mediasdk.common.Logger;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * MediaEvent，用于事件分发
 */
public class MediaEvent {

    private int eventId;
    private Object[] eventArgs;

    public MediaEvent(int eventId) {
        this.eventId = eventId;
    }

    /**
     * The caller's array is copied, so later writes to it do not reach the event. A null array
     * leaves eventArgs null.
     */
    public MediaEvent(int eventId, Object... args) {
        this.eventId = eventId;
        if (args != null) {
            eventArgs = new Object[args.length];
            System.arraycopy(args, 0, eventArgs, 0, args.length);
        } else {
            eventArgs = null;
        }
    }

    /**
     * There are two ways to miss. post(id) binds to the one-argument constructor and leaves
     * eventArgs null, while postWithArgs(id) with no extras builds a zero-length array that fails
     * the range check for every index.
     */
    private Object getArg(int index) {
        if (eventArgs == null) {
            Logger.e("MediaEvent", String.format(Locale.ENGLISH, "eventId:%d eventArgs is null",
                    eventId));
            return null;
        } else if (eventArgs.length <= index) {
            Logger.e("MediaEvent", String.format(Locale.ENGLISH,
                    "eventId:%d index:%d get arg out of range", eventId, index));
            return null;
        }
        return eventArgs[index];
    }

    /**
     * The cast is unchecked, so a wrong type throws ClassCastException where the caller assigns
     * the result.
     */
    private <T> T castArg(Object arg) {
        if (arg != null) {
            return (T) arg;
        }
        return null;
    }

    public static void post(int eventId) {
        MediaEvent event = new MediaEvent(eventId);
        EventBus.getDefault().post(event);
    }

    public static void postWithArgs(int eventId, Object... args) {
        MediaEvent event = new MediaEvent(eventId, args);
        EventBus.getDefault().post(event);
    }

    public <T> T getArg0() {
        return castArg(getArg(0));
    }

    public <T> T getArg1() {
        return castArg(getArg(1));
    }

    public <T> T getArg2() {
        return castArg(getArg(2));
    }

    public <T> T getArg3() {
        return castArg(getArg(3));
    }

    public int getEventId() {
        return eventId;
    }
}
