package com.huawei.works.welive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The control overlay of WeLiveView (layout welive_view_control_layout): back and title on top,
 * play, progress, time and full screen below, and slots where callers add their own views. The
 * engine reports play state and progress to it; the user's actions go to its listener.
 */
public class WeLiveControl extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private OnControlListener listener;
    private TextView titleView;
    private TextView playView;
    private TextView timeView;
    private TextView fullView;
    private SeekBar seekBar;
    private ViewGroup top;
    private ViewGroup bottom;
    private ViewGroup left;
    private ViewGroup right;
    private boolean playing;
    private boolean full;
    private int duration;
    private boolean tracking;

    /** The overlay's listener: the same actions as WeLive.OnControlListener. */
    public interface OnControlListener extends WeLive.OnControlListener {
    }

    public WeLiveControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        top = findViewById(R.id.welive_control_top);
        bottom = findViewById(R.id.welive_control_bottom);
        left = findViewById(R.id.welive_control_left);
        right = findViewById(R.id.welive_control_right);
        titleView = findViewById(R.id.welive_control_title);
        playView = findViewById(R.id.welive_control_play);
        timeView = findViewById(R.id.welive_control_time);
        fullView = findViewById(R.id.welive_control_full);
        seekBar = findViewById(R.id.welive_control_seek);
        findViewById(R.id.welive_control_back).setOnClickListener(this);
        playView.setOnClickListener(this);
        fullView.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public void setOnControlListener(OnControlListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setIsFull(boolean isFull) {
        full = isFull;
        fullView.setText(isFull ? R.string.welive_exit_full : R.string.welive_full);
    }

    /** Called by the engine whenever playback starts or stops. */
    public void setPlaying(boolean isPlaying) {
        playing = isPlaying;
        playView.setText(isPlaying ? R.string.welive_pause : R.string.welive_play);
    }

    /** Called by the engine with the position and length in milliseconds. */
    public void setProgress(int position, int length) {
        duration = length;
        seekBar.setMax(Math.max(length, 0));
        if (!tracking) {
            seekBar.setProgress(position);
        }
        timeView.setText(format(position) + "/" + format(length));
    }

    private static String format(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void addViewOnTop(View view) {
        top.addView(view);
    }

    public void addViewOnBottom(View view) {
        bottom.addView(view);
    }

    public void addViewOnLeft(View view) {
        left.addView(view);
    }

    public void addViewOnRight(View view) {
        right.addView(view);
    }

    public void replaceViewOnTop(View view) {
        top.removeAllViews();
        top.addView(view);
    }

    public void replaceViewOnBottom(View view) {
        bottom.removeAllViews();
        bottom.addView(view);
    }

    @Override
    public void onClick(View view) {
        if (listener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.welive_control_back) {
            listener.onBackClick();
        } else if (id == R.id.welive_control_play) {
            listener.onPlayClick(!playing);
        } else if (id == R.id.welive_control_full) {
            listener.onFullClick(full);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        tracking = false;
        if (listener != null && duration > 0) {
            listener.onSeekTo(bar.getProgress());
        }
    }
}
