package com.huawei.it.w3m.widget.we;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的转圈
 */
public class WeLoadingView extends ProgressBar {
    public WeLoadingView(Context context) {
        this(context, null);
    }

    /** The look of the spinner (11 the page's centred one); every style spins here. */
    public void setLoadingStyle(int style) {
        setIndeterminate(true);
    }

    public WeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view behind the spinner (the spinner itself): callers change its background. */
    public android.view.View getmRlLogoContainer() {
        return this;
    }

    /** This spinner shows no text, so there is nothing to show or hide. */
    public void setTextViewVisible(int visibility) {
    }
}
