package com.huawei.it.w3m.appmanager.route;

import com.huawei.it.w3m.appmanager.router.OpenUriCallback;

/**
 * The result of a service route called through AppRouter.callService, reported on the main thread.
 */
public interface RequestCallback<T> extends OpenUriCallback<T> {
}
