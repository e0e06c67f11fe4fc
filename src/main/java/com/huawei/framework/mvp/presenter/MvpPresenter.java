package com.huawei.framework.mvp.presenter;

/**
 * A presenter that drives one view while it is attached.
 */
public abstract class MvpPresenter<V> {
    private V view;

    public void attach(V view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    /**
     * attach and detach as the chat pickers name them.
     */
    public void bindView(V view) {
        attach(view);
    }

    public void detachView() {
        detach();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }
}
