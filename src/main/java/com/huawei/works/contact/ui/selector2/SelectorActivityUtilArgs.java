package com.huawei.works.contact.ui.selector2;

/** Marks SelectorActivityUtil's holder-only constructor; carries nothing. */
final class SelectorActivityUtilArgs {
    private SelectorActivityUtilArgs() {
    }
}
