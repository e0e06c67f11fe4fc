package com.huawei.it.w3m.core.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the REST interfaces whose methods return HttpRequest or HttpCall. The host is the setting
 * w3.api.host; bodies go as JSON (a String as it is), replies are read as text.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private Retrofit retrofit;
    private String host;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public synchronized <S> S create(Class<S> service) {
        String current = System.getProperty("w3.api.host", "http://127.0.0.1:8380/");
        if (retrofit == null || !current.equals(host)) {
            host = current;
            retrofit = new Retrofit.Builder().baseUrl(host)
                    .addCallAdapterFactory(new RequestAdapterFactory())
                    .addConverterFactory(new TextConverterFactory())
                    .build();
        }
        return retrofit.create(service);
    }

    private static class RequestAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit r) {
            Class<?> raw = getRawType(returnType);
            if (raw != HttpRequest.class && raw != HttpCall.class) {
                return null;
            }
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            boolean asCall = raw == HttpCall.class;
            return new CallAdapter<Object, HttpRequest<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public HttpRequest<Object> adapt(Call<Object> call) {
                    return asCall ? new HttpCall<>(call) : new HttpRequest<>(call);
                }
            };
        }
    }

    private static class TextConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit r) {
            return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit r) {
            return value -> RequestBody.create(JSON, value instanceof String ? (String) value : new Gson().toJson(value));
        }
    }
}
