package com.huawei.works.contact.util;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * Glide's cache key part for an avatar: its address and when the picture last changed, so a new picture under the
 * same address is loaded again.
 */
public class ImageSignature implements Key {
    private final String url;
    private final String lastUpdate;

    public ImageSignature(String url, String lastUpdate) {
        this.url = url;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((url + "|" + lastUpdate).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageSignature && Objects.equals(url, ((ImageSignature) o).url)
            && Objects.equals(lastUpdate, ((ImageSignature) o).lastUpdate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, lastUpdate);
    }
}
