package com.huawei.cloudservice.mediasdk.capability.whiteboard.bean;

/**
 * Posted (EventBus) to the whiteboard service: whether it should end, and for which role.
 */
public class WhiteboardServiceEvent {
    private boolean endService;

    private int targetRole;

    public boolean isEndService() {
        return endService;
    }

    public void setEndService(boolean endService) {
        this.endService = endService;
    }

    public int getTargetRole() {
        return targetRole;
    }

    public void setTargetRole(int targetRole) {
        this.targetRole = targetRole;
    }
}
