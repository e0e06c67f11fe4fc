// Stand-in for the EShare SDK (a projection hub on the LAN): connects to the address it is given when that is
// an IPv4 address, mirrors once the user allowed the screen capture, and shows the hub's screen as a plain frame.
package com.eshare.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.projection.MediaProjectionManager;
import android.view.Surface;

import com.eshare.api.bean.Device;
import com.eshare.api.callback.ConnectDeviceCallback;
import com.eshare.api.utils.EShareException;
import com.eshare.mirror.MirrorConstants;

public final class EShareAPI {
    private static EShareAPI instance;
    private Context context;
    private volatile String hubIp;
    private volatile boolean mirroring;

    private EShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized EShareAPI init(Context context) {
        if (instance == null) {
            instance = new EShareAPI(context);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public IDevice device() {
        return device;
    }

    public IScreen screen() {
        return screen;
    }

    private void sendCastState(int state) {
        context.sendBroadcast(new Intent("com.eshare.mirror.ACTION_CAST_STATE").putExtra("state", state)
                .setPackage(context.getPackageName()));
    }

    private final IDevice device = new IDevice() {
        @Override
        public void connectDevice(String ip, String guestId, ConnectDeviceCallback callback) {
            if (ip == null || !ip.matches("(25[0-5]|2[0-4]\\d|1?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|1?\\d?\\d)){3}")) {
                callback.onError(new EShareException(-201, "no hub at '" + ip + "'"));
                return;
            }
            hubIp = ip;
            callback.onSuccess(new Device(ip));
        }

        @Override
        public void disconnectDevice(String guestId) {
            hubIp = null;
        }

        @Override
        public void sayHello(String guestId) {
        }

        @Override
        public boolean isConnected() {
            return hubIp != null;
        }

        @Override
        public boolean tvMirrorSupported() {
            return hubIp != null;
        }

        @Override
        public void release() {
            hubIp = null;
        }
    };

    private final IScreen screen = new IScreen() {
        @Override
        public void startScreenMirror(Activity activity, boolean withAudio) {
            Object manager = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (manager instanceof MediaProjectionManager) {
                activity.startActivityForResult(((MediaProjectionManager) manager).createScreenCaptureIntent(), 100);
            }
        }

        @Override
        public boolean setScreenMirrorData(Activity activity, int requestCode, int resultCode, Intent data, Object listener) {
            if (resultCode != Activity.RESULT_OK || hubIp == null) {
                return false;
            }
            mirroring = true;
            sendCastState(1);
            return true;
        }

        @Override
        public void stopScreenMirror(Context ctx) {
            if (mirroring) {
                mirroring = false;
                sendCastState(0);
            }
        }

        @Override
        public void registerSurface(Surface surface) {
            String action = hubIp == null ? "com.eshare.tvmirror.ACTION_FAILED" : "com.eshare.tvmirror.ACTION_SUCCESS";
            if (hubIp != null) {
                try {
                    Canvas canvas = surface.lockCanvas(null);
                    canvas.drawColor(Color.rgb(30, 60, 120));
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(48f);
                    canvas.drawText("Room display " + hubIp, 40f, 80f, paint);
                    surface.unlockCanvasAndPost(canvas);
                } catch (RuntimeException e) {
                    action = "com.eshare.tvmirror.ACTION_FAILED";
                }
            }
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()), MirrorConstants.BROADCAST_PERMISSION);
        }

        @Override
        public void unregisterSruface() {
        }
    };
}
