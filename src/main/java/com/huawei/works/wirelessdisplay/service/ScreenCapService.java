/*
 * Captures one still image of the device screen through a media projection and hands the saved
 * result on. onCreate sizes a one-image ImageReader to the real display size. onStartCommand waits
 * 130 ms and then mirrors the screen onto the reader's surface, using the static intent from
 * setProjectionIntent. Another 100 ms later it takes the newest frame and converts and saves it on
 * a SaveTask background thread. Back on the main thread it posts a PreViewEvent, tears the
 * projection down and stops the service. onDestroy clears the static intent, so it has to be set
 * again before every new start.
 */
package com.huawei.works.wirelessdisplay.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.wirelessdisplay.R;
import com.huawei.works.wirelessdisplay.activity.TvMirrorActivity;
import com.huawei.works.wirelessdisplay.event.PreViewEvent;
import com.huawei.works.wirelessdisplay.util.ImageSaver;
import com.huawei.works.wirelessdisplay.util.Logger;
import com.huawei.works.wirelessdisplay.util.ToastUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class ScreenCapService extends Service {
    /**
     * Shared by every instance and read only in createVirtualDisplay, where it is passed with
     * RESULT_OK; onDestroy resets it to null.
     */
    private static Intent projectionIntent;

    /**
     * Holds at most one image at a time; stays null when onCreate finds no WindowManager, and is
     * null again after onDestroy.
     */
    private ImageReader imageReader;
    private VirtualDisplay virtualDisplay;
    private MediaProjection mediaProjection;
	/**
	 * Real display size in pixels, used for both the reader and the virtual display so a captured
	 * frame matches the reader's buffer size.
	 */
	private Point screenSize;

    public ScreenCapService() {
        RedirectProxy.redirect("ScreenCapService()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$PatchRedirect);
    }
	
    /**
     * Runs once per start with the frame from captureLatestImage; its result is the string
     * ImageSaver.save returns, or "" when there was no frame.
     */
    public class SaveTask extends AsyncTask<Image, Void, String> {
        public SaveTask() {
            RedirectProxy.redirect("ScreenCapService$SaveTask(com.huawei.works.wirelessdisplay.service.ScreenCapService)",
                    new Object[]{ScreenCapService.this}, this,
                    RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$SaveTask$PatchRedirect);
        }

        @Override
        protected String doInBackground(Image... image) {
            RedirectProxy.Result redirectResult = RedirectProxy.redirect("doInBackground(android.media.Image[])",
                    new Object[]{image}, this,
                    RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$SaveTask$PatchRedirect);
            if (redirectResult.isSupport) {
                return (String) redirectResult.result;
            }
			Logger.log("SaveTask","doInBackground:"+Arrays.toString(image));
            int width;
            int height;
            // acquireLatestImage yields null when no frame has arrived yet; the task then returns
            // "", so no event is posted but the service still stops.
            if (image == null || image.length < 1 || image[0] == null) {
                return "";
            }
            Image mImage = image[0];

			int paddingWidth;
			Bitmap bitmap = null;
			width = mImage.getWidth();
			height = mImage.getHeight();

			final Image.Plane[] imagePlanes = mImage.getPlanes();

			final ByteBuffer buffer = imagePlanes[0].getBuffer();

			final int pixelStride = imagePlanes[0].getPixelStride();
			final int rowStride = imagePlanes[0].getRowStride();

			// Rows may be padded, so copy at the padded width and crop afterwards
			final int rowPadding = rowStride - pixelStride * width;
			// Row padding is in bytes, so it is divided by the pixel stride to get extra columns;
			// e.g. width 1080, pixelStride 4, rowStride 4352 gives rowPadding 32 and paddingWidth
			// 1088, while unpadded rows give paddingWidth equal to width.
			paddingWidth = width + rowPadding / pixelStride;


			bitmap = Bitmap.createBitmap(paddingWidth, height, Bitmap.Config.ARGB_8888);
			// Because the bitmap is as wide as a padded row, each buffer row lands on exactly one
			// bitmap row; at the plain width the rows would drift sideways.
			bitmap.copyPixelsFromBuffer(buffer);
			// Cropping to width by height drops the padding columns again.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
			// Closed only after the pixels are copied, since the plane buffer is no longer valid
			// once the image is closed; this also frees the reader's single image slot.
			mImage.close();
			TvMirrorActivity.setBitmap(bitmap);
			return ImageSaver.save(getApplicationContext(), bitmap);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground finishes.
            if (RedirectProxy.redirect("onPostExecute(java.lang.String)", new Object[]{result}, this,
                    RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$SaveTask$PatchRedirect).isSupport) {
                return;
            }
            super.onPostExecute(result);
			Logger.log("SaveTask","bitmap:"+result);
            // TextUtils.isEmpty treats both null and "" as failure, so no event is posted for
            // them.
            if(!TextUtils.isEmpty(result)){
            	EventBus.getDefault().post(new PreViewEvent(result));
            }
            // Each start takes one capture: the projection is released here, and stopSelf then
            // leads to onDestroy, which closes the reader.
            stopVirtualDisplay();
            stopSelf();
        }

        @CallSuper
        public void hotfixCallSuper__onPostExecute(Object result) {
            super.onPostExecute((String) result);
        }
    }

    private void captureLatestImage() {
        if (RedirectProxy.redirect("lambda$virtualDisplay$0()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$PatchRedirect).isSupport) {
            return;
        }
        // The reader is closed once the service is destroyed, e.g. by an earlier capture's stopSelf.
        if (imageReader == null) {
            return;
        }
        SaveTask saveTask = new SaveTask();
        // Takes the newest frame and discards any older ones; a null result is passed on and
        // handled in doInBackground.
        Image image = imageReader.acquireLatestImage();
        saveTask.execute(image);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        RedirectProxy.Result result = RedirectProxy.redirect("onBind(android.content.Intent)", new Object[]{intent},
                this, RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$PatchRedirect);
        if (result.isSupport) {
            return (IBinder) result.result;
        }
        // With no binder the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        if (RedirectProxy.redirect("onCreate()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate();
		Logger.log("ScreenCapService","onCreate");
		WindowManager windowManager = null;
		Object object = getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		if(object instanceof WindowManager){
		   windowManager = (WindowManager) object;
		}else{
			// Returning here leaves imageReader null, which createVirtualDisplay treats as a
			// failure and stops the service.
			return;
		}
		this.screenSize = new Point();
		Display display = windowManager.getDefaultDisplay();
		display.getRealSize(screenSize);
		// RGBA_8888 gives 4 bytes per pixel in plane 0, which is what SaveTask copies into an
		// ARGB_8888 bitmap.
		imageReader = ImageReader.newInstance(screenSize.x,screenSize.y,PixelFormat.RGBA_8888, 1);
	
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this,
                RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$PatchRedirect).isSupport) {
            return;
        }
        // The display is released before the reader is closed, so the display no longer draws into
        // the reader's surface while it closes.
        stopVirtualDisplay();
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        super.onDestroy();
        projectionIntent = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RedirectProxy.Result result = RedirectProxy.redirect("onStartCommand(android.content.Intent,int,int)",
                new Object[]{intent, flags, startId}, this,
                RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        Logger.log("ScreenCapService","intent:"+intent);
        // Returns at once; the actual capture runs later through delayed posts on the main thread.
        startCapture();
        return super.onStartCommand(intent, flags, startId);
    }

    @CallSuper
    public IBinder hotfixCallSuper__onBind(Intent intent) {
        return null; // Service.onBind is abstract: there is no superclass body to reach
    }

    @CallSuper
    public void hotfixCallSuper__onCreate() {
        super.onCreate();
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public int hotfixCallSuper__onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

	/**
	 * Each failure below shows the same retry toast and calls stopSelf, so a failed start never
	 * leaves the service running.
	 */
	private void createVirtualDisplay(Handler uiHandler) {
		if (RedirectProxy.redirect("lambda$virtualDisplay$1(android.os.Handler)", new Object[]{uiHandler}, this,
				RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$PatchRedirect).isSupport) {
			return;
		}
		if (imageReader == null) {
			stopSelf();
			return;
		}
		// Density comes from the system resources, not from this service's context.
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		MediaProjectionManager mediaProjectionManager = this.getMediaProjectionManager();
		if (mediaProjectionManager == null) {
			ToastUtils.show(ScreenCapService.this, R.string.wirelessdisplay_cap_fail_retry, Prompt.NORMAL);
			stopSelf();
			return;
		}
		// Any display or projection left from an earlier start is released first, so a second
		// start does not keep two projections alive.
		stopVirtualDisplay();
		// The stored intent must be the one returned with the user's
		// consent.
		mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, ScreenCapService.projectionIntent);
		if (mediaProjection == null) {
			ToastUtils.show(ScreenCapService.this, R.string.wirelessdisplay_cap_fail_retry, Prompt.NORMAL);
			stopSelf();
			return;
		}
		// AUTO_MIRROR makes the virtual display show the default screen contents on the reader's
		// surface; there is no callback and no handler.
		virtualDisplay =  mediaProjection.createVirtualDisplay("screen-mirror", screenSize.x, screenSize.y,
				displayMetrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
		if (virtualDisplay == null) {
			ToastUtils.show(ScreenCapService.this, R.string.wirelessdisplay_cap_fail_retry, Prompt.NORMAL);
			stopSelf();
			return;
		}
		// The 100 ms gap gives a frame time to reach the reader; captureLatestImage runs on the
		// same handler as this method.
		uiHandler.postDelayed(() -> this.captureLatestImage(), 100L);
	}

	private void stopVirtualDisplay() {
		if (RedirectProxy.redirect("stopVirtual()", new Object[0], this,
				RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$PatchRedirect).isSupport) {
			return;
		}
		// These guards make the call harmless when repeated, since both onPostExecute and onDestroy
		// call it.
		if (virtualDisplay != null) {
			virtualDisplay.release();
			virtualDisplay = null;
		}
		if (mediaProjection != null) {
			mediaProjection.stop();
			mediaProjection = null;
		}
	}

	private MediaProjectionManager getMediaProjectionManager() {
		RedirectProxy.Result result = RedirectProxy.redirect("getMediaProjectionManager()", new Object[0], this,
				RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$PatchRedirect);
		if (result.isSupport) {
			return (MediaProjectionManager) result.result;
		}
		// "media_projection" is the value of Context.MEDIA_PROJECTION_SERVICE; any other result
		// gives null, which createVirtualDisplay reports as a failure.
		Object object = getSystemService("media_projection");
		if (object instanceof MediaProjectionManager) {
			return (MediaProjectionManager) object;
		}
		return null;
	}

	private void startCapture() {
		if (RedirectProxy.redirect("virtualDisplay()", new Object[0], this,
				RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$PatchRedirect).isSupport) {
			return;
		}
		// The handler is bound to the calling thread's looper; onStartCommand runs on the main
		// thread, so both delayed steps run there.
		final Handler uiHandler = new Handler();
		uiHandler.postDelayed(() -> this.createVirtualDisplay(uiHandler), 130L);
	}
	
    /**
     * Has to be called before each start of the service, because onDestroy clears the intent.
     */
    public static void setProjectionIntent(Intent intent) {
        if (RedirectProxy.redirect("setIntent(android.content.Intent)", new Object[]{intent}, null,
                RedirectController.com_huawei_works_wirelessdisplay_service_ScreenCapService$PatchRedirect).isSupport) {
            return;
        }
        ScreenCapService.projectionIntent = intent;
    }
}
