/*
 * Runnable that hands a parsed live result and the query text to the callback's listener, so the
 * listener call runs wherever TaskExecutor runs posted tasks.
 */
package com.huawei.search.fetch.base.live;

import com.huawei.search.entity.BaseWrapper;

/**
 * 直播结果发送者
 *
 */
class LiveResultPoster
    implements Runnable
{
    
    final LiveCallback callback;
    
    final BaseWrapper wrapper;
    
    LiveResultPoster(LiveCallback callback, BaseWrapper wrapper)
    {
        this.callback = callback;
        this.wrapper = wrapper;
    }
    
    @Override
    public void run()
    {
        callback.listener.onResult(wrapper, callback.params.query);
    }
}
