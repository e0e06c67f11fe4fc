/*
 * A LinearLayout widget that inflates a rotate-screen button, shows an icon for the current
 * orientation and passes taps on to a registered listener. Each constructor runs init, which
 * inflates the layout, sets the first icon from the context's configuration and wires the click
 * handler. The widget does not watch configuration changes itself, so callers must push later
 * orientation changes in through updateRotateBtnState. The rotation itself is left to the
 * listener.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.hwmfoundation.hook.annotation.Throttle;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

public class RotateScreenComponent extends LinearLayout implements View.OnClickListener {
    private static final String TAG = RotateScreenComponent.class.getSimpleName();

    private View rotateScreenView;

    private ImageView imRotateScreen;

    /**
     * Optional callback; while it is null, a tap is only logged.
     */
    private RotateScreenListener mRotateScreenListener;

    public interface RotateScreenListener {
        void onRotateScreen();
    }

    public RotateScreenComponent(Context context) {
        super(context);
        init(context);
    }

    public RotateScreenComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RotateScreenComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates into this view with attachToRoot true, so both ids are found as children. The icon
     * update must come after imRotateScreen is assigned, or it would throw a NullPointerException.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hwmconf_component_rotate_screen_layout, this, true);
        rotateScreenView = findViewById(R.id.hwmconf_rotate_screen_component_wrapper);
        imRotateScreen = (ImageView) rotateScreenView.findViewById(R.id.hwmconf_rotate_screen_component_image);
        if(context != null  && context.getResources() != null && context.getResources().getConfiguration() != null){
            updateRotateBtnState(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
        rotateScreenView.setOnClickListener(this);
    }

    @Override
    @Throttle
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Only the wrapper registers this listener, so the id check stops any other view passed in
        // from starting a rotation.
        if (v.getId() == R.id.hwmconf_rotate_screen_component_wrapper) {
            if(mRotateScreenListener != null){
                mRotateScreenListener.onRotateScreen();
            }
            HCLog.info(TAG, "UserClick Rotate  Screen Button! ");
        }
    }

    public void setRotateScreenListener(RotateScreenListener listener){
        mRotateScreenListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Passes the requested visibility through while isRotateScreenShow holds and forces GONE
        // otherwise, so callers cannot show the button past that gate.
        if (isRotateScreenShow()) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(GONE);
        }
    }

    private boolean isRotateScreenShow(){
        return true;
    }

    /**
     * Picks the drawable from the flag: true sets hwmconf_scroll_to_ver and false sets
     * hwmconf_scroll_to_lan. Init calls it once with the starting orientation, and callers call it
     * again after each rotation.
     */
    public void updateRotateBtnState(boolean isLandscape) {
        if(isLandscape){
            imRotateScreen.setImageResource(R.drawable.hwmconf_scroll_to_ver);
        }else{
            imRotateScreen.setImageResource(R.drawable.hwmconf_scroll_to_lan);
        }
    }
}
