/*
 * Binds to the remote interaction service, registers a callback Binder with it, and reports
 * connection state to the supplied callback as integer result codes. attemptBind starts the bind.
 * onServiceConnected then picks a local or proxied service, links a death watcher and registers
 * callback under callbackId; on success it marks the client bound and starts msgSendThread. Binder
 * death and registration error codes 2 and 3 lead to unbinding. bound and callbackId are static,
 * so all instances share them. transformArg converts a request model into the CommonArg byte form
 * sent over the channel.
 */
package app.interaction.ipc.client;

import app.interaction.ipc.CommonArg;
import app.interaction.ipc.InteractionClientInterface;
import app.interaction.ipc.InteractionServiceInterface;
import app.interaction.ipc.transform.ArgTransformer;
import app.interaction.ipc.transform.FilterRuleTransformer;
import app.interaction.ipc.thread.MsgSendThread;
import app.interaction.exception.TransformException;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.hms5gkit.agentservice.util.e_2;
import com.huawei.hms5gkit.agentservice.interaction.InteractionResponse;
import com.huawei.hms5gkit.agentservice.interaction.model.InteractionArg;
import com.huawei.hms5gkit.agentservice.interaction.model.a.d;

import java.util.ArrayList;

/**
 * aidl客户端 功能涉及绑定aidl服务端、处理aidl通道数据等
 *
 */
public class AidlServiceClient {
    //客户端上下文
    public Context context;

    //aidl服务端，用于绑定
    public InteractionServiceInterface serviceManager;

    //外部传入的callback接口
    public com.huawei.hms5gkit.agentservice.interaction.a.a_2 aidlCallback;

    //是否已绑定aidl服务端
    public static volatile boolean bound = false;

    //aidl回调id
    public static volatile int callbackId = 0;

    //处理回调线程
    public MsgSendThread msgSendThread;

    //通道断开监听
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

        // Removes this recipient from the dead binder, then tears down with isDeath true, so no
        // getStatus call goes to the dead service, and reports code 23.
        @Override
        public void binderDied() {
            if (serviceManager == null) {
                return;
            }
            try {
                e_2.b("aidl connection is died");
                IBinder binder = serviceManager.asBinder();
                if (binder != null) {
                    binder.unlinkToDeath(this, 0);
                }
                unbindAidlService(true);
                sendConnectInfo(23);
            } catch (Exception mialException) {
                e_2.b("aidl connection binderDied exception : " + mialException
                        .getMessage());
            }
        }
    };

    //aidl绑定服务回调
    public ServiceConnection serviceConnection = new ServiceConnection() {

        //绑定HwAppInteractionKit成功后，为当前客户端serviceManager赋值，并注册消息回调到服务端serviceManager中,同时启动消息处理线程，绑定成功为true
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            e_2.d("5g kit service connected");
            InteractionServiceInterface service;
            if (iBinder == null) {
                service = null;
            } else {
                //同进程时直接使用本地接口，否则通过代理访问
                IInterface localInterface = iBinder.queryLocalInterface(
                        "com.huawei.hms5gkit.agentservice.interaction.IInteractionServiceInterface");
                service = localInterface instanceof InteractionServiceInterface
                        ? (InteractionServiceInterface) localInterface
                        : new InteractionServiceInterface.ServiceStub.ServiceProxy(iBinder);
            }
            serviceManager = service;
            try {
                // Linking before registerCallback means a death during registration still reaches
                // deathRecipient.
                iBinder.linkToDeath(deathRecipient, 0);
                if (serviceManager != null) {
                    // callbackId is static and starts at 0; a result of 0 means success, and any
                    // other value goes to handleError.
                    int serviceResult = serviceManager.registerCallback(callback, callbackId);
                    if (serviceResult == 0) {
                        setBound(true);
                        // The isRunning check keeps start from being called twice on the same
                        // Thread, which would throw IllegalThreadStateException.
                        if (!msgSendThread.isRunning) {
                            msgSendThread.isRunning = true;
                            msgSendThread.start();
                        }
                        sendConnectInfo(0);
                        e_2.d("onServiceConnected register call back.");
                    } else {
                        e_2.d("onServiceConnected mServiceManager.registerCallback failed,ret= "
                                + serviceResult);
                        setBound(false);
                        handleError(serviceResult);
                    }
                } else {
                    e_2.d(" registerCall mServiceManager is null");
                }
            } catch (RemoteException remoteException) {
                e_2.b("onServiceConnected error: " + remoteException.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            try {
                e_2.d("5g kit service disconnected");
                // Only bound is cleared here, and serviceManager and the message thread are kept;
                // because bound is now false, a later attemptBind binds again.
                sendConnectInfo(21);
                setBound(false);
            } catch (Exception mialException) {
                e_2.d("5g kit service disconnected exception " + mialException
                        .getMessage());
            }
        }

    };

    /**
     * Takes the thread from MsgSendThread.getInstance, the same accessor ClientStub uses to queue
     * responses.
     */
    public AidlServiceClient(Context context, com.huawei.hms5gkit.agentservice.interaction.a.a_2 callback) {
        this.context = context;
        aidlCallback = callback;
        msgSendThread = MsgSendThread.getInstance();
    }

    //客户端回调桩，供InteractionClientInterface访问所属客户端
    public class ClientCallback extends InteractionClientInterface.ClientStub {

        public AidlServiceClient getClient() {
            return AidlServiceClient.this;
        }
    }

    //客户端注册回调
    public InteractionClientInterface callback = new ClientCallback();

    //回调通知客户端aidl连接状态
    public final void sendConnectInfo(int resultCode) {
        // Wraps resultCode in an InteractionResponse and hands it to aidlCallback. When no
        // callback is set, or the callback throws, the code is dropped and nothing reaches the
        // caller.
        try {
            if (aidlCallback == null) {
                e_2.b("aidl connection callback has not register.");
                return;
            }
            InteractionResponse response = new InteractionResponse(resultCode);
            aidlCallback.a(response);
        } catch (Exception e) {
            e_2.b("sendConnectAidlInfo  exception " + e.getMessage());
        }
    }

    /**
     * Every code is reported first. Code 2 then unbinds directly and leaves bound and
     * serviceManager as they are. Code 3 goes through unbindAidlService(false). Called from
     * onServiceConnected, where bound was just set false, that method only clears bound and
     * serviceManager. For example, handleError(3) reports 3, and unbindAidlService then skips its
     * bound branch.
     */
    public final void handleError(int serviceResult) {
        try {
            if (serviceResult == 2) {
                sendConnectInfo(serviceResult);
                context.unbindService(serviceConnection);
            } else if (serviceResult == 3) {
                sendConnectInfo(serviceResult);
                unbindAidlService(false);
            } else {
                sendConnectInfo(serviceResult);
            }
        } catch (Exception e) {
            e_2.b("checkError exception " + e.getMessage());
        }
    }

    public boolean attemptBind() {
        // Skips binding only when the shared bound flag is set and this instance also holds a
        // service reference.
        if (bound && serviceManager != null) {
            e_2.d("HmiServiceClientAidl bound is true and serviceManager is not null.");
            return true;
        }
        if (context == null) {
            e_2.b("HmiServiceClientAidl context is null.");
            return false;
        }
        e_2.d("attempt to bind service.");
        // Reports 22 and stops when the package check on the agent service fails.
        if (!com.huawei.hms5gkit.agentservice.a.a_2.e(context, "com.huawei.hms5gkit.agentservice")) {
            e_2.d("com.huawei.hms5gkit.agentservice is invalid");
            sendConnectInfo(22);
            return false;
        }

        // The intent names both an action and an explicit component; BIND_AUTO_CREATE lets the
        // system create the service if it is not running.
        Intent aidlIntent = new Intent();
        aidlIntent.setAction("com.huawei.hms5gkit.agentservice.aidl.HwAppInteractionKitService");
        aidlIntent
                .setComponent(new ComponentName("com.huawei.hms5gkit.agentservice",
                        "com.huawei.hms5gkit.agentservice.HwAppInteraction"));
        try {
            // A false return also reports 22, while a thrown exception reports 20. A true return
            // only means binding has started; the outcome arrives later through serviceConnection.
            boolean ret = context.bindService(aidlIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            if (!ret) {
                sendConnectInfo(22);
            }
            e_2.d("attempt to bind service. ret= " + ret);
            return ret;
        } catch (Exception mialException) {
            e_2.b("attemptToBindService error msg: " + mialException.getMessage());
            sendConnectInfo(20);
            return false;
        }
    }

    /**
     * Full teardown runs only when bound is set; otherwise only bound and serviceManager are
     * cleared. With isDeath false, getStatus is called on the service before unbinding. After a
     * binder death that call is skipped because the remote end is gone.
     */
    public void unbindAidlService(boolean isDeath) {
        if (bound) {
            e_2.d("un bind aidl service");
            try {
                if (!isDeath) {
                    if (serviceManager != null) {
                        serviceManager.getStatus();
                    }
                }
                if (context != null) {
                    context.unbindService(serviceConnection);
                }
                setBound(false);
                // isRunning is cleared before the thread is passed to MsgSendThread.reset, and the
                // returned object replaces msgSendThread; onServiceConnected starts that object
                // only if its isRunning is false.
                if (msgSendThread.isRunning) {
                    msgSendThread.isRunning = false;
                }
                msgSendThread = MsgSendThread.reset(msgSendThread);
            } catch (RemoteException remoteException) {
                e_2.d("un bind aidl service error:" + remoteException.getMessage());
            } catch (Exception mialException) {
                e_2.d("un bind aidl service exception: " + mialException.getMessage());
            }
        }
        // Runs on every path, including when the bound branch threw, so the client always ends
        // unbound with no service reference.
        setBound(false);
        serviceManager = null;
    }

    /**
     * Writes the shared static flag and returns the same value, which the callers shown here
     * ignore.
     */
    public static boolean setBound(boolean isBound) {
        bound = isBound;
        return isBound;
    }

    /**
     * Builds a CommonArg with arg.c() as type and arg.b() as sn, then fills args from serviceName
     * and type. SetState accepts type 0 with a c_2 instance or type 1 with a d instance; Notify
     * accepts type 2 with an a_2 instance. Other combinations leave args empty. For example,
     * "SetState", type 1 and a d payload yield the bytes from
     * ArgTransformer.fromModemCacheThreshold.
     */
    public final CommonArg transformArg(InteractionArg arg, String serviceName) throws TransformException {
        CommonArg commanArg = new CommonArg(null, arg.c(), arg.b());
        try {
            Object data = arg.a();
            ArrayList<Byte> args = new ArrayList<>();
            int type = arg.c();
            e_2.d(String
                    .format("transformArg type = %s requestName= %s ", type, serviceName));
            // A null serviceName makes the String switch throw NullPointerException. The catch
            // below absorbs it, so commanArg is returned with args still null.
            switch (serviceName) {
                case "SetState":
                    if (type == 0 && (data
                            instanceof com.huawei.hms5gkit.agentservice.interaction.model.a.c_2)) {
                        e_2.d("transformArg SET_HIGH_PRIORITY_FILTER_RULE ");
                        args = FilterRuleTransformer.fromFilterRule(
                                (com.huawei.hms5gkit.agentservice.interaction.model.a.c_2) data);
                    } else if (type == 1 && (data
                            instanceof d)) {
                        e_2.d("transformArg SET_MODEM_CACHE_THRESHOLD ");
                        args = ArgTransformer.fromModemCacheThreshold((d) data);
                    } else {
                        e_2.b(String
                                .format("transformArg SetState error: data or type is invalid, type = %d",
                                        type));
                    }
                    break;
                case "Notify":
                    if (type == 2
                            && (data instanceof com.huawei.hms5gkit.agentservice.interaction.model.a.a_2)) {
                        e_2.d("transformArg EXPIRED_DATA_DROP ");
                        args = ArgTransformer.fromExpiredData(
                                (com.huawei.hms5gkit.agentservice.interaction.model.a.a_2) data);
                    } else {
                        e_2.b(String.format(
                                "transformArg EXPIRED_DATA_DROP error: data or type is invalid, type = %d",
                                type));
                    }
                    break;
                default:
                    break;
            }

            // A payload that is already an ArrayList is appended after any converted bytes; when
            // no case matched, that list becomes the whole of args.
            if (data instanceof ArrayList) {
                e_2.d("transformArg arg is byte list, no need to transform");
                args.addAll((ArrayList) data);
            }
            commanArg.args = args;
        } catch (TransformException e) {
            throw e;
        } catch (Exception e) {
            e_2.b("transform arg exception " + e.getMessage());
        }
        return commanArg;
    }
}
