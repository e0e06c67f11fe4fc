package com.huawei.preconfui.view;

/**
 * The view of a page that joins a meeting: the common page calls of BaseView2.
 */
public interface BaseJoinConfView extends BaseView2 {
}
