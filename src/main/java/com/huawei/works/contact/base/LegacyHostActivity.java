package com.huawei.works.contact.base;

/** A screen of the older picker that shows the selection's dialog over it and hears when the dialog closes. */
public interface LegacyHostActivity {
    void onSelectedDialogDestroyed();
}
