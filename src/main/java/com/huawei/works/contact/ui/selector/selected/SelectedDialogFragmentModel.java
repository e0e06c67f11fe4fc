/*
 * Builds the list for the dialog of selected items and applies checkbox clicks on that list.
 * loadData runs on a background task and gathers the selected and extra accounts from
 * OrganizationSelector, leaving out those that are requested conferences. getContactEntities
 * resolves the remaining accounts through successive lookups, and each lookup shrinks the pending
 * account list. Selected conferences are then appended, and the combined list is posted sorted by
 * sortLetterName. onSelect updates the clicked user or conference in OrganizationSelector and
 * reposts the current list, while selectedKeys records the users unchecked here so a reload keeps
 * them unchecked.
 */
package com.huawei.works.contact.ui.selector.selected;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.huawei.works.contact.base.BaseModel;
import com.huawei.works.contact.base.livedata.SingleLiveEvent;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.entity.PreSelectedContactEntity;
import com.huawei.works.contact.entity.RecommendEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.manager.ContactManager;
import com.huawei.works.contact.manager.RecommendManager;
import com.huawei.works.contact.ui.selector.SelectOption;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.util.UserAccountUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectedDialogFragmentModel extends BaseModel {

    /**
     * Primary keys of users unchecked through onSelect; a user whose key is here is shown as not
     * selected on reload even if OrganizationSelector still reports it selected, and reselecting
     * removes the key.
     */
    Set<String> selectedKeys;
    private static final String logTag = SelectedDialogFragmentModel.class.getSimpleName();

    public SelectedDialogFragmentModel() {
        selectedKeys = new HashSet<>();
    }

    /**
     * Only the keys of accountMap are used. account is a working copy that each stage trims by the
     * accounts it found: DeptCache, then recommended users, then ContactManager, then queryOher.
     * Later stages therefore see only what is still unresolved, so the order of the stages decides
     * which source supplies a user found in more than one.
     */
    private List<UserInfo> getContactEntities(Map<String, String> accountMap) {
        List<UserInfo> contactEntities = new ArrayList<>();

        List<String> account = new ArrayList<>(accountMap.keySet());

        LogUtil.log(logTag + "_getContactEntities 查询账号总数 : " + account.size());

        //Query from local staff data
        List<UserInfo> userEntityList = DeptCache.getInstance().queryUsers(account);
        queryFromDB(contactEntities, account, userEntityList);

        //Orgnaization building recommended users
        List<UserInfo> userRecommendEntityList = RecommendManager.getInstance().queryRecommendUsers(account);

        if (userRecommendEntityList != null && !userRecommendEntityList.isEmpty()) {
            LogUtil.log(logTag + "_userRecommendEntityList account list size : " + userRecommendEntityList.size());

            contactEntities.addAll(userRecommendEntityList);

            List<String> accountRecommendedList = new ArrayList<>();
            // The cast treats every recommended user as a RecommendEntity; these accounts are
            // removed by contactsId only, whereas queryFromDB falls back to uu_id.
            for (RecommendEntity userEntity : (List<RecommendEntity>) (List<?>) userRecommendEntityList) {
                accountRecommendedList.add(userEntity.contactsId);
            }
            account.removeAll(accountRecommendedList);
        }

        List<UserInfo> userList = ContactManager.getInstance().queryContacts(account);

        queryFromDB(contactEntities, account, userList);

        queryOher(contactEntities, account);

        // An entity removed here is still marked and processed below, but it no longer appears in
        // the returned list.
        Iterator<UserInfo> iterator = contactEntities.iterator();
        while (iterator.hasNext()) {
            UserInfo entity = iterator.next();

            // Excluded users are removed from the result
            if ((OrganizationSelector.getInstance().isExcludeSelf() && entity.getPrimaryKey().equalsIgnoreCase(
                    CurrentUser.getAccount())) || OrganizationSelector.getInstance().isHiddenAccount(entity.contactsId)) {
                iterator.remove();
            }
            // Example: key "a1" reported selected by OrganizationSelector but present in
            // selectedKeys gives isSelected false; key "b2" absent from selectedKeys takes the
            // selector's answer.
            entity.isSelected = !selectedKeys.contains(entity.getPrimaryKey()) && OrganizationSelector.getInstance()
                    .isSelected(entity.getPrimaryKey());

            ActivityUtil.processUserInfo(entity);
        }

        return contactEntities;
    }

    /**
     * Compares sortLetterName with String.compareTo, which is case-sensitive and ordered by
     * character code. An object that is neither a ConferenceEntity nor a UserInfo compares as "",
     * so it sorts first. blockingGet returns at once because the source is an in-memory list.
     */
    private List<Object> getSortList(List<Object> data) {
        return (List<Object>) Observable.fromIterable(data).sorted(new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                String py1 = "";
                String py2 = "";
                if (o1 instanceof ConferenceEntity) {
                    py1 = ((ConferenceEntity) o1).sortLetterName;
                } else if (o1 instanceof UserInfo) {
                    py1 = ((UserInfo) o1).sortLetterName;
                }

                if (o2 instanceof ConferenceEntity) {
                    py2 = ((ConferenceEntity) o2).sortLetterName;
                } else if (o2 instanceof UserInfo) {
                    py2 = ((UserInfo) o2).sortLetterName;
                }

                return py1.compareTo(py2);
            }
        }).toList().blockingGet();
    }

    /**
     * Conferences are added only when the selector enables them, and each one's isChecked is
     * refreshed from the selector first so the list shows the current state.
     */
    private void initSortList(List<Object> data) {
        // Conference
        if (OrganizationSelector.getInstance().isConferenceEnabled()) {
            Collection<ConferenceEntity> conferenceEntityCollection = OrganizationSelector.getInstance().getSelectedConferences().values();
            for (ConferenceEntity entity : conferenceEntityCollection) {
                entity.isChecked = OrganizationSelector.getInstance().isConferenceSelected(entity.account);
            }
            data.addAll(conferenceEntityCollection);
        }
    }

    /**
     * Adds the found users to contactEntities and removes their accounts from accountList
     *
     * @param accountList list of contact's account or id
     */
    private void queryFromDB(List<UserInfo> contactEntities, List<String> accountList, List<UserInfo> userEntityList) {
        if (userEntityList != null && !userEntityList.isEmpty()) {
            LogUtil.log(logTag + "_queryFromDB account list size : " + userEntityList.size());
            contactEntities.addAll(userEntityList);
            List<String> account = new ArrayList<>();
            for (UserInfo userEntity : userEntityList) {
                account.add(TextUtils.isEmpty(userEntity.contactsId) ? userEntity.uu_id : userEntity.contactsId);
            }
            accountList.removeAll(account);
        }
    }

    /**
     * 调用Oher接口返回信息
     *
     * @param oherList   查询结果account
     * @param accountList 没有查询到用户信息的账户
     */
    private void queryOher(List<UserInfo> oherList, List<String> accountList) {
        List<UserInfo> allUserList = new ArrayList<>();
        //最后调接口获取剩下的详细信息
        List<String> hasFindedListTemp = new ArrayList<>();
        if (!accountList.isEmpty()) {
            for (int i = 0; i < accountList.size(); i++) {
                String acc = accountList.get(i);

                UserInfo info = OrganizationSelector.getInstance().getUserCache().get(acc);
                if (null == info){
                    info = OrganizationSelector.getInstance().findUser(acc);
                }
                if (null != info){
                    allUserList.add(info);
                    // Found accounts are removed by primary key, so if a user's primary key
                    // differs from the queried account, that account stays pending and is
                    // requested again in the batch.
                    hasFindedListTemp.add(info.getPrimaryKey());
                }
            }

            if (!hasFindedListTemp.isEmpty()){
                accountList.removeAll(hasFindedListTemp);
            }

            if (!accountList.isEmpty()){
                //调用获取多个用户信息接口
                List<UserInfo> list = UserAccountUtil.getContactDetailsForNet(accountList, true);
                if (list != null){
                    LogUtil.log(logTag + "_queryOher getContactDetailsForNet count: " + list.size() + " request account list:" + new Gson().toJson(accountList));
                    allUserList.addAll(list);
                    LogUtil.log(logTag + "_queryOher getContactDetailsForNet hasFindOther size: " + allUserList.size());
                    for (UserInfo info : list) {
                        // List.remove(Object) removes only the first occurrence of each returned
                        // key.
                        accountList.remove(info.getPrimaryKey());
                    }
                }
            }

            if (!accountList.isEmpty()) {
                for (String s : accountList) {
                    // The placeholder carries the account as contactsId and takes its name from
                    // the first SelectData with the same account; with no match, name stays unset.
                    PreSelectedContactEntity info = new PreSelectedContactEntity();
                    for (SelectOption.SelectData data : OrganizationSelector.getInstance().getSelectDataList()) {
                        if (s.equals(data.account)) {
                            info.name = data.name;
                            break;
                        }
                    }
                    info.contactsId = s;
                    allUserList.add(info);
                }
                LogUtil.log(logTag + "_queryOher allUserList size : " + oherList.size());
            }

            oherList.addAll(allUserList);
            LogUtil.log(logTag + "_queryOher hasFindOther size : " + allUserList.size());
        }
    }

    /**
     * Runs on TaskExecutor, so the result goes out with postValue. Items are collected in a fresh
     * list, which replaces the one the LiveData already holds.
     */
    public void loadData(SingleLiveEvent<List<Object>> singleLiveEvent) {
        TaskExecutor.getInstance().submit(
                logTag, () -> {
                    List<Object> dataList = new ArrayList<>();
                    LogUtil.begin(
                            "SelectedListPresenter emitterData");

                    // Map keys merge an account that is both selected and extra into one entry;
                    // Hashtable throws NullPointerException on a null key or value.
                    Map<String, String> listUserCache = new Hashtable<>();
                    OrganizationSelector.getInstance().putSelectedAccounts(listUserCache);

                    OrganizationSelector.getInstance().putExtraAccounts(listUserCache);
                    // Accounts that key a requested conference are collected into a separate list
                    // before removal, so keySet is not modified while it is being iterated; these
                    // entries come back as conferences through initSortList instead of being
                    // looked up as users.
                    List<String> userAccountList = (List<String>) Observable.fromIterable(listUserCache.keySet())
                            .filter(new Predicate<String>() {
                                @Override
                                public boolean test(String account) throws Exception {
                                    return OrganizationSelector.getInstance().getRequestedConferences().containsKey(account);
                                }
                            }).toList().blockingGet();

                    for (String user : userAccountList) {
                        listUserCache.remove(user);
                    }
                    List<UserInfo> userList = getContactEntities(listUserCache);
                    if (null != userList) {
                        dataList.addAll(userList);
                    }

                    // Conference
                    initSortList(dataList);

                    // Sorting after conferences are appended interleaves users and conferences by
                    // sortLetterName rather than grouping them.
                    singleLiveEvent.postValue(getSortList(dataList));

                    LogUtil.end("SelectedListPresenter emitterData");
                });
    }

    /**
     * Locked users and requested conferences with status 3 only get checkbox state 3 and return
     * without changing any state or reposting. Otherwise the item's flag is toggled and the
     * selector is updated to match.
     */
    public void onSelect(CheckBox selectedCheck, Object object, SingleLiveEvent<List<Object>> singleLiveDataObject) {
        if (object instanceof UserInfo) {
            UserInfo clickContactsEntity = ((UserInfo) object);

            if (OrganizationSelector.getInstance().getLockedMap().containsKey(clickContactsEntity.getPrimaryKey())) {
                DrawableUtils.setCheckBoxState(selectedCheck.getContext(), selectedCheck, 3);
                return;
            }

            // On reselect the key leaves selectedKeys so a reload no longer forces it unchecked;
            // on deselect it is added.
            clickContactsEntity.isSelected = !clickContactsEntity.isSelected;
            if (clickContactsEntity.isSelected) {
                selectedKeys.remove(clickContactsEntity.getPrimaryKey());
                OrganizationSelector.getInstance().addSelectedKey(clickContactsEntity.getPrimaryKey());
                OrganizationSelector.getInstance().addSelectedUser(clickContactsEntity);
            } else {
                selectedKeys.add(clickContactsEntity.getPrimaryKey());

                OrganizationSelector.getInstance().removeSelectedKey(clickContactsEntity.getPrimaryKey());
                OrganizationSelector.getInstance().removeSelectedUser(clickContactsEntity);
                OrganizationSelector.getInstance().updateSelectedState(clickContactsEntity, false);
            }
        } else {
            ConferenceEntity clickEntity = (ConferenceEntity) object;
            // The requested conference is looked up by account first, then by id.
            ConferenceEntity requestEntity = OrganizationSelector.getInstance().getRequestedConferences().get(clickEntity.account);
            if (null == requestEntity) {
                requestEntity = OrganizationSelector.getInstance().getRequestedConferences().get(clickEntity.id);
            }

            if (null != requestEntity) {
                if (requestEntity.status == 3) {
                    DrawableUtils.setCheckBoxState(selectedCheck.getContext(), selectedCheck, 3);
                    return;
                }
            }

            // Example: a requested conference with status 2 still has isChecked flipped, but it
            // only copies status 2 and returns, without touching the selector or reposting.
            clickEntity.isChecked = !clickEntity.isChecked;


            if (null != requestEntity && requestEntity.status == 2) {
                clickEntity.status = requestEntity.status;
                return;
            } else if (clickEntity.isChecked) {
                clickEntity.status = 1;

                OrganizationSelector.getInstance().addConference(clickEntity);
            } else {
                clickEntity.status = 0;

                OrganizationSelector.getInstance().removeConference(clickEntity.id);
                OrganizationSelector.getInstance().removeConferenceRequest(clickEntity.id);
            }
        }

        // Reposting the same list instance makes observers redraw with the flags changed above; no
        // new list is built.
        singleLiveDataObject.postValue(singleLiveDataObject.getValue());
    }
}
