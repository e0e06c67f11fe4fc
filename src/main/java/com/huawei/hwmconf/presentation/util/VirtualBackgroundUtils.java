/*
 * Decides whether virtual background can be used in the current meeting, pushes the saved
 * background choice to the SDK, and checks and describes the images offered as backgrounds.
 * isSupportVirtualBackground gates setVirtualBackground and removeVirtualBackground, and it folds
 * in the meeting type, the user's role, the CPU level, AI capability and the MMR model files on
 * disk. setVirtualBackground reads the saved VirtualBackgroundItem from ConfUIConfig, falls back
 * to a virtual-mode status when the saved image can no longer be used, and sends a
 * VirtualBackgroundInfo to the SDK. The static isInit flag makes initVirtualBackground push only
 * once until resetInitStatus clears it. validateImage and verifyImage share the JPEG format check
 * and the size check, but use different size limits.
 */
package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLPermissionHelper;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmbiz.dynamicmodel.enums.ModelLevel;
import com.huawei.hwmbiz.setting.cache.USGConfigCache;
import com.huawei.hwmbiz.setting.cache.USGLoginConfigCache;
import com.huawei.hwmbiz.util.CpuLevelUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.ImageCheckResult;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundType;
import com.huawei.hwmconf.sdk.model.conf.entity.HwmSettingVrbkDefaultImageMode;
import com.huawei.hwmconf.sdk.model.conf.entity.HwmVirtualBackgroundImageInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.BitmapUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.BgTypeErr;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.VirtualBackgroundMode;
import com.huawei.hwmsdk.model.result.AICapability;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Holds only static members and static state. Every method first calls RedirectProxy.redirect with
 * its own signature, and when the result reports isSupport it returns the redirected result
 * instead of running its own body.
 */
public class VirtualBackgroundUtils {
    public static final String TAG = VirtualBackgroundUtils.class.getSimpleName();

    /**
     * Set by initVirtualBackground and cleared only by resetInitStatus. setVirtualBackground
     * itself ignores this flag, so calling it directly always pushes again.
     */
    private static boolean isInit = false;


    /**
     * Square bounds for verifyImage: width and height must each lie between MIN_LENGTH_UISDK and
     * this value, inclusive.
     */
    private static final int MAX_LENGTH_UISDK = 4096;

    private static final int MIN_LENGTH_UISDK = 160;

    /**
     * With MAX_HEIGHT, MIN_WIDTH and MIN_HEIGHT, sets the bounds for validateImage, and fills the
     * limit message in this order: max width, max height, min width, min height.
     */
    private static final int MAX_WIDTH = 6144;

    private static final int MAX_HEIGHT = 8192;

    private static final int MIN_WIDTH = 360;

    private static final int MIN_HEIGHT = 640;

    /**
     * Raw mode value that setVirtualBackground passes to VirtualBackgroundMode.enumOf for image
     * types above BACKGROUND_VIRTUAL, together with the item's image path.
     */
    private static final int VIRTUAL_MODE_BACKGROUND_INSTEAD = 2;

    /**
     * Preference key under the "mjet_preferences" store, read by isNeedShowVirtualBackgroundTips
     * and written by setNeedShowVirtualBackgroundTips.
     */
    private static final String VIRTUAL_BG_EFFECTIVE_IMMEDIATELY_TIPS = "virtual_bg_effective_immediately_tips";

    /**
     * Makes only the redirect call. Nothing needs an instance, because every member is static.
     */
    public VirtualBackgroundUtils() {
        RedirectProxy.redirect("VirtualBackgroundUtils()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
    }

    /**
     * 是否支持MMR虚拟背景
     *
     * @return true：支持 false：不支持
     */
    private static boolean isSupportMMRVirtualBackground(ConfServerType confServerType) {
        // When the redirect reports isSupport, the boxed Boolean it returns is the answer and the
        // checks below are skipped.
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isSupportMMRVirtualBackground(com.huawei.hwmsdk.enums.ConfServerType)", new Object[]{confServerType}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (Boolean) redirectResult.result;
        }
        // The login USG switch must read exactly 0; any other value counts as disabled, and that
        // case is logged.
        boolean isEnableMMRVrbk = USGLoginConfigCache.getInstance(Utils.getApp()).getSwitchConfig().isDisable360Vrbk() == 0;
        if (!isEnableMMRVrbk) {
            HCLog.info(TAG, "isSupportVirtualBackground, usg config enableMMRVrbk is false");
        }
        // Stays false when the model path is empty, when the directory can't be listed (null
        // array), when it is empty, or when it holds the file that find360Model looks for.
        boolean isMMRVrbkModelExist = false;
        String mmrVirtualBackgroundModelPath = DynamicModelManager.getMMRVirtualBackgroundModelPath(ModelLevel.MIDDLE);
        if (!TextUtils.isEmpty(mmrVirtualBackgroundModelPath)) {
            File[] files = new File(mmrVirtualBackgroundModelPath).listFiles();
            isMMRVrbkModelExist = !find360Model(files) && files != null && files.length > 0;
        }
        // All three conditions are required. A null server type, which happens when no meeting
        // info was available, never equals MMR, so the result is false.
        if (confServerType == ConfServerType.MMR && isMMRVrbkModelExist && isEnableMMRVrbk) {
            return true;
        }
        HCLog.info(TAG, "<DynamicModel> isMMRVirtualBackgroundModelExist:" + isMMRVrbkModelExist);
        return false;
    }

    /**
     * Returns true as soon as any non-null entry's canonical path contains the given model file
     * name. A null array returns false.
     */
    private static boolean find360Model(File[] files) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("find360Model(java.io.File[])", new Object[]{files}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (Boolean) redirectResult.result;
        }
        if (files != null) {
            for (File file : files) {
                if (file != null) {
                    try {
                        String fullPath = file.getCanonicalPath();
                        if (fullPath.contains("PS_D0_n_v6.t265.bin")) {
                            return true;
                        }
                    } catch (IOException e) {
                        HCLog.error(TAG, "find360Model IOException");
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否支持虚拟背景
     *
     * @return 结果
     */
    public static boolean isSupportVirtualBackground() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isSupportVirtualBackground()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (Boolean) redirectResult.result;
        }
        // MCU会议不支持虚拟背景
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        ConfServerType confServerType = null;
        if (confBaseInfo != null) {
            confServerType = confBaseInfo.getConfServerType();
            if (confServerType == ConfServerType.MCU) {
                return false;
            }
        }

        // 是否是直播观众
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            return false;
        }
        // 是否支持背景处理功能
        boolean isSupport360Model = USGConfigCache.getInstance(Utils.getApp()).getSwitchConfig().getUsingHuaweiModel() == 1;
        if (!isSupport360Model && !CpuLevelUtil.isHigherThan(CpuLevel.CALL_CPU_LEVEL_LOW)) {
            HCLog.info(TAG, "isSupportVirtualBackground false, DEVICE_LEVEL_LOW");
            return false;
        }
        // A null capability object is treated the same as capability reporting no
        // background-processing support.
        AICapability aiCapability = ChatPermissionSdkWrapper.getInstance().getAICapability();
        boolean isSupportBackgroundProcess = false;
        if (aiCapability != null) {
            isSupportBackgroundProcess = aiCapability.getSupportBackgroundProcess();
        }
        HCLog.info(TAG, "isSupportVirtualBackground confServerType = " + confServerType);
        if (!isSupportBackgroundProcess) {
            HCLog.info(TAG, "<DynamicModel> isSupportBackgroundProcess is false");
            return false;
        }
        // Passes through the server type read above, which may be null when no meeting info was
        // returned.
        return isSupportMMRVirtualBackground(confServerType);
    }

    /**
     * 初始化虚拟背景
     */
    public static void initVirtualBackground() {
        if (RedirectProxy.redirect("initVirtualBackground()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " initVirtualBackground start. ");
        // Only the first call after start-up, or after resetInitStatus, goes on to push the
        // background to the SDK.
        if (isInit) {
            HCLog.info(TAG, " initVirtualBackground has init, return.");
            return;
        }

        // The flag is set before the push, so it stays set even if setVirtualBackground returns
        // early because support is missing.
        isInit = true;
        setVirtualBackground();
    }

    /**
     * 初始化虚拟背景，设置到sdk
     */
    public static void setVirtualBackground() {
        if (RedirectProxy.redirect("setVirtualBackground()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect).isSupport) {
            return;
        }
        // Without support nothing is sent and the saved status is left unchanged.
        if (!isSupportVirtualBackground()) {
            HCLog.warn(TAG, "VirtualBackground init failed, not support");
            return;
        }
        // With no saved status, a BACKGROUND_NULL item with a null path stands in for it.
        VirtualBackgroundItem virtualBackgroundItem = getBackgroundStatus();
        if (virtualBackgroundItem == null) {
            virtualBackgroundItem = new VirtualBackgroundItem();
            virtualBackgroundItem.setType(VirtualBackgroundType.BACKGROUND_NULL.getType());
            virtualBackgroundItem.setPath(null);
        }
        int modeTemp;
        String path = null;
        // Types up to BACKGROUND_VIRTUAL carry no image: BACKGROUND_VIRTUAL maps to
        // VIRTUAL_BACKGROUND_MODE_OPEN and every lower type to CLOSE, with a null path.
        if (virtualBackgroundItem.getType() <= VirtualBackgroundType.BACKGROUND_VIRTUAL.getType()) {
            modeTemp = (virtualBackgroundItem.getType() == VirtualBackgroundType.BACKGROUND_VIRTUAL.getType() ? VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_OPEN : VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_CLOSE).getValue();
        } else {
            // Every higher type is an image background, so the saved path is captured here for the
            // SDK call.
            modeTemp = VIRTUAL_MODE_BACKGROUND_INSTEAD;
            path = virtualBackgroundItem.getPath();
        }
        // The existence check always runs on the saved path, even for the image-free types. When
        // the file is missing, the storage permission is only logged.
        boolean isBitmapExist = BitmapUtil.checkBitmapExist(virtualBackgroundItem.getPath());
        boolean isCustomImageExist = false;
        if (!isBitmapExist) {
            Activity activity = HCActivityManager.getInstance().getCurrentActivity();
            if (activity != null) {
                boolean hasStoragePermission = CLPermissionHelper.hasPermission(activity, "STORAGE_PERMISSION");
                HCLog.info(TAG, "STORAGE permission is " + hasStoragePermission);
            }
            HCLog.info(TAG, " bitmap is not exist " + virtualBackgroundItem.getPath());
        }
        // isReset decides whether the saved choice is dropped in favour of the virtual-mode
        // default. Each image type has its own rule below, and any type outside these branches
        // never resets.
        boolean isReset = false;
        if (virtualBackgroundItem.getType() > VirtualBackgroundType.BACKGROUND_VIRTUAL.getType()
                && virtualBackgroundItem.getType() < VirtualBackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
            // For the preset image types, the saved image is dropped when the configured
            // default-image mode is ReplaceAll or the file is gone. Otherwise its path is moved
            // under the app's virtualBackground directory.
            isReset = !(ConfUI.getHwmVirtualBackgroundInfo().getMode() != HwmSettingVrbkDefaultImageMode.HwmSettingVrbkDefaultImageModeReplaceAll && isBitmapExist);
            if (!isReset) {
                resetBackgroundStatus(virtualBackgroundItem);
            }
        } else if (virtualBackgroundItem.getType() == VirtualBackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
            // A user-customised image is kept only while custom backgrounds are allowed for the
            // user and the file still exists.
            isReset = !(ConfUI.isAllowCustomVrbgByUser() && isBitmapExist);
            if (!isReset) {
                resetBackgroundStatus(virtualBackgroundItem);
            }
        } else if (virtualBackgroundItem.getType() == VirtualBackgroundType.BACKGROUND_UISDK_CUSTOMIZE.getType()) {
            // An image of this type must still appear in ConfUI's configured image list and exist
            // on disk. Its path is not rewritten.
            isCustomImageExist = checkCustomImageExist(virtualBackgroundItem.getPath());
            isReset = !isCustomImageExist || !isBitmapExist;
        }

        HCLog.info(TAG, "init to set virtualBackground status: " + virtualBackgroundItem.getType()
                + " isAllowCustomVrbgByUser: " + ConfUI.isAllowCustomVrbgByUser() + " isCustomImageExist: " + isCustomImageExist + " isRestore: " + isReset);
        // A reset overrides both the mode and the path, and persists a BACKGROUND_VIRTUAL status,
        // so the next read of the saved status sees the fallback.
        if (isReset) {
            modeTemp = VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_OPEN.getValue();
            path = null;
            resetBackgroundsToVirtualMode();
        }

        // The SDK always receives one VirtualBackgroundInfo, built from the mode and path that
        // were finally chosen.
        VirtualBackgroundInfo virtualBackgroundInfo = new VirtualBackgroundInfo();
        virtualBackgroundInfo.setImagePath(path);
        virtualBackgroundInfo.setMode(VirtualBackgroundMode.enumOf(modeTemp));
        ChatPermissionSdkWrapper.getInstance().setVirtualBackground(virtualBackgroundInfo);
    }

    /**
     * 检查全权限定制图片是否存在
     */
    private static boolean checkCustomImageExist(String path) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("checkCustomImageExist(java.lang.String)", new Object[]{path}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (Boolean) redirectResult.result;
        }
        // Matches by exact string equality with an entry's image path. A null or empty list, or a
        // null path, never matches.
        if (ConfUI.getHwmVirtualBackgroundInfo().getImageList() != null
                && !ConfUI.getHwmVirtualBackgroundInfo().getImageList().isEmpty()) {
            for (HwmVirtualBackgroundImageInfo imageInfo : ConfUI.getHwmVirtualBackgroundInfo().getImageList()) {
                if (imageInfo != null && imageInfo.getImagePath() != null && imageInfo.getImagePath().equals(path)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 获取虚拟背景状态
     *
     * @return 虚拟背景状态
     */
    public static VirtualBackgroundItem getBackgroundStatus() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getBackgroundStatus()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (VirtualBackgroundItem) redirectResult.result;
        }
        HCLog.info(TAG, " getBackgroundStatus start.");
        // Just reads the status saved in ConfUIConfig, which may be null when nothing has been
        // saved.
        return ConfUIConfig.getInstance().getBackgroundStatus();
    }

    /**
     * 设置虚拟背景状态
     *
     * @param virtualBackgroundItem 虚拟背景状态
     */
    public static void setBackgroundStatus(VirtualBackgroundItem virtualBackgroundItem) {
        if (RedirectProxy.redirect("setBackgroundStatus(com.huawei.hwmconf.presentation.model.VirtualBackgroundItem)", new Object[]{virtualBackgroundItem}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " setBackgroundStatus to config start.");
        // Persists the item in ConfUIConfig. setVirtualBackground reads it back on its next call.
        ConfUIConfig.getInstance().setBackgroundStatus(virtualBackgroundItem);
    }

    /**
     * 移除虚拟背景
     */
    public static void removeVirtualBackground() {
        if (RedirectProxy.redirect("removeVirtualBackground()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect).isSupport) {
            return;
        }
        // Sends nothing when virtual background isn't supported, so an unsupported meeting never
        // gets a close request.
        if (!isSupportVirtualBackground()) {
            HCLog.error(TAG, "not support virtual background");
            return;
        }

        // Closing uses a null image path and only turns the effect off. The saved status in
        // ConfUIConfig is left unchanged.
        VirtualBackgroundInfo virtualBackgroundInfo = new VirtualBackgroundInfo();
        virtualBackgroundInfo.setImagePath(null);
        virtualBackgroundInfo.setMode(VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_CLOSE);
        ChatPermissionSdkWrapper.getInstance().setVirtualBackground(virtualBackgroundInfo);
    }

    /**
     * 获取虚拟背景错误提示信息
     */
    public static String handleVirtualBackgroundErrorNotify(BgTypeErr cameraStartErrorType) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("handleVirtualBackgroundErrorNotify(com.huawei.hwmsdk.enums.BgTypeErr)", new Object[]{cameraStartErrorType}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        String desc;
        // Switching on the enum requires a non-null argument, since a null one throws
        // NullPointerException. Success and unknown codes return an empty string.
        switch (cameraStartErrorType) {
            case BG_LOAD_SUCC:
                HCLog.info(TAG, " loading model success ");
                desc = "";
                break;
            case BG_TYPE_INVALID:
            case BG_LIMITED_COND:
                // Format order matters: the limit string receives 6144, 8192, 360 and 640 in that
                // order.
                desc = String.format(Utils.getResContext().getString(R.string.hwmconf_virtual_limit_condition), MAX_WIDTH, MAX_HEIGHT, MIN_WIDTH, MIN_HEIGHT);
                break;
            case BG_FILE_BROKEN:
            case BG_UNSTABLE:
                desc = Utils.getResContext().getString(R.string.hwmconf_virtual_file_broken);
                break;
            case BG_DEL:
                desc = Utils.getResContext().getString(R.string.hwmconf_virtual_image_already_deleted);
                break;
            case BG_INIT_FAIL:
                desc = Utils.getResContext().getString(R.string.hwmconf_restart_app_when_virtual);
                break;
            case BG_PURE_COLOR:
            case BG_NOT_PEOPLE:
                desc = Utils.getResContext().getString(R.string.hwmconf_virtual_background_not_support);
                break;
            // Before the camera is turned off, this records whether it was on, so the state can be
            // restored later.
            case BG_GPU_UNVALIABLE: // GPU do not support virtual background
            case BG_CPU_UNVALIABLE: // CPU do not support virtual background
                desc = Utils.getResContext().getString(R.string.hwmconf_gpu_too_high);
                ConfUIConfig.getInstance().setOpenCameraBackup(NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON);
                // The camera state is read again here, and the camera is closed only if it is
                // currently on.
                if (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON) {
                    NativeSDK.getDeviceMgrApi().openCamera(false);
                }
                break;
            default:
                HCLog.info(TAG, "cameraStartErrorType is " + cameraStartErrorType);
                desc = "";
                break;
        }
        return desc;
    }

    /**
     * 校验上传图片
     *
     * @param path 图片地址
     * @return 检查结果
     */
    public static ImageCheckResult validateImage(Context context, String path, Uri imageUri) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("validateImage(android.content.Context,java.lang.String,android.net.Uri)", new Object[]{context, path, imageUri}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (ImageCheckResult) redirectResult.result;
        }
        HCLog.info(TAG, " checkImage path == " + path);
        // Checks run in order and the first failure is returned: empty path, undecodable Uri,
        // format, then size.
        if (TextUtils.isEmpty(path)) {
            return ImageCheckResult.RESULT_PATH_IS_NULL;
        }

        // The pixels come from the content Uri, while the format check below still uses the path
        // string.
        Bitmap bitmap = BitmapUtil.decodeMediaBitmap(context, imageUri);
        if (bitmap == null) {
            HCLog.info(TAG, " checkImage image has been deleted! ");
            return ImageCheckResult.RESULT_IMAGE_DELETED;
        }

        // 判断图片格式
        ImageCheckResult checkImageFormat = checkImageFormat(path);
        if (checkImageFormat != ImageCheckResult.RESULT_OK) {
            return checkImageFormat;
        }
        // Example: a 5000×3000 JPEG passes here (5000≤6144, 3000≤8192, 5000≥360, 3000≥640), but
        // would fail verifyImage's 4096 limit.
        ImageCheckResult checkImageSize = checkImageSize(bitmap, MAX_WIDTH, MAX_HEIGHT, MIN_WIDTH, MIN_HEIGHT);
        if (checkImageSize != ImageCheckResult.RESULT_OK) {
            return checkImageSize;
        }
        return ImageCheckResult.RESULT_OK;
    }

    /**
     * 校验本地图片
     *
     * @param path 图片地址
     * @return 检查结果
     */
    public static ImageCheckResult verifyImage(String path) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("verifyImage(java.lang.String)", new Object[]{path}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (ImageCheckResult) redirectResult.result;
        }
        HCLog.info(TAG, " verifyImage path == " + path);
        // Unlike validateImage, the format is checked before decoding, so a wrong-format file is
        // reported as invalid even when it could not be decoded.
        if (TextUtils.isEmpty(path)) {
            return ImageCheckResult.RESULT_PATH_IS_NULL;
        }
        // 判断图片格式
        ImageCheckResult checkImageFormat = checkImageFormat(path);
        if (checkImageFormat != ImageCheckResult.RESULT_OK) {
            return checkImageFormat;
        }

        // The file is decoded in full with default options, and a null bitmap is reported as
        // deleted.
        Bitmap bitmap = BitmapUtil.decodeFile(path, new BitmapFactory.Options());
        if (bitmap == null) {
            HCLog.info(TAG, " verifyImage image has been deleted! ");
            return ImageCheckResult.RESULT_IMAGE_DELETED;
        }

        // Uses the square bounds: both sides must lie within 160..4096.
        ImageCheckResult checkImageSize = checkImageSize(bitmap, MAX_LENGTH_UISDK, MAX_LENGTH_UISDK, MIN_LENGTH_UISDK, MIN_LENGTH_UISDK);
        if (checkImageSize != ImageCheckResult.RESULT_OK) {
            return checkImageSize;
        }
        return ImageCheckResult.RESULT_OK;
    }

    private static ImageCheckResult checkImageFormat(String path) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("checkImageFormat(java.lang.String)", new Object[]{path}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (ImageCheckResult) redirectResult.result;
        }
        // Takes the text after the first dot in the whole path, not the last one. For
        // "/a.b/photo.jpg" that is "b/photo.jpg", which still contains "jpg".
        int jpgIndex = path.indexOf(".");
        if (jpgIndex < 0) {
            HCLog.info(TAG, " checkImage format is invalid, find dot failed ! ");
            return ImageCheckResult.RESULT_FORMAT_INVALID;
        }

        // The match is a case-sensitive substring test: "photo.JPG" and "photo.jpeg" both fail
        // here, because neither contains "jpg".
        String formatBody = path.substring(jpgIndex + 1);
        if (!formatBody.contains("jpg")) {
            HCLog.info(TAG, " checkImage format is invalid! ");
            return ImageCheckResult.RESULT_FORMAT_INVALID;
        }

        // The name test alone isn't enough, so the file's own decoded MIME type must also be JPEG.
        if (!isJpegFile(path)) {
            HCLog.info(TAG, " checkImage format is invalid! ");
            return ImageCheckResult.RESULT_FORMAT_INVALID;
        }
        return ImageCheckResult.RESULT_OK;
    }

    private static boolean isJpegFile(String filePath) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isJpegFile(java.lang.String)", new Object[]{filePath}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (Boolean) redirectResult.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding bounds only reads the header into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        String mimeType = options.outMimeType;
        Log.i(TAG, "isJpegFile: " + mimeType);
        // When the header can't be read, outMimeType stays null and the method returns false.
        return "image/jpeg".equals(mimeType);
    }

    private static ImageCheckResult checkImageSize(Bitmap bitmap, int maxWidth, int maxHeight, int minWidth, int minHeight) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("checkImageSize(android.graphics.Bitmap,int,int,int,int)", new Object[]{bitmap, new Integer(maxWidth), new Integer(maxHeight), new Integer(minWidth), new Integer(minHeight)}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (ImageCheckResult) redirectResult.result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The max limits are tested first, so a 7000×100 image reports SIZE_MAX_INVALID rather
        // than SIZE_MIN_INVALID. Both limits are inclusive.
        if (width > maxWidth || height > maxHeight) {
            HCLog.info(TAG, "checkImageSize size max invalid!");
            return ImageCheckResult.RESULT_SIZE_MAX_INVALID;
        }

        // Example: a 300×700 image under validateImage's limits fails here, because 300 < 360.
        if (width < minWidth || height < minHeight) {
            HCLog.info(TAG, "checkImageSize size min invalid!");
            return ImageCheckResult.RESULT_SIZE_MIN_INVALID;
        }
        return ImageCheckResult.RESULT_OK;
    }

    public static String getDescriptionFromResult(ImageCheckResult checkImageResult) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getDescriptionFromResult(com.huawei.hwmconf.presentation.model.ImageCheckResult)", new Object[]{checkImageResult}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (String) redirectResult.result;
        }
        // The result is serialised with Gson only for the log line.
        HCLog.info(TAG, " getDescriptionFromResult start. result = " + new Gson().toJson(checkImageResult));

        String description = null;
        // A null result returns null, not an empty string.
        if (checkImageResult == null) {
            HCLog.info(TAG, " getDescriptionFromResult result == null! ");
            return description;
        }
        switch (checkImageResult) {
            case RESULT_IMAGE_DELETED:
            case RESULT_FORMAT_DELETED:
                description = Utils.getResContext().getString(R.string.hwmconf_virtual_image_already_deleted);
                break;
            case RESULT_FORMAT_INVALID:
            case RESULT_SIZE_MAX_INVALID:
            case RESULT_SIZE_MIN_INVALID:
                description = String.format(Utils.getResContext().getString(R.string.hwmconf_virtual_limit_condition), MAX_WIDTH, MAX_HEIGHT, MIN_WIDTH, MIN_HEIGHT);
                break;
            // Every other result, including RESULT_OK, maps to this fixed English text and not to
            // a resource string.
            default:
                description = "the process is success.";
                break;
        }
        HCLog.info(TAG, " getDescriptionFromResult description = " + description);
        return description;
    }

    /**
     * 判断是否展示虚拟背景切换弹窗
     *
     * @return true 展示 false 不展示
     */
    public static boolean isNeedShowVirtualBackgroundTips() {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("isNeedShowVirtualBackgroundTips()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (Boolean) redirectResult.result;
        }
        // Defaults to true, so the tips show until false has been saved.
        return PreferenceUtils.read("mjet_preferences", VIRTUAL_BG_EFFECTIVE_IMMEDIATELY_TIPS, true, Utils.getApp());
    }

    /**
     * 保存是否需要展示虚拟背景切换弹窗
     *
     * @param isNeedShowTips true 展示 false 不展示
     */
    public static void setNeedShowVirtualBackgroundTips(boolean isNeedShowTips) {
        if (RedirectProxy.redirect("setNeedShowVirtualBackgroundTips(boolean)", new Object[]{new Boolean(isNeedShowTips)}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect).isSupport) {
            return;
        }
        // Stored under the same key and preference store that isNeedShowVirtualBackgroundTips
        // reads.
        PreferenceUtils.save("mjet_preferences", VIRTUAL_BG_EFFECTIVE_IMMEDIATELY_TIPS, isNeedShowTips, Utils.getApp());
    }

    /**
     * 重新设置所有背景的Path
     *
     * @param virtualBackgroundList 原有的背景列表
     * @param basePath              新的图片基础路径
     */
    public static void resetBackgroundPath(List<VirtualBackgroundItem> virtualBackgroundList, String basePath) {
        if (RedirectProxy.redirect("resetBackgroundPath(java.util.List,java.lang.String)", new Object[]{virtualBackgroundList, basePath}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect).isSupport) {
            return;
        }
        // With an empty list or an empty base path, nothing is rewritten or saved.
        if (virtualBackgroundList == null || virtualBackgroundList.isEmpty() || TextUtils.isEmpty(basePath)) {
            return;
        }

        boolean isNeedUpdate = false;
        for (VirtualBackgroundItem item : virtualBackgroundList) {
            String oldPath = item.getPath();
            if (TextUtils.isEmpty(oldPath)) {
                continue;
            }
            // The first non-empty path that already contains basePath ends the method at once, and
            // the list is not saved.
            if (oldPath.contains(basePath)) {
                return;
            }
            // Keeps the file name with its leading separator. For example, "/old/dir/bg1.jpg" with
            // base "/new/base" becomes "/new/base/bg1.jpg".
            String newPath = basePath + oldPath.substring(oldPath.lastIndexOf(File.separator));
            item.setPath(newPath);
            isNeedUpdate = true;
            HCLog.info(TAG, " resetBackgroundPath:" + item.getPath());
        }

        // The list is saved to ConfUIConfig only when at least one path was rewritten.
        if (isNeedUpdate) {
            ConfUIConfig.getInstance().setBackgroundList(virtualBackgroundList);
        }
    }

    /**
     * 重新设置当前背景状态的Path
     *
     * @param backgroundStatus 原有的状态
     */
    private static void resetBackgroundStatus(VirtualBackgroundItem backgroundStatus) {
        if (RedirectProxy.redirect("resetBackgroundStatus(com.huawei.hwmconf.presentation.model.VirtualBackgroundItem)", new Object[]{backgroundStatus}, null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect).isSupport) {
            return;
        }
        if (backgroundStatus == null || TextUtils.isEmpty(backgroundStatus.getPath())) {
            return;
        }

        // The target is the app's file directory plus "virtualBackground", the same rewrite that
        // resetBackgroundPath applies with a caller-given base.
        String basePath = FileUtil.getFileDirPath(Utils.getApp()) + File.separator + "virtualBackground";
        // A path that already lies under the target is left alone and is not saved again.
        if (backgroundStatus.getPath().contains(basePath)) {
            return;
        }

        // Example: "/sdcard/x/bg2.jpg" becomes "<files dir>/virtualBackground/bg2.jpg".
        int tempInt = backgroundStatus.getPath().lastIndexOf(File.separator);
        String newPath = basePath + backgroundStatus.getPath().substring(tempInt);
        backgroundStatus.setPath(newPath);
        HCLog.info(TAG, " resetBackgroundStatus:" + backgroundStatus.getPath());
        // Persists the rewritten item, which the caller's local object now also holds.
        setBackgroundStatus(backgroundStatus);
    }

    private static void resetBackgroundsToVirtualMode() {
        if (RedirectProxy.redirect("resetBackgroundsToVirtualMode()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect).isSupport) {
            return;
        }
        // The fallback status uses BACKGROUND_VIRTUAL type, the "no virtual" label, a null third
        // argument and the virtual drawable, which matches the OPEN mode and null path sent in
        // setVirtualBackground.
        VirtualBackgroundItem status = new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_VIRTUAL.getType(),
                Utils.getResContext().getString(R.string.hwmconf_virtual_no_virtual), null, com.huawei.hwmmobileconfui.R.drawable.virtual);
        setBackgroundStatus(status);
    }

    public static void resetInitStatus() {
        if (RedirectProxy.redirect("resetInitStatus()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_util_VirtualBackgroundUtils$PatchRedirect).isSupport) {
            return;
        }
        // Clearing the flag lets the next initVirtualBackground call push the background to the
        // SDK again.
        isInit = false;
    }

}
