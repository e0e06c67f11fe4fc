package com.huawei.hwrouter.audiorouter.command;

/**
 * Runs route commands one at a time.
 */
public final class DeviceInvoker {
    private static final DeviceInvoker INSTANCE = new DeviceInvoker();

    private DeviceInvoker() {
    }

    public static DeviceInvoker getInstance() {
        return INSTANCE;
    }

    public synchronized void executeCommand(DeviceConcreteCommand command) {
        command.execute();
    }
}
