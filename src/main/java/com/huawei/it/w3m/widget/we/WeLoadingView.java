package com.huawei.it.w3m.widget.we;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The app's loading indicator: a spinner in a logo container, with an optional "Loading" text.
 */
public class WeLoadingView extends LinearLayout {
    private final RelativeLayout logoContainer;
    private final TextView textView;

    public WeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        logoContainer = new RelativeLayout(context);
        logoContainer.addView(new ProgressBar(context));
        addView(logoContainer);
        textView = new TextView(context);
        textView.setText("Loading");
        addView(textView);
    }

    public RelativeLayout getmRlLogoContainer() {
        return logoContainer;
    }

    public void setTextViewVisible(int visibility) {
        textView.setVisibility(visibility);
    }
}
