package com.huawei.works.me.scan;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.works.me.scan.core.zxing.DecodeThreadManager;
import com.huawei.works.me.scan.presenter.ScanPresenter;
import com.huawei.works.me.util.LogUtil;

import java.io.IOException;
import java.util.List;

/**
 * The scan page: the back camera's preview frames go to DecodeThreadManager, which decodes them (HmsDecode) until a
 * code is read and sends its text (message 3): a shared business card's link (https://domain/shortCode) opens the
 * card (ui://welink.contacts/businessCardShare), an app address or a web page opens through the router, and other
 * text is shown.
 */
public class ScanActivity extends Activity {
    private static final int DECODED = 3;

    private final ScanPresenter presenter = new ScanPresenter();
    private DecodeThreadManager decodeThreadManager;
    private Camera camera;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Handler resultHandler = new Handler(Looper.getMainLooper(), message -> {
            if (message.what == DECODED) {
                onDecoded((String) message.obj);
            }
            return true;
        });
        decodeThreadManager = new DecodeThreadManager(presenter, resultHandler);
        try {
            camera = Camera.open();
            Camera.Size size = camera.getParameters().getPreviewSize();
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.setPreviewCallback((data, cam) -> {
                applyZoom(cam);
                decodeThreadManager.setPreviewFrame(data, size.width, size.height);
            });
            camera.startPreview();
            decodeThreadManager.startDecode();
        } catch (IOException | RuntimeException e) {
            LogUtil.error("ScanActivity", e);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        decodeThreadManager.stopDecode();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** The zoom the decoder asked for, when the camera zooms. */
    private void applyZoom(Camera cam) {
        Camera.Parameters parameters = cam.getParameters();
        if (!parameters.isZoomSupported() || presenter.getZoomValue() <= 1.0) {
            return;
        }
        List<Integer> ratios = parameters.getZoomRatios();
        int wanted = (int) (presenter.getZoomValue() * 100);
        int zoom = 0;
        while (zoom < parameters.getMaxZoom() && ratios.get(zoom) < wanted) {
            zoom++;
        }
        if (zoom != parameters.getZoom()) {
            parameters.setZoom(zoom);
            cam.setParameters(parameters);
        }
    }

    private void onDecoded(String text) {
        Uri uri = Uri.parse(text);
        String scheme = uri.getScheme();
        List<String> path = uri.getPathSegments();
        String address = text;
        if (("http".equals(scheme) || "https".equals(scheme)) && path.size() == 1 && uri.getQuery() == null) {
            address = "ui://welink.contacts/businessCardShare?shortCode=" + Uri.encode(path.get(0)) + "&domain=" + Uri.encode(uri.getHost());
        }
        if (TextUtils.isEmpty(scheme)) {
            textView.setText(text);
            return;
        }
        try {
            AppRouter.getInstance().openUri(this, address);
            finish();
        } catch (Exception e) {
            LogUtil.error("ScanActivity", e);
            textView.setText(text);
        }
    }
}
