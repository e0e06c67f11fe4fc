// Stand-in for the EShare SDK's screen interface: mirroring the phone to the hub and showing the hub's screen.
package com.eshare.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Surface;

public interface IScreen {
    void startScreenMirror(Activity activity, boolean withAudio);

    boolean setScreenMirrorData(Activity activity, int requestCode, int resultCode, Intent data, Object listener);

    void stopScreenMirror(Context context);

    void registerSurface(Surface surface);

    void unregisterSruface();
}
