/*
 * Indexes anchor certificates by subject name and finds the anchor whose public key verifies a
 * given certificate's signature. Each name maps to an insertion-ordered set, because distinct
 * anchors can share a subject.
 */
package net.ralmero;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * The trusted anchor certificates, found by the issuer they sign as.
 */
public final class TrustAnchorSource {
    private final Map<X500Principal, Set<X509Certificate>> bySubject = new LinkedHashMap<>();

    public TrustAnchorSource(X509Certificate... anchors) {
        for (X509Certificate anchor : anchors) {
            // Anchors with the same subject go into one set, and an anchor passed twice is kept
            // only once.
            bySubject.computeIfAbsent(anchor.getSubjectX500Principal(), key -> new LinkedHashSet<>()).add(anchor);
        }
    }

    /** The anchor that signed cert, or null if none did. */
    public X509Certificate findTrustedIssuer(X509Certificate cert) {
        // Only anchors named as cert's issuer can have signed it. The name narrows the search, and
        // the signature check below decides.
        Set<X509Certificate> candidates = bySubject.get(cert.getIssuerX500Principal());
        if (candidates == null) {
            return null;
        }
        for (X509Certificate candidate : candidates) {
            PublicKey key = candidate.getPublicKey();
            try {
                // verify throws when this key did not make the signature. Candidates are tried in
                // insertion order, so the first anchor that verifies wins.
                cert.verify(key);
                return candidate;
            } catch (Exception ignored) {
                // signed by another key with the same name
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // Two sources are equal when they hold the same subjects mapped to equal certificate sets.
        return other == this || (other instanceof TrustAnchorSource && ((TrustAnchorSource) other).bySubject.equals(bySubject));
    }

    @Override
    public int hashCode() {
        return bySubject.hashCode();
    }
}
