/*
 * Abstract base for requests typed GenericRequest<BaseEntity<R>, R>. Its constructor always passes
 * true upward, and the RedirectProxy check comes after super(true) because Java requires the super
 * call first.
 */
package com.huawei.works.contact.task;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * 请求基类
 *
 */
public abstract class BaseEntityRequest<R> extends GenericRequest<com.huawei.works.contact.entity.BaseEntity<R>, R> {
    public BaseEntityRequest() {
        super(true);
        if (RedirectProxy.redirect("BaseEntityRequest()", new Object[0], this, RedirectController.com_huawei_works_contact_task_BaseEntityRequest$PatchRedirect).isSupport) {
            return;
        }
    }
}
