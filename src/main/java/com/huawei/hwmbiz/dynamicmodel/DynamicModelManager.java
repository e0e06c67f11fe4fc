/*
 * Downloads AI model archives, plus a ring-back tone folder, in the background, checks each
 * archive's SHA-256, unpacks it into a per-model folder under the app file directory, and passes
 * the new paths to the native SDK. Callers queue DynamicModelInfo entries through
 * addDynamicModelInfo. A single worker thread started by init() runs run(), which peeks at the
 * queue head and downloads it. pause(), resume() and cancel() set shared atomic flags that both
 * the loop and the download progress callback read, and conference and network callbacks drive
 * resume and pause. Installed and in-progress versions are kept in preferences, so installed
 * models are skipped and an interrupted download of the same version continues from the temp
 * file's length.
 */
package com.huawei.hwmbiz.dynamicmodel;

import android.text.TextUtils;

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.dynamicmodel.enums.ModelLevel;
import com.huawei.hwmbiz.dynamicmodel.enums.USGDynamicModelEnum;
import com.huawei.hwmbiz.dynamicmodel.exception.CancelException;
import com.huawei.hwmbiz.dynamicmodel.exception.PauseException;
import com.huawei.hwmbiz.dynamicmodel.ut.VirtualBackgroundUTInfo;
import com.huawei.hwmbiz.setting.cache.USGConfigCache;
import com.huawei.hwmbiz.util.CpuLevelUtil;
import com.huawei.hwmbiz.util.DynamicModelUtils;
import com.huawei.hwmbiz.util.SHA256Utils;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.constant.UTConstants;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.ZipUtil;
import com.huawei.hwmfoundation.utils.network.NetworkChangeObserver;
import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;
import com.huawei.hwmfoundation.utils.network.NetworkType;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.AiModelLoadType;
import com.huawei.hwmsdk.enums.AiModelType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.AiModelParam;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.result.AICapability;
import com.huawei.hwmsdk.model.result.AWVirtualBackgroundModelPaths;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundModelPaths;

import hwmhttp.g.HttpDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * model manager
 */
public class DynamicModelManager implements Runnable {
    private static final String TAG = DynamicModelManager.class.getSimpleName();

    /**
     * File name that loadAiNoiseReductionModel appends to getAiNoiseReductionModelPath(), which
     * already ends with a separator.
     */
    public static final String AI_NOISE_REDUCTION_MODEL_NAME = "AinrModel.bin";
    /**
     * Joined with File.separator onto the level folder of HUAWEI_VIRTUAL_BACKGROUND_MMR to give
     * the single file path that the SDK receives.
     */
    public static final String MNN_VIRTUAL_BACKGROUND_MODEL_NAME = "segment_model.mnn";

    /**
     * The %s is the model name, and the result is appended to FileUtil.getFileDirPath. For a model
     * named "m", downloadModel streams into <dir>/download/m/model.temp, and processModelZip
     * renames the emitted file to <dir>/download/m/model.zip before checking it.
     */
    public static final String DOWNLOADED_MODEL_PATH = "/download/%s/model.zip";
    public static final String TEMP_MODEL_PATH = "/download/%s/model.temp";
    /**
     * Scratch folder shared by every model's unzip step. preCheckForUnzipPath empties it before
     * each unzip, and it is deleted again after copying or on an unzip error.
     */
    public static final String DOWNLOADED_MODEL_TMP_PATH = "/download/tmp/";

    /**
     * The first %s is the model name and the second is a level folder or "". With "" the path ends
     * with a separator, for example "/n/", which is why callers append file names directly, as in
     * getAiVadModelPath() + "HwAiVadModel.bin".
     */
    public static final String UNZIPPED_MODEL_PATH = "/%s/%s";
    /**
     * Suffixes that DynamicModelUtils.generateKey combines with level and name. The downloading
     * key holds the version being fetched, for breakpoint resume. The downloaded key holds the
     * version last unpacked successfully.
     */
    public static final String DOWNLOADING_MODEL_VERSION_KEY = "_downloading_model_version";
    public static final String DOWNLOADED_MODEL_VERSION_KEY = "_downloaded_model_version";

    /**
     * The head is the model being worked on. Entries are removed by name in addDynamicModelInfo,
     * as the finished entry itself after a download ends for good, and all at once by clear().
     */
    private LinkedBlockingQueue<DynamicModelInfo> dynamicModelInfos = new LinkedBlockingQueue<>();

    /**
     * May be null. Every call site in this class checks for null before calling it.
     */
    private OnDownloadProgressChangedListener progressListener;

    private OnDownloadResultChangedListener resultListener;

    /**
     * Monitor that the worker waits on while isPause is true. resume() clears the flag and calls
     * notifyAll under it, and run() holds it while it rechecks an empty queue before pausing.
     */
    private Object busyLock = new Object();

    /**
     * Starts true, so the worker blocks until the first resume(). Besides stopping the loop, a
     * true value makes the progress callback throw PauseException, which aborts any running
     * download at its next progress report.
     */
    private AtomicBoolean isPause = new AtomicBoolean(true);

    /**
     * Set only by cancel() and reset only in onConfEndedNotify. While set, entries that need
     * confirmation are skipped in a meeting, and their running download is aborted with
     * CancelException.
     */
    private AtomicBoolean isCancel = new AtomicBoolean(false);

    private static Thread thread;

    /**
     * Last entry passed to downloadModel. It is assigned nowhere else, so it keeps pointing at
     * that entry after its download ends.
     */
    private DynamicModelInfo curDownloadingModel;

    /**
     * Eagerly created singleton. The private constructor means getInstance() is the only way to
     * reach it.
     */
    private static DynamicModelManager instance = new DynamicModelManager();

    /**
     * get instance
     *
     * @return DynamicModelManager instance
     */
    public static DynamicModelManager getInstance() {
        return instance;
    }

    private DynamicModelManager() {
    }

    /**
     * 初始化动态下载能力
     */
    public void init() {
        // The worker starts before any resume, so it immediately parks on busyLock because isPause
        // starts true. It runs only after a conference connects or the network reports connected
        // with a non-empty queue.
        thread = new Thread(this, "DynamicDownloadThread");
        thread.start();
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        NetworkChangeReceiver.registerObserver(networkChangeObserver);
        // Each of these loads a model already on disk into the SDK, and each returns early if its
        // file or folder is absent. No download is started here.
        initSuperResolutionModel();
        updateAiHowlingModel();
        updateHwAiVadModel();
        updateAiNoiseReductionModel();
        updateVqsMosModel();
    }

    /**
     * clear all information
     *
     */
    public void clear() {
        HCLog.info(TAG, "clear invoked");
        // Pausing first makes a running download throw PauseException at its next progress report
        // and stops the loop at its next check. Clearing the queue then leaves nothing to resume,
        // because resume() refuses on an empty queue.
        pause();
        dynamicModelInfos.clear();
    }

    /**
     * check add dynamic model
     *
     * @param dynamicModelInfo model info
     */
    public void addDynamicModelInfo(DynamicModelInfo dynamicModelInfo) {
        // Any queued entry with the same name is removed before validation. If the new entry is
        // then rejected, the old one is still gone, so re-adding a name with bad params also drops
        // its pending download.
        Iterator<DynamicModelInfo> iterator = dynamicModelInfos.iterator();
        while (iterator.hasNext()) {
            DynamicModelInfo nextModel = iterator.next();
            if (nextModel.getModelName().equals(dynamicModelInfo.getModelName())) {
                iterator.remove();
            }
        }

        HCLog.info(TAG, "addDynamicModelInfo " + dynamicModelInfo.getModelName());
        // Rejects the entry when its name, url or SHA-256 is empty. Those three values are needed
        // later for the folder lookup, the request and the hash check.
        if (!checkDynamicModelParam(dynamicModelInfo)) {
            HCLog.error(TAG, "checkDynamicModelParam failed, so return");
            return;
        }
        // 模型已经存在 且不是一个新的Model，直接返回
        if (isModelExist(dynamicModelInfo) && !isNewModel(dynamicModelInfo)) {
            HCLog.error(TAG, dynamicModelInfo.getModelName() + " model is exist or not a new version, so return");
            return;
        }
        // Reached when the model folder is empty or missing, whatever the version, or when the
        // folder has files and the incoming version is newer than the stored one. Example: stored
        // 3 with files present: version 3 is dropped and version 4 is queued.
        dynamicModelInfos.add(dynamicModelInfo);
    }

    /**
     * check model param
     *
     * @param dynamicModelInfo DynamicModelInfo
     * @return boolean
     */
    private boolean checkDynamicModelParam(DynamicModelInfo dynamicModelInfo) {
        // Returns true only when all three fields are non-empty; null counts as empty under
        // TextUtils.isEmpty.
        return TextUtils.isEmpty(dynamicModelInfo.getModelName()) || TextUtils.isEmpty(dynamicModelInfo.getUrl())
            || TextUtils.isEmpty(dynamicModelInfo.getModelSHA256()) ? false : true;
    }

    /**
     * is new model
     *
     * @param dynamicModelInfo DynamicModelInfo
     * @return boolean
     */
    private boolean isNewModel(DynamicModelInfo dynamicModelInfo) {
        // -1 is the default when the key was never written, meaning no version of this name and
        // level was ever installed, so any incoming version counts as new.
        int currVer = PreferenceUtils.read("mjet_preferences",
            DynamicModelUtils.generateKey(dynamicModelInfo.getModelLevel(), dynamicModelInfo.getModelName(),
            DOWNLOADED_MODEL_VERSION_KEY), -1, Utils.getApp());
        if (currVer == -1) {
            HCLog.info(TAG, " Old version is empty, just download");
            return true;
        }
        return dynamicModelInfo.getModelVersion() > currVer;
    }

    /**
     * is model exist
     *
     * @param dynamicModelInfo DynamicModelInfo
     * @return boolean
     */
    private boolean isModelExist(DynamicModelInfo dynamicModelInfo) {
        // Names unknown to getModelPath give "", which counts as not existing. A missing folder
        // makes listFiles return null, which is also false.
        String modelPath = getModelPath(dynamicModelInfo);
        if (TextUtils.isEmpty(modelPath)) {
            return false;
        }
        File modelFiles = new File(modelPath);
        File[] files = modelFiles.listFiles();
        return files != null && files.length > 0;
    }

    /**
     * get model path
     *
     * @param dynamicModelInfo DynamicModelInfo
     * @return String
     */
    private String getModelPath(DynamicModelInfo dynamicModelInfo) {
        // Maps a model name to its install folder. The two MMR virtual background names get a
        // level subfolder from the entry. Any other name returns "".
        if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.VIRTUAL_BACKGROUND.getName())) {
            return getVirtualBackgroundModelPath();
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.SUPER_RESOLUTION.getName())) {
            return getSuperResolutionModelPath();
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.AI_VAD.getName())) {
            return getAiVadModelPath();
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.HOWLING_REDUCTION.getName())) {
            return getHowlingReductionModelPath();
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.IT_VIRTUAL_BACKGROUND_MMR.getName())) {
            return getMMRVirtualBackgroundModelPath(dynamicModelInfo.getModelLevel());
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.HUAWEI_VIRTUAL_BACKGROUND_MMR.getName())) {
            return getHuaweiMMRVirtualBackgroundModelPath(dynamicModelInfo.getModelLevel());
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.AI_NOISE_REDUCTION.getName())) {
            return getAiNoiseReductionModelPath();
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.VQS_MOS.getName())) {
            return getVqsMosModelPath();
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.RING_BACK_TONE.getName())) {
            return getRingBackTonePath();
        }
        return "";
    }

    /**
     * get virtual background model path
     *
     * @return virtual background model path
     */
    public static String getVirtualBackgroundModelPath() {
        // Level-less folder for the VIRTUAL_BACKGROUND name. Like the other getters below, it ends
        // with a separator because the second format argument is "".
        return FileUtil.getFileDirPath(Utils.getApp())
            + String.format(UNZIPPED_MODEL_PATH, USGDynamicModelEnum.VIRTUAL_BACKGROUND.getName(), "");
    }

    /**
     * get hwAiVad model path
     *
     * @return hwAiVad model path
     */
    public static String getAiVadModelPath() {
        return FileUtil.getFileDirPath(Utils.getApp())
            + String.format(UNZIPPED_MODEL_PATH, USGDynamicModelEnum.AI_VAD.getName(), "");
    }

    /**
     * get aiNr model path
     *
     * @return aiNr model path
     */
    public static String getAiNoiseReductionModelPath() {
        return FileUtil.getFileDirPath(Utils.getApp())
            + String.format(UNZIPPED_MODEL_PATH, USGDynamicModelEnum.AI_NOISE_REDUCTION.getName(), "");
    }

    /**
     * get aiHowling model path
     *
     * @return aiHowling model path
     */
    public static String getHowlingReductionModelPath() {
        return FileUtil.getFileDirPath(Utils.getApp())
            + String.format(UNZIPPED_MODEL_PATH, USGDynamicModelEnum.HOWLING_REDUCTION.getName(), "");
    }

    /**
     * get superResolution model path
     *
     * @return superResolution model path
     */
    public static String getSuperResolutionModelPath() {
        return FileUtil.getFileDirPath(Utils.getApp())
            + String.format(UNZIPPED_MODEL_PATH, USGDynamicModelEnum.SUPER_RESOLUTION.getName(), "");
    }

    /**
     * get vqsMos model path
     *
     * @return vqsMos model path
     */
    public static String getVqsMosModelPath() {
        return FileUtil.getFileDirPath(Utils.getApp())
            + String.format(UNZIPPED_MODEL_PATH, USGDynamicModelEnum.VQS_MOS.getName(), "");
    }

    /**
     * is superResolution model exist
     *
     * @return true if the superResolution model folder is not empty
     */
    public static boolean isSuperResolutionModelExist() {
        // Same non-empty-folder test as isModelExist. init() uses it to decide whether the SDK
        // gets the super resolution path.
        String modelPath = getSuperResolutionModelPath();
        if (TextUtils.isEmpty(modelPath)) {
            return false;
        }
        File modelFiles = new File(modelPath);
        File[] files = modelFiles.listFiles();
        return files != null && files.length > 0;
    }

    /**
     * is dialog resource finish
     *
     * @return boolean
     */
    private boolean isDialogResourceFinish() {
        // True when no queued entry both downloads in a meeting and needs confirmation, meaning
        // the progress dialog has nothing left to show. Callers use it to decide when to fire
        // onFinish.
        HCLog.info(TAG, "isDialogResourceFinish " + dynamicModelInfos.toString());
        Iterator<DynamicModelInfo> iterator = dynamicModelInfos.iterator();
        while (iterator.hasNext()) {
            DynamicModelInfo nextModel = iterator.next();
            if (nextModel.isDownloadInMeeting() && nextModel.isShowConfirm()) {
                return false;
            }
        }
        return true;
    }

    /**
     * check whether need pause
     *
     * @return boolean
     */
    private boolean isFinish() {
        // Decides, during a conference, whether the loop pauses or rotates the head to the tail.
        // After a cancel, only in-meeting entries that need no confirmation keep the loop running.
        // Example: queue [normal A, confirm B] returns true when cancelled, and false otherwise
        // because B still counts.
        HCLog.info(TAG, "check finish isCancel:" + isCancel.get() + " list: " + dynamicModelInfos);
        if (isCancel.get()) {
            Iterator<DynamicModelInfo> iterator = dynamicModelInfos.iterator();
            while (iterator.hasNext()) {
                DynamicModelInfo nextModel = iterator.next();
                if (!nextModel.isShowConfirm() && nextModel.isDownloadInMeeting()) {
                    return false;
                }
            }
        } else {
            Iterator<DynamicModelInfo> iterator = dynamicModelInfos.iterator();
            while (iterator.hasNext()) {
                DynamicModelInfo nextModel = iterator.next();
                if (nextModel.isDownloadInMeeting()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * invoke download method
     *
     * @param dynamicModelInfo DynamicModelInfo
     */
    private void downloadModel(DynamicModelInfo dynamicModelInfo) {
        HCLog.info(TAG, " start downloading: " + dynamicModelInfo.getModelName());
        // Recorded before notifying, so that shouldNotifyListener and a listener set later both
        // see this entry.
        curDownloadingModel = dynamicModelInfo;
        // Only in-meeting entries that need confirmation are announced to the progress dialog.
        // Silent downloads still send percentages through onCurProgressChanged.
        if (shouldNotifyListener()) {
            if (progressListener != null) {
                progressListener.onDownloadingModelsChanged(dynamicModelInfo.getModelNameKey());
            }
        }

        // The offset is 0 unless the stored downloading version equals this entry's version.
        // Example: stored 7, entry 7, model.temp 40960 bytes gives a start at byte 40960. Stored 6
        // gives offset 0, so the download starts over.
        long offSet = 0;
        String tmpModelPath = FileUtil.getFileDirPath(Utils.getApp())
            + String.format(TEMP_MODEL_PATH, dynamicModelInfo.getModelName());
        if (isBreakpointDownload(dynamicModelInfo)) {
            offSet = new File(tmpModelPath).length();
            HCLog.info(TAG, " breakpoint downloading model offset: " + offSet);
        }

        // Written before the request, so an interrupted download can later be recognised by
        // isBreakpointDownload. It is removed only in handleDownloadModelResult.
        saveDownloadingModelVersion(dynamicModelInfo, dynamicModelInfo.getModelVersion());

        ChatPermissionSdkWrapper.getUtIndexApi().addUtIndex("ut_index_dynamic_download");
        // Throwing inside the progress lambda ends the transfer and routes it to
        // handleDownloadModelError. run() peeks at the same head again right after this returns,
        // so the entry advances only once a handler removed it or a flag paused the loop.
        HttpDownloader.download(dynamicModelInfo.getUrl())
            .setStartOffset(offSet)
            .saveTo(tmpModelPath, offSet, progress -> {
                // 下载中上报进度给View层
                if (progressListener != null) {
                    // Raw percent from the downloader, sent whether or not the entry shows a
                    // dialog.
                    progressListener.onCurProgressChanged(progress.getPercent());
                }
                // 模型下载未完成时，isPause变为true，直接抛异常退出
                if (isPause.get()) {
                    // A pause is treated as an abort, and the error handler does nothing for
                    // PauseException. The downloading-version preference therefore stays, and the
                    // next attempt takes the breakpoint path.
                    throw new PauseException("Paused exception!");
                }
                // 用户在会中选择取消下载，直接抛异常退出
                if (isCancel.get() && dynamicModelInfo.isShowConfirm()) {
                    // Cancel aborts only entries that need confirmation. Entries that download
                    // silently in a meeting continue.
                    throw new CancelException("User canceled exception!");
                }
            })
            .blockingSubscribe(i -> {
                handleDownloadModelResult(dynamicModelInfo, i);
            }, e -> {
                handleDownloadModelError(dynamicModelInfo, e);
            });
    }

    /**
     * pause when error
     *
     * @param dynamicModelInfo DynamicModelInfo
     * @param e Throwable
     */
    private void handleDownloadModelError(DynamicModelInfo dynamicModelInfo, Throwable e) {
        // CancelException is only reported to UT, and PauseException is ignored, so in both cases
        // the entry stays queued. Any other error counts as a failure.
        HCLog.error(TAG, e.toString());
        if (e instanceof CancelException) {
            addUTDownload("fail", "User cancel", dynamicModelInfo);
        } else if (!(e instanceof PauseException)) {
            // With failTimes starting at 0, failures one to five raise it to 5 while the entry
            // stays at the head and is retried. The sixth failure reads 5, removes the entry and
            // reports the error.
            int failTimes = dynamicModelInfo.getFailTimes();
            HCLog.info(TAG, dynamicModelInfo.getModelName() + " failed " + failTimes + " times");
            // 下载失败超过5次，直接进入下一个下载
            if (failTimes < 5) {
                dynamicModelInfo.setFailTimes(failTimes + 1);
            } else {
                // Drops this model's own entry, if it is still queued.
                dynamicModelInfos.remove(dynamicModelInfo);
                addUTDownload("fail", e.toString(), dynamicModelInfo);
                // onFinish fires only when no confirmation-needing in-meeting entry is left, so
                // the dialog stays open while such work remains.
                if (isDialogResourceFinish()) {
                    if (progressListener != null) {
                        progressListener.onFinish();
                    }
                }
            }
        }
    }

    /**
     * download model file and update sdk
     *
     * @param dynamicModelInfo DynamicModelInfo
     * @param zipPath zip path
     */
    private void handleDownloadModelResult(DynamicModelInfo dynamicModelInfo, String zipPath) {
        HCLog.info(TAG, " onNext download model success");
        // Cleared before unpacking, so the next download of this name and level starts at offset 0
        // whether or not unpacking succeeds.
        removeDownloadingModelVersion(dynamicModelInfo);

        // Returns false on a hash mismatch or an unzip IOException. In both cases the zip has
        // already been deleted.
        boolean success = processModelZip(dynamicModelInfo, zipPath);
        // 不管升级模型文件成功还是失败，直接从队列中删除该模型，不重试
        dynamicModelInfos.remove(dynamicModelInfo);
        if (success) {
            HCLog.info(TAG, "process model zip success");
            // 保存版本信息并更新模型到SDK
            saveDownloadedModelVersion(dynamicModelInfo, dynamicModelInfo.getModelVersion());
            updateModel(dynamicModelInfo);
            if (resultListener != null) {
                resultListener.onResourceDownloadSuccessNotify(dynamicModelInfo.getModelName());
            }
        }
        // 模型下载成功，上报View层
        if (progressListener != null) {
            // Called on both success and unpack failure, because the entry has left the queue
            // either way. onFinish follows only when no dialog entries remain.
            progressListener.onDownloadingModelsChanged(dynamicModelInfo.getModelNameKey());
            if (isDialogResourceFinish()) {
                progressListener.onFinish();
            }
        }
        // Reports "success" for the download whatever processModelZip returned.
        addUTDownload("success", "", dynamicModelInfo);
    }

    /**
     * Takes the downloaded file path, renames it to model.zip, checks its hash, unzips into the
     * shared scratch folder, deletes the zip, then copies the scratch contents into getModelPath
     * and wipes the scratch folder.
     */
    private boolean processModelZip(DynamicModelInfo dynamicModelInfo, String buffer) {
        File modelFile = new File(FileUtil.getFileDirPath(Utils.getApp())
            + String.format(DOWNLOADED_MODEL_PATH, dynamicModelInfo.getModelName()));
        File tmpFile = new File(buffer);
        // Moving the file to the fixed DOWNLOADED_MODEL_PATH means the hash check and unzip always
        // read from a known name per model.
        tmpFile.renameTo(modelFile);

        // 1.模型压缩文件预校验，不通过，直接返回
        if (!preCheckForUnzipFile(dynamicModelInfo, modelFile)) {
            return false;
        }

        // 2.unzip模型压缩文件
        String unzippedPath = FileUtil.getFileDirPath(Utils.getApp())
            + String.format(DOWNLOADED_MODEL_TMP_PATH);
        // Ensures the scratch folder exists and is empty, so files from an earlier model cannot
        // end up in this model's folder.
        preCheckForUnzipPath(unzippedPath);
        // The try-with-resources closes the stream before the zip is deleted. On IOException, both
        // the partial scratch output and the zip are removed.
        try (InputStream stream = new FileInputStream(modelFile)) {
            HCLog.info(TAG, " unzip " + dynamicModelInfo.getModelName() + " model file ");
            ZipUtil.unZipFile(stream, unzippedPath);
        } catch (IOException e) {
            HCLog.error(TAG, " unzip failed ");
            FileUtil.deleteAllFiles(new File(unzippedPath));
            modelFile.delete();
            return false;
        }

        // For the MMR virtual background names, the target is the entry's level subfolder, so each
        // level is installed separately.
        modelFile.delete();

        // 3. 拷贝文件到具体指定文件夹下
        FileUtil.copyDir(unzippedPath, getModelPath(dynamicModelInfo));
        // Scratch contents are discarded after the copy, leaving only the install folder and no
        // zip.
        FileUtil.deleteAllFiles(new File(unzippedPath));
        return true;
    }

    private boolean preCheckForUnzipFile(DynamicModelInfo dynamicModelInfo, File modelFile) {
        // 2.1verify
        String sha256 = SHA256Utils.getSHA256(modelFile.getPath());
        // Case-insensitive, so the expected hash may be in upper or lower case hex. On a mismatch
        // the zip is deleted, so the archive is not kept.
        if (!dynamicModelInfo.getModelSHA256().equalsIgnoreCase(sha256)) {
            HCLog.error(TAG, " verify " + dynamicModelInfo.getModelName() + " model sha256 failed! ");
            modelFile.delete();
            return false;
        }
        return true;
    }

    private void preCheckForUnzipPath(String path) {
        File unzippedFilePath = new File(path);
        // deleteAllFiles clears any leftovers, and mkdirs recreates the folder so the unzip has a
        // target.
        if (unzippedFilePath.exists()) {
            FileUtil.deleteAllFiles(unzippedFilePath);
        }
        unzippedFilePath.mkdirs();
    }

    /**
     * validate and initSuperResolutionModel
     *
     */
    private void initSuperResolutionModel() {
        // The SDK gets the path only when the capability object exists, it reports super
        // resolution support, and the folder is non-empty. Otherwise only an error is logged.
        AICapability aiCapability = ChatPermissionSdkWrapper.getAiModelApi().getAICapability();
        if (aiCapability == null || !aiCapability.getSupportSuperResolution()
            || !isSuperResolutionModelExist()) {
            HCLog.error(TAG, "aiCapability is null or SupportSuperResolution is false"
                + " or SuperResolutionModel is not exist ");
            return;
        } else {
            ChatPermissionSdkWrapper.getAiModelApi().setSuperResolutionModelPath(getSuperResolutionModelPath());
        }
    }

    /**
     * validate and initAiHowlingModel
     *
     */
    private void updateAiHowlingModel() {
        // Only devices rated above CALL_CPU_LEVEL_LOW load howlingModel.bin. A missing file ends
        // the call without touching the SDK.
        if (CpuLevelUtil.isHigherThan(CpuLevel.CALL_CPU_LEVEL_LOW)) {
            String aiHowlingPath = getHowlingReductionModelPath() + "howlingModel.bin";
            if (!FileUtil.isFileExist(aiHowlingPath)) {
                HCLog.error(TAG, "howlingModel.bin not exist");
                return;
            }
            AiModelParam aiModelParam = new AiModelParam();
            aiModelParam.setConfServerType(ConfServerType.MMR);
            aiModelParam.setAiModelType(AiModelType.HWM_AI_MODEL_TYPE_AUDIO_HC);
            aiModelParam.setLoadType(AiModelLoadType.HWM_AI_MODEL_LOAD_TYPE_LOAD);
            aiModelParam.setModelPath(aiHowlingPath);
            ChatPermissionSdkWrapper.getAiModelApi().setAiModelParam(aiModelParam);
            HCLog.info(TAG, "initAiHowlingModel setAiModelParam done");
        } else {
            HCLog.info(TAG, "initAiHowlingModel low level");
        }
    }

    /**
     * validate and updateAiNoiseReduction
     *
     */
    private void updateAiNoiseReductionModel() {
        // Low-level devices skip both loading and enabling noise reduction.
        if (CpuLevelUtil.getCpuLevelSafe() == CpuLevel.CALL_CPU_LEVEL_LOW) {
            HCLog.info(TAG, "Low level device not support NR, no need init NoiseReduction.");
            return;
        }
        // enableAiNoiseReduction(true) runs whatever loadAiNoiseReductionModel returns, including
        // CMS_FAILED when AinrModel.bin is missing.
        loadAiNoiseReductionModel();
        ChatPermissionSdkWrapper.getAiModelApi().enableAiNoiseReduction(true);
    }

    /**
     * updateVqsMosModel
     *
     */
    private void updateVqsMosModel() {
        // Unlike the howling model, vqmmosModel.bin has no CPU-level check and is loaded whenever
        // the file exists.
        String vqsMosModelPath = getVqsMosModelPath() + "vqmmosModel.bin";
        if (!FileUtil.isFileExist(vqsMosModelPath)) {
            HCLog.error(TAG, "vqmmosModel.bin not exist");
            return;
        }
        AiModelParam aiModelParam = new AiModelParam();
        aiModelParam.setConfServerType(ConfServerType.MMR);
        aiModelParam.setAiModelType(AiModelType.HWM_AI_MODEL_TYPE_AUDIO_MOS);
        aiModelParam.setLoadType(AiModelLoadType.HWM_AI_MODEL_LOAD_TYPE_LOAD);
        aiModelParam.setModelPath(vqsMosModelPath);
        ChatPermissionSdkWrapper.getAiModelApi().setAiModelParam(aiModelParam);
        HCLog.info(TAG, "updateVqsMosModel setAiModelParam done");
    }


    /**
     * validate and updateHwAiVad
     *
     */
    private void updateHwAiVadModel() {
        // Same load pattern as the MOS model: an MMR server type, load type LOAD and a fixed file
        // name inside the model folder.
        String aiVadModelPath = getAiVadModelPath() + "HwAiVadModel.bin";
        if (!FileUtil.isFileExist(aiVadModelPath)) {
            HCLog.error(TAG, "HwAiVadModel.bin not exist");
            return;
        }
        AiModelParam aiModelParam = new AiModelParam();
        aiModelParam.setConfServerType(ConfServerType.MMR);
        aiModelParam.setAiModelType(AiModelType.HWM_AI_MODEL_TYPE_AUDIO_VAD);
        aiModelParam.setLoadType(AiModelLoadType.HWM_AI_MODEL_LOAD_TYPE_LOAD);
        aiModelParam.setModelPath(aiVadModelPath);
        ChatPermissionSdkWrapper.getAiModelApi().setAiModelParam(aiModelParam);
        HCLog.info(TAG, "updateHwAiVadModel setAiModelParam done");
    }

    /**
     * update sdk model after download success.
     *
     * @param dynamicModelInfo DynamicModelInfo
     */
    private void updateModel(DynamicModelInfo dynamicModelInfo) {
        // 模型更新到SDK
        if (dynamicModelInfo == null) {
            HCLog.info(TAG, "dynamicModelInfo is null");
            return;
        }

        // Runs after a successful unpack. VIRTUAL_BACKGROUND and RING_BACK_TONE have no branch, so
        // for them the files are only installed and the SDK is not called.
        if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.SUPER_RESOLUTION.getName())) {
            ChatPermissionSdkWrapper.getAiModelApi().setSuperResolutionModelPath(getSuperResolutionModelPath());
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.AI_VAD.getName())) {
            updateHwAiVadModel();
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.HOWLING_REDUCTION.getName())) {
            updateAiHowlingModel();
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.AI_NOISE_REDUCTION.getName())) {
            updateAiNoiseReductionModel();
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.VQS_MOS.getName())) {
            updateVqsMosModel();
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.IT_VIRTUAL_BACKGROUND_MMR.getName())) {
            updateITVirtualBackgroundModel(dynamicModelInfo);
        } else if (dynamicModelInfo.getModelName().equals(
            USGDynamicModelEnum.HUAWEI_VIRTUAL_BACKGROUND_MMR.getName()
        )) {
            updateHuaweiVirtualBackgroundModel(dynamicModelInfo);
        }
    }

    /**
     * update IT model after download success.
     *
     * @param dynamicModelInfo DynamicModelInfo
     */
    private void updateITVirtualBackgroundModel(DynamicModelInfo dynamicModelInfo) {
        HCLog.info(TAG, "Download complete, set IT model path to sdk. Level :"
            + dynamicModelInfo.getModelLevel());
        // This variant receives the level folder itself, whereas
        // updateHuaweiVirtualBackgroundModel passes the .mnn file path. The final UT flag, false
        // here and true there, tells the two apart.
        AWVirtualBackgroundModelPaths modelPaths = new AWVirtualBackgroundModelPaths()
            .setVirtualBackgroundPluginModelPath(getMMRVirtualBackgroundModelPath(dynamicModelInfo.getModelLevel()));
        ChatPermissionSdkWrapper.getAiModelApi().setAWVirtualBackgroundModelPaths(modelPaths);
        VirtualBackgroundUTInfo utInfo = new VirtualBackgroundUTInfo(
            NativeSDK.getDeviceMgrApi().getAlgoAbility().getValue(),
            dynamicModelInfo.getModelLevel().toCpuLevel().getValue(),
            dynamicModelInfo.getModelName(),
            dynamicModelInfo.getModelVersion(),
            false);
        DynamicModelUtils.addUTChooseVirtualModelFile(utInfo);
    }

    /**
     * update huawei model after download success.
     *
     * @param dynamicModelInfo DynamicModelInfo
     */
    private void updateHuaweiVirtualBackgroundModel(DynamicModelInfo dynamicModelInfo) {
        HCLog.info(TAG, "Download complete, set Huawei model path to sdk. Level :"
            + dynamicModelInfo.getModelLevel());
        // The level comes from the downloaded entry, not from the device's CPU level as in
        // updateVirtualBackgroundModelPath.
        String mnnModelFilePath = getHuaweiMMRVirtualBackgroundModelPath(dynamicModelInfo.getModelLevel())
            + File.separator + MNN_VIRTUAL_BACKGROUND_MODEL_NAME;
        VirtualBackgroundModelPaths modelPaths = new VirtualBackgroundModelPaths()
            .setMnnModelPath(mnnModelFilePath);
        ChatPermissionSdkWrapper.getAiModelApi().setVirtualBackgroundModelPaths(modelPaths);
        VirtualBackgroundUTInfo utInfo = new VirtualBackgroundUTInfo(
            NativeSDK.getDeviceMgrApi().getAlgoAbility().getValue(),
            dynamicModelInfo.getModelLevel().toCpuLevel().getValue(),
            dynamicModelInfo.getModelName(),
            dynamicModelInfo.getModelVersion(),
            true);
        DynamicModelUtils.addUTChooseVirtualModelFile(utInfo);
    }

    /**
     * get save model path
     *
     * @param modelLevel model level
     * @return virtual background model path
     */
    public static String getMMRVirtualBackgroundModelPath(ModelLevel modelLevel) {
        // A null level gives an empty second segment, so the path has the same form as level-less
        // models.
        String modelLevelPath = modelLevel != null ? modelLevel.getLevel() : "";
        return FileUtil.getFileDirPath(Utils.getApp())
            + String.format(UNZIPPED_MODEL_PATH, USGDynamicModelEnum.IT_VIRTUAL_BACKGROUND_MMR.getName(),
            modelLevelPath);
    }

    /**
     * get save model path
     *
     * @param modelLevel model level
     * @return virtual background model path
     */
    public static String getHuaweiMMRVirtualBackgroundModelPath(ModelLevel modelLevel) {
        String modelLevelPath = modelLevel != null ? modelLevel.getLevel() : "";
        return FileUtil.getFileDirPath(Utils.getApp())
            + String.format(UNZIPPED_MODEL_PATH,
            USGDynamicModelEnum.HUAWEI_VIRTUAL_BACKGROUND_MMR.getName(),
            modelLevelPath);
    }

    /**
     * download all selected model until list is empty
     *
     */
    @Override
    public void run() {
        // The loop never exits. While paused, the thread waits on busyLock instead of spinning.
        while (true) {
            synchronized (busyLock) {
                // Rechecked in a while loop, so a wakeup or an interrupt while still paused waits
                // again. The caught InterruptedException does not stop the thread.
                while (isPause.get()) {
                    HCLog.info(TAG, " thread paused!");
                    try {
                        busyLock.wait();
                    } catch (InterruptedException e) {
                        HCLog.error(TAG, " error: " + e);
                    }
                }
            }

            // peek, not poll: the entry stays at the head during its download, and only the result
            // or error handler, addDynamicModelInfo or clear() removes it.
            DynamicModelInfo dynamicModelInfo = dynamicModelInfos.peek();
            if (dynamicModelInfo == null) {
                //下载列表获取不到新的下载对象时暂停下载
                HCLog.info(TAG, "list is empty, pausing");
                synchronized (busyLock) {
                    // Rechecked under the lock before pausing. continue then sends the loop into
                    // the wait above.
                    if (dynamicModelInfos.isEmpty()) {
                        pause();
                    }
                }
                continue;
            } else {
                HCLog.info(TAG, " get a new model: " + dynamicModelInfo.toString());
            }
            //所有会中下载都完成or用户取消会议下载
            if (NativeSDK.getConfMgrApi().isInConf() && !dynamicModelInfo.isDownloadInMeeting()) {
                // A conference is active and the head may not download during it, so it is
                // skipped.
                HCLog.info(TAG, "current model can't download in meeting, pausing");
                if (isFinish()) {
                    pause();
                } else {
                    // Moves the head to the tail so other entries get a turn. Example: [normal A,
                    // in-meeting B] becomes [B, A], and B downloads next.
                    dynamicModelInfos.add(dynamicModelInfos.remove());
                }
                continue;
            }

            // After a cancel in a meeting, confirmation-needing entries are skipped the same way:
            // the loop pauses or rotates.
            if (NativeSDK.getConfMgrApi().isInConf() && isCancel.get() && dynamicModelInfo.isShowConfirm()) {
                HCLog.info(TAG, "user canceled download, pausing");
                if (isFinish()) {
                    pause();
                } else {
                    dynamicModelInfos.add(dynamicModelInfos.remove());
                }
                continue;
            }

            // Catching here keeps the worker alive. The entry stays at the head and is attempted
            // again on the next iteration.
            try {
                downloadModel(dynamicModelInfo);
            } catch (Exception e) {
                HCLog.error(TAG, e.toString());
            }
        }
    }

    /**
     * set progress listener
     *
     * @param progressListener OnDownloadProgressChangedListener
     */
    public void setOnDownloadProgressChangedListener(OnDownloadProgressChangedListener progressListener) {
        // If a confirmation-needing in-meeting download is already running, a listener attached
        // late is told its name at once. curDownloadingModel is non-null whenever
        // shouldNotifyListener is true.
        this.progressListener = progressListener;
        if (shouldNotifyListener() && progressListener != null) {
            progressListener.onDownloadingModelsChanged(curDownloadingModel.getModelNameKey());
        }
    }

    /**
     * set result listener
     *
     * @param resultListener OnDownloadResultChangedListener
     */
    public void setOnDownloadResultChangedListener(OnDownloadResultChangedListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * judge whether should notify listener
     *
     * @return Boolean
     */
    private boolean shouldNotifyListener() {
        // True only when the last started entry exists, downloads in a meeting and needs
        // confirmation.
        return curDownloadingModel != null && curDownloadingModel.isDownloadInMeeting()
            && curDownloadingModel.isShowConfirm();
    }

    /**
     * system pause download; may triggered by network unavailability
     *
     */
    public void pause() {
        HCLog.info(TAG, "pause invoked");
        // The flag is set without taking busyLock or notifying. The worker sees it at its next
        // loop check, or a running download sees it at its next progress report.
        isPause.set(true);
    }

    /**
     * system resume download; may triggered by network connection
     *
     */
    public void resume() {
        // An empty queue leaves the manager paused, so network or conference events cannot wake a
        // worker that has nothing to do.
        if (dynamicModelInfos.size() == 0) {
            HCLog.info(TAG, "failed to resume, dynamicModelInfos is empty");
            return;
        }

        // Only NETWORK_NO and NETWORK_UNKNOWN block resuming. Every other type wakes the worker.
        NetworkType networkType = NetworkUtils.getNetworkType(Utils.getApp());
        if (networkType != NetworkType.NETWORK_NO && networkType != NetworkType.NETWORK_UNKNOWN) {
            HCLog.info(TAG, "resume invoked");
            synchronized (busyLock) {
                // Set inside the monitor together with notifyAll, so a worker waiting on busyLock
                // wakes and sees the cleared flag.
                isPause.set(false);
                busyLock.notifyAll();
            }
        } else {
            HCLog.info(TAG, "failed to resume, no network");
        }
    }

    /**
     * users chose to cancel download
     *
     */
    public void cancel() {
        // The dialog is closed at once through onFinish. The flag then stays set for the rest of
        // the conference, until onConfEndedNotify clears it.
        HCLog.info(TAG, "cancel invoked");
        isCancel.set(true);
        if (progressListener != null) {
            progressListener.onFinish();
        }
    }

    /**
     * make meetingModel in front of normalModel
     *
     */
    public void reorderQueue() {
        // Reorders the queue so that confirmation-needing in-meeting entries stay in front,
        // followed by silent in-meeting entries, then normal ones, keeping their relative order.
        // Example: [N1, C1, A1, N2] becomes [C1, A1, N1, N2].
        HCLog.info(TAG, "before reorderQueue dynamicModelInfos " + dynamicModelInfos);
        LinkedList<DynamicModelInfo> queueWithMeetingModels = new LinkedList<>();
        LinkedList<DynamicModelInfo> queueWithNormalModels = new LinkedList<>();
        Iterator<DynamicModelInfo> iterator = dynamicModelInfos.iterator();
        while (iterator.hasNext()) {
            DynamicModelInfo nextModel = iterator.next();
            // Confirmation-needing in-meeting entries are not removed, so they stay in front of
            // everything re-added below.
            if (nextModel.isDownloadInMeeting()) {
                // 不需要弹窗的模型在会中自动下载，其他模型先保存在其他队列中
                if (!nextModel.isShowConfirm()) {
                    queueWithMeetingModels.add(nextModel);
                    iterator.remove();
                }
            } else {
                queueWithNormalModels.add(nextModel);
                iterator.remove();
            }
        }

        // Re-added at the tail in group order: silent in-meeting entries first, then normal ones.
        dynamicModelInfos.addAll(queueWithMeetingModels);
        dynamicModelInfos.addAll(queueWithNormalModels);
        HCLog.info(TAG, "after reorderQueue dynamicModelInfos  " + dynamicModelInfos);
    }

    /**
     * Sends one UT record carrying the result, error text, model name and version. If a JSON put
     * fails, the fields added so far are still sent.
     */
    private void addUTDownload(String result, String errorMsg, DynamicModelInfo dynamicModelInfo) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_common_dynamic_download");
        JSONObject innerJson = new JSONObject();
        try {
            innerJson.put("result", result);
            innerJson.put("errorMsg", errorMsg);
            innerJson.put("content", dynamicModelInfo.getModelName());
            innerJson.put("modelVersion", dynamicModelInfo.getModelVersion());
        } catch (JSONException e) {
            HCLog.error(TAG, "[addUTDownload] failed");
        }
        utilSpecialParam.setArgs(innerJson.toString());
        ChatPermissionSdkWrapper.getUtIndexApi().addUtilSpecialIndex("ut_index_dynamic_download", utilSpecialParam);
    }

    /**
     * is breakpoint download
     *
     * @param dynamicModelInfo DynamicModelInfo
     * @return true: is breakpoint download
     */
    private boolean isBreakpointDownload(DynamicModelInfo dynamicModelInfo) {
        // True only when a downloading version was stored and it equals this entry's version. A
        // different or absent version means the temp file's length is not used.
        int currVer = PreferenceUtils.read("mjet_preferences",
            DynamicModelUtils.generateKey(dynamicModelInfo.getModelLevel(), dynamicModelInfo.getModelName(),
            DOWNLOADING_MODEL_VERSION_KEY), -1, Utils.getApp());
        if (currVer == -1) {
            HCLog.info(TAG, dynamicModelInfo.getModelName() + " model downloading version is empty");
            return false;
        }
        return dynamicModelInfo.getModelVersion() != currVer ? false : true;
    }

    /**
     * update aiNoiseReduction
     *
     * @return loadAiNoiseReductionModel result
     */
    public static SDKERR loadAiNoiseReductionModel() {
        // Returns CMS_FAILED without calling the SDK when AinrModel.bin is absent. Otherwise it
        // returns the SDK's result for setAiModelParam.
        String modelPath = getAiNoiseReductionModelPath() + AI_NOISE_REDUCTION_MODEL_NAME;
        if (!FileUtil.isFileExist(modelPath)) {
            HCLog.error(TAG, "AinrModel.bin not exist");
            return SDKERR.CMS_FAILED;
        }
        AiModelParam aiModelParam = new AiModelParam();
        aiModelParam.setConfServerType(ConfServerType.MMR);
        aiModelParam.setAiModelType(AiModelType.HWM_AI_MODEL_TYPE_AUDIO_AINR);
        aiModelParam.setLoadType(AiModelLoadType.HWM_AI_MODEL_LOAD_TYPE_LOAD);
        aiModelParam.setModelPath(modelPath);
        HCLog.info(TAG, "updateAiNoiseReductionModel setAiModelParam done");
        return ChatPermissionSdkWrapper.getAiModelApi().setAiModelParam(aiModelParam);
    }

    /**
     * update aiNoiseReduction
     *
     * @return set noise reduction result
     */
    public static SDKERR loadAiNoiseReductionModelByConfig() {
        // A close-switch value of 0 means noise reduction is on. Any other value turns it off.
        boolean open = USGConfigCache.getInstance(Utils.getApp()).getSwitchConfig().getCloseNoiseReductionSwitch() == 0;
        HWMBizSdk.getPrivateConfigApi().setOpenNoiseReduction(open)
            .subscribe(flag -> {
                    HCLog.info(TAG, "setOpenNoiseReduction open: " + open);
                }, error -> {
                    HCLog.error(TAG, "setOpenNoiseReduction error: " + error.toString());
                }
            );
        // The private-config update above completes asynchronously and only logs its outcome. The
        // value returned here comes from enableAiNoiseReduction alone.
        return ChatPermissionSdkWrapper.getAiModelApi().enableAiNoiseReduction(open);
    }


    /**
     * download selected model
     */
    public interface OnDownloadProgressChangedListener {
        /**
         * Indicates that the current downloading file progress has been changed.
         *
         * @param progress current progress
         */
        void onCurProgressChanged(int progress);

        /**
         * The downloading models has been changed.
         *
         * @param modelNames model name key
         */
        void onDownloadingModelsChanged(String modelNames);

        /**
         * Indicates that all download have been finished or canceled.
         */
        void onFinish();
    }

    /**
     * Connecting to a conference resumes the worker so in-meeting models can download. Ending a
     * conference only clears the cancel flag, so a later conference starts without a cancel in
     * effect.
     */
    private ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            DynamicModelManager.this.resume();
        }

        @Override
        public void onConfEndedNotify(SDKERR reasonCode, String reason, ConfEndInfo endInfo) {
            DynamicModelManager.this.isCancel.set(false);
        }
    };

    /**
     * An UNKNOWN connection pauses the worker. Other connected types call resume(), which rechecks
     * the network type and the queue itself.
     */
    private NetworkChangeObserver networkChangeObserver = new NetworkChangeObserver() {
        @Override
        public void onNetworkConnected(NetworkType networkType) {
            if (networkType == NetworkType.NETWORK_UNKNOWN) {
                DynamicModelManager.this.pause();
            } else {
                HCLog.info(TAG, " onNetworkConnected resume");
                DynamicModelManager.this.resume();
            }
        }

        @Override
        public void onNetworkDisconnected() {
            HCLog.info(TAG, " onNetworkDisconnected pause");
            DynamicModelManager.this.pause();
        }
    };

    /**
     * These three helpers share the "mjet_preferences" file and build their keys from level, name
     * and the matching suffix, so reads in isNewModel and isBreakpointDownload find the same
     * entries.
     */
    private void saveDownloadingModelVersion(DynamicModelInfo dynamicModelInfo, int modelVersion) {
        PreferenceUtils.save("mjet_preferences",
            DynamicModelUtils.generateKey(dynamicModelInfo.getModelLevel(),
            dynamicModelInfo.getModelName(), DOWNLOADING_MODEL_VERSION_KEY), modelVersion, Utils.getApp());
    }

    private void saveDownloadedModelVersion(DynamicModelInfo dynamicModelInfo, int modelVersion) {
        PreferenceUtils.save("mjet_preferences",
            DynamicModelUtils.generateKey(dynamicModelInfo.getModelLevel(),
            dynamicModelInfo.getModelName(), DOWNLOADED_MODEL_VERSION_KEY), modelVersion, Utils.getApp());
    }

    private void removeDownloadingModelVersion(DynamicModelInfo dynamicModelInfo) {
        PreferenceUtils.remove("mjet_preferences",
            DynamicModelUtils.generateKey(dynamicModelInfo.getModelLevel(),
                dynamicModelInfo.getModelName(), DOWNLOADING_MODEL_VERSION_KEY), Utils.getApp());
    }

    /**
     * whether a progress dialog should be shown
     *
     * @return true if a model in the queue can be downloaded in meeting and needs confirm
     */
    public boolean isShowProgressDialog() {
        // Same condition as isDialogResourceFinish, negated: true while any queued entry both
        // downloads in a meeting and needs confirmation.
        Iterator<DynamicModelInfo> iterator = dynamicModelInfos.iterator();
        while (iterator.hasNext()) {
            DynamicModelInfo nextModel = iterator.next();
            if (nextModel.isDownloadInMeeting() && nextModel.isShowConfirm()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取铃声文件夹路径
     *
     * @return 铃声文件夹路径
     */
    public static String getRingBackTonePath() {
        return FileUtil.getFileDirPath(Utils.getApp()) + String.format(UNZIPPED_MODEL_PATH,
            USGDynamicModelEnum.RING_BACK_TONE.getName(), "");
    }
    
    /**
     * 根据模型更新结果更新模型路径
     * 优先选择设备对应等级，没有的话使用中等级
     *
     * @param isDownloadHuaweiModel 是否更新的华为虚拟背景模型
     */
    public void updateVirtualBackgroundModelPath(boolean isDownloadHuaweiModel) {
        // Chooses which installed virtual background level to hand to the SDK. The CPU level maps
        // HIGH to HIGH, LOW to LOW and anything else to MIDDLE. An empty folder falls back to
        // MIDDLE, and if that folder is empty too nothing is set.
        HCLog.info(TAG, "updateVirtualBackgroundModelPath usingHuaweiModel: " + isDownloadHuaweiModel);
        String path;
        int deviceLevelVersion;
        String modelName;
        ModelLevel deviceModelLevel = ModelLevel.MIDDLE;
        // This CPU level is also what the UT record reports, even when the folder used has fallen
        // back to MIDDLE.
        CpuLevel cpuLevel = DynamicModelUtils.getCpuLevelForVirtualBackground();
        if (cpuLevel == CpuLevel.CALL_CPU_LEVEL_HIGH) {
            deviceModelLevel = ModelLevel.HIGH;
        } else if (cpuLevel == CpuLevel.CALL_CPU_LEVEL_LOW) {
            deviceModelLevel = ModelLevel.LOW;
        }
        if (isDownloadHuaweiModel) {
            modelName = USGDynamicModelEnum.HUAWEI_VIRTUAL_BACKGROUND_MMR.getName();
            path = getHuaweiMMRVirtualBackgroundModelPath(deviceModelLevel);
        } else {
            modelName = USGDynamicModelEnum.IT_VIRTUAL_BACKGROUND_MMR.getName();
            path = getMMRVirtualBackgroundModelPath(deviceModelLevel);
        }
        // Example: a high-end device with an empty HIGH folder takes the else branch. If the
        // MIDDLE folder has files, the MIDDLE path and MIDDLE version are used.
        if (!FileUtil.isDirEmpty(path)) {
            HCLog.info(TAG, "updateVirtualBackgroundModelPath Model level match device performance level, using "
                + deviceModelLevel);
        } else {
            // Both model variants fall back only to MIDDLE. LOW and HIGH are never tried as
            // fallbacks.
            deviceModelLevel = ModelLevel.MIDDLE;
            if (isDownloadHuaweiModel) {
                path = getHuaweiMMRVirtualBackgroundModelPath(deviceModelLevel);
            } else {
                path = getMMRVirtualBackgroundModelPath(deviceModelLevel);
            }
            if (FileUtil.isDirEmpty(path)) {
                // 什么层级都没有，那么无需调用设置方法
                HCLog.info(TAG, "updateVirtualBackgroundModelPath No model exist!");
                return;
            }
            HCLog.info(TAG, "updateVirtualBackgroundModelPath "
                + "Model level not match device performance level, using middle level");
        }
        // Read for the level actually chosen. It gives -1 when no successful install of that level
        // was recorded, and the value is used only in the UT record.
        deviceLevelVersion = PreferenceUtils.read("mjet_preferences",
            DynamicModelUtils.generateKey(deviceModelLevel,
            modelName, DOWNLOADED_MODEL_VERSION_KEY),
            -1, Utils.getApp());
        // The flag variant gets the .mnn file inside the folder. The other variant gets the folder
        // path itself, matching what the post-download update methods pass.
        if (isDownloadHuaweiModel) {
            VirtualBackgroundModelPaths huaweiModelPaths = new VirtualBackgroundModelPaths()
                .setMnnModelPath(path + File.separator + MNN_VIRTUAL_BACKGROUND_MODEL_NAME);
            ChatPermissionSdkWrapper.getAiModelApi().setVirtualBackgroundModelPaths(huaweiModelPaths);
        } else {
            AWVirtualBackgroundModelPaths itModelPaths = new AWVirtualBackgroundModelPaths()
                .setVirtualBackgroundPluginModelPath(path);
            ChatPermissionSdkWrapper.getAiModelApi().setAWVirtualBackgroundModelPaths(itModelPaths);
        }
        VirtualBackgroundUTInfo utInfo = new VirtualBackgroundUTInfo(
            NativeSDK.getDeviceMgrApi().getAlgoAbility().getValue(),
            cpuLevel.getValue(),
            modelName,
            deviceLevelVersion,
            isDownloadHuaweiModel);
        DynamicModelUtils.addUTChooseVirtualModelFile(utInfo);
    }

}
