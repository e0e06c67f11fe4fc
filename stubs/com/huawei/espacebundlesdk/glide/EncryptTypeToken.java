// Stand-in for the IM bundle's Glide model of a file kept in the encrypted sandbox: its path.
package com.huawei.espacebundlesdk.glide;

public class EncryptTypeToken {
    private final String path;

    public EncryptTypeToken(String path) {
        this.path = path;
    }
}
