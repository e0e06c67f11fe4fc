// Stand-in for the native meeting and media libraries (libhwm_sdk_ext, libmmr_sdk_platform_cpp, libFrameWorkSDK,
// libspark_rtc_sdk, libmediasdk): the build links this file under each of those names so that the code's
// System.loadLibrary calls load a library; the engine's work is done in Java by com.huawei.hwmsdk.jni.HwmNativeEngine.
int hwm_engine_stub_loaded(void) { return 1; }
