/*
 * Opens local files in WPS under MDM restrictions and copies protected files out to ordinary
 * storage. openLocalFileByWps either posts an OpenFileTask for RMS file types or calls
 * openLocalRmsFileByWps or openFileByMdm directly. openFileByMdm builds an IDeskOpenDocOption
 * whose extras carry signature, auth data, watermark and screenshot flags, then passes it to the
 * IDesk document opener or to wakeWpsApp. decrypt, rmsDecryptToinData and getDecryptMediaFile
 * stream an IDesk file into a new file or MediaStore row in 12 KB chunks. Each method first calls
 * RedirectProxy.redirect with its signature and, when isSupport is set, returns the redirect's
 * result instead of running its body.
 */
package com.huawei.it.w3m.core.mdmview.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.example.aadrms.EventPostCallback;
import com.example.aadrms.OpenFileCallback;
import com.huawei.byod.sdk.fsm.IDeskOpenDocOption;
import com.huawei.idesk.sdk.IDeskSdk;
import com.huawei.idesk.sdk.fsm.IDocumentOpener;
import com.huawei.idesk.sdk.fsm.IFile;
import com.huawei.idesk.sdk.fsm.IFileInputStream;
import com.huawei.it.rms.RMSSDKUtilsActivity;
import com.huawei.it.rms.RmsSdk;
import com.huawei.it.rms.RmsServerConfig;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.mdm.bean.RmsConfigBean;
import com.huawei.it.w3m.core.mdm.record.ScreenRecordController;
import com.huawei.it.w3m.core.mdm.receiver.WPSStartupReceiver;
import com.huawei.it.w3m.core.mdm.receiver.WpsOperateReceiverManager;
import com.huawei.it.w3m.core.mdm.screenshot.ActivityScreenShotController;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.it.w3m.core.mdm.utils.ScreenShotUtil;
import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.it.w3m.core.utility.FileHelper;
import com.huawei.it.w3m.core.utility.WatermarkUtils;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.security.util.DeviceInfo2;
import com.huawei.stat.event.report.api.EventReporter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.microsoft.aad.adal.ADALError;
import com.microsoft.aad.adal.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class WPSUtils {
    /**
     * Becomes true once openLocalRmsFileByWps has installed the RMS SDK flags, callbacks and ADAL
     * logger; after that, calls only replace the open-file callback and start the activity.
     */
    private static boolean initialized;
    private static String TAG;
    /**
     * File types handed to the option only in the cloud version; filled by the static block at the
     * end of the class.
     */
    private static String[] fileSuffixes = null;

    private static IDeskOpenDocOption createIDeskOpenDocOption(Context context, String filePath, Bundle bundle) {
        // Fills the caller's bundle in place, so the caller sees every added key after the call;
        // context and bundle must be non-null because both are dereferenced without checks.
        RedirectProxy.Result result = RedirectProxy.redirect("createIDeskOpenDocOption(android.content.Context,java.lang.String,android.os.Bundle)", new Object[]{context, filePath, bundle}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (IDeskOpenDocOption) result.result;
        } else {
            IDeskOpenDocOption option = new IDeskOpenDocOption();
            option.setContext(context);
            option.setFilePath(filePath);
            option.setThirdPackageName(context.getPackageName());
            option.setEditable(false);
            // Alpha 4 of 255 over black gives an almost invisible mask.
            option.setMaskColor(Color.argb(4, 0, 0, 0));
            // isWpsUseAidl returns true unless redirected, so this branch runs in that case. It
            // asks for a close broadcast but no save broadcast and also copies the path into the
            // bundle.
            if (isWpsUseAidl()) {
                option.setWpsPackageName("com.kingsoft.moffice_pro_hw");
                option.setVersion("1");
                bundle.putString("FILEPATH", filePath);
                LogMdmUtil.i(TAG, "Use AIDL mode.");
                bundle.putBoolean("SendSaveBroad", false);
                bundle.putBoolean("SendCloseBroad", true);
            }

            bundle.putString("ThirdPackage", context.getPackageName());
            // The signature is the app's SHA-1 signing digest wrapped in random characters and
            // Base64 encoded by getWpsAppSignature.
            bundle.putString("AppSignature", getWpsAppSignature(MDMUtils.getAppSignSha1(context.getApplicationContext(), context.getPackageName())));
            // Auth data is rewritten on every open with type "b" and a deadline one year from
            // today. It is then read straight back from SharedPreferences, so the bundle gets the
            // Base64 text that setWpsAuthData stored.
            setWpsAuthData("b", generateWpsDeadline());
            bundle.putString("AuthData", getWpsAuthData());
            // Non-cloud builds follow the MDM watermark policy: alpha 8 black, size 42, 3 rows by
            // 4 columns. Cloud builds always use alpha 20 gray (153,153,153), size 36, 2 rows by 4
            // columns, and also pass the suffix list.
            if (!CoreAdapter.wePlatformAPI().isCloudVersion()) {
                if (MDM.api().isWaterMarkEnabled()) {
                    bundle.putInt("WaterMaskColor", Color.argb(8, 0, 0, 0));
                    bundle.putFloat("WaterMaskSize", 42.0F);
                    bundle.putInt("WaterMaskRowCount", 3);
                    bundle.putInt("WaterMaskColCount", 4);
                    bundle.putString("WaterMaskText", getWaterMaskText());
                } else {
                    // Putting null still stores the key, just with no text.
                    bundle.putString("WaterMaskText", null);
                }
            } else {
                option.setFileSuffixes(fileSuffixes);
                bundle.putInt("WaterMaskColor", Color.argb(20, 153, 153, 153));
                bundle.putFloat("WaterMaskSize", 36.0F);
                bundle.putInt("WaterMaskRowCount", 2);
                bundle.putInt("WaterMaskColCount", 4);
                bundle.putString("WaterMaskText", getWaterMaskText());
            }

            // Save-as, PDF export, printing and saving pictures while editing are switched off,
            // while sharing stays allowed.
            bundle.putBoolean("disableSaveAs", true);
            bundle.putBoolean("disableExportAsPdf", true);
            bundle.putBoolean("disablePrint", true);
            bundle.putBoolean("disableShare", false);
            bundle.putBoolean("disableEditSavePic", true);
            // Three cases. With the screenshot controller active, only in-app screenshots are
            // forbidden. A caller's disableScreenShot forbids both kinds. Otherwise the two flags
            // take opposite values from the MDM screenshot policy check.
            if (ActivityScreenShotController.getInstance().isControlEnabled()) {
                bundle.putBoolean("isScreenshotForbid", false);
                bundle.putBoolean("isInnerScreenshotForbid", true);
            } else if (bundle.getBoolean("disableScreenShot")) {
                bundle.putBoolean("isScreenshotForbid", true);
                bundle.putBoolean("isInnerScreenshotForbid", true);
            } else {
                bundle.putBoolean("isScreenshotForbid", ScreenShotUtil.isAliaScreenShotEnable("welink.mdm"));
                bundle.putBoolean("isInnerScreenshotForbid", !ScreenShotUtil.isAliaScreenShotEnable("welink.mdm"));
            }

            bundle.putBoolean("huawei_print_enable", false);
            option.setExtras(bundle);
            return option;
        }
    }

    public static String decrypt(String path) {
        // Copies the file IDesk exposes at path into the app's files/download directory, under the
        // name from getRmsFileName, replacing any earlier copy. Returns the copy's canonical path,
        // or an empty string on any exception; decryptFinally closes both streams on every exit.
        RedirectProxy.Result result = RedirectProxy.redirect("decrypt(java.lang.String)", new Object[]{path}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else {
            IFileInputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                IFile encryptedFile = IDeskSdk.getFile(path);
                String fileName = getRmsFileName(encryptedFile.getName());
                // getFilesDir is the application's private internal storage, so the copy is not
                // visible to other apps through this path.
                String dirPath = CoreAdapter.wePlatformAPI().getApplicationContext().getFilesDir() + "/download/";
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File targetFile = new File(dirPath, fileName);
                // An existing copy is deleted first; even if the delete fails, FileOutputStream
                // truncates the file when it is opened, so only this file's bytes remain.
                if (targetFile.exists()) {
                    LogMdmUtil.i(TAG, "[method:decrypt] file is exists,but will delete!");
                    boolean deleted = targetFile.delete();
                    LogMdmUtil.i(TAG, "[method:decrypt] delete: " + (deleted ? "success" : "fail"));
                } else {
                    LogMdmUtil.i(TAG, "[method:decrypt] file is not exists!");
                }

                boolean created = targetFile.createNewFile();
                LogMdmUtil.i(TAG, "[method:decrypt] createNewFile: " + (created ? "success" : "fail"));
                long length = encryptedFile.length();
                LogMdmUtil.i(TAG, "[method:decrypt] newFile fileName=" + encryptedFile.getName() + ":" + length + "B");
                inputStream = IDeskSdk.openInputStream(path);
                outputStream = new FileOutputStream(targetFile);
                // The buffer is 12288 bytes (12 KB); the loop stops when read returns -1, and each
                // chunk writes only the read count.
                byte[] buffer = new byte[12288];

                int read;
                while ((read = inputStream.read(buffer)) > -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
                return targetFile.getCanonicalPath();
            } catch (Exception e) {
                LogMdmUtil.e(TAG, "[method:decrypt] fileName decrypt failed!", e);
                return "";
            } finally {
                decryptFinally(inputStream, outputStream);
            }
        }
    }

    private static void decryptFinally(IFileInputStream inputStream, FileOutputStream outputStream) {
        // Closes the output first, logging any IOException, then the IDesk input; either may be
        // null when an earlier step threw before opening it.
        if (RedirectProxy.redirect("decryptFinally(com.huawei.idesk.sdk.fsm.IFileInputStream,java.io.FileOutputStream)", new Object[]{inputStream, outputStream}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect).isSupport) {
            return;
        }

        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            LogMdmUtil.e(TAG, "decryptFinally IOException:" + e);
        }

        if (inputStream != null) {
            inputStream.close();
        }

    }

    private static String generateWpsDeadline() {
        // Adds one calendar year to the current time and formats it as yyyy-MM-dd in the default
        // locale and time zone; Calendar moves a leap day to the 28th.
        RedirectProxy.Result result = RedirectProxy.redirect("generateWpsDeadline()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, 1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(cal.getTime());
        }
    }

    public static String getDecryptDir(String path) {
        // Picks the public Pictures folder for video and image extensions and the Download folder
        // for everything else, each with the app subfolder. The result is a full path under
        // external storage that ends in a slash.
        RedirectProxy.Result result = RedirectProxy.redirect("getDecryptDir(java.lang.String)", new Object[]{path}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else {
            String downloadDir = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/WeLink/";
            String extension = FileTypeUtils.getExtension(path);
            return !FileTypeUtils.isVideo(extension) && !FileTypeUtils.isImage(extension) ? downloadDir : Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES + "/WeLink/";
        }
    }

    public static String getDecryptDirToastInfo(String path) {
        // Makes the same choice as getDecryptDir but without the storage root, giving the short
        // path that saveFileForQ returns, e.g. the Pictures subfolder path for an image.
        RedirectProxy.Result result = RedirectProxy.redirect("getDecryptDirToastInfo(java.lang.String)", new Object[]{path}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else {
            String downloadDir = "/" + Environment.DIRECTORY_DOWNLOADS + "/WeLink/";
            String extension = FileTypeUtils.getExtension(path);
            return !FileTypeUtils.isVideo(extension) && !FileTypeUtils.isImage(extension) ? downloadDir : "/" + Environment.DIRECTORY_PICTURES + "/WeLink/";
        }
    }

    public static String getDecryptMediaFile(String path) {
        // Returns the saved path from either branch, or an empty string when that branch fails.
        RedirectProxy.Result result = RedirectProxy.redirect("getDecryptMediaFile(java.lang.String)", new Object[]{path}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else {
            // Scoped storage (Android Q and later) must go through MediaStore
            return Build.VERSION.SDK_INT >= 29 && !Environment.isExternalStorageLegacy() ? saveFileForQ(path) : saveFileForOld(path);
        }
    }

    private static void getDecryptMediaFileFinally(IFileInputStream inputStream, OutputStream outputStream) {
        // Shared cleanup for both media save paths: outClosed handles the output, then the IDesk
        // input is closed if it was opened.
        if (RedirectProxy.redirect("getDecryptMediaFileFinally(com.huawei.idesk.sdk.fsm.IFileInputStream,java.io.OutputStream)", new Object[]{inputStream, outputStream}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect).isSupport) {
            return;
        }

        outClosed(outputStream);

        if (inputStream != null) {
            inputStream.close();
        }

    }

    private static JSONObject getRmsConfig() {
        // Builds the server JSON for RmsServerConfig.init from the bean kept by
        // ScreenRecordController. A missing or unusable bean yields an empty object, and an
        // exception partway keeps whatever keys were put before it.
        RedirectProxy.Result result = RedirectProxy.redirect("getRmsConfig()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (JSONObject) result.result;
        } else {
            JSONObject config = new JSONObject();
            RmsConfigBean rmsConfigBean = ScreenRecordController.getRmsConfigBean();
            if (rmsConfigBean == null) {
                LogMdmUtil.e(TAG, "[method:getRmsConfig],rmsConfigBean = null");
                return config;
            } else {
                try {
                    if (!rmsConfigBean.isCanUse()) {
                        LogMdmUtil.e(TAG, "[method:getRmsConfig],isCanUse = false");
                        return config;
                    }

                    config.put("ADRMSURL", rmsConfigBean.getAdRmsUrl());
                    config.put("authServerUrl", rmsConfigBean.getAdFsAuthUrl());
                    config.put("ADDOMAIN", rmsConfigBean.getDomain());
                } catch (Exception e) {
                    LogMdmUtil.e(TAG, "[method:getRmsConfig] Exception：" + e.toString());
                }

                return config;
            }
        }
    }

    // A name without a base part before the extension gets "_RMS" as base name
    private static String getRmsFileName(String originalName) {
        RedirectProxy.Result result = RedirectProxy.redirect("getRmsFileName(java.lang.String)", new Object[]{originalName}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(originalName)) {
            LogMdmUtil.e(TAG, "[method:getRmsFileName] originalName is null.");
            return null;
        } else {
            // Worked examples: "report.pdf" and "a.b.pdf" come back unchanged, because only a last
            // dot at index 0 swaps in the base name, so ".pdf" becomes "_RMS.pdf". A name with no
            // dot is returned as is.
            if (originalName.contains(".")) {
                int dotIndex = originalName.lastIndexOf(".");
                String baseName;
                if (dotIndex > 0) {
                    baseName = originalName.substring(0, dotIndex);
                } else {
                    baseName = "_RMS";
                }

                if (originalName.length() > dotIndex) {
                    originalName = baseName + originalName.substring(dotIndex, originalName.length());
                } else {
                    originalName = baseName;
                }
            }

            return originalName;
        }
    }

    private static String getWaterMaskText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getWaterMaskText()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else {
            return WatermarkUtils.getWaterMarkText();
        }
    }

    public static String getWpsAppSignature(String signSha1) {
        // Puts getNumBigCharRandom(3) before the SHA-1 text and getNumBigCharRandom(2) after it,
        // then Base64 encodes with flag 0 (DEFAULT, which adds line breaks). getBytes uses the
        // platform default charset.
        RedirectProxy.Result result = RedirectProxy.redirect("getWpsAppSignature(java.lang.String)", new Object[]{signSha1}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else {
            return Base64.encodeToString((MDMUtils.getNumBigCharRandom(3) + signSha1 + MDMUtils.getNumBigCharRandom(2)).getBytes(), 0);
        }
    }

    public static String getWpsAuthData() {
        // Reads the Base64 text that setWpsAuthData stored in the private "wps_auth_data"
        // preferences (mode 0 is MODE_PRIVATE), falling back to "no data." when nothing has been
        // stored.
        RedirectProxy.Result result = RedirectProxy.redirect("getWpsAuthData()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        return result.isSupport ? (String) result.result : CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("wps_auth_data", 0).getString("authdata", "no data.");
    }

    public static void openFileByMdm(Context context, String filePath, Bundle bundle) {
        // Builds the option, which also fills the bundle, then opens through the IDesk document
        // opener directly in AIDL mode, or through wakeWpsApp otherwise. Exceptions from opening
        // are logged at info level and not rethrown.
        if (RedirectProxy.redirect("openFileByMdm(android.content.Context,java.lang.String,android.os.Bundle)", new Object[]{context, filePath, bundle}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect).isSupport) {
            return;
        }

        // A rejected rapid repeat returns before anything else, so the bundle is left untouched
        // and nothing opens.
        if (DeviceInfo2.isRapidRepeat()) {
            LogMdmUtil.e(TAG, "Quick click file.");
            return;
        }

        LogMdmUtil.d(TAG, "[method:openLocalFileByWps] WPS has been installed.");
        IDeskOpenDocOption option = createIDeskOpenDocOption(context, filePath, bundle);
        String extension = FileTypeUtils.getExtension(filePath);
        if (!isWpsUseAidl()) {
            wakeWpsApp(context, option, extension);
        } else {
            IDocumentOpener documentOpener = IDeskSdk.getDocumentOpener();

            try {
                documentOpener.openDocument(option);
                // The broadcast goes out only after openDocument returns without throwing, and
                // only for a non-empty path with an RMS extension; it carries the file's name and
                // size.
                if (!TextUtils.isEmpty(filePath) && FileTypeUtils.isRmsFile(extension)) {
                    IFile file = IDeskSdk.getFile(filePath);
                    String name = file.getName();
                    long length = file.length();
                    WpsOperateReceiverManager.getInstance().sendOpenFileBroadcast(context, name, length);
                }
            } catch (Exception e) {
                LogMdmUtil.i(TAG, e.getMessage());
            }
        }

    }

    public static void openLocalFileByWps(Context context, String filePath, Bundle bundle, boolean useRms) {
        // Entry point for opening. RMS file types go to the main thread through OpenFileTask,
        // which shows a tip dialog and opens only when that dialog is cancelled. Other files open
        // at once, through the RMS activity when useRms is set, or else through openFileByMdm.
        if (RedirectProxy.redirect("openLocalFileByWps(android.content.Context,java.lang.String,android.os.Bundle,boolean)", new Object[]{context, filePath, bundle, useRms}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect).isSupport) {
            return;
        }

        if (FileTypeUtils.isRmsFile(FileTypeUtils.getExtension(filePath))) {
            UIThreadHandler.getInstance().getMainHandler().post(new OpenFileTask(context, useRms, filePath, bundle));
        } else if (useRms) {
            openLocalRmsFileByWps(context, filePath);
        } else {
            openFileByMdm(context, filePath, bundle);
        }

    }

    static void openLocalRmsFileByWps(Context context, String rmsPath) {
        // Starts RMSSDKUtilsActivity with rmsPath and a user name chosen by version. The
        // OpenFileCallback set here forwards any path the SDK reports to MDM.api().openFile with a
        // restrictive bundle.
        if (RedirectProxy.redirect("openLocalRmsFileByWps(android.content.Context,java.lang.String)", new Object[]{context, rmsPath}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect).isSupport) {
            return;
        }

        // One-time setup of the RMS SDK flags, callbacks and ADAL logging
        if (!initialized) {
            RmsSdk.uatVersion = MDMUtils.isUatVersion();
            // The internal-user and internal-network flags are both the inverse of isCloudVersion.
            RmsSdk.internalUser = !CoreAdapter.wePlatformAPI().isCloudVersion();
            RmsSdk.enabled = true;
            RmsSdk.internalNetwork = !CoreAdapter.wePlatformAPI().isCloudVersion();
            // Server settings are read only on this first successful pass, since initialized then
            // stays true for the rest of the process.
            RmsServerConfig.init(getRmsConfig());
            RmsSdk.setEventPostCallback(new EventPostCallback() {
                {
                    boolean isSupport = RedirectProxy.redirect("WPSUtils$2()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$2$PatchRedirect).isSupport;
                }

                @Override
                public void eventPost(String eventId, String eventLabel, String eventValue) {
                    if (RedirectProxy.redirect("eventPost(java.lang.String,java.lang.String,java.lang.String)", new Object[]{eventId, eventLabel, eventValue}, this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$2$PatchRedirect).isSupport) {
                        return;
                    }

                    // Events are reported with the application context rather than the caller's
                    // context.
                    EventReporter.onEvent(CoreAdapter.wePlatformAPI().getApplicationContext(), eventId, eventLabel, eventValue, true);
                }
            });
            RmsSdk.setScreenShotCallback(new RmsSdk.ScreenShotCallback() {
                {
                    boolean isSupport = RedirectProxy.redirect("WPSUtils$3()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$3$PatchRedirect).isSupport;
                }

                @Override
                public void setScreenShot(Activity activity) {
                    if (RedirectProxy.redirect("setScreenShot(android.app.Activity)", new Object[]{activity}, this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$3$PatchRedirect).isSupport) {
                        return;
                    }

                    // Applies the RMS login screenshot policy to the activity the SDK passes in.
                    MDM.api().setScreenShotPolicy(activity, "welink.rms.login", true);
                }
            });
            Logger.getInstance().setExternalLogger(new Logger.ILogger() {
                {
                    boolean isSupport = RedirectProxy.redirect("WPSUtils$4()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$4$PatchRedirect).isSupport;
                }

                @Override
                public void Log(String tag, String message, String additionalMessage, Logger.LogLevel level, ADALError error) {
                    if (RedirectProxy.redirect("Log(java.lang.String,java.lang.String,java.lang.String,com.microsoft.aad.adal.Logger$LogLevel,com.microsoft.aad.adal.ADALError)", new Object[]{tag, message, additionalMessage, level, error}, this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$4$PatchRedirect).isSupport) {
                        return;
                    }

                    // Layout is [tag]message|additional|error description, with an empty last part
                    // when error is null. For example, tag T, message m, extra x and no error give
                    // "[T]m|x|"; a null extra prints as "null".
                    StringBuilder logBuilder = new StringBuilder();
                    logBuilder.append("[");
                    logBuilder.append(tag);
                    logBuilder.append("]");
                    logBuilder.append(message);
                    logBuilder.append("|");
                    logBuilder.append(additionalMessage);
                    logBuilder.append("|");
                    logBuilder.append(error == null ? "" : error.getDescription());
                    String logText = logBuilder.toString();
                    String logTag = "RMSSDKUtilsActivity";
                    // LogLevelMap codes 1 to 4 pick info, warn, debug and error; any other value,
                    // including 0 for an unmapped level, logs verbose.
                    switch (LogLevelMap.levelOrdinals[level.ordinal()]) {
                        case 1:
                            LogMdmUtil.i(logTag, logText);
                            break;
                        case 2:
                            LogMdmUtil.w(logTag, logText);
                            break;
                        case 3:
                            LogMdmUtil.d(logTag, logText);
                            break;
                        case 4:
                            LogMdmUtil.e(logTag, logText);
                            break;
                        default:
                            LogMdmUtil.v(logTag, logText);
                    }

                }
            });
            // Set last, so an exception thrown above leaves setup to run again on the next call.
            initialized = true;
        }

        // Set on every call, so the callback uses this call's context when it forwards a file.
        RmsSdk.setOpenFileCallback(new OpenFileCallback() {
            {
                boolean isSupport = RedirectProxy.redirect("WPSUtils$5(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$5$PatchRedirect).isSupport;
            }

            @Override
            public void openRMSFileByTools(String filePath) {
                if (RedirectProxy.redirect("openRMSFileByTools(java.lang.String)", new Object[]{filePath}, this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$5$PatchRedirect).isSupport) {
                    return;
                }

                // The bundle opens the file read-only and turns off share-and-send, screenshots
                // and copy; ClearFile is set to true.
                Bundle bundle = new Bundle();
                bundle.putString("OpenMode", "ReadOnly");
                bundle.putBoolean("ClearFile", true);
                bundle.putBoolean("hw_show_share_and_send", false);
                bundle.putBoolean("disableScreenShot", true);
                bundle.putBoolean("disableCopy", true);
                MDM.api().openFile(context, filePath, bundle);
                LogMdmUtil.i("filePath=", context + filePath);
            }
        });
        String userName;
        // The cloud version uses the platform user name; otherwise the RMS AD account comes from
        // RmsUserManager.
        if (CoreAdapter.wePlatformAPI().isCloudVersion()) {
            userName = CoreAdapter.wePlatformAPI().getUserName();
        } else {
            userName = RmsUserManager.getInstance().getRmsAdAccount(context);
        }

        Intent intent = new Intent();
        intent.setClass(context, RMSSDKUtilsActivity.class);
        intent.putExtra("username", userName);
        // Sent as an empty string.
        intent.putExtra("password", "");
        intent.putExtra("rmspath", rmsPath);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        intent.setFlags(276824064);
        context.startActivity(intent);
    }

    private static void outClosed(OutputStream outputStream) {
        // Closes the stream when it is not null, logging and not rethrowing an IOException.
        if (RedirectProxy.redirect("outClosed(java.io.OutputStream)", new Object[]{outputStream}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect).isSupport) {
            return;
        }

        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            LogMdmUtil.e(TAG, "outClosed IOException:" + e);
        }

    }

    public static String rmsDecryptToinData(String path, boolean toTempFile) {
        // Copies the IDesk file either to rms/temp.<ext> (toTempFile) or next to the source under
        // the name from getRmsFileName, and returns the copy's canonical path. On any exception it
        // returns the original path, while decrypt returns an empty string.
        RedirectProxy.Result result = RedirectProxy.redirect("rmsDecryptToinData(java.lang.String,boolean)", new Object[]{path, toTempFile}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else {
            FileOutputStream outputStream = null;
            IFileInputStream inputStream = null;

            try {
                IFile encryptedFile = IDeskSdk.getFile(path);
                String fileName = getRmsFileName(encryptedFile.getName());
                String rmsDir = FileHelper.getOrCreateDir("rms", "775");
                // Every temp copy reuses temp.<ext>, so "a.docx" and "b.docx" both land in
                // temp.docx and the later call deletes and replaces the earlier copy.
                File targetFile = new File(rmsDir, "temp." + FileTypeUtils.getExtension(fileName));
                if (!toTempFile) {
                    String parent = encryptedFile.getParent();
                    targetFile = new File(parent, fileName);
                }

                if (targetFile.exists()) {
                    LogMdmUtil.d(TAG, "[method:decrypt] file is exists,but will delete!");
                    targetFile.delete();
                } else {
                    LogMdmUtil.d(TAG, "[method:decrypt] file is not exists!");
                }

                targetFile.createNewFile();
                long length = encryptedFile.length();
                LogMdmUtil.d(TAG, "[method:decrypt] newfile fileName=" + encryptedFile.getName() + ":" + length + "B");
                // This method opens by IFile object, while the other copy methods open by path.
                inputStream = IDeskSdk.openFileInputStream(encryptedFile);
                outputStream = new FileOutputStream(targetFile);
                byte[] buffer = new byte[12288];

                int read;
                while ((read = inputStream.read(buffer)) > -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
                return targetFile.getCanonicalPath();
            } catch (Exception e) {
                LogMdmUtil.e(TAG, "[method:decrypt] fileName decrypt failed!", e);
                return path;
            } finally {
                outClosed(outputStream);
                if (inputStream != null) {
                    inputStream.close();
                }

            }
        }
    }

    private static String saveFileForOld(String path) {
        RedirectProxy.Result result = RedirectProxy.redirect("saveFileForOld(java.lang.String)", new Object[]{path}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else {
            IFileInputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                String fileName = getRmsFileName(IDeskSdk.getFile(path).getName());
                String dirPath = getDecryptDir(path);
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File targetFile = new File(dirPath, fileName);
                if (targetFile.exists()) {
                    // The non-duplicate file is not created here; FileOutputStream creates it when
                    // opened, provided the directory exists.
                    targetFile = FileTypeUtils.getNonDuplicateFile(targetFile);
                } else {
                    LogMdmUtil.d(TAG, "[method:saveFileForOld] file is not exists!");
                    if (!targetFile.createNewFile()) {
                        LogMdmUtil.d(TAG, "[method:saveFileForOld] createNewFile fial!");
                    }
                }

                inputStream = IDeskSdk.openInputStream(path);
                outputStream = new FileOutputStream(targetFile);
                byte[] buffer = new byte[12288];

                int read;
                while ((read = inputStream.read(buffer)) > -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
                String savedPath = targetFile.getCanonicalPath();
                CoreAdapter.wePlatformAPI().getApplicationContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + savedPath)));
                LogMdmUtil.i(TAG, "save " + path + " to " + savedPath);
                return savedPath;
            } catch (Exception e) {
                LogMdmUtil.e(TAG, "[method:saveFileForOld] Exception: ", e);
                return "";
            } finally {
                getDecryptMediaFileFinally(inputStream, outputStream);
            }
        }
    }

    private static String saveFileForQ(String path) {
        // Scoped storage path. Inserts a MediaStore row with display name, MIME type and relative
        // path, then streams the bytes into the row's output stream. A null insert returns an
        // empty string. The returned text is a display path from getDecryptDirToastInfo, not a
        // filesystem path.
        RedirectProxy.Result result = RedirectProxy.redirect("saveFileForQ(java.lang.String)", new Object[]{path}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        } else {
            OutputStream outputStream = null;
            IFileInputStream inputStream = null;

            try {
                String fileName = getRmsFileName(IDeskSdk.getFile(path).getName());
                String extension = FileTypeUtils.getExtension(path);
                String relativePath = Environment.DIRECTORY_DOWNLOADS + "/WeLink";
                Uri contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                // Images and video use Pictures/WeLink but go into their own MediaStore
                // collections. Audio and other types use Download/WeLink.
                if (FileTypeUtils.isImage(extension)) {
                    relativePath = Environment.DIRECTORY_PICTURES + "/WeLink";
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (FileTypeUtils.isAudio(extension)) {
                    relativePath = Environment.DIRECTORY_DOWNLOADS + "/WeLink";
                    contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                } else if (FileTypeUtils.isVideo(extension)) {
                    relativePath = Environment.DIRECTORY_PICTURES + "/WeLink";
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }

                ContentValues values = new ContentValues();
                // These are the raw MediaStore column names for DISPLAY_NAME, MIME_TYPE and
                // RELATIVE_PATH.
                values.put("_display_name", fileName);
                values.put("mime_type", FileTypeUtils.getMimeType(fileName));
                values.put("relative_path", relativePath);
                ContentResolver contentResolver = CoreAdapter.wePlatformAPI().getApplicationContext().getContentResolver();
                Uri insertedUri = contentResolver.insert(contentUri, values);
                if (insertedUri == null) {
                    return "";
                }

                inputStream = IDeskSdk.openInputStream(path);
                outputStream = contentResolver.openOutputStream(insertedUri);
                byte[] buffer = new byte[12288];

                int read;
                while ((read = inputStream.read(buffer)) > -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
                String savedPath = getDecryptDirToastInfo(path) + "/" + fileName;
                LogMdmUtil.i(TAG, "save " + path + " to " + savedPath);
                return savedPath;
            } catch (Exception e) {
                LogMdmUtil.e(TAG, "[method:saveFileForQ] Exception: ", e);
                return "";
            } finally {
                getDecryptMediaFileFinally(inputStream, outputStream);
            }
        }
    }

    public static boolean setWpsAuthData(String type, String endDate) {
        // Builds
        // {"result":{"data":{"w":1,"s":1,"p":1},"type":type,"enddate":endDate,"AuthFrom":...},"code":"Ok"},
        // Base64 encodes its UTF-8 text and commits it under "authdata". It returns the result of
        // commit.
        RedirectProxy.Result result = RedirectProxy.redirect("setWpsAuthData(java.lang.String,java.lang.String)", new Object[]{type, endDate}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        } else {
            JSONObject authData = new JSONObject();

            try {
                JSONObject permissions = new JSONObject();
                permissions.put("w", 1);
                permissions.put("s", 1);
                permissions.put("p", 1);
                JSONObject resultData = new JSONObject();
                resultData.put("data", permissions);
                resultData.put("type", type);
                resultData.put("enddate", endDate);
                resultData.put("AuthFrom", "welink");
                authData.put("result", resultData);
                authData.put("code", "Ok");
            } catch (JSONException e) {
                LogMdmUtil.e(TAG, "setWpsAuthData JSONException:" + e);
            }

            // "result" is put only after the whole inner object is built, so an empty authData
            // means a JSONException stopped the build; the earlier stored value is then kept and
            // false returned.
            if (authData.length() > 0) {
                String encodedData = Base64.encodeToString(authData.toString().getBytes(StandardCharsets.UTF_8), 0);
                SharedPreferences.Editor editor = CoreAdapter.wePlatformAPI().getApplicationContext().getSharedPreferences("wps_auth_data", 0).edit();
                editor.putString("authdata", encodedData);
                return editor.commit();
            } else {
                LogMdmUtil.e(TAG, "WPS auth data is empty.");
                return false;
            }
        }
    }

    private static void wakeWpsApp(Context context, IDeskOpenDocOption option, String extension) {
        // When WPSStartupReceiver.isSupportPhone() holds and the extension is an RMS type, the
        // option is stored in the static WPSStartupReceiver.wpsService and only the WPS wake
        // activity is started. Otherwise the option goes straight to the IDesk document opener;
        // launch and open exceptions are logged, not rethrown.
        if (RedirectProxy.redirect("wakeWpsApp(android.content.Context,com.huawei.byod.sdk.fsm.IDeskOpenDocOption,java.lang.String)", new Object[]{context, option, extension}, null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect).isSupport) {
            return;
        }

        if (WPSStartupReceiver.isSupportPhone() && !TextUtils.isEmpty(extension) && FileTypeUtils.isRmsFile(extension)) {
            LogMdmUtil.i(TAG, "The manufacturer is OPPO.");
            WPSStartupReceiver.wpsService = option;
            Intent intent = new Intent();
            intent.setClassName("com.kingsoft.moffice_pro_hw", "cn.wps.moffice.service.MOfficeWakeActivity");
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456);

            try {
                context.startActivity(intent);
            } catch (Exception e) {
                LogMdmUtil.e(TAG, e.getMessage());
            }
        } else {
            IDocumentOpener documentOpener = IDeskSdk.getDocumentOpener();

            try {
                documentOpener.openDocument(option);
            } catch (Exception e) {
                LogMdmUtil.i(TAG, e.getMessage());
            }
        }

    }

    static {
        // TAG, initialized and fileSuffixes get values only here, and only when the redirect does
        // not report isSupport; otherwise TAG stays null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect).isSupport) {
            TAG = "WPSUtils";
            initialized = false;
            fileSuffixes = new String[]{"c", "cpp", "java", "v", "sv", "cs", "brd", "edf", "vqm", "vm", "smd", "prt", "drw", "lay", "gph", "msg", "nsf", "pst", "wav", "mp3", "m4a", "amr", "mp4", "avi", "3gp"};
        }
    }

    public static boolean isWpsUseAidl() {
        // Returns true unless the redirect supplies its own value; createIDeskOpenDocOption and
        // openFileByMdm both branch on it.
        RedirectProxy.Result result = RedirectProxy.redirect("isWpsUseAidl()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$PatchRedirect);
        return result.isSupport ? (Boolean) result.result : true;
    }
}
