/*
 * Builds TLS settings for an HTTP client: a socket factory together with the trust manager it was
 * initialised with. getSslSocketFactory gets the trust manager from trustManager, optionally loads
 * a BKS client keystore into key managers, and initialises one TLS SSLContext with both. Any
 * failure along the way is rethrown as an IllegalStateException, so callers face no checked
 * exceptions.
 */
package com.raltedor.http.https;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https 参数：信任给定的证书（没有证书时用系统默认信任），有 BKS 密钥库时用其做客户端证书
 */
public final class HttpsUtils {

    private HttpsUtils() {
    }

    /**
     * Holds the factory and the trust manager it was built with, so both can be handed to a client
     * together.
     */
    public static final class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            X509TrustManager trustManager = trustManager(certificates);
            KeyManager[] keyManagers = null;
            if (bksFile != null) {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                // The same password both opens the keystore and unlocks its private keys. A null
                // password is passed on as null, not as an empty array.
                clientKeyStore.load(bksFile, password == null ? null : password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientKeyStore, password == null ? null : password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom lets SSLContext use its default source of randomness.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new IllegalStateException("https 参数设置失败", e);
        }
    }

    private static X509TrustManager trustManager(InputStream[] certificates) throws Exception {
        KeyStore keyStore = null;
        // With null or no certificates the keystore stays null, and TrustManagerFactory.init(null)
        // falls back to the system's default trusted roots.
        if (certificates != null && certificates.length > 0) {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                Certificate cert = factory.generateCertificate(certificate);
                // Entries are aliased 0, 1, 2 and so on by their position, so each certificate
                // gets a distinct alias and none replaces another.
                keyStore.setCertificateEntry(Integer.toString(index++), cert);
                certificate.close();
            }
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("没有 X509TrustManager");
    }
}
