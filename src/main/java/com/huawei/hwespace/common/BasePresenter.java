package com.huawei.hwespace.common;

/**
 * A presenter of a screen: it acts on its model and shows the results on its view; the view is let go when the
 * screen is recycled.
 *
 * @param <M> the model
 * @param <V> the view
 */
public abstract class BasePresenter<M, V extends IView> {
    private final M model;

    private V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public M getModel() {
        return model;
    }

    /** The view, or null once recycled. */
    public V getView() {
        return view;
    }

    /** The view attached: the presenter may show on it. */
    public void onViewAttach() {
    }

    /** The screen recycled: the view is let go. */
    protected void onRecycle(V view) {
        this.view = null;
    }
}
