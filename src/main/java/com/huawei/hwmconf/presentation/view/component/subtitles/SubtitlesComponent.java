/*
 * Shows live meeting subtitles in an inflated layout, where a listening placeholder gives way to a
 * vertical RecyclerView list once subtitle data exists. While the view is visible, both the list
 * adapter and an internal listener are registered with the SubtitlesManager singleton, and the
 * listener only swaps the placeholder for the list when a non-null subtitle arrives. Clicks on the
 * container or the placeholder, and single taps on the list, all open the subtitle record page.
 * Width follows screen orientation, and the bottom margin is recomputed from toolbar visibility
 * and attendee count.
 */
package com.huawei.hwmconf.presentation.view.component.subtitles;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.model.SubtitlesRecordModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;

import java.util.List;

public class SubtitlesComponent extends LinearLayout {
    /**
     * Package-visible so the separate click listener classes log under the same tag.
     */
    static final String TAG = SubtitlesComponent.class.getSimpleName();

    private RelativeLayout mRootView;
    private RecyclerView mConfSubtitlesRecyclerView;
    private SubtitlesListAdapter mAdapter;
    private View mSubtitlesListeningContainer;
    /**
     * Kept from init so navigation can apply a custom transition when the context is an Activity.
     */
    private Context mContext;
    /**
     * Every constructor runs init, so the views, listeners and adapter exist whichever constructor
     * inflates the component.
     */
    public SubtitlesComponent(Context context) {
        super(context);
        init(context);
    }

    public SubtitlesComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubtitlesComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SubtitlesComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Opens the record page through the router URL, then overrides the transition with the enter
     * and exit animations only when the context is an Activity; any other context keeps the
     * default transition.
     */
    final void goRouteSubtitlesRecordActivity() {
        Router.openUrl("cloudlink://hwmeeting/conf?action=subtitlesRecord");
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
        }
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        // attachToRoot is true, so the inflated views become children of this component and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.hwmconf_subtitle_component_layout, this, true);
        mRootView = findViewById(R.id.conf_subtitle_container);
        mSubtitlesListeningContainer = findViewById(R.id.conf_subtitle_listening_layout);

        mConfSubtitlesRecyclerView = findViewById(R.id.conf_subtitle_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mConfSubtitlesRecyclerView.setLayoutManager(layoutManager);

        mContext = context;
        // Taps on the subtitle list are treated as a click on the container
        final GestureDetector tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // performClick runs the container's click listener, so a single tap on the list
                // opens the record page the same way a tap on the container does.
                return mRootView.performClick();
            }
        });
        mConfSubtitlesRecyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The container's click listener is set in init before any touch can arrive, so
                // a single tap on the list triggers it; events are not consumed so the list scrolls.
                tapDetector.onTouchEvent(event);
                return false;
            }
        });

        mRootView.setOnClickListener(new SubtitlesComponent$3(this));

        mSubtitlesListeningContainer.setOnClickListener(new SubtitlesComponent$4(this));

        // Called last because onListeningComplete changes the views looked up above.
        initData(context);
    }

    private void initData(Context context) {
        // Despite the local's name, it holds the subtitle name. The list is shown at once only
        // when both the message and the name are non-empty, and TextUtils.isEmpty also treats null
        // as empty.
        String subtitleMsg = SubtitlesManager.getInstance().getSubtitleName();
        if (!TextUtils.isEmpty(SubtitlesManager.getInstance().getSubtitleMsg()) && !TextUtils.isEmpty(subtitleMsg)) {
            onListeningComplete();
        }

        // The adapter is created after the placeholder check; onVisibilityChanged registers it
        // only when it is non-null.
        mAdapter = new SubtitlesListAdapter(context);
        mConfSubtitlesRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Both dimension arguments are resource ids resolved to pixels here; any orientation other
     * than landscape, including undefined, uses the portrait value.
     */
    private void layoutAboutShowToolbar(int orientation, FrameLayout.LayoutParams layoutParams,
                                        int landscape, int portrait) {
        boolean isLandscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(
                isLandscape ? landscape : portrait);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Registration follows visibility, so the adapter and listener get SubtitlesManager
        // callbacks only while shown, and any other visibility removes both.
        if (visibility == VISIBLE) {
            if (mAdapter != null) {
                SubtitlesManager.getInstance().addListener(mAdapter);
            }
            SubtitlesManager.getInstance().addListener(mSubtitlesListener);
        } else {
            SubtitlesManager.getInstance().removeListener(mSubtitlesListener);
            SubtitlesManager.getInstance().removeListener(mAdapter);
        }
    }

    /**
     * Null checks let this run whatever state the views are in; nothing in this class shows the
     * placeholder again afterwards.
     */
    private void onListeningComplete() {
        if (mSubtitlesListeningContainer != null) {
            mSubtitlesListeningContainer.setVisibility(GONE);
        }

        if (mConfSubtitlesRecyclerView != null) {
            mConfSubtitlesRecyclerView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        HCLog.info(TAG, "onConfigurationChanged:" + newConfig.orientation);
        boolean isLandscape = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        int screenWidth = LayoutUtil.getScreenWidth(Utils.getResContext());
        ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
        // Landscape uses a fixed width resource. Portrait uses screen width minus the margin
        // resource: if the margin resolves to 48px, a 1080px screen gives 1032px.
        if (isLandscape) {
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_358); // subtitle width 358dp
        } else {
            layoutParams.width = screenWidth - getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16); //margin 16dp
        }
        mRootView.setLayoutParams(layoutParams);
    }

    /**
     * Only live subtitle notifications act, and a null one leaves the placeholder in place; record
     * notifications are ignored here.
     */
    private SubtitlesManager.Listener mSubtitlesListener = new SubtitlesManager.Listener() {
        @Override
        public void onRealTimeSubtitleInfoNotify(RealTimeSubtitle data, List<RealTimeSubtitle> subtitleExtraParams) {
            if (data != null) {
                onListeningComplete();
            }
        }

        @Override
        public void onSubtitleRecordNotify(SubtitlesRecordModel model) {

        }
    };

    public void updateSubtitlesComponentLayout(boolean isToolBarShown, int orientation) {
        // The cast requires the parent to supply FrameLayout.LayoutParams, and the component must
        // already have layout params, or the margin update fails.
        FrameLayout.LayoutParams subtitlesLayoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        AttendeeSizeInfo sizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        // For example, 1 video plus 1 audio attendee gives 2, so greaterOne is true. A null size
        // info counts as not greater than one.
        boolean greaterOne = (sizeInfo != null) && (sizeInfo.getVideoAttendeeSize() + sizeInfo.getAudioAttendeeSize()) > 1;
        if (isToolBarShown) {
            // By resource name, a shown toolbar gives a portrait margin of 74 or 58 and a
            // landscape margin of 58, while a hidden one gives 30 or 8 in portrait and 8 in
            // landscape.
            int portraitOffset = greaterOne ? R.dimen.hwmconf_dp_74 : R.dimen.hwmconf_dp_58;
            layoutAboutShowToolbar(orientation, subtitlesLayoutParams, R.dimen.hwmconf_dp_58, portraitOffset);
        } else {
            int portraitOffset = greaterOne ? R.dimen.hwmconf_dp_30 : R.dimen.hwmconf_dp_8;
            layoutAboutShowToolbar(orientation, subtitlesLayoutParams, R.dimen.hwmconf_dp_8, portraitOffset);
        }
        // Reapplying the modified params makes the new bottom margin take effect in the next
        // layout.
        setLayoutParams(subtitlesLayoutParams);
    }
}
