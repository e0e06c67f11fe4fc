package com.huawei.works.contact.presenter;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.adapter.ContactAdapter;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.fragment.ContactFragment;
import com.huawei.works.contact.handler.ExternalHanlder;
import com.huawei.works.contact.handler.OrganizationHandler;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.ContactChangeNotifier;
import com.huawei.works.contact.util.thread.TaskExecutor;
import com.huawei.works.contact.widget.W3SLetterBar;

import android.net.Uri;

import java.util.List;

/**
 * The contacts tab's logic: loads the user's contacts (stored ones first, then fresh from the
 * server), and opens what a tap on the list leads to.
 */
public class ContactHelper {
    private ContactFragment fragment;

    public ContactHelper(ContactFragment fragment) {
        this.fragment = fragment;
    }

    /** Hands the stored contacts to the tab, then asks the server again (the tab hears of the answer). */
    public void loadContacts() {
        TaskExecutor.getInstance().execute("loadContacts", () -> {
            ContactFragment view = fragment;
            if (view != null) {
                view.refreshContacts(ContactChangeNotifier.getInstance().queryContacts());
            }
            ContactsModule.getInstance().reRequestContactFullData();
        });
    }

    /** A tap on the tab while it is shown: back to the list's top. */
    public void onTabClick() {
        ListView listView = fragment == null ? null : fragment.getListView();
        if (listView != null) {
            listView.setSelection(0);
        }
    }

    public void onDepartmentClick(Activity activity, UserInfo user) {
        OrganizationHandler.openOrganization(activity);
    }

    /** A tapped contact row (header rows aside) opens that contact's card. */
    public void onItemClick(Activity activity, AdapterView<?> parent, ContactAdapter adapter, int position) {
        int index = position - ((ListView) parent).getHeaderViewsCount();
        if (index < 0 || index >= adapter.getCount()) {
            return;
        }
        UserInfo user = adapter.getItem(index);
        ExternalHanlder.openUrl(activity, "ui://welink.contacts/userDetailController?account=" + Uri.encode(user.getPrimaryKey()));
    }

    /**
     * The bar's height: a line for each letter it shows (at least those of the list), no more than
     * the height the list leaves it.
     */
    public int measureLetterBarHeight(W3SLetterBar letterBar, List<String> letters, int height) {
        return ActivityUtil.calcLetterBarHeight(letterBar, letters, height);
    }

    public void destroy() {
        fragment = null;
    }
}
