package com.huawei.it.w3m.core.h5.safebrowser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.works.h5.R;

/**
 * Shown in place of a page that did not load: what went wrong, a refresh button and a network check.
 */
public class WebViewErrorPage extends LinearLayout {
    /**
     * Taps on the error page's buttons.
     */
    public interface OnWebViewErrorPageClickEvent {
        void onRefreshWebPage();

        void onCheckNetwork();
    }

    private final TextView prompt;
    private final Button refresh;
    private final Button checkNetwork;

    public WebViewErrorPage(Context context) {
        this(context, null);
    }

    public WebViewErrorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        prompt = new TextView(context);
        prompt.setText(R.string.welink_browser_errorprompt);
        addView(prompt);
        refresh = new Button(context);
        refresh.setText(R.string.welink_browser_refresh);
        addView(refresh);
        checkNetwork = new Button(context);
        checkNetwork.setText(R.string.welink_browser_check_network);
        addView(checkNetwork);
    }

    public void setOnWebViewErrorPageClickEvent(OnWebViewErrorPageClickEvent event) {
        refresh.setOnClickListener(v -> event.onRefreshWebPage());
        checkNetwork.setOnClickListener(v -> event.onCheckNetwork());
    }

    public void setErrorPromptLabel(String text) {
        prompt.setText(text);
    }

    /**
     * Fades the prompt in; the kind (2: page error, 3: network report) sets how long.
     */
    public void showAnimation(int kind) {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(kind * 100L);
        prompt.startAnimation(fade);
    }
}
