package com.huawei.hwrouter.audiorouter.command;

public class DeviceConcreteCommand {
    private final DeviceReceiver receiver;

    public DeviceConcreteCommand(DeviceReceiver receiver) {
        this.receiver = receiver;
    }

    public void execute() {
        receiver.action();
    }
}
