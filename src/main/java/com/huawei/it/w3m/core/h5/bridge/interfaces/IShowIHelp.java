package com.huawei.it.w3m.core.h5.bridge.interfaces;

/**
 * A page asks for the help entry in its title bar.
 */
public interface IShowIHelp {
    void showIHelp(String extendParams);
}
