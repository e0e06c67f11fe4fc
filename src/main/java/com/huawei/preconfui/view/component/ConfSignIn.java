package com.huawei.preconfui.view.component;

/**
 * The self sign-in page.
 */
public final class ConfSignIn {
    private ConfSignIn() {
    }

    /**
     * What the page asks of its presenter.
     */
    public interface ConfSignInListener {
    }
}
