package com.huawei.hwmbiz.eventbus;

/**
 * Sticky event: the kind of enterprise the signed-in account belongs to.
 */
public class CorpTypeState {
    private final int type;

    private final boolean personalUser;

    public CorpTypeState(int type, boolean personalUser) {
        this.type = type;
        this.personalUser = personalUser;
    }

    public int getType() {
        return type;
    }

    public boolean isPersonalUser() {
        return personalUser;
    }
}
