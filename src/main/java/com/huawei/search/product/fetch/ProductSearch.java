/*
 * Sends asynchronous product searches and delivers parsed results to a ProductCallback on the UI
 * thread. search stamps the start time, builds a fixed-size parameter map from the keyword and
 * page, and registers a ProductResponseHandler with SearchHttp. A successful response is parsed,
 * posted as a ProductDelivery, and its total hits reported. On failure the handler first asks
 * BaseSearch.handleError and reports -1 only when that returns false.
 */
package com.huawei.search.product.fetch;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.product.ProductBean;
import com.huawei.search.fetch.base.BaseSearch;
import com.huawei.search.fetch.base.ErrorCallback;
import com.huawei.search.http.RequestParams;
import com.huawei.search.http.SearchCallback;
import com.huawei.search.http.SearchHttp;
import com.huawei.search.utils.TaskExecutor;
import com.huawei.search.utils.parse.ProductParser;
import com.huawei.search.utils.stat.StatHelper;

import java.util.HashMap;

/**
 * 产品360
 */
public class ProductSearch extends BaseSearch {
  private static final class ProductSearchInstance {
    private static final ProductSearch instance = new ProductSearch();
  }

  private ProductSearch() {

  }

  public static ProductSearch getInstance() {
    return ProductSearchInstance.instance;
  }

  private HashMap<String, Object> buildParams(RequestParams request) {
    // Pages are always 20 items and the offset is page times 20; page 2 gives from "40". The
    // offset is sent as a string while size stays an integer.
    HashMap<String, Object> params = new HashMap<>();
    params.put("cardType", "PRODUCT360");
    params.put("size", 20);
    params.put("text", request.keyword);
    params.put("from", "" + (request.page * 20));
    return params;
  }

  /**
   * 产品360回调接口
   */
  public interface ProductCallback extends ErrorCallback {
    void onResult(BaseWrapper<ProductBean> list, String keyword);
  }

  public void search(RequestParams request, ProductCallback call) {
    // Null arguments end the call silently; no request is sent and no error callback is made.
    if (request == null || call == null) {
      return;
    }
    // Stored on the shared request object so the statistics code can read when the query started.
    request.startTime = System.currentTimeMillis();
    HashMap<String, Object> params = buildParams(request);
    SearchHttp.getInstance().searchAsync(params, new ProductResponseHandler(this, request, call));
  }

  /**
   * api任务
   */
  class ProductResponseHandler implements SearchCallback<String> {
    final ProductSearch search  ;
    final RequestParams params;
    final ProductCallback callback;

    ProductResponseHandler(ProductSearch search, RequestParams params, ProductCallback callback) {
      this.search = search;
      this.params = params;
      this.callback = callback;
    }

    @Override
    public void onSuccess(HttpResponse<String> response, String s) {

      // Parses the string argument with the request keyword and tag.
      BaseWrapper<ProductBean> wrapper = ProductParser.parse(s, params.keyword, params.tag);
      // Delivery is posted to the UI thread, so onResult never runs on the network callback
      // thread.
      TaskExecutor.getInstance().runOnUiThread(new ProductDelivery(this, wrapper));

      // Reporting happens after posting, without waiting for the UI callback to finish.
      StatHelper.reportProduct(params, params.statKey, wrapper.getTotalHits(), false);
    }

    @Override
    public void onFailure(BaseException exception) {
      // When handleError returns true the error needs no further reporting; otherwise a count of
      // -1 marks the failure.
      if (search.handleError(exception,callback, params)) {
        return;
      }
      // 产品慢查询上报--异常
      StatHelper.reportProduct(params, params.statKey, -1, false);
    }

    class ProductDelivery implements Runnable {
      final ProductResponseHandler handler;
      final BaseWrapper<ProductBean> wrapper;

      ProductDelivery(ProductResponseHandler handler, BaseWrapper<ProductBean> wrapper) {
        this.handler = handler;
        this.wrapper = wrapper;
      }

      @Override
      public void run() {
        // Passes the request keyword with the results so callers can match them to their query.
        handler.callback.onResult(wrapper, handler.params.keyword);
      }
    }
  }

}
