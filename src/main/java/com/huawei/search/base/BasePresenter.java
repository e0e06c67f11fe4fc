package com.huawei.search.base;

/**
 * Base of the search screens' presenters.
 */
public interface BasePresenter {
}
