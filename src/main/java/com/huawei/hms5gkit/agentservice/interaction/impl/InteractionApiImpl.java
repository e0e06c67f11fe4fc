/*
 * A process-wide singleton that forwards partner requests to a bound AIDL service through an
 * AidlServiceClient. registerCallback must run first: it sets up analytics reporting, stores the
 * callbacks, and creates and binds the client; until then notify and setState return false. Each
 * request converts its InteractionArg with transformArg, sends the resulting CommonArg, and passes
 * any non-zero service code to handleError. It returns true only for code 0. Every public call,
 * whatever its outcome, records its name, success and start time through reportInteraction.
 */
package com.huawei.hms5gkit.agentservice.interaction.impl;

import android.content.Context;
import android.os.RemoteException;

import app.interaction.exception.InvalidParamException;
import app.interaction.ipc.CommonArg;
import app.interaction.ipc.bi.BiDataManager;
import app.interaction.ipc.callback.CallbackManager;
import app.interaction.ipc.client.AidlServiceClient;
import com.huawei.hms5gkit.agentservice.interaction.api.InteractionApi;
import com.huawei.hms5gkit.agentservice.interaction.api.ResponseCallback;
import com.huawei.hms5gkit.agentservice.interaction.api.ResultCallback;
import com.huawei.hms5gkit.agentservice.interaction.model.InteractionArg;
import com.huawei.hms5gkit.agentservice.util.BiReporter;
import com.huawei.hms5gkit.agentservice.util.SdkLogger;

/**
 * 与服务端建立AIDL通道并进行通信的调用者侧实现
 */
public class InteractionApiImpl implements InteractionApi {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    public static volatile InteractionApiImpl instance;

    /**
     * Null until the first registerCallback; a new client replaces it whenever registration runs
     * while the static bound flag is false.
     */
    public AidlServiceClient connection;

    @Override
    public boolean notify(InteractionArg info) {
        // Taken before any check so that even an early rejection reports a duration.
        long startTime = System.currentTimeMillis();
        // Both a client and the static AidlServiceClient.isBound flag are required; the flag is
        // shared by all clients, so a leftover client with the flag cleared also fails here.
        if (connection == null || !AidlServiceClient.isBound) {
            reportInteraction("notify", false, startTime);
            return false;
        }
        int ret;
        try {
            // Throws InvalidParamException for an argument it cannot convert, which skips the send
            // and yields code 1.
            CommonArg commonArg = connection.transformArg(info, "Notify");
            // Starts at -1 so that a RemoteException, or the bound flag clearing after the first
            // check, ends as a failure rather than an unset value.
            ret = -1;
            if (AidlServiceClient.isBound) {
                if (AidlServiceClient.isBound) {
                    try {
                        ret = connection.service.sendNotify(commonArg);
                        SdkLogger.error("notify ret = " + ret);
                        // Only non-zero codes go to handleError, and 0 is the sole success value:
                        // a service return of 2, for example, is handled and makes notify return
                        // false.
                        if (ret != 0) {
                            connection.handleError(ret);
                        }
                    } catch (RemoteException e) {
                        SdkLogger.error("notify error: " + e.getMessage());
                    }
                } else {
                    SdkLogger.error("Aidl disconnected");
                }
            }
        } catch (InvalidParamException e) {
            SdkLogger.error("transform arg InvalidParamException " + e.getMessage());
            // Parameter errors are passed to the client as code 1, but only while it is still
            // bound.
            if (AidlServiceClient.isBound) {
                connection.handleError(1);
            }
            ret = 1;
        }
        boolean isSuccess = ret == 0;
        reportInteraction("notify", isSuccess, startTime);
        return isSuccess;
    }

    @Override
    public boolean query(InteractionArg info) {
        long startTime = System.currentTimeMillis();
        if (connection == null || !AidlServiceClient.isBound) {
            reportInteraction("query", false, startTime);
            return false;
        }

        int ret;
        try {
            connection.transformArg(info, "Query");
            ret = -1;
            if (AidlServiceClient.isBound) {
                if (AidlServiceClient.isBound) {
                    SdkLogger.warn("query method is not implemented");
                    ret = 0;
                } else {
                    SdkLogger.error("Aidl disconnected");
                }
            }
        } catch (InvalidParamException e) {
            SdkLogger.error("transform arg InvalidParamException " + e.getMessage());
            if (AidlServiceClient.isBound) {
                connection.handleError(1);
            }
            ret = 1;
        }
        boolean isSuccess = ret == 0;
        reportInteraction("query", isSuccess, startTime);
        return isSuccess;
    }

    @Override
    public boolean setState(InteractionArg info) {
        long startTime = System.currentTimeMillis();
        if (connection == null || !AidlServiceClient.isBound) {
            reportInteraction("setState", false, startTime);
            return false;
        }

        int ret;
        try {
            CommonArg commonArg = connection.transformArg(info, "SetState");
            ret = -1;
            if (AidlServiceClient.isBound) {
                if (AidlServiceClient.isBound) {
                    try {
                        // Same flow as notify, except that the converted argument goes to the
                        // service's setState call.
                        ret = connection.service.setState(commonArg);
                        SdkLogger.error("setState ret = " + ret);
                        if (ret != 0) {
                            connection.handleError(ret);
                        }
                    } catch (RemoteException e) {
                        SdkLogger.error("setState error: " + e.getMessage());
                    }
                } else {
                    SdkLogger.error("Aidl disconnected");
                }
            }
        } catch (InvalidParamException e) {
            SdkLogger.error("transform arg InvalidParamException " + e.getMessage());
            if (AidlServiceClient.isBound) {
                connection.handleError(1);
            }
            ret = 1;
        }
        boolean isSuccess = ret == 0;
        reportInteraction("setState", isSuccess, startTime);
        return isSuccess;
    }

    @Override
    public synchronized boolean registerCallback(Context context, ResultCallback callback,
            ResponseCallback responseCallback, int callbackId) {
        try {
            long startTime = System.currentTimeMillis();
            // All three objects are required; if any is null, the call fails at once and nothing
            // is bound.
            if (context == null || callback == null || responseCallback == null) {
                SdkLogger.info(" registerCallback --> some object is null");
                reportInteraction("registerCallback", false, startTime);
                return false;
            }
            // Registration only happens while unbound; if a client is already bound, the new
            // context and callbacks are ignored and true is returned.
            if (connection == null || !AidlServiceClient.isBound) {
                // 确保上报管理单例已创建
                BiDataManager.getInstance();
                // BiReporter keeps the first context it is successfully initialized with, and
                // later init calls return early.
                BiReporter.getInstance().init(context);
                CallbackManager.getInstance().notifyCallback = callback;
                connection = new AidlServiceClient(context, responseCallback);
                SdkLogger.info(" registerCallback --> before bindservice");
                // The callback id is a static field, so it is set before attemptBind and applies
                // to whichever client is current.
                AidlServiceClient.callbackId = callbackId;
                // The result of attemptBind becomes both the reported outcome and the return
                // value.
                boolean ret = connection.attemptBind();
                SdkLogger.info(" registerCallback --> after bindservice: " + ret);
                reportInteraction("registerCallback", ret, startTime);
                return ret;
            }
            SdkLogger.info(" registerCallback --> isBound returns true");
            reportInteraction("registerCallback", true, startTime);
        } catch (Exception e) {
            SdkLogger.error(" registerCallback  exception " + e.getMessage());
            // A fresh start time is taken because the earlier one is out of scope here, so a
            // failed registration reports a near-zero duration.
            reportInteraction("registerCallback", false, System.currentTimeMillis());
            return false;
        }
        return true;
    }

    @Override
    public void unRegisterCallback() {
        try {
            long startTime = System.currentTimeMillis();
            // Nothing bound counts as a successful unregister, and no unbinding is attempted.
            if (connection == null || !AidlServiceClient.isBound) {
                reportInteraction("unRegisterCallback", true, startTime);
                return;
            }
            // Reported before unbinding, so the success entry is recorded even if
            // unbindAidlService throws; that exception is only logged.
            reportInteraction("unRegisterCallback", true, startTime);
            connection.unbindAidlService(true);
        } catch (Exception e) {
            SdkLogger.error("unRegisterCallback exception " + e.getMessage());
        }
    }

    @Override
    public boolean getAidlConnectStatus() {
        try {
            long startTime = System.currentTimeMillis();
            // Without a client the answer is false regardless of the static flag; otherwise the
            // shared isBound flag is the status.
            if (connection == null) {
                reportInteraction("getAidlConnectStatus", false, startTime);
                return false;
            }
            reportInteraction("getAidlConnectStatus", AidlServiceClient.isBound, startTime);
            return AidlServiceClient.isBound;
        } catch (Exception e) {
            SdkLogger.info(" getAidlConnectStatus exception " + e.getMessage());
            return AidlServiceClient.isBound;
        }
    }

    /**
     * getInstance
     *
     * @return instance
     */
    public static InteractionApiImpl getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (InteractionApiImpl.class) {
                if (instance == null) {
                    instance = new InteractionApiImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Reporting exceptions are caught, so analytics failures never change an API call's return
     * value; the current time is passed as the end time alongside the start.
     */
    public final void reportInteraction(String name, boolean isSuccess, long startTime) {
        try {
            BiDataManager.getInstance().reportInteractionData(
                    name, isSuccess, System.currentTimeMillis(), startTime);
        } catch (Exception e) {
            SdkLogger.error("uploadInfos exception " + e.getMessage());
        }
    }
}
