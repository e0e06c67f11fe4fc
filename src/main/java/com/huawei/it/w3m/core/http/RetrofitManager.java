package com.huawei.it.w3m.core.http;

import com.huawei.it.w3m.core.http.download.DownloadCall;
import com.huawei.it.w3m.core.http.upload.UploadCall;

import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's retrofit interfaces against the gateway host. The host is the system property
 * "w3.api.host" (default http://127.0.0.1:8380/), set by whoever starts the app.
 */
public class RetrofitManager {
    private static final RetrofitManager INSTANCE = new RetrofitManager();

    private Retrofit retrofit;
    private String host;

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    public synchronized <S> S create(Class<S> service) {
        String current = System.getProperty("w3.api.host", "http://127.0.0.1:8380/");
        if (retrofit == null || !current.equals(host)) {
            host = current;
            retrofit = new Retrofit.Builder().baseUrl(host)
                    .addCallAdapterFactory(new CallFactory())
                    .addConverterFactory(new RawFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * Wraps retrofit's Call in the declared HttpCall type.
     */
    private static class CallFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            if (!HttpCall.class.isAssignableFrom(raw) || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    if (raw == UploadCall.class) {
                        return new UploadCall<>(call);
                    }
                    if (raw == DownloadCall.class) {
                        return new DownloadCall<>(call);
                    }
                    return new RetrofitCall<>(call);
                }
            };
        }
    }

    /**
     * Bodies declared as String or InputStream are handed over unparsed.
     */
    private static class RawFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                Retrofit retrofit) {
            if (type == String.class) {
                return ResponseBody::string;
            }
            if (type == InputStream.class) {
                return ResponseBody::byteStream;
            }
            return null;
        }
    }
}
