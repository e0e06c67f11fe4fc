/*
 * Base activity for the contact selector screens. onCreate either hosts a fragment from
 * commitFragment or runs the full setup: orientation, content view (binding or layout), view model
 * with its loading LiveData, subclass data, bar colours and screenshot policy. When the user
 * completes, complete() shows loading and runs ResultLoadTask, which calls loadResultData to turn
 * the selections held by SelectorControllerDataManager into one JSON SelectorResultResponse and
 * store it there. ResultReturnTask then calls returnSelectorData to deliver that JSON by local
 * broadcast or activity result. Screens set up the full way are registered with
 * SelectorActivityUtil in onCreate and removed in onDestroy. Most methods first call
 * RedirectProxy.redirect and, when its isSupport is set, return at once, using redirect.result as
 * the value if they return one.
 */
package com.huawei.works.contact.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.works.contact.base.proxy.BaseActivityProxy;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.OrgEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.entity.selector.SelectorResultResponse;
import com.huawei.works.contact.entity.selector.SelectorUserData;
import com.huawei.works.contact.task.TeamMemberTask;
import com.huawei.works.contact.ui.controller.response.DefaultItemResponse;
import com.huawei.works.contact.ui.controller.response.DeptResponse;
import com.huawei.works.contact.ui.controller.response.DeviceResponse;
import com.huawei.works.contact.ui.controller.response.RoleResponse;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;
import com.huawei.works.contact.ui.selector.result.ResultSerializer;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.KeyboardUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.OrgDataUtil;
import com.huawei.works.contact.util.ReflectUtil;
import com.huawei.works.contact.util.RoleUtil;
import com.huawei.works.contact.util.TimeTracer;
import com.huawei.works.contact.util.selector.ListItemUIUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * VM is the view model type that getVMClass looks up; B is only the type getBinding casts to.
 */
public abstract class BaseVMSelectorActivity<VM extends BaseViewModel, B extends ViewBinding> extends BaseActivity {

    /**
     * Simple name of this base class, not of the subclass, set in the static block; it prefixes
     * log lines and TimeTracer keys and is the default tag for every subclass.
     */
    private static String className;
    /**
     * Set by setTag; getTag falls back to className while this is null.
     */
    private String tag;
    /**
     * Self reference assigned only on onCreate's full setup path; it stays null when a fragment
     * from commitFragment is hosted, and hideKeyBoard, setNavbarColor and returnSelectorData
     * dereference it.
     */
    protected BaseVMSelectorActivity activity;
    protected VM viewModel;
    /**
     * Holds a Configuration orientation constant: portrait from the constructor, recomputed by
     * setBaseOrientation only in pad mode.
     */
    protected int baseOrientation;
    /**
     * Cached by getBinding, replaced by initContentView and cleared in onDestroy.
     */
    private ViewBinding binding;

    static {
        // Runs the static initialisation only when RedirectProxy does not take it over.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        className = BaseVMSelectorActivity.class.getSimpleName();
    }

    public BaseVMSelectorActivity() {
        if (RedirectProxy.redirect("BaseVMSelectorActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        // Portrait is the default until setBaseOrientation decides; in phone mode it stays
        // portrait, matching the locked screen orientation.
        baseOrientation = Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Drops members without permission from the map in place; a null or empty map is left alone.
     * Removal is by each value's id, so it only hits entries whose key equals that id.
     */
    private void filterNoPermission(Map<String, SelectorData<UserInfo>> result) {
        if (RedirectProxy.redirect("filterNoPermission(java.util.Map)", new Object[]{result}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        if (result == null || result.isEmpty()) {
            return;
        }
        // Ids are collected first and removed in a second pass, because removing from a HashMap
        // while iterating its values view throws ConcurrentModificationException.
        List<String> removeList = new ArrayList<>();
        for (SelectorData<UserInfo> userData : result.values()) {
            if (userData.isHasPermission()) {
                continue;
            }
            removeList.add(userData.id);
        }
        for (String id : removeList) {
            result.remove(id);
        }
    }

    /**
     * Converts selected items to response objects based on the runtime type of each SelectorData's
     * data: user, department, role, default item or conference terminal. It then serializes them
     * in chunks of at most 300, giving one string per chunk. Entries that are not SelectorData, or
     * whose data has any other type, are skipped. An empty list yields an empty result, while
     * resultList itself must not be null.
     */
    private List<String> getResultData(List resultList) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getResultData(java.util.List)", new Object[]{resultList}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (List) redirect.result;
        }
        List list = new ArrayList(resultList.size());
        Iterator it = resultList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object obj = it.next();
            if (!(obj instanceof SelectorData)) {
                continue;
            }
            Object itemData = ((SelectorData) obj).data;
            if (itemData instanceof UserInfo) {
                // Users are converted through the DataResponse held by the data manager, while the
                // other types use static create methods.
                list.add(SelectorControllerDataManager.getInstance().getDataResponse().convert((UserInfo) ((SelectorData) obj).data));
            } else if (itemData instanceof DeptInfo) {
                DeptInfo deptInfo = (DeptInfo) ((SelectorData) obj).data;
                list.add(DeptResponse.create(deptInfo));
            } else if (itemData instanceof OrgEntity) {
                OrgEntity orgEntity = (OrgEntity) ((SelectorData) obj).data;
                list.add(RoleResponse.create(orgEntity));
            } else if (itemData instanceof SelectorDefaultItemData) {
                list.add(DefaultItemResponse.create((SelectorDefaultItemData) ((SelectorData) obj).data));
            } else if (itemData instanceof ConferenceEntity) {
                ConferenceEntity conferenceTerminalEntity = (ConferenceEntity) ((SelectorData) obj).data;
                // Terminals with an empty account are logged in full as JSON and left out of the
                // output list.
                if (TextUtils.isEmpty(conferenceTerminalEntity.account)) {
                    LogUtil.e("getResultData conferenceTerminalEntity account is null!" + new Gson().toJson(conferenceTerminalEntity));
                } else {
                    DeviceResponse deviceResponse = DeviceResponse.create(conferenceTerminalEntity);
                    list.add(deviceResponse);
                }
            }
        }
        // 分段处理，每段300个
        List<String> result = new ArrayList<>();
        // subList is a view, so clearing it removes those 300 items from list itself. For example,
        // 650 items give chunks of 300, 300 and then 50 from the final branch, while exactly 300
        // items give a single chunk.
        while (list.size() > 300) {
            List copyList = list.subList(0, 300);
            result.add(ResultSerializer.getInstance().serialize(copyList));
            copyList.clear();
        }
        if (!list.isEmpty()) {
            result.add(ResultSerializer.getInstance().serialize(list));
        }
        return result;
    }

    /**
     * Expands selected departments, roles and default items into the users they contain, keyed as
     * SelectorUserData keys them. Departments load every child department's accounts through
     * OrgDataUtil, roles load RoleUtil's role users, and default items load TeamMemberTask members
     * by id. Any other data type, such as a directly selected user, adds nothing. Because of
     * putAll, a user reached twice keeps only the last value for its key.
     */
    private Map<String, SelectorData<UserInfo>> getReturnDataList(List<? extends SelectorData> list) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getReturnDataList(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Map) redirect.result;
        }
        Map<String, SelectorData<UserInfo>> result = new HashMap();
        for (SelectorData dept : list) {
            Object data = dept.data;
            if (data instanceof DeptInfo) {
                SelectorDefaultData loadChildDeptForUserAccountList = OrgDataUtil.getLoadAllChildDeptForUserAccountList((DeptInfo) data);
                SelectorUserData selectorUserData = OrgDataUtil.loadSelectorUserDataByAccountList(loadChildDeptForUserAccountList);
                result.putAll(selectorUserData.data);
            } else if (data instanceof OrgEntity) {
                OrgEntity orgEntity = (OrgEntity) dept.data;
                String roleId = orgEntity.roleId;
                List<UserInfo> userList = RoleUtil.getRoleUsers(roleId);
                SelectorUserData selectorUserData = new SelectorUserData();
                selectorUserData.addUserList(userList);
                result.putAll(selectorUserData.data);
            } else if (data instanceof SelectorDefaultItemData) {
                List<UserInfo> userList = TeamMemberTask.loadMembers(((SelectorDefaultItemData) data).id);
                SelectorUserData selectorUserData = new SelectorUserData();
                selectorUserData.addUserList(userList);
                result.putAll(selectorUserData.data);
            }
        }
        return result;

    }

    /**
     * Walks from the runtime class up through its superclasses, asking ReflectUtil.getGenericClass
     * for a BaseViewModel type at each level and stopping at the first non-null answer. It falls
     * back to BaseViewModel itself when no level yields one, so ViewModelProvider always receives
     * a class.
     */
    private Class getVMClass() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getVMClass()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Class) redirect.result;
        }
        Class result = null;
        Class tagClass = getClass();
        while (result == null && tagClass != null) {
            result = ReflectUtil.getGenericClass(tagClass, BaseViewModel.class);
            tagClass = tagClass.getSuperclass();
        }
        if (result == null) {
            result = BaseViewModel.class;
        }
        return result;
    }

    /**
     * Stores the view model so that later getViewModel calls return it, registers it as an
     * observer of this activity's lifecycle and subscribes to its loading LiveData.
     * registerLoadingEvent dereferences viewModel, which is why it runs only after the null check.
     */
    private void initViewModel() {
        if (RedirectProxy.redirect("initViewModel()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        viewModel = getViewModel();
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
            registerLoadingEvent();
        }
    }

    /**
     * Returns true when a subclass supplies a fragment through commitFragment, which makes
     * onCreate skip the rest of its setup. On a first start the fragment is added to the window's
     * content container. On recreation the fragment manager restores fragments itself, so the
     * fragment is not added again, and the activity finishes if nothing sits in that container.
     * Returns false only when commitFragment gives null, which is the default.
     */
    private boolean isLoadedFragment(Bundle savedInstanceState) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isLoadedFragment(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        Fragment commitFragment = commitFragment();
        if (commitFragment == null) {
            return false;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, commitFragment)
                    .commit();
            return true;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            finish();
        }
        return true;
    }

    /**
     * Builds the SelectorResultResponse from the selections in SelectorControllerDataManager and
     * stores it there as JSON for returnSelectorData to read. It is package-private and final, and
     * ResultLoadTask is its caller.
     */
    final void loadResultData() {
        if (RedirectProxy.redirect("loadResultData()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        SelectorResultResponse response = new SelectorResultResponse();
        Map<String, SelectorData<UserInfo>> resultMap = new LinkedHashMap<>();
        List<SelectorData<UserInfo>> userList = SelectorControllerDataManager.getInstance().getSelectedUserData();
        List<SelectorData<DeptInfo>> deptList = SelectorControllerDataManager.getInstance().getSelectedDeptData();
        List<SelectorData<OrgEntity>> roleList = SelectorControllerDataManager.getInstance().getSelectedRoleData();
        List<SelectorData<SelectorDefaultItemData>> teamList = SelectorControllerDataManager.getInstance().getSelectedTeamData();
        List<SelectorData<ConferenceEntity>> conferenceTerminalList = SelectorControllerDataManager.getInstance().getSelectedConferenceData();
        // A callBackDataType of 0 flattens every selection into users; any other value returns
        // each category separately and counts the selections themselves.
        if (SelectorControllerDataManager.getInstance().getSelectorOption().callBackDataType == 0) {
            Map<String, SelectorData<UserInfo>> deptUserList = getReturnDataList(deptList);
            Map<String, SelectorData<UserInfo>> roleUserList = getReturnDataList(roleList);
            Map<String, SelectorData<UserInfo>> teamUserList = getReturnDataList(teamList);
            // Only team members are filtered by permission; department and role users are kept as
            // loaded.
            filterNoPermission(teamUserList);
            // resultMap is a LinkedHashMap, so users appear in this order: direct picks,
            // department users, role users, then team users. A key seen again keeps its first
            // position but takes the later value. Example: user A is picked directly and also
            // comes from department D with B; if A's key is the same from both sources, that gives
            // two users, and with one terminal selectedNum grows by 3.
            ListItemUIUtil.addListToSelectorMap(userList, resultMap);
            resultMap.putAll(deptUserList);
            resultMap.putAll(roleUserList);
            resultMap.putAll(teamUserList);
            LogUtil.d(className + " result userList : " + new Gson().toJson(userList));
            LogUtil.d(className + " result deptUserList : " + new Gson().toJson(deptUserList));
            LogUtil.d(className + " result roleUserList : " + new Gson().toJson(roleUserList));
            LogUtil.d(className + " result teamUserList : " + new Gson().toJson(teamUserList));
            List<SelectorData<UserInfo>> resultList = new LinkedList<>(resultMap.values());
            response.selectedNum += resultList.size();
            response.selectedNum += conferenceTerminalList.size();
            response.data = getResultData(resultList);
            response.device = getResultData(conferenceTerminalList);
        } else {
            // In this mode selectedNum counts each picked department, role and team as one, not as
            // their members.
            response.selectedNum += userList.size();
            response.selectedNum += deptList.size();
            response.selectedNum += roleList.size();
            response.selectedNum += teamList.size();
            response.selectedNum += conferenceTerminalList.size();
            response.data = getResultData(userList);
            response.department = getResultData(deptList);
            response.role = getResultData(roleList);
            response.group = getResultData(teamList);
            response.device = getResultData(conferenceTerminalList);
        }
        // The whole response, including the chunked strings, becomes a single JSON string.
        String result = new Gson().toJson(response);
        SelectorControllerDataManager.getInstance().setResult(result);
    }

    /**
     * Lets code that is not on the UI thread drive the loading indicator. runOnUiThread runs the
     * change immediately when already on the UI thread and posts it otherwise.
     */
    private void setLoadingForMain(final boolean isLoading) {
        if (RedirectProxy.redirect("setLoadingForMain(boolean)", new Object[]{isLoading}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        runOnUiThread(new Runnable() {
            {
                RedirectProxy.redirect("BaseVMSelectorActivity$4(com.huawei.works.contact.base.BaseVMSelectorActivity,boolean)", new Object[]{BaseVMSelectorActivity.this, isLoading}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$4$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$4$PatchRedirect).isSupport) {
                    return;
                }
                if (isLoading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
    }

    /**
     * Hook for subclasses; the base version only logs, as do refreshData and refreshList.
     */
    public void checkedSearchItem() {
        if (RedirectProxy.redirect("checkedSearchItem()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.d(className + " checkedSearchItem");
    }

    /**
     * Starts returning the selection: it shows loading, then runs ResultLoadTask on TaskExecutor,
     * so loadResultData with its department, role and team expansion does not run inside this
     * call. Does nothing when ActivityUtil judges the activity field invalid.
     */
    public void complete() {
        if (RedirectProxy.redirect("complete()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        if (ActivityUtil.isInvalid(activity)) {
            return;
        }
        setLoadingForMain(true);
        TaskExecutor.getInstance().execute(new ResultLoadTask(this));
    }

    /**
     * Binding factory used by getBinding and initContentView. The chain ends in
     * createActivityViewBinding, which returns null here, so screens without an override fall back
     * to getLayoutId.
     */
    protected ViewBinding createBinding() {
        return getActivityViewBinding();
    }

    /** The screen's binding under the names the screens give it; null for a screen built from getLayoutId. */
    protected ViewBinding getActivityViewBinding() {
        return createActivityViewBinding();
    }

    protected ViewBinding createActivityViewBinding() {
        return null;
    }

    /**
     * Layout used when isBinding is false or no binding is created; 0 is not a layout resource, so
     * such screens must override this.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Optional view passed to the platform's navigation-bar colouring in setNavbarColor; null
     * skips that step.
     */
    public View getNavigationBar() {
        return null;
    }

    /** Fills the screen once its content and view model are in place. */
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * getBinding2, getTag2 and getViewModel2 forward to the original getters, so overrides of
     * those getters apply here too.
     */
    public B getBinding2() {
        return getBinding();
    }

    public String getTag2() {
        return getTag();
    }

    public VM getViewModel2() {
        return getViewModel();
    }

    /**
     * Lazily creates and caches the binding and returns null when createBinding does. The cast to
     * B is unchecked, so a wrong binding type fails only where a caller uses it as B.
     */
    public B getBinding() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (B) redirect.result;
        }
        if (binding != null) {
            return (B) binding;
        }
        binding = createBinding();
        return (B) binding;
    }

    public Context getContext() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getContext()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Context) redirect.result;
        }
        return this;
    }

    public String getTag() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getTag()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        if (tag == null) {
            tag = className;
        }
        return tag;
    }

    /**
     * Returns the stored view model, or else asks ViewModelProvider for the class from getVMClass.
     * The provider keeps one instance per class in this activity's ViewModelStore, so repeated
     * calls before initViewModel return the same object.
     */
    public VM getViewModel() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getViewModel()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (VM) redirect.result;
        }
        if (viewModel != null) {
            return viewModel;
        }
        return (VM) new ViewModelProvider(this).get(getVMClass());
    }

    /**
     * Hides the soft keyboard from the focused view of the activity field, which must already have
     * been set by onCreate. Nothing happens when the input method is inactive or no view holds
     * focus. Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
     */
    public void hideKeyBoard() {
        if (RedirectProxy.redirect("hideKeyBoard()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) (activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm.isActive() && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        }
    }

    /**
     * Chooses the content view. With isBinding false, the layout id is used. Otherwise a fresh
     * binding is created, replacing any cached one so that getBinding returns the binding actually
     * shown, and the layout id is the fallback when that binding is null.
     */
    protected void initContentView() {
        if (RedirectProxy.redirect("initContentView()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        if (!isBinding()) {
            setContentView(getLayoutId());
            return;
        }
        binding = createBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            setContentView(getLayoutId());
        }
    }

    /**
     * Subclasses return false to skip binding creation in initContentView.
     */
    public boolean isBinding() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isBinding()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        return true;
    }

    /**
     * Treats a missing self reference as finishing; returnSelectorData uses this to choose between
     * broadcasting and returning an activity result.
     */
    protected boolean isFinishActivity() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isFinishActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Boolean) redirect.result;
        }
        return activity == null || activity.isFinishing();
    }

    public void refreshData() {
        if (RedirectProxy.redirect("refreshData()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.d(className + " refreshData");
    }

    public void refreshList() {
        if (RedirectProxy.redirect("refreshList()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.d(className + " refreshList");
    }

    @Override
    public void finish() {
        if (RedirectProxy.redirect("finish()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        super.finish();
        LogUtil.d(className + " finish");
    }

    /**
     * Passes a screen that is not already finishing to SelectorActivityUtil.removeActivity; a null
     * activity field or a finishing screen is skipped.
     */
    protected void finishActivity() {
        if (RedirectProxy.redirect("finishActivity()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            SelectorActivityUtil.getInstance().removeActivity(this);
        }
    }

    /**
     * Maps the view model's loading LiveData to showLoading and hideLoading, with a null value
     * counting as not loading. The observer is tied to this activity's lifecycle, so it receives
     * updates only while the activity is started and is removed on destroy. Requires viewModel to
     * be set.
     */
    protected void registerLoadingEvent() {
        if (RedirectProxy.redirect("registerLoadingEvent()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        viewModel.getLoadingData().observe(this, new Observer<Boolean>() {
            {
                RedirectProxy.redirect("BaseVMSelectorActivity$1(com.huawei.works.contact.base.BaseVMSelectorActivity)", new Object[]{BaseVMSelectorActivity.this}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$1$PatchRedirect);
            }

            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (RedirectProxy.redirect("onChanged(java.lang.Boolean)", new Object[]{isLoading}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$1$PatchRedirect).isSupport) {
                    return;
                }
                if (isLoading != null && isLoading) {
                    BaseVMSelectorActivity.this.showLoading();
                } else {
                    BaseVMSelectorActivity.this.hideLoading();
                }
            }
        });
    }

    /**
     * Delivers the JSON stored by loadResultData. An empty or missing result is logged, and the
     * screen finishes without a result.
     */
    public void returnSelectorData() {
        if (RedirectProxy.redirect("returnSelectorData()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        String result = SelectorControllerDataManager.getInstance().getResult();
        if (TextUtils.isEmpty(result)) {
            LogUtil.e("resultSelectorData is error! result is null!");
            finish();
            return;
        }
        TimeTracer.start("resultSelectorData");
        hideLoading();
        // When the caller closes the selector itself and the screen is still live, the result goes
        // out as a local broadcast under the extra "data" and the selections are cleared, leaving
        // this screen open. Otherwise the result becomes the activity result.
        if (SelectorControllerDataManager.getInstance().getSelectorOption().isCloseByCaller && !activity.isFinishActivity()) {
            Intent intent = new Intent("com.huawei.contacts.selecteddata");
            intent.putExtra("data", result);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            TimeTracer.end("resultSelectorData");
            LogUtil.i("resultSelectorData result send broadcast result : " + result);
            SelectorControllerDataManager.getInstance().clearSelectedData();
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", result);
            intent.putExtra("data", result);
            // -1 is Activity.RESULT_OK, and the same JSON is put under both "result" and "data",
            // so a caller reading either key receives it.
            activity.setResult(-1, intent);
            LogUtil.i("v3 result Activity data! result : " + result);
            SelectorActivityUtil.getInstance().removeActivity(activity);
            // Passing 0 for both animations turns off the closing transition.
            activity.overridePendingTransition(0, 0);
            TimeTracer.end("resultSelectorData");
        }
    }

    /**
     * showLoading and hideLoading only log in this class, so the loading LiveData and
     * setLoadingForMain show nothing unless a subclass overrides them.
     */
    public void showLoading() {
        if (RedirectProxy.redirect("showLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.d(className + " showLoading");
    }

    public void hideLoading() {
        if (RedirectProxy.redirect("hideLoading()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        LogUtil.d(className + " hideLoading");
    }

    /**
     * Applies MDM's screenshot policy to this activity under the module key with the flag false;
     * onCreate calls it last, once the content view exists.
     */
    protected void setAntiScreenshot() {
        if (RedirectProxy.redirect("setAntiScreenshot()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        MDM.api().setScreenshotPolicy(this, "welink.contacts", false);
    }

    /**
     * Outside pad mode the screen is locked to portrait, and baseOrientation keeps its portrait
     * default. In pad mode nothing is locked; baseOrientation only records the display shape. For
     * example, 2560×1600 gives 1.6, landscape; 1600×2560 gives 0.625, portrait; a square display,
     * with a ratio of 1.0, counts as landscape.
     */
    protected void setBaseOrientation() {
        if (RedirectProxy.redirect("setBaseOrientation()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        if (!CoreAdapter.wePlatformAPI().isPadMode()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            DisplayMetrics dm = KeyboardUtils.getDisplayMetrics();
            // The float cast avoids integer division, which would turn 1600/2560 into 0.
            float slideRatio = (float) dm.widthPixels / dm.heightPixels;
            if (slideRatio >= 1.0f) {
                baseOrientation = Configuration.ORIENTATION_LANDSCAPE;
            } else {
                baseOrientation = Configuration.ORIENTATION_PORTRAIT;
            }
        }
    }

    /**
     * Colours the status bar, colours the navigation bar only when getNavigationBar returns a
     * view, and then sets the light-status-bar and fullscreen-layout flags. setSystemUiVisibility
     * replaces the whole flag set, so flags set earlier on the decor view are dropped.
     */
    protected void setNavbarColor() {
        if (RedirectProxy.redirect("setNavbarColor()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.wePlatformAPI().setStatusBarColor(activity);
        View nav = getNavigationBar();
        if (nav != null) {
            CoreAdapter.wePlatformAPI().setNavigationBarColor(activity, nav);
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Colours the status bar only, without the navigation bar or the system UI flags that
     * setNavbarColor sets.
     */
    protected void setStatusBarBlack() {
        if (RedirectProxy.redirect("setStatusBarBlack()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        CoreAdapter.wePlatformAPI().setStatusBarColor(activity);
    }

    public void setTag(String tag) {
        if (RedirectProxy.redirect("setTag(java.lang.String)", new Object[]{tag}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        this.tag = tag;
    }

    /**
     * Subclasses return a fragment here to have onCreate host it in the content container instead
     * of running the normal setup; the default null keeps the normal setup.
     */
    public Fragment commitFragment() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("commitFragment()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect);
        if (redirect.isSupport) {
            return (Fragment) redirect.result;
        }
        return null;
    }

    /**
     * Empty here; subclasses override it.
     */
    public void clickAllCheck(boolean allCheck) {
        if (RedirectProxy.redirect("clickAllCheck(boolean)", new Object[]{allCheck}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (RedirectProxy.redirect("onActivityResult(int,int,android.content.Intent)", new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (RedirectProxy.redirect("onBackPressed()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onBackPressed();
        LogUtil.d(className + " onBackPressed");
    }

    /**
     * The order matters. The fragment path returns before the self reference, tracker registration
     * and view setup are done. activity is set before anything dereferences it, the content view
     * precedes the view model, and initData runs after both, so subclasses can use the binding and
     * viewModel. Bar colours and the screenshot policy are applied once the content exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (isLoadedFragment(savedInstanceState)) {
            return;
        }
        TimeTracer.start(className + "BaseVMActivity");
        activity = this;
        SelectorActivityUtil.getInstance().addActivity(this);
        setBaseOrientation();
        initContentView();
        initViewModel();
        initData(savedInstanceState);
        setNavbarColor();
        setAntiScreenshot();
        TimeTracer.end(className + "BaseVMActivity");
    }

    /**
     * Undoes onCreate: unregisters from SelectorActivityUtil, detaches the view model from the
     * lifecycle, and drops the view model and binding references.
     */
    @Override
    protected void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onDestroy();
        SelectorActivityUtil.getInstance().removeActivity(this);
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
            viewModel = null;
        }
        binding = null;
    }

    @Override
    protected void onPause() {
        if (RedirectProxy.redirect("onPause()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        super.onPause();
    }

    /**
     * Must run on the main thread; a null or empty message shows nothing.
     */
    @MainThread
    public void showToast(String msg) {
        if (RedirectProxy.redirect("showToast(java.lang.String)", new Object[]{msg}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$PatchRedirect).isSupport) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.make(this, msg, Prompt.NORMAL).show();
    }

    /**
     * The hotfixCallSuper__ methods call BaseActivity's implementations directly, bypassing this
     * class's overrides and their RedirectProxy checks.
     */
    @CallSuper
    public void hotfixCallSuper__finish() {
        super.finish();
    }

    @CallSuper
    public void hotfixCallSuper__onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__onPause() {
        super.onPause();
    }
}
