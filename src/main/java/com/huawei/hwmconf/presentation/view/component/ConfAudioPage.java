package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmmobileconfui.R;

/**
 * The page of an audio meeting: its subject, its state and whether it is encrypted.
 */
public class ConfAudioPage extends FrameLayout {
    private TextView mTitle;
    private TextView mDesc;
    private TextView mEncryptDesc;
    private View mEncryptImage;

    public ConfAudioPage(Context context) {
        this(context, null);
    }

    public ConfAudioPage(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfAudioPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_audio_conf_page_layout, this, false));
        mTitle = findViewById(R.id.hwmconf_audio_conf_title);
        mDesc = findViewById(R.id.hwmconf_audio_conf_desc);
        mEncryptDesc = findViewById(R.id.hwmconf_audio_conf_encrypt_desc);
        mEncryptImage = findViewById(R.id.hwmconf_audio_conf_encrypt_image);
    }

    public void setAudioConfTitle(String title) {
        mTitle.setText(title);
    }

    public void setAudioConfDesc(String desc) {
        mDesc.setText(desc);
    }

    public void setEncryptConfDesc(String desc) {
        mEncryptDesc.setText(desc);
    }

    public void showEncryptionConfDesc(boolean isShow) {
        mEncryptDesc.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setEncryptionConfImageVisibility(int visibility) {
        mEncryptImage.setVisibility(visibility);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
