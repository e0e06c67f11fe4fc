package wx.sdk.open.api.core;

/**
 * Stand-in for the WeChat open SDK's API handle (the SDK is not served and the WeChat app is not on this
 * machine): it only keeps the app id it was made for.
 */
public class WxApi {
    private final String appId;

    WxApi(String appId) {
        this.appId = appId;
    }
}
