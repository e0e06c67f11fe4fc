/*
 * Builds the entry rows at the top of the contact selector list and handles taps on them.
 * initListHeader creates one MyOnClickListener for the host activity and stores it in the static
 * clickListener field. Each set*Visiable method then either hides its row or attaches that shared
 * listener, based on supportPortals bits and other flags. A tap is routed by view id to an open*
 * method, which records a stat event through sendEventMap and starts a sub-screen for a result.
 * startActivity reaches the same open* methods from jumpSubView, so initListHeader must run before
 * any row can respond to taps.
 */
package com.huawei.works.contact.ui.controller.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.base.BaseVMSelectorActivity;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.handler.ContactHandler;
import com.huawei.works.contact.ui.OutContactTabActivity;
import com.huawei.works.contact.ui.controller.conference.SelectorConferenceActivity;
import com.huawei.works.contact.ui.controller.external.SelectorExternalHomeActivity;
import com.huawei.works.contact.ui.controller.frequent.SelectorFrequentHomeActivity;
import com.huawei.works.contact.ui.controller.organization.OrganizationActivity;
import com.huawei.works.contact.ui.controller.role.RoleGroupAcitivity;
import com.huawei.works.contact.ui.controller.team.SelectorTeamListAcitivity;
import com.huawei.works.contact.ui.selector.SelectorManager;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.CheckBoxUtil;
import com.huawei.works.contact.ContactConfig;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;
import com.huawei.works.contact.util.fontsize.SelectorHomeFontSizeUpdateUtil;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectorHomeHeaderManager {
    /**
     * Set only in the static block; LogUtil in openMobileContacts uses it as the log tag.
     */
    private static String TAG;

    /**
     * Shared by every row wired in one initListHeader call. Each later call replaces it, so all
     * statics here serve the most recently initialised header.
     */
    private static View.OnClickListener clickListener;

    static {
        // The fields below are assigned only when the redirect does not report isSupport. Every
        // method in this class begins with the same guard and returns early when isSupport is
        // true.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            TAG = SelectorHomeHeaderManager.class.getSimpleName();
            clickListener = null;
        }
    }

    public SelectorHomeHeaderManager() {
        RedirectProxy.redirect("SelectorHomeHeaderManager()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect);
    }

    /**
     * One listener serves all header rows and tells them apart by view id. It holds the activity
     * through a WeakReference, so keeping it in the static field does not by itself keep a
     * finished activity reachable.
     */
    public static class MyOnClickListener implements View.OnClickListener{

        private WeakReference<Activity> activityRef = null;

        public MyOnClickListener(Activity activity) {
            if (RedirectProxy.redirect("SelectorHomeHeaderManager$MyOnClickListener(android.app.Activity)",
                    new Object[]{activity}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$MyOnClickListener$PatchRedirect).isSupport) {
                return;
            }
            activityRef = new WeakReference<>(activity);

        }
        @Override
        public void onClick(View v) {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                    RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$MyOnClickListener$PatchRedirect).isSupport) {
                return;
            }
            // get() yields null once the activity has been collected. ActivityUtil decides whether
            // the activity can still be used, and if not the click is dropped before any row
            // action runs.
            Activity activity = activityRef.get();
            if (ActivityUtil.isActivityInvalid(activity)) {
                return;
            }

            // Each branch reads the selector config from SelectorManager at click time, not the
            // one given to initListHeader. An id that matches no branch skips to the keyboard step
            // below.
            int i = v.getId();
            if (i == R.id.contact_selecte_all_rl) {
                onClickAllCheck(activity, v);

            } else if (i == R.id.contacts) {
                onClickMyContacts(activity, v);

            } else if (i == R.id.mobile_contacts) {
                openMobileContacts(activity, getSelectorOption());

            } else if (i == R.id.external_contact_rl) {
                openOutSideContact(activity, getSelectorOption());

            } else if (i == R.id.face_to_face_create_group) {
                openFaceToFace(activity);

            } else if (i == R.id.conference_terminal) {
                openConferenceTerminal(activity, getSelectorOption());

            } else if (i == R.id.organization) {
                openOrganizationSelector(activity, getSelectorOption());

            } else if (i == R.id.my_team_rl) {
                openMyTeam(activity, getSelectorOption());

            } else if (i == R.id.role) {
                openRoleContact(activity, getSelectorOption());

            } else if (i == R.id.frequent) {
                openFrequent(activity, getSelectorOption());

            }
            // This runs after any handled or unmatched click, but only when the host is
            // SelectorControllerHomeActivity.
            if (activity instanceof SelectorControllerHomeActivity) {
                // 隐藏虚拟键盘
                ((SelectorControllerHomeActivity)activity).hideKeyboard();
            }
        }
    }


    /**
     * Returns the redirect's result when isSupport is set. Otherwise it returns the config
     * currently held by the SelectorManager singleton.
     */
    private static SelectorConfig getSelectorOption(){
        RedirectProxy.Result result = RedirectProxy.redirect("getSelectorOption()", new Object[0], null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect);
        if (result.isSupport) {
            return (SelectorConfig) result.result;
        }
        return SelectorManager.getInstance().getSelectorOption();
    }

    /**
     * A null selectorOption returns before a listener is created, so the rows stay untouched and
     * clickListener keeps its previous value. The listener must be assigned first, because every
     * set* call below attaches clickListener. Text sizes are updated only after visibility has
     * been decided, and invalidate then asks for a redraw.
     */
    public static void initListHeader(Activity activity, View contactListHeaderView, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("initListHeader(android.app.Activity,android.view.View,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{activity, contactListHeaderView, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        if (selectorOption == null) return;
        clickListener = new MyOnClickListener(activity);

        setFrequentVisiable(contactListHeaderView, selectorOption);// 是否显示“常用联系人”
        setMyContactsVisiable(contactListHeaderView, selectorOption);// 是否显示“我的联系人”项
        setOrgnazitionVisiable(contactListHeaderView, selectorOption);// 是否显示“通讯录”项
        setMyMobileContactsVisiable(contactListHeaderView, selectorOption);// 是否显示“我的手机联系人”项
        setExternalContactsVisiable(contactListHeaderView, selectorOption);// 是否显示“外部联系人”项
        setFaceToFaceVisiable(contactListHeaderView, selectorOption);// 是否显示“面对面”项

        setTeamVisiable(contactListHeaderView, selectorOption);// 是否显示“我的讨论组”
        setRoleVisiable(contactListHeaderView, selectorOption);// 是否显示“角色”
        setConferenceTerminalVisiable(contactListHeaderView, selectorOption);// 是否显示“会议终端”项
        setCheckVisiable(contactListHeaderView, selectorOption);// 全选
        SelectorHomeFontSizeUpdateUtil.updateSelectHeaderTextSize(contactListHeaderView);
        contactListHeaderView.invalidate();
    }

    /**
     * Only hosts that are BaseVMSelectorActivity react; the view passed in is the select-all row,
     * and the checkbox is looked up inside it.
     */
    private static void onClickAllCheck(Activity activity, View view){
        if (RedirectProxy.redirect("onClickAllCheck(android.app.Activity,android.view.View)",
                new Object[]{activity, view}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        if (activity instanceof BaseVMSelectorActivity) {
            CheckBox cbAllSelect = view.findViewById(R.id.contact_selecte_all_cb);
            if(cbAllSelect!=null){
                // This toggles the checkbox: unchecked passes 1, checked passes 0. The event
                // posted next reads isChecked again, so it carries the new state. For example,
                // unchecked leads to setCheckState(…,1), then isChecked is true, then
                // postEvent(1003, 1).
                CheckBoxUtil.setCheckState(activity, cbAllSelect, !cbAllSelect.isChecked() ? 1 : 0);
                ((BaseVMSelectorActivity) activity).getViewModel2().postEvent(1003, cbAllSelect.isChecked() ? 1 : 0);
            }
        }
    }

    /**
     * Unlike the other rows, this does not start an activity; it hands action 1011 to the host's
     * view model.
     */
    private static void onClickMyContacts(Activity activity, View view) {
        if (RedirectProxy.redirect("onClickMyContacts(android.app.Activity,android.view.View)",
                new Object[]{activity, view}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        ((BaseVMSelectorActivity)activity).getViewModel2().postAction(1011);
    }

    /**
     * The request code 64 equals the conference bit 0x40 (1 << 6) used in
     * setConferenceTerminalVisiable and startActivity.
     */
    private static void openConferenceTerminal(Activity activity, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("openConferenceTerminal(android.app.Activity,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{activity, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        sendEventMap(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_MEETING_TERMINAL, selectorOption);
        Intent intent = new Intent(activity, SelectorConferenceActivity.class);
        activity.startActivityForResult(intent, 64);
    }

    /**
     * Records its stat with StatUtil.onEvent, so no package_name is attached. It opens a URI
     * instead of starting an activity for a result, and any exception from building or opening the
     * URI is only logged.
     */
    private static void openFaceToFace(Activity activity) {
        if (RedirectProxy.redirect("openFaceToFace(android.app.Activity)", new Object[]{activity}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        StatUtil.onEvent(StatEvent.CONTACTS_EVENT_CREATECHAT_FACETOFACE);
        try {
            URI uri = new URI("ui://welink.im/face2faceCreateGroup"); //新建群聊
            CoreAdapter.wePlatformAPI().openUri(activity, uri);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    /**
     * The "from" extra set to "SELECT" goes to the frequent screen; request code 512 equals the
     * frequent bit 1 << 9.
     */
    private static void openFrequent(Activity activity, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("openFrequent(android.app.Activity,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{activity, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        sendEventMap(StatEvent.CONTACTS_SELECTCONTACT_FREQUENT, selectorOption);
        Intent intent = new Intent(activity, SelectorFrequentHomeActivity.class);
        intent.putExtra("from", "SELECT");
        activity.startActivityForResult(intent, 512);
    }

    /**
     * The two branches use different data and request codes. A caller whose bundleName matches one
     * of the two mail identifiers picks from email addresses with code 999. Every other caller
     * picks from phone numbers with code 4, the same value as the mobile bit 0x4. Because
     * bundleName is read directly, selectorOption must not be null here, unlike in sendEventMap.
     */
    private static void openMobileContacts(Activity activity, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("openMobileContacts(android.app.Activity,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{activity, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        //选择好友界面的“系统通讯录”点击 埋点
        sendEventMap(StatEvent.CONTACTS_EVENT_SELECTCONTACT_ADDRESSBOOK, selectorOption);

        // The email picker starts without checking whether any app can handle it; only the phone
        // path below checks.
        if ("com.huawei.works.mail".equals(selectorOption.bundleName) || "welink.mail".equals(selectorOption.bundleName)) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Email.CONTENT_URI);
            activity.startActivityForResult(intent, 999);//调用系统联系人
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // 仅在存在可处理该选择请求的应用时才跳转
        PackageManager packageManager = CoreAdapter.wePlatformAPI().getApplicationContext().getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept the DEFAULT category, which
        // implicit startActivity calls require. An empty list means the pick would find no target.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // If no handler exists, the method only logs the failure, so the user sees no screen and
        // onActivityResult is never called.
        if(resolveInfoList.size()!=0){
            activity.startActivityForResult(intent, 4);
        }else{
            LogUtil.log(TAG, "Jump " + ContactsContract.CommonDataKinds.Phone.CONTENT_URI + " error! Application does not exist");
        }
    }

    /**
     * Request code 128 equals the team bit 0x80 (1 << 7).
     */
    private static void openMyTeam(Activity activity, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("openMyTeam(android.app.Activity,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{activity, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        sendEventMap(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_MY_GROUP, selectorOption);
        Intent intent = new Intent(activity, SelectorTeamListAcitivity.class);
        activity.startActivityForResult(intent, 128);
    }

    /**
     * The organization screen starts at the current user's own department: its name and code are
     * passed as a SelectorData under "intent_selectorData". Request code 32 equals the
     * organization bit 0x20. getUserDeptInfo must return a non-null DeptInfo.
     */
    private static void openOrganizationSelector(Activity activity, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("openOrganizationSelector(android.app.Activity,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{activity, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        sendEventMap(StatEvent.CONTACTS_EVENT_SELECTCONTACT_ORAGANZATION, selectorOption);
        Intent intent = new Intent(activity, OrganizationActivity.class);
        SelectorData selectorData = new SelectorData();
        DeptInfo dept = ActivityUtil.getUserDeptInfo();
        selectorData.name = dept.deptName;
        selectorData.id = dept.deptCode;
        intent.putExtra("intent_selectorData", selectorData);
        activity.startActivityForResult(intent, 32);
    }

    /**
     * The target screen depends on KeyboardUtils.isExternalHomeEnabled. Both targets get PAGE_TAG
     * 1 and request code 8, the same value as the external bit 0x8, so the result handling does
     * not depend on the branch taken.
     */
    private static void openOutSideContact(Activity activity, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("openOutSideContact(android.app.Activity,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{activity, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        sendEventMap(StatEvent.CONTACTS_EVENT_SELECTCONTACT_OUT_CONTACT, selectorOption);
        Intent intent = new Intent();
        if(KeyboardUtils.isExternalHomeEnabled()){
            intent.setClass(activity, SelectorExternalHomeActivity.class);
        }else{
            intent.setClass(activity, OutContactTabActivity.class);
        }
        intent.putExtra("PAGE_TAG", 1);
        activity.startActivityForResult(intent, 8);
    }

    /**
     * Like openFrequent, this marks the launch with "from" = "SELECT"; request code 256 equals the
     * role bit 0x100.
     */
    private static void openRoleContact(Activity activity, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("openRoleContact(android.app.Activity,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{activity, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        sendEventMap(StatEvent.CONTACTS_EVENT_SELECT_CONTACT_ROLE, selectorOption);
        Intent intent = new Intent(activity, RoleGroupAcitivity.class);
        intent.putExtra("from", "SELECT");
        activity.startActivityForResult(intent, 256);
    }

    /**
     * With a null config the event is sent with an empty map. Otherwise the map has one entry,
     * package_name mapped to bundleName, and HashMap also accepts a null bundleName value.
     */
    public static void sendEventMap(StatEvent statEvent, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("sendEventMap(com.huawei.works.contact.util.event.StatEvent,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{statEvent, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        Map<String, Object> eventMap = new HashMap<>();
        if (selectorOption != null) {
            eventMap.put("package_name", selectorOption.bundleName);

        }
        StatUtil.onEventWithParams(statEvent, eventMap);
    }

    /**
     * isSelect true passes 1 to setCheckState and false passes 0. Single selection is read from
     * the global SelectorManager config, not from a parameter. In that mode the row is hidden and
     * the checkbox is left as it was.
     */
    public static void setAllCheckBoxNotSelected(View contactListHeaderView, boolean isSelect) {
        if (RedirectProxy.redirect("setAllCheckBoxNotSelected(android.view.View,boolean)",
                new Object[]{contactListHeaderView, Boolean.valueOf(isSelect)}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        View view = contactListHeaderView.findViewById(R.id.contact_selecte_all_rl);
        if(SelectorManager.getInstance().getSelectorOption().isSingleSelection){
            view.setVisibility(View.GONE);
            return;
        }
        CheckBox cbAllSelect = view.findViewById(R.id.contact_selecte_all_cb);
        CheckBoxUtil.setCheckState(cbAllSelect.getContext(), cbAllSelect, isSelect?1:0);
    }

    /**
     * In multi-selection mode the listener goes on the row, not the checkbox, so a tap anywhere on
     * the row reaches onClickAllCheck. The checkbox is reset to 0 on every initialisation, using
     * the host module context.
     */
    private static void setCheckVisiable(View view, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("setCheckVisiable(android.view.View,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{view, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        View cbAllRootView = view.findViewById(R.id.contact_selecte_all_rl);
        CheckBox cbAllSelect = cbAllRootView.findViewById(R.id.contact_selecte_all_cb);
        if (!selectorOption.isSingleSelection) {
            cbAllRootView.setOnClickListener(clickListener);
            cbAllRootView.setVisibility(View.VISIBLE);
            CheckBoxUtil.setCheckState(ContactsModule.getHostContext(), cbAllSelect, 0);
        } else {
            cbAllRootView.setVisibility(View.GONE);
        }
    }

    /**
     * When bit 0x40 is set, the row is only wired and keeps whatever visibility it already has.
     * The frequent, my-contacts and organization rows instead set VISIBLE explicitly.
     */
    private static void setConferenceTerminalVisiable(View headerView, SelectorConfig selectorOption){
        if (RedirectProxy.redirect("setConferenceTerminalVisiable(android.view.View,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{headerView, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }

        if ((selectorOption.supportPortals & 0x40) != 0) {
            headerView.findViewById(R.id.conference_terminal).setOnClickListener(clickListener);
        } else {
            headerView.findViewById(R.id.conference_terminal).setVisibility(View.GONE);
        }
    }

    /**
     * The external row appears only if bit 0x8 is set and ContactHandler reports no restriction;
     * either condition alone hides it.
     */
    private static void setExternalContactsVisiable(View headerView, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("setExternalContactsVisiable(android.view.View,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{headerView, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        if ((selectorOption.supportPortals & 0x8) != 0
                && !ContactHandler.getInstance().isRestricted()) {
            headerView.findViewById(R.id.external_contact_rl).setOnClickListener(clickListener);
        } else {
            headerView.findViewById(R.id.external_contact_rl).setVisibility(View.GONE);
        }

    }

    /**
     * Bit 0x10 controls the face-to-face row. For example, supportPortals 0x24 (0x20 | 0x4) hides
     * this row but wires organization and mobile contacts.
     */
    private static void setFaceToFaceVisiable(View headerView, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("setFaceToFaceVisiable(android.view.View,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{headerView, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        if ((selectorOption.supportPortals & 0x10) != 0) {
            headerView.findViewById(R.id.face_to_face_create_group).setOnClickListener(clickListener);
        } else {
            headerView.findViewById(R.id.face_to_face_create_group).setVisibility(View.GONE);
        }
    }

    /**
     * Needs bit 0x200 and no ContactHandler restriction. Visibility is set in both branches, so a
     * header that was hidden earlier is shown again when the conditions hold.
     */
    private static void setFrequentVisiable(View headerView, SelectorConfig selectorOption){
        if (RedirectProxy.redirect("setFrequentVisiable(android.view.View,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{headerView, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        if ((selectorOption.supportPortals & 0x200) != 0
                && !ContactHandler.getInstance().isRestricted()) {
            headerView.findViewById(R.id.frequent).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.frequent).setOnClickListener(clickListener);
        } else {
            headerView.findViewById(R.id.frequent).setVisibility(View.GONE);
        }
    }

    /**
     * This row is the only one controlled by the isShowMyContacts flag rather than a
     * supportPortals bit.
     */
    private static void setMyContactsVisiable(View headerView, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("setMyContactsVisiable(android.view.View,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{headerView, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        if (selectorOption.isShowMyContacts) {//显示我的联系人
            headerView.findViewById(R.id.contacts).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.contacts).setOnClickListener(clickListener);
        } else {
            headerView.findViewById(R.id.contacts).setVisibility(View.GONE);
        }
    }

    /**
     * Bit 0x4 controls the mobile row; a tap leads to openMobileContacts, which may still open
     * nothing if no picker app exists.
     */
    private static void setMyMobileContactsVisiable(View headerView, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("setMyMobileContactsVisiable(android.view.View,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{headerView, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        if ((selectorOption.supportPortals & 0x4) != 0) {
            headerView.findViewById(R.id.mobile_contacts).setOnClickListener(clickListener);
        } else {
            headerView.findViewById(R.id.mobile_contacts).setVisibility(View.GONE);
        }
    }

    /**
     * Needs bit 0x20 and ContactConfig not hiding the organization; otherwise the row is set to
     * GONE.
     */
    private static void setOrgnazitionVisiable(View headerView, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("setOrgnazitionVisiable(android.view.View,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{headerView, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        if ((selectorOption.supportPortals & 0x20) != 0
                && !ContactConfig.getInstance().isOrganizationHidden()) {
            headerView.findViewById(R.id.organization).setOnClickListener(clickListener);
            headerView.findViewById(R.id.organization).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(R.id.organization).setVisibility(View.GONE);
        }
    }

    /**
     * Needs bit 0x100 and no ContactHandler restriction, the same restriction check used for the
     * external and frequent rows.
     */
    private static void setRoleVisiable(View headerView, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("setRoleVisiable(android.view.View,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{headerView, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        if ((selectorOption.supportPortals & 0x100) != 0
                && !ContactHandler.getInstance().isRestricted()) {
            headerView.findViewById(R.id.role).setOnClickListener(clickListener);
        } else {
            headerView.findViewById(R.id.role).setVisibility(View.GONE);
        }
    }

    /**
     * Bit 0x80 controls the team row, matching openMyTeam's request code 128.
     */
    private static void setTeamVisiable(View headerView, SelectorConfig selectorOption) {
        if (RedirectProxy.redirect("setTeamVisiable(android.view.View,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{headerView, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }
        if ((selectorOption.supportPortals & 0x80) != 0) {
            headerView.findViewById(R.id.my_team_rl).setOnClickListener(clickListener);
        } else {
            headerView.findViewById(R.id.my_team_rl).setVisibility(View.GONE);
        }
    }

    /**
     * Opens a sub-screen directly, without a header tap, when jumpSubView holds exactly one of the
     * portal bits used by the set* methods. For example, jumpSubView 512 (1 << 9) goes to
     * openFrequent. selectorOption must not be null.
     */
    public static void startActivity(BaseVMSelectorActivity activity, SelectorConfig selectorOption){
        if (RedirectProxy.redirect("startActivity(com.huawei.works.contact.base.BaseVMSelectorActivity,com.huawei.works.contact.entity.constants.SelectorOption)",
                new Object[]{activity, selectorOption}, null,
                RedirectController.com_huawei_works_contact_ui_controller_home_SelectorHomeHeaderManager$PatchRedirect).isSupport) {
            return;
        }

        // Only exact single-bit values match a case. Zero, an unknown value or a combination such
        // as 0x24 falls to default.
        switch(selectorOption.jumpSubView){
            case (1 << 6):
                //会议终端
                openConferenceTerminal(activity, selectorOption);
                break;
            case (1 << 5):
                //部门
                openOrganizationSelector(activity,selectorOption);
                break;
            case (1 << 2):
                openMobileContacts(activity,selectorOption);
                break;
            case (1 << 7):
                //我的群组
                openMyTeam(activity,selectorOption);
                break;
            case (1 << 8):
                //角色
                openRoleContact(activity,selectorOption);
                break;
            case (1 << 9):
                //常用联系人
                openFrequent(activity,selectorOption);
                break;
            case (1 << 3)://外部联系人
                openOutSideContact(activity,selectorOption);
                break;
            case (1 << 4)://新建群聊
                openFaceToFace(activity);
                break;
            default:
                // jumpSubView is cleared on the passed config before it is reopened through
                // SelectorManager. Later reads of this same object therefore see 0 instead of the
                // old value.
                selectorOption.jumpSubView = 0;
                SelectorManager.getInstance().openSelector(selectorOption, true);

        }
    }

}
