/*
 * Runnable that hands a parsed note result and the query text to the callback's listener, so the
 * listener call runs wherever TaskExecutor runs posted tasks.
 */
package com.huawei.search.fetch.base.note;

import com.huawei.search.entity.BaseWrapper;

/**
 * 它文结果发送者
 *
 */
class NoteResultPoster
    implements Runnable
{
    
    final NoteCallback callback;
    
    final BaseWrapper wrapper;
    
    NoteResultPoster(NoteCallback callback, BaseWrapper wrapper)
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
