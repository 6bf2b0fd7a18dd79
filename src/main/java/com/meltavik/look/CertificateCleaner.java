/*
 * Abstract step that trims a peer certificate chain for a hostname. forTrustManager returns the
 * platform-specific implementation from PlatformSupport.
 */
package com.meltavik.look;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateCleaner {
    public static CertificateCleaner forTrustManager(X509TrustManager trustManager) {
        return PlatformSupport.get().buildCertificateCleaner(trustManager);
    }

    public abstract List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException;
}
