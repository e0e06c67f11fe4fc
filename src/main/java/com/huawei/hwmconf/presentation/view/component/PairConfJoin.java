/*
 * Shows the details of a paired conference and reports taps on its single confirm button to a
 * registered Listener. init builds the view tree once. updatePairConfDetail copies model fields
 * into whichever text views the layout provides, and onClick forwards the confirm tap.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.preconfui.model.PairConfDetailModel;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmmobileconfprepareui.R;

public class PairConfJoin extends FrameLayout implements View.OnClickListener {
    private Listener mListener;

    private TextView mSubject;

    private TextView mChairman;

    private TextView mConfId;

    private TextView mStartTime;

    public PairConfJoin(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PairConfJoin(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PairConfJoin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PairConfJoin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot false and added explicitly, so the findViewById calls below
        // find the child views through this frame.
        View contentView = LayoutInflater.from(context).inflate(R.layout.hwmconf_pair_join_layout, this, false);
        addView(contentView);
        TextView joinText = findViewById(R.id.conf_btn_one);
        if (joinText != null) {
            joinText.setOnClickListener(this);
            // The button label is always the common OK string from the permission module's
            // resources, replacing any text set in the layout.
            joinText.setText(com.huawei.cloudlink.permission.R.string.hwmconf_common_ok);
        }
        mSubject = findViewById(R.id.pair_conf_subject);
        mChairman = findViewById(R.id.pair_conf_chairman);
        mConfId = findViewById(R.id.pair_conf_id);
        mStartTime = findViewById(R.id.pair_conf_start_time);
    }

    /**
     * Replaces any earlier listener; passing null silences the confirm button.
     */
    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * The model must not be null whenever any of the four views exists. Each field is written
     * directly, except the conference id, which first passes through StringUtil.formatConfId.
     */
    public void updatePairConfDetail(PairConfDetailModel pairConfDetailModel) {
        if (mSubject != null) {
            mSubject.setText(pairConfDetailModel.getSubject());
        }
        if (mStartTime != null) {
            mStartTime.setText(pairConfDetailModel.getStartTime());
        }
        if (mConfId != null) {
            mConfId.setText(StringUtil.formatConfId(pairConfDetailModel.getConfId()));
        }
        if (mChairman != null) {
            mChairman.setText(pairConfDetailModel.getChairman());

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.conf_btn_one) {
            // Taps made before setListener are dropped, not queued.
            if (mListener != null) {
                mListener.onClickComplete();
            }
        }
    }

    /**
     * Single callback for the confirm button; it takes no arguments.
     */
    public interface Listener {
        void onClickComplete();
    }
}
