package com.huawei.hwespace.base.common.activity;

import android.os.Bundle;
import android.view.View;

import com.huawei.it.w3m.core.base.BaseActivity;

/**
 * Base of the IM screens: on creation a screen reads its data (initializeData), then builds its views
 * (initializeComposition); on destruction it lets go of what it holds (clearData).
 */
public class ImBaseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeData();
        initializeComposition();
    }

    @Override
    protected void onDestroy() {
        clearData();
        super.onDestroy();
    }

    public void initializeData() {
    }

    public void initializeComposition() {
    }

    public void clearData() {
    }

    /** The view id'd backId closes the screen. */
    public void initBackView(int backId) {
        View back = findViewById(backId);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    /** Shows the title in the screen's title view (id'd titleId). */
    public void setTitle(CharSequence title, int titleId) {
        View view = findViewById(titleId);
        if (view instanceof android.widget.TextView) {
            ((android.widget.TextView) view).setText(title);
        }
    }

    /** Closes this screen (takes it off the back stack). */
    public void popupThisToStack() {
        finish();
    }
}
