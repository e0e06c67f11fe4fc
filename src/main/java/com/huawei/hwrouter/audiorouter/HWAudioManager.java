/*
 * Keeps the device audio output route in step with wired headsets, Bluetooth headsets and call
 * state, through one lazily created instance that init() must set up before the other public
 * methods do anything. Headset, Bluetooth and SCO broadcasts, phone call-state changes, user route
 * requests and permission results all follow the same pattern. Each updates RouterChangeHelper's
 * connection flags, asks AudioDirector for the resulting route code (devicePlugForChange or
 * userClickForChange), applies it through a DeviceInvoker command when needed, and reports it to
 * the registered AudioRouterChangeReceiver listeners. setInCall chooses a call, record or play
 * strategy that sets up or tears down audio mode, focus and recording monitoring on a worker
 * thread. Several route changes are deferred by one or two seconds on timers or sleeping threads.
 */
package com.huawei.hwrouter.audiorouter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.hwrouter.audiorouter.command.DeviceConcreteCommand;
import com.huawei.hwrouter.audiorouter.command.DeviceInvoker;
import com.huawei.hwrouter.audiorouter.command.DeviceReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Route codes are plain ints passed between AudioDirector and the command layer: Bluetooth events
 * report 3 and wired-headset events report 2, while -1 comes back when there is nothing to apply
 * and is filtered out before routing or reporting.
 */
public class HWAudioManager {
    @SuppressLint("TagDeclaration")
    private static final String TAG = "HWAudioManager ";

    /**
     * Major Bluetooth device classes that never take the audio route. majorClass is autoboxed to
     * Integer, and contains() compares it with equals against the boxed constant. With only the
     * wearable class listed, an active wearable is ignored by handleActiveDeviceChanged and makes
     * isHeadPhoneDeviceConnected return false.
     */
    public static final Vector AUDIO_ROUTER_BLACK_LIST = new Vector() {
        {
            add(BluetoothClass.Device.Major.WEARABLE);
        }
    };

    /**
     * The SCO audio state action as a raw string, handled by handleScoStateChanged; it is added to
     * the filter in registerOutputDevicesChangeObserver like the two actions below.
     */
    private static final String SCO_AUDIO_STATE_CHANGED = "android.media.SCO_AUDIO_STATE_CHANGED";
    private static final String AUDIO_STATE_CHANGED = "android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED";
    /**
     * Active-device action that handleActiveDeviceChanged processes only on Android 9 and later.
     */
    private static final String ACTION_ACTIVE_DEVICE_CHANGED = "android.bluetooth.headset.profile.action.ACTIVE_DEVICE_CHANGED";
    /**
     * Runtime permission checked on Android 12 (S) and later, both locally in
     * getBluetoothConnectPermission and through the permission listeners.
     */
    private static final String BLUETOOTH_PERMISSION = "android.permission.BLUETOOTH_CONNECT";

    /**
     * Guarded by the class lock in getInstance, so concurrent first calls still create a single
     * instance.
     */
    private static HWAudioManager mHWAudioManager = null;

    /**
     * Set once by init and never cleared; public entry points return early, -1 or false while it
     * is false.
     */
    private boolean hasInit;

    private Context mContext;

    /**
     * Written only by setInCall(int, boolean) before its strategy thread starts, and read by the
     * broadcast handlers to decide whether a route change is applied and reported.
     */
    private boolean isInCall;

    /**
     * Set by PlayAudioStrategy. While true, BlueToothThread and the wired-unplug path move audio
     * to A2DP instead of opening SCO.
     */
    private boolean isPlayingAudio;

    public AudioManager audioManager;

    public AudioDirector audioDirector;

    private PhoneStateListener phoneStateListener;

    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;

    /**
     * Saved by prepareCaptureAudio(true) and restored by prepareCaptureAudio(false); it starts as
     * MODE_NORMAL, so a restore with nothing saved yields normal mode.
     */
    private int lastAudioMode;

    private boolean needRestartBluetooth;

    /**
     * Set when focus is lost during a call; a later AUDIOFOCUS_GAIN re-applies the route only
     * while this is true.
     */
    private boolean isAudioFocusChanged;
    /**
     * Set when another voice-communication recording with a different session appears, and cleared
     * once the route has been restored after our session is again the only active recording.
     */
    private boolean isAudioRecordingChanged;

    /**
     * Both lists are added to, removed from and iterated under mRouterChangeLock. Each listener
     * callback therefore runs while that lock is held.
     */
    public List<AudioRouterChangeReceiver> routerChangeListeners;
    public List<IAudioRouterEventListener> permissionListeners;

    private RouterChangeHelper mRouterChangeHelper;

    private Object mRouterChangeLock;

    private AudioManager.AudioRecordingCallback audioRecordingCallback;
    /**
     * Cleared by unregisterAudioRecordingListener so that a delayed registration thread waking
     * after the call ended does not register the callback.
     */
    private boolean isNeedRegisterRecordListener;
    /**
     * 0 means no session captured; otherwise it holds the voice-communication session found two
     * seconds after the call strategy starts.
     */
    private int curAudioSessionId;

    /**
     * Set when a phone call rings while the in-app call is on route 3. The next SCO disconnect is
     * then skipped once, and CALL_STATE_IDLE clears the flag.
     */
    private boolean needIgnoreSCODisconnect;

    /**
     * Shared by PhoneStatListener and onAppCallStateChanged, so both sources drop repeats against
     * each other. It starts at 0, the value of CALL_STATE_IDLE, so a first IDLE report is treated
     * as unchanged and dropped.
     */
    private int mLastPhoneCallState;

    private HWAudioManager() {
        hasInit = false;
        isInCall = false;
        isPlayingAudio = false;
        lastAudioMode = AudioManager.MODE_NORMAL;
        needRestartBluetooth = false;
        isAudioFocusChanged = false;
        isAudioRecordingChanged = false;
        routerChangeListeners = new ArrayList<>();
        permissionListeners = new ArrayList<>();
        mRouterChangeLock = new Object();
        needIgnoreSCODisconnect = false;
        mLastPhoneCallState = 0;
    }

    /**
     * Locking on the class object makes the null check and creation atomic across threads.
     */
    public static HWAudioManager getInstance() {
        synchronized (HWAudioManager.class) {
            if (mHWAudioManager == null) {
                mHWAudioManager = new HWAudioManager();
            }
            return mHWAudioManager;
        }
    }

    /**
     * A null logger is ignored, leaving LogUI as it was.
     */
    public void setLogger(IAudioRouterLogger logger) {
        if (logger != null) {
            LogUI.init(logger);
        }
    }

    /**
     * ArrayList.add always appends, so adding the same listener twice makes it receive each event
     * twice; removal takes out only the first match.
     */
    public void addPermissionListener(IAudioRouterEventListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mRouterChangeLock) {
            boolean isAddSuccess = permissionListeners.add(listener);
            LogUI.i(TAG, "addPermissionListener :" + isAddSuccess + " now number is : " + permissionListeners.size());
        }
    }

    public void removePermissionListener(IAudioRouterEventListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (mRouterChangeLock) {
            boolean isAddSuccess = permissionListeners.remove(listener);
            LogUI.i(TAG, "removePermissionListener :" + isAddSuccess + " now number is : " + permissionListeners.size());
        }
    }

    public void addRouterChangeListener(AudioRouterChangeReceiver listener) {
        if (listener == null) {
            return;
        }
        synchronized (mRouterChangeLock) {
            boolean isAddSuccess = routerChangeListeners.add(listener);
            LogUI.i(TAG, "addRouterChangeListener :" + isAddSuccess + " now number is : " + routerChangeListeners.size());
        }
    }

    public void removeRouterChangeListener(AudioRouterChangeReceiver listener) {
        if (listener == null) {
            return;
        }
        synchronized (mRouterChangeLock) {
            boolean isAddSuccess = routerChangeListeners.remove(listener);
            LogUI.i(TAG, "removeRouterChangeListener :" + isAddSuccess + " now number is : " + routerChangeListeners.size());
        }
    }

    /**
     * Only on Android 12 and later, each permission listener is asked to check BLUETOOTH_CONNECT;
     * a granted result is expected to come back through onUserPermissionCheck.
     */
    private void checkUserPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            synchronized (mRouterChangeLock) {
                for (IAudioRouterEventListener listener : permissionListeners) {
                    listener.checkUserPermission(BLUETOOTH_PERMISSION);
                }
            }
        }
    }

    /**
     * RINGING only sets the SCO-ignore flag, OFFHOOK is only logged, and IDLE clears the flag and
     * re-applies the route, with a timer when in an app call or a sleeping thread otherwise.
     */
    private void handleCallState(int state) {
        switch (state) {
            // CALL_STATE_RINGING
            case TelephonyManager.CALL_STATE_RINGING: {
                LogUI.i(TAG, "CallState -> CALL_STATE_RINGING");
                int currentMode = audioDirector.getAudioRouter();
                // A ringing phone call while our call sits on route 3 will take the SCO link, and
                // the disconnect broadcast that follows must not move our route.
                if (isInCall && currentMode == 3) {
                    // 如果正在音视频界面，再来电话，则需要设置来电SCO断开需要忽略的标志
                    LogUI.i(TAG, "CallState -> needIgnoreSCODisconnect, the BLUETOOTH is connect！");
                    needIgnoreSCODisconnect = true;
                }
                return;
            }
            // CALL_STATE_IDLE
            case TelephonyManager.CALL_STATE_IDLE: {
                LogUI.i(TAG, "CallState -> CALL_STATE_IDLE");
                needIgnoreSCODisconnect = false;

                if (isInCall) {
                    handleInCallState();
                } else {
                    handleNoInCallState();
                }

                return;
            }
            // CALL_STATE_OFFHOOK
            case TelephonyManager.CALL_STATE_OFFHOOK: {
                LogUI.i(TAG, "CallState -> CALL_STATE_OFFHOOK");
                return;
            }
            default:
                break;
        }
    }

    /**
     * The route is read once, up front. For route 3, after one second the task turns the speaker
     * off, sets MODE_IN_COMMUNICATION and calls enableBluetooth(1). Any other route except -1 is
     * applied through the command after two seconds, and -1 does nothing. Each call creates its
     * own Timer.
     */
    private void handleInCallState() {
        int output = audioDirector.getAudioRouter();
        if (output == 3) {
            // output is captured when the task is created, so the task applies the route that was
            // current then, not the one current when it fires.
            TimerTask tt = new TimerTask() {
                @Override
                public void run() {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    mRouterChangeHelper.enableBluetooth(1);
                    LogUI.i(TAG, "CallState -> CALL_STATE_IDLE，output == " + output + ", need to RestartRouter !!");
                }
            };
            new Timer().schedule(tt, 1000);
        } else if (output != -1 && output != 3) {
            TimerTask tt = new TimerTask() {
                @Override
                public void run() {
                    AudioRouteChangeWithMode(output);
                    LogUI.i(TAG, "CallState -> CALL_STATE_IDLE，output == " + output + ", need to RestartRouter !!");
                }
            };
            new Timer().schedule(tt, 2000);
        }
    }

    /**
     * Sleeps two seconds on a new thread so the phone call's audio teardown can settle before the
     * route is read. Only a route other than -1 and 3 is then re-applied.
     */
    private void handleNoInCallState() {
        setInCall(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    LogUI.e(TAG, "thread sleep exception " + e.toString());
                }

                final int outputMode = audioDirector.getAudioRouter();
                LogUI.i(TAG, "CALL_STATE_IDLE, getAudioRouter() output == " + outputMode);

                if (outputMode != -1 && outputMode != 3) {
                    AudioRouteChangeWithMode(outputMode);
                }
            }
        }).start();
    }

    /**
     * Every route application in this class ends here: the mode and helper are wrapped in a
     * DeviceReceiver, then a DeviceConcreteCommand, and executed by the shared DeviceInvoker.
     */
    private void AudioRouteChangeWithMode(int mode) {
        LogUI.i(TAG, "AudioRouteChangeWithMode start. mode = " + mode);
        DeviceReceiver handlerReceiver = new DeviceReceiver(mode, mRouterChangeHelper);
        DeviceConcreteCommand deviceConcreteCommand = new DeviceConcreteCommand(handlerReceiver);
        DeviceInvoker.getInstance().executeCommand(deviceConcreteCommand);
    }

    /**
     * Order matters: apps targeting Android 12 or later always get false, then on M and later the
     * answer is true, and only older runtimes fall back to the manifest check for
     * READ_PHONE_STATE.
     */
    private boolean ableToListenPhoneState() {
        if (mContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S) {
            LogUI.i(TAG, "do not ableToListenPhoneState in android 12+");
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 如果版本大于或等于M，则默认允许监听手机状态；否则需要在manifest中配置读取手机状态权限才允许监听。
            return true;
        }
        return CustomUtil.hasPermissionInManifest(mContext, Manifest.permission.READ_PHONE_STATE);
    }

    private void registerPhoneStateListener() {
        if (!ableToListenPhoneState()) {
            LogUI.e(TAG, "registerPhoneStateListener failed, do not have phone permission in manifest");
            return;
        }
        // A missing telephony service silently skips registration.
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void unregisterPhoneStateListener() {
        if (!ableToListenPhoneState()) {
            LogUI.e(TAG, "unregisterPhoneStateListener failed, do not have phone permission in manifest");
            return;
        }
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Gaining requests transient focus on the voice-call stream with no listener, and a refusal is
     * only logged. Releasing differs by platform: below Ice Cream Sandwich it abandons, requests
     * and abandons again; when Build.MODEL contains the listed model string it requests and then
     * abandons; otherwise it only abandons. Any exception from AudioManager is caught and logged.
     */
    private void setAudioFocus(boolean isGetFocus) {
        try {
            if (isGetFocus) {
                int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                if (AudioManager.AUDIOFOCUS_REQUEST_FAILED == result) {
                    LogUI.i(TAG, " Rsequest AudioFocus failed!");
                }
            } else {
                // below 4.0
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    audioManager.abandonAudioFocus(null);
                    audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    audioManager.abandonAudioFocus(null);
                } else if(Build.MODEL.contains("MI-ONE")){
                    audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    audioManager.abandonAudioFocus(null);
                } else {
                    audioManager.abandonAudioFocus(null);
                }
            }
        } catch (Exception e) {
            LogUI.i(TAG, "setAudioFocus failed : " + e.getLocalizedMessage());
        }
    }

    /**
     * MODE_IN_COMMUNICATION for calls, MODE_NORMAL otherwise; failures are only logged.
     */
    private void setAudioMode(boolean isCall) {
        try {
            if (isCall) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audioManager.setMode(AudioManager.MODE_NORMAL);
            }
        } catch (Exception e) {
            LogUI.i(TAG, "setAudioMode failed : " + e.getLocalizedMessage());
        }
    }

    @Deprecated
    public void setInCall(boolean inCall) {
        if (!hasInit) {
            LogUI.e(TAG, "setInCall : hasInit == true, so return!");
            return;
        }
        setInCall(0, inCall);
    }

    private void checkBluetoothPermission() {
        if (isBluetoothStateOn()) {
            checkUserPermission();
        }
    }

    /**
     * Below Android 12 the permission is not a runtime one, so true is returned at once. Otherwise
     * the app checks its own pid and uid.
     */
    private Boolean getBluetoothConnectPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        Boolean hasPermission = false;
        if (mContext.checkPermission(BLUETOOTH_PERMISSION, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        LogUI.i(TAG, "getBluetoothConnectPermission: " + BLUETOOTH_PERMISSION + " is " + hasPermission);
        return hasPermission;
    }

    /**
     * Dispatches on the action string after dropping a null intent or an empty action; actions
     * without a case fall to default and are dropped.
     */
    class IntentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                LogUI.e(TAG, "intent is null return ");
                return;
            }
            LogUI.i(TAG, "headsetAndBluetoothReceiver : " + intent);
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                LogUI.e(TAG, "action is null or 0-length return ");
                return;
            }
            switch (action) {
                // 插拔有线耳机
                case Intent.ACTION_HEADSET_PLUG:
                    handleHeadsetPlug(intent);
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    handleStateChanged(intent);
                    break;
                case ACTION_ACTIVE_DEVICE_CHANGED:
                    handleActiveDeviceChanged(intent);
                    break;
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    handleConnectionStateChanged(intent);
                    break;
                case SCO_AUDIO_STATE_CHANGED:
                    handleScoStateChanged(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A non-null EXTRA_DEVICE means a headset became active and null means none is. A connect
     * marks route 3 present and, during a call, starts BlueToothThread to open SCO after two
     * seconds. A removal marks route 3 absent and, during a call, closes SCO and applies whatever
     * route AudioDirector returns.
     */
    private void handleActiveDeviceChanged(Intent intent) {
        // ACTION_ACTIVE_DEVICE_CHANGED 该接口只适用于Android9及之后版本，对于Android9以前的，不处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            LogUI.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED, Android 9 level");
            return;
        }

        int output;
        boolean needReport = false;
        BluetoothDevice activeDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // 不为空代表蓝牙设备连接上
        if (activeDevice != null) {
            BluetoothClass bluetoothClass = activeDevice.getBluetoothClass();
            String connectedDevice = activeDevice.getName();
            // A device without a class cannot be checked against the blacklist, so it is ignored
            // without touching route state.
            if (bluetoothClass == null) {
                LogUI.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED：bluetoothClass == null, so return!");
                return;
            }
            final int deviceClass = bluetoothClass.getDeviceClass();
            final int majorClass = bluetoothClass.getMajorDeviceClass();
            LogUI.i(TAG, "handleActiveDeviceChanged：active device name: " + connectedDevice + ", type: " + deviceClass
                    + ", majorClass = " + majorClass);

            if (AUDIO_ROUTER_BLACK_LIST.contains(majorClass)) {
                // 音频通路忽略黑名单中的设备
                LogUI.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED: The device majorClass : " + majorClass
                        + ", is in blacklist, so return false !");
                return;
            }

            output = audioDirector.devicePlugForChange(3, 1);
            needReport = true;
            mRouterChangeHelper.setBluetoothHeadSetConnected(true);
            LogUI.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED. Put on headphones." + ", output = " + output);

            if (isInCall) {
                new BlueToothThread().start();
            }
        } else {
            output = audioDirector.devicePlugForChange(3, 0);
            needReport = true;
            mRouterChangeHelper.setBluetoothHeadSetConnected(false);
            LogUI.i(TAG, "ACTION_ACTIVE_DEVICE_CHANGED, Remove headphones. output = " + output);
            if (isInCall) {
                // 关断SCO连接
                mRouterChangeHelper.enableBluetooth(0);
                if (-1 != output) {
                    AudioRouteChangeWithMode(output);
                }
            }
        }

        // Listeners hear about the change only during a call; notifyToBusiness also drops -1.
        notifyToBusiness(isInCall && needReport, output);
    }

    // 处理SCO连接状态变化消息
    private void handleScoStateChanged(Intent intent) {
        // A missing extra yields -1, which matches neither branch, so nothing is reported.
        int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
        LogUI.i(TAG, "SCO_AUDIO_STATE_CHANGED state = " + state);
        boolean needReport = false;
        int output = -1;
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
            LogUI.i(TAG, "SCO_AUDIO_STATE_CONNECTED. Do Nothing!");
            needReport = false;
        } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
            int curOutput = getAudioRouter();
            if (curOutput != 3) {
                LogUI.i(TAG, "SCO_AUDIO_STATE_DISCONNECTED, output = " + curOutput
                        + ", is not MODE_BLUETOOTH, so return!");
                return;
            }
            if (!isInCall) {
                LogUI.i(TAG, "SCO_AUDIO_STATE_DISCONNECTED, isInCall is false, so return!");
                return;
            }
            if (needIgnoreSCODisconnect) {
                LogUI.i(TAG, "SCO_AUDIO_STATE_DISCONNECTED, there is a phone call in,"
                        + "  Ignore SCO Disconnect MSG!");
                // The flag is consumed here, so one ring suppresses exactly one SCO disconnect.
                needIgnoreSCODisconnect = false;
                return;
            }
            needReport = true;
            output = audioDirector.userClickForChange();
            LogUI.i(TAG, "SCO_AUDIO_STATE_DISCONNECTED"
                    + ", change audio router for Bluetooth. output = " + output);
            mRouterChangeHelper.enableBluetooth(0);
            if (output != -1) {
                AudioRouteChangeWithMode(output);
            }
        }

        notifyToBusiness(isInCall && needReport, output);
    }

    /**
     * Route state changes here only below Android 9. From Android 9 on, both branches only log,
     * and handleActiveDeviceChanged does the routing instead.
     */
    private void handleConnectionStateChanged(Intent intent) {
        final int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
        LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED state = " + state);
        boolean needReport = false;
        int output = -1;
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

        if (state == BluetoothProfile.STATE_DISCONNECTED) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                mRouterChangeHelper.setBluetoothHeadSetConnected(false);
                output = audioDirector.devicePlugForChange(3, 0);
                needReport = true;
                LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED. Disconnect bluetooth headset, output = " + output);
                if (isInCall) {
                    if (-1 != output) {
                        AudioRouteChangeWithMode(output);
                    }
                }
            }
            LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED. Disconnect bluetooth headset !");
        } else if (state == BluetoothProfile.STATE_CONNECTED) {
            LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED. Connect bluetooth headset, Android 9 ？ = " + (Build.VERSION.SDK_INT < Build.VERSION_CODES.P));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                needReport = true;
                output = audioDirector.devicePlugForChange(3, 1);
                LogUI.i(TAG, "ACTION_CONNECTION_STATE_CHANGED. Connect bluetooth headset, output = " + output);
                mRouterChangeHelper.setBluetoothHeadSetConnected(true);
                if (isInCall) {
                    new BlueToothThread().start();
                }
            }
        }

        notifyToBusiness(isInCall && needReport, output);
    }

    /**
     * The "state" extra is 0 for unplug and 1 for plug; other values change nothing and report
     * nothing. Wired devices use route code 2 with AudioDirector.
     */
    private void handleHeadsetPlug(Intent intent) {
        //用于标志是否需要向外部业务broadcast
        boolean needReport = false;
        // 预备给外部业务的数值
        int output = -1;
        int state = intent.getIntExtra("state", -1);
        switch (state) {
            // 耳机断开
            case 0: {
                // If AudioManager still reports a wired headset after an unplug event, the event
                // is dropped and the wired flag stays set.
                boolean isWiredHeadsetOn = audioManager.isWiredHeadsetOn();
                if (isWiredHeadsetOn) {
                    LogUI.i(TAG, "audioLog: isWiredHeadsetOn");
                    return;
                }
                mRouterChangeHelper.setWireHeadSetConnected(false);
                output = audioDirector.devicePlugForChange(2, 0);
                if (isInCall) {
                    if (-1 != output) {
                        // Example: unplugging during a call while audio is playing and
                        // AudioDirector returns 3 goes to A2DP instead of running the route
                        // command, which keeps playback off SCO.
                        if (output == 3 && isPlayingAudio) {
                            mRouterChangeHelper.setBluetoothA2dpOn();
                        } else {
                            AudioRouteChangeWithMode(output);
                        }
                    }
                    needReport = true;
                }
                LogUI.i(TAG, "audioLog: disconnect bluetooth headset, devicePlugForChange = " + output);
                break;
            }
            // 耳机连接
            case 1: {
                mRouterChangeHelper.setWireHeadSetConnected(true);
                // A wired headset takes priority, so any open Bluetooth SCO link is closed before
                // AudioDirector is told about the plug.
                if (mRouterChangeHelper.isBluetoothHeadSetConnected()) {
                    LogUI.i(TAG, "debug info, isBluetoothHeadSetConnected");
                    mRouterChangeHelper.enableBluetooth(0);
                }
                output = audioDirector.devicePlugForChange(2, 1);
                LogUI.i(TAG, "audioLog: insert bluetooth headset, devicePlugForChange" + output);
                if (isInCall) {
                    if (-1 != output) {
                        AudioRouteChangeWithMode(output);
                    }
                    needReport = true;
                }
                break;
            }
            default:
                break;
        }

        // 只有先前已经处于接听状态，才抛出消息
        notifyToBusiness(needReport, output);
    }

    /**
     * Only fully OFF and fully ON are handled; intermediate adapter states fall to default and
     * report nothing. OFF removes route 3 and, during a call, applies and reports the replacement
     * route, while ON only rechecks permission during a call.
     */
    private void handleStateChanged(Intent intent) {
        //用于标志是否需要向外部业务broadcast
        boolean needReport = false;
        // 预备给外部业务的数值
        int output = -1;
        int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        switch (btState) {
            case BluetoothAdapter.STATE_OFF: {
                mRouterChangeHelper.setBluetoothHeadSetConnected(false);
                output = audioDirector.devicePlugForChange(3, 0);
                LogUI.i(TAG, "ACTION_STATE_CHANGED. Close bluetooth headset, output = " + output);
                if (isInCall) {
                    if (-1 != output) {
                        AudioRouteChangeWithMode(output);
                    }
                    needReport = true;
                }

                break;
            }
            case BluetoothAdapter.STATE_ON: {
                LogUI.i(TAG, "ACTION_STATE_CHANGED. Open bluetooth");
                onBlueToothStateOn();
                break;
            }
            default:
                break;
        }

        // 只有先前已经处于接听状态，才抛出消息
        notifyToBusiness(needReport, output);
    }

    /**
     * Decides on the first connected device that has a BluetoothClass: blacklisted gives false,
     * anything else gives true. Devices without a class are skipped, and an empty list or
     * all-classless devices give false. Example: devices [wearable, headset] give false because
     * the wearable comes first.
     */
    private boolean isHeadPhoneDeviceConnected(BluetoothProfile proxy) {
        List<BluetoothDevice> devices = proxy.getConnectedDevices();
        if (null == devices || devices.size() <= 0) {
            LogUI.i(TAG, "there is no BluetoothDevice onConnected !");
            return false;
        }

        LogUI.i(TAG, "isHeadPhoneDeviceConnected devices size is " + devices.size());
        for (BluetoothDevice activeDevice : devices) {
            BluetoothClass bluetoothClass = activeDevice.getBluetoothClass();
            String connectedDevice = activeDevice.getName();
            if (bluetoothClass != null) {
                final int deviceClass = bluetoothClass.getDeviceClass();
                final int majorClass = bluetoothClass.getMajorDeviceClass();
                LogUI.i(TAG, "active device name: " + connectedDevice + ", type: " + deviceClass + ", majorClass = "
                        + majorClass);
                if (AUDIO_ROUTER_BLACK_LIST.contains(majorClass)) {
                    // 音频通路忽略黑名单中的设备
                    LogUI.i(TAG, "The device majorClass : " + majorClass + ", is in blacklist, so return false !");
                    return false;
                }
                return true;
            }
        }
        LogUI.i(TAG, "there is no HeadPhoneDevice onConnected !");
        return false;
    }

    /**
     * Turning Bluetooth on alone does not move the route; it triggers a permission check, whose
     * granted result leads to onRouterChangeToBluetooth.
     */
    private void onBlueToothStateOn() {
        // 通话中蓝牙打开时，重新检查蓝牙权限
        if (isInCall) {
            checkBluetoothPermission();
        }
    }

    /**
     * Called after a granted permission; it returns early if the route is already 3, so a repeated
     * grant does not re-route.
     */
    private void onRouterChangeToBluetooth() {
        int curOutput = getAudioRouter();
        if (curOutput == 3) {
            LogUI.i(TAG, "onRouterChangeToBluetooth. current mode 3");
            return;
        }

        handleBluetoothDeviceConnected();
    }

    /**
     * getProfileProxy returns at once and the result arrives in onServiceConnected, so the route
     * change happens asynchronously. The proxy is closed after this single query.
     */
    private void handleBluetoothDeviceConnected() {
        final BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
        mBTAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceDisconnected(int profile) {
                LogUI.i(TAG, "getProfileProxy, onServiceDisconnected ");

            }

            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                LogUI.i(TAG, "handleBluetoothDeviceConnected:getProfileProxy, onServiceConnected ");
                if (isHeadPhoneDeviceConnected(proxy)) {
                    int output = audioDirector.devicePlugForChange(3, 1);
                    mRouterChangeHelper.setBluetoothHeadSetConnected(true);
                    LogUI.i(TAG, "onRouterChangeToBluetooth. Put on headphones, output = " + output);
                    if (isInCall) {
                        new BlueToothThread().start();
                        // Outside a call the Bluetooth flag and AudioDirector are updated
                        // silently, without SCO or a report.
                        notifyToBusiness(true, output);
                    }
                } else {
                    mRouterChangeHelper.setBluetoothHeadSetConnected(false);
                    LogUI.i(TAG, "handleBluetoothDeviceConnected. There is no Bluetooth devices onConnect! ");
                }

                mBTAdapter.closeProfileProxy(profile, proxy);
            }
        }, BluetoothProfile.HEADSET);
    }

    /**
     * Mode 1 selects play, mode 2 record, and any other value (including 0) call. A fresh strategy
     * is built each time; the strategies keep no state of their own and act on this manager's
     * fields, so ending through a new instance works. The same mode must be passed when ending as
     * was passed when starting, because the strategy for end is chosen from the mode given then.
     */
    private void handleSetInCallTask(int mode, boolean isInCall1) {
        IAudioStrategy currentStrategy;
        switch (mode) {
            case 1:
                currentStrategy = new PlayAudioStrategy();
                break;
            case 2:
                currentStrategy = new RecordAudioStrategy();
                break;
            default:
                currentStrategy = new CallAudioStrategy();
                break;
        }
        // 进入通话时检查蓝牙权限并启动策略，退出时结束策略
        if (isInCall1) {
            checkBluetoothPermission();
            currentStrategy.start();
        } else {
            currentStrategy.end();
        }
    }

    /**
     * Repeating the current state is ignored. isInCall is updated synchronously, so broadcast
     * handlers see the new state immediately while the strategy work runs on a new thread.
     */
    public void setInCall(int mode, boolean isInCall1) {
        if (!hasInit) {
            LogUI.e(TAG, "setInCall : hasInit == true, so return!");
            return;
        }
        LogUI.i(TAG, "current setInCall status is : " + isInCall + ", input setInCall status is : " + isInCall1 + ", input mode :" + mode);
        if (isInCall == isInCall1) {
            LogUI.i(TAG, "setInCall current setInCall status is same as input, so return!");
            return;
        }
        isInCall = isInCall1; // update status
        new Thread(new Runnable() {
            @Override
            public void run() {
                handleSetInCallTask(mode, isInCall1);
            }
        }).start();
    }

    /**
     * Re-applies the current route and always reports it to listeners, regardless of call state;
     * notifyToBusiness still drops -1.
     */
    public void invalidate() {
        if (!hasInit) {
            LogUI.e(TAG, "invalidate : hasInit == true, so return!");
            return;
        }
        int output = audioDirector.getAudioRouter();
        LogUI.i(TAG, "invalidate, output === " + output);

        AudioRouteChangeWithMode(output);

        notifyToBusiness(true, output);
    }

    /**
     * The first call wins; later calls are ignored even with a different loudSpeakMode.
     */
    public void init(Context context, int loudSpeakMode) {
        LogUI.i(TAG, "init : loudSpeakMode == " + loudSpeakMode);
        if (hasInit) {
            LogUI.e(TAG, "init : hasInit == true, loudSpeakMode == " + loudSpeakMode);
            return;
        }
        hasInit = true;
        innerInit(context, loudSpeakMode);
    }

    private void innerInit(Context context, int loudSpeakMode) {
        mContext = context;
        // The AudioManager comes from the application context, so it does not depend on the
        // lifetime of the passed context.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mRouterChangeHelper = new RouterChangeHelper(audioManager);
        audioDirector = new AudioDirector();

        // On Android 9 and later a headset the helper reports as connected is verified through the
        // HEADSET profile proxy before the route is set, which makes setRouter asynchronous on
        // that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && mRouterChangeHelper.isBluetoothHeadSetConnected()) {
            initRouter(loudSpeakMode);
        } else {
            setRouter(loudSpeakMode);
        }

        // The receiver is registered right after, so broadcasts may arrive before the asynchronous
        // initRouter callback has run.
        registerOutputDevicesChangeObserver();

        // 在主线程创建电话状态监听
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                phoneStateListener = new PhoneStatListener();
            }
        });
    }

    /**
     * System call-state callback that drops consecutive repeats through the shared
     * mLastPhoneCallState before handing the state to handleCallState.
     */
    public class PhoneStatListener extends PhoneStateListener {

        private PhoneStatListener() {
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            LogUI.i(TAG, "on phone state receive, state = " + state);
            if (mLastPhoneCallState == state) {
                LogUI.i(TAG, "CallState doesn't change, ignore.");
                return;
            }
            mLastPhoneCallState = state;
            handleCallState(state);

        }
    }

    /**
     * Without BLUETOOTH_CONNECT on Android 12 and later, the device list is not read and the
     * helper's connected flag stays as it was. setRouter runs in either case, and the proxy is
     * closed afterwards.
     */
    private void initRouter(final int loudSpeakMode) {
        LogUI.i(TAG, "initRouter start");
        final BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
        mBTAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceDisconnected(int profile) {
                LogUI.i(TAG, "getProfileProxy, onServiceDisconnected ");

            }

            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                LogUI.i(TAG, "getProfileProxy, onServiceConnected ");
                if (getBluetoothConnectPermission()) {
                    if (isHeadPhoneDeviceConnected(proxy)) {
                        mRouterChangeHelper.setBluetoothHeadSetConnected(true);
                    } else {
                        mRouterChangeHelper.setBluetoothHeadSetConnected(false);
                    }
                }
                setRouter(loudSpeakMode);

                mBTAdapter.closeProfileProxy(profile, proxy);
            }
        }, BluetoothProfile.HEADSET);
    }

    /**
     * Builds the device list for AudioDirector.init: first 1 or 0 from loudSpeakMode, then 2 if a
     * wired headset is connected, then 3 if a Bluetooth headset is. Example: loudSpeakMode -1 with
     * the speakerphone on and a wired headset plugged gives loudSpeakMode 0 and the list [0, 2].
     * The result is applied only for routes 0 or 1 during a call.
     */
    private void setRouter(int loudSpeakMode) {
        LogUI.i(TAG, "setRouter start");
        boolean isWireHeadsetConnected = mRouterChangeHelper.isWireHeadSetConnected();
        boolean isBluetoothHeadsetConnected = mRouterChangeHelper.isBluetoothHeadSetConnected();
        ArrayList<Integer> deviceStatus = new ArrayList<>();
        int output;
        if (loudSpeakMode <= -1) {
            boolean isSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
            LogUI.i(TAG, "init : isSpeakerphoneOn == " + isSpeakerPhoneOn);
            // Any negative mode is derived from the speakerphone: on gives 0 and off gives 1.
            loudSpeakMode = isSpeakerPhoneOn ? 0 : 1;
        }
        if (loudSpeakMode == 1) {
            deviceStatus.add(1);
        } else {
            deviceStatus.add(0);
        }
        if (isWireHeadsetConnected) {
            deviceStatus.add(2);
        }
        if (isBluetoothHeadsetConnected) {
            deviceStatus.add(3);
        }
        output = audioDirector.init(deviceStatus);
        LogUI.i(TAG, "init : output == " + output + " ,loudSpeakMode == " + loudSpeakMode);
        if ((  output == 0 || output == 1)
                && loudSpeakMode != -1 && isInCall) {
            LogUI.i(TAG, "init : AudioRouteChangeWithMode ");
            AudioRouteChangeWithMode(output);
        }
    }

    public int getAudioRouter() {
        if (!hasInit) {
            LogUI.e(TAG, "getAudioRouter : hasInit == true, so return!");
            return -1;
        }
        return audioDirector.getAudioRouter();
    }

    public int getAudioRouterForWe() {
        if (!hasInit) {
            LogUI.e(TAG, "getAudioRouterForWe : hasInit == true, so return!");
            return -1;
        }
        int output = audioDirector.getAudioRouter();
        LogUI.i(TAG, "getAudioRouterForWe : output === " + output);
        return output;
    }

    /**
     * Advances to the next route as a user tap would. It applies and notifies directly, with no
     * in-call check; -1 means no change, so neither happens.
     */
    public void changeAudioRouter() {
        if (!hasInit) {
            LogUI.e(TAG, "changeAudioRouter : hasInit == true, so return!");
            return;
        }
        int output = audioDirector.userClickForChange();
        LogUI.i(TAG, "changeAudioRouter : output === " + output);
        if (output != -1) {
            AudioRouteChangeWithMode(output);

            synchronized (mRouterChangeLock) {
                for (AudioRouterChangeReceiver TmpReceiver : routerChangeListeners) {
                    TmpReceiver.onAudioRouterChanged(output);
                }
            }
        }
    }

    /**
     * Same steps as changeAudioRouter(), including applying and notifying without an in-call
     * check.
     */
    public void changeAudioRouterForWe() {
        if (!hasInit) {
            LogUI.e(TAG, "changeAudioRouterForWe : hasInit == true, so return!");
            return;
        }
        int output = audioDirector.userClickForChange();
        LogUI.i(TAG, "changeAudioRouterForWe : output === " + output);
        if (output != -1) {
            AudioRouteChangeWithMode(output);

            synchronized (mRouterChangeLock) {
                for (AudioRouterChangeReceiver TmpReceiver : routerChangeListeners) {
                    TmpReceiver.onAudioRouterChanged(output);
                }
            }
        }
    }

    /**
     * With isHandFree true, route 0 is re-applied and reported, and any other route except -1
     * advances one step through changeAudioRouter(). With false, route 0 advances one step and
     * other routes stay. Example: route 3 with isHandFree true takes a single userClickForChange
     * step, wherever AudioDirector lands.
     */
    public void changeAudioRouter(boolean isHandFree) {
        if (!hasInit) {
            LogUI.e(TAG, "changeAudioRouter : hasInit == true, so return! needSpeaker = " + isHandFree);
            return;
        }
        int output = getAudioRouter();
        LogUI.i(TAG, "changeAudioRouter : output === " + output + ", needSpeaker = " + isHandFree);

        if (isHandFree) {
            if (output == 0) {
                AudioRouteChangeWithMode(output);
                synchronized (mRouterChangeLock) {
                    for (AudioRouterChangeReceiver TmpReceiver : routerChangeListeners) {
                        TmpReceiver.onAudioRouterChanged(output);
                    }
                }
            } else {
                if (output == 0
                        || output == -1) {
                    LogUI.i(TAG, "changeAudioRouter : output === " + output + ", logic exception");
                } else {
                    changeAudioRouter();
                }
            }
        } else {
            if (output == 0
                    || output == -1) {
                if (output == 0) {
                    changeAudioRouter();
                } else {
                    LogUI.i(TAG, "changeAudioRouter : output === " + output + ", logic exception");
                }
            } else {
                LogUI.i(TAG, "not speaker mode, no need change");
            }
        }
    }

    /**
     * Switches to MODE_NORMAL for capture and restores the saved mode afterwards. Two true calls
     * in a row save MODE_NORMAL the second time, so the mode before the first is not restored.
     */
    public void prepareCaptureAudio(boolean isPrepare) {
        if (!hasInit) {
            LogUI.e(TAG, "prepareCaptureAudio : hasInit == true, so return!");
            return;
        }
        if (isPrepare) {
            lastAudioMode = audioManager.getMode();
            audioManager.setMode(AudioManager.MODE_NORMAL);
        } else {
            audioManager.setMode(lastAudioMode);
        }
    }

    public boolean getIsPlayingAudio() {
        return isPlayingAudio;
    }

    /**
     * App-supplied call state, deduplicated against the same field as the system listener before
     * reaching handleCallState.
     */
    public void onAppCallStateChanged(int callState) {
        if (!hasInit) {
            LogUI.e(TAG, "onAppCallStateChanged : hasInit == true, so return!");
            return;
        }

        LogUI.i(TAG, "on phone state receive, state = " + callState);
        if (mLastPhoneCallState == callState) {
            LogUI.i(TAG, "CallState doesn't change, ignore.");
            return;
        }
        mLastPhoneCallState = callState;
        handleCallState(callState);
    }

    public boolean isWireHeadSetConnected() {
        if (!hasInit) {
            LogUI.e(TAG, "isWireHeadSetConnected : hasInit == true, so return!");
            return false;
        }
        return mRouterChangeHelper.isWireHeadSetConnected();
    }

    public boolean isBluetoothHeadSetConnected() {
        if (!hasInit) {
            LogUI.e(TAG, "isBluetoothHeadSetConnected : hasInit == true, so return!");
            return false;
        }
        return mRouterChangeHelper.isBluetoothHeadSetConnected();
    }

    interface IAudioStrategy {
        void end();
        void start();
    }

    /**
     * start registers the delayed recording monitor, re-applies and reports the route, then sets
     * communication mode and requests focus. end undoes these: it stops monitoring, turns the
     * speaker off, moves an active Bluetooth route to A2DP, restores normal mode and releases
     * focus.
     */
    public  class CallAudioStrategy implements IAudioStrategy {

        @Override
        public void end() {
            unregisterAudioRecordingListener();

            audioManager.setSpeakerphoneOn(false);
            if (isBluetoothHeadSetConnected() && audioDirector.getAudioRouter() == 3) {
                mRouterChangeHelper.setBluetoothA2dpOn();
            }
            setAudioMode(false);
            setAudioFocus(false);
        }

        @Override
        public void start() {
            registerAudioRecordingListener();
            invalidate();
            setAudioMode(true);
            setAudioFocus(true);
        }
    }

    /**
     * Recording on Bluetooth opens SCO at start and falls back to A2DP at end; nothing happens
     * unless a Bluetooth headset is connected and the route is 3.
     */
    public  class RecordAudioStrategy implements IAudioStrategy {

        @Override
        public void end() {
            if (isBluetoothHeadSetConnected() && audioDirector.getAudioRouter() == 3) {
                mRouterChangeHelper.setBluetoothA2dpOn();
            }
        }

        @Override
        public void start() {
            if (isBluetoothHeadSetConnected() && audioDirector.getAudioRouter() == 3) {
                mRouterChangeHelper.enableBluetooth(1);
            }
        }
    }

    /**
     * The flag is set before invalidate() re-applies and reports the route; BlueToothThread and
     * the wired-unplug path check it to keep playback on A2DP.
     */
    public class  PlayAudioStrategy implements IAudioStrategy {

        @Override
        public void end() {
            isPlayingAudio = false;
        }

        @Override
        public void start() {
            isPlayingAudio = true;
            invalidate();
        }
    }



    /**
     * Ignored outside a call. Any change other than AUDIOFOCUS_GAIN marks the focus as lost, and a
     * later GAIN re-applies the route through handleInCallState; the flag stays set, so every
     * later GAIN does so again.
     */
    public class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
        private AudioFocusChangeListener() {
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            LogUI.i(TAG, "onAudioFocusChange:" + focusChange);
            if (!isInCall) {
                return;
            }
            if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                isAudioFocusChanged = true;
            } else {
                if (isAudioFocusChanged) {
                    handleInCallState();
                }
            }
        }
    }

    /**
     * Sleeps two seconds and then reads isInCall and isPlayingAudio, so it acts on the state as it
     * is after the delay rather than when it was started.
     */
    public class BlueToothThread extends Thread {
        private BlueToothThread() {
        }

        /**
         * 延时2秒后再根据通话状态切换蓝牙通路
         */
        @Override
        public void run() {
            try {
                HWAudioManager.BlueToothThread.sleep(2000);
                LogUI.i(TAG, "BlueToothThread isInCall = " + isInCall + ", isPlayingAudio = " + isPlayingAudio);
                audioManager.setSpeakerphoneOn(false);
                // A call without playback gets communication mode and SCO; any other case gets
                // normal mode and A2DP. The speaker is turned off either way.
                if (isInCall && !isPlayingAudio) {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    mRouterChangeHelper.enableBluetooth(1);
                } else {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    mRouterChangeHelper.setBluetoothA2dpOn();
                }
            } catch (InterruptedException e) {
            }
        }
    }

    // 其他应用占用通话录音时记录，恢复后重新设置通路
    @SuppressLint("NewApi")
    private void handleOnRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        if (configs == null) {
            LogUI.e(TAG, "configs is empty");
            return;
        }
        if (configs.size() == 1 && configs.get(0).getClientAudioSessionId() == curAudioSessionId) {
            if (isAudioRecordingChanged) {
                LogUI.i(TAG, "onRecordingConfigChanged: release");

                handleInCallState();

                isAudioRecordingChanged = false;
            }
        } else {
            for (int i = 0; i < configs.size(); i++) {
                if (configs.get(i).getClientAudioSource() == MediaRecorder.AudioSource.VOICE_COMMUNICATION) {
                    if (configs.get(i).getClientAudioSessionId() != curAudioSessionId) {
                        LogUI.i(TAG, "onRecordingConfigChanged: loss");
                        isAudioRecordingChanged = true;
                        break;
                    }
                }
            }
        }
    }

    private void registerOutputDevicesChangeObserver() {
        LogUI.i(TAG, "registerOutputDevicesChangeObserver");
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(SCO_AUDIO_STATE_CHANGED);
        intentFilter.addAction("android.bluetooth.headset.action.STATE_CHANGED");
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(ACTION_ACTIVE_DEVICE_CHANGED);
        intentFilter.addAction(AUDIO_STATE_CHANGED);

        // Registered on the application context and requires senders to hold BLUETOOTH, so
        // broadcasts from apps without that permission are not delivered.
        mContext.getApplicationContext().registerReceiver(headsetAndBluetoothReceiver, intentFilter, Manifest.permission.BLUETOOTH, null);
    }

    /**
     * Initialized with the instance, before innerInit, so it already exists when the receiver is
     * registered.
     */
    private BroadcastReceiver headsetAndBluetoothReceiver = new IntentReceiver();

    /**
     * Only on Android N and later. State is reset and the callback created once per instance; then
     * a thread waits two seconds for the call's recording to become active, captures its session
     * and registers the callback. If no voice-communication recording exists at that moment,
     * nothing is registered for this call.
     */
    private void registerAudioRecordingListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LogUI.i(TAG, "registerAudioRecordingListener");
            isAudioRecordingChanged = false;
            curAudioSessionId = 0;
            isNeedRegisterRecordListener = true;

            if (audioRecordingCallback == null) {
                audioRecordingCallback = new AudioManager.AudioRecordingCallback() {
                    @Override
                    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
                        super.onRecordingConfigChanged(configs);
                        handleOnRecordingConfigChanged(configs);
                    }
                };
            }

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HWAudioManager.BlueToothThread.sleep(2000);
                    } catch (InterruptedException e) {
                        LogUI.e(TAG, "thread sleep");
                    }
                    // Locks the same monitor as the synchronized unregisterAudioRecordingListener,
                    // so registration and the unregister path cannot interleave.
                    synchronized (HWAudioManager.this) {
                        if ((null != audioManager) && (curAudioSessionId == 0)) {
                            curAudioSessionId = getCurAudioSessionId();
                            LogUI.i(TAG, "registerAudioRecording id:" + curAudioSessionId);
                            if (curAudioSessionId != 0 && isNeedRegisterRecordListener) {
                                audioManager.registerAudioRecordingCallback(audioRecordingCallback, null);
                            }
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Returns the session id of the first active VOICE_COMMUNICATION recording, and 0 when there
     * is none or the platform is older than N.
     */
    private int getCurAudioSessionId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<AudioRecordingConfiguration> configurations = audioManager.getActiveRecordingConfigurations();
            if (configurations.isEmpty()) {
                LogUI.e(TAG, "getCurAudioSessionId configurations empty");
                return 0;
            }
            for (int i = 0; i < configurations.size(); i++) {
                if (configurations.get(i).getClientAudioSource() == MediaRecorder.AudioSource.VOICE_COMMUNICATION) {
                    return configurations.get(i).getClientAudioSessionId();
                }
            }
        }
        return 0;
    }

    private synchronized void unregisterAudioRecordingListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Cleared before the check so a pending registration thread sees it even when no
            // session was captured yet.
            isNeedRegisterRecordListener = false;
            if (null != audioManager && curAudioSessionId != 0) {
                LogUI.i(TAG, "unregisterAudioRecordingListener");

                audioManager.unregisterAudioRecordingCallback(audioRecordingCallback);
                curAudioSessionId = 0;
            }
        }
    }

    /**
     * Both conditions must hold: the caller asked for a report and the route is not -1.
     */
    private void notifyToBusiness(boolean needReport, int output) {
        if (needReport) {
            if (output != -1) {
                LogUI.i(TAG, "Notify to business, output ===  " + output);

                synchronized (mRouterChangeLock) {
                    for (AudioRouterChangeReceiver l : routerChangeListeners) {
                        l.onAudioRouterChanged(output);
                    }
                }
            }
        }
    }


    /**
     * A device without a Bluetooth adapter counts as Bluetooth off.
     */
    private boolean isBluetoothStateOn() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * Only a granted result acts, by trying to move the route to Bluetooth; a denial is only
     * logged.
     */
    public void onUserPermissionCheck(String permission, int result) {
        if (!hasInit) {
            LogUI.e(TAG, "onUserPermissionCheck : hasInit == true, so return!");
            return;
        }
        LogUI.i(TAG, "onUserPermissionCheck#" + permission + ";" + result);

        if (result == PackageManager.PERMISSION_GRANTED) {
            onRouterChangeToBluetooth();
        }
    }


}
