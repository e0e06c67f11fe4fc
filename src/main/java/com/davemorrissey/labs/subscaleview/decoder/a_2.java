package com.davemorrissey.labs.subscaleview.decoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates instances of the given class, passing the bitmap config to its constructor when one is set.
 */
public class a_2<T> implements DecoderFactory<T> {

    private Class<? extends T> a;
    private Bitmap.Config b;

    public a_2(@NonNull Class<? extends T> decoderClass) {
        this(decoderClass, null);
    }

    @Override
    public T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (b == null) {
            return a.newInstance();
        } else {
            return a.getConstructor(Bitmap.Config.class).newInstance(b);
        }
    }

    public a_2(@NonNull Class<? extends T> decoderClass, Bitmap.Config bitmapConfig) {
        this.a = decoderClass;
        this.b = bitmapConfig;
    }
}
