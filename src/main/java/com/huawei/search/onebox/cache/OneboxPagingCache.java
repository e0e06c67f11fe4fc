/*
 * Runs paged onebox searches for a keyword and source, and keeps server results that have not been
 * delivered yet so later pages can come from memory. submitSearch asks any unfinished earlier task
 * to stop, then queues a OneboxPageTask on the shared executor. The task resets the shared state
 * for a first page or a new source or keyword. It then serves a page from the stored beans, or
 * fetches the next server page through fillFromCache. The finished wrapper is posted to the UI
 * thread. The stored beans, source id, page index and keyword are shared by every task the
 * singleton runs.
 */
package com.huawei.search.onebox.cache;

import com.huawei.search.entity.onebox.OneboxBean;
import com.huawei.search.entity.onebox.OneboxWrapper;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.http.RequestParams;
import com.huawei.search.utils.QueryBuilder;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.OneboxParser;
import com.huawei.search.utils.stat.StatHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

public class OneboxPagingCache extends BaseSearch {
  private static final class OneboxPagingCacheInstance {
    static final OneboxPagingCache instance = new OneboxPagingCache();
  }

  private OneboxPagingCache() {}

  public static OneboxPagingCache getInstance() {
    return OneboxPagingCacheInstance.instance;
  }

  public interface OneboxCallback {
    void onResult(OneboxWrapper list, String keyword);
  }

  /**
   * Beans already fetched but not yet handed out; delivered beans are removed, so the list always
   * starts at the next unseen result.
   */
  CopyOnWriteArrayList<OneboxBean> cachedBeans = new CopyOnWriteArrayList<>();
  int cachedSourceId = -1;
  /**
   * Server page to request next; it only advances when a fetch returns at least one bean, and it
   * is reset to 0 on a new search.
   */
  int pageIndex = 0;
  String cachedKeyword = "";

  private Future pendingTask;

  /**
   * 查询下一页并填充结果，返回 true 表示关键词或来源已变化，本次结果丢弃
   */
  final boolean fillFromCache(OneboxWrapper wrapper, RequestParams params) {
    // The query runs before the keyword check, so a task that started a newer search during this
    // call makes the result be dropped.
    String onebox = QueryBuilder.searchOnebox("MyFile,TeamSpaceFile",
        params.keyword, params.sourceId, pageIndex, params.pageSize);
    if (!cachedKeyword.equals(params.keyword) || cachedSourceId != params.sourceId) {
      // 排除其他请求的干扰
      return true;
    }
    List<OneboxBean> dataList1 = OneboxParser.parseList(onebox, params.keyword, params.tag);
    // A null or empty parse leaves pageIndex unchanged and only serves whatever is already stored.
    if (dataList1 != null && dataList1.size() > 0) {
      cachedBeans.addAll(dataList1);
      pageIndex++;
    }
    // The comparison is strict. With pageSize 20, 25 stored beans give 20 delivered, hasMore true
    // and 5 kept; exactly 20 stored gives all 20 with hasMore false.
    boolean hasMore = cachedBeans.size() > params.pageSize;
    List<OneboxBean> dataList2 = new ArrayList<>(
        cachedBeans.subList(0, hasMore ? params.pageSize : cachedBeans.size())
    );
    cachedBeans.removeAll(dataList2);
    wrapper.setDataList(dataList2);
    wrapper.setHasMore(hasMore);
    return false;
  }

  public void submitSearch(RequestParams params, OneboxCallback call) {
    if (params != null && call != null) {
      // cancel(true) interrupts the earlier task if it is running, so a stale request is less
      // likely to deliver after a newer one.
      if (pendingTask != null && !pendingTask.isDone()) {
        pendingTask.cancel(true);
      }
      pendingTask = TaskExecutor.getInstance().submit(new OneboxPageTask(this, params, call));
    }
  }

  class OneboxPageTask implements Runnable {
    final OneboxPagingCache cache;
    final RequestParams params;
    final OneboxCallback callback;

    OneboxPageTask(OneboxPagingCache cache, RequestParams params, OneboxCallback callback) {
      this.cache = cache;
      this.params = params;
      this.callback = callback;
    }

    @Override
    public void run() {
      // Example: page 0 always reloads; page 1 with the same source id and keyword reuses the
      // stored beans, while a changed source id forces a reload even on page 1.
      boolean needLoadDataFromOnline =
          params.page == 0 || !(cache.cachedSourceId == params.sourceId
              && cache.cachedKeyword.equals(params.keyword));
      // first page or new source, then fetch from http, otherwise fill the data from cache
      if (needLoadDataFromOnline) {
        cache.cachedBeans.clear();
        cache.pageIndex = 0;
        cache.cachedSourceId = params.sourceId;
        cache.cachedKeyword = params.keyword;
      }
      // Within one run this can only differ if another task rewrote the shared keyword or source
      // in the meantime; the stale task then quits without calling back.
      if (!cache.cachedKeyword.equals(params.keyword) || cache.cachedSourceId != params.sourceId) {
        return;
      }
      OneboxWrapper wrapper = new OneboxWrapper();
      // Strictly more than a page must be stored to skip the server, which guarantees at least one
      // bean remains and hasMore can be true.
      boolean isCacheEnough = cache.cachedBeans.size() > params.pageSize;
      if (isCacheEnough) {
        List<OneboxBean> dataList2 = new ArrayList<>(
            cache.cachedBeans.subList(0, params.pageSize)
        );
        cache.cachedBeans.removeAll(dataList2);
        wrapper.setDataList(dataList2);
        wrapper.setHasMore(true);
      } else {
        if (cache.fillFromCache(wrapper, params)) {
          return;
        }
      }
      TaskExecutor.getInstance().runOnUiThread(new OneboxPageDelivery(this, wrapper));
      // The result is reported with a fixed count of 1 after the delivery is posted, not after the
      // callback runs.
      StatHelper.reportOnebox(params, params.statKey, 1, true);
    }

    class OneboxPageDelivery implements Runnable {
      final OneboxPageTask task;
      final OneboxWrapper wrapper;

      OneboxPageDelivery(OneboxPageTask task, OneboxWrapper wrapper) {
        this.task = task;
        this.wrapper = wrapper;
      }

      @Override
      public void run() {
        // The request keyword is passed along so the UI can tell which search this page belongs
        // to.
        task.callback.onResult(wrapper, task.params.keyword);
      }
    }
  }

}
