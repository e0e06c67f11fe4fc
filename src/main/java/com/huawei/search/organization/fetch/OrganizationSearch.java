/*
 * Sends asynchronous organization (department) searches and delivers the parsed results on the UI
 * thread. search stamps the request start time, builds the parameters with
 * SearchHttp.buildSearchParams, and hands them to SearchHttp with an OrganizationResponseHandler.
 * On success the handler reports the duration, parses the body, posts an OrganizationDelivery to
 * the UI thread and reports the hit count. On failure it defers to BaseSearch.handleError and
 * reports -1 only when that does not claim the error.
 */
package com.huawei.search.organization.fetch;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.organization.OrganizationBean;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.fetch.base.ErrorCallback;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.OrganizationParser;
import com.huawei.search.utils.stat.StatHelper;
import com.huawei.search.utils.stat.StatReporter;

/**
 * 组织的接口请求类
 */
public class OrganizationSearch extends BaseSearch {
  private static final class OrganizationSearchInstance {
    private static final OrganizationSearch instance = new OrganizationSearch();
  }

  private OrganizationSearch() {
  }

  public static OrganizationSearch getInstance() {
    return OrganizationSearchInstance.instance;
  }

  /**
   * 获取组织（部门）数据，异步回调
   *
   * @param request    参数
   * @param orgCallback 回调,更新UI
   */
  public void search(RequestParams request, OrganizationCallback orgCallback) {
    // With a null request or callback nothing is sent and no callback ever fires.
    if (request == null || orgCallback == null) {
      return;
    }
    // Set before sending, because onResponse measures the duration from this value.
    request.startTime = System.currentTimeMillis();
    SearchHttp.getInstance().searchAsync(SearchHttp.buildSearchParams(request),
        new OrganizationResponseHandler(this, request, orgCallback));
  }

  /**
   * 组织（部门）回调接口
   */
  public interface OrganizationCallback extends ErrorCallback {
    void onResult(BaseWrapper<OrganizationBean> list, String keyword);
  }

  /**
   * api任务
   */
  class OrganizationResponseHandler implements SearchCallback<String> {
    /**
     * Kept so onFailure can reach the inherited handleError of the singleton.
     */
    final OrganizationSearch search  ;
    final RequestParams params;
    final OrganizationCallback callback;

    OrganizationResponseHandler(OrganizationSearch search, RequestParams params, OrganizationCallback callback) {
      this.search = search;
      this.params = params;
      this.callback = callback;
    }

    @Override
    public void onSuccess(HttpResponse<String> response, String s) {

      // 组织所用时长上报
      StatReporter.reportDuration("组织", params.startTime, System.currentTimeMillis());

      // Parses the string argument, not response.getBody(), using the request keyword and tag.
      BaseWrapper<OrganizationBean> wrapper = OrganizationParser.parse(s, params.keyword, params.tag);
      // The callback runs on the UI thread; the statistics call below runs on the response thread
      // and may run before it.
      TaskExecutor.getInstance().runOnUiThread(new OrganizationDelivery(this, wrapper));

      // The total hit count from the parsed wrapper is reported, not the size of the delivered
      // list.
      StatHelper.reportOrganization(params, params.statKey, wrapper.getTotalHits(), false);
    }

    @Override
    public void onFailure(BaseException exception) {
      // A true result from handleError means the error has been dealt with, so the failure report
      // below is skipped.
      if (search.handleError(exception,callback, params)) {
        return;
      }
      // 组织慢查询上报--异常
      StatHelper.reportOrganization(params, params.statKey, -1, false);
    }

    class OrganizationDelivery implements Runnable {
      final OrganizationResponseHandler handler;
      final BaseWrapper<OrganizationBean> wrapper;

      OrganizationDelivery(OrganizationResponseHandler handler, BaseWrapper<OrganizationBean> wrapper) {
        this.handler = handler;
        this.wrapper = wrapper;
      }

      @Override
      public void run() {
        // The keyword comes from the original request, which lets the UI discard results of an
        // outdated query.
        handler.callback.onResult(wrapper, handler.params.keyword);
      }
    }
  }
}
