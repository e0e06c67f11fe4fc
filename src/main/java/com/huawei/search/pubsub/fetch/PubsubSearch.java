/*
 * Sends asynchronous searches for public accounts and passes results or errors to a PubsubListener
 * on the UI thread. search stamps the start time and sends parameters with the card type, a page
 * size of 20 and an offset of page times 20. The static PubsubResponseHandler reports the
 * duration, parses the response body, posts onSuccess and then reports the hit count. It does not
 * go through BaseSearch error handling. It drops error codes 10309 and 0 silently, and reports and
 * forwards any other error.
 */
package com.huawei.search.pubsub.fetch;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.pubsub.PubsubBean;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.PubsubParser;
import com.huawei.search.utils.stat.StatHelper;
import com.huawei.search.utils.stat.StatReporter;

import java.util.HashMap;

/**
 * 公众号接口请求类
 */
public class PubsubSearch extends BaseSearch {

  private static final class PubsubSearchInstance {
    private static final PubsubSearch instance = new PubsubSearch();
  }

  private PubsubSearch() {
  }

  public static PubsubSearch getInstance() {
    return PubsubSearchInstance.instance;
  }

  private HashMap<String, Object> buildParams(RequestParams request) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("cardType", "PUB");
    params.put("size", 20);
    params.put("text", request.keyword);
    // The offset is page times 20, sent as a string; page 1 gives "20".
    params.put("from", "" + (request.page * 20));
    return params;
  }

  public interface PubsubListener {
    void onSuccess(BaseWrapper<PubsubBean> list, String keyword);

    void onFailure(BaseException exception, String keyword);
  }

  public void search(RequestParams request, PubsubListener l) {
    // The request must not be null, since it is written to before anything else happens.
    request.startTime = System.currentTimeMillis();
    SearchHttp.getInstance().searchAsync(buildParams(request), new PubsubResponseHandler(request, l));
  }


  /**
   * 网络回调，经线程切换后在UI展示
   */
  private static class PubsubResponseHandler implements SearchCallback<String> {
    private final RequestParams request;
    private final PubsubListener listener;

    public PubsubResponseHandler(RequestParams request, PubsubListener listener) {
      this.request = request;
      this.listener = listener;
    }

    @Override
    public void onSuccess(HttpResponse<String> response, String s) {

      // 公众号所用时长上报
      StatReporter.reportDuration("公众号", request.startTime, System.currentTimeMillis());

      // Unlike the other searches, it parses response.getBody() rather than the string argument.
      String completeResult = response.getBody();
      BaseWrapper<PubsubBean> wrapper = PubsubParser.parse(completeResult, request.keyword, request.tag);
      TaskExecutor.getInstance().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // 线程切换
          listener.onSuccess(wrapper, request.keyword);
        }
      });

      // 公众号慢查询上报
      StatHelper.reportPubsub(request, request.statKey, wrapper.getTotalHits(),false);
    }

    @Override
    public void onFailure(final BaseException exception) {
      // Failures with this code end here without a report or a listener callback.
      if(exception.getErrorCode() == 10309){
        return;
      }
      // Error code 0 is dropped the same way, so the listener only hears about other codes.
      if (exception.getErrorCode() == 0) {
        return;
      }
      // 请求公众号失败上报
      StatReporter.reportError(1001, "请求公众号", exception);

      // The exception parameter is final so the anonymous Runnable can use it on the UI thread.
      TaskExecutor.getInstance().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          listener.onFailure(exception, request.keyword);
        }
      });

      // A count of -1 in the statistics marks this query as failed.
      StatHelper.reportPubsub(request, request.statKey, -1, false);

    }
  }
}
