package com.huawei.allplatform.grs;

// Stand-in for the maker's GRS (global route service) client, which finds the media cloud's site for the
// device's country: this machine has one site, so it keeps the context and the country it is given.
import android.content.Context;

public final class GRSUtil {
    private static final GRSUtil INSTANCE = new GRSUtil();

    private Context context;

    private GRSUtil() {
    }

    public static GRSUtil getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
