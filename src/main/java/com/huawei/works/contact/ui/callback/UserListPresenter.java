/*
 * Receives user-list events from the view: clicks, searches over a given user list with a keyword,
 * adapter item binding, calls, actions on one position, and tag editing, with onDestroy as the
 * release point. Calls and the tag dialog take an Activity, while onUserAction takes a Fragment
 * plus the item's position.
 */
package com.huawei.works.contact.ui.callback;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.huawei.works.contact.adapter.MainAdapter;
import com.huawei.works.contact.entity.TagEditEntity;
import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

public interface UserListPresenter {

    /**
     * on user click
     *
     */
    void onUserClick(UserInfo user);

    /**
     * on search
     *
     */
    void onSearch(List<UserInfo> user, String keyword);

    /**
     * on bind Adapter
     *
     */
    void bindAdapter(MainAdapter.ContactItem item);

    /**
     * on user call
     *
     */
    void onUserCall(Activity activity, UserInfo user);

    /**
     * on user action
     *
     */
    void onUserAction(Fragment fragment, UserInfo user, int position);

    /**
     * on destroy
     */
    void onDestroy();

    /**
     * 标签编辑
     *
     */
    void openTagDialog(Activity activity, TagEditEntity listener);
}
