package com.huawei.mdm.glide;

/**
 * An image kept in the MDM sandbox, for Glide to load (decrypted).
 */
public class ImageModel {
    private final String path;

    public ImageModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageModel && path.equals(((ImageModel) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
