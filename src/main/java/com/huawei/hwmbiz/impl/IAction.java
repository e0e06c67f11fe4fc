package com.huawei.hwmbiz.impl;

/**
 * One operation of the open API, run by actionPerformed.
 */
public interface IAction {
    void actionPerformed();
}
