/*
 * Maps a 36-view dialog layout, rooted at a NestedScrollView, onto the base class's fields through
 * data binding. It binds no variables, so executeBindings only clears the dirty mask. mapBindings
 * puts the root in slot 0 and the 35 views listed in sViewsWithIds in slots 1 to 35. The private
 * constructor casts them into the base constructor in its parameter order, keeps the root itself
 * and requests a first rebind.
 */
package com.huawei.cloudservice.mediaserviceui.e;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.cloudservice.mediaserviceui.R;

public class VideoQualityDialogBinding extends QualityDialogBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1L keeps hasPendingBindings true until the first executeBindings, and invalidateAll resets
     * it to 0x1.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final NestedScrollView scrollView;

    // Views with ids, mapped to their binding index
    static {
        // Indexes run from 1 to 35 with no gaps, matching the array size of 36 in the public
        // constructor and the fixed-type casts below.
        sViewsWithIds.put(R.id.horizontal_scroll, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.linear_audio_title, 3);
        sViewsWithIds.put(R.id.tv_audio_loss_title, 4);
        sViewsWithIds.put(R.id.tv_audio_title_default, 5);
        sViewsWithIds.put(R.id.linear_audio_send, 6);
        sViewsWithIds.put(R.id.tv_audio_send_sample, 7);
        sViewsWithIds.put(R.id.tv_audio_send_rate, 8);
        sViewsWithIds.put(R.id.tv_audio_send_loss, 9);
        sViewsWithIds.put(R.id.tv_audio_send_delay, 10);
        sViewsWithIds.put(R.id.tv_audio_send_default, 11);
        sViewsWithIds.put(R.id.linear_audio_receive, 12);
        sViewsWithIds.put(R.id.tv_audio_received_sample, 13);
        sViewsWithIds.put(R.id.tv_audio_received_rate, 14);
        sViewsWithIds.put(R.id.tv_audio_received_loss, 15);
        sViewsWithIds.put(R.id.tv_audio_received_delay, 16);
        sViewsWithIds.put(R.id.tv_audio_received_default, 17);
        sViewsWithIds.put(R.id.video_layout, 18);
        sViewsWithIds.put(R.id.line2, 19);
        sViewsWithIds.put(R.id.linear_video_title, 20);
        sViewsWithIds.put(R.id.tv_video_loss_title, 21);
        sViewsWithIds.put(R.id.linear_video_send, 22);
        sViewsWithIds.put(R.id.tv_conf_receiver, 23);
        sViewsWithIds.put(R.id.tv_video_kbs, 24);
        sViewsWithIds.put(R.id.tv_video_resolution, 25);
        sViewsWithIds.put(R.id.tv_video_fps, 26);
        sViewsWithIds.put(R.id.tv_video_loss_rate, 27);
        sViewsWithIds.put(R.id.tv_video_delay, 28);
        sViewsWithIds.put(R.id.linear_video_receive, 29);
        sViewsWithIds.put(R.id.tv_remote_video_kbs, 30);
        sViewsWithIds.put(R.id.tv_remote_video_resolution, 31);
        sViewsWithIds.put(R.id.tv_remote_video_fps, 32);
        sViewsWithIds.put(R.id.tv_remote_video_loss_rate, 33);
        sViewsWithIds.put(R.id.tv_remote_video_delay, 34);
        sViewsWithIds.put(R.id.iv_close, 35);
    }

    public VideoQualityDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private VideoQualityDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the third and fourth arguments are slots 2 and 19 (line and line2), and the last is slot
        // 18 (video_layout) cast to LinearLayout. A cast that does not match the layout's view
        // type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (HorizontalScrollView) bindings[1]
            , (ImageView) bindings[35]
            , (TextView) bindings[2]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[23]
            , (TextView) bindings[34]
            , (TextView) bindings[32]
            , (TextView) bindings[30]
            , (TextView) bindings[33]
            , (TextView) bindings[31]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[21]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[18]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        // The root gets the string tag video_aidop_quality_dialog rather than null, so it can be
        // found by that tag; setRootTag then attaches this binding to the root.
        this.scrollView.setTag("video_aidop_quality_dialog");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
