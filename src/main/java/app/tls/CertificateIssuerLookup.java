/*
 * Indexes trusted CA certificates by subject name so that a certificate's issuer can be found. The
 * constructor groups the CAs under their subject principal. findByIssuerAndSignature looks up the
 * group matching the given certificate's issuer name and returns the first CA whose public key
 * verifies that certificate's signature. Equality and hash code come from the map alone, so two
 * lookups built from the same certificates in the same order compare equal.
 */
package app.tls;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateIssuerLookup implements TrustRootIndex {
    /**
     * Maps each subject name to its CAs in insertion order. Several CAs can share one subject, for
     * example two keys under one name.
     */
    public final Map<X500Principal, Set<X509Certificate>> certificatesByIssuer;

    public CertificateIssuerLookup(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : caCerts) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set set = (Set) linkedHashMap.get(subjectX500Principal);
            if (set == null) {
                // LinkedHashSet keeps the order in which the CAs were passed and drops an equal
                // certificate given twice.
                set = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
        this.certificatesByIssuer = linkedHashMap;
    }

    @Override // okhttp3.internal.tls.TrustRootIndex
    public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        boolean verified;
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        // If no CA has that subject, the result is null and no signature check is made.
        Set<X509Certificate> set = this.certificatesByIssuer.get(issuerX500Principal);
        X509Certificate x509Certificate = null;
        if (set != null) {
            // The first CA whose key verifies the signature is the issuer.
            for (X509Certificate candidate : set) {
                try {
                    certificate.verify(candidate.getPublicKey());
                    verified = true;
                } catch (Exception unused) {
                    verified = false;
                }
                if (verified) {
                    x509Certificate = candidate;
                    break;
                }
            }
        }
        // Null when no candidate verifies.
        return x509Certificate;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof CertificateIssuerLookup) && Intrinsics.areEqual(((CertificateIssuerLookup) obj).certificatesByIssuer, this.certificatesByIssuer);
    }

    public int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
