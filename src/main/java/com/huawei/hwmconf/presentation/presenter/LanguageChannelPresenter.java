/*
 * Runs the simultaneous-interpretation screen: it keeps languageList, the meeting's language
 * channels sorted by code, shows it through LanguageChannelView and sends the user's choices to
 * the conference SDK. Choosing a row goes through onItemSelected, which sets the listen and speak
 * channel. Tapping the listen-mode area opens a bottom sheet whose pick comes back through
 * LanguageChannelPresenter$2 into setLanguageChannel, which sets the original-voice mode. A
 * ConfStateNotifyCallback registered in the constructor rebuilds the list and updates the
 * selection and the listen-mode area as SDK state changes. onDestroy unregisters it, drops the
 * view and reports the last language picked.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.toast.ToastBuilder;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.adapter.SelectableItemAdapter;
import com.huawei.hwmconf.presentation.constant.LanguageManager;
import com.huawei.hwmconf.presentation.model.LanguageModel;
import com.huawei.hwmconf.presentation.view.LanguageChannelView;
import com.huawei.hwmconf.sdk.util.ConfTypeUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.ExcludeOriginalVoiceSubType;
import com.huawei.hwmsdk.enums.IncludeOriginalVoiceType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SetLanguageChannelType;
import com.huawei.hwmsdk.model.param.LanguageChannelParam;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.SimuInterpretInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageChannelPresenter extends InMeetingBasePresenter implements SelectableItemAdapter.OnItemSelectedListener {

    /**
     * Package-visible so that LanguageChannelPresenter$2 logs under the same tag.
     */
    static final String TAG = LanguageChannelPresenter.class.getSimpleName();

    /**
     * Rows in the order the view shows them. Positions from onItemSelected and from
     * getPositionByCode index into this list, so every rebuild must sort it and pass it to the
     * view again.
     */
    private List<LanguageAdapterModel> languageList = new ArrayList<>();

    private LanguageChannelView languageChannelView;

    // 声音传输模式
    private View simultOriginContainer;

    /**
     * Value of the last listen channel sent from onItemSelected that LanguageManager knows. It is
     * 0 until then and is reported once in onDestroy.
     */
    private int finalLanguage;

    public LanguageChannelPresenter(LanguageChannelView languageChannelView) {
        super(languageChannelView);

        HCLog.info(TAG, "LanguageChannelPresenter init");

        this.languageChannelView = languageChannelView;
        simultOriginContainer = languageChannelView.getActivity().findViewById(R.id.portrait_simul_origin_switch_layout);
        // Without the switch container the constructor stops here. No state callback is registered
        // and languageList stays empty, so onResume shows an empty list.
        if (simultOriginContainer == null) {
            HCLog.error(TAG, "simultOriginContainer is null");
            return;
        }
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);

        // Seeded from the SDK's channels, with the original-sound row included.
        languageList.addAll(LanguageChannelPresenter.this.getLanguageModelList(true));

        // The listen-mode area is shown and wired only when the meeting enables original voice.
        if (NativeSDK.getConfStateApi().getEnableOriginVoice()) {
            simultOriginContainer.setVisibility(View.VISIBLE);
            InterpreterInfo interpreterInfo = NativeSDK.getConfStateApi().getSelfInterpreter();
            languageChannelView.setListenModeText(getListenTipText(interpreterInfo));

            simultOriginContainer.setOnClickListener(view -> {
                // The click opens the dialog only while the container is clickable; the
                // constructor and onSelfInterpreterChanged turn that off while the user listens to
                // the original channel.
                if (simultOriginContainer.isClickable()) {
                    showSelectListenModeDialog();
                }
            });

            if (interpreterInfo != null && interpreterInfo.getListenChannel() == ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN) {
                // Must follow setOnClickListener above, because setting a click listener makes a
                // view clickable again.
                simultOriginContainer.setClickable(false);
                languageChannelView.enableListenModelArea(false);
            }
        }
    }

    private void updateLanguageList() {
        List<ConfLanguageChannelInfo> simuInterpretInfos = NativeSDK.getConfStateApi().getConfSimuInterpret();

        // A null result keeps the old rows and leaves the view as it is.
        if (simuInterpretInfos == null) {
            return;
        }

        // Refilled in place rather than replaced, so languageList keeps the same list object.
        languageList.clear();
        languageList.addAll(transformToLanguageModel(simuInterpretInfos, true));
        sortLanguageList(languageList);
        languageChannelView.updateLanguageList(languageList);
    }

    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfIsSimuInterpretOpenedChanged(boolean isOpened) {
            if (languageChannelView == null) {
                return;
            }
            // Closing interpretation ends the screen; reopening needs no action here.
            if (!isOpened) {
                languageChannelView.finishUi();
            }
        }

        @Override
        public void onConfSimuInterpretChanged(SimuInterpretInfo simuInterpretInfo) {
            // The list is rebuilt before the selection is looked up, so the position matches the
            // new rows.
            updateLanguageList();
            // Without self-interpreter info, the selection falls back to the original-sound row.
            ConfSupportLanguageType listenChannel = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
            if (NativeSDK.getConfStateApi().getSelfInterpreter() != null) {
                listenChannel = NativeSDK.getConfStateApi().getSelfInterpreter().getListenChannel();
            }
            languageChannelView.setSelectedLanguage(getPositionByCode(listenChannel, languageList));
        }

        @Override
        public void onSelfInterpreterChanged(InterpreterInfo interpreterInfo) {
            HCLog.info(TAG, "onSelfInterpreterChanged");
            // Updates are ignored while interpretation is closed or when no info is given.
            if (!NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened() || interpreterInfo == null) {
                return;
            }
            if (languageChannelView == null) {
                HCLog.error(TAG, "languageChannelView is null");
                return;
            }

            languageChannelView.setSelectedLanguage(getPositionByCode(interpreterInfo.getListenChannel(), languageList));
            languageChannelView.setListenModeText(getListenTipText(interpreterInfo));

            // Listening to the original channel locks the listen-mode area; any other channel
            // unlocks it.
            if (interpreterInfo.getListenChannel() == ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN) {
                simultOriginContainer.setClickable(false);
                languageChannelView.enableListenModelArea(false);
            } else {
                simultOriginContainer.setClickable(true);
                languageChannelView.enableListenModelArea(true);
            }
        }
    };

    /**
     * Linear search by enum identity that returns the first matching row. It returns -1 when there
     * is no match, for example when the channel's language is unknown to LanguageManager and so
     * has no row.
     */
    private int getPositionByCode(ConfSupportLanguageType code, List<LanguageAdapterModel> languageList) {
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).code == code) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The checks run in order. Null gives an empty string, and listening with original voice gives
     * the same-time label. An MCU meeting always gives the not-working label; otherwise the
     * subtype decides. Example: not MCU, original voice off and subtype
     * EXCLUDE_ORIGINAL_ALWAYS_LAN_CHANNEL returns the do-not-listen label.
     */
    public static String getListenTipText(InterpreterInfo interpreterInfo) {
        if (interpreterInfo == null) {
            HCLog.info(TAG, "getListenTipText interpreterInfo is null");
            return "";
        }

        if (interpreterInfo.getIsListenOriginalVoice()) {
            HCLog.info(TAG, "getListenTipText listen original voice");
            return Utils.getResContext().getString(R.string.hwmconf_listen_same_time);
        }

        if (ConfTypeUtil.isMCU()) {
            HCLog.info(TAG, "getListenTipText listen original voice when interpret not working");
            return Utils.getResContext().getString(R.string.hwmconf_interpreter_not_work);
        }

        HCLog.info(TAG, "getListenTipText listen subtype is " + interpreterInfo.getExcludeOriginalVoiceSubType());
        if (interpreterInfo.getExcludeOriginalVoiceSubType() == ExcludeOriginalVoiceSubType.EXCLUDE_ORIGINAL_BY_WORKING_STATE) {
            return Utils.getResContext().getString(R.string.hwmconf_interpreter_not_work);
        }
        return Utils.getResContext().getString(R.string.hwmconf_do_not_listen);
    }

    /**
     * Maps a bottom-sheet label back to an enum by comparing it with the same localized strings
     * the sheet was built from. Empty or unknown text returns null, and both not-listen labels
     * give INCLUDE_ORIGINAL_VOICE_NO.
     */
    public static IncludeOriginalVoiceType text2IncludeOriginalVoiceType(String itemName) {
        if (TextUtils.isEmpty(itemName)) {
            return null;
        }

        if (itemName.equals(Utils.getResContext().getString(R.string.hwmconf_do_not_listen))
                || itemName.equals(Utils.getResContext().getString(R.string.hwmconf_interpreter_not_work))) {
            return IncludeOriginalVoiceType.INCLUDE_ORIGINAL_VOICE_NO;
        } else if (itemName.equals(Utils.getResContext().getString(R.string.hwmconf_listen_same_time))) {
            return IncludeOriginalVoiceType.INCLUDE_ORIGINAL_VOICE_YES;
        } else {
            return null;
        }
    }

    /**
     * Tells the two not-listen labels apart; the same-time label, empty text or unknown text
     * returns null.
     */
    public static ExcludeOriginalVoiceSubType text2ExcludeOriginalVoiceSubType(String itemName) {
        if (TextUtils.isEmpty(itemName)) {
            return null;
        }

        if (itemName.equals(Utils.getResContext().getString(R.string.hwmconf_do_not_listen))) {
            return ExcludeOriginalVoiceSubType.EXCLUDE_ORIGINAL_ALWAYS_LAN_CHANNEL;
        } else if (itemName.equals(Utils.getResContext().getString(R.string.hwmconf_interpreter_not_work))) {
            return ExcludeOriginalVoiceSubType.EXCLUDE_ORIGINAL_BY_WORKING_STATE;
        } else {
            return null;
        }
    }

    final void setLanguageChannel(PopWindowItem clickedItem, boolean isInterpreter) {
        LanguageChannelParam param = new LanguageChannelParam();
        // Listen and speak channels are sent as INVALID; only the original-voice fields carry the
        // choice.
        param.setIsInterpreter(isInterpreter)
                .setListenChannel(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_INVALID)
                .setSpeakChannel(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_INVALID)
                .setIncludeOriginalVoice(text2IncludeOriginalVoiceType(clickedItem.getItemName()));

        // On MCU the subtype is left unset, matching the sheet, which offers no do-not-listen item
        // there.
        if (!ConfTypeUtil.isMCU()) {
            param.setExcludeOriginalVoiceSubType(text2ExcludeOriginalVoiceSubType(clickedItem.getItemName()));
        }

        NativeSDK.getConfCtrlApi().setLanguageChannel(param, new SdkCallback<SetLanguageChannelType>() {
            @Override
            public void onSuccess(SetLanguageChannelType result) {
                HCLog.info(TAG, "change IncludeOriginalVoice switch status onSuccess");
                // The view is null once onDestroy has run, and the answer can arrive after that.
                if (languageChannelView != null) {
                    // Shows the picked label itself rather than recomputing it with
                    // getListenTipText.
                    languageChannelView.setListenModeText(clickedItem.getItemName());
                }
            }

            @Override
            public void onFailed(SDKERR code) {
                HCLog.error(TAG, "setLanguageChannel onFailed");
            }
        });
    }

    private void showSelectListenModeDialog() {
        List<PopWindowItem> popWindowItems = new ArrayList<>();
        // MCU meetings get two items and others get three. The labels must stay the ones that
        // text2IncludeOriginalVoiceType and text2ExcludeOriginalVoiceSubType compare against.
        if (!ConfTypeUtil.isMCU()) {
            popWindowItems.add(new PopWindowItem(languageChannelView.getActivity(), Utils.getResContext().getString(R.string.hwmconf_do_not_listen)));
        }
        popWindowItems.add(new PopWindowItem(languageChannelView.getActivity(), Utils.getResContext().getString(R.string.hwmconf_interpreter_not_work)));
        popWindowItems.add(new PopWindowItem(languageChannelView.getActivity(), Utils.getResContext().getString(R.string.hwmconf_listen_same_time)));
        languageChannelView.showBottomSheet(popWindowItems, Utils.getResContext().getString(R.string.hwmconf_origin_audio_listen),
                new LanguageChannelPresenter$2(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistered so that state changes stop reaching this presenter once it is destroyed.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);

        languageChannelView = null;
        try {
            // Reports finalLanguage, which is 0 if the user never picked a known language.
            Foundation.getUTHandle().addUTUiUserClick("LanguageChannel", "LanguageChannel", new JSONObject()
                    .put("language", finalLanguage));
        } catch (JSONException e) {
            HCLog.error(TAG, "[addUTUi] json exception ");
        }
    }

    @Override
    public void onResume() {
        // Needs the view, so it must not run after onDestroy has cleared it.
        languageChannelView.updateLanguageList(languageList);
        // Same fallback as onConfSimuInterpretChanged: the original-sound row when there is no
        // self-interpreter info.
        ConfSupportLanguageType listenChannel = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
        if (NativeSDK.getConfStateApi().getSelfInterpreter() != null) {
            listenChannel = NativeSDK.getConfStateApi().getSelfInterpreter().getListenChannel();
        }
        languageChannelView.setSelectedLanguage(getPositionByCode(listenChannel, languageList));
    }

    // Deliberately does not run the base implementation.
    @Override
    public void onPause() {
    }

    // Deliberately does not run the base implementation.
    @Override
    public void onStop() {
    }

    @Override
    public void onItemSelected(int position) {
        try {
            // A position outside languageList, such as -1, lands in the catch below and sends
            // nothing.
            LanguageAdapterModel model = languageList.get(position);
            HCLog.info(TAG, "user change listen language: " + model.str + " code: " + model.code);

            boolean isInterpreter = false;
            InterpreterInfo interpreterInfo = NativeSDK.getConfStateApi().getSelfInterpreter();
            if (interpreterInfo != null && interpreterInfo.getIsInterpreter() && interpreterInfo.getHasConfirm()) {
                isInterpreter = true;
            }
            HCLog.info(TAG, "is interpreter set language ? " + isInterpreter);

            final LanguageChannelParam param = new LanguageChannelParam();
            // Listen and speak both take the row's channel. Original voice is sent as INVALID, so
            // this path does not carry the listen-mode choice.
            param.setIsInterpreter(isInterpreter)
                    .setListenChannel(model.code)
                    .setSpeakChannel(model.code)
                    .setListenChannel(model.code)
                    .setIncludeOriginalVoice(IncludeOriginalVoiceType.INCLUDE_ORIGINAL_VOICE_INVALID);

            NativeSDK.getConfCtrlApi().setLanguageChannel(param, new SdkCallbackWrapper<>(new RemindableSdkCallback<SetLanguageChannelType>() {
                @Override
                public void onSuccess(SetLanguageChannelType result) {
                    HCLog.info(TAG, "setLanguageChannel onSuccess");
                }

                @Override
                public void onFailed(SDKERR errorCode) {
                    HCLog.info(TAG, "setLanguageChannel onFailed");
                }

                @Override
                public void onRemind(@NonNull SDKERR errorCode) {
                    // A timeout gets a 2000 ms toast and an HTTP 429 error gets the shared error
                    // toast; any other code shows nothing.
                    if (errorCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                        String toastMsg = Utils.getResContext()
                                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_select_listen_channel_time_out);
                        ToastBuilder.getInstance().setContextReference(Utils.getApp()).setText(toastMsg).setDuration(2000).show();
                    } else if (ServerException.isHttpError429(errorCode)) {
                        ToastBuilder.getInstance().showError429();
                    }
                }
            }));
            // Updated as soon as the request is sent, before the SDK answers, and only for
            // channels that LanguageManager knows.
            if (LanguageManager.findLanguageByCode(param.getListenChannel()) != null) {
                finalLanguage = param.getListenChannel().getValue();
            }
        } catch (IndexOutOfBoundsException exception) {
            HCLog.error(TAG, exception.toString());
        }
    }

    static void addUTListenMode(PopWindowItem clickedItem) {
        try {
            // The picked label text itself is sent as the status.
            Foundation.getUTHandle().addUTUiUserClick("LanguageChannel", "switch_original_voice",
                    new JSONObject().put("status", clickedItem.getItemName()));
        } catch (JSONException e) {
            HCLog.error(TAG, "[addUTUi] json exception ");
        }
    }

    /**
     * The meeting's interpretation channels as the list shows them.
     */
    private List<LanguageAdapterModel> getLanguageModelList(boolean withOrigin) {
        // A null SDK list still yields the original-sound row when withOrigin is set.
        List<LanguageAdapterModel> models = transformToLanguageModel(NativeSDK.getConfStateApi().getConfSimuInterpret(),
                withOrigin);
        sortLanguageList(models);
        return models;
    }

    /**
     * A row for each channel in a language known here, named after it; the original sound first when asked.
     */
    private List<LanguageAdapterModel> transformToLanguageModel(List<ConfLanguageChannelInfo> channels,
            boolean withOrigin) {
        List<LanguageAdapterModel> models = new ArrayList<>();
        if (withOrigin) {
            models.add(new LanguageAdapterModel(Utils.getResContext().getString(R.string.hwmconf_language_channel_origin),
                    ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN));
        }
        if (channels == null) {
            return models;
        }
        for (ConfLanguageChannelInfo channel : channels) {
            // Channels whose code LanguageManager does not know get no row, so the list can be
            // shorter than the SDK's.
            LanguageModel language = LanguageManager.findLanguageByCode(channel.getLanguageCode());
            if (language != null) {
                models.add(new LanguageAdapterModel(language.getLanguageName(), channel.getLanguageCode()));
            }
        }
        return models;
    }

    /**
     * In the order of the SDK's language numbers, which puts the original sound first.
     */
    private void sortLanguageList(List<LanguageAdapterModel> models) {
        // List.sort is stable, so channels with equal codes keep the SDK's order.
        models.sort(Comparator.comparingInt(model -> model.code.getValue()));
    }
}
