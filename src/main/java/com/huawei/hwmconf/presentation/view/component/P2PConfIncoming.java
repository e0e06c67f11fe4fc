/*
 * Renders an incoming point-to-point call screen and turns button taps into P2PConfEvent values
 * handed to EventBus.getDefault().n. A caller inflates the view, then calls setP2PConfIncomingPage. That
 * call stores the video flag, fills in the name and default avatar, switches the accept buttons
 * and finally applies any bitmap avatar. The stored isVideoConf flag is shared by that layout
 * refresh and by onClick, so the same button gives a different answer depending on the last page
 * setup.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.avatar.AvatarUtil;
import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmcommonui.utils.ViewUtil;
import com.huawei.hwmconf.presentation.eventbus.P2PConfEvent;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import org.greenrobot.eventbus.EventBus;

public class P2PConfIncoming extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "P2PConfIncoming";

    private ImageView ivConfAvatar;

    private TextView tvConfName;

    private ImageView ivHangUp;

    private ImageView ivAcceptVideo;

    private TextView tvAcceptAudio;

    private ImageView ivAcceptAudio;
    View contentView;

    /**
     * Set only by setP2PConfIncomingPage; until then it is false, so the view behaves as an audio
     * call.
     */
    private boolean isVideoConf;

    public P2PConfIncoming(Context context) {
        super(context);
        init(context);
    }

    public P2PConfIncoming(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public P2PConfIncoming(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public P2PConfIncoming(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the findViewById lookups
        // below search the newly added children through this view.
        contentView = LayoutInflater.from(context).inflate(R.layout.hwmconf_p2p_conf_incoming_layout, this, false);
        contentView.setOnClickListener(this);
        addView(contentView);

        ivConfAvatar = this.findViewById(R.id.hwmconf_p2p_conf_avatar);
        tvConfName = findViewById(R.id.hwmconf_conf_p2p_conf_name);
        ivHangUp = findViewById(R.id.hwmconf_conf_p2p_conf_hang_up);
        ivAcceptVideo = findViewById(R.id.hwmconf_onf_p2p_conf_video_accept);
        ivAcceptAudio = findViewById(R.id.hwmconf_conf_p2p_conf_audio_accept_icon);
        tvAcceptAudio = findViewById(R.id.hwmconf_conf_p2p_conf_audio_accept_text);
        // Any control may be missing from the layout; missing ones are skipped here and in
        // refreshP2PIncomingConfBg, so taps can only come from controls that exist.
        if (ivHangUp != null) {
            ivHangUp.setOnClickListener(this);
        }
        if (ivAcceptVideo != null) {
            ivAcceptVideo.setOnClickListener(this);
        }

        if (ivAcceptAudio != null) {
            ivAcceptAudio.setOnClickListener(this);
        }

        if (tvAcceptAudio != null) {
            tvAcceptAudio.setOnClickListener(this);
        }
    }

    public void setP2PConfIncomingPage(Bitmap avatar, String name, boolean isVideo) {
        HCLog.info(TAG, " setP2PConfIncomingPage avatar : " + avatar + " , name : " + StringUtil
            .formatString(name) + " , isVideo : " + isVideo);
        // Must be stored before refreshP2PIncomingConfBg runs, because that method reads it to
        // pick the accept icons.
        isVideoConf = isVideo;
        setP2PConfIncomingName(name);
        refreshP2PIncomingConfBg();
        // Runs after the name so that a non-null bitmap replaces the placeholder drawable set by
        // initP2PConfAvatar; a null bitmap leaves that placeholder in place.
        setP2PConfIncomingAvatar(avatar);
    }

    private void initP2PConfAvatar(String displayName) {
        if (TextUtils.isEmpty(displayName)) {
            return;
        }
        // Builds a circular placeholder from the display name, keyed through
        // AvatarUtil.getDisplayText with an empty second argument.
        Drawable drawable =
                new CircleHeaderDefaultDrawable(getContext(), AvatarUtil.getDisplayText(displayName, ""), displayName);
        ivConfAvatar.setImageDrawable(drawable);
    }

    private void refreshP2PIncomingConfBg() {
        if (ivAcceptVideo != null) {
            // For a video call this button shows the video-accept icon and the separate audio
            // controls are visible. For an audio call it shows the audio-accept icon and the audio
            // controls are hidden, leaving one accept button.
            ivAcceptVideo.setImageResource(isVideoConf ? R.drawable.hwmconf_btn_call_accept : R.drawable.hwmconf_btn_audio_accept);
        }
        if (ivAcceptAudio != null) {
            ivAcceptAudio.setVisibility(isVideoConf ? VISIBLE : GONE);
        }
        if (tvAcceptAudio != null) {
            tvAcceptAudio.setVisibility(isVideoConf ? VISIBLE : GONE);
        }

    }

    private void setP2PConfIncomingName(String conName) {
        // A null or empty name leaves the previous text and avatar untouched.
        if (tvConfName != null && !TextUtils.isEmpty(conName)) {
            tvConfName.setText(conName);
            initP2PConfAvatar(conName);
            ViewUtil.bindText(tvConfName, conName);
        }
    }

    private void setP2PConfIncomingAvatar(Bitmap bitmap) {
        if (bitmap != null && ivConfAvatar != null) {
            ivConfAvatar.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.hwmconf_conf_p2p_conf_hang_up) {
            EventBus.getDefault().post(P2PConfEvent.TYPE_HANG_UP);
        } else if (id == R.id.hwmconf_onf_p2p_conf_video_accept) {
            // Example: with isVideoConf false, the only visible accept button yields
            // TYPE_ACCEPT_AUDIO rather than TYPE_ACCEPT_VIDEO.
            EventBus.getDefault().post(isVideoConf ? P2PConfEvent.TYPE_ACCEPT_VIDEO
                : P2PConfEvent.TYPE_ACCEPT_AUDIO);
        } else if (id == R.id.hwmconf_conf_p2p_conf_audio_accept_icon
                   || id == R.id.hwmconf_conf_p2p_conf_audio_accept_text) {
            // The icon and the text are two tap targets for the same audio answer, and both are
            // visible only in video calls.
            EventBus.getDefault().post(P2PConfEvent.TYPE_ACCEPT_AUDIO);
        }
    }
}
