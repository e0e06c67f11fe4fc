package com.huawei.works.contact.ui.selector;

import android.content.Context;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.db.RecentContactsDao;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.RecommendEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ContactNameComparator;
import com.huawei.works.contact.util.thread.TaskExecutor;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The older picker's list: the people it offers (for mode 2 the recent contacts, else the user's contacts by
 * name), each a row that knows whether it is picked and how the caller named it, and the rows picked on it.
 */
public class SelectPresenter {
    public final Context context;
    /** The context the rows are drawn in. */
    public final Context accountManager;
    public final SelectOption option;
    public final SelectAdapter adapter;
    /** The rows picked on the list, each under itself. */
    public final Map<SelectContact, SelectContact> selectedMap = new LinkedHashMap<>();
    private final List<SelectContact> loaded = new ArrayList<>();
    private Callback callback;

    /** The list's screen. */
    public interface SelectView {
        void onLoadFinished(Collection<SelectContact> list);

        void unselect(SelectContact contact);
    }

    /** What the list's screen does again when the selection changed. */
    public interface Callback {
        void refreshList();

        void callBottomViewUpdate();
    }

    public SelectPresenter(Context context, SelectOption option) {
        this.context = context;
        this.accountManager = context;
        this.option = option;
        adapter = new SelectAdapter(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Loads the rows off the main thread and hands them to the screen. */
    public void loadData(SelectView view) {
        TaskExecutor.getInstance().execute("selectList", () -> {
            List<SelectContact> rows = new ArrayList<>();
            for (UserInfo user : users()) {
                rows.add(newContact(user));
            }
            TaskExecutor.getInstance().post(() -> {
                loaded.clear();
                loaded.addAll(rows);
                for (SelectContact contact : rows) {
                    if (contact.selectData.isSelected()) {
                        selectedMap.put(contact, contact);
                    }
                }
                view.onLoadFinished(rows);
            });
        });
    }

    /** Mode 2: the recent contacts (as frequent ones); else the user's contacts by name. */
    private List<UserInfo> users() {
        if (option.mode == 2) {
            List<UserInfo> recent = new ArrayList<>();
            for (UserInfo user : ActivityUtil.filterContacts(RecentContactsDao.getInstance().queryRecentContacts(10), false)) {
                recent.add(new RecommendEntity(user));
            }
            return recent;
        }
        List<UserInfo> contacts = ActivityUtil.filterContacts(ActivityUtil.getAccountContacts(), false);
        contacts.sort(ContactNameComparator.INSTANCE);
        return contacts;
    }

    /** The rows last loaded. */
    public List<SelectContact> getLoadedContacts() {
        return loaded;
    }

    /** The person's row: picked as the picker has them, under the entry the caller named for them. */
    public SelectContact newContact(UserInfo user) {
        SelectOption.SelectData named = null;
        for (SelectOption.SelectData data : OrganizationSelector.getInstance().getSelectDataList()) {
            if (data.account.equalsIgnoreCase(user.getPrimaryKey())) {
                named = data;
            }
        }
        SelectContact contact = new SelectContact(user);
        SelectOption.SelectData data = contact.selectData;
        data.account = user.getPrimaryKey();
        data.name = user.getDisplayName();
        data.hasPermission = user.hasPermission();
        if (named != null) {
            data.type = named.type;
            data.status = named.status;
        }
        data.setSelected(data.isImmutable() || OrganizationSelector.getInstance().isSelected(data.account));
        return contact;
    }

    /** The letters of the rows, in their order, each once. */
    public List<String> getLetters() {
        LinkedHashSet<String> letters = new LinkedHashSet<>();
        for (Object item : adapter.getDataList()) {
            letters.add(((SelectContact) item).userInfo.getSortLetter());
        }
        return new ArrayList<>(letters);
    }

    public List<String> toQueryKeys(List<SelectContact> contacts) {
        List<String> keys = new ArrayList<>();
        for (SelectContact contact : contacts) {
            keys.add(contact.selectData.account);
        }
        return keys;
    }

    /** The stored people of the keys, under the keys. */
    public Map<String, UserInfo> toUserMap(List<String> keys) {
        Map<String, UserInfo> users = new LinkedHashMap<>();
        for (String key : keys) {
            UserInfo user = ContactDbManager.getInstance().queryByPrimaryKey(key);
            if (user != null) {
                users.put(key, user);
            }
        }
        return users;
    }

    /** All the pickable rows the caller did not fix are picked, or none of them; the header's visibility is the list's. */
    public void setSelectAllState(boolean selected, int headerVisibility) {
        for (Object item : adapter.getDataList()) {
            SelectContact contact = (SelectContact) item;
            if (!contact.selectData.isImmutable() && !(selected && contact.selectData.status == 2)) {
                mark(contact, selected);
            }
        }
        selectionChanged();
    }

    public void setItemSelected(SelectContact contact, int index, boolean selected) {
        mark(contact, selected);
        selectionChanged();
    }

    private void mark(SelectContact contact, boolean selected) {
        if (selected) {
            selectedMap.put(contact, contact);
        } else {
            selectedMap.remove(contact);
        }
    }

    private void selectionChanged() {
        if (callback != null) {
            callback.callBottomViewUpdate();
        }
    }

    public SelectContact getContact(int position) {
        return (SelectContact) adapter.getItem(position);
    }

    /** The row picked for the item's person, else the item. */
    public SelectContact findContact(SelectContact item) {
        SelectContact picked = selectedMap.get(item);
        return picked != null ? picked : item;
    }

    /** A picked row: the person, or the department it stands for, with the entry the caller named for it. */
    public static class SelectContact {
        public UserInfo userInfo;
        public DeptInfo deptInfo;
        public SelectOption.SelectData selectData = new SelectOption.SelectData();
        /** Whether picking the row asks the user to confirm first. */
        public boolean needConfirm;

        public SelectContact(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public SelectContact(UserInfo userInfo, DeptInfo deptInfo) {
            this.userInfo = userInfo;
            this.deptInfo = deptInfo;
        }

        private String key() {
            return userInfo != null ? userInfo.getPrimaryKey().toLowerCase() : deptInfo != null ? deptInfo.deptCode : null;
        }

        /** Rows of one person (or department) are one row. */
        @Override
        public boolean equals(Object other) {
            return other instanceof SelectContact && Objects.equals(key(), ((SelectContact) other).key());
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(key());
        }
    }

    public static class SelectorHelper {
        private SelectorHelper() {
        }

        /** For a caller that hears each pick (isNotifyOnSelect): the picked row goes out on the app's event bus at once. */
        public static void onContactSelected(UserInfo user, DeptInfo dept, boolean singleType, boolean singleScope) {
            EventBus.getDefault().post(new SelectContact(user, dept));
        }
    }
}
