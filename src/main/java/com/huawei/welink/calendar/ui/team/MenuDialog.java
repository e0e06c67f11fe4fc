/*
 * Shows a menu list in a full-screen, transparent, bottom-anchored dialog whose content slides up
 * on show and down on dismiss. The constructor runs setupView, which calls initContentView to
 * inflate the layout and keep the list, container and root views. Callers then supply the adapter
 * and item-click listener. Taps on the root layout close the dialog only after
 * setCancelableOnTouchMenuOutside(true), since the flag starts false. Each method first calls
 * RedirectProxy.redirect; when the result's isSupport is true the local body is skipped, and
 * methods returning a value return redirect.result instead.
 */
package com.huawei.welink.calendar.ui.team;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.account.DensityUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class MenuDialog extends Dialog {

    private RelativeLayout rootLayout;
    private LinearLayout contentContainer;
    private boolean cancelableOnTouchOutside;
    private ListView menuListView;
    /**
     * Stores the Activity passed to the constructor so show can check whether it is still alive.
     */
    private Context mContext;

    public MenuDialog(Activity context) {
        super(context);
        // When the redirect reports support, the constructor returns here and none of the field
        // setup or view inflation below runs.
        if (RedirectProxy.redirect("MenuDialog(android.app.Activity)", new Object[]{context}, this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$PatchRedirect).isSupport) {
            return;
        }
        cancelableOnTouchOutside = false;
        mContext = context;
        // requestFeature has to come before content is added to the window, which is why it runs
        // before setupView calls setContentView. It is applied only below API 28 (P).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        setupView();
    }

    private Animation createInAnimation() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("createTranslationInAnimation()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$PatchRedirect);
        if (redirect.isSupport) {
            return (Animation) redirect.result;
        } else {
            // Moves along Y from one full height of the view below its place (1.0) to its resting
            // place (0.0) over 250 ms; a 400 px tall container starts 400 px lower.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0.f, Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 1.f,
                    Animation.RELATIVE_TO_SELF, 0.f);
            translateAnimation.setDuration(250);
            return translateAnimation;
        }
    }

    private Animation createOutAnimation() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("createTranslationOutAnimation()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$PatchRedirect);
        if (redirect.isSupport) {
            return (Animation) redirect.result;
        } else {
            // The reverse slide, from 0.0 down to 1.0 of its own height. setFillAfter keeps the
            // view at the end position instead of snapping back when the animation stops.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0.f, Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f,
                    Animation.RELATIVE_TO_SELF, 1.f);
            translateAnimation.setDuration(250);
            translateAnimation.setFillAfter(true);
            return translateAnimation;
        }
    }

    private View initContentView() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("initContentView()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        } else {
            // Inflated with no parent; the layout must provide the ids lv_list, ll_container and
            // rootView that are looked up below.
            View view = View.inflate(getContext(), R.layout.calendar_dialog_menu, null);
            menuListView = view.findViewById(R.id.lv_list);
            menuListView.setDivider(getContext().getResources().getDrawable(R.drawable.calendar_custom_line));
            // The divider is 1 dp, converted to pixels through DensityUtil.dip2px for the current
            // screen.
            menuListView.setDividerHeight(DensityUtil.dip2px(getContext(), 1.0F));
            contentContainer = view.findViewById(R.id.ll_container);
            rootLayout = view.findViewById(R.id.rootView);
            // Taps that land on the root layout call dismiss only while cancelableOnTouchOutside
            // is true.
            rootLayout.setOnClickListener(new View.OnClickListener() {

                {
                    // The anonymous listener's instance initializer also calls the redirect,
                    // passing the outer dialog, and ignores the result.
                    RedirectProxy.redirect("MenuDialog$1(com.huawei.welink.calendar.ui.team.MenuDialog)", new Object[]{MenuDialog.this}, this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$1$PatchRedirect);
                }

                @Override
                public void onClick(View v) {
                    RedirectProxy.Result redirect = RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$1$PatchRedirect);
                    if (!redirect.isSupport) {
                        if (cancelableOnTouchOutside) {
                            dismiss();
                        }
                    }
                }

            });
            return view;
        }
    }

    private void setupView()  {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setupView()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$PatchRedirect);
        if (!redirect.isSupport) {
            Window window = getWindow();
            setContentView(initContentView());
            // Width and height MATCH_PARENT make the window cover the screen, and the zero-alpha
            // background set below keeps everything outside the menu content see-through.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // The attached-dialog window type is set only below API 28 (P), the same bound
                // used for the no-title request.
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
            }
            window.setGravity(Gravity.BOTTOM);
            ColorDrawable draw = new ColorDrawable();
            draw.setAlpha(0);
            getWindow().setBackgroundDrawable(draw);
        }
    }

    @Override
    public void dismiss() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("dismiss()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$PatchRedirect);
        if (!redirect.isSupport) {
            // Starts the slide-out on the container and then calls Dialog.dismiss in the same
            // call.
            contentContainer.startAnimation(createOutAnimation());
            super.dismiss();
        }
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        // The boolean is boxed because the redirect takes its arguments as an Object array.
        RedirectProxy.Result redirect = RedirectProxy.redirect("setCancelableOnTouchMenuOutside(boolean)", new Object[]{new Boolean(cancelable)}, this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$PatchRedirect);
        if (!redirect.isSupport) {
            this.cancelableOnTouchOutside = cancelable;
        }
    }

    public void setMenuAdapter(BaseAdapter adapter) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("setMenuAdapter(android.widget.BaseAdapter)", new Object[]{adapter}, this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$PatchRedirect);
        if (!redirect.isSupport) {
            // menuListView is assigned only in initContentView, so this relies on the constructor
            // having built the view.
            menuListView.setAdapter(adapter);
        }
    }

    public void setOnMenuItemClick(AdapterView.OnItemClickListener onItemClickListener) {
        RedirectProxy.Result redirect =
                RedirectProxy.redirect("setOnMenuItemClick(android.widget.AdapterView$OnItemClickListener)",
                        new Object[]{onItemClickListener}, this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$PatchRedirect);
        if (!redirect.isSupport) {
            menuListView.setOnItemClickListener(onItemClickListener);
        }
    }

    @Override
    public void show() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("show()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_team_MenuDialog$PatchRedirect);
        if (!redirect.isSupport) {
            // Does nothing unless the context is an Activity that is neither finishing nor
            // destroyed, because showing a dialog for a finished Activity can throw
            // WindowManager.BadTokenException.
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    super.show();
                    // The slide-in starts after super.show, once the content is attached to the
                    // window.
                    contentContainer.startAnimation(createInAnimation());
                }
            }
        }
    }

    /**
     * Calls Dialog.dismiss directly, skipping this class's redirect check and slide-out animation.
     */
    @CallSuper
    public void hotfixCallSuper__dismiss() {
        super.dismiss();
    }

    /**
     * Calls Dialog.show directly, skipping the Activity state check and the slide-in animation.
     */
    @CallSuper
    public void hotfixCallSuper__show() {
        super.show();
    }

}
