/*
 * Handles the asynchronous note-search reply. On success it parses the body with NoteParser, posts
 * a NoteResultPoster to TaskExecutor so the listener is called from that task, and reports the hit
 * count. On failure it defers to the searcher's handleError.
 */
package com.huawei.search.fetch.base.note;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.note.NoteBean;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.NoteParser;
import com.huawei.search.utils.stat.StatHelper;

/**
 * 搜索它文回调
 *
 */
class NoteCallback
    implements SearchCallback<String>
{
    
    /**
     * Package-private so NoteResultPoster can read the listener and the query.
     */
    final NoteSearcher searcher;
    
    final RequestParams params;
    
    final NoteSearcher.NoteListener listener;
    
    NoteCallback(NoteSearcher searcher, RequestParams params, NoteSearcher.NoteListener listener)
    {
        this.searcher = searcher;
        this.params = params;
        this.listener = listener;
    }
    
    @Override
    public void onSuccess(HttpResponse<String> response, String data)
    {
        BaseWrapper<NoteBean> bw = NoteParser.parseNote(data, params.query, params.searchType);
        TaskExecutor.getInstance().post(new NoteResultPoster(this, bw));
        StatHelper.reportNoteSearch(params, params.statFrom, bw.getTotalHits(), false);
    }
    
    @Override
    public void onFailure(BaseException ex)
    {
        // When handleError returns true no statistic is sent. Otherwise a -1 hit count records the
        // failed search.
        if (searcher.handleError(ex, listener, params))
        {
            return;
        }
        StatHelper.reportNoteSearch(params, params.statFrom, -1, false);
    }
}
