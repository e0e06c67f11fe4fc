package com.huawei.preconfui.service;

import android.content.Context;

import com.huawei.stub.meeting.VmrService;
import com.huawei.stub.tup.TupEngine;

import com.huawei.it.w3m.appmanager.callback.ResultCallback;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.appmanager.router.OpenUriCallback;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.eventbus.PairCodeEvent;
import com.huawei.preconfui.model.CorpConfigParam;
import com.huawei.preconfui.utils.AppContext;
import com.huawei.welink.core.api.executor.WeExecutor;

import org.greenrobot.eventbus.EventBus;

/**
 * The booking module's way to the host app: the signed-in user's gateway token, which every
 * meeting API call carries as X-Access-Token, the host's URI router, and the VoIP (TUP) engine.
 */
public final class ServiceRouter {
    private ServiceRouter() {
    }

    /**
     * The access token of the meeting gateway.
     */
    public static String getServerAddress(Context context) {
        return LoginManager.getInstance().getToken();
    }

    /**
     * The gateway token under the name the API callers pass it.
     */
    public static String getBookUrl(Context context) {
        return getServerAddress(context);
    }

    public static void showUserCard(Context context, String account) {
        openContactDetail(context, account);
    }

    public static String getAccount(Context context) {
        return getServerAddress(context);
    }

    public static String getApiHost(Context context) {
        return getServerAddress(context);
    }

    /**
     * A method route's answer (what openUri returns).
     */
    public static Object invokeMethod(Context context, String uri) {
        return openUri(context, uri);
    }

    public static Object requestUrl(Context context, String uri) {
        return openUri(context, uri);
    }

    public static String getServiceUrl(Context context) {
        return getServerAddress(context);
    }

    public static String getAuthToken(Context context) {
        return getServerAddress(context);
    }

    public static String getUserId(Context context) {
        return getServerAddress(context);
    }

    /**
     * Reminds a topic's reporter of the topic: the IM chat with that account opens.
     */
    public static void sendToReporter(Context context, String account) {
        openUri(context, "ui://welink.im/page?chatId=" + account);
    }

    /**
     * Opens a route; a method route's answer is returned, null when the route failed. The pages put a meeting's
     * subject into a route as it is, spaces too, which the router takes encoded.
     */
    public static Object openUri(Context context, String uri) {
        try {
            return AppRouter.getInstance().openUri(context, uri.replace(" ", "%20"));
        } catch (Exception e) {
            LogUI.error("ServiceRouter", "openUri failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Whether the device is paired with a meeting-room terminal, as the sticky PairCodeEvent tells.
     */
    public static boolean isPairing(Context context) {
        PairCodeEvent event = EventBus.getDefault().getStickyEvent(PairCodeEvent.class);
        return event != null && event.isPairing();
    }

    /**
     * Joining is disabled while a pairing is in progress.
     */
    public static boolean isJoinDisabled(Context context) {
        return isPairing(context);
    }

    /**
     * Whether a call, or a meeting of the cloud meeting bundle, is going on.
     */
    public static boolean isInConf() {
        return TupEngine.isTalking() || Boolean.TRUE.equals(openUri(AppContext.getContext(), "method://welink.cloudconference/isInConf"));
    }

    public static void backToConf() {
        openUri(AppContext.getContext(), "ui://welink.cloudconference/backToConf");
    }

    /**
     * The tenant's meeting permissions; none are granted unless the tenant's settings say so.
     */
    public static CorpConfigParam getCorpConfigParam() {
        return new CorpConfigParam();
    }

    public static CorpConfigParam getCorpConfig() {
        return getCorpConfigParam();
    }

    /**
     * The user's personal meeting ID and cloud meeting rooms, from the cloud meeting service; the
     * answer comes in the background, as the service's do.
     */
    public static void getVmrList(Context context, ResultCallback<String> callback) {
        String account = LoginManager.getInstance().getUserAccount();
        WeExecutor.getInstance().execute(() -> callback.success(VmrService.vmrList(account)));
    }

    /**
     * Changes a meeting room (the parameter as JSON) at the cloud meeting service: "0" when done,
     * else its error code.
     */
    public static void modifyVmr(Context context, ResultCallback<String> callback, String param) {
        WeExecutor.getInstance().execute(() -> callback.success(VmrService.modify(param)));
    }

    public static void modifyVmrInfo(Context context, ResultCallback<String> callback, String param) {
        modifyVmr(context, callback, param);
    }

    /**
     * Whether the user starts meetings with the camera on (the cloud meeting bundle's setting).
     */
    public static boolean isCameraOn(Context context) {
        return Boolean.TRUE.equals(openUri(context, "method://welink.cloudconference/isCameraOn"));
    }

    public static boolean isMicOn(Context context) {
        return !Boolean.FALSE.equals(openUri(context, "method://welink.cloudconference/isMicOn"));
    }

    /**
     * Whether a call or meeting is going on.
     */
    public static boolean isInCall(Context context) {
        return isCallOrConfExist(context);
    }

    public static boolean isInConf(Context context) {
        return isInConf();
    }

    /**
     * Asks the cloud meeting bundle to pair with the large-screen device of the pair code; the
     * answer is the RequestPairRes JSON.
     */
    public static void requestPair(Context context, String pairCode, ResultCallback<String> callback) {
        callMethod(context, "method://welink.cloudconference/requestPair?pairCode=" + pairCode, callback);
    }

    private static void callMethod(Context context, String uri, ResultCallback<String> callback) {
        AppRouter.getInstance().openUri(context, uri, new OpenUriCallback<Object>() {
            @Override
            public void success(Object result) {
                callback.success(result == null ? null : String.valueOf(result));
            }

            @Override
            public void failure(Exception e) {
                callback.failure(e);
            }
        });
    }

    public static void openUrl(android.app.Activity activity, String url) {
        openUri(activity, url);
    }

    public static void openUrl(Context context, String url) {
        openUri(context, url);
    }

    public static void openContactCard(Context context, String account) {
        openContactDetail(context, account);
    }

    public static void openContactDetail(Context context, String account) {
        openUri(context, "ui://welink.contacts/userDetailController?bundleName=welink.conference&w3account=" + account);
    }

    public static int isInstalled(Context context) {
        return 1;
    }

    public static boolean isRegisteredSuccess(Context context) {
        return TupEngine.isRegistered();
    }

    public static void register(Context context) {
        TupEngine.register();
    }

    public static void deregister(Context context) {
        TupEngine.deregister();
    }

    public static boolean isVideoCall(Context context) {
        return TupEngine.isVideoCall();
    }

    /**
     * 1 while a call is on, else 0.
     */
    public static int isAnyTupTalking(Context context) {
        return TupEngine.isTalking() ? 1 : 0;
    }

    public static boolean isCallOrConfExist(Context context) {
        return isInConf();
    }

    /**
     * Calls the callee (a number, or JSON with "number", "isVideo" and the "name" the call shows).
     */
    public static void startCall(String calleeInfo, String itEventType) {
        String number = calleeInfo;
        String name = null;
        boolean video = false;
        try {
            org.json.JSONObject json = new org.json.JSONObject(calleeInfo);
            number = json.optString("number", calleeInfo);
            video = json.optBoolean("isVideo", false);
            name = json.optString("name", null);
        } catch (org.json.JSONException e) {
            LogUI.info("ServiceRouter", "callee is a plain number");
        }
        if (!TupEngine.startCall(number, name, video)) {
            LogUI.warn("ServiceRouter", "call not started, event " + itEventType);
        }
    }

    public static void startEncryptCall(Context context, String calleeInfo) {
        startCall(calleeInfo, "encrypt");
    }

    public static void startOneKeyConf(Context context, String confUrl) {
        openUri(context, "ui://welink.conference/startLinkConf?confUrl=" + android.net.Uri.encode(confUrl));
    }

    /**
     * A scanned meeting code opens the join page with the meeting ID the code carries (its confId
     * parameter, as the module's own meeting codes have it).
     */
    public static void scanQRCodeConf(Context context, String scanUri) {
        String confId = android.net.Uri.parse(scanUri).getQueryParameter("confId");
        openUri(context, "ui://welink.conference/JoinConfActivity?confId=" + (confId == null ? "" : android.net.Uri.encode(confId)));
    }

    public static void newConfComing(Context context, String siteUrl) {
        LogUI.info("ServiceRouter", "new meeting message");
    }

    public static String getUsgToken(Context context) {
        return LoginManager.getInstance().getToken();
    }

    public static void stopKmcService(Context context) {
        TupEngine.stopKmc();
    }

    public static String resHttpProxyUri(Context context) {
        return System.getProperty("w3.api.host", "");
    }

    public static void startAnVoipPushCall(Context context, String startTime) {
        LogUI.info("ServiceRouter", "VoIP push call at " + startTime);
    }

    public static boolean isHdServiceReady() {
        return TupEngine.isRegistered();
    }

    public static void setHdVideoPriority(boolean priority) {
        TupEngine.setHdVideoPriority(priority);
    }

    public static boolean isInConference(Context context) {
        return TupEngine.isTalking();
    }
}
