/*
 * Holds the integer identifier for the single raw resource weaccess_cer.
 */
package com.huawei.works.mdm;

public final class R$raw {
    public static final int weaccess_cer = 2131820632;

    private R$raw() {
    }
}
