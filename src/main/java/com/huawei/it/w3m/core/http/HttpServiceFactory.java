package com.huawei.it.w3m.core.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 按 Retrofit 注解生成服务接口的实现；接口方法返回 HttpRequest/HttpCall，地址写在注解中
 */
public class HttpServiceFactory {
    private static final HttpServiceFactory INSTANCE = new HttpServiceFactory();

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private Retrofit retrofit;

    private OkHttpClient client;

    private String baseUrl;

    protected HttpServiceFactory() {
        setClient(new OkHttpClient());
    }

    public static HttpServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * 替换所用的 OkHttpClient(如信任本机服务的证书)
     *
     * @param client 客户端
     */
    public final synchronized void setClient(OkHttpClient client) {
        this.client = client;
        build(hostSetting());
    }

    /**
     * 所用的 OkHttpClient
     *
     * @return 客户端
     */
    public final synchronized OkHttpClient getClient() {
        return client;
    }

    /**
     * 相对地址所用的主机：设置 w3.api.host，缺省 https://localhost/
     */
    private static String hostSetting() {
        return System.getProperty("w3.api.host", "https://localhost/");
    }

    private void build(String host) {
        baseUrl = host;
        retrofit = newRetrofit(host, client);
    }

    private static Retrofit newRetrofit(String host, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    @Override
                    public CallAdapter<?, ?> get(Type returnType, java.lang.annotation.Annotation[] annotations, Retrofit r) {
                        Class<?> raw = getRawType(returnType);
                        if (raw != HttpRequest.class && raw != HttpCall.class) {
                            return null;
                        }
                        Type bodyType = returnType instanceof ParameterizedType
                                ? getParameterUpperBound(0, (ParameterizedType) returnType) : String.class;
                        return new CallAdapter<ResponseBody, HttpRequest<?>>() {
                            @Override
                            public Type responseType() {
                                return ResponseBody.class;
                            }

                            @Override
                            public HttpRequest<?> adapt(Call<ResponseBody> call) {
                                return new HttpRequest<>(call, bodyType);
                            }
                        };
                    }
                })
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<?, RequestBody> requestBodyConverter(Type type, java.lang.annotation.Annotation[] parameterAnnotations,
                            java.lang.annotation.Annotation[] methodAnnotations, Retrofit r) {
                        // a map body goes as the JSON object of its entries
                        return value -> RequestBody.create(value instanceof java.util.Map
                                ? new org.json.JSONObject((java.util.Map<?, ?>) value).toString() : String.valueOf(value), JSON);
                    }
                })
                .build();
    }

    /**
     * A service whose calls give up after the timeout (ms) to connect, read or write
     */
    public synchronized <T> T create(Class<T> service, long timeoutMillis) {
        OkHttpClient timed = client.newBuilder().connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS).writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
        return newRetrofit(hostSetting(), timed).create(service);
    }

    public synchronized <T> T create(Class<T> service) {
        if (!hostSetting().equals(baseUrl)) {
            build(hostSetting());
        }
        return retrofit.create(service);
    }
}
