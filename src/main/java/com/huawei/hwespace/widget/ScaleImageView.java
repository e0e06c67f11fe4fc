package com.huawei.hwespace.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;

import java.lang.reflect.Method;

/**
 * A picture of the media browser: shows an image source (a drawable resource or a bitmap) or what a loader puts in
 * it, fitted to the view; recycled, it lets its picture go.
 */
public class ScaleImageView extends AppCompatImageView {
    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(ImageSource source) {
        Bitmap bitmap = (Bitmap) part(source, "getBitmap");
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else {
            setImageBitmap(BitmapFactory.decodeResource(getResources(), (Integer) part(source, "getResource")));
        }
    }

    /** The library's source keeps its bitmap and resource to its own package: they are read through its getters. */
    private static Object part(ImageSource source, String getter) {
        try {
            Method method = ImageSource.class.getDeclaredMethod(getter);
            method.setAccessible(true);
            return method.invoke(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void recycle() {
        setImageDrawable(null);
    }
}
