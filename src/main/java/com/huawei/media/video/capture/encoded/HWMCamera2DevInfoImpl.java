/*
 * Names camera devices by reading two vendor-defined camera characteristics. Their keys are built
 * by reflection through the CameraCharacteristics.Key constructor in a static initializer.
 * setDeviceUniqueName reads a device-type byte, maps it to a category through fixed byte ranges,
 * and writes a descriptive string into the device's deviceUniqueName. Internal cameras, or devices
 * that report no type, fall back to setNormalDeviceUniqueName, which names them by lens facing.
 * getCameraPreviewVoCapability reads the second key as a yes/no flag.
 */
package com.huawei.media.video.capture.encoded;

import android.hardware.camera2.CameraCharacteristics;

import com.huawei.media.video.LogUtils;
import com.huawei.media.video.VideoCaptureDeviceInfo;

import java.lang.reflect.InvocationTargetException;

public class HWMCamera2DevInfoImpl {
    /**
     * Built by instance() and null if reflection failed.
     */
    private static final CameraCharacteristics.Key CAMERA_DEVICE_TYPE;
    private static final String TAG = "hme_engine_java[camD2]";
    public static final CameraCharacteristics.Key CAMERA_PREVIEW_VIA_VO_SUPPORTED;

    /**
     * Categories returned by getCameraDeviceTypeByValue. UNKNOWN covers every byte outside the
     * listed ranges.
     */
    private enum CameraDeviceType {
        CAMERA_DEVICE_TYPE_USB,
        CAMERA_DEVICE_TYPE_INTERNAL,
        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC,
        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA,
        CAMERA_DEVICE_TYPE_WIRED_TYPEC,
        CAMERA_DEVICE_TYPE_WIRELESS,
        CAMERA_DEVICE_TYPE_UNKNOWN
    }

    /**
     * Inclusive bounds, four values per range except USB, which is the single value 0x00.
     */
    private enum CameraDeviceTypeRange {
        CAMERA_DEVICE_TYPE_USB((byte) 0x00),
        CAMERA_DEVICE_TYPE_INTERNAL_START((byte) 0x10),
        CAMERA_DEVICE_TYPE_INTERNAL_END((byte) 0x13),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_START((byte) 0x14),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_END((byte) 0x17),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_START((byte) 0x18),
        CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_END((byte) 0x1b),
        CAMERA_DEVICE_TYPE_WIRED_TYPEC_START((byte) 0x1c),
        CAMERA_DEVICE_TYPE_WIRED_TYPEC_END((byte) 0x1f),
        CAMERA_DEVICE_TYPE_WIRELESS_START((byte) 0x20),
        CAMERA_DEVICE_TYPE_WIRELESS_END((byte) 0x23);

        private final byte value;

        CameraDeviceTypeRange(byte value2) {
            this.value = value2;
        }
    }

    /**
     * Checked in ascending order. 0x00 gives USB, 0x10–0x13 internal, 0x14–0x17 HDMI PC, 0x18–0x1b
     * HDMI camera, 0x1c–0x1f Type-C and 0x20–0x23 wireless. Anything else, such as 0x05 or 0x24,
     * gives UNKNOWN. Bytes are signed, so values from 0x80 up compare as negative and also give
     * UNKNOWN. The caller must pass a non-null Byte.
     */
    private static CameraDeviceType getCameraDeviceTypeByValue(Byte value) {
        CameraDeviceType cameraDeviceType = CameraDeviceType.CAMERA_DEVICE_TYPE_UNKNOWN;
        if (value.byteValue() == CameraDeviceTypeRange.CAMERA_DEVICE_TYPE_USB.value) {
            return CameraDeviceType.CAMERA_DEVICE_TYPE_USB;
        }
        if (value.byteValue() >= CameraDeviceTypeRange.CAMERA_DEVICE_TYPE_INTERNAL_START.value && value.byteValue() <= CameraDeviceTypeRange.CAMERA_DEVICE_TYPE_INTERNAL_END.value) {
            return CameraDeviceType.CAMERA_DEVICE_TYPE_INTERNAL;
        }
        if (value.byteValue() >= CameraDeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_START.value && value.byteValue() <= CameraDeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC_END.value) {
            return CameraDeviceType.CAMERA_DEVICE_TYPE_WIRED_HDMI_PC;
        }
        if (value.byteValue() >= CameraDeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_START.value && value.byteValue() <= CameraDeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA_END.value) {
            return CameraDeviceType.CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA;
        }
        if (value.byteValue() >= CameraDeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_TYPEC_START.value && value.byteValue() <= CameraDeviceTypeRange.CAMERA_DEVICE_TYPE_WIRED_TYPEC_END.value) {
            return CameraDeviceType.CAMERA_DEVICE_TYPE_WIRED_TYPEC;
        }
        // Inverted test: values outside the wireless range return UNKNOWN, and only in-range
        // values reach the wireless return.
        if (value.byteValue() < CameraDeviceTypeRange.CAMERA_DEVICE_TYPE_WIRELESS_START.value || value.byteValue() > CameraDeviceTypeRange.CAMERA_DEVICE_TYPE_WIRELESS_END.value) {
            return cameraDeviceType;
        }
        return CameraDeviceType.CAMERA_DEVICE_TYPE_WIRELESS;
    }

    public static boolean getCameraPreviewVoCapability(CameraCharacteristics tmpCameraCharacteristics) {
        Byte camPreviewVoValue2 = (Byte) tmpCameraCharacteristics.get(CAMERA_PREVIEW_VIA_VO_SUPPORTED);
        if (camPreviewVoValue2 != null) {
            // Only the exact value 1 counts as supported. Any other byte returns false without
            // logging.
            return camPreviewVoValue2.byteValue() == 1;
        }
        LogUtils.i(TAG, "getCameraPreviewVoCapability failed.");
        return false;
    }
    /**
     * Returns null on any reflection failure, so the static keys can be null.
     */
    private static CameraCharacteristics.Key instance(String key, Class type) {
        try {
            return (CameraCharacteristics.Key)Class.forName("android.hardware.camera2.CameraCharacteristics$Key")
                    .getConstructor(String.class, Class.class)
                    .newInstance(key, type);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InstantiationException | InvocationTargetException e) {
            LogUtils.e(TAG, "Camera2Characteristic.Key create failed: " + e.toString());
            return null;
        }
    }

    static {
        // Both keys take a Byte value type, so get() results are cast to Byte.
        CAMERA_DEVICE_TYPE = instance("com.camera.device.capabilities.cameraDeviceType", Byte.class);
        CAMERA_PREVIEW_VIA_VO_SUPPORTED = instance("com.camera.device.capabilities.previewViaVoSupported", Byte.class);
    }

    public static void setDeviceUniqueName(String deviceId,
            VideoCaptureDeviceInfo.AndroidVideoCaptureDevice device,
            CameraCharacteristics chars) {
        // Leaves deviceUniqueName unchanged when any argument is null.
        if (device == null || deviceId == null || chars == null) {
            LogUtils.e(TAG, "fail to setDeviceUniqueName, parameters is null.");
            return;
        }
        // A missing type value is treated as an internal camera.
        Byte cameraDeviceTypeValue = (Byte) chars.get(CAMERA_DEVICE_TYPE);
        if (cameraDeviceTypeValue == null) {
            LogUtils.i(TAG, "Camera:" + deviceId + ", get cameraDeviceTypeValue == null");
            setNormalDeviceUniqueName(deviceId, device, chars);
            return;
        }
        CameraDeviceType deviceType = getCameraDeviceTypeByValue(cameraDeviceTypeValue);
        switch (deviceType) {
            case CAMERA_DEVICE_TYPE_INTERNAL:
                setNormalDeviceUniqueName(deviceId, device, chars);
                return;
            case CAMERA_DEVICE_TYPE_USB:
                // Byte concatenates as a signed decimal. For example, deviceId "2" with value 0x15
                // falls in the HDMI PC range and gives "Camera 2, Virtual HDMI, value:21".
                device.deviceUniqueName = "Camera " + deviceId + ", " + "External USB, value:" + cameraDeviceTypeValue;
                return;
            // The HDMI camera and HDMI PC types produce the same "Virtual HDMI" label, so only the
            // trailing value tells them apart.
            case CAMERA_DEVICE_TYPE_WIRED_HDMI_CAMERA:
                device.deviceUniqueName = "Camera " + deviceId + ", " + "Virtual HDMI, value:" + cameraDeviceTypeValue;
                return;
            case CAMERA_DEVICE_TYPE_WIRED_HDMI_PC:
                device.deviceUniqueName = "Camera " + deviceId + ", " + "Virtual HDMI, value:" + cameraDeviceTypeValue;
                return;
            case CAMERA_DEVICE_TYPE_WIRED_TYPEC:
                device.deviceUniqueName = "Camera " + deviceId + ", " + "Virtual Type-C, value:" + cameraDeviceTypeValue;
                return;
            case CAMERA_DEVICE_TYPE_WIRELESS:
                device.deviceUniqueName = "Camera " + deviceId + ", " + "Virtual Wireless, value:" + cameraDeviceTypeValue;
                return;
            default:
                device.deviceUniqueName = "Camera " + deviceId + ", " + "Unknown, value:" + cameraDeviceTypeValue;
                return;
        }
    }

    /**
     * Any facing other than front or back, such as external, is still labelled "Internal".
     */
    public static void setNormalDeviceUniqueName(String deviceId,
            VideoCaptureDeviceInfo.AndroidVideoCaptureDevice device,
            CameraCharacteristics chars) {
        Integer facing = chars.get(CameraCharacteristics.LENS_FACING);
        if (facing.intValue() == CameraCharacteristics.LENS_FACING_FRONT) {
            device.deviceUniqueName = "Camera " + deviceId + ", Internal Facing Front";
        } else if (facing.intValue() == CameraCharacteristics.LENS_FACING_BACK) {
            device.deviceUniqueName = "Camera " + deviceId + ", Internal Facing Back";
        } else {
            device.deviceUniqueName = "Camera " + deviceId + ", Internal";
        }
    }
}
