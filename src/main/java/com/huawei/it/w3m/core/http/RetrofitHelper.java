package com.huawei.it.w3m.core.http;

import android.os.Handler;
import android.os.Looper;

import com.huawei.it.w3m.core.exception.BaseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Builds the REST interfaces of the app's gateway. The host is the setting w3.api.host.
 */
public class RetrofitHelper {
    private static final RetrofitHelper INSTANCE = new RetrofitHelper();
    private Retrofit retrofit;
    private String host;

    public static RetrofitHelper getInstance() {
        return INSTANCE;
    }

    public synchronized <S> S create(Class<S> service) {
        String current = System.getProperty("w3.api.host", "http://127.0.0.1:8380/");
        if (retrofit == null || !current.equals(host)) {
            host = current;
            retrofit = new Retrofit.Builder().baseUrl(host)
                    .addCallAdapterFactory(new CallFactory())
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                Retrofit r) {
                            return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
                        }
                    })
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * A request of a REST interface: run now with execute, or in the background with enqueue.
     */
    public static class Call<T> {
        private final retrofit2.Call<T> call;

        Call(retrofit2.Call<T> call) {
            this.call = call;
        }

        public RetrofitResponse<T> execute() {
            try {
                return new RetrofitResponse<>(call.execute(), null);
            } catch (IOException e) {
                return new RetrofitResponse<>(null, e);
            }
        }

        public void enqueue(final RetrofitResponseListener<T> listener) {
            final Handler main = new Handler(Looper.getMainLooper());
            call.enqueue(new retrofit2.Callback<T>() {
                @Override
                public void onResponse(retrofit2.Call<T> c, Response<T> response) {
                    main.post(() -> {
                        if (response.isSuccessful()) {
                            listener.onResponse(new RetrofitResponse<>(response, null));
                        } else {
                            listener.onFailure(new BaseException(response.code(), response.message()));
                        }
                    });
                }

                @Override
                public void onFailure(retrofit2.Call<T> c, Throwable t) {
                    main.post(() -> listener.onFailure(new BaseException(10301, t.getMessage())));
                }
            });
        }

        public void cancel() {
            call.cancel();
        }
    }

    private static class CallFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit r) {
            if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            final Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    return new Call<>(call);
                }
            };
        }
    }
}
