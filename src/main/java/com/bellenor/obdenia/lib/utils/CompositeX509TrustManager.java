/*
 * getTrustManager builds a list that starts with the platform's default X509 trust manager. When
 * the key store has entries, it adds a second manager initialised from that store, then wraps the
 * list in this class. Both check methods ask the managers in list order and accept the chain at
 * the first one that does not throw, so the default anchors are always tried first.
 * getAcceptedIssuers returns the issuers of every manager joined together.
 */
package com.bellenor.obdenia.lib.utils;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts a certificate chain when the system's trust manager or the one built from the given key
 * store (extra certificates) trusts it.
 */
public class CompositeX509TrustManager implements X509TrustManager {
    private final List<X509TrustManager> trustManagers;

    public CompositeX509TrustManager(List<X509TrustManager> trustManagers) {
        this.trustManagers = trustManagers;
    }

    public static TrustManager[] getTrustManagers(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        return new TrustManager[]{getTrustManager(keyStore)};
    }

    public static X509TrustManager getTrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        List<X509TrustManager> managers = new ArrayList<>();
        // A null key store makes the factory fall back to the default system trust anchors.
        managers.add(getX509TrustManager(null));
        // A null or empty store adds nothing, so the default manager alone decides; a store
        // holding two certificates adds one more manager.
        if (keyStore != null && keyStore.size() > 0) managers.add(getX509TrustManager(keyStore));
        return new CompositeX509TrustManager(managers);
    }

    private static X509TrustManager getX509TrustManager(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        // The factory can return managers of other types, so the first X509TrustManager is taken;
        // if there is none, an IllegalStateException is thrown.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
        }
        throw new IllegalStateException("No X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException last = null;
        for (X509TrustManager manager : trustManagers) {
            try {
                manager.checkClientTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                last = e;
            }
        }
        // When every manager rejects the chain, the exception from the last one tried is rethrown;
        // an empty list has no such exception, so a new one is created.
        throw last != null ? last : new CertificateException("No trust manager");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException last = null;
        for (X509TrustManager manager : trustManagers) {
            try {
                manager.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                last = e;
            }
        }
        // Same rule as for client chains: with both managers present, a rejected server chain
        // reports the key-store manager's error.
        throw last != null ? last : new CertificateException("No trust manager");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Issuers are concatenated in manager order and duplicates are kept.
        List<X509Certificate> issuers = new ArrayList<>();
        for (X509TrustManager manager : trustManagers) {
            for (X509Certificate certificate : manager.getAcceptedIssuers()) issuers.add(certificate);
        }
        return issuers.toArray(new X509Certificate[0]);
    }
}
