/*
 * Records the device screen with microphone audio into an MP4 while a draggable floating control
 * shows the elapsed time and offers mute and stop. A "start_record" command puts the service in
 * the foreground and obtains a MediaProjection from the intent's extras. It then configures a
 * MediaRecorder whose input surface backs a virtual display, and shows the floating control with a
 * one-second timer. A tap on the stop area, the maximum-duration event, the projection's stop
 * callback, a "stop_record" command and task removal all end the recording through stopRecord. A
 * saving stop copies the plain MP4 on a background executor into an SvnFile with a JPEG thumbnail
 * beside it, deletes the plain copy and opens ShowCaptureActivity on the saved path. Most methods
 * first call RedirectProxy.redirect and, when its isSupport is set, return its result instead of
 * running the body.
 */
package com.huawei.it.w3m.core.mdm.screenrecorder;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.display.VirtualDisplay;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.huawei.anyoffice.sdk.fsm.SvnFile;
import com.huawei.anyoffice.sdk.fsm.SvnFileOutputStream;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdm.screenshot.ScreenShotService;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.ScreenShotUtil;
import com.huawei.it.w3m.core.mdm.utils.UiUtils;
import com.huawei.security.lock.LockStateManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.mdm.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A started service with no binding: all control arrives as onStartCommand intents or through its
 * own recorder, projection, timer and touch callbacks. Its state is kept in the fields at the end
 * of the class and shared by those paths.
 */
public class ScreenRecordingService extends Service {
    public ScreenRecordingService() {
        if (RedirectProxy.redirect("ScreenRecordingService()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        // elapsedSeconds starts at -1 because the timer's first tick fires immediately and raises
        // it to 0, so the label shows "00:00" first.
        this.elapsedSeconds = -1;
        this.floatingShown = false;
        // new Handler() binds to the looper of the constructing thread, which for a
        // platform-created Service is the main thread, so ticks posted from the Timer thread are
        // handled where timeText may be updated.
        this.handler = new Handler() {
            {
                boolean z = RedirectProxy.redirect("ScreenRecordingService$1(com.huawei.it.w3m.core.mdm.screenrecorder.ScreenRecordingService)", new Object[]{ScreenRecordingService.this}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$1$PatchRedirect).isSupport;
            }

            @CallSuper
            public void hotfixCallSuper__handleMessage(Message message) {
                super.handleMessage(message);
            }

            @Override // android.os.Handler
            public void handleMessage(@NonNull Message message) {
                if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{message}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$1$PatchRedirect).isSupport) {
                    return;
                }
                super.handleMessage(message);
                // Message 1 is the only message sent, once per timer tick from startTimer; each
                // one adds a second and redraws the floating time label.
                if (message.what == 1) {
                    ScreenRecordingService.this.elapsedSeconds++;
                    ScreenRecordingService.this.timeText.setText(ScreenRecordingService.this.secToTime(ScreenRecordingService.this.elapsedSeconds));
                }
            }
        };
    }

    /**
     * Schedules a tick every 1000 ms, the first at once. The TimerTask runs on the Timer's own
     * thread, so it only posts message 1 to handler instead of touching the view. Timer and task
     * are built only when null; stopTimer cancels and clears both, so each recording gets fresh
     * ones, because a cancelled Timer or TimerTask cannot be scheduled again.
     */
    private void startTimer() {
        if (RedirectProxy.redirect("startTimer()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        if (this.timer == null) {
            this.timer = new Timer();
        }
        if (this.timerTask == null) {
            this.timerTask = new TimerTask() {
                {
                    boolean z = RedirectProxy.redirect("ScreenRecordingService$6(com.huawei.it.w3m.core.mdm.screenrecorder.ScreenRecordingService)", new Object[]{ScreenRecordingService.this}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$6$PatchRedirect).isSupport;
                }

                public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$6$PatchRedirect).isSupport) {
                        return;
                    }
                    ScreenRecordingService.this.handler.sendEmptyMessage(1);
                }
            };
        }
        Timer timer = this.timer;
        if (timer != null && this.timerTask != null) {
            timer.schedule(this.timerTask, 0L, 1000L);
        }
    }

    /**
     * Cancels and drops the Timer and its task, and removes queued tick messages so a late tick
     * cannot move the counter after stopping. Resetting elapsedSeconds to -1 makes the next
     * recording start at "00:00" again. stopRecord calls this first, even when nothing is
     * recording.
     */
    private void stopTimer() {
        if (RedirectProxy.redirect("stopTimer()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
        TimerTask timerTask = this.timerTask;
        if (timerTask != null) {
            timerTask.cancel();
            this.timerTask = null;
        }
        this.handler.removeMessages(1);
        this.elapsedSeconds = -1;
    }

    /**
     * Formats a second count as "mm:ss", with minutes taken modulo 60 and each part padded to two
     * digits; for example 125 gives 125/60 = 2 and 125%60 = 5, so "02:05", and 9 gives "00:09".
     */
    private String secToTime(int i) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("secToTime(int)", new Object[]{new Integer(i)}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        StringBuilder sb = new StringBuilder();
        int i2 = i / 3600;
        int i3 = (i / 60) % 60;
        int i4 = i % 60;
        if (i3 < 10) {
            sb.append("0");
        }
        sb.append(i3);
        sb.append(":");
        if (i4 < 10) {
            sb.append("0");
        }
        sb.append(i4);
        return sb.toString();
    }

    /**
     * str is the plain MP4 written by the recorder and str2 the destination SvnFile path. The
     * bytes are copied in 1 MiB chunks until read returns -1, then flushed, then the thumbnail is
     * written and the saved file's name and length are logged through ScreenShotUtil. Only then is
     * the source deleted. The result is true only when all of that ran; any exception is logged,
     * returns false and leaves the source file in place.
     */
    private boolean mdmSaveVideo(String str, String str2, Bitmap bitmap) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("mdmSaveVideo(java.lang.String,java.lang.String,android.graphics.Bitmap)", new Object[]{str, str2, bitmap}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        SvnFile svnFile = new SvnFile(str2);
        SvnFileOutputStream svnFileOutputStream = null;
        FileInputStream fileInputStream = null;
        try {
            svnFileOutputStream = new SvnFileOutputStream(svnFile);
            fileInputStream = new FileInputStream(str);
            byte[] bArr = new byte[1048576];
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read <= -1) {
                    break;
                }
                svnFileOutputStream.write(bArr, 0, read);
            }
            svnFileOutputStream.flush();
            // The thumbnail follows the flush so the video is complete first. saveVideoThumb
            // catches its own I/O exceptions, so an I/O failure writing the thumbnail is logged
            // there and does not make this save return false.
            saveVideoThumb(svnFile, bitmap);
            ScreenShotUtil.writeMdmScreenShotFileLog(str2, svnFile.getName(), svnFile.length());
            File file = new File(str);
            if (file.exists()) {
                file.delete();
            }
            return true;
        } catch (Exception e) {
            LogMdmUtil.e("ScreenRecordingService", "mdmSaveVideo Exception:" + e);
            return false;
        } finally {
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input stream close.
            if (svnFileOutputStream != null) {
                try {
                    svnFileOutputStream.close();
                } catch (IOException e2) {
                    LogMdmUtil.e("ScreenRecordingService", "out close IOException:" + e2);
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e3) {
                    LogMdmUtil.e("ScreenRecordingService", "in close IOException:" + e3);
                }
            }
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a hidden ".thumb" folder beside the video,
     * swapping ".mp4" for ".jpg" in the name; for example "dir/video_X.mp4" gets
     * "dir/.thumb/video_X.jpg". A null bitmap writes nothing. The folder is created if missing and
     * an existing thumbnail of that name is deleted first. FileNotFoundException and IOException
     * are only logged, and the stream is closed in finally.
     */
    public static void saveVideoThumb(SvnFile svnFile, Bitmap bitmap) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("saveVideoThumb(com.huawei.anyoffice.sdk.fsm.SvnFile,android.graphics.Bitmap)", new Object[]{svnFile, bitmap}, null, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect);
        if (redirect.isSupport || bitmap == null) {
            return;
        }
        String str = svnFile.getParent() + "/.thumb/" + svnFile.getName().replace(".mp4", ".jpg");
        SvnFile svnFile2 = new SvnFile(str);
        if (!svnFile2.getParentFile().exists()) {
            svnFile2.getParentFile().mkdirs();
        }
        if (svnFile2.exists()) {
            svnFile2.delete();
        }
        SvnFileOutputStream svnFileOutputStream = null;
        try {
            svnFileOutputStream = new SvnFileOutputStream(svnFile2);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, svnFileOutputStream);
            svnFileOutputStream.flush();
        } catch (FileNotFoundException e) {
            LogMdmUtil.e("ScreenRecordingService", "saveVideoThumb exception:" + e.getMessage());
        } catch (IOException e2) {
            LogMdmUtil.e("ScreenRecordingService", "saveVideoThumb exception:" + e2.getMessage());
        } finally {
            if (svnFileOutputStream != null) {
                try {
                    svnFileOutputStream.close();
                } catch (IOException e3) {
                    LogMdmUtil.e("ScreenRecordingService", "saveVideoThumb close exception:" + e3.getMessage());
                }
            }
        }
    }

    /**
     * Prepares, without adding it, a 1×1 pixel window anchored at the top-left (gravity 51 is
     * TOP|LEFT). Its flags 8232 combine FLAG_SECURE, FLAG_NOT_TOUCH_MODAL and FLAG_NOT_FOCUSABLE.
     * It is added, moved and removed alongside the floating control, and its x/y are copied from
     * floatParams each time.
     */
    private void createSecureWindow() {
        if (RedirectProxy.redirect("createSecureWindow()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        this.secureParams = new WindowManager.LayoutParams();
        // Type 2038 is TYPE_APPLICATION_OVERLAY, which overlays must use from API 26; earlier
        // releases use 2002, TYPE_PHONE. Both require the draw-over-other-apps permission when the
        // view is added.
        if (Build.VERSION.SDK_INT >= 26) {
            this.secureParams.type = 2038;
        } else {
            this.secureParams.type = 2002;
        }
        this.secureParams.format = 1;
        this.secureParams.gravity = 51;
        WindowManager.LayoutParams layoutParams = this.secureParams;
        layoutParams.flags = 8232;
        layoutParams.width = 1;
        this.secureParams.height = 1;
        this.secureView = new View(getApplicationContext());
    }

    /**
     * Called once from onCreate. It fetches the WindowManager, builds the floating control's
     * layout params and inflated view, and then prepares the secure window; nothing is visible
     * until showFloatingWindow adds both. Flags 40 (FLAG_NOT_TOUCH_MODAL | FLAG_NOT_FOCUSABLE)
     * pass touches outside the control and all key input to whatever is underneath. Width and
     * height -2 (WRAP_CONTENT) size the window to its layout.
     */
    private void createWindow() {
        if (RedirectProxy.redirect("createWindow()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        this.windowManager = (WindowManager) getSystemService("window");
        this.floatParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= 26) {
            this.floatParams.type = 2038;
        } else {
            this.floatParams.type = 2002;
        }
        this.floatParams.format = 1;
        this.floatParams.gravity = 51;
        this.floatParams.flags = 40;
        this.floatParams.width = -2;
        this.floatParams.height = -2;
        this.floatParams.setTitle(RecordWindowHelper.getWindowTitle());
        this.floatView = LayoutInflater.from(this).inflate(R.layout.mdm_floatwindow, null);
        createSecureWindow();
    }

    /**
     * Returns a preview Bitmap for the recorded file, or null if any reflective call throws. After
     * setDataSource it prefers an embedded picture that decodes to a bitmap, and otherwise takes
     * getFrameAtTime(), a frame picked by the retriever. On SDK 9 and below it uses captureFrame
     * instead.
     */
    private Bitmap createVideoThumbnail(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("createVideoThumbnail(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect);
        if (redirect.isSupport) {
            return (Bitmap) redirect.result;
        }
        Object newInstance = null;
        Class<?> cls = null;
        try {
            // MediaMetadataRetriever is used through reflection
            cls = Class.forName("android.media.MediaMetadataRetriever");
            newInstance = cls.newInstance();
            cls.getMethod("setDataSource", String.class).invoke(newInstance, str);
            if (Build.VERSION.SDK_INT <= 9) {
                return (Bitmap) cls.getMethod("captureFrame").invoke(newInstance);
            }
            byte[] bArr = (byte[]) cls.getMethod("getEmbeddedPicture").invoke(newInstance);
            if (bArr != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
                if (bitmap != null) {
                    return bitmap;
                }
            }
            return (Bitmap) cls.getMethod("getFrameAtTime").invoke(newInstance);
        } catch (Exception e) {
            LogMdmUtil.e("ScreenRecordingService", "createVideoThumbnail exception:" + e.getMessage());
            return null;
        } finally {
            // The retriever is released whenever it was created, including after a failing
            // setDataSource; errors from release are ignored so they cannot replace the method's
            // result.
            if (newInstance != null) {
                try {
                    cls.getMethod("release").invoke(newInstance);
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Moves the floating control on drag and treats a near-still press as a tap. Raw screen
     * coordinates are used because the window moves under the finger, which would shift
     * view-relative coordinates on every update. lastRawX/lastRawY change only on DOWN and MOVE,
     * so UP compares the down point with the last MOVE position. A shift under 2 px on both axes
     * counts as a tap.
     */
    public class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * Screen x of the control's left edge at the last DOWN; the tap test adds half the view
         * width to it to split the control into a left (mic) half and a right (stop) half.
         */
        int viewScreenX;
        private int downRawX;
        private int downRawY;
        private int lastRawX;
        private int lastRawY;

        private FloatingOnTouchListener() {
            boolean z = RedirectProxy.redirect("ScreenRecordingService$FloatingOnTouchListener(com.huawei.it.w3m.core.mdm.screenrecorder.ScreenRecordingService)", new Object[]{ScreenRecordingService.this}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$FloatingOnTouchListener$PatchRedirect).isSupport;
        }

        @Override // android.view.View.OnTouchListener
        public boolean onTouch(View view, MotionEvent motionEvent) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("onTouch(android.view.View,android.view.MotionEvent)", new Object[]{view, motionEvent}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$FloatingOnTouchListener$PatchRedirect);
            if (redirect.isSupport) {
                return ((Boolean) redirect.result).booleanValue();
            }
            // Action 0 is DOWN, 1 is UP and 2 is MOVE; any other action, such as CANCEL, does
            // nothing. The listener returns false in every case.
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        // Delta since the previous event; for example, a finger moving from raw x
                        // 500 to 512 moves both windows 12 px right. With top-left gravity, x and
                        // y are offsets from the screen's top-left corner.
                        int rawX = ((int) motionEvent.getRawX()) - this.lastRawX;
                        int rawY = ((int) motionEvent.getRawY()) - this.lastRawY;
                        this.lastRawX = (int) motionEvent.getRawX();
                        this.lastRawY = (int) motionEvent.getRawY();
                        ScreenRecordingService.this.floatParams.x += rawX;
                        ScreenRecordingService.this.floatParams.y += rawY;
                        // The secure window is kept at the same position as the control so the two
                        // move together.
                        ScreenRecordingService.this.secureParams.x = ScreenRecordingService.this.floatParams.x;
                        ScreenRecordingService.this.secureParams.y = ScreenRecordingService.this.floatParams.y;
                        // updateViewLayout throws when a view is not attached, for example after
                        // stopRecord removed it; the failure is logged and the listener keeps
                        // working.
                        try {
                            ScreenRecordingService.this.windowManager.updateViewLayout(view, ScreenRecordingService.this.floatParams);
                            ScreenRecordingService.this.windowManager.updateViewLayout(ScreenRecordingService.this.secureView, ScreenRecordingService.this.secureParams);
                        } catch (Exception e) {
                            LogMdmUtil.e("ScreenRecordingService", "onTouch updateViewLayout: " + e);
                        }
                    }
                } else if (Math.abs(this.downRawX - this.lastRawX) < 2 && Math.abs(this.downRawY - this.lastRawY) < 2) {
                    // A tap on the left half toggles the microphone, elsewhere it stops the recording
                    if (this.downRawX < view.getWidth() / 2 + this.viewScreenX) {
                        // The micLayout tag, set by setMicMuted and showFloatingWindow, is what
                        // decides the toggle direction here: "normal" mutes, anything else
                        // unmutes. AudioManager's own mute state is not consulted.
                        if (ScreenRecordingService.this.micLayout.getTag().equals("normal")) {
                            ScreenRecordingService.this.setMicMuted(true);
                        } else {
                            ScreenRecordingService.this.setMicMuted(false);
                        }
                    } else {
                        // The right half stops with saving, so the recording is copied and shown.
                        ScreenRecordingService.this.stopRecord(true);
                    }
                }
            } else {
                // DOWN sets the last and down points to the same value, so an UP with no MOVE in
                // between has zero distance and counts as a tap.
                this.lastRawX = (int) motionEvent.getRawX();
                this.lastRawY = (int) motionEvent.getRawY();
                this.downRawX = this.lastRawX;
                this.downRawY = this.lastRawY;
                int[] iArr = new int[2];
                ScreenRecordingService.this.floatView.getLocationOnScreen(iArr);
                this.viewScreenX = iArr[0];
            }
            return false;
        }
    }

    /**
     * Switches AudioManager to mode 0 (MODE_NORMAL) while changing the microphone mute, then
     * restores the previous mode. Mute is changed only when it differs from the requested state.
     * The micLayout tag ("mute" or "normal"), icon and label colour are then updated to match.
     * showFloatingWindow must have run first, because it assigns micLayout, micImage and micText.
     */
    private void setMicMuted(boolean z) {
        if (RedirectProxy.redirect("setMicMuted(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        AudioManager audioManager = (AudioManager) getSystemService("audio");
        int mode = audioManager.getMode();
        audioManager.setMode(0);
        if (audioManager.isMicrophoneMute() != z) {
            audioManager.setMicrophoneMute(z);
        }
        audioManager.setMode(mode);
        if (z) {
            this.micLayout.setTag("mute");
            this.micImage.setImageDrawable(getResources().getDrawable(R.drawable.mdm_microphone_close_fill));
            this.micText.setTextColor(getResources().getColor(R.color.mdm_white));
            return;
        }
        this.micLayout.setTag("normal");
        this.micImage.setImageDrawable(getResources().getDrawable(R.drawable.mdm_microphone_fill));
        this.micText.setTextColor(getResources().getColor(R.color.mdm_mic_text));
    }

    /**
     * Queues the save on the executor from CoreAdapter.wePlatformAPI(), so copying and thumbnail
     * decoding run off the calling thread. currentFilePath and savedFilePath are read when the
     * task runs, not when it is queued. Nothing happens if the cache file is missing.
     */
    private void saveFileAndShow() {
        if (RedirectProxy.redirect("saveFileAndShow()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                boolean z = RedirectProxy.redirect("ScreenRecordingService$5(com.huawei.it.w3m.core.mdm.screenrecorder.ScreenRecordingService)", new Object[]{ScreenRecordingService.this}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$5$PatchRedirect).isSupport;
            }

            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$5$PatchRedirect).isSupport) {
                    return;
                }
                if (new File(ScreenRecordingService.this.currentFilePath).exists()) {
                    Bitmap createVideoThumbnail = ScreenRecordingService.this.createVideoThumbnail(ScreenRecordingService.this.currentFilePath);
                    ShowCaptureActivity.thumbnail = createVideoThumbnail;
                    // The thumbnail is handed to ShowCaptureActivity.thumbnail both before and
                    // after the save. The activity is started only when mdmSaveVideo returned
                    // true, with FLAG_ACTIVITY_NEW_TASK (268435456) because it is launched from a
                    // service, and receives the saved path as "path".
                    if (ScreenRecordingService.this.mdmSaveVideo(ScreenRecordingService.this.currentFilePath, ScreenRecordingService.this.savedFilePath, createVideoThumbnail)) {
                        ShowCaptureActivity.thumbnail = createVideoThumbnail;
                        Intent intent = new Intent(ScreenRecordingService.this.getApplicationContext(), ShowCaptureActivity.class);
                        intent.setFlags(268435456);
                        intent.putExtra("path", ScreenRecordingService.this.savedFilePath);
                        ScreenRecordingService.this.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * floatingShown stops a second call from adding the views again. It binds the child views,
     * attaches a new touch listener and places the control 108 dp from the right and 88 dp from
     * the bottom, measured from the top-left. For example, if 108 dp converts to 324 px on a 1080
     * px wide screen, x is 756. Both windows are then added and the timer starts.
     */
    private void showFloatingWindow() {
        if (RedirectProxy.redirect("showFloatingWindow()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        if (this.floatingShown) {
            return;
        }
        this.floatingShown = true;
        this.timeText = (TextView) this.floatView.findViewById(R.id.time_tv);
        this.timeText.setFocusable(false);
        this.micImage = (ImageView) this.floatView.findViewById(R.id.mic_image);
        this.micLayout = (LinearLayout) this.floatView.findViewById(R.id.mic_layout);
        // The mic starts tagged "normal" (unmuted), which the touch listener reads on the first
        // tap.
        this.micLayout.setTag("normal");
        this.micText = (TextView) this.floatView.findViewById(R.id.mic_tv);
        this.floatView.setOnTouchListener(new FloatingOnTouchListener());
        int i = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int i2 = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        this.floatParams.x = i - UiUtils.dip2px(getApplicationContext(), 108.0f);
        this.floatParams.y = i2 - UiUtils.dip2px(getApplicationContext(), 88.0f);
        WindowManager.LayoutParams layoutParams = this.secureParams;
        WindowManager.LayoutParams layoutParams2 = this.floatParams;
        layoutParams.x = layoutParams2.x;
        this.secureParams.y = layoutParams2.y;
        this.windowManager.addView(this.floatView, this.floatParams);
        this.windowManager.addView(this.secureView, this.secureParams);
        startTimer();
    }

    /**
     * Returns false, after release() and disableActivityScreenShot(true), when either directory
     * cannot be created, when no projection was obtained, or when setup throws IOException or
     * IllegalStateException. MediaRecorder must be configured in this order: sources, output
     * format, encoders and limits, output file and video parameters, then prepare. Audio source 1
     * is MIC, video source 2 is SURFACE, format 2 is MPEG_4 and encoders 2 and 3 are H264 and AAC.
     * 1800000 ms caps a recording at 30 minutes.
     */
    private boolean startRecord() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("startRecord()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        if (!createDir(this.cacheDir) || !createDir(this.externalDir) || this.mediaProjection == null) {
            release();
            ScreenShotService.getInstance().disableActivityScreenShot(true);
            return false;
        }
        // Video size and densityDpi must be computed before setVideoSize and createVirtualDisplay
        // below read them.
        getWidthAndHeight();
        this.mediaRecorder = new MediaRecorder();
        this.mediaRecorder.setAudioSource(1);
        this.mediaRecorder.setVideoSource(2);
        this.mediaRecorder.setOutputFormat(2);
        this.mediaRecorder.setVideoEncoder(2);
        this.mediaRecorder.setAudioEncoder(3);
        this.mediaRecorder.setMaxDuration(1800000);
        this.mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            {
                boolean z = RedirectProxy.redirect("ScreenRecordingService$2(com.huawei.it.w3m.core.mdm.screenrecorder.ScreenRecordingService)", new Object[]{ScreenRecordingService.this}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$2$PatchRedirect).isSupport;
            }

            @Override // android.media.MediaRecorder.OnInfoListener
            public void onInfo(MediaRecorder mediaRecorder, int i, int i2) {
                if (RedirectProxy.redirect("onInfo(android.media.MediaRecorder,int,int)", new Object[]{mediaRecorder, new Integer(i), new Integer(i2)}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$2$PatchRedirect).isSupport) {
                    return;
                }
                LogMdmUtil.i("ScreenRecordingService", "mediaRecorder onInfo:" + i);
                // 800 is MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, so reaching the 30-minute cap
                // stops and saves the recording.
                if (i == 800) {
                    ScreenRecordingService.this.stopRecord(true);
                }
            }
        });
        this.mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            {
                boolean z = RedirectProxy.redirect("ScreenRecordingService$3(com.huawei.it.w3m.core.mdm.screenrecorder.ScreenRecordingService)", new Object[]{ScreenRecordingService.this}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$3$PatchRedirect).isSupport;
            }

            @Override // android.media.MediaRecorder.OnErrorListener
            public void onError(MediaRecorder mediaRecorder, int i, int i2) {
                if (RedirectProxy.redirect("onError(android.media.MediaRecorder,int,int)", new Object[]{mediaRecorder, new Integer(i), new Integer(i2)}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$3$PatchRedirect).isSupport) {
                    return;
                }
                // Recorder errors are only logged; this listener does not change the recording
                // state.
                LogMdmUtil.e("ScreenRecordingService", "mediaRecorder onError:" + i);
            }
        });
        Date date = new Date();
        // One timestamp, to the second, names both files ("video_" + yyyyMMddHHmmss + ".mp4"). The
        // recorder writes to the cache path, and the save later copies to the same name under
        // externalDir.
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(date);
        this.currentFilePath = this.cacheDir + "/" + ("video_" + format + ".mp4");
        this.savedFilePath = this.externalDir + "/" + ("video_" + format + ".mp4");
        this.mediaRecorder.setOutputFile(this.currentFilePath);
        this.mediaRecorder.setVideoSize(this.videoWidth, this.videoHeight);
        // Five bits per pixel per second; for example 1080 × 1920 gives 1080 * 5 * 1920 =
        // 10,368,000 bps, at 30 frames per second.
        this.mediaRecorder.setVideoEncodingBitRate(this.videoWidth * 5 * this.videoHeight);
        this.mediaRecorder.setVideoFrameRate(30);
        try {
            this.mediaRecorder.prepare();
            // If the projection stops from outside this class, the recording is stopped and saved.
            // A null handler delivers this callback on the calling thread's looper.
            this.mediaProjection.registerCallback(new MediaProjection.Callback() {
                {
                    boolean z = RedirectProxy.redirect("ScreenRecordingService$4(com.huawei.it.w3m.core.mdm.screenrecorder.ScreenRecordingService)", new Object[]{ScreenRecordingService.this}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$4$PatchRedirect).isSupport;
                }

                @CallSuper
                public void hotfixCallSuper__onStop() {
                    super.onStop();
                }

                @Override // android.media.projection.MediaProjection.Callback
                public void onStop() {
                    if (RedirectProxy.redirect("onStop()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$4$PatchRedirect).isSupport) {
                        return;
                    }
                    LogMdmUtil.e("ScreenRecordingService", "mediaProjection onStop");
                    ScreenRecordingService.this.stopRecord(true);
                    super.onStop();
                }
            }, null);
            // The virtual display draws into the recorder's input surface, which getSurface
            // returns only after prepare, so the display is created between prepare and start.
            // Flag 16 is VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, and its size matches setVideoSize.
            this.virtualDisplay = this.mediaProjection.createVirtualDisplay("ScreenRecorderBuild", this.videoWidth, this.videoHeight, this.densityDpi, 16, this.mediaRecorder.getSurface(), null, null);
            this.mediaRecorder.start();
            // recording becomes true only once start succeeded; stopRecord uses it to decide
            // whether a recorder needs stopping.
            this.recording = true;
            return true;
        } catch (IOException | IllegalStateException e) {
            LogMdmUtil.e("ScreenRecordingService", "prepare Exception:" + e);
            release();
            ScreenShotService.getInstance().disableActivityScreenShot(true);
            return false;
        }
    }

    /**
     * Returns false for a null or empty path and true when the path already exists, whether as a
     * directory or a file. Otherwise it returns the result of mkdirs, which also creates missing
     * parent directories.
     */
    private boolean createDir(String str) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("createDir(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        File file = new File(str);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }

    /**
     * Reads the default display's real metrics, including system bar areas, and keeps densityDpi
     * unscaled. For example, 1440×3120 gives ratios 1.333 and 1.625, so the else branch yields
     * (int)(1440/1.625) = 886 by 1920, aligned to 880×1920. 2160×3840 has equal ratios, so compare
     * returns 0, the else branch runs and gives 1080×1920. Smaller screens scale up: 720×1520
     * gives 909×1920, aligned to 896×1920.
     */
    private void getWidthAndHeight() {
        if (RedirectProxy.redirect("getWidthAndHeight()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        this.display = ((WindowManager) getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.display.getRealMetrics(displayMetrics);
        this.densityDpi = displayMetrics.densityDpi;
        this.videoWidth = displayMetrics.widthPixels;
        this.videoHeight = displayMetrics.heightPixels;
        // Scale the video to fit within 1080x1920, then align both sides to multiples of 16
        float f = this.videoWidth / 1080.0f;
        float f2 = this.videoHeight / 1920.0f;
        if (Float.compare(f, f2) > 0) {
            this.videoWidth = 1080;
            this.videoHeight = (int) (this.videoHeight / f);
        } else {
            this.videoWidth = (int) (this.videoWidth / f2);
            this.videoHeight = 1920;
        }
        this.videoWidth = (this.videoWidth / 16) * 16;
        this.videoHeight = (this.videoHeight / 16) * 16;
        LogMdmUtil.i("ScreenRecordingService", "mWidthPixels: " + displayMetrics.widthPixels + ",mHeightPixels: " + displayMetrics.heightPixels + " | mWidth: " + this.videoWidth + ",mHeight: " + this.videoHeight);
    }

    /**
     * z true saves and shows the video; false deletes it. A tap, the duration limit, the
     * projection callback and task removal can each reach this for one recording. The recording
     * flag lets only the first call stop the recorder, and floatingShown lets only one call remove
     * the windows. The timer stop and notification cancel run on every call.
     */
    private void stopRecord(boolean z) {
        if (RedirectProxy.redirect("stopRecord(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        stopTimer();
        if (this.recording) {
            this.recording = false;
            // Listeners are cleared first so the recorder cannot call back into stopRecord while
            // it is being stopped.
            this.mediaRecorder.setOnErrorListener(null);
            this.mediaRecorder.setOnInfoListener(null);
            this.mediaRecorder.setPreviewDisplay(null);
            try {
                try {
                    this.mediaRecorder.stop();
                    // stop throws if no data was captured. The catch then skips saving and
                    // discards the cache file.
                    if (z) {
                        // saveFileAndShow only queues the work, so stopSelf below runs before the
                        // copy has finished.
                        ScreenShotService.getInstance().disableActivityScreenShot(true);
                        saveFileAndShow();
                    } else {
                        File file = new File(this.currentFilePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    // stopSelf runs on both the success and the failure path, so a stopped
                    // recording always ends the service.
                    stopSelf();
                } catch (Exception e) {
                    LogMdmUtil.e("ScreenRecordingService", "stopRecord Exception:" + e.getMessage());
                    File file = new File(this.currentFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    stopSelf();
                }
            } finally {
                // release runs after either branch. Stopping the projection there can trigger the
                // onStop callback registered in startRecord, which calls stopRecord(true) again;
                // by then recording is false, so only the window and notification steps run.
                release();
            }
        }
        // Window removal sits outside the recording check, so a call that skips the recorder still
        // removes the control if it is showing. floatingShown is cleared even when removeView
        // threw, so later calls do not try again.
        if (this.windowManager != null && this.floatView != null && this.floatingShown) {
            try {
                this.windowManager.removeView(this.floatView);
                this.windowManager.removeView(this.secureView);
            } catch (Exception e2) {
                LogMdmUtil.e("ScreenRecordingService", "stopRecord removeView: " + e2);
            }
            this.floatingShown = false;
            ScreenShotService.getInstance().disableActivityScreenShot(true);
        }
        cancelNotification();
    }

    /**
     * Cancels notification id 2, the id startNotification passes to startForeground.
     */
    private void cancelNotification() {
        if (RedirectProxy.redirect("cancelNotification()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        ((NotificationManager) getSystemService("notification")).cancel(2);
    }

    /**
     * Frees the recorder, virtual display and projection, each only when non-null; the display and
     * projection fields are cleared, so a second call skips them. startRecord's failure paths also
     * call this, possibly before any recorder was created.
     */
    private void release() {
        if (RedirectProxy.redirect("release()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        cancelNotification();
        MediaRecorder mediaRecorder = this.mediaRecorder;
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
        VirtualDisplay virtualDisplay = this.virtualDisplay;
        if (virtualDisplay != null) {
            virtualDisplay.release();
            this.virtualDisplay = null;
        }
        if (this.mediaProjection != null) {
            this.mediaProjection.stop();
            this.mediaProjection = null;
        }
    }

    /**
     * Only from API 26: shows the ongoing "recording" notification with id 2 through
     * startForeground, on the channel id supplied by CoreAdapter. PendingIntent flag 67108864 is
     * FLAG_IMMUTABLE. Below API 26 no notification is posted.
     */
    public void startNotification() {
        if (RedirectProxy.redirect("startNotification()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport || Build.VERSION.SDK_INT < 26) {
            return;
        }
        PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, ScreenRecordingService.class), 67108864);
        Notification build = new NotificationCompat.Builder(this, CoreAdapter.wePlatformAPI().getNotificationChannelId()).setSmallIcon(R.mipmap.common_skin_app_logo).setContentTitle(getResources().getString(R.string.mdm_notification_recording)).setContentIntent(activity).build();
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        startForeground(2, build);
    }

    /**
     * While the control is showing, re-anchors both windows to the same bottom-right offsets as
     * showFloatingWindow using the new screen size, which discards any position set by dragging.
     * updateViewLayout failures are only logged.
     */
    @Override // android.app.Service
    public void onConfigurationChanged(Configuration configuration) {
        if (RedirectProxy.redirect("onConfigurationChanged(android.content.res.Configuration)", new Object[]{configuration}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        super.onConfigurationChanged(configuration);
        if (this.floatingShown) {
            int i = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            int i2 = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
            this.floatParams.x = i - UiUtils.dip2px(getApplicationContext(), 108.0f);
            this.floatParams.y = i2 - UiUtils.dip2px(getApplicationContext(), 88.0f);
            WindowManager.LayoutParams layoutParams = this.secureParams;
            WindowManager.LayoutParams layoutParams2 = this.floatParams;
            layoutParams.x = layoutParams2.x;
            this.secureParams.y = layoutParams2.y;
            try {
                this.windowManager.updateViewLayout(this.floatView, this.floatParams);
                this.windowManager.updateViewLayout(this.secureView, this.secureParams);
            } catch (Exception e) {
                LogMdmUtil.e("ScreenRecordingService", "onConfigurationChanged updateViewLayout: " + e);
            }
        }
    }

    /**
     * cacheDir lies under internal storage and externalDir is the app-specific external
     * "mdmScreenShot" directory. The window views are built once here per service instance, and
     * each showFloatingWindow reuses them.
     */
    @Override // android.app.Service
    public void onCreate() {
        if (RedirectProxy.redirect("onCreate()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate();
        LogMdmUtil.i("ScreenRecordingService", "ScreenRecordingService onCreate");
        this.cacheDir = getFilesDir() + "/mdmScreenShot";
        this.externalDir = getExternalFilesDir("mdmScreenShot").getAbsolutePath();
        this.projectionManager = (MediaProjectionManager) getSystemService("media_projection");
        createWindow();
    }

    /**
     * Only cancels the notification; recorder, display and projection are released by stopRecord
     * or startRecord's failure path, not here.
     */
    @Override // android.app.Service
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        LogMdmUtil.i("ScreenRecordingService", "ScreenRecordingService onDestroy");
        cancelNotification();
        super.onDestroy();
    }

    /**
     * Each path in the body returns 2, START_NOT_STICKY, so the system does not restart the
     * service with a null intent after killing it. A null intent simply stops the service.
     * "start_record" expects the extras "code" (default -1) and "data", which go straight to
     * getMediaProjection. The service enters the foreground before the projection is requested,
     * which newer Android releases require for media projection. Other actions are ignored.
     */
    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("onStartCommand(android.content.Intent,int,int)", new Object[]{intent, new Integer(i), new Integer(i2)}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect);
        if (redirect.isSupport) {
            return ((Integer) redirect.result).intValue();
        }
        LogMdmUtil.i("ScreenRecordingService", "ScreenRecordingService onStartCommand");
        if (intent == null) {
            stopSelf();
            return 2;
        }
        if ("start_record".equals(intent.getAction())) {
            startNotification();
            int intExtra = intent.getIntExtra("code", -1);
            Intent intent2 = (Intent) intent.getParcelableExtra("data");
            if (intent2 == null) {
                stopSelf();
                return 2;
            }
            this.projectionManager = (MediaProjectionManager) getSystemService("media_projection");
            this.mediaProjection = this.projectionManager.getMediaProjection(intExtra, intent2);
            // If start fails, startRecord has already released its resources, so stopping the
            // service is all that is left.
            if (startRecord()) {
                showFloatingWindow();
            } else {
                stopSelf();
            }
        } else if ("stop_record".equals(intent.getAction())) {
            // "stop_record" discards the recording instead of saving it.
            stopRecord(false);
        }
        return 2;
    }

    /**
     * When the app's task is removed, any recording is discarded, unless the removed task's intent
     * action is SEND (compared ignoring case). In that case, if LockStateManager has lockEnabled,
     * pendingLock and pendingCheck are also set.
     */
    @Override // android.app.Service
    public void onTaskRemoved(Intent intent) {
        if (RedirectProxy.redirect("onTaskRemoved(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect).isSupport) {
            return;
        }
        LogMdmUtil.i("ScreenRecordingService", "ScreenRecordingService onTaskRemoved:" + (intent != null ? intent.toString() : ""));
        super.onTaskRemoved(intent);
        if (!"android.intent.action.SEND".equalsIgnoreCase(intent.getAction())) {
            stopRecord(false);
            if (LockStateManager.getInstance().lockEnabled) {
                LockStateManager.getInstance().pendingLock = true;
                LockStateManager.getInstance().pendingCheck = true;
            }
        }
    }

    /**
     * These methods call the superclass lifecycle methods under other names; the onBind variant
     * returns null directly because Service.onBind is abstract.
     */
    @CallSuper
    public IBinder hotfixCallSuper__onBind(Intent intent) {
        return null;
    }

    @CallSuper
    public void hotfixCallSuper__onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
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
    public int hotfixCallSuper__onStartCommand(Intent intent, int i, int i2) {
        return super.onStartCommand(intent, i, i2);
    }

    @CallSuper
    public void hotfixCallSuper__onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
    }

    /**
     * Binding is not offered: without a redirect this returns null, so clients can only start the
     * service.
     */
    @Override // android.app.Service
    @Nullable
    public IBinder onBind(Intent intent) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("onBind(android.content.Intent)", new Object[]{intent}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenrecorder_ScreenRecordingService$PatchRedirect);
        if (redirect.isSupport) {
            return (IBinder) redirect.result;
        }
        return null;
    }

    private WindowManager windowManager;
    private WindowManager.LayoutParams floatParams;
    private WindowManager.LayoutParams secureParams;
    private View floatView;
    private View secureView;
    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private MediaProjectionManager projectionManager;
    private VirtualDisplay virtualDisplay;
    /**
     * True from a successful mediaRecorder.start() until the first stopRecord; it is
     * package-private rather than private.
     */
    boolean recording;
    private Display display;
    private int videoWidth;
    private int videoHeight;
    private int densityDpi;
    /**
     * Plain MP4 under cacheDir that the recorder writes; it is deleted after a successful copy or
     * when the recording is discarded.
     */
    private String currentFilePath;
    /**
     * Destination path under externalDir, with the same file name as currentFilePath; mdmSaveVideo
     * writes it and ShowCaptureActivity receives it.
     */
    private String savedFilePath;
    private String cacheDir;
    private String externalDir;
    /**
     * -1 while idle; each timer tick adds one and the floating label shows the value through
     * secToTime.
     */
    private int elapsedSeconds;
    /**
     * True between showFloatingWindow adding the views and stopRecord removing them; it guards
     * both the add and the remove.
     */
    private boolean floatingShown;
    private TextView timeText;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Its tag, "normal" or "mute", holds the mic state that the touch listener toggles.
     */
    private LinearLayout micLayout;
    private ImageView micImage;
    private TextView micText;
    /**
     * The anonymous Handler keeps an implicit reference to the service; lint's HandlerLeak warning
     * about that is suppressed.
     */
    @SuppressLint({"HandlerLeak"})
    private Handler handler;
}
