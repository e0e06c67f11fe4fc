package com.huawei.it.w3m.core.http;

import com.huawei.it.w3m.core.exception.BaseException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 由服务接口方法生成的请求：应答体按声明的类型(String 或 InputStream)交给调用方
 *
 * @param <T> 应答体类型
 */
public class HttpRequest<T> extends RetrofitCall<T> {
    private final Call<ResponseBody> call;
    private final Type bodyType;
    private HttpCallback<T> callback;
    private String logInfo = "";

    HttpRequest(Call<ResponseBody> call, Type bodyType) {
        this.call = call;
        this.bodyType = bodyType;
    }

    /**
     * 提交请求，得到可执行的调用
     *
     * @return 调用
     */
    public HttpCall<T> submit() {
        if (callback != null) {
            setAsync(true).execute();
        }
        return this;
    }

    @Override
    public HttpRequest<T> setCallback(HttpCallback<T> callback) {
        this.callback = callback;
        super.setCallback(callback);
        return this;
    }

    /**
     * The callers' request option; every request here is sent the same way.
     */
    public HttpRequest<T> setFlag(boolean flag) {
        return this;
    }

    /** What the request was and how it ended, for the log: method, address, status and time taken. */
    public String getLogInfo() {
        return call.request().method() + " " + getUrl() + " " + logInfo;
    }

    @Override
    protected HttpResponse<T> perform() {
        long start = System.currentTimeMillis();
        try {
            Response<ResponseBody> response = call.execute();
            ResponseBody raw = response.isSuccessful() ? response.body() : response.errorBody();
            byte[] content = raw == null ? new byte[0] : raw.bytes();
            T body = raw == null ? null : convert(ResponseBody.create(content, raw.contentType()));
            BaseException exception = response.isSuccessful() ? null : new BaseException(response.code(), response.message());
            logInfo = response.code() + " " + (System.currentTimeMillis() - start) + "ms";
            Response<T> result = response.isSuccessful() ? Response.success(body, response.raw())
                    : Response.error(ResponseBody.create(content, raw == null ? null : raw.contentType()), response.raw());
            return new HttpResponse<>(result, exception);
        } catch (IOException e) {
            logInfo = "failed " + e.getMessage();
            return new HttpResponse<>(-1, null, new BaseException(-1, e.getMessage()));
        }
    }

    /** 请求地址 */
    public String getUrl() {
        return call.request().url().toString();
    }

    @SuppressWarnings("unchecked")
    private T convert(ResponseBody raw) throws IOException {
        try (ResponseBody body = raw) {
            if (bodyType == InputStream.class) {
                return (T) new ByteArrayInputStream(body.bytes());
            }
            return (T) body.string();
        }
    }
}
