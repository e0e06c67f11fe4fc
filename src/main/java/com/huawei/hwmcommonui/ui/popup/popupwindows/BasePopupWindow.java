/*
 * Builds a popup menu from a style object, a list of data items and a list of caller-supplied
 * views: a root layout whose outer container takes background clicks holds an inner vertical
 * layout that stacks an optional header, the rows and an optional cancel row. Rows beyond the
 * style's max show count go into a fixed-height ScrollView instead. Showing as a drop-down caps
 * the height, picks a shadow drawable by whether the content fits below the anchor, and registers
 * a sensor listener that re-positions the popup on rotation. Showing at Gravity.BOTTOM plays enter
 * animations and makes dismiss wait for the exit animations. Row clicks reach the item or view
 * callbacks, after dismissing when dismissOnItemClick is set.
 */
package com.huawei.hwmcommonui.ui.popup.popupwindows;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.ralrerel.hccommonui.R;

import java.util.ArrayList;
import java.util.List;

public class BasePopupWindow extends PopupWindow {
    /**
     * Set once by the static initializer through initTag and used as the tag for every log call
     * here.
     */
    private static String logTag = null;

    /**
     * Computed by calHeight on each showAsDropDown and reused as the height for update() on
     * rotation; it stays 0 until the first drop-down.
     */
    private int max_Height;

    /**
     * Last display rotation seen by updatePopWin; starting at 0 means a first reading of 0 counts
     * as unchanged and does nothing.
     */
    private int current_Rotation = 0;

    /**
     * Replacement x offsets used on rotation; 0 means fall back to the xOff passed to
     * showAsDropDown.
     */
    private int x_LandOff = 0;

    private int x_PortOff = 0;

    private View headerView;

    private PopupWindowStyle style;

    private TextView titleView; // Small Title of popupWindow

    /**
     * Package-private so ItemClickListener can read it at click time; the caller-view click
     * handlers check it too.
     */
    boolean dismissOnItemClick = true; // If this popupWindow dismiss when named item is clicked. Default is true.
    PopupWindowItemCallBack itemCallBack; // A callback interface, a element with name was clicked.

    private TextView largeTitleView; // Large Title of popupWindow

    private RelativeLayout containerView;
    private LinearLayout containerLayout;

    /**
     * Loaded in initAnimation at the end of init, all with fillAfter so the views keep their end
     * state.
     */
    Animation enterAlphaAnimation;
    Animation exitAlphaAnimation;
    Animation enterBottomAnimation;
    Animation exitBottomAnimation;
    private PopupWindowViewCallBack viewCallBack;
    /**
     * Read by the outer container's click listener.
     */
    private boolean dismissOnBackgroundClick = true; // If this popupWindow dismiss when background is clicked. Default is true.
    private View rootContainerView;
    private View rootView;
    /**
     * Fired only by the cancel row, just before it dismisses; a background click does not call it.
     */
    private OnCancelListener cancelListener;
    /**
     * Kept so the dismiss wrapper installed by setListener can still forward to it.
     */
    private OnDismissListener dismissListener;
    /**
     * Set by showAtLocation; Gravity.BOTTOM switches show and dismiss to the animated path, and
     * the exit animation resets it to NO_GRAVITY.
     */
    private int gravity = Gravity.NO_GRAVITY;

    static {
        initTag();
    }

    /**
     * Builds the whole view tree at once; popupStyle must not be null because init reads it at
     * once, while items and views may be null.
     */
    public BasePopupWindow(
        Context context, List<PopWindowItem> items, List<ViewGroup> views, PopupWindowStyle popupStyle) {
        this.init(context, items, views, popupStyle);
    }

    /**
     * Recomputed by setShadowBackground(View) each time it runs.
     */
    private boolean mIsAbove = false; // if popupWindow shows at above of anchor View.

    // re-positions the popup when the display rotates while it is shown
    private void setListener(final Context ctx, final View anchor, final int xOff, final int yOff) {
        // A new listener is created on every showAsDropDown call.
        OrientationEventListener mOrientationListener = new OrientationEventListener(ctx, SensorManager.SENSOR_DELAY_UI) {

            @Override
            public void onOrientationChanged(int orientation) {
                // The sensor reports ORIENTATION_UNKNOWN when the device lies flat, so there is
                // nothing to act on.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                // An Activity is needed to check finishing state and read its display rotation.
                if (!(ctx instanceof Activity)) {
                    return;
                }
                Activity activity = (Activity) ctx;
                updatePopWin(activity, anchor, xOff, yOff);
            }
        };
        mOrientationListener.enable();
        // This calls on to the dismiss listener set earlier, and a later setOnDismissListener call
        // replaces this one, leaving the sensor listener enabled.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mOrientationListener.disable();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    private void updatePopWin(Activity activity, View anchor, int xOff, int yOff) {
        int currDispalyRotation = LayoutUtil.getCurrDispalyRotation(activity);
        // The sensor fires continuously, so work is done only when the display rotation value
        // actually changes.
        if (current_Rotation == currDispalyRotation) {
            return;
        }
        // Stored before the finishing check, so a rotation seen while the activity closes is still
        // recorded.
        current_Rotation = currDispalyRotation;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Rotation values 1 and 3 take the landscape branch; every other value takes the portrait
        // one.
        if (currDispalyRotation == 1 || currDispalyRotation == 3) {
            // On API level M and below the landscape update is deferred 100 ms through the decor
            // view instead of applied at once.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && activity.getWindow() != null) {
                updatePopWinLandscapeLessM(activity, anchor, xOff, yOff);
                return;
            }
            if (x_LandOff != 0) {
                // Width stays the style width and height is max_Height from the last calHeight;
                // only the x offset differs by orientation.
                update(anchor, x_LandOff, yOff, style.getWidth(), max_Height);
            } else {
                update(anchor, xOff, yOff, style.getWidth(), max_Height);
            }

        } else {
            if (x_PortOff != 0) {
                update(anchor, x_PortOff, yOff, style.getWidth(), max_Height);
            } else {
                update(anchor, xOff, yOff, style.getWidth(), max_Height);
            }
        }
    }

    private void updatePopWinLandscapeLessM(final Activity activity, final View anchor, final int xOff, final int yOff) {
        activity.getWindow().getDecorView().postDelayed(() -> {
            // Checked again because the activity may finish during the 100 ms delay.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            HCLog.info(logTag, " delay update popupwin ");
            if (x_LandOff != 0) {
                update(anchor, x_LandOff, yOff, style.getWidth(), max_Height);
            } else {
                update(anchor, xOff, yOff, style.getWidth(), max_Height);
            }
        }, 100);
    }

    /**
     * Caps the height at the screen's short side minus the anchor height and a bottom margin.
     * Example: with sides 1080 and 2340, a 120 px anchor and a 50 dp margin of 150 px, the cap is
     * 1080 - 120 - 150 = 810; a 600 px content makes max_Height 600. Landscape returns max_Height,
     * while portrait returns the content height uncapped though max_Height is still stored for
     * rotation.
     */
    private int calHeight(View anchor, int height) {
        int configurationOrientation = getRootView().getResources().getConfiguration().orientation;
        int maxYdistance = DensityUtil.dp2px(50f); //popupwin 与底部的最小距离
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The shorter side is used whatever the current orientation, taken from the system display
        // metrics.
        int screenHeight = Math.min(dm.widthPixels, dm.heightPixels);
        int dropDownHeight = screenHeight - anchor.getHeight();
        max_Height = dropDownHeight - maxYdistance;

        if (height < max_Height) {
            max_Height = height;
        }
        if (configurationOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            return max_Height;
        }

        return height;
    }

    /**
     * True when the space below the anchor is smaller than the content. Example: on a 2340 px
     * screen an anchor at y 2000 that is 100 px high leaves 240 px, so a 300 px content shows
     * above.
     */
    private boolean calculatePopWindowShowTop(View anchor, View content) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorHeight = anchor.getHeight();
        int screenHeight = anchor.getContext().getResources().getDisplayMetrics().heightPixels;

        // Both specs of 0 are UNSPECIFIED, so the content reports its natural size.
        content.measure(0, 0);

        int contentHeight = content.getMeasuredHeight();

        if (screenHeight - location[1] - anchorHeight < contentHeight) {
            return true;
        } else {
            return false;
        }
    }

    private void setShadowBackground(int id) {
        if (containerLayout != null) {
            containerLayout.setBackgroundResource(id);
        }
    }

    /**
     * With shadowByPosition set, the above or below drawable is chosen from the fit test;
     * otherwise the single shadow drawable is used.
     */
    private void setShadowBackground(View anchor) {
        mIsAbove = calculatePopWindowShowTop(anchor, getContentView());
        if (!style.isShadowByPosition()) {
            setShadowBackground(style.getShadowBgRes());
        } else {
            if (mIsAbove) {
                setShadowBackground(style.getAboveShadowBgRes());
            } else {
                setShadowBackground(style.getBelowShadowBgRes());
            }
        }
    }

    /**
     * Only bottom-gravity popups animate, fading the outer container while the panel slides.
     */
    private void showAnimation() {
        if (this.gravity != Gravity.BOTTOM) {
            return;
        }
        containerView.startAnimation(enterAlphaAnimation);
        containerLayout.startAnimation(enterBottomAnimation);
    }

    private void dismissAnimation() {
        // Returns while an exit animation is still running, so a second dismiss during it, such as
        // a repeated tap, does not restart it.
        if ((exitAlphaAnimation.hasStarted() && !exitAlphaAnimation.hasEnded())
                || (exitBottomAnimation.hasStarted() && !exitBottomAnimation.hasEnded())) {
            HCLog.info(logTag, " dismissAnimation animation hasStarted");
            return;
        }
        containerView.startAnimation(exitAlphaAnimation);
        containerLayout.startAnimation(exitBottomAnimation);
        exitBottomAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reset first so the dismiss() below goes straight to super.dismiss instead of
                // starting the animation again.
                gravity = Gravity.NO_GRAVITY;
                dismiss();
            }
        });
    }

    private static void initTag() {
        logTag = BasePopupWindow.class.getSimpleName();
    }

    /**
     * Runs posted after layout so positions are measured. A line whose top plus bottom is less
     * than the parent height counts as sitting above other content and is hidden on the first row;
     * otherwise it is hidden on the last row. Example: top 0, bottom 1 and parent 150 give 1 <
     * 150, so only row 0 loses its line.
     */
    private void hideLineView(List<ViewGroup> views, int i, View line) {
        if (views == null || views.isEmpty()) {
            return;
        }

        ViewGroup lineParent = (ViewGroup) line.getParent();
        if (lineParent == null) {
            return;
        }

        boolean hasBottomChild = (line.getTop() + line.getBottom()) < lineParent.getHeight();
        // if view has below view, then hide line if current index is 0
        if (hasBottomChild && i == 0) {
            line.setVisibility(View.GONE);
        }
        // if view don't have below view, then hide line if current index is (views.size() - 1)
        if (!hasBottomChild && ((views.size() - 1) == i)) {
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: the containers must be found before popOutShadow and the click wiring use
     * them, rows are added before setContentView, and animations are loaded last.
     */
    private void init(Context context, List<PopWindowItem> items, List<ViewGroup> views, PopupWindowStyle popupStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        style = popupStyle;
        setWidth(style.getWidth());
        setHeight(style.getHeight());
        // Inflated without a parent; it becomes the popup's content view.
        rootView = inflater.inflate(R.layout.hwmconf_popupwindow_view_layout, null, false);
        rootView.setFocusable(true);
        containerView = (RelativeLayout) rootView.findViewById(R.id.popupwindow_container);
        containerView.setOnClickListener(v -> {
            if (dismissOnBackgroundClick) {
                dismiss();
            }
        });
        containerLayout = (LinearLayout) rootView.findViewById(R.id.popupwindow_container_layout);
        if (style.isPopOutShadow()) {
            popOutShadow(this);
        }
        // Header and cancel row get layout params from containerLayout but are attached only
        // later, in initChildList, and only if the style asks for them.
        headerView = inflater.inflate(R.layout.hwmconf_popupwindow_header, containerLayout, false);
        largeTitleView = headerView.findViewById(R.id.popupwindow_title_large);
        titleView = headerView.findViewById(R.id.popupwindow_title);
        headerView.setFocusable(false);
        headerView.setClickable(true);
        headerView.setBackgroundResource(style.getGroupBgRes());
        rootContainerView = inflater.inflate(R.layout.hwmconf_popupwindow_root, containerLayout, false);
        // The cancel row calls the cancel listener and then dismisses.
        rootContainerView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        // Theme background; setShadowBackground replaces it later when the popup is not full
        // width.
        if (popupStyle.isLightTheme()) {
            containerLayout.setBackgroundResource(R.color.hwmconf_white);
        } else {
            containerLayout.setBackgroundResource(R.color.hwmconf_color_gray_333333);
        }
        // Rows are added first so the header can be inserted at index 0 and the cancel row
        // appended after them.
        initChildList(inflater, items, views, context);

        setContentView(rootView);
        initAnimation(context);
    }

    private void initChildList(
            LayoutInflater inflater, List<PopWindowItem> items, List<ViewGroup> views, Context context) {
        // Null lists become empty so the row builders can loop without checks.
        if (items == null) {
            items = new ArrayList<>();
        }
        if (views == null) {
            views = new ArrayList<>();
        }
        // Data items come before caller views; a height of 0 keeps each row's own layout height.
        initChildItems(inflater, items, 0, context);
        initChildViews(inflater, views, 0, context);
        if (containerLayout != null) {
            if (style.isShowHeader()) {
                containerLayout.addView(headerView, 0);
            }
            if (style.isShowCancel()) {
                containerLayout.addView(rootContainerView);
            }
        }
    }

    /**
     * Inflates one row per item from the style's layout. A group line is added straight to
     * containerLayout, even when rows go to the scroll layout, and replaces that row's own line;
     * otherwise the line shows on every row but the first.
     */
    private void initChildItems(
        LayoutInflater inflater, List<PopWindowItem> items, int childViewHeight, Context context) {
        final int defaultItemHeight = LayoutUtil.dip2px(context, 50);
        int columnLength = 0;
        LinearLayout scrollLayout = new LinearLayout(context);
        scrollLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            View view = inflater.inflate(style.getItemLayoutRes(), containerLayout, false);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (childViewHeight != 0) {
                params.height = childViewHeight;
            }
            // Ends as the last row's height; a wrap_content or match_parent height is negative and
            // falls back to 50 dp below.
            columnLength = params.height;
            setChildItemView(items, context, view, i);
            View line = view.findViewById(R.id.line);
            if (items.get(i).hasGroupLine()) {
                View groupLineView = inflater.inflate(R.layout.hwmconf_popupwindow_group_line, containerLayout, false);
                groupLineView.setBackgroundResource(style.getGroupBgRes());
                containerLayout.addView(groupLineView);
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
            }
            // Scrolling applies when a max count is set and exceeded. Example: max 5, 8 items and
            // 150 px rows give a 750 px ScrollView showing five rows.
            if (style.getMaxShowCount() > 0 && items.size() > style.getMaxShowCount()) {
                scrollLayout.addView(view);
            } else {
                containerLayout.addView(view);
            }
        }
        if (style.getMaxShowCount() > 0 && items.size() > style.getMaxShowCount()) {
            if (columnLength <= 0) {
                columnLength = defaultItemHeight;
            }
            int maxHeight = columnLength * style.getMaxShowCount();
            ScrollView scrollView = new ScrollView(context);
            scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));
            scrollView.addView(scrollLayout);
            containerLayout.addView(scrollView);
        }
    }

    /**
     * Uses the caller's views directly, so each must already carry layout params, because their
     * height is read.
     */
    private void initChildViews(LayoutInflater inflater, List<ViewGroup> views, int itemHeight, Context context) {
        final int defaultItemHeight = LayoutUtil.dip2px(context, 50);
        int columnLength = 0;
        LinearLayout scrollLayout = new LinearLayout(context);
        scrollLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < views.size(); i++) {
            final int index = i;
            ViewGroup view = views.get(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (itemHeight != 0) {
                params.height = itemHeight;
            }
            columnLength = params.height;
            view.setBackgroundResource(style.getItemStyle().getItemBgRes());
            view.setEnabled(true);
            View line = view.findViewById(R.id.line);
            if (line != null && rootView != null) {
                // Deferred to after layout so hideLineView can read real positions.
                rootView.post(() -> hideLineView(views, index, line));
            }

            // Dismisses first, then calls the String-tag callback when the tag is a String, and
            // also the view callback when it is the extended type, so both may fire.
            view.setOnClickListener(v -> {
                if (dismissOnItemClick) {
                    dismiss();
                }
                if (viewCallBack != null) {
                    if (v.getTag() instanceof String) {
                        viewCallBack.onItemClicked((String) v.getTag(), index);
                    }
                    if (viewCallBack instanceof PopupWindowViewCallBackEx) {
                        ((PopupWindowViewCallBackEx) viewCallBack).onItemClicked(v, index);
                    }
                }
            });
            if (style.getMaxShowCount() > 0 && views.size() > style.getMaxShowCount()) {
                scrollLayout.addView(view);
            } else {
                containerLayout.addView(view);
            }
        }
        if (style.getMaxShowCount() > 0 && views.size() > style.getMaxShowCount()) {
            if (columnLength <= 0) {
                columnLength = defaultItemHeight;
            }
            int maxHeight = columnLength * style.getMaxShowCount();
            ScrollView scrollView = new ScrollView(context);
            scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));
            scrollView.addView(scrollLayout);
            containerLayout.addView(scrollView);
        }
    }

    /**
     * Checked and unchecked names are used only when both are non-empty; otherwise the plain item
     * name shows. The check image appears only when the style enables it, and text gravity applies
     * only when it does not. Context text is shown when non-empty and left as inflated otherwise.
     */
    private void setChildItemView(List<PopWindowItem> items, Context context, View item, int i) {
        item.setBackgroundResource(style.getItemStyle().getItemBgRes());
        TextView textView = item.findViewById(R.id.text);
        TextView contextTextView = item.findViewById(R.id.text_context);
        ImageView imageView = item.findViewById(R.id.image);
        PopWindowItem popWindowItem = items.get(i);
        if (!TextUtils.isEmpty(popWindowItem.getItemCheckedName()) && !TextUtils.isEmpty(popWindowItem.getItemUnCheckedName())) {
            textView.setText(popWindowItem.isChecked() ? popWindowItem.getItemCheckedName() : popWindowItem.getItemUnCheckedName());
        } else {
            textView.setText(items.get(i).getItemName());
        }
        textView.setTextColor(context.getResources().getColorStateList(popWindowItem.getTextColor()));
        if (style.isShowCheckImage()) {
            if (items.get(i).isChecked()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            textView.setGravity(style.getTextGravity());
        }
        if (!TextUtils.isEmpty(items.get(i).getItemContextName())) {
            contextTextView.setText(items.get(i).getItemContextName());
            contextTextView.setVisibility(View.VISIBLE);
        }
        setChildItemClick(items, item, i, popWindowItem);
    }

    private void setChildItemClick(List<PopWindowItem> items, View item, int i, PopWindowItem popWindowItem) {
        // Disabled rows still get the listener; their enabled state comes from the item.
        item.setEnabled(items.get(i).isEnabled());
        item.setOnClickListener(new ItemClickListener(this, popWindowItem, i));
    }

    void initAnimation(Context context) {
        // Each popup loads its own four animation instances.
        enterBottomAnimation = AnimationUtils.loadAnimation(context, R.anim.hwmconf_enter_bottom);
        enterBottomAnimation.setFillAfter(true);
        exitBottomAnimation = AnimationUtils.loadAnimation(context, R.anim.hwmconf_exit_bottom);
        exitBottomAnimation.setFillAfter(true);
        enterAlphaAnimation = AnimationUtils.loadAnimation(context, R.anim.hwmconf_enter_alpha);
        enterAlphaAnimation.setFillAfter(true);
        exitAlphaAnimation = AnimationUtils.loadAnimation(context, R.anim.hwmconf_exit_alpha);
        exitAlphaAnimation.setFillAfter(true);
    }

    /**
     * 添加阴影效果.
     */
    private void popOutShadow(PopupWindow popUpWindow) {
        // 设置背景颜色变暗

        if (containerView != null) {
            // Makes the outer container fill the window with the translucent drawable; the side
            // padding below is 60 raw pixels, not dp.
            containerView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            containerView.setBackgroundResource(R.drawable.hwmconf_half_translucent);
        }
        if (containerLayout != null) {
            if (style.hasSidePadding()) {
                containerLayout.setPadding(60, 0, 60, 0);
            }
        }
    }

    /**
     * Uses the same drawable as the shadow mode but keeps the container's layout params.
     */
    public void setBackGroundGray() {
        //set background
        containerView.setBackgroundResource(R.drawable.hwmconf_half_translucent);
    }

    public void setDismissOnBackgroundClick(boolean enable) {
        dismissOnBackgroundClick = enable;
    }

    public void setDismissOnItemClick(boolean enable) {
        dismissOnItemClick = enable;
    }

    public void setItemCallBack(PopupWindowItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
    }

    /**
     * The large and small titles are exclusive: each setter hides the other. The header only
     * appears if isShowHeader added it.
     */
    public void setLargeTitleTxt(String title) {
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        if (largeTitleView != null) {
            largeTitleView.setText(title);
            largeTitleView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleTxt(String title) {
        if (largeTitleView != null) {
            largeTitleView.setVisibility(View.GONE);
        }
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            TextViewUtil.adjustText(titleView, title);
            headerView.setVisibility(View.VISIBLE);
        }
    }

    public void setViewCallBack(PopupWindowViewCallBack viewCallBack) {
        this.viewCallBack = viewCallBack;
    }

    /**
     * Read only when the display rotates into landscape after showAsDropDown.
     */
    public void setXLandOff(int xLandOff) {
        this.x_LandOff = xLandOff;
    }

    public void setXPortOff(int xPortOff) {
        this.x_PortOff = xPortOff;
    }

    @Override
    public void dismiss() {
        // Bottom-gravity popups close only when the exit animation ends; others close at once.
        if (gravity == Gravity.BOTTOM) {
            dismissAnimation();
        } else {
            super.dismiss();
        }
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
        super.setOnDismissListener(onDismissListener);
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The single-argument form uses TOP|START gravity with no offsets.
        this.showAsDropDown(anchor, 0, 0, Gravity.TOP | Gravity.START);
    }

    /**
     * Exceptions are caught and only logged, so a failed show is silent to the caller.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (parent == null) {
            HCLog.error(logTag, "showAtLocation failed, parent view is null.");
            return;
        }
        try {
            // Stored before showing so dismiss later picks the matching path.
            this.gravity = gravity;
            // Positions the panel inside the full-window outer container.
            containerView.setGravity(gravity);
            showAnimation();
            // Full-width popups keep the theme background and skip the shadow choice.
            if (style.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
                super.showAtLocation(parent, gravity, x, y);
                return;
            }
            setShadowBackground(parent);
            super.showAtLocation(parent, gravity, x, y);
        } catch (WindowManager.InvalidDisplayException e) {
            HCLog.error(logTag, "showAtLocation InvalidDisplayException");
        } catch (Exception e) {
            HCLog.error(logTag, "showAtLocation Exception");
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        // The shadow is set before measuring, so its background applies when the height is
        // measured, and again after the window is shown.
        boolean matchWidth = style.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT;
        if (!matchWidth) {
            setShadowBackground(anchor);
        }
        //get max_height
        containerLayout.measure(0, 0);
        int height = containerLayout.getMeasuredHeight();
        int calHeight = calHeight(anchor, height);
        setHeight(calHeight);
        super.showAsDropDown(anchor, xOff, yOff, gravity);
        // Registers the rotation listener after the window is shown, with the caller's offsets as
        // fallbacks.
        setListener(getRootView().getContext(), anchor, xOff, yOff);

        if (!matchWidth) {
            setShadowBackground(anchor);
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
