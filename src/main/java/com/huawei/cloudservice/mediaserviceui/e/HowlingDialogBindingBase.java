package com.huawei.cloudservice.mediaserviceui.e;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the howling-detection dialog: its close button, content, open-mic and stop-detection buttons by id.
 */
public abstract class HowlingDialogBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView closeHowlingDetectDialog;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView openMic;

    @NonNull
    public final TextView stopDetect;

    protected HowlingDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeHowlingDetectDialog
        , LinearLayout contentLayout
        , TextView openMic
        , TextView stopDetect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeHowlingDetectDialog = closeHowlingDetectDialog;
        this.contentLayout = contentLayout;
        this.openMic = openMic;
        this.stopDetect = stopDetect;
    }
}
