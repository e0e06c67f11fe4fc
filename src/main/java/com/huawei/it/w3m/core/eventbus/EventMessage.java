package com.huawei.it.w3m.core.eventbus;

/**
 * An event posted on the app's EventBus, told apart by its numeric type (4: the signed-in user's own details changed).
 */
public class EventMessage {
    public int type;
}
