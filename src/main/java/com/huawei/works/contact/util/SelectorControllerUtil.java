/*
 * Converts contact, department, role, conference-terminal and default-item records into
 * SelectorData rows for a people-selector control, filters users by the configured outer-contact
 * types, and loads preselected entries. Shared state lives in the SelectorControllerDataManager
 * singleton. Its selector option drives filtering and permission text, its select-status lookups
 * set each row's status, and its temp cache holds selected mobiles, conference terminals, member
 * counts and system users. loadPreData splits the preselected map by type, runs one sync per type,
 * then notifies the manager. Most methods first try RedirectProxy.redirect and return its result
 * when isSupport is true.
 */
package com.huawei.works.contact.util;

import android.text.TextUtils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.option.SelectorConfig;
import com.huawei.works.contact.entity.preselect.SelectorPreData;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.OrgEntity;
import com.huawei.works.contact.entity.PreDataResult;
import com.huawei.works.contact.entity.RecommendEntity;
import com.huawei.works.contact.entity.UserCountEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;
import com.huawei.works.contact.task.ConferenceTerminalTask;
import com.huawei.works.contact.task.GetTeamMembersTask;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.task.organization.GetRoleCountRequest;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 处理选人控件逻辑
 *
 */
public class SelectorControllerUtil {
    public SelectorControllerUtil() {
    }

    /**
     * 过滤掉不支持的外部联系人类型
     *
     */
    public static List<UserInfo> filterSupportOuterType(List<UserInfo> inList) {
        RedirectProxy.Result result = RedirectProxy.redirect("filteringSupportOuterType(java.util.List)", new Object[]{inList}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // A null input yields a new empty list. A non-null input is filtered in place, so the
        // caller's own list loses the removed users.
        if (inList == null) {
            return new ArrayList();
        } else {
            SelectorConfig mode = SelectorControllerDataManager.getInstance().getSelectorOption();
            // supportOuterType works as a bit set. 0 keeps everyone; bit 1 keeps users with
            // isExternal 1 and relation 0; bit 2 keeps isExternal 0 users whose isOut() is true;
            // bit 4 keeps users with relation 1.
            if (mode.supportOuterType == 0) {
                return inList;
            } else {
                List<UserInfo> filterList = new ArrayList<>();
                for (UserInfo user : inList) {
                    // With -1, any user whose isExternal() is true is collected for removal before
                    // the bit tests.
                    if (mode.supportOuterType == -1 && user.isExternal()) {
                        filterList.add(user);
                        continue;
                    }
                    // Users with isExternal 0 and not isOut() are kept whatever the bits are.
                    if (user.isExternal == 0 && !user.isOut()) {
                        continue;
                    }
                    // Example: supportOuterType 3 keeps an isOut() user with isExternal 0 through
                    // bit 2. A user with isExternal 1 and relation 1 matches only the third
                    // clause, which needs bit 4, so that user is collected for removal.
                    if (user.isExternal == 1 && user.relation == 0 && (mode.supportOuterType & 1) != 0
                            || user.isExternal == 0 && user.isOut() && (mode.supportOuterType & 2) != 0
                            || user.relation == 1 && (mode.supportOuterType & 4) != 0) {
                        continue;
                    }
                    filterList.add(user);
                }
                // removeAll drops every element equal to a collected user, so equal duplicates
                // elsewhere in the list are removed too.
                inList.removeAll(filterList);
                return inList;
            }
        }
    }

    public static String getCalleeNumber(UserInfo user) {
        RedirectProxy.Result result = RedirectProxy.redirect("getCalleeNumber(com.huawei.works.contact.entity.UserInfo)", new Object[]{user}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (user == null) {
            return "";
        } else {
            // Numbers the user chose earlier are looked up by primary key, and the last one is
            // returned.
            List<String> calleeNumbers = SelectorControllerDataManager.getInstance().getTempCacheManager().getSelectedMobile(user.getPrimaryKey());
            // With no stored choice, sipNum is preferred and mobileCodeAll is the fallback. The
            // value is appended to the list the cache returned.
            if (calleeNumbers.isEmpty()) {
                if (TextUtils.isEmpty(user.sipNum)) {
                    calleeNumbers.add(user.mobileCodeAll);
                } else {
                    calleeNumbers.add(user.sipNum);
                }
            }
            // Example: stored entries "111" then "222" give "222".
            return !calleeNumbers.isEmpty() ? calleeNumbers.get(calleeNumbers.size() - 1) : "";
        }
    }

    /**
     * 获取可选且有权限的联系人账号
     *
     */
    public static List<String> getContactAccountList(List<SelectorData<UserInfo>> accounts) {
        RedirectProxy.Result result = RedirectProxy.redirect("getContactAccountlList(java.util.List)", new Object[]{accounts}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        List<String> contacts = new ArrayList<>();
        // Null or empty input gives an empty list. Items that are immutable or lack permission are
        // left out, and order follows the input.
        if (accounts != null && !accounts.isEmpty()) {
            for (SelectorData<UserInfo> data : accounts) {
                if (!data.isImmutable() && data.isHasPermission()) {
                    contacts.add(data.id);
                }
            }
        }

        return contacts;
    }

    public static int getUserExternalTypeById(String id) {
        RedirectProxy.Result result = RedirectProxy.redirect("getUserExternalTypeById(java.lang.String)", new Object[]{id}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Empty or null ids fall back to 1, the same as any id without the prefix. The values 7
        // and 1 match the system-user and outer-user buckets in loadPreData.
        if (TextUtils.isEmpty(id)) {
            return 1;
        }
        // SY 前缀表示系统联系人
        if (id.startsWith("SY")) {
            return 7;
        }
        return 1;
    }

    public static String handlerPermission(SelectorData<UserInfo> data) {
        RedirectProxy.Result result = RedirectProxy.redirect("handlerPermission(com.huawei.works.contact.entity.selector.SelectorData)", new Object[]{data}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // Returns the text explaining why a row cannot be picked; an empty string means no
        // objection.
        if (data == null) {
            return "";
        } else if (data.isHasPermission() && data.status != 2) {
            // In mode 2, a user row with no email is rejected unless its type is 2, which is the
            // email bucket in loadPreData.
            if (SelectorControllerDataManager.getInstance().getSelectorOption().mode == 2) {
                UserInfo dataUser = data.data;
                if (dataUser != null && TextUtils.isEmpty(dataUser.email) && data.type != 2) {
                    return ResourceUtils.getString(R.string.contacts_email_empty);
                }
            }
            return "";
        } else {
            return ResourceUtils.getString(R.string.contacts_no_select_permission);
        }
    }

    /**
     * 加载预选数据
     *
     */
    public static void loadPreData(Map<String, SelectorPreData> preDataMap) {
        if (RedirectProxy.redirect("loadPreData(java.util.Map)", new Object[]{preDataMap}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect).isSupport) {
            return;
        }
        // preDataMap must be non-null. Only its values are used, so the keys do not affect the
        // result.
        Collection<SelectorPreData> collection = preDataMap.values();
        List<SelectorPreData> normalUserIds = new ArrayList();
        List<SelectorPreData> outerUserIds = new ArrayList();
        List<SelectorPreData> emailUserIds = new ArrayList();
        List<SelectorPreData> conferenceTerminalIds = new ArrayList();
        List<SelectorPreData> deptIds = new ArrayList();
        List<SelectorPreData> groupIds = new ArrayList();
        List<SelectorPreData> roleIds = new ArrayList();
        List<SelectorPreData> systemUserIds = new ArrayList();
        for (SelectorPreData selectorPreData : collection) {
            // Types 0 to 7 each get a bucket; any other type is dropped.
            switch (selectorPreData.type) {
                case 0:
                    normalUserIds.add(selectorPreData);
                    break;
                case 1:
                    outerUserIds.add(selectorPreData);
                    break;
                case 2:
                    emailUserIds.add(selectorPreData);
                    break;
                case 3:
                    conferenceTerminalIds.add(selectorPreData);
                    break;
                case 4:
                    deptIds.add(selectorPreData);
                    break;
                case 5:
                    groupIds.add(selectorPreData);
                    break;
                case 6:
                    roleIds.add(selectorPreData);
                    break;
                case 7:
                    systemUserIds.add(selectorPreData);
                    break;
                default:
                    break;
            }
        }
        // Normal and outer users share one sync path. Each sync returns at once for an empty
        // bucket.
        syncPreUserData(normalUserIds);
        syncPreUserData(outerUserIds);
        syncPreEmailData(emailUserIds);
        syncPreConferenceTerminalData(conferenceTerminalIds);
        syncPreDeptData(deptIds);
        syncPreTeamData(groupIds);
        syncPreRoleData(roleIds);
        syncPreSyStemUserData(systemUserIds);

        // Sent after every sync call has returned. The team and role counts are handed to
        // TaskExecutor, so they may still be pending when listeners run.
        SelectorControllerDataManager.getInstance().notifyPreDataChanged();
    }

    /**
     * Builds a local-address-book user with the mobile in mobileCodeAll and authority "1".
     * syncPreSyStemUserData builds its own record instead and puts the number in bindMobileCode.
     */
    public static UserInfo makeSystemContact(String id, String name, String mobile) {
        RedirectProxy.Result result = RedirectProxy.redirect("makeSystemContact(java.lang.String,java.lang.String,java.lang.String)", new Object[]{id, name, mobile}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (UserInfo) result.result;
        } else {
            UserInfo userInfo = new UserInfo();
            userInfo.uu_id = id;
            userInfo.name = name;
            userInfo.mobileCodeAll = mobile;
            userInfo.personType = "ADDRESS_BOOK";
            userInfo.authority = "1";
            return userInfo;
        }
    }

    /**
     * 更新预选联系人
     *
     */
    private static void syncPreUserData(List<SelectorPreData> selectorPreData) {
        if (RedirectProxy.redirect("syncPreUserData(java.util.List)", new Object[]{selectorPreData}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect).isSupport) {
            return;
        }
        // The preIds go as accounts to UserAccountUtil.syncUsers under the module alias before the
        // entries are registered as preselected.
        if (selectorPreData != null && !selectorPreData.isEmpty()) {
            List<String> accounts = selectorPreDataToAccountList(selectorPreData);
            UserAccountUtil.syncUsers(ContactsModule.getInstance().getAlias(), accounts, 0, 0, true);
            SelectorControllerDataManager.getInstance().addPreData(selectorPreData);
        }
    }

    /**
     * 更新预选邮件联系人
     *
     */
    private static void syncPreEmailData(List<SelectorPreData> selectorPreData) {
        if (RedirectProxy.redirect("syncPreEmailData(java.util.List)", new Object[]{selectorPreData}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect).isSupport) {
            return;
        }
        // Same order as syncPreUserData, but through syncEmailUsers.
        if (selectorPreData != null && !selectorPreData.isEmpty()) {
            List<String> accounts = selectorPreDataToAccountList(selectorPreData);
            UserAccountUtil.syncEmailUsers(ContactsModule.getInstance().getAlias(), accounts, 0);
            SelectorControllerDataManager.getInstance().addPreData(selectorPreData);
        }
    }

    public static void syncPreConferenceTerminalData(List<SelectorPreData> preDataList) {
        if (RedirectProxy.redirect("syncPreConferenceTerminalData(java.util.List)", new Object[]{preDataList}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect).isSupport) {
            return;
        }
        if (preDataList != null && !preDataList.isEmpty()) {
            try {
                BatchExecutor<PreDataResult, SelectorPreData> batchExecutor = new BatchExecutor<>();
                // Handed to BatchExecutor with a size of 10. On each call, the handler below
                // receives a list of entries and runs one ConferenceTerminalTask for it.
                batchExecutor.execute(preDataList, 10, new BatchExecutor.BatchHandler<PreDataResult, SelectorPreData>() {
                    {
                        boolean isSupport = RedirectProxy.redirect("SelectorControllerUtil$1(java.util.List)", new Object[]{preDataList}, this, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$1$PatchRedirect).isSupport;
                    }

                    @Override
                    public List<PreDataResult> handle(List<SelectorPreData> selectorPreDataList) {
                        RedirectProxy.Result result = RedirectProxy.redirect("handle(java.util.List)", new Object[]{selectorPreDataList}, this, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$1$PatchRedirect);
                        if (result.isSupport) {
                            return (List) result.result;
                        }
                        ConferenceTerminalTask task = new ConferenceTerminalTask(selectorPreDataList);
                        PreDataResult response = (PreDataResult) task.execute();
                        // On a non-empty response, the whole preDataList (not only this call's
                        // entries) is registered and the returned terminals are cached. An empty
                        // list is always returned, so the executor's results carry nothing.
                        if (response != null && !response.data.isEmpty()) {
                            //获取数据并保存
                            SelectorControllerDataManager.getInstance().addPreData(preDataList);
                            List<ConferenceEntity> entities = response.data;
                            SelectorControllerDataManager.getInstance().getTempCacheManager().addConferenceTerminals(entities);
                        }
                        return new ArrayList<>();
                    }
                });
                // Runs after execute returns and registers the entries whatever the tasks
                // returned.
                SelectorControllerDataManager.getInstance().addPreData(preDataList);
            } catch (Exception e) {
                // Any exception from batching or the tasks is logged and swallowed. In that case,
                // the entries are registered only if a handler call got data before the failure.
                LogUtil.error(e);
            }
        }
    }

    private static void syncPreTeamData(List<SelectorPreData> teamList) {
        if (RedirectProxy.redirect("syncPreTeamData(java.util.List)", new Object[]{teamList}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect).isSupport) {
            return;
        }
        if (teamList != null && !teamList.isEmpty()) {
            // Entries are registered before counting starts, so the selector can show them before
            // member counts arrive.
            SelectorControllerDataManager.getInstance().addPreData(teamList);
            //获取组人数
            TaskExecutor.getInstance().execute(() -> {
                if (RedirectProxy.redirect("lambda$syncPreTeamData$0(java.util.List)", new Object[]{teamList}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect).isSupport) {
                    return;
                }
                List<String> teamIdList = new ArrayList<>();
                for (SelectorPreData data : teamList) {
                    teamIdList.add(data.preId);
                }

                for (String id : teamIdList) {
                    // Makes one members request per team, in list order. The stored count is the
                    // size of the returned id list; for example, 5 ids give addUserCount(id, 5).
                    List<String> member = GetTeamMembersTask.getMemberIds(id);
                    SelectorControllerDataManager.getInstance().getTempCacheManager().addUserCount(id, member.size());
                }

            });

        }
    }

    private static void syncPreRoleData(List<SelectorPreData> selectorPreDataList) {
        if (RedirectProxy.redirect("syncPreRoleData(java.util.List)", new Object[]{selectorPreDataList}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect).isSupport) {
            return;
        }
        if (selectorPreDataList != null && !selectorPreDataList.isEmpty()) {
            // Registered first, then counted on TaskExecutor.
            SelectorControllerDataManager.getInstance().addPreData(selectorPreDataList);
            TaskExecutor.getInstance().execute(() -> {
                if (RedirectProxy.redirect("lambda$syncPreRoleData$1(java.util.List)", new Object[]{selectorPreDataList}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect).isSupport) {
                    return;
                }
                List<String> roleIds = new ArrayList<>();
                for (SelectorPreData preData : selectorPreDataList) {
                    roleIds.add(preData.preId);
                }

                if (!roleIds.isEmpty()) {
                    //返回每个id对应的人数
                    List<UserCountEntity> entities = (List) new GetRoleCountRequest(roleIds).execute();
                    if (entities != null) {
                        for (UserCountEntity entity : entities) {
                            SelectorControllerDataManager.getInstance().getTempCacheManager().addUserCount(entity.objectId, entity.curObjectUserCount);
                        }
                    }
                }
            });
        }
    }

    private static void syncPreSyStemUserData(List<SelectorPreData> systemUserList) {
        if (RedirectProxy.redirect("syncPreSyStemUserData(java.util.List)", new Object[]{systemUserList}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect).isSupport) {
            return;
        }
        if (systemUserList != null && !systemUserList.isEmpty()) {
            SelectorControllerDataManager.getInstance().addPreData(systemUserList);
            //系统联系人不会通过网络去请求. 可能本地没有， 需要手动存储
            for (SelectorPreData data : systemUserList) {
                UserInfo md5User = SelectorControllerDataManager.getInstance().getTempCacheManager().getSelectorSystemUser(data.preId);
                if (md5User == null) {
                    UserInfo cacheUser = new UserInfo();
                    cacheUser.uu_id = data.preId;
                    cacheUser.name = data.name;
                    cacheUser.bindMobileCode = data.calleeNumber;
                    SelectorControllerDataManager.getInstance().getTempCacheManager().addSelectorSystemUser(cacheUser);
                }
            }
        }
    }

    private static void syncPreDeptData(List<SelectorPreData> selectorPreData) {
        if (RedirectProxy.redirect("syncPreDeptData(java.util.List)", new Object[]{selectorPreData}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect).isSupport) {
            return;
        }
        if (selectorPreData != null && !selectorPreData.isEmpty()) {
            List<String> deptIds = selectorPreDataToAccountList(selectorPreData);
            // Dept codes come from preId through the same conversion used for accounts.
            ChangeMailText.syncDepts(deptIds);
            SelectorControllerDataManager.getInstance().addPreData(selectorPreData);
        }
    }

    private static List<String> selectorPreDataToAccountList(List<SelectorPreData> selectorPreData) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("selectorPreDataToAccountList(java.util.List)", new Object[]{selectorPreData}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (redirectResult.isSupport) {
            return (List) redirectResult.result;
        }
        // Keeps input order and duplicates. Null or empty input gives a new empty list.
        if (null != selectorPreData && !selectorPreData.isEmpty()) {
            List<String> result = new ArrayList<>();
            for (SelectorPreData preData : selectorPreData) {
                result.add(preData.preId);
            }
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 在控件中设置同步数据
     *
     */
    public static List<SelectorData<ConferenceEntity>> syncDataSelectionConferenceData(List<ConferenceEntity> entities, int type) {
        RedirectProxy.Result result = RedirectProxy.redirect("syncDataSelectionConferenceDataData(java.util.List,int)", new Object[]{entities, new Integer(type)}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Null input yields an empty LinkedList rather than null.
        List<SelectorData<ConferenceEntity>> selectorList = new LinkedList<>();
        if (entities == null) {
            return selectorList;
        } else {
            for (ConferenceEntity e : entities) {
                SelectorData<ConferenceEntity> selectorData = new SelectorData<>();
                selectorData.data = e;
                selectorData.id = e.id;
                selectorData.name = e.name;
                // type -1 selects 3. Status is always looked up under category 3, so type 5 gives
                // rows of type 5 whose status comes from category 3.
                if (type == -1) {
                    selectorData.type = 3;
                } else {
                    selectorData.type = type;
                }
                selectorData.status = SelectorControllerDataManager.getInstance().getSelectStatusById(3, selectorData.id);
                selectorList.add(selectorData);
            }

            return selectorList;
        }
    }

    /**
     * 把指定的数据类型的条目 转换为可选择的数据条目
     *
     */
    public static List<SelectorData<SelectorDefaultItemData>> syncDataSelectionDefaultItemData(List<SelectorDefaultItemData> defaultItems) {
        RedirectProxy.Result result = RedirectProxy.redirect("syncDataSelectionDefaultItemData(java.util.List)", new Object[]{defaultItems}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Uses 11 both as the row type and as the status category.
        return syncDataSelectionDefaultItemDataWithStatus(defaultItems, 11, 11);
    }

    public static List<SelectorData<SelectorDefaultItemData>> syncDataSelectionDefaultItemDataWithType(List<SelectorDefaultItemData> defaultItems, int statusType) {
        RedirectProxy.Result result = RedirectProxy.redirect("syncDataSelectionDefaultItemData(java.util.List,int)", new Object[]{defaultItems, new Integer(statusType)}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // Uses statusType both for the row type and for the status lookup.
        return syncDataSelectionDefaultItemDataWithStatus(defaultItems, statusType, statusType);
    }

    public static List<SelectorData<SelectorDefaultItemData>> syncDataSelectionDefaultItemDataWithStatus(List<SelectorDefaultItemData> defaultItems, int statusType, int type) {
        RedirectProxy.Result result = RedirectProxy.redirect("syncDataSelectionDefaultItemData(java.util.List,int,int)", new Object[]{defaultItems, new Integer(statusType), new Integer(type)}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // statusType picks the category for getSelectStatusById, while type is written into each
        // row.
        List<SelectorData<SelectorDefaultItemData>> selectorList = new LinkedList<>();
        if (defaultItems == null) {
            return selectorList;
        } else {
            for (SelectorDefaultItemData itemData : defaultItems) {
                SelectorData<SelectorDefaultItemData> selectorData = new SelectorData<>();
                selectorData.data = itemData;
                selectorData.id = itemData.id;
                selectorData.name = itemData.name;
                selectorData.type = type;
                selectorData.status = SelectorControllerDataManager.getInstance().getSelectStatusById(statusType, selectorData.id);
                selectorList.add(selectorData);
            }

            return selectorList;
        }
    }

    /**
     * 在控件中添加同步数据
     *
     */
    public static List<SelectorData<DeptInfo>> syncDataSelectionDeptData(List<DeptInfo> deptInfos, int type) {
        RedirectProxy.Result result = RedirectProxy.redirect("syncDataSelectionDeptData(java.util.List,int)", new Object[]{deptInfos, new Integer(type)}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }

        List<SelectorData<DeptInfo>> selectorList = new LinkedList<>();
        if (deptInfos == null) {
            return selectorList;
        } else {
            for (DeptInfo e : deptInfos) {
                SelectorData<DeptInfo> selectorData = new SelectorData<>();
                selectorData.data = e;
                // Departments are keyed by deptCode. -1 selects type 4, and status always comes
                // from category 4.
                selectorData.id = e.deptCode;
                selectorData.name = e.deptName;
                if (type == -1) {
                    selectorData.type = 4;
                } else {
                    selectorData.type = type;
                }
                selectorData.status = SelectorControllerDataManager.getInstance().getSelectStatusById(4, selectorData.id);
                selectorList.add(selectorData);
            }

            return selectorList;
        }
    }

    /**
     * 在控件中添加同步数据
     *
     */
    public static List<SelectorData<OrgEntity>> syncDataSelectionRoleData(List<OrgEntity> entities, int type) {
        RedirectProxy.Result result = RedirectProxy.redirect("syncDataSelectionRoleData(java.util.List,int)", new Object[]{entities, new Integer(type)}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        List<SelectorData<OrgEntity>> selectorList = new LinkedList<>();
        if (entities == null) {
            return selectorList;
        } else {
            for (OrgEntity e : entities) {
                SelectorData<OrgEntity> selectorData = new SelectorData<>();
                selectorData.data = e;
                // Roles are keyed by roleId. -1 selects type 6, and status always comes from
                // category 6.
                selectorData.id = e.roleId;
                selectorData.name = e.roleName;
                if (type == -1) {
                    selectorData.type = 6;
                } else {
                    selectorData.type = type;
                }
                selectorData.status = SelectorControllerDataManager.getInstance().getSelectStatusById(6, selectorData.id);
                selectorList.add(selectorData);
            }

            return selectorList;
        }
    }

    public static List<SelectorData<UserInfo>> syncDataSelectionStatusForSelectedUser(List<UserInfo> userInfos) {
        RedirectProxy.Result result = RedirectProxy.redirect("syncDataSelectionStatusForSelectedUser(java.util.List)", new Object[]{userInfos}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // -1 lets each user's type follow isOut().
        return syncDataSelectionStatusForSelectedUserWithType(userInfos, -1);
    }

    public static List<SelectorData<UserInfo>> syncDataSelectionStatusForSelectedUserWithType(List<UserInfo> userInfos, int type) {
        RedirectProxy.Result result = RedirectProxy.redirect("syncDataSelectionStatusForSelectedUser(java.util.List,int)", new Object[]{userInfos, new Integer(type)}, null, RedirectController.com_huawei_works_contact_util_SelectorControllerUtil$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        if (userInfos == null) {
            userInfos = new LinkedList<>();
        }

        boolean isSecretChatter = SelectorControllerDataManager.getInstance().getSelectorOption().isSecretChatter;
        // Secret-chat filtering runs only for a non-empty list when the option's isSecretChatter
        // is set; otherwise the list passes through.
        userInfos = !userInfos.isEmpty() && isSecretChatter ? ContactUtils.filterSecretChatUsers(userInfos, isSecretChatter) : userInfos;
        List<SelectorData<UserInfo>> selectorList = new LinkedList<>();
        List<SelectorData<UserInfo>> temselectorList = new LinkedList<>();
        Iterator iterator = userInfos.iterator();

        // The outer loop body runs once: the inner loop drains the iterator and the method returns
        // right after.
        while (true) {
            while (iterator.hasNext()) {
                UserInfo e = (UserInfo) iterator.next();
                SelectorData<UserInfo> selectorData = new SelectorData<>();
                selectorData.data = e;
                selectorData.id = e.getPrimaryKey();
                selectorData.name = e.name;
                boolean isRecommend = e instanceof RecommendEntity;
                if (isRecommend) {
                    // Recommended users get a star sort letter. This and the authority change
                    // below alter the caller's UserInfo objects.
                    e.sortLetterName = "★";
                }

                if (e.isOut()) {
                    // isOut() users get authority "1" before the permission check below.
                    e.authority = "1";
                }

                if (type == -1) {
                    // With -1, the values 1 and 0 match the outer and normal buckets in
                    // loadPreData.
                    selectorData.type = e.isOut() ? 1 : 0;
                } else {
                    selectorData.type = type;
                }

                if (!e.hasPermission()) {
                    // Status 2 marks a row without permission, and handlerPermission turns it into
                    // the no-permission message.
                    selectorData.status = 2;
                } else {
                    selectorData.status = SelectorControllerDataManager.getInstance().getUserSelectStatusById(selectorData.id);
                }

                // Recommended rows are held apart so the sort below does not move them.
                if (isRecommend) {
                    temselectorList.add(selectorData);
                } else {
                    selectorList.add(selectorData);
                }
            }

            if (!selectorList.isEmpty()) {
                Collections.sort(selectorList, ContactNameComparator.INSTANCE);
            }

            // Recommended rows go in front in their input order. For example, input R1, X, R2, Y
            // with R1 and R2 recommended gives R1, R2, then X and Y in ContactNameComparator
            // order.
            selectorList.addAll(0, temselectorList);
            return selectorList;
        }
    }
}
