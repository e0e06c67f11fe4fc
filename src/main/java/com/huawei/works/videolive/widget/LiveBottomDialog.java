package com.huawei.works.videolive.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.works.videolive.widget.emoji.LiveInputLandView;

/**
 * The comment box a live room opens over the video in full screen (LiveInputLandView in a dialog), with the
 * room's watch count.
 */
public class LiveBottomDialog extends DialogFragment {
    private int liveType;
    private LiveInputLandView inputView;
    private LiveInputLandView.InputLandListener listener;
    private CharSequence inputText;
    private boolean sendEnabled = true;
    private boolean linkStart;
    private boolean liveInfoInputShow = true;
    private int watchCount;

    public LiveBottomDialog() {
    }

    public LiveBottomDialog(int liveType) {
        this.liveType = liveType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        inputView = new LiveInputLandView(inflater.getContext());
        apply();
        return inputView;
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.dismissed();
        }
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    public void setInputListener(LiveInputLandView.InputLandListener listener) {
        this.listener = listener;
        apply();
    }

    public void setInputText(CharSequence text) {
        inputText = text;
        apply();
    }

    public void setSendEnabled(boolean enabled) {
        sendEnabled = enabled;
        apply();
    }

    /** While the viewer is linked to the host by video, the barrage switch is not offered. */
    public void setLinkStart(boolean linkStart) {
        this.linkStart = linkStart;
        apply();
    }

    /** Whether the room takes comments at all (else the box is hidden). */
    public void setLiveInfoInputShow(boolean show) {
        liveInfoInputShow = show;
        apply();
    }

    public void setWatchCount(int count) {
        watchCount = count;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public int getLiveType() {
        return liveType;
    }

    private void apply() {
        if (inputView == null) {
            return;
        }
        inputView.setInputListener(listener);
        inputView.setText(inputText);
        inputView.setSendEnabled(sendEnabled);
        inputView.findViewById(com.huawei.works.videolive.R.id.live_input_barrage)
                .setVisibility(linkStart ? View.GONE : View.VISIBLE);
        inputView.setVisibility(liveInfoInputShow ? View.VISIBLE : View.GONE);
    }
}
