/*
 * Presenter for the in-meeting settings screen. It turns switch toggles and bottom-sheet choices
 * from ConfSettingView into native SDK calls, and it reflects the SDK's state notifications back
 * onto that view. Host-only controls (lock, share, unmute, camera, rename, waiting room, join
 * scope, chat permission) go through asynchronous SDK callbacks, and those callbacks revert the
 * switch or show a toast on failure. Local device options (beauty, howling detection, brighten,
 * mirror, noise reduction, resolution, picture ratio) call the device or media API directly and
 * persist the choice through the private config API or shared preferences. The constructor
 * registers the state callback, initDataWithIntent fills the view, and onDestroy unregisters the
 * callback and clears mConfSettingView. Every method first offers the call to RedirectProxy; when
 * the result reports isSupport, the method returns that result or skips its own body.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.huawei.cloudlink.permission.R;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.imchat.ImChatManager;
import com.huawei.toast.ToastBuilder;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmbiz.setting.cache.USGConfigCache;
import com.huawei.hwmbiz.util.CpuLevelUtil;
import com.huawei.hwmchat.model.ChatMessageRemindType;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItemClickListener;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.util.CameraRestrictionUtils;
import com.huawei.hwmconf.presentation.util.RecordUtils;
import com.huawei.hwmconf.presentation.util.VideoMirrorUtil;
import com.huawei.hwmconf.presentation.view.ConfSettingView;
import com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity;
import com.huawei.hwmconf.presentation.view.component.ConfSetting;
import com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.OnlyOpenCameraPermission;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议设置相关的presenter
 *
 */
public class ConfSettingPresenter extends InMeetingBasePresenter implements ConfSetting.Listener {
    /**
     * Log tag shared by every log line in this class and its callbacks.
     */
    static final String TAG = ConfSettingPresenter.class.getSimpleName();

    /**
     * Last join scope applied to the view. It starts as anyone and is overwritten by
     * handleSelectAllowJoinUserType. getSelectedAllowJoinUserType falls back to it when a clicked
     * item id is unknown.
     */
    protected ConfAllowJoinUserType mConfAllowJoinUserType;

    /**
     * Last remote render mode read back from RenderManager in setPictureRatioType, starting at
     * auto-adapt. getSelectedDisplayMode returns it for an unknown item id, so an unmatched click
     * keeps the current mode.
     */
    protected VideoWndDisplayMode mVideoWndDisplayMode;

    // 会议状态变化通知
    private ConfStateNotifyCallback mConfStateNotifyCallback;

    // 会议设置界面
    ConfSettingView mConfSettingView;

    /**
     * Stores the view and registers a state-notify callback with the conf state API; onDestroy
     * later removes that same callback. If the redirect reports isSupport, the constructor returns
     * before the defaults are set and before the callback is registered, so the fields stay null.
     */
    public ConfSettingPresenter(ConfSettingView view) {
        super(view);
        if (RedirectProxy.redirect("ConfSettingPresenter(com.huawei.hwmconf.presentation.view.ConfSettingView)",
                new Object[]{view}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Defaults that hold until the first SDK notification or initViews replaces them: anyone
        // may join, and video uses auto-adapt display.
        mConfAllowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;
        mVideoWndDisplayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;
        // Each override below maps one conference-state change onto a single view control. Most of
        // them ignore the change when the local user is not host or co-host, or when the view has
        // already been detached by onDestroy.
        mConfStateNotifyCallback = new ConfStateNotifyCallback() {
            {
                RedirectProxy.redirect("ConfSettingPresenter$1(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter)",
                        new Object[]{ConfSettingPresenter.this}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect);
            }

            // Camera-permission change for attendees. Only host or co-host views show this switch,
            // so other roles return early.
            @Override
            public void onIsAllowOpenCameraChanged(boolean isAllow) {
                if (RedirectProxy.redirect("onIsAllowOpenCameraChanged(boolean)", new Object[]{new Boolean(isAllow)},
                        this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "onIsAllowOpenCameraChanged, isAllow = " + isAllow);
                // Returning while the view is null keeps notifications that arrive after onDestroy
                // from touching a detached view.
                if (isHostOrCoHost() == false || mConfSettingView == null) {
                    return;
                }
                mConfSettingView.setAllowOpenCameraSwitchChecked(isAllow);
            }

            // Mirrors the rename-permission state onto the host's switch when the change comes
            // from another host or from the server.
            @Override
            public void onConfIsAllowRenameChanged(boolean isAllowRename) {
                if (RedirectProxy.redirect("onConfIsAllowRenameChanged(boolean)", new Object[]{new Boolean(isAllowRename)},
                        this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "onConfIsAllowRenameChanged, isAllow = " + isAllowRename);
                if (isHostOrCoHost() == false || mConfSettingView == null) {
                    return;
                }
                mConfSettingView.setAllowRenameSwitchChecked(isAllowRename);
            }

            // Mirrors the allow-unmute state onto the host's switch. handleAllowAttendeeUnMute
            // only reverts on failure, so this notification is what confirms a change.
            @Override
            public void onConfIsAllowUnmuteChanged(boolean allowUnmute) {
                if (RedirectProxy.redirect("onConfIsAllowUnmuteChanged(boolean)",
                        new Object[]{new Boolean(allowUnmute)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "onConfIsAllowUnmuteChanged, allowUnmute = " + allowUnmute);
                if (isHostOrCoHost() == false || mConfSettingView == null) {
                    return;
                }
                mConfSettingView.setAllowUnMuteSwitchChecked(allowUnmute);
            }

            // Lock state is recorded for every role, not just hosts. The global ConfUIConfig flag
            // is written only while a view is attached, because of the null return above it.
            @Override
            public void onConfIsLockedChanged(boolean isLocked) {
                if (RedirectProxy.redirect("onConfIsLockedChanged(boolean)",
                        new Object[]{new Boolean(isLocked)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                if (mConfSettingView == null) {
                    return;
                }
                ConfUIConfig.getInstance().setConfLocked(isLocked);
                mConfSettingView.setConfLocked(isLocked);
            }

            // Waiting-room on/off state; unlike the neighbouring callbacks, it has no role check.
            @Override
            public void onConfIsOpenWaitingRoomChanged(boolean waitingRoomState) {
                if (RedirectProxy.redirect("onConfIsOpenWaitingRoomChanged(boolean)",
                        new Object[]{new Boolean(waitingRoomState)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "onConfIsOpenWaitingRoomChanged, waitingRoomState = " + waitingRoomState);
                mConfSettingView.setEnableWaitingRoomSwitchChecked(waitingRoomState);
            }

            // Share-lock change. The switch on screen means "allow sharing", so the lock flag is
            // inverted before it is shown.
            @Override
            public void onConfIsShareLockedChanged(boolean isLock) {
                if (RedirectProxy.redirect("onConfIsShareLockedChanged(boolean)",
                        new Object[]{new Boolean(isLock)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "onConfIsShareLockedChanged, isShareLocked = " + isLock);
                if (isHostOrCoHost() == false || mConfSettingView == null) {
                    return;
                }
                // 同开关控件展示相反，isLock true标识不允许共享内容了
                mConfSettingView.setShareLockedSwitchChecked(!isLock);
                // The preempt-share menu can only be used while sharing is allowed. For example,
                // isLock=true unchecks the allow switch and disables the menu, and isLock=false
                // does the reverse.
                mConfSettingView.setTextMenuClickable(R.id.hwmconf_confsetting_preempt_share_type, !isLock);
            }

            // Local-recording permission change. A null info is logged and dropped. Otherwise only
            // host or co-host views are told to refresh their record-mode display; the mode
            // carried in localRecordInfo is used only for the log.
            @Override
            public void onConfLocalRecordChanged(LocalRecordInfo localRecordInfo) {
                if (RedirectProxy.redirect("onConfLocalRecordChanged(com.huawei.hwmsdk.model.result.LocalRecordInfo)",
                        new Object[]{localRecordInfo}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                if (localRecordInfo == null) {
                    HCLog.error(TAG, "onConfLocalRecordChanged, localRecordInfo is null.");
                    return;
                }
                HCLog.info(TAG, "onConfLocalRecordChanged, clientRecMode = " + localRecordInfo.getClientRecMode());
                if (isHostOrCoHost() == false || mConfSettingView == null) {
                    return;
                }
                mConfSettingView.setClientRecMode();
            }

            // Role change. It reinitialises the whole view through handleSelfRoleChanged and then
            // re-evaluates the join-scope area for the new role.
            @Override
            public void onSelfRoleChanged(final ConfRole confrole) {
                if (RedirectProxy.redirect("onSelfRoleChanged(com.huawei.hwmsdk.enums.ConfRole)",
                        new Object[]{confrole}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                handleSelfRoleChanged(confrole);

                // Visibility comes from the role passed in rather than from a fresh getSelfRole
                // query, so it matches the notification even if the SDK state is read later.
                boolean isHostOrCoHost = confrole == ConfRole.ROLE_HOST || confrole == ConfRole.ROLE_COHOST;
                mConfSettingView.setAllowJoinConfAreaVisibility(isHostOrCoHost ? View.VISIBLE : View.GONE);

                // The join scope is re-read from the SDK so that a newly promoted host sees the
                // current value rather than the cached field.
                ConfAllowJoinUserType type = NativeSDK.getConfStateApi().getConfAllowJoinUserType();
                handleSelectAllowJoinUserType(type);
            }

            // Join-scope change pushed by the SDK; it shares handleSelectAllowJoinUserType with
            // the local click path and with initViews.
            @Override
            public void onConfAllowJoinTypeChanged(final ConfAllowJoinUserType allowJoinType) {
                if (RedirectProxy.redirect("onConfAllowJoinTypeChanged(com.huawei.hwmsdk.enums.ConfAllowJoinUserType)",
                        new Object[]{allowJoinType}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "onConfAllowJoinTypeChanged, allowJoinType = " + allowJoinType.name());
                handleSelectAllowJoinUserType(allowJoinType);
            }

            // Chat-permission change. The description is logged only when non-null. The menu text
            // is then recomputed from PrivateChatManager's current permission, not from the
            // argument.
            @Override
            public void onChatPermissionChanged(final ChatPermission permission) {
                if (RedirectProxy.redirect("onChatPermissionChanged(com.huawei.hwmsdk.enums.ChatPermission)",
                        new Object[]{permission}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                if (permission != null) {
                    HCLog.info(TAG, "onChatPermissionChanged, chatPermission = " + permission.getDescription());
                }

                if (!isHostOrCoHost() || mConfSettingView == null) {
                    return;
                }
                handleChatPermissionView();
            }

            // Waiting-room support change.
            @Override
            public void onConfSupportWaitingRoomChanged(boolean supportWaitingRoom) {
                if (RedirectProxy.redirect("onConfSupportWaitingRoomChanged(boolean)",
                        new Object[]{new Boolean(supportWaitingRoom)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "onConfSupportWaitingRoomChanged, supportWaitingRoom = " + supportWaitingRoom);
                // The area shows only when the feature is supported and the user is host or
                // co-host. For example, supportWaitingRoom=true for a plain attendee gives GONE,
                // and false for a host also gives GONE.
                boolean isHost = supportWaitingRoom && isHostOrCoHost();

                mConfSettingView.setEnableWaitingRoomAreaVisibility(isHost ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onInterruptSharePermissionChanged(InterruptSharePermission interruptSharePermission) {
                if (RedirectProxy.redirect("onInterruptSharePermissionChanged(com.huawei.hwmsdk.enums.InterruptSharePermission)",
                        new Object[]{interruptSharePermission}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$1$PatchRedirect).isSupport) {
                    return;
                }
                // Preempt-share permission changed remotely; it reuses the same label update as a
                // successful local change.
                updatePreemptShareMenu(interruptSharePermission);
            }

        };
        mConfSettingView = view;
        // Registration happens after mConfSettingView is assigned, so a notification delivered
        // right away already finds the view.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    /**
     * 上报抢占共享相关的打点
     * @param str 打点事件
     */
    final void addUTPreemptShareTypeChange(String str) {
        // Sends one UI-click event under the "ConfSetting" page. A null or empty event name sends
        // nothing.
        if (RedirectProxy.redirect("addUTPreemptShareTypeChange(java.lang.String)", new Object[]{str},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            Foundation.getUTHandle().addUTUiUserClick("ConfSetting", str, null);
        }
    }

    /**
     * Sends the share-lock request for handleLockShare once any confirmation is done.
     * isLockShare=true forbids sharing. The callback is wrapped in SdkCallbackWrapper and
     * implements RemindableSdkCallback, so it gets onRemind for user-facing errors in addition to
     * onSuccess and onFailed.
     */
    private void doLockShare(final ConfSettingSwitch view, final boolean isLockShare) {
        if (RedirectProxy.redirect("doLockShare(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{view, new Boolean(isLockShare)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        NativeSDK.getConfCtrlApi().lockShare(isLockShare, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            {
                RedirectProxy.redirect("ConfSettingPresenter$18(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,boolean,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch)",
                        new Object[]{ConfSettingPresenter.this, new Boolean(isLockShare), view}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$18$PatchRedirect);
            }

            @Override
            public void onSuccess(Boolean isSucceed) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Boolean)", new Object[]{isSucceed},
                        this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$18$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "lockShare success");
                // The global share-lock flag is updated only after the server accepts the change,
                // and it is written even when the view has already gone.
                ConfUIConfig.getInstance().setShareLocked(isLockShare);
                if (mConfSettingView == null) {
                    HCLog.warn(TAG, "mConfSettingView is null");
                    return;
                }
                // 允许共享时抢占共享菜单才可点击
                mConfSettingView.setTextMenuClickable(R.id.hwmconf_confsetting_preempt_share_type, !isLockShare);
            }

            // Rolls the switch back. The switch shows "allow", which is the opposite of the lock
            // flag, so setting checked to isLockShare restores the old state. For example, the
            // user turns allow off (isLockShare=true), the request fails, and setChecked(true)
            // turns allow back on.
            @Override
            public void onFailed(SDKERR sdkerror) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{sdkerror}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$18$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "lockShare failed");
                view.setChecked(isLockShare);
            }

            // Shows a toast whose wording depends on the requested direction: a timeout message or
            // a general failure message, for forbidding sharing or for allowing it.
            @Override
            public void onRemind(@NonNull SDKERR remindType) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{remindType}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$18$PatchRedirect).isSupport) {
                    return;
                }
                if (mConfSettingView == null) {
                    HCLog.warn(TAG, "mConfSettingView is null");
                    return;
                }
                if (remindType == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    String toastMsg = isLockShare
                            ? Utils.getResContext().getString(R.string.hwmconf_unallow_share_timeout_tips)
                            : Utils.getResContext().getString(R.string.hwmconf_allow_share_timeout_tips);
                    mConfSettingView.showToast(toastMsg, Toast.LENGTH_LONG, Gravity.CENTER);
                    return;
                }

                String toastMsg = isLockShare ?
                        Utils.getResContext().getString(R.string.hwmconf_unallow_share_fail_tips)
                        : Utils.getResContext().getString(R.string.hwmconf_allow_share_fail_tips);
                mConfSettingView.showToast(toastMsg, Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }));
    }

    /**
     * Three record-permission choices in a fixed order: only the chair, everyone, then selected
     * attendees. Arrays.asList returns a fixed-size list, so callers cannot add or remove items.
     */
    private List<PopWindowItem> getAllowRecordItemList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAllowRecordItemList()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        return Arrays.asList(
                getRecordPopWindowItem(R.string.hwmconf_record_onlyone, ClientRecordMode.ALLOW_ONLY_CHAIR),
                getRecordPopWindowItem(R.string.hwmconf_record_everyone, ClientRecordMode.ALLOW_ALL_ATTENDEE),
                getRecordPopWindowItem(R.string.hwmconf_record_partuser, ClientRecordMode.ALLOW_PART_ATTENDEE)
        );
    }

    /**
     * Builds one camera-restriction item. The enum's name() is stored as the item type because
     * handleCameraRestrictionItemClicked identifies the choice by comparing that string; the id
     * comes from CameraRestrictionUtils.
     */
    private PopWindowItem getCameraRestrictPopWindowItem(int stringID, OnlyOpenCameraPermission permissionEnum) {
        RedirectProxy.Result result = RedirectProxy.redirect("getCameraRestrictPopWindowItem(int,com.huawei.hwmsdk.enums.OnlyOpenCameraPermission)",
                new Object[]{new Integer(stringID), permissionEnum}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (PopWindowItem) result.result;
        }
        PopWindowItem item = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(stringID),
                CameraRestrictionUtils.getCameraRestrictionPopWindowItemId(permissionEnum));
        item.setPopWindowItemType(permissionEnum.name());
        return item;
    }

    /**
     * Camera-restriction choices in display order: forbid opening, no restriction, then force
     * everyone on. The last choice goes through a confirmation dialog before it is applied.
     */
    private List<PopWindowItem> getCameraRestrictionItemList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCameraRestrictionItemList()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        return Arrays.asList(
                getCameraRestrictPopWindowItem(R.string.hwmconf_banish_opening_camera,
                        OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORBIDDEN_FOR_SELF),
                getCameraRestrictPopWindowItem(R.string.hwmconf_no_restriction_for_camera,
                        OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_ALLOWED_FOR_SELF),
                getCameraRestrictPopWindowItem(R.string.hwmconf_banish_closing_camera,
                        OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORCE_FOR_ALL)
        );
    }

    @NonNull
    private List<PopWindowItem> getChatPermissionItemList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getChatPermissionItemList()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        PopWindowItem item1 = new PopWindowItem(Utils.getApp(),
                Utils.getResContext().getString(R.string.hwmconf_private_chat_free));
        item1.setTag(ChatPermission.CHAT_PERMISSION_FREE_TALK);

        PopWindowItem item2 = new PopWindowItem(Utils.getApp(),
                Utils.getResContext().getString(R.string.hwmconf_no_private_chat));
        item2.setTag(ChatPermission.CHAT_PERMISSION_PUBLIC_ONLY);

        PopWindowItem item3 = new PopWindowItem(Utils.getApp(),
                Utils.getResContext().getString(R.string.hwmconf_private_chat_host));
        item3.setTag(ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY);

        PopWindowItem item4 = new PopWindowItem(Utils.getApp(),
                Utils.getResContext().getString(R.string.hwmconf_not_allow_chat));
        item4.setTag(ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL);

        List<PopWindowItem> items = new ArrayList<>();
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        return items;
    }

    /**
     * Builds one record-permission item. The ClientRecordMode name becomes its type string, which
     * handleRecordPermissionItemClicked compares against; the id comes from RecordUtils.
     */
    private PopWindowItem getRecordPopWindowItem(int stringID, ClientRecordMode clientRecordMode) {
        RedirectProxy.Result result = RedirectProxy.redirect("getRecordPopWindowItem(int,com.huawei.hwmsdk.enums.ClientRecordMode)",
                new Object[]{new Integer(stringID), clientRecordMode}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (PopWindowItem) result.result;
        }
        PopWindowItem item = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(stringID),
                RecordUtils.getLocalRecordPopWindowItemId(clientRecordMode));
        item.setPopWindowItemType(clientRecordMode.name());
        return item;
    }

    /**
     * The three goRoute helpers pass the event id to the view's navigation method and do nothing
     * once the view has been cleared in onDestroy.
     */
    private void goRouteCameraDirectionActivity(String str) {
        if (RedirectProxy.redirect("goRouteCameraDirectionActivity(java.lang.String)", new Object[]{str},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView != null) {
            mConfSettingView.goRouteCameraDirectionActivity(str);
        }
    }

    private void goRouteFeedBackActivity(String str) {
        if (RedirectProxy.redirect("goRouteFeedBackActivity(java.lang.String)", new Object[]{str},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView != null) {
            mConfSettingView.goRouteFeedBackActivity(str);
        }
    }

    private void goRouteNetworkDetectionActivity(String str) {
        if (RedirectProxy.redirect("goRouteNetworkDetectionActivity(java.lang.String)", new Object[]{str},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView != null) {
            mConfSettingView.goRouteNetworkDetectionActivity(str);
        }
    }

    /**
     * Sends the allow-unmute request with a plain SdkCallback, which has no onRemind. Success
     * relies on the state notification to refresh the switch; failure flips the switch back.
     */
    private void handleAllowAttendeeUnMute(final ConfSettingSwitch menuSwitch, boolean isAllow) {
        if (RedirectProxy.redirect("handleAllowAttendeeUnMute(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{menuSwitch, new Boolean(isAllow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        NativeSDK.getConfCtrlApi().allowAttendeeUnMute(isAllow, new SdkCallback<Boolean>() {
            {
                RedirectProxy.redirect("ConfSettingPresenter$16(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                        new Object[]{ConfSettingPresenter.this, menuSwitch, new Boolean(isAllow)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$16$PatchRedirect);
            }

            @Override
            public void onSuccess(Boolean result) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Boolean)", new Object[]{result},
                        this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$16$PatchRedirect).isSupport) {
                }

            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$16$PatchRedirect).isSupport) {
                    return;
                }
                // Reverts the user's toggle: a failed request to allow unmuting leaves the switch
                // off, and a failed request to forbid it leaves it on.
                menuSwitch.setChecked(!isAllow);

                // A rate-limit failure (HTTP 429, too many requests) gets a shared toast; other
                // failure codes are silent apart from the revert.
                if (ServerException.isHttpError429(sdkerr)) {
                    ToastBuilder.getInstance().showError429();
                }
            }
        });
    }

    /**
     * Sends the allow-open-camera request. Success is only logged, and failure reverts the switch.
     * The UI-click report is sent right after the request is issued, before its result is known.
     */
    private void handleAllowOpenCamera(final ConfSettingSwitch view, final boolean isAllow) {
        if (RedirectProxy.redirect("handleAllowOpenCamera(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{view, new Boolean(isAllow)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        NativeSDK.getConfCtrlApi().allowAttendeeOpenCamera(isAllow, new SdkCallback<Void>() {
            {
                RedirectProxy.redirect("ConfSettingPresenter$17(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                        new Object[]{ConfSettingPresenter.this, view, new Boolean(isAllow)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$17$PatchRedirect);
            }

            @Override
            public void onSuccess(Void result) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{result},
                        this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$17$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "allowAttendeeOpenCamera onSuccess ");
            }

            @Override
            public void onFailed(SDKERR sdkerror) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{sdkerror}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$17$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.error(TAG, "allowAttendeeOpenCamera onFailed " + sdkerror);

                if (ServerException.isHttpError429(sdkerror)) {
                    ToastBuilder.getInstance().showError429();
                }

                if (view != null) {
                    view.setChecked(!isAllow);
                }
            }
        });
        try {
            // Reports the requested state as 1 for allow and 0 for forbid. A JSONException from
            // building the payload is logged, and the event is not sent.
            Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "allow_open_camera",
                    new JSONObject().put("status", isAllow ? 1 : 0));
        } catch (JSONException e) {
            HCLog.error(TAG, "[handleAllowOpenCamera] ");
        }
    }

    /**
     * Sends the allow-rename request. Failure reverts the switch, and onRemind picks between a
     * timeout toast and a generic failure toast.
     */
    private void handleAllowRename(final ConfSettingSwitch menuSwitch, final boolean isChecked) {
        if (RedirectProxy.redirect("handleAllowRename(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{menuSwitch, new Boolean(isChecked)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "handleAllowRename isChecked = " + isChecked);
        NativeSDK.getConfCtrlApi().allowAttendeeRename(isChecked, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            {
                RedirectProxy.redirect("ConfSettingPresenter$12(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                        new Object[]{ConfSettingPresenter.this, menuSwitch, new Boolean(isChecked)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$12$PatchRedirect);
            }

            @Override
            public void onSuccess(Boolean result) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Boolean)", new Object[]{result},
                        this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$12$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "allowAttendeeRename Success");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$12$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.error(TAG, "allowAttendeeRename Failed, retCode = " + sdkerr);
                menuSwitch.setChecked(!isChecked);
            }

            @Override
            public void onRemind(@NonNull SDKERR remindType) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{remindType}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$12$PatchRedirect).isSupport) {
                    return;
                }
                String tipMessage = remindType == SDKERR.SDK_CONFCTRL_TIMEOUT
                        ? Utils.getResContext().getString(R.string.hwmconf_set_allow_rename_time_out)
                        : Utils.getResContext().getString(R.string.hwmconf_set_allow_rename_fail);
                if (mConfSettingView != null) {
                    mConfSettingView.showToast(tipMessage, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Routes a camera-restriction choice by comparing the item's type string with enum names.
     * Forbid and the fallback branch report their event and apply at once; force-on defers to a
     * confirmation dialog that reports its own events.
     */
    final void handleCameraRestrictionItemClicked(PopWindowItem item, TextView textView, int width,
                                                  Context context) {
        if (RedirectProxy.redirect("handleCameraRestrictionItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,android.widget.TextView,int,android.content.Context)",
                new Object[]{item, textView, new Integer(width), context}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " onItemClicked type: " + item.getPopWindowItemType());

        if (item.getPopWindowItemType()
                .equals(OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORBIDDEN_FOR_SELF.name())) {
            Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "camera_permission_disable_all", null);
            processCameraRestrictionItemClicked(R.string.hwmconf_banish_opening_camera,
                    OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORBIDDEN_FOR_SELF, textView, width, context);
        } else if (item.getPopWindowItemType()
                .equals(OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORCE_FOR_ALL.name())) {
            processForceOpenCameraItemClicked(R.string.hwmconf_banish_closing_camera, textView, width, context);
        } else {
            Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "camera_permission_allow_all", null);
            processCameraRestrictionItemClicked(R.string.hwmconf_no_restriction_for_camera,
                    OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_ALLOWED_FOR_SELF, textView, width,
                    context);
        }
    }

    /**
     * Opens the chat-permission sheet. The click handler ignores items whose tag is not a
     * ChatPermission, so only the four built items can change the permission.
     */
    private void handleChatPermissionItemClick() {
        if (RedirectProxy.redirect("handleChatPermissionItemClick()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        List<PopWindowItem> items = getChatPermissionItemList();
        if (items.isEmpty() || mConfSettingView == null) {
            return;
        }

        mConfSettingView.showBottomSheet(items, Utils.getResContext().getString(R.string.hwmconf_chat_settings),
                new PopWindowItemClickListener() {
                    @Override
                    public void onItemClick(PopWindowItem item, TextView rightText, int position) {
                        if (RedirectProxy.redirect("onItemClick(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,android.widget.TextView,int)",
                                new Object[]{item, rightText, new Integer(position)}, this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$11$PatchRedirect).isSupport) {
                            return;
                        }
                        if (!(item.getTag() instanceof ChatPermission)) {
                            return;
                        }
                        setChatPermission((ChatPermission) item.getTag());
                    }
                }, null);
    }

    /**
     * Refreshes the chat-permission label from PrivateChatManager's current permission rather than
     * from any value cached in this class.
     */
    private void handleChatPermissionView() {
        if (RedirectProxy.redirect("handleChatPermissionView()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (mConfSettingView != null) {
            mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_permission,
                    Utils.getResContext().getString(PrivateChatManager.getChatPermissionDesc()));
        }
    }

    /**
     * Sends the brighten request to the device first; the choice is persisted only when the SDK
     * returns success. The switch is not reverted here on failure, and the UI event is reported
     * either way.
     */
    private void handleEnableBrighten(boolean isEnableBrighten) {
        if (RedirectProxy.redirect("handleEnableBrighten(boolean)", new Object[]{new Boolean(isEnableBrighten)},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "isEnableBrighten: " + isEnableBrighten);
        if (NativeSDK.getDeviceMgrApi().enableBrighten(isEnableBrighten) == SDKERR.SDKERR_SUCCESS) {
            // Anonymous users have no private config store, so the value goes to local
            // preferences. initEnableBrightenSwitchUi reads back the same file and key.
            if (NativeSDK.getConfStateApi().getSelfIsAnonymous()) {
                PreferenceUtils.asyncSave("mjet_preferences",
                        "enable_brighten", isEnableBrighten, Utils.getApp());
            } else {
                HWMBizSdk.getPrivateConfigApi().setEnableBrighten(isEnableBrighten)
                        .subscribe(result -> {
                            if (RedirectProxy.redirect("lambda$handleEnableBrighten$5(java.lang.Boolean)",
                                    new Object[]{result}, null,
                                    RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                                return;
                            }
                            HCLog.info(TAG, "setEnableBrighten to db: " + result);
                        }, e -> {
                            if (RedirectProxy.redirect("lambda$handleEnableBrighten$6(java.lang.Throwable)",
                                    new Object[]{e}, null,
                                    RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                                return;
                            }
                            HCLog.error(TAG, e.toString());
                        });
            }
        } else {
            HCLog.error(TAG, "open EnableBrighten failed in sdk");
        }

        try {
            Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "enable_brighten",
                    new JSONObject().put("status", isEnableBrighten ? 1 : 0));
        } catch (JSONException e) {
            HCLog.error(TAG, "addUTUiUserClick JSONException");
        }
    }

    /**
    * 场景描述:啸叫检测
    *
    */
    private void handleHowlDitect(final ConfSettingSwitch view, boolean isOpenHowlDitect) {
        // Applies howling detection on the device first. On success the choice is persisted, and
        // after the store confirms, the howling notice is enabled in ConfUIConfig. On SDK failure
        // the switch is flipped back and nothing is stored.
        if (RedirectProxy.redirect("handleHowlDitect(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{view, new Boolean(isOpenHowlDitect)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "isHowlAutoMute: " + isOpenHowlDitect);
        if (NativeSDK.getDeviceMgrApi().enableHowlingDetection(isOpenHowlDitect) == SDKERR.SDKERR_SUCCESS) {
            HWMBizSdk.getPrivateConfigApi().setHowlAutoMute(isOpenHowlDitect)
                    .subscribe(result -> {
                        if (RedirectProxy.redirect("lambda$handleHowlDitect$7(java.lang.Boolean)",
                                new Object[]{result}, null,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                            return;
                        }
                        HCLog.info(TAG, "handleHowlDitect result: " + result);
                        // The notice flag is set to true whatever value was stored, including when
                        // detection was just switched off.
                        ConfUIConfig.getInstance().setEnableHowlingNotice(true);
                    }, error -> {
                        if (RedirectProxy.redirect("lambda$handleHowlDitect$8(java.lang.Throwable)",
                                new Object[]{error}, null,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                            return;
                        }
                        HCLog.error(TAG, error.toString());
                    });
        } else {
            view.setChecked(!isOpenHowlDitect);
        }
    }

    /**
     * Sends the lock or unlock request. On success it updates the global lock flag and shows a
     * toast; onFailed only reverts the switch, and onRemind explains the error.
     */
    private void handleLockConf(final ConfSettingSwitch menuSwitch, final boolean isLock) {
        if (RedirectProxy.redirect("handleLockConf(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{menuSwitch, new Boolean(isLock)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        NativeSDK.getConfCtrlApi().lockConf(isLock, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            {
                RedirectProxy.redirect("ConfSettingPresenter$15(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,boolean,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch)",
                        new Object[]{ConfSettingPresenter.this, new Boolean(isLock), menuSwitch}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$15$PatchRedirect);
            }

            @Override
            public void onSuccess(Void result) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{result},
                        this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$15$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "lockConf success");
                ConfUIConfig.getInstance().setConfLocked(isLock);
                if (mConfSettingView == null) {
                    return;
                }
                // The unlock wording depends on whether the local user is host or co-host, checked
                // at the moment the result arrives.
                String unlockSuccess = Utils.getResContext().getString(ConfRoleUtil.isHostOrCoHostSelf()
                        ? R.string.hwmconf_been_unlock_success
                        : R.string.hwmconf_unlock_success);
                mConfSettingView.showToast(isLock
                        ? Utils.getResContext().getString(R.string.hwmconf_lock_success) : unlockSuccess,
                        2000, Gravity.CENTER);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$15$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "lockConf failed");
                menuSwitch.setChecked(!isLock);
            }

            @Override
            public void onRemind(@NonNull SDKERR remindType) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{remindType}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$15$PatchRedirect).isSupport) {
                    return;
                }
                if (mConfSettingView != null) {
                    if (remindType == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                        String toastMsg = String.format(
                                Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                                isLock ? Utils.getResContext().getString(R.string.hwmconf_lock)
                                        : Utils.getResContext().getString(R.string.hwmconf_unlock));
                        mConfSettingView.showToast(toastMsg, 2000, Gravity.CENTER);
                    } else if (remindType == SDKERR.CMS_CONF_EXCEPTION) {
                        String toastMsg = Utils.getResContext().getString(R.string.hwmconf_conf_frequent_operations);
                        mConfSettingView.showToast(toastMsg, 2000, Gravity.CENTER);
                    } else {
                        mConfSettingView.showToast(isLock
                                ? Utils.getResContext().getString(R.string.hwmconf_lock_failed)
                                : Utils.getResContext().getString(R.string.hwmconf_unlock_failed),
                                2000, Gravity.CENTER);
                    }
                }
            }
        }));
    }

    /**
     * Entry point for the allow-sharing switch, which arrives already inverted into a lock flag.
     * It sends the request directly when no confirmation is needed, and shows a dialog when
     * forbidding sharing would cut off someone else's share.
     */
    private void handleLockShare(final ConfSettingSwitch view, final boolean isLockShare) {
        if (RedirectProxy.redirect("handleLockShare(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{view, new Boolean(isLockShare)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView == null) {
            HCLog.info(TAG, "handleLockShare mConfSettingView is null");
            return;
        }
        // 无需提示时直接进行操作
        if (!isLockShare || !ConfShareUtil.isOtherSharing() || ScreenShareManager.getInstance().isScreenSharing()) {
            doLockShare(view, isLockShare);
            return;
        }
        // 禁止共享时，有其他与会者在共享且自己没有在共享，需要先提示确认
        mConfSettingView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_unallow_share_dialog_tips),
                Utils.getResContext().getString(R.string.hwmconf_cancel_text),
                (dialog, button, which) -> {
                    if (RedirectProxy.redirect("lambda$handleLockShare$22(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,android.app.Dialog,android.widget.Button,int)",
                            new Object[]{view, dialog, button, new Integer(which)}, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    // On cancel, the switch is set back to allowed and the preempt menu is
                    // re-enabled, because nothing was sent to the server.
                    view.setChecked(true);
                    dialog.dismiss();
                    mConfSettingView.setTextMenuClickable(R.id.hwmconf_confsetting_preempt_share_type,
                            true);

                }, Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                (dialog, button, which) -> {
                    if (RedirectProxy.redirect("lambda$handleLockShare$23(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean,android.app.Dialog,android.widget.Button,int)",
                            new Object[]{view, new Boolean(isLockShare), dialog, button, new Integer(which)}, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    dialog.dismiss();
                    // On confirm, the same request is sent that the no-prompt path would have
                    // sent.
                    doLockShare(view, isLockShare);
                });
    }

    /**
    * 场景描述:美颜
    *
    */
    private void handleOpenOrCloseBeauty(ConfSettingSwitch view, boolean isOpenBeauty) {
        // Applies beauty on the device first and persists the value only on success; an SDK
        // failure flips the switch back.
        if (RedirectProxy.redirect("handleOpenOrCloseBeauty(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{view, new Boolean(isOpenBeauty)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "isOpenBeauty: " + isOpenBeauty);
        if (NativeSDK.getDeviceMgrApi().enableBeauty(isOpenBeauty) == SDKERR.SDKERR_SUCCESS) {
            HWMBizSdk.getPrivateConfigApi().setOpenBeauty(isOpenBeauty)
                    .subscribe(result -> {
                        if (RedirectProxy.redirect("lambda$handleOpenOrCloseBeauty$9(java.lang.Boolean)",
                                new Object[]{result}, null,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                            return;
                        }
                        HCLog.info(TAG, "setOpenBeauty result: " + result);
                    }, e -> {
                        if (RedirectProxy.redirect("lambda$handleOpenOrCloseBeauty$10(java.lang.Throwable)",
                                new Object[]{e}, null,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                            return;
                        }
                        HCLog.error(TAG, e.toString());
                    });
        } else {
            view.setChecked(!isOpenBeauty);
        }
    }

    /**
     * Persists the high-resolution preference asynchronously while applying it to media at once.
     * The persistence result is only logged, so the switch is set to the requested value whatever
     * the store returns.
     */
    private void handleOpenOrCloseHighRes(ConfSettingSwitch view, final boolean isOpenHighRes) {
        if (RedirectProxy.redirect("handleOpenOrCloseHighRes(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{view, new Boolean(isOpenHighRes)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "isOpenHighRes: " + isOpenHighRes);
        HWMBizSdk.getPrivateConfigApi().setHighResolution(isOpenHighRes)
                .subscribe(result -> {
                    if (RedirectProxy.redirect("lambda$handleOpenOrCloseHighRes$11(boolean,java.lang.Boolean)",
                            new Object[]{new Boolean(isOpenHighRes), result}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.info(TAG, "setHighResolution open: " + isOpenHighRes);
                }, e -> {
                    if (RedirectProxy.redirect("lambda$handleOpenOrCloseHighRes$12(java.lang.Throwable)",
                            new Object[]{e}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, e.toString());
                });
        // On maps to 720 resolution and off maps to 360.
        ChatPermissionSdkWrapper.getMediaApi().setVideoResolutionMode(
                isOpenHighRes ? VideoResolutionMode.VIDEO_RESOLUTION_MODE_720 : VideoResolutionMode.VIDEO_RESOLUTION_MODE_360);
        view.setChecked(isOpenHighRes);
    }

    /**
    * 场景描述:降噪
    *
    */
    private void handleOpenOrCloseNoiseReduction(ConfSettingSwitch view, final boolean isOpenNoiseReduction) {
        // Same flow as high resolution: the store write is asynchronous and only logged, the media
        // API is switched immediately, and the switch is forced to match the request.
        if (RedirectProxy.redirect("handleOpenOrCloseNoiseReduction(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{view, new Boolean(isOpenNoiseReduction)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "handleOpenOrCloseNoiseReduction: " + isOpenNoiseReduction);
        HWMBizSdk.getPrivateConfigApi().setOpenNoiseReduction(isOpenNoiseReduction)
                .subscribe(result -> {
                    if (RedirectProxy.redirect("lambda$handleOpenOrCloseNoiseReduction$13(boolean,java.lang.Boolean)",
                            new Object[]{new Boolean(isOpenNoiseReduction), result}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.info(TAG, "setOpenNoiseReduction open: " + isOpenNoiseReduction);
                }, e -> {
                    if (RedirectProxy.redirect("lambda$handleOpenOrCloseNoiseReduction$14(java.lang.Throwable)",
                            new Object[]{e}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, "setOpenNoiseReduction error: " + e.toString());
                });
        ChatPermissionSdkWrapper.getMediaApi().enableNoiseReduction(isOpenNoiseReduction);
        view.setChecked(isOpenNoiseReduction);
    }

    /**
     * 画中画显隐
     *
     * @param isEnablePreviewWindow 是否显示
     */
    private void handleOpenOrClosePip(boolean isEnablePreviewWindow) {
        // Only records the preview-window flag in ConfUIConfig; nothing is sent to the SDK here.
        if (RedirectProxy.redirect("handleOpenOrClosePip(boolean)", new Object[]{new Boolean(isEnablePreviewWindow)},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "isOpenPip: " + isEnablePreviewWindow);
        ConfUIConfig.getInstance().setOpenPip(isEnablePreviewWindow);
    }

    /**
     * Sends the open or close waiting-room request. Success sets the switch explicitly and adds a
     * toast when opening; failure reverts the switch. The UI event is reported right after the
     * request is issued.
     */
    private void handleOpenWaitingRoom(final ConfSettingSwitch menuSwitch, final boolean isOpen) {
        if (RedirectProxy.redirect("handleOpenWaitingRoom(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{menuSwitch, new Boolean(isOpen)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "handleOpenWaitingRoom isOpen = " + isOpen);
        NativeSDK.getConfCtrlApi().openWaitingRoom(isOpen, new SdkCallbackWrapper<>(new RemindableSdkCallback<Boolean>() {
            {
                RedirectProxy.redirect("ConfSettingPresenter$13(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,boolean,com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch)",
                        new Object[]{ConfSettingPresenter.this, new Boolean(isOpen), menuSwitch}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$13$PatchRedirect);
            }

            @Override
            public void onSuccess(Boolean result) {
                if (RedirectProxy.redirect("onSuccess(java.lang.Boolean)", new Object[]{result},
                        this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$13$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "handleOpenWaitingRoom Success.");
                // 设置成功后刷新开关状态
                menuSwitch.setChecked(isOpen);
                // 开启等候室时给出提示
                if (isOpen && mConfSettingView != null) {
                    CharSequence toastMsg = Utils.getResContext().getText(R.string.hwmconf_enable_waiting_room_toast);
                    mConfSettingView.showToast(
                            (String) toastMsg, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$13$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "handleOpenWaitingRoom Failed, retCode = " + sdkerr);
                menuSwitch.setChecked(!isOpen);
            }

            @Override
            public void onRemind(@NonNull SDKERR remindType) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{remindType}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$13$PatchRedirect).isSupport) {
                    return;
                }
                // The factory's message is used unless the error is a timeout or no message is
                // mapped. In those cases a direction-specific "failed to enable" or "failed to
                // disable" text replaces it.
                String tipMessage = ErrorMessageFactory.create(remindType);
                if (remindType == SDKERR.SDK_CONFCTRL_TIMEOUT || TextUtils.isEmpty(tipMessage)) {
                    tipMessage = Utils.getResContext().getString(
                            isOpen ? R.string.hwmconf_waiting_room_fail_to_enable_waiting_room
                                    : R.string.hwmconf_waiting_room_fail_to_disable_waiting_room);
                }
                if (mConfSettingView != null) {
                    mConfSettingView.showToast(tipMessage, 2000, Gravity.CENTER);
                }
            }
        }));
        try {
            Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "waiting_room",
                    new JSONObject().put("waiting_room_status", isOpen ? 1 : 0));
        } catch (JSONException e) {
            HCLog.error(TAG, "addUTUiUserClick JSONException");
        }
    }

    /**
     * Opens the picture-ratio sheet. A choice is applied to rendering through setPictureRatioType
     * and stored as the enum ordinal. For example, picking original size gives BLACK_BORDER, and
     * that ordinal is what gets persisted.
     */
    private void handlePictureRatioTypeChange() {
        if (RedirectProxy.redirect("handlePictureRatioTypeChange()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        List<PopWindowItem> items = getPictureRatioTypeItemList();
        if (items.size() == 0 || mConfSettingView == null) {
            return;
        }

        mConfSettingView.showBottomSheet(items, Utils.getResContext().getString(R.string.hwmconf_picture_ratio), new PopWindowItemClickListener() {
            @Override
            public void onItemClick(PopWindowItem item, TextView rightText, int position) {
                if (RedirectProxy.redirect("onItemClick(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,android.widget.TextView,int)",
                        new Object[]{item, rightText, new Integer(position)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$6$PatchRedirect).isSupport) {
                    return;
                }
                VideoWndDisplayMode mode = getSelectedDisplayMode(item.getId());
                HCLog.info(TAG, " onItemClicked VideoWndDisplayMode: " + mode);
                setPictureRatioType(mode.ordinal());
                // The choice is kept for the meetings to come (initPictureRatioMenuUI reads it back).
                HWMBizSdk.getPrivateConfigApi().setPictureRatio(mode.ordinal()).subscribe(bool -> {
                    HCLog.info(TAG, "setPictureRatioType success");
                }, th -> {
                    HCLog.error(TAG, th.toString());
                });
            }
        }, null);
    }

    /**
     * Opens the preempt-share sheet and reports three UI events: the sheet opening, the chosen
     * scope, and the cancel callback passed as the last argument.
     */
    private void handlePreemptShareTypeChange() {
        if (RedirectProxy.redirect("handlePreemptShareTypeChange()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        addUTPreemptShareTypeChange("preempt_share_permission");
        List<PopWindowItem> items = getPreemptShareTypeItemList();
        if (items.size() == 0 || mConfSettingView == null) {
            return;
        }

        mConfSettingView.showBottomSheet(items, Utils.getResContext().getString(R.string.hwmconf_preempt_share_permission), new PopWindowItemClickListener() {
            @Override
            public void onItemClick(PopWindowItem item, TextView rightText, int position) {
                if (RedirectProxy.redirect("onItemClick(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,android.widget.TextView,int)",
                        new Object[]{item, rightText, new Integer(position)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$PatchRedirect).isSupport) {
                    return;
                }
                // Both the report and the request map the item id the same way; an id outside the
                // two built items yields null, and the report then records the host variant.
                addUTPreemptShareTypeChange(
                        getSelectedPreemptShareMode(item.getId())
                                == InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_ALL
                                ? "preempt_share_permission_all" : "preempt_share_permission_host");

                InterruptSharePermission mode = getSelectedPreemptShareMode(item.getId());
                HCLog.info(TAG, " onItemClicked InterruptSharePermission: " + mode);

                NativeSDK.getConfCtrlApi().setInterruptSharePermission(mode, new SdkCallback<InterruptSharePermission>() {
                    @Override
                    public void onSuccess(InterruptSharePermission interruptSharePermission) {
                        if (RedirectProxy.redirect("onSuccess(com.huawei.hwmsdk.enums.InterruptSharePermission)",
                                new Object[]{interruptSharePermission}, this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$1$PatchRedirect).isSupport) {
                            return;
                        }
                        // The label is set from the mode that was requested, not from the value
                        // the callback returns.
                        updatePreemptShareMenu(mode);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)",
                                new Object[]{sdkerr}, this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$7$1$PatchRedirect).isSupport) {
                            return;
                        }
                        if (mConfSettingView != null) {
                            mConfSettingView.showToast(Utils.getResContext().getString(R.string.hwmconf_error_try_again),
                                    Toast.LENGTH_SHORT, Gravity.BOTTOM);
                        }

                        // On failure the row falls back to the host-only text whatever it showed
                        // before, and a short bottom toast asks the user to retry.
                        rightText.setText(R.string.hwmconf_preempt_share_only_host);

                        HCLog.error(TAG, "setPreemptShareTypeChange failed, retCode: " + sdkerr);
                    }
                });
            }
        }, () -> {
            if (RedirectProxy.redirect("lambda$handlePreemptShareTypeChange$15()", new Object[0], this,
                    RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                return;
            }
            addUTPreemptShareTypeChange("preempt_share_cancel");
        });
    }

    /**
     * Maps the clicked record item's type string to a ClientRecordMode and matching label.
     * Anything other than everyone or partial stays at only-chair. The label is written, capped to
     * the given width, only after the SDK confirms.
     */
    final void handleRecordPermissionItemClicked(PopWindowItem item, TextView textView, int width,
                                                 Context context) {
        if (RedirectProxy.redirect("handleRecordPermissionItemClicked(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,android.widget.TextView,int,android.content.Context)",
                new Object[]{item, textView, new Integer(width), context}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " onItemClicked type: " + item.getPopWindowItemType());
        ClientRecordMode clientRecordMode = ClientRecordMode.ALLOW_ONLY_CHAIR;
        String recordTypeStr = Utils.getResContext().getString(R.string.hwmconf_record_onlyone);
        if (item.getPopWindowItemType().equals(ClientRecordMode.ALLOW_ALL_ATTENDEE.name())) {
            recordTypeStr = Utils.getResContext().getString(R.string.hwmconf_record_everyone);
            clientRecordMode = ClientRecordMode.ALLOW_ALL_ATTENDEE;
        } else if (item.getPopWindowItemType().equals(ClientRecordMode.ALLOW_PART_ATTENDEE.name())) {
            recordTypeStr = Utils.getResContext().getString(R.string.hwmconf_record_partuser);
            clientRecordMode = ClientRecordMode.ALLOW_PART_ATTENDEE;
        }
        final String selectInfo = recordTypeStr;
        NativeSDK.getConfCtrlApi().setLocalRecordMode(clientRecordMode, new SdkCallback<ClientRecordMode>() {
            {
                RedirectProxy.redirect("ConfSettingPresenter$5(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,android.widget.TextView,java.lang.String,int,android.content.Context)",
                        new Object[]{ConfSettingPresenter.this, textView, selectInfo, new Integer(width), context}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$5$PatchRedirect);
            }

            @Override
            public void onSuccess(ClientRecordMode recordMode) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.hwmsdk.enums.ClientRecordMode)",
                        new Object[]{recordMode}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$5$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "local record mode success");
                TextViewUtil.setTextWithMaxWidth(textView, selectInfo, width, context);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$5$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "local record mode failed retCode: " + sdkerr);

                if (ServerException.isHttpError429(sdkerr)) {
                    ToastBuilder.getInstance().showError429();
                }
            }
        });
    }

    /**
     * Stores the join scope and shows its label. The field is updated even when the view has gone,
     * so later lookups in getSelectedAllowJoinUserType use it.
     */
    private void handleSelectAllowJoinUserType(final ConfAllowJoinUserType type) {
        if (RedirectProxy.redirect("handleSelectAllowJoinUserType(com.huawei.hwmsdk.enums.ConfAllowJoinUserType)",
                new Object[]{type}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, " handleSelectAllowJoinUserType userType: " + type);
        mConfAllowJoinUserType = type;

        if (mConfSettingView != null) {
            Map<ConfAllowJoinUserType, Integer> allowJoinUserTypeMap = new HashMap<>();
            allowJoinUserTypeMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE, R.string.hwmconf_everyone);
            allowJoinUserTypeMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER, R.string.hwmconf_enterprise_user);
            allowJoinUserTypeMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER, R.string.hwmconf_invited_user);

            // A null or unmapped type finds no entry in the map and falls back to the "everyone"
            // label; HashMap.get(null) returns null rather than throwing.
            if (allowJoinUserTypeMap.get(mConfAllowJoinUserType) != null) {
                mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_allow_join_conf,
                        Utils.getResContext().getString(allowJoinUserTypeMap.get(mConfAllowJoinUserType)));
            } else {
                mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_allow_join_conf,
                        Utils.getResContext().getString(R.string.hwmconf_everyone));
            }
        }
    }

    /**
     * A role change rebuilds the whole settings view through initViews, because most rows depend
     * on host or co-host status. Nothing happens once the view is detached.
     */
    private void handleSelfRoleChanged(final ConfRole confRole) {
        if (RedirectProxy.redirect("handleSelfRoleChanged(com.huawei.hwmsdk.enums.ConfRole)",
                new Object[]{confRole}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView != null) {
            HCLog.info(TAG, " handleSelfRoleChanged confRole: " + confRole);
            mConfSettingView.setSelfRoleChanged();
            initViews();
        }
    }

    /**
     * Opens the join-scope sheet when items exist and a view is attached. The
     * "participants_allowed" event is reported even when the sheet cannot open.
     */
    private void handleSettingAllowIncomingUser() {
        if (RedirectProxy.redirect("handleSettingAllowIncomingUser()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        List<PopWindowItem> items = getAllowJoinUserTypeItemList();
        if (items != null && items.size() != 0 && mConfSettingView != null) {
            mConfSettingView.showBottomSheet(items, Utils.getResContext().getString(R.string.hwmconf_allow_incoming_call), new PopWindowItemClickListener() {
                @Override
                public void onItemClick(PopWindowItem item, TextView rightText, int position) {
                    if (RedirectProxy.redirect("onItemClick(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,android.widget.TextView,int)",
                            new Object[]{item, rightText, new Integer(position)}, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$8$PatchRedirect).isSupport) {
                        return;
                    }
                    // The scope is sent to the SDK through setAllowJoinUserType; the label changes
                    // only once that request succeeds.
                    ConfAllowJoinUserType type = getSelectedAllowJoinUserType(item.getId());
                    HCLog.info(TAG, " onItemClicked type: " + type);
                    setAllowJoinUserType(type);
                    // Only the three known join types have report ids.
                    String utId;
                    if (type == ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE) {
                        utId = "all_users";
                    } else if (type == ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER) {
                        utId = "enterprise_users";
                    } else if (type == ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER) {
                        utId = "invited_users";
                    } else {
                        utId = null;
                    }
                    Foundation.getUTHandle().addUTUiUserClick("ConfSetting", utId, null);
                }
            }, null);
        }
        Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "participants_allowed", null);
    }

    /**
     * Opens the message-reminder sheet. The chosen type's id is saved synchronously to preferences
     * before the label is updated.
     */
    private void handleSettingChatMessageRemind() {
        if (RedirectProxy.redirect("handleSettingChatMessageRemind()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        List<PopWindowItem> items = getSettingChatMessageItemList();
        if (items == null || items.size() == 0) {
            return;
        }
        if (mConfSettingView != null) {
            mConfSettingView.showBottomSheet(items, Utils.getResContext().getString(R.string.hwmconf_message_notify_mode), new PopWindowItemClickListener() {
                @Override
                public void onItemClick(PopWindowItem item, TextView rightText, int position) {
                    if (RedirectProxy.redirect("onItemClick(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,android.widget.TextView,int)",
                            new Object[]{item, rightText, new Integer(position)}, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$10$PatchRedirect).isSupport) {
                        return;
                    }
                    ChatMessageRemindType type = getSelectMessageRemindType(position);
                    PreferenceUtils.save("mjet_preferences", "chat_message_remind", type.getId(), Utils.getApp());
                    HCLog.info(TAG, " onItemClicked type: " + type);
                    setTextMenuRightText(type);
                }
            }, null);
        }
    }

    /**
     * Opens the subtitle-language sheet using SubtitlesManager's item list with false as its
     * argument, and passes a separate listener class for clicks. It returns early when there are
     * no items.
     */
    private void handleSettingSubtitlesLanguage() {
        if (RedirectProxy.redirect("handleSettingSubtitlesLanguage()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        List<PopWindowItem> items = SubtitlesManager.getInstance().getSettingSubtitlesLanguageItemList(false);
        if (items == null || items.size() == 0) {
            return;
        }
        if (mConfSettingView != null) {
            mConfSettingView.showBottomSheet(items, Utils.getResContext().getString(R.string.hwmconf_translation_language),
                    new ConfSettingPresenter$9(this), null);
        }
    }

    /**
     * 场景描述:镜像
     *
     */
    private void handleVideoMirrorSwitch(ConfSettingSwitch view, boolean isEnableMirror) {
        // Applies mirroring through VideoMirrorUtil. Only a successful change is saved to
        // preferences, and a failure flips the switch back.
        if (RedirectProxy.redirect("handleVideoMirrorSwitch(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{view, new Boolean(isEnableMirror)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "isEnableMirror: " + isEnableMirror);
        if (VideoMirrorUtil.controlCameraMirrorType(isEnableMirror)== SDKERR.SDKERR_SUCCESS) {
            PreferenceUtils.save("mjet_preferences",
                    "ENABLE_OR_DISABLE_MIRROR", isEnableMirror, Utils.getApp());
        } else {
            view.setChecked(!isEnableMirror);
        }
    }

    /**
     * Shows the brighten switch only in MMR conferences and only when meeting info is available.
     * Its checked state comes from local preferences (default off) for anonymous users, or
     * asynchronously from the private config store on the main thread for others.
     */
    private void initEnableBrightenSwitchUi() {
        if (RedirectProxy.redirect("initEnableBrightenSwitchUi()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView == null) {
            HCLog.error(TAG, "initEnableBrightenSwitchUi mConfSettingView is null");
            return;
        }
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null) {
            if (confBaseInfo.getConfServerType() == ConfServerType.MMR) {
                mConfSettingView.setEnableBrightenSwitchVisibility(View.VISIBLE);
                boolean isSelfAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
                HCLog.info(TAG, "isSelfAnonymous:" + isSelfAnonymous);
                if (isSelfAnonymous) {
                    boolean isEnableBrighten = PreferenceUtils.read("mjet_preferences",
                            "enable_brighten", false, Utils.getApp());
                    mConfSettingView.setEnableBrightenSwitchChecked(isEnableBrighten);
                } else {
                    HWMBizSdk.getPrivateConfigApi().isEnableBrighten()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                if (RedirectProxy.redirect("lambda$initEnableBrightenSwitchUi$0(java.lang.Boolean)",
                                        new Object[]{result}, this,
                                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                                    return;
                                }
                                // The view is checked again because the stored value arrives
                                // asynchronously and onDestroy may have cleared it in the
                                // meantime.
                                if (mConfSettingView != null) {
                                    mConfSettingView.setEnableBrightenSwitchChecked(result);
                                }
                            }, e -> {
                                if (RedirectProxy.redirect("lambda$initEnableBrightenSwitchUi$1(java.lang.Throwable)",
                                        new Object[]{e}, null,
                                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                                    return;
                                }
                                HCLog.error(TAG, "get isHighResolution error: " + e.toString());
                            });
                }
            } else {
                mConfSettingView.setEnableBrightenSwitchVisibility(View.GONE);
            }
        } else {
            HCLog.error(TAG, "Meeting info is null when initEnableBrightenSwitchUi");
            mConfSettingView.setEnableBrightenSwitchVisibility(View.GONE);
        }
    }

    /**
    * 场景描述:高清分辨率
    *
    */
    private void initHighResSwitchUI() {
        // The high-resolution switch appears only on devices whose CPU level is high; its checked
        // state is loaded asynchronously and delivered on the main thread.
        if (RedirectProxy.redirect("initHighResSwitchUI()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView == null) {
            return;
        }

        CpuLevel cpuLevel = CpuLevelUtil.getCpuLevelSafe();
        if (cpuLevel == CpuLevel.CALL_CPU_LEVEL_HIGH) {
            mConfSettingView.setHighResolutionSwitchVisibility(View.VISIBLE);
            HWMBizSdk.getPrivateConfigApi().isHighResolution()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                        if (RedirectProxy.redirect("lambda$initHighResSwitchUI$16(java.lang.Integer)",
                                new Object[]{status}, this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                            return;
                        }

                        // 返回-1 时，去默认配置加载
                        status = status == -1
                                ? USGConfigCache.getInstance(Utils.getApp()).getSwitchConfig()
                                .getEnableHighResolution()
                                : status;
                        boolean isOpenHighRes = status == 1;
                        if (mConfSettingView != null) {
                            mConfSettingView.setHighResolutionSwitchChecked(isOpenHighRes);
                        }
                    }, error -> {
                        if (RedirectProxy.redirect("lambda$initHighResSwitchUI$17(java.lang.Throwable)",
                                new Object[]{error}, null,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                            return;
                        }
                        HCLog.error(TAG, "get isHighResolution error: " + error.toString());
                    });
        } else {
            mConfSettingView.setHighResolutionSwitchVisibility(View.GONE);
            HCLog.info(TAG, "Device not support HD resolution");
        }
    }

    /**
    * 场景描述:降噪
    *
    */
    private void initNoiseReductionUI() {
        // Hides noise reduction on low-CPU devices and outside MMR conferences. If the AI model
        // fails to load, the switch is greyed out; otherwise it is checked from the stored value.
        if (RedirectProxy.redirect("initNoiseReductionUI()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView == null) {
            return;
        }
        CpuLevel cpuLevel = CpuLevelUtil.getCpuLevelSafe();
        if (cpuLevel == CpuLevel.CALL_CPU_LEVEL_LOW) {
            HCLog.info(TAG, "Low level device not support NR, hide noise reduction switch");
            mConfSettingView.setNoiseReductionSwitchVisibility(View.GONE);
            return;
        }
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo == null || confBaseInfo.getConfServerType() != ConfServerType.MMR) {
            HCLog.info(TAG, "Not MMR conf, hide noise reduction switch");
            mConfSettingView.setNoiseReductionSwitchVisibility(View.GONE);
            return;
        }

        if (DynamicModelManager.loadAiNoiseReductionModel() != SDKERR.SDKERR_SUCCESS) {
            HCLog.info(TAG, "setAiModelParam failed");
            mConfSettingView.setNoiseReductionSwitchGrey();
        } else {
            HWMBizSdk.getPrivateConfigApi().isOpenNoiseReduction()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                        if (RedirectProxy.redirect("lambda$initNoiseReductionUI$20(java.lang.Integer)",
                                new Object[]{status}, this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                            return;
                        }
                        // For a stored -1, the model is also loaded by config, and the config's
                        // close-switch value is inverted. For example, a close switch of 0 means
                        // noise reduction is on, so the switch is checked.
                        if (status == -1) {
                            HCLog.info(TAG, "loadAiNoiseReductionModelByConfig");
                            HCLog.info(TAG, "loadAiNoiseReductionModelResult: "
                                    + DynamicModelManager.loadAiNoiseReductionModelByConfig());
                            // 返回-1时从默认配置读取，关闭降噪开关为0表示开启降噪
                            boolean isNoiseReductionOpend = USGConfigCache.getInstance(Utils.getApp())
                                    .getSwitchConfig().getCloseNoiseReductionSwitch() == 0;
                            mConfSettingView.setNoiseReductionSwitchChecked(isNoiseReductionOpend);
                        } else {
                            boolean isNoiseReductionOpend = status == 1;
                            mConfSettingView.setNoiseReductionSwitchChecked(isNoiseReductionOpend);
                        }
                    }, error -> {
                        if (RedirectProxy.redirect("lambda$initNoiseReductionUI$21(java.lang.Throwable)",
                                new Object[]{error}, null,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                            return;
                        }
                        HCLog.error(TAG, "get isOpenNoiseReduction failed, error: " + error.toString());
                        // If the read fails, the config-based model load still runs, but the
                        // switch state is left untouched.
                        HCLog.info(TAG, "loadAiNoiseReductionModelResult: "
                                + DynamicModelManager.loadAiNoiseReductionModelByConfig());
                    });
        }
    }

    /**
     * Loads the saved picture-ratio ordinal on the main thread. A -1 falls back to the switch
     * config's default, and the result goes through setPictureRatioType like a user choice.
     */
    private void initPictureRatioMenuUI() {
        if (RedirectProxy.redirect("initPictureRatioMenuUI()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HWMBizSdk.getPrivateConfigApi().getPictureRatio().observeOn(AndroidSchedulers.mainThread())
                .subscribe(pictureRatioType -> {
                    if (RedirectProxy.redirect("lambda$initPictureRatioMenuUI$18(java.lang.Integer)",
                            new Object[]{pictureRatioType}, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    pictureRatioType = pictureRatioType == -1
                            ? USGConfigCache.getInstance(Utils.getApp()).getSwitchConfig().getPictureRatio()
                            : pictureRatioType;
                    setPictureRatioType(pictureRatioType);
                }, e -> {
                    if (RedirectProxy.redirect("lambda$initPictureRatioMenuUI$19(java.lang.Throwable)",
                            new Object[]{e}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.error(TAG, "getPictureRatio error: " + e.toString());
                });
    }

    /**
     * Fills every role- and device-dependent row in a fixed order. It runs from initDataWithIntent
     * and again after each role change.
     */
    private void initViews() {
        if (RedirectProxy.redirect("initViews()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView == null) {
            HCLog.error(TAG, "mConfSettingView == null");
            return;
        }
        // The waiting-room area needs both host or co-host status and server support, whereas the
        // join-scope area needs the role only.
        boolean isHost = isShowWaitingRoom();
        HCLog.info(TAG, "initDataWithIntent, isHost = " + isHost +
                ", IsOpenWaitingRoom = " + NativeSDK.getConfStateApi().getConfIsOpenWaitingRoom());
        boolean isHostOrCoHost = isHostOrCoHost();
        mConfSettingView.setAllowJoinConfAreaVisibility(isHostOrCoHost ? View.VISIBLE : View.GONE);

        mConfSettingView.setEnableWaitingRoomAreaVisibility(isHost ? View.VISIBLE : View.GONE);
        mConfSettingView.setEnableWaitingRoomSwitchChecked(NativeSDK.getConfStateApi().getConfIsOpenWaitingRoom());

        ConfAllowJoinUserType type = NativeSDK.getConfStateApi().getConfAllowJoinUserType();
        HCLog.info(TAG, "initDataWithIntent, ConfAllowJoinUserType = " + (type != null ? type.name() : ""));
        handleSelectAllowJoinUserType(type);
        // Chat permission is shown only to hosts and co-hosts, and only once conference chat
        // reports it is ready.
        boolean isShowChatPermission = isHostOrCoHost() && ImChatManager.getInstance().isConfChatReady();
        HCLog.info(TAG, "initDataWithIntent, isShowChatPermission = " + isShowChatPermission);
        mConfSettingView.setChatPermissionVisibility(isShowChatPermission ? View.VISIBLE : View.GONE);
        handleChatPermissionView();

        initHighResSwitchUI();

        initEnableBrightenSwitchUi();

        initPictureRatioMenuUI();

        initNoiseReductionUI();
    }

    /**
     * Queries the SDK's current role on each call instead of caching it, so checks inside
     * notifications see the latest role.
     */
    private boolean isHostOrCoHost() {
        RedirectProxy.Result result = RedirectProxy.redirect("isHostOrCoHost()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean ret = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST ||
                NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST;
        HCLog.info(TAG, " isHostOrCoHost : " + ret);
        return ret;
    }

    /**
     * Combines host or co-host status with the conference's waiting-room support flag.
     */
    private boolean isShowWaitingRoom() {
        RedirectProxy.Result result = RedirectProxy.redirect("isShowWaitingRoom()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        boolean isHost = isHostOrCoHost();
        boolean ret = isHost && NativeSDK.getConfStateApi().getConfSupportWaitingRoom();
        HCLog.info(TAG, " isShowWaitingRoom : " + ret);
        return ret;
    }

    /**
     * Sends the camera-restriction choice. On success the menu text becomes the string for id,
     * capped to width. onFailed only logs. onRemind shows the factory message, or a timeout
     * message naming camera restriction when the error is a timeout or no message is mapped.
     */
    private void processCameraRestrictionItemClicked(final int id, OnlyOpenCameraPermission type,
            final TextView menuTv, final int width, final Context context) {
        if (RedirectProxy.redirect("processCameraRestrictionItemClicked(int,com.huawei.hwmsdk.enums.OnlyOpenCameraPermission,android.widget.TextView,int,android.content.Context)",
                new Object[]{new Integer(id), type, menuTv, new Integer(width), context}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        NativeSDK.getConfCtrlApi().setCameraPermission(type, new SdkCallbackWrapper<>(new RemindableSdkCallback<OnlyOpenCameraPermission>() {
            {
                RedirectProxy.redirect("ConfSettingPresenter$4(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,android.widget.TextView,int,int,android.content.Context)",
                        new Object[]{ConfSettingPresenter.this, menuTv, new Integer(id), new Integer(width), context}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$4$PatchRedirect);
            }

            @Override
            public void onSuccess(OnlyOpenCameraPermission result) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.hwmsdk.enums.OnlyOpenCameraPermission)",
                        new Object[]{result}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$4$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "camera restriction mode success");
                TextViewUtil.setTextWithMaxWidth(menuTv, Utils.getResContext().getString(id), width, context);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$4$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "camera restriction mode change failed retCode: " + sdkerr);
            }

            @Override
            public void onRemind(@NonNull SDKERR remindType) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{remindType}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$4$PatchRedirect).isSupport) {
                    return;
                }
                String tips = ErrorMessageFactory.create(remindType);
                if (remindType == SDKERR.SDK_CONFCTRL_TIMEOUT || TextUtils.isEmpty(tips)) {
                    tips = Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again, Utils.getResContext().getString(R.string.hwmconf_camera_restriction));
                }
                if (mConfSettingView != null) {
                    mConfSettingView.showToast(tips, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Confirmation step for forcing every camera on. It needs the current activity to be
     * ConfSettingActivity, because the dialog methods live there. A dialog that is already showing
     * is left alone so a second tap does not stack another.
     */
    private void processForceOpenCameraItemClicked(final int id, final TextView menuTv, final int width,
                                                   final Context context) {
        if (RedirectProxy.redirect("processForceOpenCameraItemClicked(int,android.widget.TextView,int,android.content.Context)",
                new Object[]{new Integer(id), menuTv, new Integer(width), context}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "processForceOpenCameraItemClicked ");
        Activity activity = HCActivityManager.getInstance().getCurActivity();
        if (!(activity instanceof ConfSettingActivity)) {
            HCLog.info(TAG, "skip processForceOpenCameraItemClicked not in ConfSettingActivity");
            return;
        }
        ConfSettingActivity realActivity = (ConfSettingActivity) activity;
        if (realActivity.isConfirmForceInviteOpenCameraDialogShowing()) {
            HCLog.info(TAG, "remain showing processForceOpenCameraItemClicked Dialog");
            return;
        }
        // The dialog is hidden before the new one is shown, so the activity keeps at most one such
        // dialog.
        realActivity.hideConfirmForceInviteOpenCameraDialog();
        realActivity.showConfirmForceInviteOpenCamera(
                Utils.getResContext().getString(R.string.hwmconf_force_open_camera_confirm_title),
                Utils.getResContext().getString(R.string.hwmconf_force_open_camera_confirm_content),
                Utils.getResContext().getString(R.string.hwmconf_app_cancel),
                (dialog, button, which) -> {
                    if (RedirectProxy.redirect("lambda$processForceOpenCameraItemClicked$2(com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity,android.app.Dialog,android.widget.Button,int)",
                            new Object[]{realActivity, dialog, button, new Integer(which)}, null,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.info(TAG, "cancel force open camera");
                    Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "camera_permission_cancel", null);
                    realActivity.hideConfirmForceInviteOpenCameraDialog();
                },
                Utils.getResContext().getString(R.string.hwmconf_app_sure),
                (dialog, button, which) -> {
                    if (RedirectProxy.redirect("lambda$processForceOpenCameraItemClicked$3(com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity,int,android.widget.TextView,int,android.content.Context,android.app.Dialog,android.widget.Button,int)",
                            new Object[]{realActivity, new Integer(id), menuTv, new Integer(width), context, dialog, button, new Integer(which)}, this,
                            RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                        return;
                    }
                    HCLog.info(TAG, "confirm force open camera");
                    Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "camera_permission_force_all_open", null);
                    realActivity.hideConfirmForceInviteOpenCameraDialog();
                    // Only the confirm button sends the force-for-all restriction; cancel just
                    // reports the event and closes the dialog.
                    processCameraRestrictionItemClicked(id, OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORCE_FOR_ALL,
                            menuTv, width, context);
                });
    }

    /**
     * Sends the chosen join scope. On success the label is refreshed with the requested type;
     * onFailed only logs, and onRemind shows the factory message or a fixed fallback for timeouts
     * and unmapped errors.
     */
    final void setAllowJoinUserType(final ConfAllowJoinUserType type) {
        if (RedirectProxy.redirect("setAllowJoinUserType(com.huawei.hwmsdk.enums.ConfAllowJoinUserType)",
                new Object[]{type}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        NativeSDK.getConfCtrlApi().updateAllowJoinUserType(type, new SdkCallbackWrapper<>(new RemindableSdkCallback<ConfAllowJoinUserType>() {
            {
                RedirectProxy.redirect("ConfSettingPresenter$14(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,com.huawei.hwmsdk.enums.ConfAllowJoinUserType)",
                        new Object[]{ConfSettingPresenter.this, type}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$14$PatchRedirect);
            }

            @Override
            public void onSuccess(ConfAllowJoinUserType confAllowJoinUserType) {
                if (RedirectProxy.redirect("onSuccess(com.huawei.hwmsdk.enums.ConfAllowJoinUserType)",
                        new Object[]{confAllowJoinUserType}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$14$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "setAllowJoinUserType Success.");
                handleSelectAllowJoinUserType(type);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{sdkerr}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$14$PatchRedirect).isSupport) {
                    return;
                }
                HCLog.info(TAG, "setAllowJoinUserType Failed, retCode = " + sdkerr);
            }

            @Override
            public void onRemind(@NonNull SDKERR remindType) {
                if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)",
                        new Object[]{remindType}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$14$PatchRedirect).isSupport) {
                    return;
                }
                String tipMessage = ErrorMessageFactory.create(remindType);
                if (remindType == SDKERR.SDK_CONFCTRL_TIMEOUT || TextUtils.isEmpty(tipMessage)) {
                    tipMessage = Utils.getResContext().getString(
                            R.string.hwmconf_waiting_room_fail_to_modify_scope_of_user);
                }
                if (mConfSettingView != null) {
                    mConfSettingView.showToast(tipMessage, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * Sends a new chat permission. On success the label uses the requested permission's
     * description. A timeout produces the general-error toast; other remind codes leave the empty
     * tip, and no toast is shown.
     */
    final void setChatPermission(final ChatPermission newChatPermission) {
        if (RedirectProxy.redirect("setChatPermission(com.huawei.hwmsdk.enums.ChatPermission)",
                new Object[]{newChatPermission}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        ChatPermissionSdkWrapper.getChatApi().setChatPermission(newChatPermission,
                new SdkCallbackWrapper<>(new RemindableSdkCallback<ChatPermission>() {
                    {
                        RedirectProxy.redirect("ConfSettingPresenter$19(com.huawei.hwmconf.presentation.presenter.ConfSettingPresenter,com.huawei.hwmsdk.enums.ChatPermission)",
                                new Object[]{ConfSettingPresenter.this, newChatPermission}, this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$19$PatchRedirect);
                    }

                    @Override
                    public void onSuccess(ChatPermission Chatpermission) {
                        if (RedirectProxy.redirect("onSuccess(com.huawei.hwmsdk.enums.ChatPermission)",
                                new Object[]{Chatpermission}, this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$19$PatchRedirect).isSupport) {
                            return;
                        }
                        HCLog.info(TAG, " set new ChatPermission success" + newChatPermission.getDescription());
                        if (mConfSettingView != null) {
                            String rightTextString = Utils.getResContext().getString(
                                    PrivateChatManager.getChatPermissionDesc(newChatPermission));
                            mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_permission,
                                    rightTextString);
                        }
                    }

                    @Override
                    public void onFailed(SDKERR sdkerror) {
                        if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)",
                                new Object[]{sdkerror}, this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$19$PatchRedirect).isSupport) {
                            return;
                        }
                        HCLog.info(TAG, " set new ChatPermission onFailed retCode: " + sdkerror);
                    }

                    @Override
                    public void onRemind(@NonNull SDKERR remindType) {
                        if (RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)",
                                new Object[]{remindType}, this,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$19$PatchRedirect).isSupport) {
                            return;
                        }
                        String timeOutTip = "";
                        if (remindType == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                            timeOutTip = Utils.getResContext().getString(R.string.hwmconf_general_errors_tips);
                        }

                        if (mConfSettingView != null && !TextUtils.isEmpty(timeOutTip)) {
                            mConfSettingView.showToast(timeOutTip, 2000, Gravity.CENTER);
                        }
                    }
        }));
    }

    /**
     * Hands the ordinal to RenderManager and then reads the remote mode back, so the field and the
     * label reflect what rendering actually accepted rather than the input. Only auto-adapt gets
     * the adaptive label; every other mode shows original size.
     */
    final void setPictureRatioType(int ratioType) {
        if (RedirectProxy.redirect("setPictureRatioType(int)", new Object[]{new Integer(ratioType)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        RenderManager.getIns().setRenderDisPlayMode(ratioType);
        mVideoWndDisplayMode = RenderManager.getIns().getRemoteRenderDisPlayMode();

        if (mConfSettingView != null) {
            mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_picture_ratio,
                    mVideoWndDisplayMode == VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT ?
                            Utils.getResContext().getString(R.string.hwmconf_picture_ratio_adaptive_display)
                            : Utils.getResContext().getString(R.string.hwmconf_picture_ratio_original_size));
        }
    }

    /**
     * Maps a reminder type to its label. BULLET_SCREEN uses the bubble-mode string and CHAT_BUBBLE
     * the bullet-mode string, matching the item texts in getSettingChatMessageItemList. Anything
     * else shows silence.
     */
    final void setTextMenuRightText(ChatMessageRemindType type) {
        if (RedirectProxy.redirect("setTextMenuRightText(com.huawei.hwmchat.model.ChatMessageRemindType)",
                new Object[]{type}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView != null) {
            if (type == ChatMessageRemindType.BULLET_SCREEN) {
                mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_message_remind,
                        Utils.getResContext().getString(R.string.hwmconf_bubble_message_mode));
            } else if (type == ChatMessageRemindType.CHAT_BUBBLE) {
                mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_message_remind,
                        Utils.getResContext().getString(R.string.hwmconf_bullet_message_mode));
            } else {
                mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_message_remind,
                        Utils.getResContext().getString(R.string.hwmconf_silence_message_mode));
            }
        }
    }

    /**
     * Shows a centred two-second toast, skipping null or empty text and doing nothing once the
     * view is gone.
     */
    final void showToast(String str) {
        if (RedirectProxy.redirect("showToast(java.lang.String)", new Object[]{str}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView != null) {
            if (!TextUtils.isEmpty(str)) {
                mConfSettingView.showToast(str, 2000, Gravity.CENTER);
            }
        }
    }

    /**
     * Only HOST_ONLY gets the host-only label; every other value, null included, shows the
     * all-attendees text.
     */
    final void updatePreemptShareMenu(InterruptSharePermission mode) {
        if (RedirectProxy.redirect("updatePreemptShareMenu(com.huawei.hwmsdk.enums.InterruptSharePermission)",
                new Object[]{mode}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView != null) {
            String rightTextString = mode == InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_HOST_ONLY
                    ? Utils.getResContext().getString(R.string.hwmconf_preempt_share_only_host)
                    : Utils.getResContext().getString(R.string.hwmconf_preempt_share_all_attendee);

            mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_preempt_share_type, rightTextString);
        }
    }

    /**
     * The item ids set here are the ones getSelectedAllowJoinUserType matches, so the two methods
     * must stay in step.
     */
    protected List<PopWindowItem> getAllowJoinUserTypeItemList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getAllowJoinUserTypeItemList()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        PopWindowItem item1 = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(R.string.hwmconf_everyone));
        item1.setId(R.id.hwmconf_createconf_all_users);

        PopWindowItem item2 = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(R.string.hwmconf_enterprise_user));
        item2.setId(R.id.hwmconf_createconf_enterprise_users);

        PopWindowItem item3 = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(R.string.hwmconf_invited_user));
        item3.setId(R.id.hwmconf_createconf_invited_users);

        List<PopWindowItem> items = new ArrayList<PopWindowItem>();
        items.add(item1);
        items.add(item2);
        items.add(item3);
        return items;
    }

    /**
     * The ids here are the two that getSelectedDisplayMode recognises: original size and adaptive
     * display.
     */
    protected List<PopWindowItem> getPictureRatioTypeItemList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPictureRatioTypeItemList()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        PopWindowItem item1 = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(R.string.hwmconf_picture_ratio_original_size));
        item1.setId(R.id.hwmconf_picture_ratio_original_size);

        PopWindowItem item2 = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(R.string.hwmconf_picture_ratio_adaptive_display));
        item2.setId(R.id.hwmconf_picture_ratio_adaptive_display);

        List<PopWindowItem> items = new ArrayList<PopWindowItem>();
        items.add(item1);
        items.add(item2);
        return items;
    }

    /**
     * Fixed-size list of two; the ids are the ones that getSelectedPreemptShareMode maps to a
     * permission.
     */
    protected List<PopWindowItem> getPreemptShareTypeItemList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getPreemptShareTypeItemList()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        PopWindowItem item1 = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(R.string.hwmconf_preempt_share_only_host));
        item1.setId(R.id.hwmconf_preempt_share_only_host);

        PopWindowItem item2 = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(R.string.hwmconf_preempt_share_all_attendee));
        item2.setId(R.id.hwmconf_preempt_share_all_attendee);

        return Arrays.asList(item1, item2);
    }

    /**
     * Maps an id to a reminder type by comparing it with each type's own getId value. Any other
     * value gives NOT_REMIND.
     */
    protected ChatMessageRemindType getSelectMessageRemindType(int id) {
        RedirectProxy.Result result = RedirectProxy.redirect("getSelectMessageRemindType(int)",
                new Object[]{new Integer(id)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (ChatMessageRemindType) result.result;
        }
        ChatMessageRemindType type = ChatMessageRemindType.NOT_REMIND;

        if (id == ChatMessageRemindType.BULLET_SCREEN.getId()) {
            type =  ChatMessageRemindType.BULLET_SCREEN;
        } else if (id == ChatMessageRemindType.CHAT_BUBBLE.getId()) {
            type = ChatMessageRemindType.CHAT_BUBBLE;
        }
        return type;
    }

    /**
     * Unknown ids keep the current field value, so a stray click re-sends the scope already in
     * effect.
     */
    protected ConfAllowJoinUserType getSelectedAllowJoinUserType(int id) {
        RedirectProxy.Result result = RedirectProxy.redirect("getSelectedAllowJoinUserType(int)",
                new Object[]{new Integer(id)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (ConfAllowJoinUserType) result.result;
        }
        ConfAllowJoinUserType type = mConfAllowJoinUserType;

        if (id == R.id.hwmconf_createconf_all_users) {
            type =  ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;
        } else if (id == R.id.hwmconf_createconf_enterprise_users) {
            type = ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER;
        } else if (id == R.id.hwmconf_createconf_invited_users) {
            type = ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER;
        }
        return type;
    }

    /**
     * Unknown ids return the current mode. The two recognised ids map original size to
     * BLACK_BORDER and adaptive display to AUTO_ADAPT.
     */
    protected VideoWndDisplayMode getSelectedDisplayMode(int id) {
        RedirectProxy.Result result = RedirectProxy.redirect("getSelectedDisplayMode(int)",
                new Object[]{new Integer(id)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (VideoWndDisplayMode) result.result;
        }
        VideoWndDisplayMode mode = mVideoWndDisplayMode;

        if (id == R.id.hwmconf_picture_ratio_original_size) {
            mode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_BLACK_BORDER;
        } else if (id == R.id.hwmconf_picture_ratio_adaptive_display) {
            mode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;
        }
        return mode;
    }

    /**
     * Returns null for any id other than the two preempt items, so callers must be ready for a
     * null permission.
     */
    protected InterruptSharePermission getSelectedPreemptShareMode(int id) {
        RedirectProxy.Result result = RedirectProxy.redirect("getSelectedPreemptShareMode(int)",
                new Object[]{new Integer(id)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (InterruptSharePermission) result.result;
        }
        if (id == R.id.hwmconf_preempt_share_only_host) {
            return InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_HOST_ONLY;
        } else if (id == R.id.hwmconf_preempt_share_all_attendee) {
            return InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_ALL;
        }
        return null;
    }

    /**
     * The three reminder items, in the order bubble, bullet and silence; each item carries a view
     * id.
     */
    protected List<PopWindowItem> getSettingChatMessageItemList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSettingChatMessageItemList()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        PopWindowItem item1 = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(R.string.hwmconf_bubble_message_mode));
        item1.setId(R.id.hwmconf_chat_bullet_screen);

        PopWindowItem item2 = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(R.string.hwmconf_bullet_message_mode));
        item2.setId(R.id.hwmconf_chat_bubble);

        PopWindowItem item3 = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(R.string.hwmconf_silence_message_mode));
        item3.setId(R.id.hwmconf_not_remind);

        List<PopWindowItem> items = new ArrayList<PopWindowItem>();
        items.add(item1);
        items.add(item2);
        items.add(item3);
        return items;
    }

    /**
     * Dispatches route-type menu rows (feedback, network detection, camera direction) to their
     * navigation helpers; other ids are only logged.
     */
    @Override
    public void goRouteOtherActivity(int id, String eId) {
        if (RedirectProxy.redirect("goRouteOtherActivity(int,java.lang.String)", new Object[]{new Integer(id),
                eId}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (id == R.id.hwmconf_confsetting_feedback_btn) {
            goRouteFeedBackActivity(eId);
        } else if (id == R.id.hwmconf_confsetting_network_detect) {
            goRouteNetworkDetectionActivity(eId);
        } else if (id == R.id.hwmconf_confsetting_camera_direction) {
            goRouteCameraDirectionActivity(eId);
        } else {
            HCLog.info(TAG, "route menu id: " + id);
        }
    }

    /**
     * 处理初始化数据请求
     *
     * @param intent 意图参数
     */
    public void initDataWithIntent(Intent intent) {
        // The intent is not read; the screen is built entirely from current SDK state by
        // initViews.
        if (RedirectProxy.redirect("initDataWithIntent(android.content.Intent)", new Object[]{intent},
                this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        initViews();
    }

    /**
     * 处理返回请求
     */
    public void onBackPressed() {
        // Asks the view to leave the settings screen; it does nothing after onDestroy.
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView != null) {
            mConfSettingView.leaveConfSettingActivity();
        }
    }

    /**
     * Dispatches text-menu rows to the handler for each bottom sheet. Unknown ids are ignored
     * without logging.
     */
    @Override
    public void onClickTextMenu(int id, String eId) {
        if (RedirectProxy.redirect("onClickTextMenu(int,java.lang.String)", new Object[]{new Integer(id), eId}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (id == R.id.hwmconf_confsetting_allow_join_conf) {
            handleSettingAllowIncomingUser();
        } else if (id == R.id.hwmconf_confsetting_subtitles_language) {
            handleSettingSubtitlesLanguage();
        } else if (id == R.id.hwmconf_confsetting_chat_message_remind) {
            handleSettingChatMessageRemind();
        } else if (id == R.id.hwmconf_confsetting_picture_ratio) {
            handlePictureRatioTypeChange();
        } else if (id == R.id.hwmconf_confsetting_chat_permission) {
            handleChatPermissionItemClick();
        } else if (id == R.id.hwmconf_confsetting_preempt_share_type) {
            handlePreemptShareTypeChange();
        }
    }

    /**
     * Shows the waiting-room help text, with separate wording for webinars, and reports both the
     * help tap and the dialog's confirm button.
     */
    @Override
    public void onClickWaitingRoomHelp() {
        if (RedirectProxy.redirect("onClickWaitingRoomHelp()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        if (mConfSettingView != null) {
            String content;
            // This assumes getMeetingInfo is non-null whenever the help row can be tapped; the
            // returned info is dereferenced without a check.
            if (NativeSDK.getConfStateApi().getMeetingInfo().getIsWebinar()) {
                content = Utils.getResContext().getString(R.string.hwmconf_enable_waiting_room_help_in_web);
            } else {
                content = Utils.getResContext().getString(R.string.hwmconf_enable_waiting_room_help);
            }

            mConfSettingView.confirmAlertDialog(content,
                    Utils.getResContext().getString(R.string.hwmconf_conflict_i_know), Gravity.START,
                    (dialog, button, which) -> {
                        if (RedirectProxy.redirect("lambda$onClickWaitingRoomHelp$4(android.app.Dialog,android.widget.Button,int)",
                                new Object[]{dialog, button, new Integer(which)}, null,
                                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
                            return;
                        }
                        dialog.dismiss();
                        Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "waiting_room_help_confirm", null);
                    });
        }
        Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "waiting_room_help", null);
    }

    /**
     * 处理销毁请求
     */
    @Override
    public void onDestroy() {
        // The parent's cleanup runs first. Removing the same callback instance registered in the
        // constructor stops further notifications. Nulling the view turns every later async
        // callback into a no-op through their null checks.
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        mConfSettingView = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onResume() {
        // Closes the screen when the user is no longer in a session or a conference, for example
        // after the meeting ended while the page was in the background.
        if (RedirectProxy.redirect("onResume()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(TAG, "start onResume");
        // 已不在会话中也不在会议中时关闭界面
        if (!ChatPermissionSdkWrapper.getSessionApi().isInSession() && !NativeSDK.getConfMgrApi().isInConf()) {
            mConfSettingView.finishUi();
        }

        super.onResume();
    }

    @Override
    public void onStop() {
        if (RedirectProxy.redirect("onStop()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
        }
    }

    /**
     * 开关状态改变
     *
     * @param view 开关
     * @param isOpen 是否打开
     */
    @Override
    public void onSwitchCheckedChanged(final ConfSettingSwitch view, boolean isOpen) {
        // Central handler for switch toggles, dispatched by view id. Ids not matched here continue
        // to onSwitchCheckedChangedExtend.
        if (RedirectProxy.redirect("onSwitchCheckedChanged(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{view, new Boolean(isOpen)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Only changes made while the user is pressing the switch are handled. State changes made
        // without a press, such as the setChecked reverts in the handlers above, are ignored here.
        if (!view.isPressed()) {
            return;
        }
        int id = view.getId();

        if (id == R.id.hwmconf_confsetting_whistle_detection) {
            // 啸叫检测
            handleHowlDitect(view, isOpen);
        } else if (id == R.id.hwmconf_confsetting_enable_brighten) {
            // 处理人脸变亮
            handleEnableBrighten(isOpen);
        } else if (id == R.id.hwmconf_confsetting_beauty) {
            // 美颜
            handleOpenOrCloseBeauty(view, isOpen);
        } else if (id == R.id.hwmconf_confsetting_video_mirror) {
            // 镜像
            handleVideoMirrorSwitch(view, isOpen);
        } else if (id == R.id.hwmconf_confsetting_high_resolution) {
            // 高清分辨率
            handleOpenOrCloseHighRes(view, isOpen);
        } else if (id == R.id.hwmconf_confsetting_noise_reduction) {
            // 降噪
            handleOpenOrCloseNoiseReduction(view, isOpen);
        } else if (id == R.id.hwmconf_confsetting_hide_self) {
            // 是否显示preview
            handleOpenOrClosePip(isOpen);
        } else if (id == R.id.hwmconf_confsetting_lock_meeting) {
            handleLockConf(view, isOpen);
        } else if (id == R.id.hwmconf_confsetting_allow_unmute) {
            handleAllowAttendeeUnMute(view, isOpen);
        } else if (id == R.id.hwmconf_confsetting_allow_open_camera) {
            handleAllowOpenCamera(view, isOpen);
        } else if (id == R.id.hwmconf_confsetting_allow_sharing) {
            // The switch means "allow sharing", while handleLockShare takes a lock flag, so the
            // value is inverted. For example, isOpen=false becomes isLockShare=true.
            handleLockShare(view, !isOpen);
        } else {
            onSwitchCheckedChangedExtend(view, isOpen);
        }
    }

    /**
     * 开关状态改变扩展
     *
     * @param view 开关
     * @param isOpen 是否打开
     */
    private void onSwitchCheckedChangedExtend(ConfSettingSwitch view, boolean isOpen) {
        // Handles the waiting-room and rename switches. Any other switch id is treated as a custom
        // menu item and forwarded, with a ConfInfo built from the current meeting info, to the
        // listener registered on ConfUI, if there is one.
        if (RedirectProxy.redirect("onSwitchCheckedChangedExtend(com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch,boolean)",
                new Object[]{view, new Boolean(isOpen)}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        int id = view.getId();
        if (id == R.id.hwmconf_confsetting_enable_waiting_room) {
            handleOpenWaitingRoom(view, isOpen);
        } else if (id == R.id.hwmconf_confsetting_allow_rename) {
            handleAllowRename(view, isOpen);
        } else {
            HCLog.info(TAG, "switch menu id: " + id);
            // 自定义开关点击事件
            ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
            OnMenuItemClickListener onMenuItemClickListener = ConfUI.getOnMenuItemClickListener();
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onCustomMenuItemClick(view, confInfo);
            }
        }
    }

    @Override
    public void switchCameraRestrictionChange(TextView textView, int width, Context context) {
        // Reports the camera-permission tap and opens the restriction sheet. The menu text view
        // and width are handed through to the click handler, which updates them after the SDK
        // succeeds.
        if (RedirectProxy.redirect("switchCameraRestrictionChange(android.widget.TextView,int,android.content.Context)",
                new Object[]{textView, new Integer(width), context}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "camera_permission", null);
        List<PopWindowItem> items = getCameraRestrictionItemList();
        if (items.size() == 0 || mConfSettingView == null) {
            return;
        }
        mConfSettingView.showBottomSheet(items, Utils.getResContext().getString(
                R.string.hwmconf_camera_restriction), new PopWindowItemClickListener() {
            @Override
            public void onItemClick(PopWindowItem item, TextView rightText, int position) {
                if (RedirectProxy.redirect("onItemClick(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,android.widget.TextView,int)",
                        new Object[]{item, rightText, new Integer(position)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$3$PatchRedirect).isSupport) {
                    return;
                }
                handleCameraRestrictionItemClicked(item, textView, width, context);
            }
        }, null);
    }

    @Override
    public void switchRecordPermissionChange(TextView textView, int width, Context context) {
        // Opens the record-permission sheet. The text view, width and context are passed on so
        // that handleRecordPermissionItemClicked can update the label after the SDK succeeds.
        if (RedirectProxy.redirect("switchRecordPermissionChange(android.widget.TextView,int,android.content.Context)",
                new Object[]{textView, new Integer(width), context}, this,
                RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$PatchRedirect).isSupport) {
            return;
        }
        List<PopWindowItem> items = getAllowRecordItemList();
        if (items.size() == 0 || mConfSettingView == null) {
            return;
        }
        mConfSettingView.showBottomSheet(items, Utils.getResContext().getString(
                R.string.hwmconf_allow_record), new PopWindowItemClickListener() {
            @Override
            public void onItemClick(PopWindowItem item, TextView rightText, int position) {
                if (RedirectProxy.redirect("onItemClick(com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem,android.widget.TextView,int)",
                        new Object[]{item, rightText, new Integer(position)}, this,
                        RedirectController.com_huawei_hwmconf_presentation_presenter_ConfSettingPresenter$2$PatchRedirect).isSupport) {
                    return;
                }
                handleRecordPermissionItemClicked(item, textView, width, context);
            }
        }, null);
    }

    /**
     * The settings page's handlers (ConfSettingPresenter$N) update its view.
     */
    static ConfSettingView access$100(ConfSettingPresenter presenter) {
        // Returns the presenter's current view field, which is null once onDestroy has run, so
        // callers must check it.
        return presenter.mConfSettingView;
    }
}
