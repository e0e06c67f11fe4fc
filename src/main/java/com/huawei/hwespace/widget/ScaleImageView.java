package com.huawei.hwespace.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;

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
        if (source.getBitmap() != null) {
            setImageBitmap(source.getBitmap());
        } else {
            setImageBitmap(BitmapFactory.decodeResource(getResources(), source.getResource()));
        }
    }

    public void recycle() {
        setImageDrawable(null);
    }
}
