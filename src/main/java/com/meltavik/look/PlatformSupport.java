/*
 * Gives out one shared instance whose buildCertificateCleaner asks OkHttp's current Platform for a
 * certificate chain cleaner bound to the given trust manager, then returns it behind the
 * CertificateCleaner interface, with each clean call delegating to it.
 */
package com.meltavik.look;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * Builds certificate cleaners through OkHttp's platform.
 */
public class PlatformSupport {
    private static final PlatformSupport PLATFORM = new PlatformSupport();

    public static PlatformSupport get() {
        return PLATFORM;
    }

    public CertificateCleaner buildCertificateCleaner(X509TrustManager trustManager) {
        final CertificateChainCleaner cleaner = Platform.get().buildCertificateChainCleaner(trustManager);
        return new CertificateCleaner() {
            @Override
            public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
                // Exceptions such as SSLPeerUnverifiedException pass through unchanged.
                return cleaner.clean(chain, hostname);
            }
        };
    }
}
