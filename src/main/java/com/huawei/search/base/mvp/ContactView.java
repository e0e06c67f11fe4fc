package com.huawei.search.base.mvp;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.contact.ContactBean;
import com.huawei.search.entity.contact.ContactWrapper;

import java.util.List;

/**
 * 联系人展示
 */
public interface ContactView extends PresenterView<ContactPresenter> {

    /**
     * 展示联系人
     *
     * @param contactWrapper 联系人包装对象
     * @param key 内容
     */
    void showContacts(ContactWrapper contactWrapper, String key);

    /**
     * 展示联系人姓名
     *
     * @param names 联系人姓名列表
     */
    void showNames(List<String> names);

    /**
     * 展示联系人列表
     *
     * @param contactBeans 联系人信息
     * @param key 内容
     */
    void showContactList(List<ContactBean> contactBeans, String key);

    /**
     * 异常处理
     *
     * @param exception 异常
     */
    void showException(final BaseException exception);

    /**
     * 展示联系人信息
     *
     * @param contactBeans 联系人列表
     * @param key 内容
     */
    void showContactPage(List<ContactBean> contactBeans, String key);
}
