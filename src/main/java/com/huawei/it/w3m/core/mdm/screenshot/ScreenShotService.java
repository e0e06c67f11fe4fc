package com.huawei.it.w3m.core.mdm.screenshot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.record.ScreenRecordController;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class ScreenShotService<Private> {
    /**
     * Action broadcast by sendActivitySwitchEvent 100 ms after a registered activity resumes. It
     * is also the tag that marks the MyViewGroup inserted into an activity's content view, which
     * prepareSurfaceView and addMyViewGroupToDecorView look up.
     */
    private static final String ACTION_SCREENSHOT = "com.huawei.anyoffice.sdk.service.screenshot.ScreenShotService";
    /**
     * Action broadcast by sendScreenShotStartEvent when the user picks the screenshot item in the
     * menu.
     */
    private static final String ACTION_SCREENSHOT_START = "com.huawei.anyoffice.sdk.service.screenshot.ScreenShotService.start";
    /**
     * Action broadcast by callbackForSurfaceView once the number of SurfaceView copies received
     * reaches the number of SurfaceViews found.
     */
    private static final String ACTION_SCREENSHOT_GLSURFACEVIEW = "com.huawei.anyoffice.sdk.service.screenshot.ScreenShotService.glsurfaceview";
    private static final String TAG = "ScreenShotService";
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully constructed object.
     */
    private static volatile ScreenShotService instance = null;
    /**
     * Visible TextureViews found under the MyViewGroup for the current capture; cleared by
     * prepareSurfaceView.
     */
    List<TextureView> textureViews;
    /**
     * SurfaceView copies with their screen positions, filled asynchronously by
     * callbackForSurfaceView and consumed by doScreenShotForGLSurfaceView.
     */
    List<MyBitmapInfo> bitmapInfo;
    /**
     * Window snapshot of the capture in progress; texture overlays replace it with merged copies,
     * and doScreenShotForGLSurfaceView sets it back to null.
     */
    Bitmap backgroundBitmap;
    /**
     * Guards init(BitmapCaptureListener, Context) so it runs once; stopMDMScreenShot sets it back
     * to FALSE so it can run again.
     */
    private Boolean initialized;
    /**
     * When TRUE, onTouch ignores events and returns FALSE.
     */
    private Boolean isStopped;
    /**
     * Number of simultaneous pointers that arms the long-press timer in onTouch.
     */
    private Integer monitorMultiPointer;
    private BitmapCaptureListener iScreenShotCallBack;
    /**
     * Pending 1600 ms menu timer; non-null means a press is already being timed, so further
     * matching events do not schedule another.
     */
    private Timer timer;
    /**
     * Reference distance between the two pointers; 0.0 means no reference yet, and onTouch resets
     * it to 0.0 whenever the gesture breaks.
     */
    private double distance;
    private ActivitySwitchReceiver activitySwitchReceiver;
    /**
     * Activities that may be captured, keyed by Activity.toString(); weak references so the map
     * never keeps a destroyed activity alive.
     */
    private Map<String, WeakReference<Activity>> activityContainer;
    private Application application;
    /**
     * Set to false when the long-press menu fires and back to true when the gesture is reset; read
     * by outside code through getScreenShotFlag.
     */
    private boolean screenShotFlag;
    private List<SurfaceView> surfaceViews;
    /**
     * Number of SurfaceView copy callbacks received for the current capture, compared against
     * surfaceViews.size().
     */
    private int times;
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;

    private ScreenShotService() {
        // Every method and constructor here first calls RedirectProxy.redirect; when the returned
        // isSupport is true it returns at once, with the redirect's result where there is one, and
        // skips the body below.
        if (RedirectProxy.redirect("ScreenShotService()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect).isSupport) {
            return;
        }
        this.textureViews = new ArrayList();
        this.bitmapInfo = new ArrayList();
        this.backgroundBitmap = null;
        this.isStopped = this.initialized = Boolean.FALSE;
        // Two pointers by default, which matches isMove2Points reading pointer indices 0 and 1.
        this.monitorMultiPointer = Integer.valueOf( 2 );
        this.iScreenShotCallBack = null;
        this.timer = null;
        this.distance = 0.0d;
        this.activityContainer = new HashMap();
        this.application = null;
        this.screenShotFlag = true;
        this.surfaceViews = new ArrayList();
        this.times = 0;
        // Only the destroyed and resumed callbacks do work; they keep the activity map current and
        // announce switches between registered activities.
        this.activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            {
                if (RedirectProxy.redirect( "ScreenShotService$1(com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService)", new Object[]{ ScreenShotService.this }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$1$PatchRedirect ).isSupport) {
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                if (RedirectProxy.redirect( "onActivityCreated(android.app.Activity,android.os.Bundle)", new Object[]{ activity, bundle }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$1$PatchRedirect ).isSupport) {
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (RedirectProxy.redirect( "onActivityDestroyed(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$1$PatchRedirect ).isSupport) {
                    return;
                }
                // Drops the destroyed activity's key so later lookups by its toString() fail
                // instead of finding a cleared reference.
                ScreenShotService.this.removeFromScreenshotActivities( activity );
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (RedirectProxy.redirect( "onActivityPaused(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$1$PatchRedirect ).isSupport) {
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (RedirectProxy.redirect( "onActivityResumed(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$1$PatchRedirect ).isSupport) {
                    return;
                }
                // Only activities that were registered with addToScreenshotActivities produce a
                // switch broadcast.
                if (ScreenShotService.this.activityContainer.containsKey( activity.toString() )) {
                    ScreenShotService.this.sendActivitySwitchEvent( activity.toString() );
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                if (RedirectProxy.redirect( "onActivitySaveInstanceState(android.app.Activity,android.os.Bundle)", new Object[]{ activity, bundle }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$1$PatchRedirect ).isSupport) {
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (RedirectProxy.redirect( "onActivityStarted(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$1$PatchRedirect ).isSupport) {
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (RedirectProxy.redirect( "onActivityStopped(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$1$PatchRedirect ).isSupport) {
                }
            }
        };
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the background: the background is drawn at the
     * origin and the foreground at (rootLocation0, rootLocation1). For example, a 1080x2340
     * background and a dialog at (100, 800) give a 1080x2340 result with the dialog drawn at that
     * offset, and any part that falls outside is clipped. Returns null when the background is null
     * or its height is not positive.
     */
    private static Bitmap mergeBitmap(Bitmap bitmap, Bitmap foregroundBitmap, int rootLocation0, int rootLocation1) {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "mergeBitmap(android.graphics.Bitmap,android.graphics.Bitmap,int,int)", new Object[]{ bitmap, foregroundBitmap, Integer.valueOf( rootLocation0 ), Integer.valueOf( rootLocation1 ) }, null, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        if (redirect.isSupport) {
            return (Bitmap) redirect.result;
        }
        if (bitmap == null) {
            LogMdmUtil.e( "ScreenShotService", "mergeBitmap background bitmap is null." );
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (height <= 0) {
            LogMdmUtil.e( "ScreenShotService", "mergeBitmap background bitmap size error." );
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( createBitmap );
        canvas.drawBitmap( bitmap, 0.0f, 0.0f, null );
        if (foregroundBitmap != null) {
            canvas.drawBitmap( foregroundBitmap, rootLocation0, rootLocation1, null );
        }
        canvas.save();
        canvas.restore();
        // The input background is recycled, so callers must replace their reference with the
        // returned bitmap and not draw the old one again.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * Copies the view's drawing cache into a new bitmap before the cache is destroyed, so the
     * result outlives the cache. Any exception, including one caused by a missing cache, is logged
     * and yields null.
     */
    private static Bitmap screenShot(View view) {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "screenShot(android.view.View)", new Object[]{ view }, null, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        if (redirect.isSupport) {
            return (Bitmap) redirect.result;
        }
        try {
            view.setDrawingCacheEnabled( true );
            view.buildDrawingCache();
            Bitmap createBitmap = Bitmap.createBitmap( view.getDrawingCache() );
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled( false );
            return createBitmap;
        } catch (Exception ex) {
            LogMdmUtil.e( "ScreenShotService", "Screenshot(): cut screen failed." + ex.getMessage() );
            return null;
        }
    }

    /**
     * Finds every root window through the platform's WindowManagerGlobal singleton by reflection
     * and treats the ones whose context is this activity, such as dialogs and popups. Each match
     * is captured from its drawing cache and drawn over the snapshot at its on-screen location.
     * Because each merge recycles its input, snapshotBitmap is replaced on every match. If one
     * merge returns null, the later ones also get null and null is returned. If any reflective
     * step throws, the bitmap merged so far is returned.
     */
    public static Bitmap mergeOtherWindows(Bitmap snapshotBitmap, Activity activity) {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "mergeOtherWindows(android.graphics.Bitmap,android.app.Activity)", new Object[]{ snapshotBitmap, activity }, null, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        if (redirect.isSupport) {
            return (Bitmap) redirect.result;
        }
        int[] location = new int[2];
        try {
            // Draw every root window (dialogs, popups) that belongs to the activity over the snapshot
            Class<?> cls = Class.forName( "android.view.WindowManagerGlobal" );
            Object windowManagerGlobal = cls.getMethod( "getInstance", new Class[ 0 ] ).invoke( null, new Object[ 0 ] );
            Method method = cls.getMethod( "getViewRootNames", new Class[ 0 ] );
            Method getRootViewMethod = cls.getMethod( "getRootView", String.class );
            for (String str : (String[]) method.invoke( windowManagerGlobal, new Object[ 0 ] )) {
                View rootView = (View) getRootViewMethod.invoke( windowManagerGlobal, str );
                if (rootView.getContext() == activity) {
                    rootView.getLocationOnScreen( location );
                    snapshotBitmap = mergeBitmap( snapshotBitmap, screenShot( rootView ), location[ 0 ], location[ 1 ] );
                    LogMdmUtil.e( "ScreenShotService", "mergeOtherWindows root view: " + str );
                }
            }
        } catch (Exception ex) {
            LogMdmUtil.e( "ScreenShotService", ex.getMessage() );
        }
        return snapshotBitmap;
    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking once the instance exists,
     * and the second check inside the lock stops two threads from both constructing one.
     */
    public static ScreenShotService getInstance() {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "getInstance()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        if (redirect.isSupport) {
            return (ScreenShotService) redirect.result;
        }
        if (instance == null) {
            synchronized (ScreenShotService.class) {
                if (instance == null) {
                    instance = new ScreenShotService();
                }
            }
        }
        return instance;
    }

    /**
     * Same merge as the static overload, but the overlay and its offset come from a MyBitmapInfo.
     * A null info or a null bitmap inside it still produces a fresh copy of the snapshot and still
     * recycles the input.
     */
    private Bitmap mergeBitmap(Bitmap snapshotBitmap, MyBitmapInfo bitmapInfo) {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "mergeBitmap(android.graphics.Bitmap,com.huawei.it.w3m.core.mdm.screenshot.MyBitmapInfo)", new Object[]{ snapshotBitmap, bitmapInfo }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        if (redirect.isSupport) {
            return (Bitmap) redirect.result;
        }
        if (snapshotBitmap == null) {
            LogMdmUtil.e( "MonitorScreenService", "background is null." );
            return null;
        }
        int width = snapshotBitmap.getWidth();
        int height = snapshotBitmap.getHeight();
        if (height <= 0) {
            LogMdmUtil.e( "ScreenShotService", "mergeBitmap background bitmap size error." );
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( createBitmap );
        canvas.drawBitmap( snapshotBitmap, 0.0f, 0.0f, null );
        if (bitmapInfo != null && bitmapInfo.getBitmap() != null) {
            canvas.drawBitmap( bitmapInfo.getBitmap(), bitmapInfo.getLeft(), bitmapInfo.getTop(), null );
        }
        canvas.save();
        canvas.restore();
        if (!snapshotBitmap.isRecycled()) {
            snapshotBitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * Delivers the finished snapshot at once unless screenShotSpecialViews has started
     * asynchronous SurfaceView copies; in that case delivery waits for the GLSURFACEVIEW broadcast
     * path.
     */
    private void mergeOtherViewScreenshots(Activity activity) {
        if (RedirectProxy.redirect( "mergeOtherViewScreenshots(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        if (screenShotSpecialViews( activity )) {
            return;
        }
        finishScreenshot( this.backgroundBitmap, activity );
    }

    /**
     * Resets all per-capture state, including the copy counter, before searching, so leftovers
     * from an earlier capture never reach the new one. The search starts only from the tagged
     * MyViewGroup. If addMyViewGroupToDecorView never ran for this activity, the tag lookup gives
     * null and findSurfaceView logs and finds nothing.
     */
    private void prepareSurfaceView(Activity activity) {
        if (RedirectProxy.redirect( "prepareSurfaceView(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        if (activity == null) {
            LogMdmUtil.e( "ScreenShotService", "prepareGLSurfaceView(): activity is null." );
            return;
        }
        this.surfaceViews.clear();
        this.bitmapInfo.clear();
        this.textureViews.clear();
        this.times = 0;
        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) activity.getWindow().getDecorView()).findViewById( android.R.id.content );
        if (viewGroup == null) {
            return;
        }
        findSurfaceView( (MyViewGroup) viewGroup.findViewWithTag( ACTION_SCREENSHOT ) );
    }

    /**
     * TextureView.getBitmap fills the supplied bitmap with the view's current content; a missing
     * view or a zero-size view gives null.
     */
    private Bitmap captureBitmapForTextureView(TextureView textureView) {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "captureBitmapForTextureView(android.view.TextureView)", new Object[]{ textureView }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        if (redirect.isSupport) {
            return (Bitmap) redirect.result;
        }
        if (textureView == null || textureView.getWidth() <= 0 || textureView.getHeight() <= 0) {
            return null;
        }
        Bitmap createBitmap = Bitmap.createBitmap( textureView.getWidth(), textureView.getHeight(), Bitmap.Config.ARGB_8888 );
        textureView.getBitmap( createBitmap );
        return createBitmap;
    }

    /**
     * Returns true only when at least one asynchronous SurfaceView copy was requested, which tells
     * the caller to leave delivery to the callback path.
     */
    private boolean screenShotSpecialViews(Activity activity) {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "screenShotSpecialViews(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        prepareSurfaceView( activity );
        int surfaceIndex = 0;
        // Texture overlays are merged synchronously, in list order, each at its screen location.
        // Every merge replaces backgroundBitmap and recycles the previous one.
        if (this.textureViews != null && !this.textureViews.isEmpty()) {
            int textureIndex = 0;
            while (textureIndex < this.textureViews.size()) {
                Bitmap textureBitmap = captureBitmapForTextureView( this.textureViews.get( textureIndex ) );
                MyBitmapInfo myBitmapInfo = new MyBitmapInfo();
                myBitmapInfo.setBitmap( textureBitmap );
                int[] location = new int[ 2 ];
                this.textureViews.get( textureIndex ).getLocationOnScreen( location );
                myBitmapInfo.setLeft( location[ 0 ] );
                myBitmapInfo.setTop( location[ 1 ] );
                this.backgroundBitmap = mergeBitmap( this.backgroundBitmap, myBitmapInfo );
                textureIndex++;
            }
        }
        // Copying a SurfaceView with PixelCopy needs API 24; below that, or when no SurfaceView
        // was found, the snapshot is finished at once with the texture overlays only.
        if (Build.VERSION.SDK_INT < 24 || this.surfaceViews == null || this.surfaceViews.isEmpty()) {
            return false;
        }
        // SurfaceViews are copied asynchronously; the result is merged once all copies have arrived
        int requested = 0;
        while (surfaceIndex < this.surfaceViews.size()) {
            if (this.surfaceViews.get( surfaceIndex ).getHolder().getSurface().isValid()) {
                drawBitmap( this.surfaceViews.get( surfaceIndex ), activity.toString() );
                requested++;
            }
            surfaceIndex++;
        }
        return requested > 0;
    }

    /**
     * Requires init(BitmapCaptureListener, Context) to have set iScreenShotCallBack; the callback
     * receives the snapshot with the activity's other windows layered on top, together with the
     * activity.
     */
    private void finishScreenshot(Bitmap snapshotBitmap, Activity activity) {
        if (RedirectProxy.redirect( "finishScreenshot(android.graphics.Bitmap,android.app.Activity)", new Object[]{ snapshotBitmap, activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        this.iScreenShotCallBack.getScreenShotBMP( mergeOtherWindows( snapshotBitmap, activity ), activity );
    }

    /**
     * Looks up a registered activity by its toString() key and returns null both when the key is
     * unknown and when the activity has been garbage-collected.
     */
    private Activity getScreenShotActivity(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "getScreenShotActivity(java.lang.String)", new Object[]{ str }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        if (redirect.isSupport) {
            return (Activity) redirect.result;
        }
        WeakReference<Activity> weakReference = this.activityContainer.get( str );
        if (weakReference == null) {
            LogMdmUtil.e( "welink.mdm", "no screenshot activity!" );
            return null;
        }
        Activity activity = weakReference.get();
        if (activity != null) {
            return activity;
        }
        LogMdmUtil.e( "welink.mdm", "no screenshot activity!" );
        return null;
    }

    /**
     * Each call schedules a new Timer that broadcasts 100 ms later on the timer's thread. It needs
     * application to be set by init(BitmapCaptureListener, Context); the try only covers building
     * and scheduling the task, not the broadcast itself.
     */
    private void sendActivitySwitchEvent(final String str) {
        if (RedirectProxy.redirect( "sendActivitySwitchEvent(java.lang.String)", new Object[]{ str }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        try {
            final Intent intent = new Intent();
            intent.setAction( ACTION_SCREENSHOT );
            intent.putExtra( "screenshot_activity", str );
            new Timer().schedule( new TimerTask() {
                {
                    if (RedirectProxy.redirect( "ScreenShotService$3(com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService,android.content.Intent)", new Object[]{ ScreenShotService.this, intent }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$3$PatchRedirect ).isSupport) {
                    }
                }

                @CallSuper
                public void hotfixCallSuper__run() {
                }

                public void run() {
                    if (RedirectProxy.redirect( "run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$3$PatchRedirect ).isSupport) {
                        return;
                    }
                    LogMdmUtil.i( "ScreenShotService", "sendActivitySwitchEvent" );
                    LocalBroadcastManager.getInstance( ScreenShotService.this.application.getApplicationContext() ).sendBroadcast( intent );
                }
            }, 100 );
        } catch (Exception ex) {
            LogMdmUtil.e( "ScreenShotService", ex.getMessage() );
        }
    }

    /**
     * Broadcasts immediately on the caller's thread; ShowMenuItemClickListener calls it for menu
     * position 0 with the activity's toString() as the key.
     */
    final void sendScreenShotStartEvent(String str) {
        if (RedirectProxy.redirect( "sendScreenShotStartEvent(java.lang.String)", new Object[]{ str }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction( ACTION_SCREENSHOT_START );
            intent.putExtra( "screenshot_activity", str );
            LocalBroadcastManager.getInstance( this.application.getApplicationContext() ).sendBroadcast( intent );
        } catch (Exception ex) {
            LogMdmUtil.e( "ScreenShotService", ex.getMessage() );
        }
    }

    /**
     * Registers the lifecycle callbacks. If application is still null because
     * init(BitmapCaptureListener, Context) has not run, the resulting exception is caught and only
     * logged.
     */
    private void init() {
        if (RedirectProxy.redirect( "init()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        LogMdmUtil.i( "ScreenShotService", "init" );
        try {
            this.application.registerActivityLifecycleCallbacks( this.activityLifecycleCallbacks );
        } catch (Exception ex) {
            LogMdmUtil.e( "ScreenShotService", ex.getMessage() );
        }
    }

    /**
     * Returns FALSE while stopped and TRUE otherwise. The arming branch runs when exactly
     * monitorMultiPointer pointers are down and isMove2Points reports no movement, because the
     * second clause reduces to !isMove2Points once the pointer counts match. For example, two
     * fingers held still for 1.6 s fire the timer. Any other pointer count, or a pinch beyond 20
     * px, cancels the timer and resets distance and screenShotFlag.
     */
    public Boolean onTouch(MotionEvent motionEvent, final Context context) {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "onTouch(android.view.MotionEvent,android.content.Context)", new Object[]{ motionEvent, context }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        if (this.isStopped.booleanValue()) {
            return Boolean.FALSE;
        }
        // A steady multi-finger press held long enough opens the screenshot menu
        if (this.monitorMultiPointer.intValue() == motionEvent.getPointerCount()
                && (this.monitorMultiPointer.intValue() != motionEvent.getPointerCount() || !isMove2Points( motionEvent ).booleanValue())) {
            // The timer field is not cleared when the task fires, so after the menu opens the
            // press must be reset, for example by lifting a finger, before another hold can arm it
            // again.
            if (this.timer == null) {
                Timer newTimer = new Timer();
                this.timer = newTimer;
                newTimer.schedule( new TimerTask() {
                    {
                        if (RedirectProxy.redirect( "ScreenShotService$2(com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService,android.content.Context)", new Object[]{ ScreenShotService.this, context }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$2$PatchRedirect ).isSupport) {
                        }
                    }

                    @CallSuper
                    public void hotfixCallSuper__run() {
                    }

                    public void run() {
                        if (RedirectProxy.redirect( "run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$2$PatchRedirect ).isSupport) {
                            return;
                        }
                        // Runs on the Timer thread; showMenuDialog posts the dialog to the main
                        // thread itself.
                        ScreenShotService.this.screenShotFlag = false;
                        ScreenShotService.this.showMenuDialog( context );
                    }
                }, 1600L );
            }
        } else {
            this.distance = 0.0d;
            this.screenShotFlag = true;
            Timer currentTimer = this.timer;
            if (currentTimer != null) {
                currentTimer.cancel();
                this.timer = null;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Matches by toString(), the same key addToScreenshotActivities used; an unregistered activity
     * is a no-op.
     */
    public void removeFromScreenshotActivities(Activity activity) {
        if (RedirectProxy.redirect( "removeFromScreenshotActivities(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        if (this.activityContainer.containsKey( activity.toString() )) {
            this.activityContainer.remove( activity.toString() );
            LogMdmUtil.i( "welink.mdm", "removeFromScreenshotActivities: " + activity.toString() + ". count : " + this.activityContainer.size() );
        }
    }

    /**
     * The root of the content view is the window's decor view, so the whole window is captured
     * from its drawing cache. A missing content view throws, and the exception is caught here and
     * null is returned.
     */
    public Bitmap screenShotActivity(Activity activity) {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "screenShotActivity(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        if (redirect.isSupport) {
            return (Bitmap) redirect.result;
        }
        try {
            return screenShot( activity.findViewById( android.R.id.content ).getRootView() );
        } catch (Exception ex) {
            LogMdmUtil.e( "ScreenShotService", "Screenshot(): cut screen failed." + ex.getMessage() );
            return null;
        }
    }

    /**
     * Copies the window into a bitmap sized to the decor view; the listener runs on the decor
     * view's handler. Only a result code of 0 (PixelCopy.SUCCESS) continues to the overlay step;
     * on any other result nothing is delivered for this capture. A zero-size decor view is skipped
     * before any bitmap is allocated.
     */
    public void screenShotActivityByPixelCopy(final Activity activity) {
        if (RedirectProxy.redirect( "screenShotActivityByPixelCopy(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        if (decorView == null || decorView.getWidth() <= 0 || decorView.getHeight() <= 0) {
            LogMdmUtil.e( "ScreenShotService", "screenShotActivityByPixelCopy view is null." );
            return;
        }
        final Bitmap createBitmap = Bitmap.createBitmap( decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888 );
        PixelCopy.OnPixelCopyFinishedListener listener = new PixelCopy.OnPixelCopyFinishedListener() {
            {
                if (RedirectProxy.redirect( "ScreenShotService$4(com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService,android.graphics.Bitmap,android.app.Activity)", new Object[]{ ScreenShotService.this, createBitmap, activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$4$PatchRedirect ).isSupport) {
                }
            }

            public void onPixelCopyFinished(int copyResult) {
                if (RedirectProxy.redirect( "onPixelCopyFinished(int)", new Object[]{ new Integer( copyResult ) }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$4$PatchRedirect ).isSupport) {
                    return;
                }
                if (copyResult != 0) {
                    LogMdmUtil.e( "ScreenShotService", "onPixelCopyFinished Fail!" );
                    return;
                }
                ScreenShotService.this.backgroundBitmap = createBitmap;
                ScreenShotService.this.mergeOtherViewScreenshots( activity );
                LogMdmUtil.i( "ScreenShotService", "onPixelCopyFinished success!" );
            }
        };
        try {
            PixelCopy.request( activity.getWindow(), createBitmap, listener, activity.getWindow().getDecorView().getHandler() );
        } catch (Exception ex) {
            LogMdmUtil.e( "ScreenShotService", ex.getMessage() );
        }
    }

    /**
     * Counterpart to stopMDMScreenShot: it lets onTouch react again and registers the lifecycle
     * callbacks.
     */
    public void setMyViewGroupForActivity() {
        if (RedirectProxy.redirect( "setMyViewGroupForActivity()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        this.isStopped = Boolean.FALSE;
        init();
    }

    public void setScreenShotFlag(boolean z) {
        if (RedirectProxy.redirect( "setScreenShotFlag(boolean)", new Object[]{ new Boolean( z ) }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        this.screenShotFlag = z;
    }

    /**
     * The context must be the registered activity itself, since its toString() is the lookup key.
     * If the MDM check for "welink.mdm" fails, no menu is shown. If the check for "welink.all"
     * fails, the menu is still shown but ShowMenuTask leaves out the record item. The dialog is
     * posted to the main thread because this is reached from the Timer thread.
     */
    public void showMenuDialog(Context context) {
        if (RedirectProxy.redirect( "showMenuDialog(android.content.Context)", new Object[]{ context }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        if (getScreenShotActivity( context.toString() ) == null) {
            LogMdmUtil.e( TAG, "current activity not support screen shot or recording" );
        } else if (!MDM.getInstance().isScreenCaptureAllowed( "welink.mdm" )) {
            LogMdmUtil.e( TAG, "current is recording" );
        } else {
            boolean recordingAllowed = MDM.getInstance().isScreenCaptureAllowed( "welink.all" );
            if (!recordingAllowed) {
                LogMdmUtil.e( TAG, "current is in recording or projection " );
            }
            ScreenRecordController.getInstance().prepareForCapture();
            UIThreadHandler.getInstance().getMainHandler().post( new ShowMenuTask( this, context, recordingAllowed ) );
        }
    }

    public void stopMDMScreenShot() {
        // Does nothing when init(BitmapCaptureListener, Context) never set application.
        if (RedirectProxy.redirect( "stopMDMScreenShot()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport || this.application == null) {
            return;
        }
        try {
            // Clearing initialized lets a later init(BitmapCaptureListener, Context) register a
            // new receiver; the activity map is left as it is.
            this.initialized = Boolean.FALSE;
            this.isStopped = Boolean.TRUE;
            LocalBroadcastManager.getInstance( this.application.getApplicationContext() ).unregisterReceiver( this.activitySwitchReceiver );
            this.application.unregisterActivityLifecycleCallbacks( this.activityLifecycleCallbacks );
        } catch (Exception ex) {
            LogMdmUtil.e( "ScreenShotService", ex.getMessage() );
        }
    }

    /**
     * Does nothing when the content view already holds the tagged group, so repeated calls are
     * harmless.
     */
    public void addMyViewGroupToDecorView(String str) {
        int index = 0;
        if (RedirectProxy.redirect( "addMyViewGroupToDecorView(java.lang.String)", new Object[]{ str }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        LogMdmUtil.i( TAG, "addMyViewGroupToDecorView" );
        try {
            Activity activity = getScreenShotActivity( str );
            if (activity == null) {
                return;
            }
            ViewGroup viewGroup = (ViewGroup) ((ViewGroup) activity.getWindow().getDecorView()).findViewById( android.R.id.content );
            MyViewGroup existingGroup = (MyViewGroup) viewGroup.findViewWithTag( ACTION_SCREENSHOT );
            if (existingGroup != null) {
                return;
            }
            View currentFocus = activity.getCurrentFocus();
            MyViewGroup myViewGroup = new MyViewGroup( viewGroup.getContext() );
            myViewGroup.setTag( ACTION_SCREENSHOT );
            myViewGroup.setMonitorScreenTouchService( this );
            // The new group is added as the last child at match_parent size (-1, -1), which is
            // what lets the loop below stop once it is the only child left.
            viewGroup.addView( myViewGroup, new ViewGroup.LayoutParams( -1, -1 ) );
            // Move the existing content views into the touch-monitoring group without re-inflating them
            while (viewGroup.getChildCount() > 1) {
                View childAt = viewGroup.getChildAt( 0 );
                if (!(childAt instanceof MyViewGroup)) {
                    ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                    FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams( layoutParams );
                    Method declaredMethod = Class.forName( "android.view.ViewGroup" ).getDeclaredMethod( "detachViewFromParent", View.class );
                    declaredMethod.setAccessible( true );
                    declaredMethod.invoke( viewGroup, childAt );
                    myViewGroup.attachViewToParent( childAt, index, frameLayoutParams );
                    index++;
                }
            }
            // Focus is requested again on the view that had it before the move, because detaching
            // and re-attaching can drop it.
            if (currentFocus != null) {
                currentFocus.requestFocus();
            }
        } catch (Exception ex) {
            LogMdmUtil.e( "ScreenShotService", ex.getMessage() );
        }
    }

    /**
     * An activity whose toString() is already a key replaces the earlier entry, so the map holds
     * at most one reference per key.
     */
    public void addToScreenshotActivities(Activity activity) {
        if (RedirectProxy.redirect( "addToScreenshotActivities(android.app.Activity)", new Object[]{ activity }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        this.activityContainer.put( activity.toString(), new WeakReference( activity ) );
        LogMdmUtil.i( "welink.mdm", "addToScreenshotActivities: " + activity.toString() + ". count : " + this.activityContainer.size() );
    }

    public void clearActivityContainer() {
        if (RedirectProxy.redirect( "clearActivityContainer()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        this.activityContainer.clear();
    }

    /**
     * The MDM setting is applied first on the calling thread; the per-activity change then runs on
     * the main thread for each registered activity that is still alive. Collected entries are
     * skipped and left in the map.
     */
    public void disableActivityScreenShot(final boolean z) {
        if (RedirectProxy.redirect( "disableActivityScreenShot(boolean)", new Object[]{ new Boolean( z ) }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        MDM.getInstance().setScreenShotDisabled( null, z, "welink.mdm" );
        UIThreadHandler.getInstance().getMainHandler().post( new Runnable() {
            {
                if (RedirectProxy.redirect( "ScreenShotService$6(com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService,boolean)", new Object[]{ ScreenShotService.this, new Boolean( z ) }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$6$PatchRedirect ).isSupport) {
                }
            }

            public void run() {
                if (RedirectProxy.redirect( "run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$6$PatchRedirect ).isSupport || ScreenShotService.this.activityContainer == null || ScreenShotService.this.activityContainer.size() <= 0) {
                    return;
                }
                Set<String> keySet = ScreenShotService.this.activityContainer.keySet();
                if (keySet == null) {
                    return;
                }
                for (String str : keySet) {
                    if (((WeakReference) ScreenShotService.this.activityContainer.get( str )) != null) {
                        Activity activity = (Activity) ((WeakReference) ScreenShotService.this.activityContainer.get( str )).get();
                        if (activity != null) {
                            ActivityScreenShotController.getInstance().disableScreenShot( activity, z );
                        }
                    }
                }
            }
        } );
    }

    /**
     * On API 26 and above the window is copied asynchronously with PixelCopy and delivery
     * continues in its listener; below that the drawing-cache capture runs synchronously on the
     * calling thread. An unknown or collected activity key does nothing.
     */
    public void doScreenShot(String str) {
        if (RedirectProxy.redirect( "doScreenShot(java.lang.String)", new Object[]{ str }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        Activity activity = getScreenShotActivity( str );
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            screenShotActivityByPixelCopy( activity );
            return;
        }
        this.backgroundBitmap = screenShotActivity( activity );
        mergeOtherViewScreenshots( activity );
    }

    /**
     * Second phase of a SurfaceView capture: each collected copy is merged in arrival order onto
     * the snapshot. The shared state is then cleared, so a repeated broadcast finds nothing left
     * to deliver. Nothing is delivered if the snapshot is missing or no copies arrived.
     */
    public void doScreenShotForGLSurfaceView(String str) {
        if (RedirectProxy.redirect( "doScreenShotForGLSurfaceView(java.lang.String)", new Object[]{ str }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        Bitmap bitmap = this.backgroundBitmap;
        if (bitmap != null && this.bitmapInfo.size() != 0) {
            Bitmap mergedBitmap = bitmap;
            for (int i = 0; i < this.bitmapInfo.size(); i++) {
                mergedBitmap = mergeBitmap( mergedBitmap, this.bitmapInfo.get( i ) );
            }
            this.backgroundBitmap = null;
            this.bitmapInfo.clear();
            finishScreenshot( mergedBitmap, getScreenShotActivity( str ) );
            return;
        }
        LogMdmUtil.i( "MonitorScreenSevice", "bgBitmap is null or listBitmap.size is 0." );
    }

    /**
     * Requests an asynchronous copy of the SurfaceView's surface, with the result posted to the
     * view's handler. A zero-size view returns without a request, so no callback for it will
     * arrive.
     */
    @RequiresApi(api = 24)
    public void drawBitmap(final SurfaceView surfaceView, final String str) {
        if (RedirectProxy.redirect( "drawBitmap(android.view.SurfaceView,java.lang.String)", new Object[]{ surfaceView, str }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        if (surfaceView.getWidth() <= 0 || surfaceView.getHeight() <= 0) {
            return;
        }
        final Bitmap createBitmap = Bitmap.createBitmap( surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888 );
        PixelCopy.OnPixelCopyFinishedListener listener = copyResult -> onSurfacePixelCopied( createBitmap, surfaceView, str, copyResult );
        try {
            PixelCopy.request( surfaceView, createBitmap, listener, surfaceView.getHandler() );
        } catch (Exception ex) {
            LogMdmUtil.e( "MonitorScreenService", ex.getMessage() );
        }
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller affect lookups here.
     */
    public Map<String, WeakReference<Activity>> getActivityContainer() {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "getActivityContainer()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        return redirect.isSupport ? (Map) redirect.result : this.activityContainer;
    }

    public Integer getMonitorMultiPointer() {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "getMonitorMultiPointer()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        return redirect.isSupport ? (Integer) redirect.result : this.monitorMultiPointer;
    }

    /**
     * FALSE from the moment the long-press menu fires until onTouch resets the gesture or
     * setScreenShotFlag changes it.
     */
    public Boolean getScreenShotFlag() {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "getScreenShotFlag()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        return redirect.isSupport ? (Boolean) redirect.result : Boolean.valueOf( this.screenShotFlag );
    }

    /**
     * The keyboard is hidden only when the context is an Activity with a focused view, since
     * hiding needs that view's window token.
     */
    public void hideSoftInput(Context context) {
        if (RedirectProxy.redirect( "hideSoftInput(android.content.Context)", new Object[]{ context }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService( "input_method" );
        if (inputMethodManager.isActive()) {
            View view = null;
            if (context instanceof Activity) {
                view = ((Activity) context).getCurrentFocus();
            }
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow( view.getWindowToken(), 0 );
            }
        }
    }

    /**
     * A null context or an earlier call is ignored until stopMDMScreenShot resets initialized. The
     * application context is cast to Application for the lifecycle registration in init().
     */
    public void init(BitmapCaptureListener snapshotCallback, Context context) {
        if (RedirectProxy.redirect( "init(com.huawei.it.w3m.core.mdm.screenshot.IScreenShotCallBack,android.content.Context)", new Object[]{ snapshotCallback, context }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport || this.initialized.booleanValue() || context == null) {
            return;
        }
        this.initialized = Boolean.TRUE;
        this.iScreenShotCallBack = snapshotCallback;
        this.application = (Application) context.getApplicationContext();
        setActivitySwitchEventReceiver();
    }

    /**
     * Reports whether the pointer distance has changed by more than 20 px since the reference was
     * taken. For example, pointers at (0,0) and (30,40) set the reference to 50. Moving the second
     * one to (30,70) gives about 76.2, a change of 26.2 > 20, so TRUE.
     */
    public Boolean isMove2Points(MotionEvent motionEvent) {
        RedirectProxy.Result redirect = RedirectProxy.redirect( "isMove2Points(android.view.MotionEvent)", new Object[]{ motionEvent }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect );
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        float dx = motionEvent.getX( 0 ) - motionEvent.getX( 1 );
        float dy = motionEvent.getY( 0 ) - motionEvent.getY( 1 );
        // The first measured distance between the two pointers is the reference
        if (this.distance < 9.999999974752427E-7d) {
            this.distance = Math.sqrt( dx * dx + dy * dy );
        }
        return Math.abs( Math.sqrt( dx * dx + dy * dy ) - this.distance ) > 20.0d ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * One receiver handles all three actions; it is kept in a field so stopMDMScreenShot can
     * unregister it.
     */
    private void setActivitySwitchEventReceiver() {
        if (RedirectProxy.redirect( "setActivitySwitchEventReceiver()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        try {
            ActivitySwitchReceiver receiver = new ActivitySwitchReceiver();
            this.activitySwitchReceiver = receiver;
            receiver.setScreenShotService( this );
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction( ACTION_SCREENSHOT );
            intentFilter.addAction( ACTION_SCREENSHOT_START );
            intentFilter.addAction( ACTION_SCREENSHOT_GLSURFACEVIEW );
            LocalBroadcastManager.getInstance( this.application.getApplicationContext() ).registerReceiver( this.activitySwitchReceiver, intentFilter );
        } catch (Exception ex) {
            LogMdmUtil.e( "ScreenShotService", ex.getMessage() );
        }
    }

    /**
     * Walks the tree depth-first and records only visible views: SurfaceViews whose surface is
     * currently valid, and TextureViews. Other ViewGroups are searched recursively and plain views
     * are ignored. An invisible group is skipped together with everything under it.
     */
    private void findSurfaceView(ViewGroup viewGroup) {
        if (RedirectProxy.redirect( "findSurfaceView(android.view.ViewGroup)", new Object[]{ viewGroup }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        if (viewGroup == null || viewGroup.getVisibility() != 0) {
            LogMdmUtil.e( "ScreenShotService", "findSurfaceView(): llRoot is null or invisible." );
            return;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (viewGroup.getChildAt( i ) instanceof SurfaceView) {
                if (((SurfaceView) viewGroup.getChildAt( i )).getHolder().getSurface().isValid() && viewGroup.getChildAt( i ).getVisibility() == 0) {
                    this.surfaceViews.add( (SurfaceView) viewGroup.getChildAt( i ) );
                }
            } else if (viewGroup.getChildAt( i ) instanceof TextureView) {
                if (viewGroup.getChildAt( i ).getVisibility() == 0) {
                    this.textureViews.add( (TextureView) viewGroup.getChildAt( i ) );
                }
            } else if (viewGroup.getChildAt( i ) instanceof ViewGroup) {
                findSurfaceView( (ViewGroup) viewGroup.getChildAt( i ) );
            }
        }
    }

    /**
     * copyResult is not inspected, so every callback counts toward the total in
     * callbackForSurfaceView.
     */
    private void onSurfacePixelCopied(Bitmap bitmap, SurfaceView surfaceView, String str, int copyResult) {
        if (RedirectProxy.redirect( "lambda$drawBitmap$0(android.graphics.Bitmap,android.view.SurfaceView,java.lang.String,int)", new Object[]{ bitmap, surfaceView, str, new Integer( copyResult ) }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        callbackForSurfaceView( bitmap, surfaceView, str );
    }

    /**
     * Stores the copy at the SurfaceView's screen position and counts it. When the count reaches
     * surfaceViews.size() the GLSURFACEVIEW broadcast starts the merge. For example, with two
     * SurfaceViews the first callback makes times 1 and only logs; the second makes it 2 and
     * broadcasts.
     */
    private void callbackForSurfaceView(Bitmap snapshotBitmap, SurfaceView snapshotView, String activityName) {
        if (RedirectProxy.redirect( "callbackForSurfaceView(android.graphics.Bitmap,android.view.SurfaceView,java.lang.String)", new Object[]{ snapshotBitmap, snapshotView, activityName }, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_ScreenShotService$PatchRedirect ).isSupport) {
            return;
        }
        MyBitmapInfo myBitmapInfo = new MyBitmapInfo();
        myBitmapInfo.setBitmap( snapshotBitmap );
        int[] location = new int[ 2 ];
        snapshotView.getLocationOnScreen( location );
        int left = location[ 0 ];
        int top = location[ 1 ];
        myBitmapInfo.setLeft( left );
        myBitmapInfo.setTop( top );
        this.bitmapInfo.add( myBitmapInfo );
        int copied = this.times + 1;
        this.times = copied;
        if (copied >= this.surfaceViews.size()) {
            Intent intent = new Intent();
            intent.setAction( ACTION_SCREENSHOT_GLSURFACEVIEW );
            intent.putExtra( "screenshot_activity", activityName );
            LocalBroadcastManager.getInstance( this.application.getApplicationContext() ).sendBroadcast( intent );
            return;
        }
        LogMdmUtil.e( "MonitorScreenService", "snapshotBitmap is null, for GLSurfaceView tack screen shot failed." );
    }
}
