/*
 * Shows the launch splash screen and uses the incoming intent and the login state to decide what
 * happens next: the activity stops, the intent is handed elsewhere, or it goes on to MainActivity.
 * When a tenant advertisement is set, that advertisement is shown first. onCreate prepares the
 * intent, shortcuts, debug tenant input and route check, then distributeActivity runs its abort
 * checks in a fixed order and either finishes or schedules a dispatch. One Handler and one
 * reusable Runnable carry the delayed dispatch, and skip taps, advertisement taps and the end of a
 * GIF cancel it and dispatch at once. The nested Glide targets render a picture or a cache-only
 * GIF and reschedule the dispatch as loading succeeds or fails.
 */
package huawei.w3.ui.welcome;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.core.login.auth.setting.AuthSettingUtils;
import com.huawei.it.w3m.core.login.model.TenantInfo;
import com.huawei.it.w3m.core.login.util.LoginUtil;
import com.huawei.it.w3m.core.system.SystemInfo;
import com.huawei.it.w3m.core.system.TenantManager;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.core.api.log.WelinkLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.share.ShareIntentUtils;

import huawei.w3.MainActivity;
import huawei.w3.R;
import huawei.w3.distribute.DistributeInfo;
import huawei.w3.distribute.DistributeManager;
import huawei.w3.distribute.DistributeHandlerFactory;
import huawei.w3.distribute.handler.DistributeHandler;
import huawei.w3.distribute.handler.ActivityDistributeHandler;
import huawei.w3.helper.RouteInfoHandler;
import huawei.w3.helper.ShortcutHelper;
import huawei.w3.session.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class W3SplashScreenActivity extends com.huawei.it.w3m.core.base.BaseActivity {
    /**
     * How long an advertisement may stay before the delayed dispatch fires. It is set when the
     * advertisement layout loads and set again from the moment a cached GIF becomes ready.
     */
    private static final long AD_SHOW_DELAY_IN_MS = 3000;

    /**
     * Short pause used when no advertisement is shown, or when a cache-only GIF fails to load.
     */
    private static final long DEFAULT_SHOW_DELAY_IN_MS = 200;
    /**
     * Kept so dispatchActivityInner can drop the GIF's animation callback. Without that, a
     * timer-driven dispatch could be followed by a second one when the single loop ends.
     */
    private GifDrawable gifDrawable;
    /**
     * Created in the constructor without a Looper, so it posts to the looper of the thread that
     * builds the activity.
     */
    private Handler handler;
    /**
     * A single instance is reused so removeCallbacks can cancel whatever dispatch is pending
     * before a new one is posted or an immediate dispatch runs.
     */
    private Runnable delayedDispatchTask;

    public W3SplashScreenActivity() {
        // Each member first offers its call to the hotfix redirect; a patch that handles it ends the call.
        if (RedirectProxy.redirect("W3SplashScreenActivity()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        handler = new Handler();
        delayedDispatchTask = new Runnable() {
            {
                // The instance initializer only reports construction to the hotfix redirect and
                // ignores the result, so the runnable is always built.
                RedirectProxy.redirect("W3SplashScreenActivity$1(huawei.w3.ui.welcome.W3SplashScreenActivity)", new Object[]{W3SplashScreenActivity.this}, this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$1$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                // Runs on the handler's looper once the posted delay has passed, unless
                // immediateDispatchActivity removed it first.
                dispatchActivityInner();
            }
        };
    }

    /**
     * Makes the advertisement image tappable only when a non-empty redirection value is given.
     * With null or "" the image stays inert, and the advertisement leaves only through the skip
     * button, the timer or the GIF end.
     */
    private void setAdvertisementClickListener(@NonNull ImageView imageView, @Nullable final String redirectionUri) {
        if (RedirectProxy.redirect("initAdvertisementImageViewClickListener(android.widget.ImageView,java.lang.String)", new Object[]{imageView, redirectionUri}, this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }

        if (TextUtils.isEmpty(redirectionUri)) {
            Logger.info("W3SplashScreenActivity", "[loadAdvertisementLayout], advertisement redirection uri is null.");
            return;
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            {
                RedirectProxy.redirect("W3SplashScreenActivity$2(huawei.w3.ui.welcome.W3SplashScreenActivity)", new Object[]{W3SplashScreenActivity.this}, this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$2$PatchRedirect);
            }

            @Override
            public void onClick(View v) {
                if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$2$PatchRedirect).isSupport) {
                    return;
                }
                // Disabling the view blocks a second tap from starting MainActivity twice while
                // the first dispatch is still finishing this activity.
                v.setClickable(false);
                Logger.info("W3SplashScreenActivity", "[loadAdvertisementLayout], advertisement image view clicked.");
                // The tap is stored in SessionManager before dispatch, so whatever later reads the
                // session can see that the advertisement was clicked.
                SessionManager.getInstance().setAdvertisementClicked(true);
                immediateDispatchActivity();
            }
        });
    }

    /**
     * Returns true when the splash should close without doing anything. This happens for a push or
     * shortcut launch while the "login_conflicted" preference is set, or for a launcher launch
     * while LaunchIntentChecker judges the app already running under the current login status.
     */
    private boolean isAbortPage() {
        RedirectProxy.Result _result = RedirectProxy.redirect("isAbortPage()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect);
        if (_result.isSupport) return ((Boolean) _result.result).booleanValue();

        if (com.huawei.it.w3m.core.utility.PreferenceUtils.getBoolean("mjet_preferences", "login_conflicted", false)) {
            if (LaunchIntentChecker.isPushIntent(getIntent()) || LaunchIntentChecker.isShortcutIntent(getIntent())) {
                return true;
            }
        }


        return LaunchIntentChecker.isLauncherIntent(getIntent()) && LaunchIntentChecker.isAppRunning(SessionManager.getInstance().getLoginStatus());
    }

    /**
     * Handles a scheme, link or conference intent that arrives while the user is not logged in,
     * but only when the distribute factory yields an ActivityDistributeHandler. In that case the
     * handler runs and the stored launch intent is cleared to null. Internal and launcher intents
     * always return false.
     */
    private boolean isAnonymousConference() {
        RedirectProxy.Result _result = RedirectProxy.redirect("isAnonymousConference()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect);
        if (_result.isSupport) return ((Boolean) _result.result).booleanValue();

        int loginStatus = SessionManager.getInstance().getLoginStatus();
        if (LaunchIntentChecker.isInternalIntent(getIntent())) {
            return false;
        }

        if (LaunchIntentChecker.isLauncherIntent(getIntent())) {
            return false;
        }

        if (LaunchIntentChecker.isNotLoggedIn(loginStatus)) {
            if (LaunchIntentChecker.isSchemeIntent(getIntent())
                    || LaunchIntentChecker.isLinkIntent(getIntent())
                    || LaunchIntentChecker.isConferenceIntent(getIntent())) {
                // The intent is parsed into DistributeInfo here because the factory picks its
                // handler from the parsed form, not from the raw Intent.
                DistributeInfo distributeInfo = DistributeManager.getInstance().parse(getIntent());

                DistributeHandler handler = new DistributeHandlerFactory().create(distributeInfo);
                if (handler instanceof ActivityDistributeHandler) {
                    handler.handle(this, distributeInfo);
                    // Clearing runs after isDistributeSuccess stored this intent, so the
                    // already-handled intent is not replayed later from the session.
                    SessionManager.getInstance().setLaunchIntent(null);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Always stores the current intent as the session's launch intent, then distributes it
     * directly when the login status equals 4 and the launch is not from the launcher. Because
     * distributeActivity short-circuits, this store is skipped whenever isAbortPage already
     * returned true.
     */
    private boolean isDistributeSuccess() {
        RedirectProxy.Result _result = RedirectProxy.redirect("isDistributeSuccess()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect);
        if (_result.isSupport) return ((Boolean) _result.result).booleanValue();

        SessionManager.getInstance().setLaunchIntent(getIntent());
        if (SessionManager.getInstance().getLoginStatus() == 4) {
            if (!LaunchIntentChecker.isLauncherIntent(getIntent())) {
                DistributeManager.getInstance().distribute(this, getIntent());
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true for any non-internal, non-launcher intent while the user is not logged in, so
     * the splash finishes. Only share, notification, scheme, shortcut, push and link intents also
     * bring FrontAppActivity forward; other kinds just end here.
     */
    private boolean isLaunchAppToFront() {
        RedirectProxy.Result _result = RedirectProxy.redirect("isLaunchAppToFront()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect);
        if (_result.isSupport) return ((Boolean) _result.result).booleanValue();

        int loginStatus = SessionManager.getInstance().getLoginStatus();
        if (LaunchIntentChecker.isInternalIntent(getIntent())) {
            return false;
        }

        if (LaunchIntentChecker.isLauncherIntent(getIntent())) {
            return false;
        }

        if (LaunchIntentChecker.isNotLoggedIn(loginStatus)) {
            if (LaunchIntentChecker.isShareIntent(getIntent())
                    || LaunchIntentChecker.isNotificationIntent(getIntent())
                    || LaunchIntentChecker.isSchemeIntent(getIntent())
                    || LaunchIntentChecker.isShortcutIntent(getIntent())
                    || LaunchIntentChecker.isPushIntent(getIntent())
                    || LaunchIntentChecker.isLinkIntent(getIntent())) {
                launchAppToFront(this);
            }
            return true;
        }

        return false;
    }

    /**
     * Wired to the skip button in loadAdvertisementLayout. Making the button unclickable first
     * stops repeated taps from dispatching more than once.
     */
    private void onSkipButtonClicked(View view) {
        if (RedirectProxy.redirect("lambda$loadAdvertisementLayout$0(android.view.View)", new Object[]{view}, this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        view.setClickable(false);
        Logger.info("W3SplashScreenActivity", "[loadAdvertisementLayout], advertisement skip button clicked.");
        immediateDispatchActivity();
    }

    /**
     * Opens FrontAppActivity with ACTION_VIEW. NEW_TASK lets the start work from any Context, and
     * CLEAR_TOP removes activities above an existing instance in its task.
     */
    private void launchAppToFront(Context context) {
        if (RedirectProxy.redirect("launchAppToFront(android.content.Context)", new Object[]{context}, this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        Intent intent = new Intent(context, FrontAppActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Replaces the splash content with the advertisement layout and starts the Glide load. It also
     * schedules a 3000 ms dispatch that acts as the upper bound if the load never reports back.
     * The ".gif" test is case-sensitive, so "ad.GIF" goes down the picture path and may fetch from
     * the network.
     */
    private void loadAdvertisementLayout(@NonNull String advertisementImageUrl, @Nullable final String advertisementRedirectUrl) {
        if (RedirectProxy.redirect("loadAdvertisementLayout(java.lang.String,java.lang.String)", new Object[]{advertisementImageUrl, advertisementRedirectUrl}, this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }

        setContentView(R.layout.welink_we_advertisement_layout);

        ImageView advertisementImageView = findViewById(R.id.advertisement_image_view);
        Button button = findViewById(R.id.skip_button);
        // The skip button is wired before any image loads, so it works as soon as it becomes
        // visible.
        button.setOnClickListener(v -> onSkipButtonClicked(v));
        if (advertisementImageUrl.endsWith(".gif")) {
            WelinkLogger.getInstance().i("W3SplashScreenActivity", "[loadAdvertisementLayout], resource is gif, start load resource only from cache.");
            // For GIFs, Glide is told not to touch the network, so a slow download cannot hold up
            // the splash. An uncached GIF ends in AdvertisementGifTarget.onLoadFailed instead.
            RequestBuilder requestOptions = (RequestBuilder) Glide
                    .with(this)
                    .load(advertisementImageUrl)
                    .onlyRetrieveFromCache(true);

            requestOptions.into(new AdvertisementGifTarget(advertisementImageView, button, advertisementImageUrl, advertisementRedirectUrl));
        } else {
            WelinkLogger.getInstance().i("W3SplashScreenActivity", "[loadAdvertisementLayout], resource is picture, start load resource from cache or network");
            // The third AdvertisementPictureTarget argument receives the redirect URL, and that is
            // the value the target later hands to setAdvertisementClickListener.
            Glide
                    .with(this)
                    .load(advertisementImageUrl)
                    .into(new AdvertisementPictureTarget(advertisementImageView, button, advertisementRedirectUrl));
        }

        delayDispatchActivity(AD_SHOW_DELAY_IN_MS);
    }

    /**
     * Lets a debuggable build be given a tenant through the "testTenantInfo" string extra, passed
     * URI-encoded. Release builds fail the FLAG_DEBUGGABLE test and return at once.
     */
    private void parseAutoTestInfo() {
        if (RedirectProxy.redirect("parseAutoTestInfo()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        String tenantInfo = getIntent().getStringExtra("testTenantInfo");
        if (TextUtils.isEmpty(tenantInfo)) {
            return;
        }
        tenantInfo = Uri.decode(tenantInfo);
        Logger.info("W3SplashScreenActivity", "am input tenant info: " + tenantInfo);
        TenantInfo input = null;
        try {
            com.google.gson.Gson gson = new Gson();
            // A JsonSyntaxException here returns before the phone number is read, so bad input
            // leaves both tenant and phone number unchanged.
            input = (TenantInfo) gson.fromJson(tenantInfo, TenantInfo.class);
            AuthSettingUtils.saveCloudTenantInfo(input);
            Logger.info("W3SplashScreenActivity", "TenantId : " + SystemInfo.getTenantId());
            TenantManager.setTenantId(input.getTenantId());
            Logger.info("W3SplashScreenActivity", "reset TenantId : " + SystemInfo.getTenantId());
        } catch (JsonSyntaxException e) {
            Logger.error("W3SplashScreenActivity", e);
            return;
        }
        try {
            // The same decoded text is parsed a second time with org.json to pick up
            // "phoneNumber". optString gives "" when the key is absent, so "" is saved in that
            // case.
            JSONObject object = new JSONObject(tenantInfo);
            LoginUtil.savePhoneNumber(object.optString("phoneNumber"));
        } catch (JSONException e) {
            Logger.error("W3SplashScreenActivity", e);
        }
    }

    /**
     * When a share intent wraps an inner intent, the activity's intent is replaced by the inner
     * one, so every later getIntent call sees the unwrapped intent. This must run before
     * distributeActivity reads the intent.
     */
    private void setNewIntentIfNeed(Intent intent) {
        if (RedirectProxy.redirect("setNewIntentIfNeed(android.content.Intent)", new Object[]{intent}, this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        if (ShareIntentUtils.isShareIntent(intent) && ShareIntentUtils.getShareIntent(intent) != null) {
            setIntent(ShareIntentUtils.getShareIntent(intent));
        }
    }

    @Override
    protected boolean isTranslucentActivity() {
        RedirectProxy.Result _result = RedirectProxy.redirect("isTranslucentActivity()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect);
        if (_result.isSupport) return ((Boolean) _result.result).booleanValue();

        return true;
    }

    /**
     * The route check is skipped while the privacy agreement still needs signing, so
     * RouteInfoHandler.check only runs after the user has agreed.
     */
    private void checkRouteInfo() {
        if (RedirectProxy.redirect("checkRouteInfo()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        if (com.huawei.it.w3m.core.privacy.PrivacyManager.shouldSignPrivacy()) {
            Logger.debug("W3SplashScreenActivity", "[checkRouteInfo] should Signing Privacy!");
            return;
        }

        RouteInfoHandler.check();
    }

    /**
     * The annotation lets the code target API 25, but the runtime check below is what actually
     * keeps older devices from reaching the shortcut calls.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private void createShortcut() {
        if (RedirectProxy.redirect("createShortcut()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }

        if (WelinkCoreApi.getInstance().isShortcutEnabled()) {
            ShortcutHelper.updateShortcuts(ShortcutHelper.getShortcuts(this));
        }
    }

    /**
     * Cancels any pending dispatch before posting, so only the latest delay counts. For example,
     * an ad layout posted at t=0 with 3000 ms, then a GIF failure at t=100 with 200 ms, dispatches
     * at about t=300.
     */
    private void delayDispatchActivity(long delayMillis) {
        if (RedirectProxy.redirect("delayDispatchActivity(long)", new Object[]{new Long(delayMillis)}, this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        handler.removeCallbacks(delayedDispatchTask);
        handler.postDelayed(delayedDispatchTask, delayMillis);
    }

    /**
     * The single place that leaves the splash. Whether reached by the timer or by an immediate
     * request, it clears GIF callbacks, records the dispatch, starts MainActivity and finishes.
     */
    private void dispatchActivityInner() {
        if (RedirectProxy.redirect("dispatchActivityInner()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        WelinkLogger.getInstance().i("W3SplashScreenActivity", "[dispatchActivityInner], start MainActivity");
        if (gifDrawable != null) {
            WelinkLogger.getInstance().i("W3SplashScreenActivity", "[dispatchActivityInner], clear gif callbacks");
            gifDrawable.clearAnimationCallbacks();
        }

        // Recorded before startActivity, so the tracker logs the dispatch even if starting
        // MainActivity throws.
        WelcomeTracker.recordDispatch();
        startActivity(getTargetIntent());
        finish();
    }

    /**
     * The four checks run left to right and stop at the first true result. The order matters:
     * isAbortPage can skip the launch-intent store in isDistributeSuccess, and
     * isAnonymousConference can then clear that stored intent.
     */
    private void distributeActivity() {
        if (RedirectProxy.redirect("distributeActivity()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }

        WelcomeTracker.recordStart(getIntent());
        boolean shouldAbort = isAbortPage()
                || isDistributeSuccess()
                || isAnonymousConference()
                || isLaunchAppToFront();
        if (shouldAbort) {
            WelcomeTracker.recordAbort();
            finish();
            return;
        }

        String imageUrl = getAdvertisementImageUrl();
        // An advertisement appears only for launcher launches with a non-empty tenant image URL.
        // Every other launch that survives the checks reaches MainActivity after 200 ms.
        if (LaunchIntentChecker.isLauncherIntent(getIntent()) && !TextUtils.isEmpty(imageUrl)) {
            loadAdvertisementLayout(imageUrl, getAdvertisementRedirectUrl());
        } else {
            delayDispatchActivity(DEFAULT_SHOW_DELAY_IN_MS);
        }
    }

    /**
     * Returns null when no cloud tenant is saved. Otherwise it returns the tenant's company
     * advertisement URL, which may itself be empty.
     */
    @Nullable
    private String getAdvertisementImageUrl() {
        RedirectProxy.Result _result = RedirectProxy.redirect("getAdvertisementImageUrl()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect);
        if (_result.isSupport) return ((String) _result.result);

        TenantInfo tenantInfo = AuthSettingUtils.getCloudTenant();
        if (tenantInfo == null) {
            Logger.info("W3SplashScreenActivity", "tenant info is null.");
            return null;
        }

        return tenantInfo.getCompanyAdvertiseUrl();
    }

    /**
     * Like getAdvertisementImageUrl, returns null when no cloud tenant is saved. Otherwise it
     * returns the tenant's advertisement redirection URI.
     */
    @Nullable
    private String getAdvertisementRedirectUrl() {
        RedirectProxy.Result _result = RedirectProxy.redirect("getAdvertisementRedirectUrl()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect);
        if (_result.isSupport) return ((String) _result.result);
        TenantInfo tenantInfo = AuthSettingUtils.getCloudTenant();
        if (tenantInfo == null) {
            Logger.info("W3SplashScreenActivity", "tenant info is null.");
            return null;
        }
        return tenantInfo.getAdvertisementRedirectionUri();
    }

    /**
     * Builds the MainActivity intent and attaches the splash's current intent under the
     * "launcherIntent" extra. That intent may already have been replaced by setNewIntentIfNeed, so
     * MainActivity sees the unwrapped intent.
     */
    private Intent getTargetIntent() {
        RedirectProxy.Result _result = RedirectProxy.redirect("getTargetIntent()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect);
        if (_result.isSupport) return ((Intent) _result.result);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("launcherIntent", getIntent());
        return intent;
    }

    /**
     * Removes the pending delayed task first. Otherwise the timer could fire after this dispatch
     * and start MainActivity again.
     */
    private void immediateDispatchActivity() {
        if (RedirectProxy.redirect("immediateDispatchActivity()", new Object[0], this, RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        handler.removeCallbacks(delayedDispatchTask);
        dispatchActivityInner();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Object[] rgs = new Object[]{savedInstanceState};
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", rgs, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The share-intent unwrap must come before distributeActivity, because every check there
        // reads getIntent().
        setNewIntentIfNeed(getIntent());
        createShortcut();

        parseAutoTestInfo();
        checkRouteInfo();
        distributeActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Object[] rgs = new Object[]{intent};
        if (RedirectProxy.redirect("onNewIntent(android.content.Intent)", rgs, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onNewIntent(intent);
        // A new intent only swaps the stored intent here. The distribute checks and advertisement
        // logic from onCreate are not run again.
        setNewIntentIfNeed(intent);
    }

    /**
     * Used only to download an uncached GIF so it can be found in Glide's cache on a later launch.
     * The callbacks do nothing but log, and the drawable is never shown.
     */
    public static class AdvertisementPreloadTarget extends com.bumptech.glide.request.target.CustomTarget {

        private AdvertisementPreloadTarget() {
            RedirectProxy.redirect("W3SplashScreenActivity$AdvertisementPreloadTarget()", new Object[0], this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementPreloadTarget$PatchRedirect);
        }

        public void onDrawableReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
            if (RedirectProxy.redirect("onResourceReady(android.graphics.drawable.Drawable,com.bumptech.glide.request.transition.Transition)", new Object[]{drawable, transition}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementPreloadTarget$PatchRedirect).isSupport) {
                return;
            }

            WelinkLogger.getInstance().i("AdvertisementPreloadTarget", "[loadAdvertisementLayout], advertisement is cached, download finish from network");
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            if (RedirectProxy.redirect("onLoadCleared(android.graphics.drawable.Drawable)", new Object[]{placeholder}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementPreloadTarget$PatchRedirect).isSupport) {
                return;
            }

            WelinkLogger.getInstance().i("AdvertisementPreloadTarget", "[loadAdvertisementLayout], advertisement resource is not cached, download failed from network");
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
            if (RedirectProxy.redirect("onResourceReady(java.lang.Object,com.bumptech.glide.request.transition.Transition)", new Object[]{resource, transition}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementPreloadTarget$PatchRedirect).isSupport) {
                return;
            }

            // Glide calls this untyped override, which forwards the resource to the typed
            // onDrawableReady after a cast.
            onDrawableReady((Drawable) resource, transition);
        }
    }

    /**
     * Shows a non-GIF advertisement fetched from cache or network. The tap target and skip button
     * are set up only once the picture is actually shown.
     */
    public class AdvertisementPictureTarget extends com.bumptech.glide.request.target.ImageViewTarget {
        private ImageView imageView;
        private Button skipButton;
        private String imageUrl;

        /**
         * Despite its name, imageUrl stores whatever value the third argument carries, and
         * showResource later uses it as the tap redirection value.
         */
        public AdvertisementPictureTarget(ImageView imageView, Button skipButton, String imageUrl) {
            super(imageView);
            if (RedirectProxy.redirect("W3SplashScreenActivity$AdvertisementPictureTarget(huawei.w3.ui.welcome.W3SplashScreenActivity,android.widget.ImageView,android.widget.Button,java.lang.String)", new Object[]{W3SplashScreenActivity.this, imageView, skipButton, imageUrl}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementPictureTarget$PatchRedirect).isSupport) {
                return;
            }

            this.imageView = imageView;
            this.skipButton = skipButton;
            this.imageUrl = imageUrl;
        }

        @Override
        protected void setResource(@Nullable Object resource) {
            if (RedirectProxy.redirect("setResource(java.lang.Object)", new Object[]{resource}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementPictureTarget$PatchRedirect).isSupport) {
                return;
            }

            // Glide sets the loaded resource through this method, and it hands the drawable on to
            // showResource to display it.
            showResource((Drawable) resource);
        }

        public void onDrawableReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
            if (RedirectProxy.redirect("onResourceReady(android.graphics.drawable.Drawable,com.bumptech.glide.request.transition.Transition)", new Object[]{drawable, transition}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementPictureTarget$PatchRedirect).isSupport) {
                return;
            }

            WelinkLogger.getInstance().i("W3SplashScreenActivity", "[loadAdvertisementLayout], start show non-gif advertisement resource");
            // Goes through Glide's ImageViewTarget handling, which can end in setResource and so
            // in showResource.
            super.onResourceReady(drawable, transition);
        }

        protected void showResource(@Nullable Drawable resource) {
            if (RedirectProxy.redirect("setResource(android.graphics.drawable.Drawable)", new Object[]{resource}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementPictureTarget$PatchRedirect).isSupport) {
                return;
            }

            imageView.setImageDrawable(resource);
            setAdvertisementClickListener(imageView, imageUrl);
            // The skip button only appears once a picture has been displayed. A failed picture
            // load leaves the user waiting for the 3000 ms timer from loadAdvertisementLayout.
            skipButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
            if (RedirectProxy.redirect("onResourceReady(java.lang.Object,com.bumptech.glide.request.transition.Transition)", new Object[]{resource, transition}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementPictureTarget$PatchRedirect).isSupport) {
                return;
            }

            onDrawableReady((Drawable) resource, transition);
        }
    }

    /**
     * Shows a GIF advertisement loaded only from cache. The GIF plays once and dispatches when it
     * ends, and on a cache miss a background download starts while the splash moves on quickly.
     */
    public class AdvertisementGifTarget extends com.bumptech.glide.request.target.ImageViewTarget {
        private ImageView imageView;
        private Button skipButton;
        private String imageUrl;
        private String redirectUri;

        public AdvertisementGifTarget(ImageView imageView, Button skipButton, String imageUrl, String redirectUri) {
            super(imageView);
            if (RedirectProxy.redirect("W3SplashScreenActivity$AdvertisementGifTarget(huawei.w3.ui.welcome.W3SplashScreenActivity,android.widget.ImageView,android.widget.Button,java.lang.String,java.lang.String)", new Object[]{W3SplashScreenActivity.this, imageView, skipButton, imageUrl, redirectUri}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementGifTarget$PatchRedirect).isSupport) {
                return;
            }

            this.imageView = imageView;
            this.skipButton = skipButton;
            this.imageUrl = imageUrl;
            this.redirectUri = redirectUri;
        }

        @Override
        protected void setResource(@Nullable Object resource) {
            if (RedirectProxy.redirect("setResource(java.lang.Object)", new Object[]{resource}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementGifTarget$PatchRedirect).isSupport) {
                return;
            }

            showResource((Drawable) resource);
        }

        /**
         * Runs when the cached resource is ready. A GifDrawable gets a one-loop limit and an end
         * callback. A non-GIF drawable gets neither and relies only on the timer.
         */
        public void onDrawableReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
            if (RedirectProxy.redirect("onResourceReady(android.graphics.drawable.Drawable,com.bumptech.glide.request.transition.Transition)", new Object[]{drawable, transition}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementGifTarget$PatchRedirect).isSupport) {
                return;
            }

            WelinkLogger.getInstance().i("W3SplashScreenActivity", "[loadAdvertisementLayout], onResourceReady, gif resource is cached");
            if (drawable instanceof GifDrawable) {
                WelinkLogger.getInstance().i("W3SplashScreenActivity", "[loadAdvertisementLayout], advertisement resource is type of gif");
                // The activity-level field is set so dispatchActivityInner can clear this callback
                // when the timer wins the race.
                gifDrawable = (GifDrawable) drawable;
                // With a loop count of 1 the animation stops after a single pass, which is what
                // lets onAnimationEnd fire and end the splash.
                gifDrawable.setLoopCount(1);
                gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    {
                        RedirectProxy.redirect("W3SplashScreenActivity$AdvertisementGifTarget$1(huawei.w3.ui.welcome.W3SplashScreenActivity$AdvertisementGifTarget)", new Object[]{AdvertisementGifTarget.this}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementGifTarget$1$PatchRedirect);
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        if (RedirectProxy.redirect("onAnimationEnd(android.graphics.drawable.Drawable)", new Object[]{drawable}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementGifTarget$1$PatchRedirect).isSupport) {
                            return;
                        }

                        WelinkLogger.getInstance().i("W3SplashScreenActivity", "[loadAdvertisementLayout], gif animation end");
                        // The callback is removed before dispatching so a later end notification
                        // cannot dispatch again.
                        if (drawable instanceof GifDrawable) {
                            ((GifDrawable) drawable).clearAnimationCallbacks();
                        }

                        immediateDispatchActivity();
                    }
                });
            }

            setAdvertisementClickListener(imageView, redirectUri);
            skipButton.setVisibility(View.VISIBLE);

            // Restarts the 3000 ms window from the moment the GIF is ready, replacing the one
            // posted by loadAdvertisementLayout. For example, ready at t=1200 means dispatch at
            // t=4200 unless a tap, a skip or the loop ending comes first.
            delayDispatchActivity(AD_SHOW_DELAY_IN_MS);
            super.onResourceReady(drawable, transition);
        }

        /**
         * A miss in the cache-only load ends up here. The splash does not wait for the download.
         */
        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            if (RedirectProxy.redirect("onLoadFailed(android.graphics.drawable.Drawable)", new Object[]{errorDrawable}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementGifTarget$PatchRedirect).isSupport) {
                return;
            }

            WelinkLogger.getInstance().i("W3SplashScreenActivity", "[loadAdvertisementLayout], onLoadFailed, gif resource is not cached, start download from network");
            super.onLoadFailed(errorDrawable);
            // Uses the application context so the download is not tied to this activity's
            // lifecycle and can carry on after finish.
            Glide.with(WelinkCoreApi.getInstance().getApplicationContext())
                    .load(imageUrl)
                    .into(new AdvertisementPreloadTarget());

            // Cuts the pending 3000 ms advertisement wait to 200 ms, since nothing will be shown.
            delayDispatchActivity(DEFAULT_SHOW_DELAY_IN_MS);
        }

        /**
         * Only sets the drawable. The tap listener and skip button are set up in onDrawableReady.
         */
        protected void showResource(@Nullable Drawable resource) {
            if (RedirectProxy.redirect("setResource(android.graphics.drawable.Drawable)", new Object[]{resource}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementGifTarget$PatchRedirect).isSupport) {
                return;
            }

            WelinkLogger.getInstance().i("W3SplashScreenActivity", "[loadAdvertisementLayout], setResource, start show advertisement resource");
            imageView.setImageDrawable(resource);
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
            if (RedirectProxy.redirect("onResourceReady(java.lang.Object,com.bumptech.glide.request.transition.Transition)", new Object[]{resource, transition}, this, com.huawei.welink.hotfix.RedirectController.huawei_w3_ui_welcome_W3SplashScreenActivity$AdvertisementGifTarget$PatchRedirect).isSupport) {
                return;
            }

            // Glide calls this untyped override, which forwards the resource to the typed
            // onDrawableReady after a cast, so the GIF setup above runs.
            onDrawableReady((Drawable) resource, transition);
        }
    }
}
