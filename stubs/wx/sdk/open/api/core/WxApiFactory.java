package wx.sdk.open.api.core;

import android.content.Context;

/**
 * Stand-in for the WeChat open SDK's factory: makes the API handle for an app id.
 */
public class WxApiFactory {
    public static WxApi createWxApi(Context context, String appId, boolean checkSignature) {
        return new WxApi(appId);
    }
}
