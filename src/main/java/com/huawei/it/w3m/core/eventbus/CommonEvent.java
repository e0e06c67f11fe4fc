package com.huawei.it.w3m.core.eventbus;

/**
 * An event posted on the app's EventBus, told apart by its type ("hideSearchEvent", ...) and carrying one value.
 */
public class CommonEvent {
    private String type;
    private Object value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
