/*
 * Builds the in-meeting settings page as a vertical list of rows, one per menu item supplied by
 * the toolbar menu proxy. Containers become section headers, and their children become switch,
 * text or router rows. Each row is shown or skipped according to the caller's role, the meeting's
 * server type, device state and stored preferences. Every added row is tagged with its menu
 * object, and most switches get the menu id as their view id, so the public setters can find a row
 * later by menu id and update it. User actions go to the Listener set through setListener, and
 * setSelfRoleChanged rebuilds the whole page from scratch.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmchat.model.ChatMessageRemindType;
import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmcommonui.utils.SingleClickListener;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.MenuContainer;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.RouterMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.SwitchMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.type.TextMenu;
import com.huawei.hwmconf.presentation.util.RotationUtil;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.imchat.ImChatManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings panel view that owns the row list and the Listener, and exposes setters the host calls
 * when meeting state changes.
 */
public class ConfSetting extends FrameLayout implements View.OnClickListener {
    private static final String TAG = ConfSetting.class.getSimpleName();

    /**
     * Created in every constructor before init runs, and handed out by getComponentHelper.
     */
    private ComponentHelper componentHelper;
    /**
     * Column that holds every row; findViewByMenuId scans only its direct children.
     */
    private LinearLayout mConfSettingContainer;
    /**
     * Title of the camera restriction row; assigned only when that row is built for a host.
     */
    private TextView mMenuCameraRestrictionTitle;
    /**
     * Value text of the camera restriction row; the listener gets it on click so it can rewrite
     * the text.
     */
    private TextView mMenuCameraRestrictionShow;
    // 本地录制分类下显示当前值的控件。点击时通知外面修改。
    private TextView mMenuWithTextPopText;

    /**
     * 本地录制分类下标题控件
     */
    private TextView mMenuWitchTextThemeText;
    /**
     * Value text of the camera direction row; stays null until buildRouterWithTextMenu runs, so
     * updateRouterMenuWithText does nothing before then.
     */
    private TextView mMenuWithTextRouterText;
    /**
     * Badge on the camera direction row, shown or hidden by the stored CAMERA_DIRECTION_ENABLE
     * flag.
     */
    private View mNewImage;

    /**
     * Receiver of user actions. Several click handlers call it without a null check, so it must be
     * set before those rows can be tapped.
     */
    Listener mListener;

    public ConfSetting(@NonNull Context context) {
        super(context);
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        componentHelper = new ActualHelper(this);
        init(context);
    }

    public ConfSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        componentHelper = new ActualHelper(this);
        init(context);
    }

    /**
     * Supplies the panel title to the shared ComponentHelper base.
     */
    public class ActualHelper extends ComponentHelper {
        public ActualHelper(@NonNull View target) {
            super(target);
        }

        @Override
        public String getTitle() {
            // The title comes from the string resources of the resource context, not from this
            // view's own context.
            return Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_set_fixed);
        }
    }

    /**
     * Inflates the page layout without attaching it, fills its row container, and adds it as this
     * view's only child at the end.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.hwmconf_setting_layout, this, false);
        mConfSettingContainer = root.findViewById(R.id.conf_setting_main_page);
        // Clears anything the layout already holds, so the row order is exactly the order of the
        // proxy's list.
        mConfSettingContainer.removeAllViews();
        // With no proxy, or a null item list, the page is added with no rows.
        if (ConfUI.getToolBarMenuProxy() != null) {
            List<IConfMenu> items = ConfUI.getToolBarMenuProxy().buildSettingMenuItems();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    IConfMenu menu = items.get(i);
                    // Any item that is not a container, switch or text menu is cast to RouterMenu.
                    if (menu instanceof MenuContainer) {
                        buildMenuContainer(inflater, (MenuContainer) menu);
                    } else if (menu instanceof SwitchMenu) {
                        buildSwitchMenu(inflater, (SwitchMenu) menu);
                    } else if (menu instanceof TextMenu) {
                        buildTextMenu(inflater, (TextMenu) menu);
                    } else {
                        buildRouterMenu(inflater, (RouterMenu) menu);
                    }
                }
            }
        }
        addView(root);
    }

    /**
     * Adds a section header for the container, then builds its children. Security and participant
     * permission headers are added only for a host or co-host; the other headers are always added.
     */
    private void buildMenuContainer(LayoutInflater inflater, MenuContainer menu) {
        // container
        View containerView = inflater.inflate(R.layout.hwmconf_activity_conf_setting_container, mConfSettingContainer, false);
        TextView containerText = containerView.findViewById(R.id.conf_setting_container_text);
        containerText.setText(menu.getTextRes());
        // The role is read afresh for every container, so a rebuild after a role change shows or
        // hides the host-only headers.
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHost = (role == ConfRole.ROLE_COHOST) || (role == ConfRole.ROLE_HOST);
        if (menu.getId() == R.id.hwmconf_setting_menu_audio_video) {
            // 音视频处理
            mConfSettingContainer.addView(containerView);
        } else if (menu.getId() == R.id.hwmconf_setting_menu_security) {
            // 安全
            if (isHost) {
                mConfSettingContainer.addView(containerView);
            }
        } else if (menu.getId() == R.id.hwmconf_setting_menu_paticipant_permission) {
            // 参会者权限
            if (isHost) {
                mConfSettingContainer.addView(containerView);
            }
        } else {
            mConfSettingContainer.addView(containerView);
        }
        // Children are built whether or not the header was added, and each child builder applies
        // its own visibility rules.
        buildChildren(inflater, menu.getChildMenus());
    }

    /**
     * Only SwitchMenu, RouterMenu and TextMenu children are built; any other child type is
     * skipped.
     */
    private void buildChildren(LayoutInflater inflater, List<IConfMenu> children) {
        for (int i = 0; i < children.size(); i++) {
            IConfMenu menu = children.get(i);
            if (menu instanceof SwitchMenu) {
                buildSwitchMenu(inflater, (SwitchMenu) menu);
            } else if (menu instanceof RouterMenu) {
                buildRouterMenu(inflater, (RouterMenu) menu);
            } else if (menu instanceof TextMenu) {
                buildTextMenu(inflater, (TextMenu) menu);
            }
        }
    }

    /**
     * 构建switch menu
     *
     * @param inflater 布局加载器
     * @param menu     初始项
     */
    private void buildSwitchMenu(LayoutInflater inflater, SwitchMenu menu) {

        // Mirror, noise reduction and brightening use the layout with a description line, so they
        // leave the plain switch path here.
        if (menu.getId() == R.id.hwmconf_confsetting_video_mirror
            || menu.getId() == R.id.hwmconf_confsetting_noise_reduction
            || menu.getId() == R.id.hwmconf_confsetting_enable_brighten) {
            buildSwitchWithTextMenu(inflater, menu, menu.getId());
            return;
        }

        View switchContainer = inflater.inflate(R.layout.hwmconf_activity_conf_setting_switch,
            mConfSettingContainer, false);
        // The tag lets findViewByMenuId locate this row later.
        switchContainer.setTag(menu);
        TextView switchText = switchContainer.findViewById(R.id.conf_setting_switch_text);
        ConfSettingSwitch switchCompat = switchContainer.findViewById(R.id.conf_setting_switch_switch);
        switchText.setText(menu.getTextRes());
        switchCompat.setTextRes(menu.getTextRes());
        // Giving the switch the menu id lets the setters and setConfLocked reach the switch itself
        // with findViewById.
        switchCompat.setId(menu.getId());

        // Host means ROLE_HOST or ROLE_COHOST. Only the lock, unmute, camera, sharing and rename
        // builders take this flag.
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHost = (role == ConfRole.ROLE_COHOST) || (role == ConfRole.ROLE_HOST);
        if (menu.getId() == R.id.hwmconf_confsetting_whistle_detection) {
            handleHowlAutoMute(switchCompat, switchContainer);
        } else if (menu.getId() == R.id.hwmconf_confsetting_beauty) {
            buildBeautyMenu(switchCompat, switchContainer);
        } else if (menu.getId() == R.id.hwmconf_confsetting_hide_self) {
            buildPipMenu(switchCompat, switchContainer);
        } else if (menu.getId() == R.id.hwmconf_confsetting_high_resolution) {
            buildHighResMenu(switchCompat, switchContainer);
        } else if (menu.getId() == R.id.hwmconf_confsetting_lock_meeting) {
            buildLockMenu(switchCompat, switchContainer, isHost);
        } else if (menu.getId() == R.id.hwmconf_confsetting_allow_unmute) {
            buildAllowUnMute(switchCompat, switchContainer, isHost);
        } else if (menu.getId() == R.id.hwmconf_confsetting_allow_open_camera) {
            buildAllowOpenCamera(switchCompat, switchContainer, isHost);
        } else if (menu.getId() == R.id.hwmconf_confsetting_allow_sharing) {
            buildAllowSharing(switchCompat, switchContainer, isHost);
        } else if (menu.getId() == R.id.hwmconf_confsetting_allow_rename) {
            buildAllowRename(switchCompat, switchContainer, isHost);
        } else if (menu.getId() == R.id.hwmconf_confsetting_enable_waiting_room) {
            buildWaitingRoomMenu(menu, switchContainer, switchCompat);
        } else {
            switchCompat.setChecked(menu.isChecked());
            switchCompat.setOnCheckedChangeListener(new ConfSetting$1(this, switchCompat));
            mConfSettingContainer.addView(switchContainer);
        }
    }

    /**
     * Attaches the brightening handler and adds the row without setting an initial state;
     * setEnableBrightenSwitchChecked sets the state later.
     */
    private void handleEnableBrighten(ConfSettingSwitch switchCompat, View container) {
        if (null == switchCompat) {
            HCLog.error(TAG, "handleEnableBrighten switch is null");
            return;
        }
        switchCompat.setOnCheckedChangeListener(new ConfSetting$2(this, switchCompat));
        mConfSettingContainer.addView(container);
    }

    /**
     * The waiting room row is skipped when there is no meeting info or the meeting runs on an MCU
     * server.
     */
    private void buildWaitingRoomMenu(SwitchMenu menu, View switchContainer, ConfSettingSwitch switchCompat) {
        // MCU会议不支持
        if (null == NativeSDK.getConfStateApi().getMeetingInfo() ||
            NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() == ConfServerType.MCU) {
            return;
        }
        switchCompat.setChecked(menu.isChecked());
        switchCompat.setOnCheckedChangeListener(new ConfSetting$3(this, switchCompat));
        mConfSettingContainer.addView(switchContainer);
        // Only this row shows the question mark button, and tapping it asks the listener for
        // waiting room help.
        Button btn = switchContainer.findViewById(R.id.conf_setting_question_mark);
        btn.setVisibility(VISIBLE);
        btn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickWaitingRoomHelp();
            }
        });
    }

    /**
     * Decides whether the hide-self switch is shown, using the video attendee count and the
     * caller's role.
     */
    private void buildPipMenu(ConfSettingSwitch switchCompat, View switchContainer) {
        int count = 0;
        AttendeeSizeInfo sizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        if (null != sizeInfo) {
            count = sizeInfo.getVideoAttendeeSize();
        }
        // An audience member sees the row only while someone else is sharing; the attendee count
        // is ignored for them.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            if (!ConfShareUtil.isOtherSharing()) {
                HCLog.info(TAG, "isAudience and not other sharing do not show PipMenu");
                return;
            }
        } else if (count <= 1 && !ChatPermissionSdkWrapper.getInstance().isPipSupported()) {
            //仅有一个或者没有视频参会者时不显示开启PIP
            HCLog.info(TAG, "do not show PipMenu");
            return;
        }
        // With a null switch the row is still added, but with no state and no handler.
        if (null != switchCompat) {
            switchCompat.setChecked(ConfUIConfig.getInstance().isOpenPip());
            switchCompat.setOnCheckedChangeListener(new ConfSetting$4(this, switchCompat));
        }
        mConfSettingContainer.addView(switchContainer);
    }

    /**
     * The high resolution switch always starts checked; setHighResolutionSwitchChecked corrects it
     * later.
     */
    private void buildHighResMenu(ConfSettingSwitch switchCompat, View switchContainer) {
        switchCompat.setChecked(true);
        switchCompat.setOnCheckedChangeListener(new ConfSetting$9(this, switchCompat));
        mConfSettingContainer.addView(switchContainer);
    }

    private void buildLockMenu(ConfSettingSwitch switchCompat, View switchContainer, boolean isHost) {
        if (isHost) {
            // Only a host or co-host gets the lock row, and it starts from the locked flag held by
            // ConfUIConfig.
            switchCompat.setChecked(ConfUIConfig.getInstance().isConfLocked());
            switchCompat.setOnCheckedChangeListener(new ConfSetting$11(this, switchCompat));
            mConfSettingContainer.addView(switchContainer);
        }
    }

    private void buildAllowUnMute(ConfSettingSwitch switchCompat, View switchContainer, boolean isHost) {
        if (isHost) {
            // The starting state of the allow-unmute switch is read from the native conference
            // state.
            switchCompat.setChecked(NativeSDK.getConfStateApi().getConfIsAllowUnmute());
            switchCompat.setOnCheckedChangeListener(new ConfSetting$12(this, switchCompat));
            mConfSettingContainer.addView(switchContainer);
        }
    }

    /**
     * Shown only while the camera show state is ONLY_OPEN_CAMERA_NOT. In the other states a host
     * gets the camera restriction row instead (see buildMenuForCameraRestriction).
     */
    private void buildAllowOpenCamera(ConfSettingSwitch switchCompat, View switchContainer, boolean isHost) {
        if (NativeSDK.getConfStateApi().getOnlyOpenCameraShowState() != OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_NOT) {
            return;
        }
        if (isHost) {
            // A host also needs getEnableAllowOpenCamera to be true; otherwise the row is skipped.
            if (NativeSDK.getConfStateApi().getEnableAllowOpenCamera()) {
                switchCompat.setChecked(NativeSDK.getConfStateApi().getIsAllowOpenCamera());
                switchCompat.setOnCheckedChangeListener(new ConfSetting$13(this, switchCompat));
                mConfSettingContainer.addView(switchContainer);
            }
        }
    }

    private void buildAllowSharing(ConfSettingSwitch switchCompat, View switchContainer, boolean isHost) {
        if (isHost) {
            // The switch means "allow sharing", so it shows the inverse of the share-locked flag:
            // locked gives unchecked.
            switchCompat.setChecked(!ConfUIConfig.getInstance().isShareLocked());
            switchCompat.setOnCheckedChangeListener(new ConfSetting$15(this, switchCompat));
            mConfSettingContainer.addView(switchContainer);
        }
    }

    private void buildAllowRename(ConfSettingSwitch switchCompat, View switchContainer, boolean isHost) {
        if (isHost) {
            switchCompat.setChecked(NativeSDK.getConfStateApi().getConfIsAllowRename());
            switchCompat.setOnCheckedChangeListener(new ConfSetting$16(this, switchCompat));
            mConfSettingContainer.addView(switchContainer);
        }
    }

    /**
     * Attaches the noise reduction handler and adds the row; the checked state comes later from
     * setNoiseReductionSwitchChecked or setNoiseReductionSwitchGrey.
     */
    private void buildNoiseReductionMenu(ConfSettingSwitch switchCompat, View switchContainer) {
        switchCompat.setOnCheckedChangeListener(new ConfSetting$17(this, switchCompat));
        mConfSettingContainer.addView(switchContainer);
    }

    /**
     * 路由分类下相机选择功能
     *
     * @param inflater 相关inflater
     * @param menu     路由菜单
     */
    private void buildCameraDirection(LayoutInflater inflater, RouterMenu menu) {
        // The camera direction row appears only while the camera is on.
        DeviceStatus camera = NativeSDK.getDeviceMgrApi().getCameraState();
        if (camera == DeviceStatus.DEVICE_ON) {
            buildRouterWithTextMenu(inflater, menu);
        }
    }

    /**
     * 路由分类下本地录制权限
     *
     * @param inflater inflater
     * @param menu     路由菜单
     */
    private void buildMenuForLocalRecordPermission(LayoutInflater inflater, RouterMenu menu) {
        // rtc会议不支持本地录制
        if (NativeSDK.getConfStateApi().getMeetingInfo() != null && NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() == ConfServerType.RTC) {
            HCLog.info(TAG, "rtc conf does not support local record");
            return;
        }

        // When no local record info is available, client recording counts as unsupported and the
        // row is hidden.
        boolean isSupportRec = false;
        if (null != NativeSDK.getConfStateApi().getConfLocalRecord()) {
            isSupportRec = NativeSDK.getConfStateApi().getConfLocalRecord().getIsSupportClientRecord();
        }
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHost = (role == ConfRole.ROLE_COHOST) || (role == ConfRole.ROLE_HOST);
        // Both conditions must hold: a host or co-host caller, and a meeting that supports client
        // recording.
        if (isHost && isSupportRec) {
            // 本地录制含标题控件
            buildPermissionWithTextMenu(inflater, menu);
        }
    }

    /**
     * 构建路由菜单：摄像头方向、本地录制权限、摄像头显示限制，其余为普通路由菜单
     *
     * @param inflater inflater
     * @param menu     路由菜单
     */
    private void buildRouterMenu(LayoutInflater inflater, RouterMenu menu) {
        // Three ids have dedicated builders with their own visibility rules; every other router
        // menu becomes a plain navigation row.
        if (menu.getId() == R.id.hwmconf_confsetting_camera_direction) {
            buildCameraDirection(inflater, menu);
        } else if (menu.getId() == R.id.hwmconf_confsetting_local_record_permission) {
            buildMenuForLocalRecordPermission(inflater, menu);
        } else if (menu.getId() == R.id.hwmconf_confsetting_camera_restriction) {
            buildMenuForCameraRestriction(inflater, menu);
        } else {
            setOnClickListenerForRouter(inflater, menu);
        }
    }

    private void buildMenuForCameraRestriction(LayoutInflater inflater, RouterMenu menu) {
        ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHost = (role == ConfRole.ROLE_COHOST) || (role == ConfRole.ROLE_HOST);
        // The complement of buildAllowOpenCamera: a host sees this row only when the show state is
        // anything other than ONLY_OPEN_CAMERA_NOT.
        if (isHost && NativeSDK.getConfStateApi().getOnlyOpenCameraShowState() != OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_NOT) {
            // 摄像头限制含标题控件
            buildCameraRestrictionWithTextMenu(inflater, menu);
        }
    }

    // 摄像头显示限制
    private void buildCameraRestrictionWithTextMenu(LayoutInflater inflater, RouterMenu menu) {
        View routerWithTextMenuContainer = inflater.inflate(R.layout.hwmconf_activity_conf_setting_camera_restriction,
            mConfSettingContainer, false);
        routerWithTextMenuContainer.setTag(menu);
        mMenuCameraRestrictionTitle = routerWithTextMenuContainer.findViewById(R.id.conf_setting_camera_restriction);
        mMenuCameraRestrictionShow = routerWithTextMenuContainer.findViewById(R.id.conf_setting_camera_restriction_show);
        //解决长文本，页面文字内容显示及对齐关系
        int recordMaxWidth = DeviceUtil.getScreenWidth() * 2 / 3 - DensityUtil.dp2px(16);
        // The int fitText returns is used as the width the title takes.
        int titleMaxWidth = TextViewUtil.fitText(mMenuCameraRestrictionTitle,
            Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_camera_restriction),
            recordMaxWidth, getContext());

        RelativeLayout routerWithTextMenuTextContainer = routerWithTextMenuContainer.findViewById(
            R.id.conf_setting_camera_restriction_text);

        //标题+空格+>
        int arrowAndSpaceWidth = DensityUtil.dp2px(80);
        // The value text gets what is left after the title and an 80 dp allowance for spacing and
        // the arrow. With 1080 px, a 300 px title and 240 px for 80 dp, that leaves 540 px.
        int maxContextWidth = DeviceUtil.getScreenWidth() - titleMaxWidth - arrowAndSpaceWidth;
        TextViewUtil.fitText(mMenuCameraRestrictionShow, getPopTextByCurrentCameraRestrictionMode(), maxContextWidth, getContext());

        routerWithTextMenuTextContainer.setTag(menu);
        routerWithTextMenuTextContainer.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The listener gets the width computed at build time so it can fit the new value
                // into the same space.
                mListener.switchCameraRestrictionChange(mMenuCameraRestrictionShow, maxContextWidth, getContext());
            }
        });

        mConfSettingContainer.addView(routerWithTextMenuContainer);
    }

    /**
     * Returns the first direct child of the row container whose tag is a menu with the given id,
     * or null. Rows that a builder skipped were never added, so their setters do nothing.
     */
    private View findViewByMenuId(int menuId) {
        View result = null;
        if (null != mConfSettingContainer) {
            for (int i = 0; i < mConfSettingContainer.getChildCount(); ++i) {
                View v = mConfSettingContainer.getChildAt(i);
                Object object = v.getTag();
                if (object instanceof IConfMenu) {
                    IConfMenu menu = (IConfMenu) object;
                    int id = menu.getId();
                    if (id == menuId) {
                        result = v;
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds a plain navigation row that shows the menu text and has no value text.
     */
    private void setOnClickListenerForRouter(LayoutInflater inflater, RouterMenu menu) {
        View routerMenuContainer = inflater.inflate(R.layout.hwmconf_activity_conf_setting_router,
            mConfSettingContainer, false);
        routerMenuContainer.setTag(menu);
        TextView routerText = routerMenuContainer.findViewById(R.id.conf_setting_route_text);
        RelativeLayout routerContainer = routerMenuContainer.findViewById(R.id.conf_setting_route);

        routerText.setText(menu.getTextRes());
        //菜单路由
        routerContainer.setTag(menu);
        routerContainer.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Network detection and feedback are routed through the listener with the menu's
                // route. Every other id goes to the global custom menu click listener, if one is
                // registered.
                if (menu.getId() == R.id.hwmconf_confsetting_network_detect ||
                    menu.getId() == R.id.hwmconf_confsetting_feedback_btn) {
                    mListener.goRouteOtherActivity(menu.getId(), menu.getRoute());
                } else {
                    // The conference info is built at click time, so it reflects the meeting as it
                    // is when the user taps.
                    ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
                    OnMenuItemClickListener clickListener = ConfUI.getOnMenuItemClickListener();
                    // The menu is read back from the clicked view's tag, which was set on the row
                    // container just above.
                    if (clickListener != null && null != v.getTag() && v.getTag() instanceof IConfMenu) {
                        clickListener.onCustomMenuItemClick((IConfMenu) v.getTag(), confInfo);
                    }
                }
            }
        });
        mConfSettingContainer.addView(routerMenuContainer);
    }

    /**
     * Shared builder for switches that carry a description line. It sets the description text,
     * then calls the per-menu builder, which decides whether the row is added.
     */
    private void buildSwitchWithTextMenu(LayoutInflater inflater, SwitchMenu menu, int menuId) {
        View switchWithTextContainer = inflater.inflate(R.layout.hwmconf_activity_conf_setting_switch_with_text,
            mConfSettingContainer, false);
        switchWithTextContainer.setTag(menu);
        TextView switchText = switchWithTextContainer.findViewById(R.id.conf_setting_switch_with_text_text);
        ConfSettingSwitch switchCompat = switchWithTextContainer.findViewById(R.id.conf_setting_switch_with_text_switch);
        switchText.setText(menu.getTextRes());
        switchCompat.setTextRes(menu.getTextRes());
        switchCompat.setId(menu.getId());
        TextView switchDesc = switchWithTextContainer.findViewById(R.id.conf_setting_switch_with_text_desc);
        if (menuId == R.id.hwmconf_confsetting_video_mirror) {
            switchDesc.setText(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_mirror_tips));
            buildVideoMirrorMenu(switchCompat, switchWithTextContainer);
        } else if (menuId == R.id.hwmconf_confsetting_noise_reduction) {
            switchDesc.setText(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_noise_reduction_tips));
            buildNoiseReductionMenu(switchCompat, switchWithTextContainer);
        } else if (menu.getId() == R.id.hwmconf_confsetting_enable_brighten) {
            switchDesc.setText(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_enhance_video_quality_desc));
            handleEnableBrighten(switchCompat, switchWithTextContainer);
        }
    }

    // 构建text menu
    private void buildTextMenu(LayoutInflater inflater, TextMenu menu) {
        // Picture ratio always uses the layout with a description.
        if (menu.getId() == R.id.hwmconf_confsetting_picture_ratio) {
            buildTextMenuWithDesc(inflater, menu, R.string.hwmconf_picture_ratio_desc);
            return;
        }

        // Preempt share is shown only when preemption is supported. It is greyed and made
        // unclickable while sharing is locked.
        if (menu.getId() == R.id.hwmconf_confsetting_preempt_share_type) {
            if (ConfShareUtil.isSupportPreemptShare()) {
                buildTextMenuWithDesc(inflater, menu, R.string.hwmconf_preempt_share_permission_tip);
                setTextMenuClickable(R.id.hwmconf_confsetting_preempt_share_type, !NativeSDK.getConfStateApi().getConfIsShareLocked());
            }
            return;
        }

        // Default text row, showing a name on the left and a current value on the right.
        View noiseContainer = inflater.inflate(R.layout.hwmconf_activity_allow_incoming_call_layout,
            mConfSettingContainer, false);
        noiseContainer.setTag(menu);
        TextView itemName = noiseContainer.findViewById(R.id.conf_item_name);
        TextView noisePopText = noiseContainer.findViewById(R.id.conf_participant_type);
        itemName.setText(Utils.getResContext().getText(menu.getTextRes()));
        if (menu.getId() == R.id.hwmconf_confsetting_chat_message_remind) {
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            // The chat reminder row needs the conference chat to be ready, meeting info to be
            // present and getIsCtd to be false.
            if (ImChatManager.getInstance().isConfChatReady() && meetingInfo != null && !meetingInfo.getIsCtd()) {
                setMessageRemindText(noisePopText);
                mConfSettingContainer.addView(noiseContainer);
            }
        } else if (menu.getId() == R.id.hwmconf_confsetting_subtitles_language) {
            if (SubtitlesManager.getInstance().isSupportSubtitle()) {
                setSubtitleLanguageRemindText(noisePopText);
                mConfSettingContainer.addView(noiseContainer);
            }
        } else {
            noisePopText.setText(Utils.getResContext().getText(menu.getRightTextRes()));
            mConfSettingContainer.addView(noiseContainer);
        }
        // The click handler is attached even to rows that were not added above.
        noiseContainer.setOnClickListener(new ConfSetting$14(this, menu, noisePopText));
    }

    /**
     * Shows the current chat reminder mode, read from preferences with BULLET_SCREEN as the
     * default. Any stored id other than the two checked here shows the silence text.
     */
    private void setMessageRemindText(TextView noisePopText) {
        int defaultValue = ChatMessageRemindType.BULLET_SCREEN.getId();
        int type = PreferenceUtils.read("mjet_preferences", "chat_message_remind",
            defaultValue, getContext());
        if (type == ChatMessageRemindType.BULLET_SCREEN.getId()) {
            noisePopText.setText(Utils.getResContext().getText(com.huawei.cloudlink.permission.R.string.hwmconf_bubble_message_mode));
        } else if (type == ChatMessageRemindType.CHAT_BUBBLE.getId()) {
            noisePopText.setText(Utils.getResContext().getText(com.huawei.cloudlink.permission.R.string.hwmconf_bullet_message_mode));
        } else {
            noisePopText.setText(Utils.getResContext().getText(com.huawei.cloudlink.permission.R.string.hwmconf_silence_message_mode));
        }
    }

    /**
     * Converts the stored subtitle language to its enum and shows the display string for it.
     */
    private void setSubtitleLanguageRemindText(TextView noisePopText) {
        TargetLanguageType type = TargetLanguageType.enumOf(SubtitlesManager.getInstance().getSubtitlesLanguage());
        noisePopText.setText(SubtitlesManager.getInstance().getTargetLanguageStringFromType(type));
    }

    /**
     * Builds a row with a name, a current value and a description. For preempt share, the value
     * comes from the live interrupt-share permission instead of the menu's right text.
     */
    private void buildTextMenuWithDesc(LayoutInflater inflater, TextMenu menu, int descRes) {
        View textMenuContainer = inflater.inflate(R.layout.hwmconf_activity_conf_setting_text_menu_with_desc,
            mConfSettingContainer, false);
        textMenuContainer.setTag(menu);

        TextView itemName = textMenuContainer.findViewById(R.id.menu_name);
        itemName.setText(Utils.getResContext().getText(menu.getTextRes()));
        TextView subItemName = textMenuContainer.findViewById(R.id.sub_item_name);
        if (menu.getId() == R.id.hwmconf_confsetting_preempt_share_type) {
            InterruptSharePermission sharePermission = NativeSDK.getConfStateApi().getInterruptSharePermission();
            // HOST_ONLY shows the host-only text; every other permission value shows the
            // all-attendees text.
            String menuText = sharePermission == InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_HOST_ONLY
                ? Utils.getResContext().getString(R.string.hwmconf_preempt_share_only_host)
                : Utils.getResContext().getString(R.string.hwmconf_preempt_share_all_attendee);
            subItemName.setText(menuText);
        } else {
            subItemName.setText(Utils.getResContext().getText(menu.getRightTextRes()));
        }
        TextView menuDesc = textMenuContainer.findViewById(R.id.menu_desc);
        menuDesc.setText(Utils.getResContext().getText(descRes));
        mConfSettingContainer.addView(textMenuContainer);
        textMenuContainer.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (menu.getId() == R.id.hwmconf_confsetting_preempt_share_type) {
                    // The share lock is checked again at click time, so a locked meeting sends no
                    // preempt share click even if the row still looks enabled.
                    if (!NativeSDK.getConfStateApi().getConfIsShareLocked()) {
                        if (mListener != null) {
                            // The current value text goes back to the listener, cast to String.
                            mListener.onClickTextMenu(menu.getId(), (String) subItemName.getText());
                        }
                    }
                } else {
                    if (mListener != null) {
                        mListener.onClickTextMenu(menu.getId(), (String) subItemName.getText());
                    }
                }
            }
        });
    }

    /**
     * Adds the howling detection row at once and fills in its state when the asynchronous config
     * value arrives on the main thread.
     */
    private void handleHowlAutoMute(ConfSettingSwitch switchCompat, View switchContainer) {
        HWMBizSdk.getPrivateConfigApi()
            .isHowlAutoMute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(isHowlAutoMute -> {
                if (switchCompat != null) {
                    // The state is set before the handler is attached, so the handler is not in
                    // place when the stored value is applied.
                    switchCompat.setChecked(isHowlAutoMute);
                    switchCompat.setOnCheckedChangeListener(new ConfSetting$18(this, switchCompat));
                }
            }, error -> {
                // On error the row stays visible, but with no state set and no handler.
                HCLog.error(TAG, "isHowlAutoMute error " + error);
            });
        mConfSettingContainer.addView(switchContainer);
    }

    /**
     * Beauty is hidden below Android 6.0 and for audience members. Otherwise its state loads
     * asynchronously, as for howling detection.
     */
    private void buildBeautyMenu(ConfSettingSwitch switchCompat, View switchContainer) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            HCLog.info(TAG, " Android SDK version under 6.0 do not show beautySetting");
            return;
        }

        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            HCLog.info(TAG, "isAudience no need to show beautySetting");
            return;
        }

        HWMBizSdk.getPrivateConfigApi().isOpenBeauty().observeOn(AndroidSchedulers.mainThread()).subscribe(isOpenBeauty -> {
            if (switchCompat != null) {
                switchCompat.setChecked(isOpenBeauty);
                switchCompat.setOnCheckedChangeListener(new ConfSetting$19(this, switchCompat));
            }
        }, error -> {
            HCLog.error(TAG, "isOpenBeauty error " + error);
        });
        mConfSettingContainer.addView(switchContainer);
    }

    /**
     * 带文字的路由菜单（摄像头方向）
     *
     * @param inflater inflater
     * @param menu     menu
     */
    private void buildRouterWithTextMenu(LayoutInflater inflater, RouterMenu menu) {
        // Builds the camera direction row and keeps its value text and badge in fields, so
        // updateRouterMenuWithText can refresh them later.
        View routerWithTextMenuContainer = inflater.inflate(R.layout.hwmconf_activity_conf_setting_router_with_text,
            mConfSettingContainer, false);
        routerWithTextMenuContainer.setTag(menu);
        mMenuWithTextRouterText = routerWithTextMenuContainer.findViewById(R.id.conf_setting_route_with_text_tv);
        RelativeLayout routerWithTextMenuTextContainer = routerWithTextMenuContainer.findViewById(
            R.id.conf_setting_route_with_text);
        mNewImage = routerWithTextMenuContainer.findViewById(R.id.mine_setting_new_image);
        // Must run after both fields are assigned; otherwise the update does nothing.
        updateRouterMenuWithText();
        routerWithTextMenuTextContainer.setTag(menu);
        routerWithTextMenuTextContainer.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                mListener.goRouteOtherActivity(menu.getId(), menu.getRoute());
            }
        });

        mConfSettingContainer.addView(routerWithTextMenuContainer);
    }

    /**
     * Shows or hides the chat permission row if it was built; the argument is a View visibility
     * constant.
     */
    public void setChatPermissionVisibility(int visiable) {
        View chatMenuView = findViewByMenuId(R.id.hwmconf_confsetting_chat_permission);
        if (chatMenuView != null) {
            chatMenuView.setVisibility(visiable);
        }
    }

    public void setHighResolutionSwitchChecked(boolean check) {
        View highResolution = findViewByMenuId(R.id.hwmconf_confsetting_high_resolution);
        if ((highResolution != null) && (highResolution.getTag() instanceof SwitchMenu)) {
            // The switch is found by the menu id, which buildSwitchMenu gave it as its view id.
            ConfSettingSwitch sw = highResolution.findViewById(R.id.hwmconf_confsetting_high_resolution);
            sw.setChecked(check);
        }
    }

    public void setHighResolutionSwitchVisibility(int visibility) {
        View highResolution = findViewByMenuId(R.id.hwmconf_confsetting_high_resolution);
        if (highResolution != null) {
            highResolution.setVisibility(visibility);
        }
    }

    public void setEnableWaitingRoomSwitchChecked(boolean check) {
        View enableWaitingRoom = findViewByMenuId(R.id.hwmconf_confsetting_enable_waiting_room);
        if ((enableWaitingRoom != null) && (enableWaitingRoom.getTag() instanceof SwitchMenu)) {
            ConfSettingSwitch sw = enableWaitingRoom.findViewById(R.id.hwmconf_confsetting_enable_waiting_room);
            if (sw != null) {
                sw.setChecked(check);
            }
        }
    }

    public void setEnableWaitingRoomAreaVisibility(int visiable) {
        View waitingRoomMenu = findViewByMenuId(R.id.hwmconf_confsetting_enable_waiting_room);
        if (waitingRoomMenu != null) {
            waitingRoomMenu.setVisibility(visiable);
        }
    }

    public void setAllowJoinConfAreaVisibility(int visiable) {
        View allowJoinConfMenu = findViewByMenuId(R.id.hwmconf_confsetting_allow_join_conf);
        if (allowJoinConfMenu != null) {
            allowJoinConfMenu.setVisibility(visiable);
        }
    }

    public void setEnableBrightenSwitchVisibility(int visibility) {
        View highResolution = findViewByMenuId(R.id.hwmconf_confsetting_enable_brighten);
        if (highResolution != null) {
            highResolution.setVisibility(visibility);
        }
    }

    /**
     * Throws away every row and rebuilds the page, so all role checks are evaluated again.
     */
    public void setSelfRoleChanged() {
        removeAllViews();
        init(getContext());
    }

    public void setNoiseReductionSwitchChecked(boolean check) {
        View noiseReduction = findViewByMenuId(R.id.hwmconf_confsetting_noise_reduction);
        if ((noiseReduction != null) && (noiseReduction.getTag() instanceof SwitchMenu)) {
            ConfSettingSwitch sw = noiseReduction.findViewById(R.id.hwmconf_confsetting_noise_reduction);
            sw.setChecked(check);
        }
    }

    public void setEnableBrightenSwitchChecked(boolean check) {
        View enableBrighten = findViewByMenuId(R.id.hwmconf_confsetting_enable_brighten);
        if ((enableBrighten != null) && (enableBrighten.getTag() instanceof SwitchMenu)) {
            ConfSettingSwitch sw = enableBrighten.findViewById(R.id.hwmconf_confsetting_enable_brighten);
            sw.setChecked(check);
        }
    }

    /**
     * Puts noise reduction into a disabled look: unchecked, not clickable and drawn at 20%
     * opacity.
     */
    public void setNoiseReductionSwitchGrey() {
        View noiseReduction = findViewByMenuId(R.id.hwmconf_confsetting_noise_reduction);
        if ((noiseReduction != null) && (noiseReduction.getTag() instanceof SwitchMenu)) {
            ConfSettingSwitch sw = noiseReduction.findViewById(R.id.hwmconf_confsetting_noise_reduction);
            sw.setChecked(false);
            sw.setClickable(false);
            sw.setAlpha(0.2f);
        }
    }

    public void setNoiseReductionSwitchVisibility(int visibility) {
        View noiseReduction = findViewByMenuId(R.id.hwmconf_confsetting_noise_reduction);
        if (noiseReduction != null) {
            noiseReduction.setVisibility(visibility);
        }
    }

    /**
     * The value text has a different view id in the two text layouts: sub_item_name in the
     * description layout used by picture ratio and preempt share, and conf_participant_type in the
     * default layout.
     */
    public void setTextMenuRightText(int menuId, String text) {
        View titleMenu = findViewByMenuId(menuId);
        if ((titleMenu != null) && (titleMenu.getTag() instanceof TextMenu)) {
            if ((((TextMenu) titleMenu.getTag()).getId() == menuId)) {
                if (menuId == R.id.hwmconf_confsetting_picture_ratio || menuId == R.id.hwmconf_confsetting_preempt_share_type) {
                    TextView sw = titleMenu.findViewById(R.id.sub_item_name);
                    sw.setText(text);
                } else {
                    TextView sw = titleMenu.findViewById(R.id.conf_participant_type);
                    sw.setText(text);
                }
            }
        }
    }

    /**
     * Only preempt share reacts. Its name, value and description take enabled or greyed colours,
     * and the row's clickability follows the flag.
     */
    public void setTextMenuClickable(int menuId, boolean clickable) {
        View titleMenu = findViewByMenuId(menuId);
        if ((titleMenu != null) && (titleMenu.getTag() instanceof TextMenu)) {
            if ((((TextMenu) titleMenu.getTag()).getId() == menuId)) {
                TextView sw = null;
                if (menuId == R.id.hwmconf_confsetting_preempt_share_type) {
                    sw = titleMenu.findViewById(R.id.menu_name);
                    sw.setTextColor(clickable ? getResources().getColor(R.color.hwmconf_color_gray_333333)
                        : getResources().getColor(R.color.hwmconf_color_999999));
                    sw = titleMenu.findViewById(R.id.sub_item_name);
                    sw.setTextColor(clickable ? getResources().getColor(R.color.hwmconf_color_999999)
                        : getResources().getColor(R.color.hwmconf_color_gray_cccccc));
                    sw = titleMenu.findViewById(R.id.menu_desc);
                    sw.setTextColor(clickable ? getResources().getColor(R.color.hwmconf_color_999999)
                        : getResources().getColor(R.color.hwmconf_color_gray_cccccc));
                    titleMenu.setClickable(clickable);
                }
            }
        }
    }

    /**
     * The argument is applied to the allow-sharing switch as given; buildAllowSharing, by
     * contrast, shows the inverse of the locked flag.
     */
    public void setShareLockedSwitchChecked(boolean check) {
        View allowSharing = findViewByMenuId(R.id.hwmconf_confsetting_allow_sharing);
        if ((allowSharing != null) && (allowSharing.getTag() instanceof SwitchMenu)) {
            ConfSettingSwitch sw = allowSharing.findViewById(R.id.hwmconf_confsetting_allow_sharing);
            if (sw != null) {
                sw.setChecked(check);
            }
        }
    }

    /**
     * Finds the lock switch by its view id instead of by row tag. When no lock row was built
     * (non-host), this does nothing.
     */
    public void setConfLocked(boolean check) {
        ConfSettingSwitch confSettingSwitch = findViewById(R.id.hwmconf_confsetting_lock_meeting);
        if (confSettingSwitch != null) {
            confSettingSwitch.setChecked(check);
        }
    }

    public void setAllowUnMuteSwitchChecked(boolean check) {
        View allowUnMute = findViewByMenuId(R.id.hwmconf_confsetting_allow_unmute);
        if ((allowUnMute != null) && (allowUnMute.getTag() instanceof SwitchMenu)) {
            ConfSettingSwitch sw = allowUnMute.findViewById(R.id.hwmconf_confsetting_allow_unmute);
            if (sw != null) {
                sw.setChecked(check);
            }
        }
    }

    public void setAllowOpenCameraSwitchChecked(boolean check) {
        View allowOpenCamera = findViewByMenuId(R.id.hwmconf_confsetting_allow_open_camera);
        if ((allowOpenCamera != null) && (allowOpenCamera.getTag() instanceof SwitchMenu)) {
            ConfSettingSwitch sw = allowOpenCamera.findViewById(R.id.hwmconf_confsetting_allow_open_camera);
            if (sw != null) {
                sw.setChecked(check);
            }
        }
    }

    public void setAllowRenameSwitchChecked(boolean check) {
        View allowRename = findViewByMenuId(R.id.hwmconf_confsetting_allow_rename);
        if ((allowRename != null) && (allowRename.getTag() instanceof SwitchMenu)) {
            ConfSettingSwitch sw = allowRename.findViewById(R.id.hwmconf_confsetting_allow_rename);
            if (sw != null) {
                sw.setChecked(check);
            }
        }
    }

    /**
     * Callbacks for user actions on the rows; the host implements them to change meeting settings
     * or open other screens.
     */
    public interface Listener {
        public void switchCameraRestrictionChange(TextView showTip, int maxWidth, Context context);

        public void switchRecordPermissionChange(TextView showTip, int maxWidth, Context context);

        public void onClickWaitingRoomHelp();

        public void onSwitchCheckedChanged(ConfSettingSwitch confSettingSwitch, boolean checkState);

        public void onClickTextMenu(int menuId, String text);

        public void goRouteOtherActivity(int menuId, String route);
    }

    /**
     * Replaces any earlier listener; a null value makes the click handlers without null checks
     * fail on tap.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * The listener the rows' switch and click handlers (ConfSetting$N) report to.
     */
    static Listener access$000(ConfSetting confSetting) {
        return confSetting.mListener;
    }

    /**
     * The mirror switch's handler notes the user's change.
     */
    static void access$300(ConfSetting confSetting, boolean isChecked) {
        // Forwards the new mirror state to videoMirrorTrack.
        confSetting.videoMirrorTrack(isChecked);
    }

    /**
     * Refreshes the camera direction row from preferences: the badge shows when
     * CAMERA_DIRECTION_ENABLE is true (the default), and the text shows the stored direction.
     */
    public void updateRouterMenuWithText() {
        boolean cameraDirectionEnable = PreferenceUtils.read("mjet_preferences", "CAMERA_DIRECTION_ENABLE", true, Utils.getApp());
        String cameraDirection = RotationUtil.getDisplayByRotation(RotationUtil.getCameraDirectionFromPreference());
        HCLog.info(TAG, " cameraDirection: " + cameraDirection);
        if (null != mNewImage && null != mMenuWithTextRouterText) {
            mNewImage.setVisibility(cameraDirectionEnable ? View.VISIBLE : View.GONE);
            mMenuWithTextRouterText.setText(cameraDirection);
        }
    }

    /**
     * Reports a mirror switch click with status 1 for on and 0 for off; a JSON error is only
     * logged.
     */
    final void videoMirrorTrack(boolean isCheck) {
        try {
            JSONObject ext = new JSONObject();
            ext.put("status", isCheck ? 1 : 0);
            Foundation.getUTHandle().addUTUiUserClick(TAG, "VideoMirrorSwitch", ext);
        } catch (JSONException e) {
            HCLog.error(TAG, "[video mirror track failed]: " + e.toString());
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Audience members get no mirror row. Others start from the stored mirror preference, which
     * defaults to on.
     */
    private void buildVideoMirrorMenu(ConfSettingSwitch switchCompat, View switchContainer) {
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            HCLog.info(TAG, " The audience doesn't support mirror. ");
            return;
        }

        boolean readBoolean = PreferenceUtils.read("mjet_preferences",
            "ENABLE_OR_DISABLE_MIRROR", true, getContext());
        switchCompat.setChecked(readBoolean);
        switchCompat.setOnCheckedChangeListener(new ConfSetting$10(this, switchCompat));
        mConfSettingContainer.addView(switchContainer);
    }

    /**
     * Builds the local record permission row, with the same title and value width rules as the
     * camera restriction row, and keeps its views in fields for setClientRecMode.
     */
    private void buildPermissionWithTextMenu(LayoutInflater inflater, RouterMenu menu) {
        View routerWithTextMenuContainer = inflater.inflate(R.layout.hwmconf_activity_conf_setting_record_permission,
            mConfSettingContainer, false);
        routerWithTextMenuContainer.setTag(menu);
        mMenuWithTextPopText = routerWithTextMenuContainer.findViewById(R.id.conf_setting_local_record_tv);

        mMenuWitchTextThemeText = routerWithTextMenuContainer.findViewById(R.id.conf_setting_local_record_permission);
        RelativeLayout routerWithTextMenuTextContainer = routerWithTextMenuContainer.findViewById(
            R.id.conf_setting_record_permission_text);
        routerWithTextMenuTextContainer.setTag(menu);
        //解决长文本，页面文字内容显示及对齐关系
        int recordMaxWidth = DeviceUtil.getScreenWidth() * 2 / 3 - DensityUtil.dp2px(16);
        int titleMaxWidth = TextViewUtil.fitText(mMenuWitchTextThemeText,
            Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_allow_record),
            recordMaxWidth, getContext());

        //标题+空格+>
        int arrowAndSpaceWidth = DensityUtil.dp2px(80);
        int maxContextWidth = DeviceUtil.getScreenWidth() - titleMaxWidth - arrowAndSpaceWidth;
        TextViewUtil.fitText(mMenuWithTextPopText, getPopTextByCurrentClientRecMode(), maxContextWidth, getContext());
        routerWithTextMenuTextContainer.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Hands the listener the value view and the width computed at build time, so it
                // can write the new record mode text.
                mListener.switchRecordPermissionChange(mMenuWithTextPopText, maxContextWidth, getContext());
            }
        });

        mConfSettingContainer.addView(routerWithTextMenuContainer);
    }

    /**
     * Recomputes the record permission value text from the current native state; does nothing
     * unless that row and its value view exist.
     */
    public void setClientRecMode() {
        View recordPermission = findViewByMenuId(R.id.hwmconf_confsetting_local_record_permission);
        if ((recordPermission != null) && (recordPermission.getTag() instanceof RouterMenu)
            && mMenuWithTextPopText != null) {
            //解决长文本，页面文字内容显示及对齐关系
            int recordMaxWidth = DeviceUtil.getScreenWidth() * 2 / 3 - DensityUtil.dp2px(16);
            int titleMaxWidth = TextViewUtil.fitText(mMenuWitchTextThemeText,
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_allow_record),
                recordMaxWidth, getContext());

            //标题+空格+>
            int arrowAndSpaceWidth = DensityUtil.dp2px(80);
            int maxContextWidth = DeviceUtil.getScreenWidth() - titleMaxWidth - arrowAndSpaceWidth;
            TextViewUtil.fitText(mMenuWithTextPopText, getPopTextByCurrentClientRecMode(), maxContextWidth, getContext());
        }
    }

    /**
     * Maps the client record mode to display text. All attendees and part attendees have their own
     * strings; any other mode, including missing record info (ALLOW_BUTT), shows the only-one
     * text.
     */
    private String getPopTextByCurrentClientRecMode() {
        String popText = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_onlyone);
        ClientRecordMode clientRecordMode = ClientRecordMode.ALLOW_BUTT;
        if (null != NativeSDK.getConfStateApi().getConfLocalRecord()) {
            clientRecordMode = NativeSDK.getConfStateApi().getConfLocalRecord().getClientRecMode();
        }
        if (clientRecordMode == ClientRecordMode.ALLOW_ALL_ATTENDEE) {
            popText = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_everyone);
        } else if (clientRecordMode == ClientRecordMode.ALLOW_PART_ATTENDEE) {
            popText = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_partuser);
        }
        return popText;
    }

    /**
     * FALSE shows the text that forbids opening the camera and FORCE shows the one that forbids
     * closing it; any other state shows no restriction.
     */
    private String getPopTextByCurrentCameraRestrictionMode() {
        String popText = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_no_restriction_for_camera);
        if (NativeSDK.getConfStateApi().getOnlyOpenCameraShowState() == OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FALSE) {
            popText = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_banish_opening_camera);
        } else if (NativeSDK.getConfStateApi().getOnlyOpenCameraShowState() == OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE) {
            popText = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_banish_closing_camera);
        }
        return popText;
    }

    public ComponentHelper getComponentHelper() {
        return componentHelper;
    }
}
