/*
 * Builds Retrofit service implementations for report uploads. They all share one base URL, which
 * the static initializer derives once from the core API's domain. A caller takes the singleton
 * from getInstance and passes a service interface and timeout to create. create builds a new
 * Retrofit through createRetrofit, which builds a new OkHttpClient through createClient, so each
 * create call gets its own client and only the static base URL is shared. Most methods first ask
 * RedirectProxy whether to substitute a result, and return that result instead of running their
 * own logic when isSupport is set.
 */
package com.huawei.hwespace.report.network;

import com.huawei.ecs.mtk.log.Logger;
import com.huawei.im.esdk.http.imhttps.ImTrustManager;
import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit封装
 */
public class UploadRetrofit {
    /**
     * Singleton assigned by init during class loading and handed out by getInstance. It stays null
     * when the static block's redirect reports isSupport, because init then never runs.
     */
    private static UploadRetrofit instance;

    private static String baseUrl;


    static {
        // init runs only when RedirectProxy does not take over static initialization; otherwise
        // both static fields remain null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
            RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$PatchRedirect).isSupport) {
            init();
        }
    }

    /**
     * Only notifies RedirectProxy and ignores its result. The object holds no state of its own, so
     * all configuration lives in the static fields.
     */
    public UploadRetrofit() {
        RedirectProxy.redirect("UploadRetrofit()", new Object[0], this,
            RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$PatchRedirect);
    }

    /**
     * Must complete before any create call, since createRetrofit reads baseUrl. The domain is read
     * only here, once per class load, so a later change to the domain is not seen by this class.
     */
    private static void init() {
        baseUrl = "https://" + WelinkCoreApi.api().getDomain() + "/";
        instance = new UploadRetrofit();
    }

    /**
     * Returns the redirected object when RedirectProxy supports the call, otherwise the eagerly
     * created singleton, which may be null as described for the static block.
     */
    public static UploadRetrofit getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null,
            RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$PatchRedirect);
        if (result.isSupport) {
            return (UploadRetrofit) result.result;
        } else {
            return instance;
        }
    }

    /**
     * Builds a new client for each Retrofit. The client never uses a system proxy. It installs its
     * own host and certificate handling only when PackageUtils.useDefaultSsl() is false, and
     * applies timeouts only for a positive value.
     */
    private static OkHttpClient createClient(long connectTimeOut) {
        RedirectProxy.Result result = RedirectProxy.redirect("createClient(long)",
            new Object[]{new Long(connectTimeOut)}, null,
            RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$PatchRedirect);
        if (result.isSupport)
            return (OkHttpClient) result.result;

        OkHttpClient.Builder builder = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY);

        // Lenient TLS handling unless certificate checking is enforced
        if (!PackageUtils.useDefaultSsl()) {
            builder.hostnameVerifier(new HostnameVerifier() {
                {
                    RedirectProxy.redirect("UploadRetrofit$1()", new Object[0], this,
                        RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$1$PatchRedirect);
                }

                @Override
                public boolean verify(String hostname, SSLSession session) {
                    RedirectProxy.Result result = RedirectProxy.redirect(
                        "verify(java.lang.String,javax.net.ssl.SSLSession)", new Object[]{hostname, session}, this,
                        RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$1$PatchRedirect);
                    if (result.isSupport)
                        return ((Boolean) result.result).booleanValue();
                    return true;
                }
            });

            SSLContext sslContext = getSSLContext();

            // getSSLContext returns null after logging when the "SSL" protocol is unavailable or
            // init fails. In that case no socket factory is set here and the builder keeps its
            // default.
            if (sslContext != null && sslContext.getSocketFactory() != null) {
                builder.sslSocketFactory(sslContext.getSocketFactory(), ImTrustManager.getTrustManager());
            }
        }

        // Zero or a negative value leaves all three OkHttp timeouts at their defaults. A positive
        // value is read as milliseconds and applied equally to connect, read and write, so 30000
        // gives 30 seconds for each.
        if (connectTimeOut > 0) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            builder.connectTimeout(connectTimeOut, timeUnit);
            builder.readTimeout(connectTimeOut, timeUnit);
            builder.writeTimeout(connectTimeOut, timeUnit);
        }

        return builder.build();
    }

    /**
     * Entry point for callers. It returns a Retrofit-generated implementation of the given
     * interface whose client uses connectTimeOut as described in createClient. Each call builds a
     * new Retrofit and OkHttpClient.
     */
    public <Cls> Cls create(Class<Cls> cls, long connectTimeOut) {
        RedirectProxy.Result result = RedirectProxy.redirect("create(java.lang.Class,long)",
            new Object[]{cls, new Long(connectTimeOut)}, this,
            RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$PatchRedirect);
        if (result.isSupport)
            return (Cls) result.result;
        return createRetrofit(connectTimeOut).create(cls);
    }

    /**
     * Combines the shared baseUrl with a freshly built client. The Gson converter turns request
     * and response bodies to and from the types declared in the service interface.
     */
    private Retrofit createRetrofit(long connectTimeOut) {
        RedirectProxy.Result result = RedirectProxy.redirect("createRetrofit(long)",
            new Object[]{new Long(connectTimeOut)}, this,
            RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$PatchRedirect);
        if (result.isSupport)
            return (Retrofit) result.result;
        return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createClient(connectTimeOut))
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    }

    /**
     * Creates and initialises an "SSL" context with the single X509TrustManager below and a new
     * SecureRandom. Failures are logged under the "REPORT" tag and give a null return rather than
     * an exception.
     */
    private static SSLContext getSSLContext() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSSLContext()", new Object[0], null,
            RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$PatchRedirect);
        if (result.isSupport) return (SSLContext) result.result;
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            // Accepts any certificate chain; only logs when the leaf certificate is outside its validity period
            sslContext.init(null, new TrustManager[]{new X509TrustManager() {
                {
                    RedirectProxy.redirect("UploadRetrofit$2()", new Object[0], this,
                        RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$2$PatchRedirect);
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {
                    RedirectProxy.redirect(
                        "checkClientTrusted(java.security.cert.X509Certificate[],java.lang.String)",
                        new Object[]{chain, authType}, this,
                        RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$2$PatchRedirect);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType)
                    throws CertificateException {
                    if (RedirectProxy.redirect(
                        "checkServerTrusted(java.security.cert.X509Certificate[],java.lang.String)",
                        new Object[]{chain, authType}, this,
                        RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$2$PatchRedirect)
                        .isSupport) {
                        return;
                    }
                    try {
                        chain[0].checkValidity();
                    } catch (CertificateExpiredException e) {
                        Logger.error("REPORT", e);
                    } catch (CertificateNotYetValidException e) {
                        Logger.error("REPORT", e);
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    RedirectProxy.Result result = RedirectProxy.redirect("getAcceptedIssuers()", new Object[0], this,
                        RedirectController.com_huawei_hwespace_module_report_network_UploadRetrofit$2$PatchRedirect);
                    if (result.isSupport) {
                        return (X509Certificate[]) result.result;
                    }
                    return new X509Certificate[]{};
                }
            }}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            Logger.error("REPORT", "[method:getSSLContext] " + e.getMessage());
        } catch (KeyManagementException e) {
            Logger.error("REPORT", "[method:getSSLContext] " + e.getMessage());
        }
        return sslContext;
    }
}
