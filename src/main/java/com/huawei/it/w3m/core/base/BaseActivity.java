package com.huawei.it.w3m.core.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. A translucent screen (e.g. the splash screen, which only hands on) shows no
 * window background of its own.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Whether this screen lets the one beneath show through.
     */
    protected boolean isTranslucentActivity() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTranslucentActivity()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /*
     * The hot-fix layer reaches each super call through these hotfixCallSuper__ methods; the screens
     * override them in turn.
     */
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void hotfixCallSuper__onStart() {
        super.onStart();
    }

    public void hotfixCallSuper__onResume() {
        super.onResume();
    }

    public void hotfixCallSuper__onPause() {
        super.onPause();
    }

    public void hotfixCallSuper__onStop() {
        super.onStop();
    }

    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    public void hotfixCallSuper__onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void hotfixCallSuper__onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
