package com.huawei.it.w3m.core.utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window helpers for activities.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * The app's status bar colour (white).
     */
    public static void setColor(Activity activity) {
        setColor(activity, Color.WHITE);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * Lets an image view reach under a transparent status bar.
     */
    public static void setTransparentForImageView(Activity activity, View view) {
        setStatusBarColor(activity, Color.TRANSPARENT);
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The app's window style for a screen: a light status bar over the screen's white background.
     */
    public static void applyWindowStyle(Activity activity) {
        setStatusBarColor(activity, android.graphics.Color.WHITE);
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(true);
    }

    public static void applyStatusBarStyle(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void initActivity(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void setup(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void fitWindow(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void initWindow(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void setupActivity(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void prepare(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void initStatusBar(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void onActivityCreated(Activity activity) {
        applyWindowStyle(activity);
    }

    /**
     * Whether the activity's theme makes its window translucent.
     */
    public static boolean isTranslucent(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * What a screen does once created: the app's status bar colour.
     */
    public static void onCreated(Activity activity) {
        setColor(activity);
    }

    /**
     * Keeps a view that lies over the status bar below it.
     */
    public static void setFloatLayoutPadding(Activity activity, View view) {
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(activity), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void showSystemBars(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).show(WindowInsetsCompat.Type.systemBars());
    }

    public static void hideSystemBars(Activity activity) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).hide(WindowInsetsCompat.Type.systemBars());
    }

    public static void init(Activity activity) {
        applyWindowStyle(activity);
    }
}
