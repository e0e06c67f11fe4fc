package com.huawei.preconfui.view.component;

/**
 * The convener row of the booking page.
 */
public final class ConfConvener {
    private ConfConvener() {
    }

    /**
     * Its calls to the presenter (declared with the booking page's, ConfBook.Listener).
     */
    public interface Listener {
    }

    /**
     * Its calls to the edit presenter (declared with the edit page's, ConfEdit.OnEditListener).
     */
    public interface OnConvenerListener {
    }
}
