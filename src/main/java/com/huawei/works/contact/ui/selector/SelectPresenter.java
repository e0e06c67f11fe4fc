package com.huawei.works.contact.ui.selector;

import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * The older picker's rows and helpers.
 */
public class SelectPresenter {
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
