/*
 * Hosts a web app inside an activity and ties the activity's lifecycle to that app's page and JS
 * bridge. onCreate builds the views and wires listeners (initView), then load() turns the intent's
 * originalUri into a local URL, sets up the title bar and navigation style, and loads it into the
 * web view. Back, close, menu, full-screen video, NFC, screenshot and permission events go from
 * the activity or views to the page as JS events, and page requests come back through the two
 * inner bridge implementations. Shared state (alias, isShowNavBar, isCustomStyle, statusBarColor,
 * menuMap, mCustomViewCallback) is read by both paths, so initView must run before load or any
 * callback.
 */
package com.huawei.it.w3m.core.h5.ui.wecode;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.huawei.it.w3m.core.h5.H5Constants;
import com.huawei.it.w3m.core.h5.H5WebChromeClient;
import com.huawei.it.w3m.core.h5.H5WebViewHelper;
import com.huawei.it.w3m.core.h5.bridge.WeCodeJsBridge;
import com.huawei.it.w3m.core.h5.bridge.interfaces.ICallUINative;
import com.huawei.it.w3m.core.h5.bridge.interfaces.IShowIHelp;
import com.huawei.it.w3m.core.h5.bridge.interfaces.IToggleLoadingDialog;
import com.huawei.it.w3m.core.h5.bridge.interfaces.IWeCodeMenu;
import com.huawei.it.w3m.core.h5.manager.ScreenShotListenerManager;
import com.huawei.it.w3m.core.h5.manager.WeLinkNfcManager;
import com.huawei.it.w3m.core.h5.model.H5Config;
import com.huawei.it.w3m.core.h5.safebrowser.log.Log;
import com.huawei.it.w3m.core.h5.ui.delegate.SimpleWebViewHostDelegate;
import com.huawei.it.w3m.core.h5.ui.delegate.WeCodeWebViewHostDelegate;
import com.huawei.it.w3m.core.h5.utils.H5CallbackHelper;
import com.huawei.it.w3m.core.h5.utils.H5CommonUtils;
import com.huawei.it.w3m.core.h5.utils.H5NavigationBarStyleUtil;
import com.huawei.it.w3m.core.h5.utils.H5PermissionHelper;
import com.huawei.it.w3m.core.h5.widget.H5TitleBarView;
import com.huawei.it.w3m.core.h5.widget.WeLinkWebView;
import com.huawei.it.w3m.core.hwa.StatEvent;
import com.huawei.it.w3m.core.hwa.StatEventBuilder;
import com.huawei.it.w3m.core.hwa.StatEventClick;
import com.huawei.it.w3m.core.hwa.CustomStatEvent;
import com.huawei.it.w3m.core.hwa.PrivilegeStrings;
import com.huawei.it.w3m.core.premissions.PermissionDialogs;
import com.huawei.it.w3m.core.system.SystemUtils;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.it.w3m.core.utility.WatermarkUtils;
import com.huawei.it.w3m.core.utility.ResourceUtils;
import com.huawei.it.w3m.meapstore.model.WeAppInfo;
import com.huawei.it.w3m.widget.dialog.LoadingDialog;
import com.huawei.wecode.core.manager.WeCodeManager;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.works.h5.R;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * We码页面真正实现的地方
 */
public class H5ActivityDelegate extends WeCodeWebViewHostDelegate implements ScreenShotListenerManager.OnScreenShotListener, WeLinkNfcManager.OnNfcSwitchListener {

    /**
     * Assigned in initView; every later method assumes initView has already run.
     */
    protected WeLinkWebView h5WebView;
    /**
     * Authority of the most recently loaded originalUri. It keys the original-URL map, the menu
     * items and every statistics report.
     */
    protected String alias;
    /**
     * Set only by the page through showIHelp, and passed to openIHelp when the help button is
     * clicked.
     */
    private String extendParams;
    /**
     * Replaced as a whole by setMenuStatus. showMoreMenu builds new menu items from it on each
     * call, so the latest status the page sent is the one used.
     */
    private Map<String, Integer> menuMap;

    LinearLayout floatMenuLayoutLl;
    RelativeLayout floatParenLayoutRl;
    ImageButton floatCloseBtn;
    ImageButton floatMoreBtn;

    private static final String TAG = H5ActivityDelegate.class.getName();
    private H5TitleBarView h5TitleLayout;
    /**
     * Non-null only while a full-screen custom view (video) is shown. goBack checks it first, so
     * back leaves full screen before touching web history.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private FrameLayout videoContainerLv;
    /**
     * Starts from the shownavbar query parameter, is forced false by the custom navigation style,
     * and can be changed later by the page through showNavBar.
     */
    private boolean isShowNavBar;
    /**
     * Set by load when the alias changes; the history is cleared once the new app's page has
     * loaded, so that page, not the previous app's, is the entry that stays.
     */
    private boolean isClearHistory;
    private ImageView mWatermarkView;

    /**
     * Null when the device has no NFC adapter. enableNfc and disableNfc check for this before use.
     */
    private NfcAdapter nfcAdapter;

    /**
     * Sends discovered tags back to this same activity with SINGLE_TOP, so they arrive in
     * onNewIntent rather than starting a new instance.
     */
    private PendingIntent pendingIntent;

    private H5WebViewDelegate h5WebViewDelegate;

    private WeCodeJsBridge weCodeJsBridge;

    /**
     * Becomes true when the navigation config asks for the custom style. From then on, showing or
     * hiding the nav bar also swaps the floating menu and the system bars.
     */
    private boolean isCustomStyle;

    //状态栏颜色
    private int statusBarColor;

    /**
     * The web view delegate and this class share one bridge instance. statusBarColor starts from
     * the app's primary status bar color resource and is later replaced by setNavColor.
     */
    public H5ActivityDelegate() {
        h5WebViewDelegate = new H5WebViewDelegate();
        weCodeJsBridge = h5WebViewDelegate.getH5JsBridge();
        isCustomStyle = false;
        statusBarColor = WelinkCoreApi.api().getApplicationContext().getResources().getColor(ResourceUtils.getResourceId("welink_status_bar_color_primary"));
        menuMap = new HashMap<>();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.welink_we_h5_layout;
    }

    /**
     * 强制横屏全屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void changeOrientationToLandscape() {
        // Rotation is requested only from portrait, but the fullscreen flag is set in every case.
        int orientation = getResources().getConfiguration().orientation;
        Log.i(TAG, "changeOrientationToLandscape: orientation = " + orientation);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 强制退出全屏
     * 平板上不锁定方向
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void changeOrientationToPortrait() {
        int orientation = getResources().getConfiguration().orientation;
        Log.i(TAG, "changeOrientationToPortrait: orientation = " + orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // On tablets the orientation is released to UNSPECIFIED instead of locked to portrait,
            // so the device can rotate freely again.
            if (SystemUtils.isTablet()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Starts an update check for this URI. Results go to the inherited iWeCodeUpdateEventCallback.
     */
    private void checkH5Version(URI uri) {
        WeCodeManager.getInstance().checkUpdate(uri, iWeCodeUpdateEventCallback);
    }

    /**
     * Every menu report carries the current alias as appId.
     */
    private void doWeCodeMenuHwa(StatEvent event) {
        PrivilegeStrings.report(event, new StatEventBuilder().addParam("appId", alias).build());
    }

    /**
     * Reverses gotoFullScreen. The title bar is restored through setTitleVisibility rather than
     * forced visible, so a nav bar the page hid stays hidden.
     */
    private void exitFullScreen() {
        h5WebView.setVisibility(View.VISIBLE);
        videoContainerLv.setVisibility(View.GONE);
        videoContainerLv.removeAllViews();
        setTitleVisibility();
    }

    /**
     * Order of precedence: leave full-screen video, then step back in web history, and close the
     * page only when there is no history left.
     */
    private void goBack() {
        if (mCustomViewCallback != null) {
            mCustomViewCallback.onCustomViewHidden();
        } else {
            boolean canGoBack = h5WebView.canGoBack();
            Log.i(TAG, "goBack: canGoBack = " + canGoBack);
            if (canGoBack) {
                h5WebView.goBack();
            } else {
                moveToBack(false);
            }
        }
    }

    private void gotoFullScreen(View view) {
        h5WebView.setVisibility(View.GONE);
        videoContainerLv.setVisibility(View.VISIBLE);
        videoContainerLv.addView(view);
        h5TitleLayout.setVisibility(View.GONE);
    }

    /**
     * Called before load(intent), so oldUri and oldAlias still describe the page being replaced.
     */
    private void hwaOnNewIntentElseBranch(Intent intent) {
        URI originalUri = (URI) intent.getSerializableExtra("originalUri");
        CustomStatEvent event = new CustomStatEvent("h5_on_new_intent", "H5ActivityDelegate#onNewIntent加载we码");
        Map<String, String> customs = new HashMap<>();
        customs.put("oldUri", h5WebViewDelegate.getOriginalUrlFromMap(alias));
        customs.put("oldAlias", alias);
        customs.put("newUri", String.valueOf(originalUri));
        PrivilegeStrings.report(event, customs);
    }

    /**
     * The view ids must exist in the layout returned by getContentViewLayoutId. Listeners are
     * attached only after all fields are bound.
     */
    private void initView() {
        h5WebView = findViewById(R.id.h5_webview);
        h5TitleLayout = findViewById(R.id.h5_title_bar_view);
        videoContainerLv = findViewById(R.id.fl_video_container);
        floatParenLayoutRl = findViewById(R.id.rl_float_parent_layout);
        floatMenuLayoutLl = findViewById(R.id.ll_h5_float_menu_layout);
        floatCloseBtn = findViewById(R.id.ib_float_nemu_close);
        floatMoreBtn = findViewById(R.id.ib_float_nemu_more);

        mWatermarkView = findViewById(R.id.watermark);

        setWebView();
        setListener();
    }

    /**
     * If the URL cannot be parsed, isShowNavBar keeps its previous value.
     */
    private void parserShowNavBar(String localUrl) {
        try {
            URI uri = new URI(localUrl);
            isShowNavBar = showNavBar(uri.getQuery());
        } catch (URISyntaxException e) {
            Log.e(TAG, "[method:parserShowNavBar] uri format error. localUrl: " + localUrl);
        }
    }

    /**
     * Finishes the activity when the intent has no originalUri or the URI has no local URL.
     * Otherwise it resets the nav bar, applies the nav bar and navigation style, and loads the
     * page.
     */
    private void load(Intent intent) {
        URI originalUri = (URI) intent.getSerializableExtra("originalUri");
        if (originalUri == null) {
            Log.w(TAG, "load: originalUri = null");
            finish();
            return;
        }

        String newAlias = originalUri.getAuthority();

        // Switching to a different app clears history once its page has loaded, so back cannot
        // return into the previous app's pages. Reloading the same alias keeps the history.
        if (!TextUtils.equals(newAlias, alias)) {
            Log.w(TAG, "load: newAlias != alias");
            isClearHistory = true;
        }

        h5TitleLayout.resetNavBarWhenLoad();

        // alias is updated before the local URL check, so a failed lookup still leaves the new
        // alias in place while the activity finishes.
        alias = newAlias;
        String localUrl = WeCodeManager.getInstance().getLocalUrl(originalUri.toString());
        if (TextUtils.isEmpty(localUrl)) {
            Log.w(TAG, "load: localUrl is empty!");
            finish();
            return;
        }

        // setTitleVisibility applies the query-derived flag first. setNavigationBarStyle may then
        // hide the title bar again for the custom style.
        parserShowNavBar(localUrl);
        setTitleVisibility();
        setNavigationBarStyle(originalUri);
        checkH5Version(originalUri);
        // Recording is stopped while the old alias is still current; the new alias is set only
        // afterwards.
        h5WebViewDelegate.stopH5Record();
        h5WebViewDelegate.setAlias(alias);
        h5WebViewDelegate.setOriginalUrlToMap(alias, originalUri.toString());
        // When the alias is configured to disable autoplay, media then needs a user gesture before
        // it plays.
        h5WebView.getSettings().setMediaPlaybackRequiresUserGesture(H5CommonUtils.isDisableAutoMediaPlay(alias));
        h5WebView.loadUrl(localUrl, H5WebViewHelper.getHeaders());
        PrivilegeStrings.report(StatEventClick.WELINK_APP_OPEN, new StatEventBuilder().addParam("appid", alias).addParam("type", "We码").build());
    }

    /**
     * 防止屏幕截屏
     *
     * @param forbiddenScreenshots
     */
    private void preventScreenshots(boolean forbiddenScreenshots) {
        // FLAG_SECURE keeps the window's content out of screenshots. onDestroy clears it again.
        Log.i(TAG, "preventScreenshots: forbiddenScreenshots = " + forbiddenScreenshots);
        if (forbiddenScreenshots) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    private void setListener() {
        // Back is first offered to the page as a "back" event. Only a result equal to "false" (any
        // case) stops it; null, empty or any other value goes on to goBack.
        h5TitleLayout.setClickBackListener(view -> {
            h5WebView.callBackJsEventListener("back", result -> {
                if (!TextUtils.isEmpty(result) && "false".equalsIgnoreCase(result)) {
                    Log.w(TAG, "setListener # callBackJsEventListener: result = false");
                    return;
                }
                goBack();
            });
        });

        // The extra title button is the quit action: it is reported, then the close event is sent
        // to the page.
        h5TitleLayout.setClickExtraListener(view -> {
            doWeCodeMenuHwa(StatEventClick.WELINK_WECODE_QUIT);
            moveToBack(false);
        });
        h5TitleLayout.setClickMoreListener(view -> {
            showMoreMenu();
        });

        // Uses the stored original URL of the current alias. If that is empty, it falls back to
        // the app's access URL, and stays empty when no app info is found.
        h5TitleLayout.setClickIHelpListener(view -> {
            doWeCodeMenuHwa(StatEventClick.WELINK_WECODE_MORE_IHELP);
            String sourceUrl = h5WebViewDelegate.getOriginalUrlFromMap(alias);
            if (TextUtils.isEmpty(sourceUrl)) {
                Log.w(TAG, "setListener # setClickIHelpListener: sourceUrl is empty");
                WeAppInfo weAppInfo = WeCodeManager.getInstance().getAppInfo(alias);
                if (weAppInfo != null) {
                    sourceUrl = weAppInfo.getAccessUrl();
                }
            }

            OpenIHelpHandler.openIHelp(activity, sourceUrl, extendParams);
        });

        // 视频播放全屏
        h5WebViewDelegate.setOnCustomViewStateChangeListener(new H5WebChromeClient.OnCustomViewStateChangeListener() {
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                mCustomViewCallback = callback;
                changeOrientationToLandscape();
                gotoFullScreen(view);
            }

            @Override
            public void onHideCustomView() {
                mCustomViewCallback = null;
                changeOrientationToPortrait();
                exitFullScreen();
            }
        });

        // The floating close button mirrors the title bar's quit button in the custom navigation
        // style.
        floatCloseBtn.setOnClickListener(view -> {
            doWeCodeMenuHwa(StatEventClick.WELINK_WECODE_QUIT);
            moveToBack(true);
        });

        floatMoreBtn.setOnClickListener(view -> {
            showMoreMenu();
        });
    }

    /**
     * 设置导航栏样式，不支持悬浮菜单时只打印日志
     *
     * @param uri
     */
    private void setNavigationBarStyle(URI uri) {
        // Only the navigation style value "custom" changes anything. A missing config, a missing
        // navigationBar or any other style leaves the default title bar.
        H5Config h5Config = H5CommonUtils.parseH5Config(uri);
        if (h5Config == null || h5Config.navigationBar == null) {
            Log.i(TAG, "[method:setStatusBarStyle] not support float menu.");
            return;
        }

        if ("custom".equals(h5Config.navigationBar.navigationStyle)) {
            h5TitleLayout.setVisibility(View.GONE);
            floatParenLayoutRl.setVisibility(View.VISIBLE);
            // Setting isShowNavBar to false makes later setTitleVisibility calls, such as after
            // leaving full screen, keep the title bar hidden.
            isShowNavBar = false;
            isCustomStyle = true;
            ActivityUtils.setFloatLayoutPadding(activity, floatParenLayoutRl);
            H5NavigationBarStyleUtil.setNavigationBarStyle(activity, h5Config, floatMenuLayoutLl, floatCloseBtn, floatMoreBtn);
            StatusBarAdapterSoftKeyboard.assistActivity(activity);
        }
    }

    private void setTitleVisibility() {
        if (isShowNavBar) {
            h5TitleLayout.setVisibility(View.VISIBLE);
        } else {
            h5TitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One JSBridgeWeCodeImpl serves as the bridge's loading dialog, help and menu listener;
     * JSCallUINativeImpl handles UI requests.
     */
    private void setWebView() {
        h5WebView.setDelegate(h5WebViewDelegate);
        h5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isClearHistory) {
                    isClearHistory = false;
                    view.clearHistory();
                }
            }
        });
        JSCallUINativeImpl jsCallUINative = new JSCallUINativeImpl();
        JSBridgeWeCodeImpl jsBridgeWeCode = new JSBridgeWeCodeImpl();
        weCodeJsBridge.setLoadingDialogListener(jsBridgeWeCode);
        weCodeJsBridge.setShowIHelperListener(jsBridgeWeCode);
        weCodeJsBridge.setWeCodeMenuListener(jsBridgeWeCode);
        weCodeJsBridge.setUiEventListener(jsCallUINative);
        // 增加返回键拦截
        h5WebView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    h5WebView.callBackJsEventListener("back", result -> {
                        if (!TextUtils.isEmpty(result) && "false".equalsIgnoreCase(result)) {
                            Log.w(TAG, "setWebView # callBackJsEventListener: result = false");
                            return;
                        }
                        // Takes the same path as a page-initiated back: exit full screen, go back
                        // in history, or close.
                        jsCallUINative.onBack();
                    });
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Menu items are rebuilt from the current menuMap each time. Dismissing the menu without
     * choosing an item reports a cancel event.
     */
    private void showMoreMenu() {
        doWeCodeMenuHwa(StatEventClick.WELINK_WECODE_MORE);
        H5MoreMenuItems h5MoreMenuItems = getH5MoreMenuItems(menuMap);
        H5WebViewHelper.showActionMenu(activity, h5MoreMenuItems.getActionMenuItems(alias, activity), view -> {
            doWeCodeMenuHwa(StatEventClick.WELINK_WECODE_MORE_CANCEL);
        });
    }

    /**
     * Returns false only for an exact "shownavbar=0" pair. For example, "a=1&shownavbar=0" gives
     * false, while "shownavbar=1", "shownavbar=0=1" (three parts) and "showNavBar=0" (case
     * differs) all give true.
     */
    private boolean showNavBar(String query) {
        if (TextUtils.isEmpty(query)) {
            return true;
        }

        String[] params = query.split("&");
        // A query made only of '&' characters splits to an empty array, so this branch applies; a
        // null or empty query was already handled above.
        if (params.length <= 0) {
            return true;
        }

        for (String param : params) {
            String[] keyValue = param.split("=");

            if (keyValue.length == 2) {
                if ("shownavbar".equals(keyValue[0])) {
                    if ("0".equals(keyValue[1])) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * 移除NFC dispatch
     */
    @Override
    @SuppressLint("MissingPermission")
    public void disableNfc() {
        // Does nothing unless the NFC manager reports NFC enabled and an adapter exists. Failures
        // from the adapter are logged and not rethrown.
        if (WeLinkNfcManager.getInstance().isNfcEnabled() && nfcAdapter != null) {
            try {
                nfcAdapter.disableForegroundDispatch(activity);
            } catch (Exception ex) {
                Log.e(TAG, "disable nfc failure");
            }
        }
    }

    /**
     * 加入NFC dispatch
     */
    @Override
    @SuppressLint("MissingPermission")
    public void enableNfc() {
        if (WeLinkNfcManager.getInstance().isNfcEnabled() && nfcAdapter != null) {
            try {
                // Null filters and tech lists send every discovered tag to this activity while it
                // is in the foreground.
                nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null,
                        null);
            } catch (Exception ex) {
                Log.e(TAG, "enable nfc failure");
            }
        }
    }

    /**
     * Protected, so a subclass can supply other menu items. The lambda adapts the web view's JS
     * event call to the callback type H5MoreMenuItems expects.
     */
    protected H5MoreMenuItems getH5MoreMenuItems(Map<String, Integer> menuMap) {
        return new H5MoreMenuItems(h5WebViewDelegate, weCodeJsBridge.getWeCodeMenuListener(), (eventName, callback, params) -> h5WebView.callBackJsEventListener(eventName, callback, params), menuMap);
    }

    @Override
    public WeCodeJsBridge getWeCodeJsBridge() {
        return weCodeJsBridge;
    }

    /**
     * Sends "close" to the page and finishes only when the page's callback arrives, whatever its
     * result.
     */
    protected void moveToBack(boolean needCallBackJs) {
        // 回调关闭事件。
        h5WebView.callBackJsEventListener("close", result -> finish());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Activity results are passed on to the bridge, which may have started the activity being
        // answered.
        if(weCodeJsBridge!=null){
            Log.i(TAG,"onActivityResult: weCodeJsBridge != null");
            weCodeJsBridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before load, since load uses the web view and title bar it binds.
        initView();
        load(getIntent());
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        Intent i = new Intent(activity, activity.getClass());
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From API 31 a PendingIntent must state its mutability. FLAG_MUTABLE lets the system add
        // tag extras to the intent it delivers.
        pendingIntent = PendingIntent.getActivity(activity, 0, i, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        WeLinkNfcManager.getInstance().registerNfcSwitchListener(this);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");

        // The bridge is notified first, while the web view is still alive, then the web view is
        // destroyed.
        if (weCodeJsBridge != null) {
            weCodeJsBridge.dispatchBridgeDestroy();
        }

        h5WebView.destroy();
        super.onDestroy();
        // Clears any screenshot block set through preventScreenshots.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        h5WebView.removeAllViews();
        WeLinkNfcManager.getInstance().unregisterNfcSwitchListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back uses the same goBack order but does not ask the page first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i(TAG, "onKeyDown: keyCode == KeyEvent.KEYCODE_BACK");
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent gives an empty action, which matches no NFC action.
        String action = intent == null ? "" : intent.getAction();
        boolean isDiscovered = NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) ||
                NfcAdapter.ACTION_TAG_DISCOVERED.equals(action) ||
                NfcAdapter.ACTION_TECH_DISCOVERED.equals(action);
        Log.i(TAG, "onNewIntent: isDiscovered = " + isDiscovered);
        if (isDiscovered) {
            Parcelable tagParcelable = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // Tag and NDEF extras are copied onto the intent returned by getIntent(), which keeps
            // its originalUri, before the NFC manager is told of the discovery.
            getIntent().putExtra(NfcAdapter.EXTRA_TAG, tagParcelable);
            Parcelable[] ndefMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            getIntent().putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, ndefMsgs);
            WeLinkNfcManager.getInstance().discoverNfc();
        } else {
            // Any non-NFC new intent is reported, then loaded in this same activity, replacing the
            // current app if the alias differs.
            hwaOnNewIntentElseBranch(intent);
            load(intent);
        }
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause");
        super.onPause();
        if (h5WebView != null) {
            // Tells the page it is hidden; no reply is expected.
            h5WebView.callBackJsEventListener("appHide", null);
        }
        // Foreground dispatch has to be disabled while the activity pauses; onResume enables it
        // again.
        this.disableNfc();
        if (weCodeJsBridge != null) {
            weCodeJsBridge.dispatchBridgePause();
        }
    }

    @Override
    public void onPermissonDined() {
        Log.i(TAG, "onPermissonDined");
        // Request code 1000 sends the result to the storage branch of onRequestPermissionsResult.
        requestPermissions(SimpleWebViewHostDelegate.STORAGE_PERMISSION, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(TAG, "[method:onRequestPermissionsResult] requestCode = " + requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1000 a permanent storage denial shows a dialog with cancel and settings
        // buttons. Other results go to the screenshot manager, and the bridge never sees them.
        if (requestCode == 1000) {
            boolean permDenied = H5PermissionHelper.isStoragePermPermanentlyDenied(activity, permissions, grantResults);
            if (permDenied) {
                PermissionDialogs.showPermissionDialog(activity,
                        H5PermissionHelper.getSettingPermissionPromptContent(activity, permissions[0]),
                        "",
                        activity.getResources().getString(R.string.welink_h5_permissions_cancel),
                        (dialog, which) -> dialog.dismiss(),
                        activity.getString(R.string.welink_h5_permissions_setting),
                        requestCode);
            } else {
                ScreenShotListenerManager.getInstance().onStoragePermissonResult(permissions, grantResults);
            }
            return;
        }

        // Other results reach the bridge only if every requested permission is in
        // FILTER_SYSTEM_PERMISSIONS. For example, one listed and one unlisted permission is not
        // forwarded, while an empty permissions array is forwarded because containsAll of an empty
        // list is true.
        List<String> filterList = Arrays.asList(H5Constants.FILTER_SYSTEM_PERMISSIONS);
        List<String> permissionsList = Arrays.asList(permissions);

        if (weCodeJsBridge != null && filterList.containsAll(permissionsList)) {
            weCodeJsBridge.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onRestart() {
        Log.i(TAG, "onRestart");
        super.onRestart();
        // Paired with stopH5Record in onStop, so recording covers only the time the page is
        // visible again.
        h5WebViewDelegate.startH5Record();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with disableNfc in onPause.
        this.enableNfc();
        h5WebView.onResume();
        if (weCodeJsBridge != null) {
            weCodeJsBridge.dispatchBridgeResume();
        }
    }

    @Override
    public void onShot(String bitMap) {
        Log.i(TAG, "onShot called by Js");
        // Delivers the screenshot data to the page as a "userCaptureScreen" event. The script is
        // built with the bridge's script prefix.
        String scriptUserCaptureScreen = H5CallbackHelper.getH5CallEventScript(weCodeJsBridge.getScriptPrefix(), "userCaptureScreen", bitMap);
        h5WebView.evaluateJavascript(scriptUserCaptureScreen, null);
    }

    @Override
    public void onStart() {
        Log.i(TAG, "onStart");
        super.onStart();
        // The screenshot listener is registered only between onStart and onStop.
        ScreenShotListenerManager.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop");
        super.onStop();
        h5WebViewDelegate.stopH5Record();
        ScreenShotListenerManager.getInstance().unregisterListener(this);

        if (weCodeJsBridge != null) {
            weCodeJsBridge.dispatchBridgeStop();
        }
    }

    /**
     * Private constructor: only instances created in setWebView exist, and they act on this
     * delegate's views and state.
     */
    public class JSCallUINativeImpl implements ICallUINative {

        private JSCallUINativeImpl() {
        }

        @Override
        public void addPathToWhiteList(String s) {
            H5ActivityDelegate.this.addPathToWhiteList(s);
        }

        @Override
        public View getMenuButtonView() {
            // The floating menu layout is given as the menu button view even when it is hidden.
            return floatMenuLayoutLl;
        }

        @Override
        public boolean isValidFilePath(String filePath) {
            return H5ActivityDelegate.this.isValidFilePath(filePath);
        }

        @Override
        public void onBack() {
            goBack();
        }

        @Override
        public void onClose() {
            moveToBack(false);
        }

        @Override
        public void preventScreenshots(boolean forbiddenScreenshots) {
            H5ActivityDelegate.this.preventScreenshots(forbiddenScreenshots);
        }

        @Override
        public void removeWatermark() {
            mWatermarkView.setVisibility(View.GONE);
        }

        @Override
        public void setMenuStatus(Map<String, Integer> menuMap) {
            // Stores the page's map by reference. It takes effect the next time the more menu
            // opens.
            H5ActivityDelegate.this.menuMap = menuMap;
        }

        @Override
        public void setNavColor(int foregroundColor, int background) {
            // The background is kept so that showNavBar(true) in the custom style can restore it
            // as the status bar color.
            statusBarColor = background;
            h5TitleLayout.setNavColor(foregroundColor, background, activity);
        }

        @Override
        public void setNavTitle(String text) {
            h5TitleLayout.setNavTitle(text);
        }

        @Override
        public void setScreenOrientation(int orientation) {

            // Tablets ignore orientation requests. 0 means landscape with the title hidden, 1
            // means portrait with the title restored by isShowNavBar, and other values do nothing.
            if (SystemUtils.isTablet()) {
                return;
            }

            if (orientation == 0) {
                changeOrientationToLandscape();
                h5TitleLayout.setVisibility(View.GONE);
            } else if (orientation == 1) {
                changeOrientationToPortrait();
                setTitleVisibility();
            }
        }

        @Override
        public void setWatermark() {
            mWatermarkView.setImageDrawable(WatermarkUtils.getWatermarkDrawable(activity));
            mWatermarkView.setVisibility(View.VISIBLE);
        }

        @Override
        public void showNavBar(boolean isShow) {
            // In the custom style, showing the nav bar hides the floating menu and restores the
            // system bars and saved status bar color; hiding it reverses this.
            isShowNavBar = isShow;
            if (isShow) {
                h5TitleLayout.setVisibility(View.VISIBLE);
                if (isCustomStyle) {
                    floatParenLayoutRl.setVisibility(View.GONE);
                    ActivityUtils.showSystemBars(activity);
                    ActivityUtils.setStatusBarColor(activity, statusBarColor);
                }
            } else {
                h5TitleLayout.setVisibility(View.GONE);
                if (isCustomStyle) {
                    floatParenLayoutRl.setVisibility(View.VISIBLE);
                    ActivityUtils.hideSystemBars(activity);
                }
            }
        }
    }

    /**
     * Holds menu data the page sets (extendArray, repleaceItems) for the bridge to read back, and
     * handles help and loading dialog requests.
     */
    public class JSBridgeWeCodeImpl implements IWeCodeMenu, IShowIHelp, IToggleLoadingDialog {
        LoadingDialog progressDialog;
        private String[][] extendArray;

        private String[] repleaceItems;

        private JSBridgeWeCodeImpl() {
        }

        @Override
        public String[][] getExtendArray() {
            return extendArray;
        }

        @Override
        public String[] getRepleaceItems() {
            return repleaceItems;
        }

        @Override
        public void replaceBtn(int itemId, String imageUrl) {
            // A click on the replaced button sends "navigationBarButtonClick" with the item id as
            // a string; for example, id 2 is sent as "2".
            h5TitleLayout.replaceBtn(itemId, imageUrl, (View v) -> h5WebViewDelegate.callBackJsEventListener("navigationBarButtonClick", null, itemId + ""));
        }

        @Override
        public void setExtendArray(String[][] extendArray) {
            this.extendArray = extendArray;
        }

        @Override
        public void setRepleaceItems(String[] repleaceItems) {
            this.repleaceItems = repleaceItems;
        }

        @Override
        public void showIHelp(String extendParams) {
            // extendParams is stored before the help button appears, so a click always uses the
            // latest value. The visibility change is posted to the UI thread.
            H5ActivityDelegate.this.extendParams = extendParams;
            H5ActivityDelegate.this.runOnUiThread(() -> h5TitleLayout.setIHelpVisibility(View.VISIBLE));
        }

        @Override
        public void toggleLoadingDialog(boolean isShow) {
            // The dialog is created lazily with type 11 and dropped on dismiss, so each show gets
            // a new one. A hide request with no dialog creates one and then dismisses it.
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(activity);
                progressDialog.setType(11);
            }
            if (isShow) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

}
