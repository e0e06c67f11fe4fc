/*
 * Builds decoder objects reflectively from a stored class: make() calls the class's no-argument
 * constructor when no bitmap config was given, and otherwise its public constructor taking a
 * single Bitmap.Config. Both the class and the config are fixed at construction and read again on
 * every make() call.
 */
package com.davemorrissey.labs.subscaleview.decoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

/**
 * Creates instances of the given class, passing the bitmap config to its constructor when one is set.
 */
public class a_2<T> implements DecoderFactory<T> {

    private Class<? extends T> decoderClass;
    private Bitmap.Config bitmapConfig;

    public a_2(@NonNull Class<? extends T> decoderClass) {
        this(decoderClass, null);
    }

    /**
     * There is no fallback between the two constructors; if the selected one is missing or not
     * accessible, the reflective call throws to the caller.
     */
    @Override
    public T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (bitmapConfig == null) {
            return decoderClass.newInstance();
        } else {
            return decoderClass.getConstructor(Bitmap.Config.class).newInstance(bitmapConfig);
        }
    }

    public a_2(@NonNull Class<? extends T> decoderClass, Bitmap.Config bitmapConfig) {
        this.decoderClass = decoderClass;
        this.bitmapConfig = bitmapConfig;
    }
}
