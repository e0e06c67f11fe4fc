/*
 * Keeps real-time subtitle state for a conference as a single shared instance. init() registers
 * three SDK callbacks. Live subtitle lines and subtitle records arrive through them; records are
 * de-duplicated by message id, cached and passed on to every registered Listener. When the
 * conference reports subtitle support, the destination languages are read from the SDK, checked
 * against the stored language preference and subscribed. A conference connect clears the record
 * caches, and a conference end resets all fields; while subtitles are open, a timer logs the
 * record ids received since its last run.
 */
package com.huawei.hwmconf.presentation.view.component.subtitles;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.model.SubtitlesRecordModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.TimerUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.CommonConfig;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;
import com.huawei.hwmsdk.model.result.SubtitleRecordInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 字幕管理类
 */
public class SubtitlesManager {
    private static final String TAG = "SubtitlesManager";

    /**
     * Used both as the initial delay and as the period of the receive timer, so the first id log
     * comes 5 000 ms after opening and then every 5 000 ms.
     */
    public static final int SCHEDULE_EXECUTE_DELAY_TIME = 5 * 1000;

    /**
     * Null until initSubtitlesLanguage runs and again after resetSubtitles; getTargetLanguageList
     * falls back to every enum value while this is null or empty.
     */
    private List<TargetLanguageType> mTargetLanguageTypes;

    /**
     * Passed as the second argument on every live subtitle notification; this class never adds to
     * it, it only clears it on reset, and setItemsList swaps in a new list.
     */
    public List<RealTimeSubtitle> mItemsList = new ArrayList<>();

    private List<ConfLanguageChannelInfo> mTargetLanguageScr;

    /**
     * Copy-on-write lets listeners be added or removed while a notify loop is running, because
     * each loop walks a snapshot of the list.
     */
    private CopyOnWriteArrayList<Listener> mListener = new CopyOnWriteArrayList<>();

    private boolean isShowSubtitles;

    private boolean supportSubtitle;

    private String subtitleName;

    private String subtitleMsg;

    /**
     * Grows by one model for each accepted record, in the same step that adds the id to
     * messageIdCache; both lists are cleared together on connect and on reset.
     */
    private List<SubtitlesRecordModel> subtitlesCache = new ArrayList<>();

    /**
     * Checked with contains before each record is accepted, so lookup cost grows linearly with the
     * number of records in the conference.
     */
    private List<String> messageIdCache = new ArrayList<>();

    /**
     * Synchronized because SDK record callbacks add to it while the timer thread reads and clears
     * it; ids are added before the duplicate check, so repeated ids show up in the log.
     */
    private List<String> receiveSubtitleMsgIds = Collections.synchronizedList(new ArrayList<>());

    /**
     * Null whenever no periodic id logging is running.
     */
    private TimerUtil receiveSubtitlesTimer = null;

    /**
     * 字幕语言数据监听
     */
    public interface Listener {
        /**
         * 字幕信息
         *
         * @param realTimeSubtitle 字幕信息
         * @param subtitlesCache 字幕片段
         */
        void onRealTimeSubtitleInfoNotify(RealTimeSubtitle realTimeSubtitle, List<RealTimeSubtitle> subtitlesCache);

        /**
         * 字幕记录回调
         *
         * @param subtitle 字幕片段
         */
        void onSubtitleRecordNotify(SubtitlesRecordModel subtitle);
    }

    /**
     * 单例类
     */
    public static class SubtitlesManagerHolder {
        /**
         * Created when the holder class is first initialised, which happens on the first
         * getInstance call.
         */
        private static SubtitlesManager INSTANCE = new SubtitlesManager();

        private SubtitlesManagerHolder() {
        }
    }

    /**
     * 获取单例
     *
     * @return SubtitlesManager
     */
    public static SubtitlesManager getInstance() {
        return SubtitlesManagerHolder.INSTANCE;
    }

    private SubtitlesManager() {
        HCLog.info(TAG, " new SubtitlesManager " + this);
    }

    /**
     * Stopping first ensures that a second successful open replaces the old timer rather than
     * running two; the stop also logs any ids still pending.
     */
    private void createReceiveSubtitlesTimer() {
        stopReceiveSubtitlesTimer();
        HCLog.info(TAG, " createReceiveSubtitlesTimer ");
        receiveSubtitlesTimer = new TimerUtil("HWMReceiveSubtitlesTimer");
        receiveSubtitlesTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                printReceiveSubtitleIds();
            }
        }, SCHEDULE_EXECUTE_DELAY_TIME, SCHEDULE_EXECUTE_DELAY_TIME);
    }

    /**
     * If the corporate configuration disables real-time subtitles, all state is reset whatever
     * isSupport says. Otherwise only a change is acted on: false to true runs language setup,
     * while true to false just stores the flag and leaves the language state in place.
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfIsSupportSubtitleChanged(boolean isSupport) {
            if (!isSupportRealTimeSubtitle()) {
                // do not support this Function
                HCLog.info(TAG, "onConfIsSupportSubtitleChanged is not Support RealTimeSubtitle.");
                resetSubtitles();
                return;
            }
            HCLog.info(TAG, "onConfIsSupportSubtitleChanged:" + isSupport);
            if (supportSubtitle != isSupport) {
                supportSubtitle = isSupport;
                if (supportSubtitle) {
                    initSubtitles();
                }
            }
        }
    };

    private ConfCtrlNotifyCallback mConfCtrlNotifyCallback = new ConfCtrlNotifyCallback() {

        @Override
        public void onRealTimeSubtitleInfoNotify(RealTimeSubtitle realTimeSubtitle) {
            if (realTimeSubtitle != null) {
                subtitleName = realTimeSubtitle.getName();
                subtitleMsg = realTimeSubtitle.getMsg();
                notifyRealTimeSubtitleInfoNotify(realTimeSubtitle);
            } else {
                HCLog.error(TAG, "onRealTimeSubtitleInfoNotify realTimeSubtitle is null!");
            }
        }

        @Override
        public void onSubtitleRecordNotify(SubtitleRecordInfo subtitleInfo) {
            if (subtitleInfo == null || subtitleInfo.getRealTimeSubtitle() == null) {
                HCLog.error(TAG, "subtitleInfo or realTimeSubtitle is null!");
                return;
            }
            // The id is recorded for the periodic log before de-duplication, so the log shows
            // everything the SDK delivered.
            receiveSubtitleMsgIds.add(subtitleInfo.getMsgId());
            handleSubtitleRecordInfo(subtitleInfo);
        }
    };

    /**
     * Copies the user id, name and text from the inner subtitle, plus the record's own id and
     * timestamp, into a new model. Example: records with ids a, b, a leave two cached models and
     * two listener calls, and the second a is only logged.
     */
    private void handleSubtitleRecordInfo(SubtitleRecordInfo subtitleInfo) {
        if (messageIdCache.contains(subtitleInfo.getMsgId())) {
            HCLog.error(TAG, "duplicate message, msgId:" + subtitleInfo.getMsgId());
            return;
        }
        SubtitlesRecordModel subtitlesRecordModel = new SubtitlesRecordModel();
        subtitlesRecordModel.setUserId(subtitleInfo.getRealTimeSubtitle().getUserId());
        subtitlesRecordModel.setMsgId(subtitleInfo.getMsgId());
        subtitlesRecordModel.setName(subtitleInfo.getRealTimeSubtitle().getName());
        subtitlesRecordModel.setMsg(subtitleInfo.getRealTimeSubtitle().getMsg());
        subtitlesRecordModel.setTimeStamp(subtitleInfo.getTimeStamp());
        subtitlesCache.add(subtitlesRecordModel);
        messageIdCache.add(subtitleInfo.getMsgId());
        notifySubtitleRecordNotify(subtitlesRecordModel);
    }

    private ConfMgrNotifyCallback mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {

        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            HCLog.info(TAG, "onConfConnectedNotify");
            subtitlesCache.clear();
            messageIdCache.clear();
            stopReceiveSubtitlesTimer();
        }

        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String param, ConfEndInfo confEndInfo) {
            resetSubtitles();
        }
    };

    /**
     * Example: the destination list maps to [DEFAULT, EN] and the stored preference maps to CN. CN
     * is not in the list, so DEFAULT (the first entry) is saved and subscribed instead. When the
     * list is empty, the stored type is subscribed unchanged.
     */
    private void initSubtitlesLanguage() {
        mTargetLanguageTypes = transTargetLanguageList();
        mTargetLanguageScr = NativeSDK.getConfStateApi().getConfSubtitleLanguageSrc();
        TargetLanguageType type = TargetLanguageType.enumOf(getSubtitlesLanguage());
        if (mTargetLanguageTypes != null && !mTargetLanguageTypes.isEmpty() && !mTargetLanguageTypes.contains(type)) {
            type = mTargetLanguageTypes.get(0);
            setSubtitlesLanguage(type);
        }
        setTargetLanguage(type);
    }

    /**
     * Every listener receives the same shared mItemsList reference, not a copy.
     */
    private void notifyRealTimeSubtitleInfoNotify(RealTimeSubtitle realTimeSubtitle) {
        for (Listener listener : mListener) {
            listener.onRealTimeSubtitleInfoNotify(realTimeSubtitle, mItemsList);
        }
    }

    private void notifySubtitleRecordNotify(SubtitlesRecordModel subtitlesRecordModel) {
        for (Listener listener : mListener) {
            listener.onSubtitleRecordNotify(subtitlesRecordModel);
        }
    }

    /**
     * The lock is held across both toArray and clear, so an id added between them cannot be
     * cleared without having been logged.
     */
    private void printReceiveSubtitleIds() {
        synchronized (receiveSubtitleMsgIds) {
            if (!receiveSubtitleMsgIds.isEmpty()) {
                HCLog.info(TAG, "receiveSubtitleIds:" + Arrays.toString(receiveSubtitleMsgIds.toArray()));
                receiveSubtitleMsgIds.clear();
            }
        }
    }

    /**
     * Logs pending ids even when no timer exists, so ids received after the last tick are still
     * written out on stop.
     */
    private void stopReceiveSubtitlesTimer() {
        HCLog.info(TAG, " stopReceiveSubtitlesTimer ");
        if (receiveSubtitlesTimer != null) {
            receiveSubtitlesTimer.cancel();
            receiveSubtitlesTimer = null;
        }
        printReceiveSubtitleIds();
    }

    /**
     * Entries that are null, have no language code or have no mapping are skipped. The result
     * keeps the SDK order, which matters because initSubtitlesLanguage falls back to its first
     * element.
     */
    private List<TargetLanguageType> transTargetLanguageList() {
        List<TargetLanguageType> targetLanguageTypes = new ArrayList<>();
        List<ConfLanguageChannelInfo> confLanguageChannelInfo =
                NativeSDK.getConfStateApi().getConfSubtitleLanguageDst();
        for (ConfLanguageChannelInfo channelInfo : confLanguageChannelInfo) {
            if (channelInfo == null || channelInfo.getLanguageCode() == null) {
                continue;
            }
            HCLog.info(TAG, "getConfSubtitleLanguageDst:" +
                    channelInfo.getLanguageCode());
            TargetLanguageType tLangType = transTargetLanguageType(channelInfo.getLanguageCode());
            if (tLangType != null) {
                targetLanguageTypes.add(tLangType);
            }
        }
        return targetLanguageTypes;
    }

    /**
     * Only four source codes have a target; the German code maps to SUBTITLE_LANGUAGE_GE, and any
     * other code gives null, which the caller drops.
     */
    private TargetLanguageType transTargetLanguageType(ConfSupportLanguageType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case SUPPORT_LANGUAGE_TYPE_ORIGIN:
                return TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT;
            case SUPPORT_LANGUAGE_TYPE_CN:
                return TargetLanguageType.SUBTITLE_LANGUAGE_CN;
            case SUPPORT_LANGUAGE_TYPE_EN:
                return TargetLanguageType.SUBTITLE_LANGUAGE_EN;
            case SUPPORT_LANGUAGE_TYPE_DE:
                return TargetLanguageType.SUBTITLE_LANGUAGE_GE;
            default:
                return null;
        }
    }

    /**
     * 添加字幕监听
     *
     * @param listener Observer
     */
    public void addListener(Listener listener) {
        // Null listeners and ones already registered are ignored, so each listener is called at
        // most once per event.
        if (listener != null && !mListener.contains(listener)) {
            mListener.add(listener);
        }
    }

    /**
     * Reports a click on the SettingPage for the four known languages; any other value, including
     * null, sends no report.
     */
    public void addUTUiUserClick(TargetLanguageType targetLanguageType) {
        String utMsg = null;
        if (targetLanguageType == TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT) {
            utMsg = "subtitle_language_default";
        } else if (targetLanguageType == TargetLanguageType.SUBTITLE_LANGUAGE_CN) {
            utMsg = "subtitle_language_cn";
        } else if (targetLanguageType == TargetLanguageType.SUBTITLE_LANGUAGE_EN) {
            utMsg = "subtitle_language_en";
        } else if (targetLanguageType == TargetLanguageType.SUBTITLE_LANGUAGE_GE) {
            utMsg = "subtitle_language_ge";
        }
        if (utMsg != null) {
            Foundation.getUTHandle().addUTUiUserClick(
                    "SettingPage", utMsg, null);
        }
    }

    public void addUTUiUserClickWithStatus(String utMsg, boolean isSucceed) {
        try {
            // Strips the prefix, so "hwmconf_x" is reported as "x"; status is "1" for success and
            // "0" for failure.
            String id = utMsg.replace("hwmconf_", "");
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", id,
                    new JSONObject().put("status", isSucceed ? "1" : "0"));
        } catch (JSONException e) {
            HCLog.error(TAG, "addUTUiUserClickWithStatus JSONException");
        }
    }

    public List<RealTimeSubtitle> getItemsList() {
        return mItemsList;
    }

    /**
     * On the conference preparation page Chinese and German are left out. Example: [DEFAULT, CN,
     * EN, GE] gives two items, labelled no-translation and English. Labels come from
     * getTargetLanguageStringFromType, which getTargetLanguageTypeFromString maps back to a type.
     */
    public List<PopWindowItem> getSettingSubtitlesLanguageItemList(boolean isConfPreparePage) {
        List<PopWindowItem> items = new ArrayList<>();
        for (TargetLanguageType item : getInstance().getTargetLanguageList()) {
            if (item == null) {
                continue;
            }
            if (isConfPreparePage && (item == TargetLanguageType.SUBTITLE_LANGUAGE_CN
                    || item == TargetLanguageType.SUBTITLE_LANGUAGE_GE)) {
                continue;
            }
            items.add(new PopWindowItem(Utils.getApp(),
                    getTargetLanguageStringFromType(item)));
        }
        return items;
    }

    public String getSubtitleMsg() {
        return subtitleMsg;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public List<SubtitlesRecordModel> getSubtitlesCache() {
        return subtitlesCache;
    }

    public int getSubtitlesLanguage() {
        // Returns the stored enum value, or 0 when nothing has been saved; setSubtitlesLanguage
        // also writes 0 for a null type.
        return PreferenceUtils.read("mjet_preferences", "subtitles_language",
                0, Utils.getApp());
    }

    public boolean getSubtitlesMenuClicked() {
        // False until setSubtitlesMenuClicked stores true; nothing in this class writes it back to
        // false.
        return PreferenceUtils.read("mjet_preferences", "subtitle_new_remind",
                false, Utils.getApp());
    }

    /**
     * 获取会议支持的字幕语言
     *
     * @return targetLanguageTypeList
     */
    public List<TargetLanguageType> getTargetLanguageList() {
        if (mTargetLanguageTypes != null && !mTargetLanguageTypes.isEmpty()) {
            return mTargetLanguageTypes;
        }
        // Arrays.asList gives a fixed-size list, so callers cannot add to this fallback, whereas
        // the conference list is an ArrayList.
        return Arrays.asList(TargetLanguageType.values());
    }

    public List<ConfLanguageChannelInfo> getTargetLanguageScr() {
        return mTargetLanguageScr;
    }

    /**
     * Null, DEFAULT and any unlisted type all get the no-translation label.
     */
    public String getTargetLanguageStringFromType(TargetLanguageType targetLanguageType) {
        if (targetLanguageType == null) {
            return Utils.getResContext().getString(R.string.hwmconf_auto_no_translation);
        }
        switch (targetLanguageType) {
            case SUBTITLE_LANGUAGE_EN:
                return Utils.getResContext().getString(R.string.hwmconf_english);
            case SUBTITLE_LANGUAGE_CN:
                return Utils.getResContext().getString(R.string.hwmconf_chinese);
            case SUBTITLE_LANGUAGE_GE:
                return Utils.getResContext().getString(R.string.hwmconf_german);
            default:
                return Utils.getResContext().getString(R.string.hwmconf_auto_no_translation);
        }
    }

    /**
     * Chinese and German are shown as no-translation here, matching their removal from the
     * preparation-page menu.
     */
    public String getTargetLanguageStringFromTypeOnConfPrepareSetting(TargetLanguageType targetLanguageType) {
        if (targetLanguageType == null) {
            return Utils.getResContext().getString(R.string.hwmconf_auto_no_translation);
        }
        switch (targetLanguageType) {
            case SUBTITLE_LANGUAGE_EN:
                return Utils.getResContext().getString(R.string.hwmconf_english);
            case SUBTITLE_LANGUAGE_CN:
            case SUBTITLE_LANGUAGE_GE:
                return Utils.getResContext().getString(R.string.hwmconf_auto_no_translation);
            default:
                return Utils.getResContext().getString(R.string.hwmconf_auto_no_translation);
        }
    }

    /**
     * Compares against the same resource strings used for the labels; any unmatched text,
     * including null, yields DEFAULT.
     */
    public TargetLanguageType getTargetLanguageTypeFromString(String language) {
        if (Utils.getResContext().getString(R.string.hwmconf_chinese).equals(language)) {
            return TargetLanguageType.SUBTITLE_LANGUAGE_CN;
        } else if (Utils.getResContext().getString(R.string.hwmconf_english).equals(language)) {
            return TargetLanguageType.SUBTITLE_LANGUAGE_EN;
        } else if (Utils.getResContext().getString(R.string.hwmconf_german).equals(language)) {
            return TargetLanguageType.SUBTITLE_LANGUAGE_GE;
        } else {
            return TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT;
        }
    }

    /**
     * 注册字幕相关的会议回调
     */
    public void init() {
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(mConfCtrlNotifyCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    /**
     * initSubtitles
     */
    public void initSubtitles() {
        initSubtitlesLanguage();
    }

    public boolean isShowSubtitles() {
        return isShowSubtitles;
    }

    /**
     * The first entry with the key "corpEnableRealTimeSubtitle" decides; Boolean.parseBoolean
     * gives true only for "true" in any letter case. A missing configuration, an empty
     * configuration or a missing key all count as unsupported.
     */
    public boolean isSupportRealTimeSubtitle() {
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam == null) {
            HCLog.info(TAG, "corpConfigParam is null");
            return false;
        }

        List<CommonConfig> commonConfigs = corpConfigParam.getCommonConfigs();
        if (commonConfigs == null || commonConfigs.isEmpty()) {
            HCLog.info(TAG, "commonConfigs is null or empty");
            return false;
        }

        for (CommonConfig item : commonConfigs) {
            if ("corpEnableRealTimeSubtitle".equals(item.getKey())) {
                return Boolean.parseBoolean(item.getValue());
            }
        }

        return false;
    }

    public boolean isSupportSubtitle() {
        // Requires both the conference flag from the SDK and the corporate setting.
        return NativeSDK.getConfStateApi().getConfIsSupportSubtitle() && isSupportRealTimeSubtitle();
    }

    /**
     * openSubtitle
     *
     * @param isOpen 请求参数
     */
    public void openSubtitle(boolean isOpen) {
        // The show flag changes before the SDK answers and is not reverted on failure. The timer
        // starts only when an open succeeds; a successful close or any failure stops it.
        setShowSubtitles(isOpen);
        NativeSDK.getConfCtrlApi().openSubtitle(isOpen, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                HCLog.info(TAG, "openSubtitle onSuccess isOpen : " + isOpen);
                if (isOpen) {
                    createReceiveSubtitlesTimer();
                } else {
                    stopReceiveSubtitlesTimer();
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.error(TAG, "openSubtitle onFailed isOpen :" + isOpen + " error :" + sdkerr);
                stopReceiveSubtitlesTimer();
            }
        });
    }

    /**
     * 删除字幕监听
     *
     * @param listener Observer
     */
    public void removeListener(Listener listener) {
        if (listener != null) {
            mListener.remove(listener);
        }
    }

    /**
     * 重置字幕管理类内存数据
     */
    public void resetSubtitles() {
        // Also clears mItemsList, so a list handed in through setItemsList is emptied too.
        stopReceiveSubtitlesTimer();
        subtitleName = null;
        subtitleMsg = null;
        isShowSubtitles = false;
        supportSubtitle = false;
        subtitlesCache.clear();
        messageIdCache.clear();
        mItemsList.clear();
        mTargetLanguageScr = null;
        mTargetLanguageTypes = null;
    }

    public void setItemsList(List<RealTimeSubtitle> list) {
        // Replaces the reference held by this class, so later notifications and resets act on the
        // new list.
        this.mItemsList = list;
    }

    public void setShowSubtitles(boolean showSubtitles) {
        isShowSubtitles = showSubtitles;
    }

    public void setSubtitlesLanguage(TargetLanguageType type) {
        HCLog.info(TAG, "setSubtitlesLanguage: " + type);
        // Stores type.getValue(), which getSubtitlesLanguage reads back and initSubtitlesLanguage
        // turns into a type with enumOf.
        PreferenceUtils.save("mjet_preferences", "subtitles_language",
                type != null ? type.getValue() : 0,
                Utils.getApp());
    }

    public void setSubtitlesMenuClicked() {
        PreferenceUtils.save("mjet_preferences", "subtitle_new_remind",
                true, Utils.getApp());
    }

    /**
     * setTargetLanguage
     *
     * @param targetLanguageType 请求参数
     */
    public void setTargetLanguage(TargetLanguageType targetLanguageType) {
        if (targetLanguageType == null) {
            HCLog.error(TAG, "targetLanguageType is null!");
            return;
        }
        HCLog.info(TAG, "setTargetLanguage:" + targetLanguageType);
        // The preference is saved only after a successful subscription, so a failed subscribe
        // leaves the stored language unchanged.
        SDKERR sdkerr = NativeSDK.getConfCtrlApi().subscribeSubtitleLang(targetLanguageType);
        if (sdkerr == SDKERR.SDKERR_SUCCESS) {
            setSubtitlesLanguage(targetLanguageType);
        } else {
            HCLog.error(TAG, "setTargetLanguage error:" + sdkerr);
        }
    }
}
