package com.huawei.preconfui.view.component.vmr;

/**
 * The list to pick a meeting room (VMR) or meeting ID from.
 */
public final class VmrSelector {
    private VmrSelector() {
    }

    /**
     * The picked entry: its index and its text.
     */
    public interface VmrSelectListener {
        void onVmrSelected(int index, String itemName);
    }
}
