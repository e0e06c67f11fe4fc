package com.huawei.hwespace.common;

/**
 * A screen (or part of one) a presenter drives.
 */
public interface IView {
}
