/*
 * Builds and edits the list of currently selected contacts and conferences, reading from and
 * writing back to the shared OrganizationSelector singleton. A load starts from refresh() or a
 * reload event. On an IO thread, buildListData gathers the selected and preselected accounts,
 * resolves each one to a contact through a chain of lookups, adds the conferences and sorts
 * everything by sort letter. The result is then handed to the view on the main thread. Taps stage
 * the user's removals in selectedIds and deselectedAccounts; complete() commits them and can
 * persist the selection before closing the screen.
 */
package com.huawei.works.contact.ui.selector.organization.selectedlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.PreSelectedContactEntity;
import com.huawei.works.contact.entity.RecommendEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.ConferenceEntity;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.ui.selector.SelectOption;
import com.huawei.works.contact.ui.selector.SelectUpdateEvent;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.CommonException;
import com.huawei.works.contact.util.DrawableUtils;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.ErrorLogger;
import com.huawei.works.contact.util.DeptCache;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.UserAccountUtil;
import com.huawei.works.contact.util.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectedListPresenter2 implements SelectedListPresenter {

    private static final String TAG = SelectedListPresenter2.class.getSimpleName();

    /**
     * The view is bound both ways in the constructor, and every result or error callback writes to
     * it.
     */
    SelectedListPageView view;
    /**
     * Maps each sort letter to the index of its first item in the shown list. updateList rebuilds
     * it and findPosition reads it.
     */
    HashMap<String, Integer> letterSelectionMap = new HashMap<>();

    /**
     * Holds the primary keys of contacts the user unchecked on this screen. A reload keeps them
     * unchecked, and complete() removes them from the selector.
     */
    Set<String> selectedIds = Collections.synchronizedSet(new HashSet<String>());

    // 取消勾选的群组账号，完成时提交移除
    Set<String> deselectedAccounts = new HashSet<>();

    /**
     * When true and contacts were removed, complete() saves the selection on an IO thread before
     * finishing the activity.
     */
    private boolean saveOnComplete;

	/**
	 * The subscription of the latest load; it is disposed before each new load and in onDestroy.
	 */
	private Disposable loadDisposable = null;

	/**
	 * These two flags merge reload events: an event that arrives while isLoading is true only sets
	 * pendingReload, and the result or error callback then starts exactly one more load.
	 */
	private boolean isLoading;
	private boolean pendingReload = false;

    public SelectedListPresenter2(SelectedListPageView view, boolean saveOnComplete) {
        this.view = view;
        view.setPresenter(this);
        this.saveOnComplete = saveOnComplete;
        EventBus.getDefault().register(this);
    }

    /**
     * Merges the selected and preselected accounts into one map and removes any key that is also a
     * selected conference, because conferences are added separately by initSortList2. It then
     * resolves the remaining accounts to contacts, appends the conferences and returns the list
     * sorted by sort letter.
     */
    private List<Object>  buildListData(ObservableEmitter<List<Object>> emitter, List<Object> result) {
        LogUtil.traceStart("SelectedListPresenter emitterData");
        Map<String, String> cloneAccounts = new Hashtable<>();
        OrganizationSelector.getInstance().putSelectedAccounts(cloneAccounts);
        OrganizationSelector.getInstance().putPreselectedAccounts(cloneAccounts);
        // The matching ids are first collected into a list and then removed, so the map is never
        // changed while its key set is being iterated.
        for (String id : Observable.fromIterable(cloneAccounts.keySet())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return OrganizationSelector.getInstance().getSelectedConferences().containsKey(s);
                    }
                }).toList().blockingGet()) {
            cloneAccounts.remove(id);
        }
        List<UserInfo> userInfoList = getContactEntities2(cloneAccounts);
        if (userInfoList != null) {
            result.addAll(userInfoList);
        }
        initSortList2(result);
        List<Object> sortList = getSortList2(result);
        LogUtil.traceEnd("SelectedListPresenter emitterData");
        return sortList;
    }

    /**
     * Resolves accounts in stages: department cache, recommend table, contact table, then
     * queryOher2. Each stage removes the accounts it found, so later stages query only the rest.
     * Example: 5 accounts, 2 found in cache, 1 in recommend, 0 in favorites, 1 from the selector
     * or network; the last one becomes a placeholder.
     */
    private List<UserInfo> getContactEntities2(Map<String, String> cloneAccounts) {
        List<UserInfo> result = new ArrayList<>();
        List<String> accountList = new ArrayList<>(cloneAccounts.keySet());
        LogUtil.info(TAG + "_getContactEntities 查询账号总数 : " + accountList.size());

        List<UserInfo> cachedUsers = DeptCache.getInstance().getContacts(accountList);
        queryFromDB2(result, accountList, cachedUsers);
        List<RecommendEntity> accountListForRecommend = ContactDbManager.getInstance().queryRecommendEntities(accountList);
        if (accountListForRecommend != null && !accountListForRecommend.isEmpty()) {
            LogUtil.info(TAG + "_userRecommendEntityList account list size : " + accountListForRecommend.size());
            result.addAll(accountListForRecommend);
            // Recommend matches are keyed by contactsId only; unlike queryFromDB2, there is no
            // fallback to uu_id.
            List<String> haveFindAccountList = new ArrayList<>();
            for (RecommendEntity entity : accountListForRecommend) {
                haveFindAccountList.add(entity.contactsId);
            }
            accountList.removeAll(haveFindAccountList);
        }

        List<UserInfo> accountListForFavorite = ContactDbManager.getInstance().queryContacts(accountList);
        queryFromDB2(result, accountList, accountListForFavorite);

        queryOher2(result, accountList);

        Iterator<UserInfo> iterator = result.iterator();
        while (iterator.hasNext()) {
            UserInfo entity = iterator.next();
            // A contact is dropped when it is the current user and self is excluded
            // (case-insensitive match), or when the selector excludes its contactsId.
            if ((OrganizationSelector.getInstance().isExcludeSelf() && entity.getPrimaryKey().equalsIgnoreCase(CurrentUser.getAccount()))
                    || OrganizationSelector.getInstance().isHiddenAccount(entity.contactsId)) {
                iterator.remove();
            }
            // The checkbox is on only if the selector still holds the contact and the user has not
            // unchecked it here. This keeps local unchecks visible across reloads.
            entity.isSelected = !selectedIds.contains(entity.getPrimaryKey()) && OrganizationSelector.getInstance().isSelected(entity.getPrimaryKey());
            ActivityUtil.prepareUserInfo(entity);
        }
        return result;
    }

    /**
     * Sorts with a plain String compareTo on sortLetterName; items that are neither
     * ConferenceEntity nor UserInfo compare as the empty string.
     */
    private List<Object> getSortList2(List<Object> result) {
        return Observable.fromIterable(result).sorted(new Comparator<Object>() {
            @Override
            public int compare(Object entity1, Object entity2) {
                String letter1 = "";
                String letter2 = "";
                if (entity1 instanceof ConferenceEntity) {
                    letter1 = ((ConferenceEntity) entity1).sortLetterName;
                } else if (entity1 instanceof UserInfo) {
                    letter1 = ((UserInfo) entity1).sortLetterName;
                }
                if (entity2 instanceof ConferenceEntity) {
                    letter2 = ((ConferenceEntity) entity2).sortLetterName;
                } else if (entity2 instanceof UserInfo) {
                    letter2 = ((UserInfo) entity2).sortLetterName;
                }
                return letter1.compareTo(letter2);
            }
        }).toList().blockingGet();
    }

    /**
     * Only when conferences are enabled, adds every known conference with isChecked mirroring the
     * selector's selection. It runs before sorting so conferences mix with contacts by letter.
     */
    private void initSortList2(List<Object> result) {
        if (OrganizationSelector.getInstance().isConferenceEnabled()) {
            Map<String, ConferenceEntity> chat = OrganizationSelector.getInstance().getSelectedConferences();
            List<ConferenceEntity> chatList = new ArrayList<>(chat.values());
            for (ConferenceEntity entity : chatList) {
                entity.isChecked = OrganizationSelector.getInstance().isConferenceSelected(entity.account);
            }
            result.addAll(chatList);
        }
    }

    /**
     * Disposes any earlier load, so only the newest one can reach the view. The list is built on
     * the IO scheduler and delivered on the main thread.
     */
    private void loadData23() {
        isLoading = true;
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> emitter) throws Exception {
                List<Object> result = new ArrayList<>();
                result = buildListData(emitter, result);

                // A load that was disposed meanwhile emits nothing. An empty list goes down the
                // error path as EmptyException, which shows the not-selected toast.
                if (!emitter.isDisposed()) {
                    if (!result.isEmpty()) {
                        emitter.onNext(result);
                    } else {
                        emitter.onError(new CommonException.EmptyException());
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Object>>() {
            @Override
            public void accept(List<Object> result) throws Exception {
                showDataOfNormal2(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showDataOfException(throwable); // 查询 数据 出错
            }
        });
    }

	/**
	 * Adds the found contacts and removes their accounts from accountList. The key used is
	 * contactsId, or uu_id when contactsId is empty.
	 */
	private void queryFromDB2(List<UserInfo> result, List<String> accountList, List<UserInfo> accountListForDB) {
		if (accountListForDB != null && !accountListForDB.isEmpty()) {
            LogUtil.info(TAG + "_queryFromDB account list size : " + accountListForDB.size());
            result.addAll(accountListForDB);

            List<String> haveFindAccountList = new ArrayList<>();
            for (UserInfo entity : accountListForDB) {
                String contactId = entity.contactsId;
                haveFindAccountList.add(TextUtils.isEmpty(contactId) ? entity.uu_id : contactId);
            }
            accountList.removeAll(haveFindAccountList);
        }

    }

    /**
     * Resolves what earlier stages missed. It tries the selector's cached users, then findUser,
     * then one network call for whatever is still unknown. Any account left after that gets a
     * PreSelectedContactEntity placeholder, so every requested account still shows up in the list.
     */
    private void queryOher2(List<UserInfo> result, List<String> accountList) {
        List<UserInfo> hasFindOther = new ArrayList<>();
        if (!accountList.isEmpty()) {
            List<String> haveFindAccountList = new ArrayList<>();
            for (int i = 0; i < accountList.size(); i++) {
                String account = accountList.get(i);
                // The cached map's values are cast to UserInfo; a miss falls through to findUser.
                UserInfo userinfo = (UserInfo) OrganizationSelector.getInstance().getUserCache().get(account);
                if (userinfo == null) {
                    userinfo = OrganizationSelector.getInstance().findUser(account);
                }
                if (userinfo != null) {
                    hasFindOther.add(userinfo);
                    haveFindAccountList.add(userinfo.getPrimaryKey());
                }
            }
            if (!haveFindAccountList.isEmpty()) {
                accountList.removeAll(haveFindAccountList);
            }
            if (!accountList.isEmpty()) {
                // The network is queried only for accounts no local source knew.
                List<UserInfo> others = UserAccountUtil.getContactDetailsForNet(accountList, true);
                if (others != null) {
                    LogUtil.info(TAG + "_queryOher getContactDetailsForNet count: " + others.size() +
                            " request account list:" + new Gson().toJson(accountList));
                    hasFindOther.addAll(others);
                    LogUtil.info(TAG + "_queryOher getContactDetailsForNet hasFindOther size: " + hasFindOther.size());
                    for (UserInfo entity : others) {
                        // List.remove(Object) drops only the first equal entry, so a duplicated
                        // account would keep one copy.
                        accountList.remove(entity.getPrimaryKey());
                    }
                }
            }

            if (!accountList.isEmpty()) {
                for (String account : accountList) {
                    // The placeholder takes its name from the first SelectData with the same
                    // account; when none matches, the name is left unset.
                    PreSelectedContactEntity entity = new PreSelectedContactEntity();
                    List<SelectOption.SelectData> listOrigin = OrganizationSelector.getInstance().getSelectDataList();
                    for (SelectOption.SelectData data : listOrigin) {
                        if (account.equals(data.account)) {
                            entity.name = data.name;
                            break;
                        }
                    }
                    entity.contactsId = account;
                    hasFindOther.add(entity);
                }
                LogUtil.info(TAG + "_queryOher allUserList size : " + result.size());
            }
            result.addAll(hasFindOther);
            LogUtil.info(TAG + "_queryOher hasFindOther size : " + hasFindOther.size());
        }
    }

	/**
	 * Clears isLoading before the possible replay, so the new load sees consistent flags. The
	 * replay picks up selection changes made during the previous load.
	 */
	private void showDataOfNormal2(List<Object> ddd) {
		isLoading = false;
		view.showItems(ddd);
        view.updateCount();
        view.refreshList();
        view.hideLoading();

        if (pendingReload) {
            pendingReload = false;
            loadData23();
        }
    }

    /**
     * An empty result or a failure shows the not-selected toast and clears the list. A reload
     * requested during the load is still replayed.
     */
    private void showDataOfException(Throwable throwable) {
		ErrorLogger.log(throwable);
		isLoading = false;
		view.showErrorToast(0, ResourceUtils.getString(R.string.contacts_not_selected_contacts), "");
        view.hideEmptyView();
        view.clearAll();
        view.hideLoading();

		if (pendingReload) {
			pendingReload = false;
			loadData23();
		}
    }

    /**
     * In add mode the item is added, in remove mode it is removed, and in any other mode the tap
     * does nothing.
     */
    @Override
    public void onItemMoreClick(View view, UserInfo model) {
        if (OrganizationSelector.getInstance().isAddMode()) {
            this.view.addUser(model);
        } else if (OrganizationSelector.getInstance().isRemoveMode()) {
            this.view.removeUser(model);
        }
    }

    /**
     * Records the first index of each sort letter. For example, letters [A, A, B] give A→0 and
     * B→2. Items that are not UserInfo are cast to ConferenceEntity.
     */
    @Override
    public void updateList(List<Object> list) {
        letterSelectionMap.clear();
        if (list != null && !list.isEmpty()) {
            int position = 0;
            for (Object e : list) {
                String letter = e instanceof UserInfo ? ((UserInfo) e).getSortLetter() : ((ConferenceEntity) e).getSortLetter();
                if (!letterSelectionMap.containsKey(letter)) {
                    letterSelectionMap.put(letter, position);
                }
                position++;
            }
        }
    }

    /**
     * For contacts, the change applies to the selector right away and is also tracked in
     * selectedIds. For conferences, only the local status changes, and removals are staged in
     * deselectedAccounts until complete().
     */
    @Override
    public void onItemClick(View view, Object entity) {
        if (entity instanceof UserInfo) {
            UserInfo userInfo = (UserInfo) entity;
            // Fixed contacts cannot be unchecked; the cannot-cancel hint is shown on the tapped
            // view, which must be a CheckBox.
            if (OrganizationSelector.getInstance().getLockedMap().containsKey(userInfo.getPrimaryKey())) {
                DrawableUtils.setCheckBoxState(this.view.getContext(), (CheckBox) view, 3);
                return;
            }
            userInfo.isSelected = !userInfo.isSelected;
            if (userInfo.isSelected) {
                // Checking the contact again cancels its pending removal.
                selectedIds.remove(userInfo.getPrimaryKey());
                OrganizationSelector.getInstance().addSelectedKey(userInfo.getPrimaryKey());
                OrganizationSelector.getInstance().addSelectedUser(userInfo);
            } else {
                selectedIds.add(userInfo.getPrimaryKey());
                OrganizationSelector.getInstance().removeSelectedKey(userInfo.getPrimaryKey());
                OrganizationSelector.getInstance().removeSelectedUser(userInfo);
            }
        } else {
            ConferenceEntity conference = (ConferenceEntity) entity;
            // The selected conference is looked up by account first, then by id.
            ConferenceEntity chickedChat = (ConferenceEntity) OrganizationSelector.getInstance().getSelectedConferences().get(conference.account);
            if (chickedChat == null) {
                chickedChat = (ConferenceEntity) OrganizationSelector.getInstance().getSelectedConferences().get(conference.id);
            }
            // Status 3 marks a conference that cannot be unchecked.
            if (chickedChat != null && chickedChat.status == 3) { // 不可取消
                DrawableUtils.setCheckBoxState(this.view.getContext(), (CheckBox) view, 3);
                return;
            }
            conference.isChecked = !conference.isChecked;
            // For status 2, the checkbox flag still flips but the status is copied back unchanged.
            // The method then returns before staging anything and before notifyDataChanged.
            if (chickedChat != null && chickedChat.status == 2) { // 保不变
                conference.status = chickedChat.status;
                return;
            } else {
                if (conference.isChecked) {
                    conference.status = 1; //勾选状态
                    deselectedAccounts.remove(conference.account);
                } else {
                    conference.status = 0; // 未勾选
                    deselectedAccounts.add(conference.account);
                }
            }
        }
        this.view.notifyDataChanged();
    }

    /**
     * Conference removals are committed first and always. Contact removals follow only if some
     * contact was unchecked. The activity finishes after a save whether the save succeeds or
     * fails, and right away on every other path. view.getContext() must be an Activity.
     */
    @SuppressLint("CheckResult")
    @Override
    public void complete() {
        // 先提交取消勾选的群组，无论联系人是否有变动
        if (!deselectedAccounts.isEmpty()) {
            OrganizationSelector.getInstance().removeConferences(deselectedAccounts);
            for (String deselectedAccount : deselectedAccounts) {
                OrganizationSelector.getInstance().removeConference(deselectedAccount);
            }
        }
        if (!selectedIds.isEmpty()) {
            // Removes the keys from both the account set and the user list; a copy of selectedIds
            // is passed as the list.
            OrganizationSelector.getInstance().removeSelectedKeys(selectedIds);
            OrganizationSelector.getInstance().removeUsers(new ArrayList<>(selectedIds));
            if (saveOnComplete) {
                view.showLoading();
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        OrganizationSelector.getInstance().saveSelection();
                        emitter.onNext(true);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                view.hideLoading();
                                ((Activity) view.getContext()).finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.hideLoading();
                                ((Activity) view.getContext()).finish();
                            }
                        });
            } else {
                ((Activity) view.getContext()).finish();
            }
        } else {
            ((Activity) view.getContext()).finish();
        }
    }

    @Override
    public void refresh() {
        // Shows the spinner first; the result or error callback hides it.
        view.showLoading();
        loadData23();
    }

    @Override
    public Integer findPosition(String letter) {
        // Returns null when no item starts with that letter.
        return letterSelectionMap.get(letter);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Disposing the in-flight load stops its callbacks from touching the view after
        // destruction.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    /**
     * Runs on the main thread, which is the same thread that writes isLoading and pendingReload.
     * An event that needs a reload starts one if idle, or queues a single retry while a load is
     * running. Any other event only redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectUpdateEvent selectUpdateEvent) {
        if (selectUpdateEvent.needReload) {
            if (!isLoading && !pendingReload) {
                loadData23();
            } else if (isLoading) {
                // 如果正在加载中，则设置重试
                pendingReload = true;
            }
        } else {
            view.notifyDataChanged();
        }
    }
}
