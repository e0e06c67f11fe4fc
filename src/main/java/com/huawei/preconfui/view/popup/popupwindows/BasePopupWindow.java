/*
 * Builds a popup whose content is an optional header, a list of text items, caller-supplied view
 * groups and an optional custom layout, all styled by a PopupWindowOptions object. Clicks on items
 * and groups are reported through PopWindowListener and PopupGroupListener and, by default, close
 * the popup first. Shown with showAtLocation at bottom gravity, it fades and slides in, and
 * dismiss then plays an exit animation before the real close. Shown as a drop-down, it caps its
 * height to the screen, picks an above or below background from the free space under the anchor,
 * and follows device rotation until dismissed.
 */
package com.huawei.preconfui.view.popup.popupwindows;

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
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.R;
import com.huawei.preconfui.utils.ActivityStack;
import com.huawei.preconfui.utils.DensityUtils;
import com.huawei.preconfui.utils.DeviceUtils;
import com.huawei.preconfui.utils.SingleClickListener;
import com.huawei.preconfui.utils.TextViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * PopupWindow包装类
 */
public class BasePopupWindow extends PopupWindow
{
    /**
     * Root of the content. Taps that reach it close the popup when dismissOnTouch is set, and it
     * runs the fade animations.
     */
    private RelativeLayout rootContainer;

    /**
     * Holds the header, items, groups and custom view in that order, and runs the slide
     * animations.
     */
    private LinearLayout containerLayout;

    private View headerView;

    private TextView titleView;

    private TextView largeTitleView;

    private View customView;

    /**
     * The four animations are loaded once in the constructor and reused; they run only for bottom
     * gravity.
     */
    Animation alphaEnter;

    Animation alphaExit;

    Animation slideEnter;

    Animation slideExit;

    private PopWindowListener itemClickListener;

    private PopupGroupListener menuListener;

    private PopupWindowOptions options;

    private View contentView;

    private boolean dismissOnItemClick = true;

    private boolean dismissOnTouch = true;

    /**
     * Gravity of the last showAtLocation call. Gravity.BOTTOM selects the animated show and
     * dismiss; 0 means a plain one.
     */
    private int gravity = 0;

    /**
     * Height cap computed by adjustHeight when showing as a drop-down, reused by every rotation
     * update.
     */
    private int maxHeight;

    /**
     * True when the content does not fit between the anchor's bottom and the bottom of the screen.
     */
    private boolean showAbove = false;

    /**
     * Last seen display rotation. 0 equals Surface.ROTATION_0, so the first portrait reading
     * triggers no update.
     */
    private int lastOrientation = 0;

    /**
     * When nonzero, this value is passed as the x offset to update after a turn to landscape.
     */
    private int landscapeHeight = 0;

    private int portraitHeight = 0;

    private OrientationEventListener orientationListener;

    /**
     * BasePopupWindow
     *
     * @param context context
     * @param items items
     * @param views views
     * @param options options
     */
    public BasePopupWindow(Context context, List<PopWindowItem> items, List<ViewGroup> views,
            PopupWindowOptions options)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.options = options;

        // Width and height come from options; showAsDropDown later replaces the height with the
        // measured, capped one.
        this.setWidth(options.getWidth());
        this.setHeight(options.getHeight());

        contentView = inflater.inflate(R.layout.preconfui_popupwindow_view_layout, null, false);
        contentView.setFocusable(true);

        rootContainer = (RelativeLayout) contentView.findViewById(R.id.popupwindow_container);

        rootContainer.setOnClickListener(this::onContainerClick);

        containerLayout = (LinearLayout) contentView.findViewById(R.id.popupwindow_container_layout);

        // Full-screen setup runs after both containers are looked up, because it changes their
        // layout and padding.
        if (options.isFullScreen())
        {
            applyFullScreen(this);
        }

        // The header is inflated here but added to the container only when options ask for it.
        headerView = inflater.inflate(R.layout.preconfui_popupwindow_header, containerLayout, false);
        titleView = headerView.findViewById(R.id.popupwindow_title);
        largeTitleView = headerView.findViewById(R.id.popupwindow_title_large);
        headerView.setFocusable(false);
        headerView.setClickable(true);

        headerView.setBackgroundResource(options.getHeaderBgRes());

        // Tapping anywhere on the custom layout closes the popup, regardless of dismissOnTouch.
        customView = inflater.inflate(options.getCustomLayoutRes(), containerLayout, false);
        customView.setOnClickListener(this::onCustomViewClick);
        containerLayout.setBackgroundResource(options.isLightTheme() ? R.color.preconfui_white
                : R.color.preconfui_color_gray_333333);
        ViewGroup.LayoutParams params = containerLayout.getLayoutParams();
        params.width = options.getContainerWidth();
        containerLayout.setLayoutParams(params);

        // Content is added before setContentView, and the animations are loaded last.
        addItemsAndViews(inflater, items, views, context);

        setContentView(contentView);
        loadAnimations(context);
    }

    private void listenOrientation(Context context, View anchor, int xoff, int yoff)
    {
        // A new listener is created on every drop-down show. It ignores unknown rotation readings
        // and acts only for an Activity context.
        OrientationEventListener listener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI)
        {
            @Override
            public void onOrientationChanged(int rotation)
            {
                if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN)
                {
                    return;
                }
                if (context instanceof Activity)
                {
                    updateOnOrientation((Activity) context, anchor, xoff, yoff);
                }
            }
        };
        listener.enable();
        // Disabling on dismiss stops sensor callbacks once the popup closes. The listener is kept
        // in a field, so a dismiss listener set by a caller is left untouched.
        if (orientationListener != null)
        {
            orientationListener.disable();
        }
        orientationListener = listener;
    }

    private void setContainerBackground(int resId)
    {
        if (containerLayout != null)
        {
            containerLayout.setBackgroundResource(resId);
        }
    }

    private void updateBackground(View anchor)
    {
        // Measures the content and decides above or below before picking the background resource.
        showAbove = isNotEnoughSpaceBelow(anchor, getContentView());
        if (!options.isDirectionalBackground())
        {
            setContainerBackground(options.getBackgroundRes());
        }
        else
        {
            if (showAbove)
            {
                setContainerBackground(options.getAboveBackgroundRes());
            }
            else
            {
                setContainerBackground(options.getBelowBackgroundRes());
            }
        }
    }

    private void startEnterAnimation()
    {
        // Only bottom gravity animates: the root fades in while the container slides in.
        if (gravity == Gravity.BOTTOM)
        {
            alphaExit.setStartTime(Animation.START_ON_FIRST_FRAME);
            slideExit.setStartTime(Animation.START_ON_FIRST_FRAME);
            rootContainer.startAnimation(alphaEnter);
            containerLayout.startAnimation(slideEnter);
        }
    }

    private void updateOnOrientation(Activity activity, View anchor, int xoff, int yoff)
    {
        int currentRotation = DeviceUtils.getRotation(activity);
        // Acts only when the rotation value has changed since the last reading.
        if (lastOrientation != currentRotation)
        {
            lastOrientation = currentRotation;
            // The rotation is recorded before this check, so a finishing activity does not trigger
            // the update again.
            if (activity.isFinishing() || activity.isDestroyed())
            {
                return;
            }
            if ((currentRotation == Surface.ROTATION_90) || (currentRotation == Surface.ROTATION_270))
            {
                // On Android M and earlier, the landscape update is posted 100 ms later through
                // the decor view instead of being applied at once.
                if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) && (activity.getWindow() != null))
                {
                    postUpdate(activity, anchor, xoff, yoff);
                }
                else
                {
                    if (landscapeHeight != 0)
                    {
                        // PopupWindow.update takes x offset, y offset, width and height, so
                        // landscapeHeight takes the place of xoff here, and maxHeight caps the
                        // height.
                        this.update(anchor, landscapeHeight, yoff, options.getWidth(), maxHeight);
                    }
                    else
                    {
                        this.update(anchor, xoff, yoff, options.getWidth(), maxHeight);
                    }
                }
            }
            else
            {
                if (portraitHeight != 0)
                {
                    this.update(anchor, portraitHeight, yoff, options.getWidth(), maxHeight);
                }
                else
                {
                    this.update(anchor, xoff, yoff, options.getWidth(), maxHeight);
                }
            }
        }
    }

    private void postUpdate(Activity activity, View anchor, int x, int y)
    {
        int delay = 100;
        activity.getWindow().getDecorView().postDelayed(() ->
        {
            // x and y are passed swapped, and doUpdate's parameter order swaps them back, so
            // update still receives xoff and then yoff.
            doUpdate(activity, anchor, y, x);
        }, delay);
    }

    private int adjustHeight(View anchor, int height)
    {
        int orientation = getRootView().getResources().getConfiguration().orientation;
        int reservedSpace = DensityUtils.dp2px(50.0F);
        DisplayMetrics screenMetrics = Resources.getSystem().getDisplayMetrics();
        // Uses the shorter screen side as the height budget in any orientation, then subtracts the
        // anchor height and 50 dp.
        int screenHeight = Math.min(screenMetrics.widthPixels, screenMetrics.heightPixels);
        maxHeight = screenHeight - anchor.getHeight() - reservedSpace;
        // E.g. a 1080 px short side, a 150 px anchor and 150 px reserved give a cap of 780.
        // Content of 900 returns 780 in landscape and 900 in portrait, and maxHeight keeps 780;
        // content under the cap lowers maxHeight to the content height.
        if (height < maxHeight)
        {
            maxHeight = height;
        }
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? maxHeight : height;
    }

    private boolean isNotEnoughSpaceBelow(View anchor, View target)
    {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorBottom = location[1] + anchor.getHeight();
        Context context = anchor.getContext();
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Measured without constraints, so this is the content's natural height. E.g. a 2340 px
        // screen and an anchor bottom at 2000 px leave 340 px, so 400 px of content returns true.
        target.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int targetHeight = target.getMeasuredHeight();
        int remainingSpace = screenHeight - anchorBottom;
        return remainingSpace < targetHeight;
    }

    private void startExitAnimation()
    {
        // Skips when either exit animation has already started, so repeated dismiss calls do not
        // restart it.
        if (!alphaExit.hasStarted() && !slideExit.hasStarted())
        {
            rootContainer.startAnimation(alphaExit);
            containerLayout.startAnimation(slideExit);

            slideExit.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // Gravity is cleared first so that the following dismiss takes the plain path
                    // instead of starting another exit animation.
                    gravity = 0;
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {
                }
            });
        }
        else
        {
            LogUI.w("BasePopupWindow", " dismissAnimation animation hasStarted");
        }

    }

    private void loadAnimations(Context context)
    {
        slideEnter = AnimationUtils.loadAnimation(context, R.anim.preconfui_enter_bottom);
        // fillAfter keeps each animation's final state on the view after it ends.
        slideEnter.setFillAfter(true);
        slideExit = AnimationUtils.loadAnimation(context, R.anim.preconfui_exit_bottom);
        slideExit.setFillAfter(true);
        alphaEnter = AnimationUtils.loadAnimation(context, R.anim.preconfui_enter_alpha);
        alphaEnter.setFillAfter(true);
        alphaExit = AnimationUtils.loadAnimation(context, R.anim.preconfui_exit_alpha);
        alphaExit.setFillAfter(true);
    }

    private void addItems(LayoutInflater inflater, List<PopWindowItem> items, int height, Context context)
    {
        for (int i = 0; i < items.size(); i++)
        {
            final int index = i;
            View item;
            item = inflater.inflate(options.getItemLayoutRes(), containerLayout, false);
            // A height of 0 keeps the layout's own item height; the caller here passes 0.
            if (height != 0)
            {
                item.getLayoutParams().height = height;
            }
            item.setBackgroundResource(options.getItemStyle().getItemBgRes());
            TextView textView = item.findViewById(R.id.text);
            TextView textContext = item.findViewById(R.id.text_context);
            ImageView imageView = item.findViewById(R.id.image);
            View itemLine = item.findViewById(R.id.line);

            PopWindowItem popWindowItem = items.get(index);
            textView.setEllipsize(options.getEllipsize());
            // Checked and unchecked names are used only when both are set; otherwise the plain
            // item name shows.
            if (!TextUtils.isEmpty(popWindowItem.getItemCheckedName())
                    && !TextUtils.isEmpty(popWindowItem.getItemUnCheckedName()))
            {
                textView.setText(
                        popWindowItem.isChecked() ? popWindowItem.getItemCheckedName()
                                : popWindowItem.getItemUnCheckedName());
            }
            else
            {
                textView.setText(popWindowItem.getItemName());
            }
            if (popWindowItem.getItemTitleDrawable() != null)
            {
                textView.setCompoundDrawables(popWindowItem.getItemTitleDrawable(), null, null, null);
                // The padding option is in dp and is converted to pixels with dip2px.
                textView.setCompoundDrawablePadding(
                        com.huawei.it.w3m.core.utility.DensityUtils.dip2px(context, options.getDrawablePadding()));
            }
            textView.setTextColor(context.getResources().getColorStateList(popWindowItem.getTextColor()));
            // With the check image option, the image shows only for checked items; without it, the
            // text gravity option applies instead.
            if (options.isShowCheckImage())
            {
                imageView.setVisibility(items.get(i).isChecked() ? View.VISIBLE : View.GONE);
            }
            else
            {
                textView.setGravity(options.getTextGravity());
            }
            if (!TextUtils.isEmpty(items.get(i).getItemContextName()))
            {
                textContext.setText(items.get(i).getItemContextName());
                textContext.setVisibility(View.VISIBLE);
            }
            bindItemClick(items, item, index, popWindowItem);
            // A group start gets a divider inserted before it and hides its own line; otherwise
            // only the first item hides its line.
            if (items.get(i).isGroupStart())
            {
                View groupLine = inflater.inflate(R.layout.preconfui_popupwindow_group_line, containerLayout, false);
                groupLine.setBackgroundResource(options.getHeaderBgRes());
                containerLayout.addView(groupLine);
                itemLine.setVisibility(View.GONE);
            }
            else
            {
                itemLine.setVisibility((i == 0) ? View.GONE : View.VISIBLE);
            }
            containerLayout.addView(item);
        }
    }

    private void addItemsAndViews(LayoutInflater inflater, List<PopWindowItem> items, List<ViewGroup> views,
            Context context)
    {
        List<PopWindowItem> popWindowItems = new ArrayList<>();
        List<ViewGroup> popWindowViews = new ArrayList<>();
        // Null lists are replaced by empty ones, so the loops below simply add nothing.
        if (items == null)
        {
            items = popWindowItems;
        }
        if (views == null)
        {
            views = popWindowViews;
        }
        addItems(inflater, items, 0, context);

        addCustomViews(views, 0);

        if (containerLayout != null)
        {
            if (options.isShowHeader())
            {
                // The header goes in at index 0, above the items already added, and the custom
                // view goes last.
                containerLayout.addView(headerView, 0);
            }
            if (options.isShowCustomView())
            {
                containerLayout.addView(customView);
            }
        }
    }

    private void addCustomViews(List<ViewGroup> views, int height)
    {
        for (int i = 0; i < views.size(); i++)
        {
            final int index = i;
            View item = views.get(i);
            if (height != 0)
            {
                item.getLayoutParams().height = height;
            }
            item.setBackgroundResource(options.getItemStyle().getItemBgRes());
            // Group views are always enabled, unlike items, which take their enabled state from
            // their PopWindowItem.
            item.setEnabled(true);
            item.setOnClickListener(new SingleClickListener()
            {
                @Override
                protected void onSingleClick(View view)
                {
                    // Closes before notifying; the listener gets the clicked view's id and its
                    // position among the groups.
                    if (dismissOnItemClick)
                    {
                        dismiss();
                    }
                    if (menuListener != null)
                    {
                        menuListener.onGroupViewClick(view.getId(), index);
                    }
                }
            });
            containerLayout.addView(item);
        }
    }

    private void onContainerClick(View v)
    {
        if (dismissOnTouch)
        {
            dismiss();
        }

    }

    private void onCustomViewClick(View v)
    {
        // Always closes; dismissOnTouch does not apply to the custom layout.
        dismiss();

    }

    private void doUpdate(Activity activity, View anchor, int x, int y)
    {
        // The delayed update is dropped if the activity finished or was destroyed during the
        // delay.
        if (activity.isFinishing() || activity.isDestroyed())
        {
            return;
        }
        LogUI.w("BasePopupWindow", " delay update popupwin ");
        if (landscapeHeight != 0)
        {
            this.update(anchor, landscapeHeight, x, options.getWidth(), maxHeight);
        }
        else
        {
            this.update(anchor, y, x, options.getWidth(), maxHeight);
        }
    }

    private void applyFullScreen(PopupWindow popupWindow)
    {
        if (rootContainer != null)
        {
            // The root fills the window with a half-translucent background. With horizontal
            // padding set, the container gets 60 px on each side.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootContainer.setLayoutParams(params);
            rootContainer.setBackgroundResource(R.drawable.preconfui_half_translucent);
        }
        if (containerLayout != null)
        {
            if (options.isHorizontalPadding())
            {
                containerLayout.setPadding(60, 0, 60, 0);
            }
        }
    }

    private void bindItemClick(List<PopWindowItem> items, View item, final int index, PopWindowItem popWindowItem)
    {
        // The item's enabled state comes from the list entry at index.
        item.setEnabled(items.get(index).isEnabled());
        item.setOnClickListener(new SingleClickListener()
        {
            @Override
            protected void onSingleClick(View view)
            {
                // Closes before notifying; the listener receives the item object and its position
                // in the items list.
                if (dismissOnItemClick)
                {
                    dismiss();
                }
                if (itemClickListener != null)
                {
                    itemClickListener.onItemClick(popWindowItem, index);
                }
            }
        });
    }

    // BEGIN APIS

    /**
     * setTitle
     *
     * @param title title
     */
    public void setTitle(String title)
    {
        // Shows the normal title and hides the large one. Making the header visible has an effect
        // only if options had it added.
        if (largeTitleView != null)
        {
            largeTitleView.setVisibility(View.GONE);
        }
        if (titleView != null)
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            TextViewHelper.applyText(titleView, title);
            headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置PopupGroupListener
     *
     * @param listener listener
     */
    public void setMenuListener(PopupGroupListener listener)
    {
        this.menuListener = listener;
    }


    /**
     * 设置横屏时的横向偏移
     *
     * @param height height
     */
    public void setLandscapeHeight(int height)
    {
        // Used as the x offset for rotation updates to landscape.
        this.landscapeHeight = height;
    }

    /**
     * 设置竖屏时的横向偏移
     *
     * @param height height
     */
    public void setPortraitHeight(int height)
    {
        // Used as the x offset for rotation updates to portrait.
        this.portraitHeight = height;
    }

    @Override
    public final void dismiss()
    {
        // On Android S and later, applies DeviceUtils' system UI state to the current activity
        // before closing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            DeviceUtils.applySystemUiState(ActivityStack.getInstance().getCurrentActivity(), true);
        }
        // Because the method is final, every close of a bottom-gravity popup goes through the exit
        // animation, which calls dismiss again once gravity is cleared.
        if (gravity == Gravity.BOTTOM)
        {
            startExitAnimation();
        }
        else
        {
            if (orientationListener != null)
            {
                orientationListener.disable();
            }
            super.dismiss();
        }
    }

    /**
     * getRootView
     *
     * @return View
     */
    public View getRootView()
    {
        return contentView;
    }

    @Override
    public void showAsDropDown(View anchor)
    {
        showAsDropDown(anchor, 0, 0, Gravity.TOP | Gravity.START);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y)
    {
        // Gravity is stored before the animation, so startEnterAnimation and later dismiss calls
        // see it.
        this.gravity = gravity;
        rootContainer.setGravity(gravity);
        startEnterAnimation();
        // A MATCH_PARENT width skips the above-or-below background choice.
        boolean expendedFullscreen = (options.getWidth() == WindowManager.LayoutParams.MATCH_PARENT);
        if (!expendedFullscreen)
        {
            updateBackground(parent);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity)
    {
        boolean expendedFullscreen = (options.getWidth() == WindowManager.LayoutParams.MATCH_PARENT);
        if (!expendedFullscreen)
        {
            updateBackground(anchor);
        }
        // 测量内容高度，并限制在屏幕可用高度内
        containerLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = containerLayout.getMeasuredHeight();
        // adjustHeight also records maxHeight for later rotation updates.
        measuredHeight = adjustHeight(anchor, measuredHeight);
        setHeight(measuredHeight);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // Rotation tracking starts after showing and stops on dismiss.
        listenOrientation(getRootView().getContext(), anchor, xoff, yoff);
        if (!expendedFullscreen)
        {
            // Repeated after showing, recomputing showAbove and the background from the anchor's
            // position at that point.
            updateBackground(anchor);
        }
    }

    /**
     * 设置半透明背景
     */
    public void setMaskBackground()
    {
        // Same half-translucent root background that full-screen mode applies.
        rootContainer.setBackgroundResource(R.drawable.preconfui_half_translucent);
    }

    /**
     * 设置点击背景区域时是否关闭
     *
     * @param dismissOnTouch dismissOnTouch
     */
    public void setDismissOnTouch(boolean dismissOnTouch)
    {
        this.dismissOnTouch = dismissOnTouch;
    }

    /**
     * 设置点击条目时是否自动关闭popupWindow
     *
     * @param dismissOnItemClick dismissOnItemClick
     */
    public void setDismissOnItemClick(boolean dismissOnItemClick)
    {
        this.dismissOnItemClick = dismissOnItemClick;
    }

    /**
     * setItemClickListener
     *
     * @param listener listener
     */
    public void setItemClickListener(PopWindowListener listener)
    {
        this.itemClickListener = listener;
    }

    /**
     * setLargeTitle
     *
     * @param title title
     */
    public void setLargeTitle(String title)
    {
        if (titleView != null)
        {
            titleView.setVisibility(View.GONE);
        }
        if (largeTitleView != null)
        {
            largeTitleView.setText(title);
            largeTitleView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
        }
    }
    // END APIS

}
