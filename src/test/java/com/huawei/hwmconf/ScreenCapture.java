package com.huawei.hwmconf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;

import com.huawei.hwmconf.sdk.ScreenRecorderService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Proxy;

/**
 * The system's side of the screen capture a user lets a meeting make: the permission's result carries a media
 * projection, which knows whether the app runs it, and the app's recorder service is created when the app binds it.
 */
final class ScreenCapture {
    /** The permission's result the user's "allow" gives the app. */
    final Intent allowed;

    private final ServiceController<ScreenRecorderService> recorder;

    private boolean projecting;

    ScreenCapture(Application app) {
        recorder = Robolectric.buildService(ScreenRecorderService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ScreenRecorderService.class),
                new ComponentName(app, ScreenRecorderService.class), recorder.get().onBind(null));
        Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "start":
                            projecting = true;
                            return null;
                        case "stop":
                            projecting = false;
                            return null;
                        case "asBinder":
                            return token;
                        case "isValid":
                        case "canProjectVideo":
                        case "canProjectAudio":
                            return true;
                        default:
                            return method.getReturnType() == boolean.class ? false
                                    : method.getReturnType() == int.class ? 0 : null;
                    }
                });
        token.attachInterface(projection, IMediaProjection.Stub.DESCRIPTOR);
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        allowed = new Intent().putExtras(extras);
    }

    /** Whether the app captures the screen: it made the projection from the result and has not stopped it. */
    boolean isProjecting() {
        return projecting;
    }

    /** The system destroys the recorder service, once the app let go of it (the share ended). */
    void unbound() {
        recorder.destroy();
    }
}
