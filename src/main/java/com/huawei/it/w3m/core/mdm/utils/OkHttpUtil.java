/*
 * Sets up an OkHttp client builder for TLS with a hostname verifier that accepts any host name and
 * a socket factory from a custom SSLContext. That context's only trust manager checks just the
 * validity period of the first server certificate, and it logs rather than throws when that check
 * fails. OkHttp also receives the platform's default X509TrustManager next to that factory, while
 * sockets made by the factory do their trust checks through the context's own manager. Most
 * methods first ask RedirectProxy whether a hotfix patch handles the call, and use the patched
 * result instead of running their body when isSupport is true.
 */
package com.huawei.it.w3m.core.mdm.utils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpUtil {
    /**
     * Log tag, holding the simple class name once the static helper runs; it stays null if a patch
     * takes over static initialisation.
     */
    private static String TAG;

    // Static fields are set only when no hotfix patch takes over the static initialisation.
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_OkHttpUtil$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    /**
     * Only reports construction to the patch layer; the isSupport value is discarded and no state
     * is set.
     */
    public OkHttpUtil() {
        boolean isSupport = RedirectProxy.redirect("OkHttpUtil()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_OkHttpUtil$PatchRedirect).isSupport;
    }

    /**
     * 允许任何域名
     *
     * @param builder
     */
    public static void sslSocketFactory(OkHttpClient.Builder builder) {
        if (RedirectProxy.redirect("sslSocketFactory(okhttp3.OkHttpClient$Builder)", new Object[]{builder}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_OkHttpUtil$PatchRedirect).isSupport) {
            return;
        }
        // The verifier accepts every host name, because verify returns true unless a patch
        // supplies another Boolean.
        builder.hostnameVerifier(new HostnameVerifier() {
            {
                boolean isSupport = RedirectProxy.redirect("OkHttpUtil$1()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_OkHttpUtil$1$PatchRedirect).isSupport;
            }

            public boolean verify(String hostname, SSLSession session) {
                RedirectProxy.Result result = RedirectProxy.redirect("verify(java.lang.String,javax.net.ssl.SSLSession)", new Object[]{hostname, session}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_OkHttpUtil$1$PatchRedirect);
                if (result.isSupport) {
                    return ((Boolean) result.result).booleanValue();
                }
                return true;
            }
        });
        // The builder's socket settings change only when a context exists and gives a factory;
        // getSSLContext returns null when SSLContext.getInstance fails, and the builder then keeps
        // its previous socket settings.
        SSLContext sslContext = getSSLContext();
        if (!(sslContext == null || sslContext.getSocketFactory() == null)) {
            // Starts as an empty array so the variable is definitely assigned when the lookup
            // throws one of the two checked exceptions, which are only logged; an
            // IllegalStateException from the lookup is not caught and reaches the caller.
            TrustManager[] trustManagers = new TrustManager[0];
            try {
                trustManagers = getDefaultTrustManagers();
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                LogMdmUtil.i(TAG, "sslSocketFactory Exception: " + e);
            }
            // OkHttp needs an X509TrustManager paired with the factory, and index 0 is the single
            // manager that getDefaultTrustManagers verified.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
        }
    }

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trusted
     * certificates. Exactly one X509TrustManager is accepted; any other result, for example two
     * managers, raises IllegalStateException listing them.
     */
    private static TrustManager[] getDefaultTrustManagers() throws NoSuchAlgorithmException, KeyStoreException {
        RedirectProxy.Result result = RedirectProxy.redirect("getDefaultTrustManagers()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_OkHttpUtil$PatchRedirect);
        if (result.isSupport) {
            return (TrustManager[]) result.result;
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        if (trustManagers.length == 1 && (trustManagers[0] instanceof X509TrustManager)) {
            return trustManagers;
        }
        throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
    }

    /**
     * Builds a context with no key managers, so no client certificate is offered, and with a fresh
     * SecureRandom and the anonymous trust manager below. On either caught exception the message
     * is logged as an error and sc is returned as it stood, which is null if getInstance failed.
     */
    private static SSLContext getSSLContext() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSSLContext()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_OkHttpUtil$PatchRedirect);
        if (result.isSupport) {
            return (SSLContext) result.result;
        }
        SSLContext sc = null;
        try {
            sc = SSLContext.getInstance("SSL");
            sc.init(null, new TrustManager[]{new X509TrustManager() {
                {
                    boolean isSupport = RedirectProxy.redirect("OkHttpUtil$2()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_OkHttpUtil$2$PatchRedirect).isSupport;
                }

                @Override // javax.net.ssl.X509TrustManager
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // Client chains pass without any check unless a patch throws.
                    if (!RedirectProxy.redirect("checkClientTrusted(java.security.cert.X509Certificate[],java.lang.String)", new Object[]{chain, authType}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_OkHttpUtil$2$PatchRedirect).isSupport) {
                    }
                }

                @Override // javax.net.ssl.X509TrustManager
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    if (!RedirectProxy.redirect("checkServerTrusted(java.security.cert.X509Certificate[],java.lang.String)", new Object[]{chain, authType}, this, RedirectController.com_huawei_it_w3m_core_mdm_utils_OkHttpUtil$2$PatchRedirect).isSupport) {
                        try {
                            // Only the leaf certificate's validity window is checked against the
                            // current time. An expired or not-yet-valid certificate is logged and
                            // the method returns normally, so the handshake goes on; issuers and
                            // signatures are not examined here.
                            chain[0].checkValidity();
                        } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                            LogMdmUtil.i(OkHttpUtil.TAG, "checkServerTrusted Exception: " + e);
                        }
                    }
                }

                @Override // javax.net.ssl.X509TrustManager
                public X509Certificate[] getAcceptedIssuers() {
                    RedirectProxy.Result result = RedirectProxy.redirect("getAcceptedIssuers()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_OkHttpUtil$2$PatchRedirect);
                    if (result.isSupport) {
                        return (X509Certificate[]) result.result;
                    }
                    // An empty array means the manager advertises no accepted issuer names.
                    return new X509Certificate[0];
                }
            }}, new SecureRandom());
            return sc;
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            LogMdmUtil.e(TAG, "[method:getSSLContext] " + e.getMessage());
            return sc;
        }
    }

    /**
     * Called from the static block when no patch intercepts it; its only work is setting TAG.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        TAG = OkHttpUtil.class.getSimpleName();
    }
}
