package com.huawei.works.welive.adapter;

import android.content.Context;

import com.huawei.works.welive.WeLive;
import com.huawei.works.welive.mdplayer.MdPlayerView;

/**
 * Hands out the view of a player engine by its key; "mdplayer" is the one this app carries.
 */
public final class WeLiveAdapter {
    private static WeLiveAdapter instance;
    private final Context context;

    private WeLiveAdapter(Context context) {
        this.context = context;
    }

    public static synchronized WeLiveAdapter instance(Context context) {
        if (instance == null) {
            instance = new WeLiveAdapter(context.getApplicationContext());
        }
        return instance;
    }

    /** A new engine view for the key, null for an engine this app does not carry. */
    public WeLive.AdapterView getVideoView(String sdk) {
        return "mdplayer".equals(sdk) ? new MdPlayerView(context) : null;
    }
}
