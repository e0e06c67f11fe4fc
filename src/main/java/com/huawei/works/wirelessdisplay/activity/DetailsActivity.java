/*
 * Shows a fixed details page. onCreate sets the layout and a light status bar, then initViews
 * binds the back button and loads four remote images with Glide. Three images go straight into
 * ImageViews. The header image goes through a custom target that turns the bitmap into the header
 * layout's background. Tapping the back layout finishes the activity.
 */
package com.huawei.works.wirelessdisplay.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.wirelessdisplay.R;

public class DetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in initViews, after setContentView; null before onCreate reaches that point.
     */
    private LinearLayout backLayout;
    private LinearLayout headLayout;
    private ImageView tipImage6;
    private ImageView tipImage7;
    private ImageView tipImage8;

    public DetailsActivity() {
        if (RedirectProxy.redirect("DetailsActivity()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_DetailsActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * Must run after setContentView, because each findViewById searches that layout. The Glide
     * loads are asynchronous and are bound to this activity's lifecycle through Glide.with(this).
     */
    private void initViews() {
        if (RedirectProxy.redirect("initViews()", new Object[0], this, RedirectController.com_huawei_works_wirelessdisplay_activity_DetailsActivity$PatchRedirect).isSupport) {
            return;
        }
        this.backLayout = (LinearLayout) findViewById(R.id.backLinearLayout);
        this.backLayout.setOnClickListener(this);
        this.headLayout = (LinearLayout) findViewById(R.id.ll_detail_head);
        this.tipImage6 = (ImageView) findViewById(R.id.iv_tips6);
        this.tipImage7 = (ImageView) findViewById(R.id.iv_tips7);
        this.tipImage8 = (ImageView) findViewById(R.id.iv_tips8);
        // asBitmap makes Glide deliver a decoded Bitmap to the anonymous target. The header is a
        // LinearLayout, not an ImageView, so the image is applied as a background instead of
        // through into(view).
        Glide.with(this).asBitmap().load("https://app.example/wmeeting/download_video/All20190625_03").into(new com.bumptech.glide.request.target.SimpleTarget() {

            {
                if (RedirectProxy.redirect("DetailsActivity$1(com.huawei.works.wirelessdisplay.activity.DetailsActivity)", new Object[]{DetailsActivity.this}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_DetailsActivity$1$PatchRedirect).isSupport) {
                }
            }

            // Wraps the bitmap in a BitmapDrawable and sets it as the header background; the
            // transition argument is unused.
            public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (RedirectProxy.redirect("onResourceReady(android.graphics.Bitmap,com.bumptech.glide.request.transition.Transition)", new Object[]{bitmap, transition}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_DetailsActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                DetailsActivity.this.headLayout.setBackground(bitmapDrawable);
            }

            @Override
            public void onResourceReady(Object obj, Transition transition) {
                if (RedirectProxy.redirect("onResourceReady(java.lang.Object,com.bumptech.glide.request.transition.Transition)", new Object[]{obj, transition}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_DetailsActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                showBitmap((Bitmap) obj, transition);
            }
        });
        Glide.with(this).load("https://app.example/wmeeting/download_video/Android20190625_04").into(this.tipImage6);
        Glide.with(this).load("https://app.example/wmeeting/download_video/All20190625_05").into(this.tipImage7);
        Glide.with(this).load("https://app.example/wmeeting/download_video/All20190625_06").into(this.tipImage8);
    }

    /**
     * Only the back layout registers this listener; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_DetailsActivity$PatchRedirect).isSupport) {
            return;
        }
        if (v.getId() == R.id.backLinearLayout) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_wirelessdisplay_activity_DetailsActivity$PatchRedirect).isSupport) {
            return;
        }
        ModuleInjector.getInstance().inject("welink.wirelessdisplay");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wirelessdisplay_activity_details);
        // Context.getColor exists from API 23 (M), and older versions fall back to
        // Resources.getColor. The light status bar flag also needs API 23 and makes the status bar
        // icons dark, so they show on the light bar color.
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= Build.VERSION_CODES.M) {
            ActivityUtils.setStatusBarColor(this, getColor(R.color.wirelessdisplay_c_f9f9f9));
        } else {
            ActivityUtils.setStatusBarColor(this, getResources().getColor(R.color.wirelessdisplay_c_f9f9f9));
        }
        if (currentVersion >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViews();
    }

    /**
     * Calls BaseActivity.onCreate directly, skipping the injection, layout and view setup of the
     * override above.
     */
    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
