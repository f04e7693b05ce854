/*
 * Builds a verified chain from the certificates a peer presented, starting at the leaf. At each
 * step it first asks trustAnchors for a trusted issuer of the last certificate; failing that, it
 * searches the unused certificates for one whose subject matches that certificate's issuer and
 * whose key verifies its signature. The walk ends successfully on a self-signed anchor, or when no
 * parent is found after an anchor has been added; otherwise it throws SSLPeerUnverifiedException.
 * equals and hashCode depend only on trustAnchors.
 */
package net.ralmero;

import chains.ChainCleanerBase;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainBuilder extends ChainCleanerBase {
    public final TrustAnchorSource trustAnchors;

    public CertificateChainBuilder(TrustAnchorSource trustAnchors_) {
        super(9);
        this.trustAnchors = trustAnchors_;
    }

    @Override
    public List findTrustedChain(String hostname_, List certificates_) throws SSLPeerUnverifiedException {
        // Copying into a deque lets used certificates be removed without touching the caller's
        // list; an empty list makes removeFirst throw NoSuchElementException.
        ArrayDeque remaining_ = new ArrayDeque(certificates_);
        ArrayList validated_ = new ArrayList();
        // Counts links added by steps that do not end the walk; once it reaches nine, the next
        // pass throws.
        int i_ = 0;
        validated_.add(remaining_.removeFirst());
        boolean reachedAnchor_ = false;
        // Walks up from the leaf certificate, at most nine links
        while (true) {
            if (i_ < 9) {
                X509Certificate contender_ = (X509Certificate) validated_.get(validated_.size() - 1);
                X509Certificate anchor_ = this.trustAnchors.findTrustedIssuer(contender_);
                if (anchor_ != null) {
                    // A lone leaf that is itself the trusted anchor is not added twice.
                    if (validated_.size() > 1 || !contender_.equals(anchor_)) {
                        validated_.add(anchor_);
                    }
                    boolean selfSigned_ = false;
                    // Only names that match and a signature that verifies under the certificate's
                    // own key count as self-signed; matching names with a failed check count as
                    // not self-signed.
                    if (anchor_.getIssuerDN().equals(anchor_.getSubjectDN())) {
                        try {
                            anchor_.verify(anchor_.getPublicKey());
                            selfSigned_ = true;
                        } catch (GeneralSecurityException e_) {
                        }
                    }
                    if (!selfSigned_) {
                        // A non-self-signed anchor does not end the walk, but a later missing
                        // parent now ends in success instead of an exception.
                        reachedAnchor_ = true;
                        i_++;
                    } else {
                        return validated_;
                    }
                } else {
                    boolean parentFound_ = false;
                    Iterator it_ = remaining_.iterator();
                    while (true) {
                        if (it_.hasNext()) {
                            X509Certificate issuer_ = (X509Certificate) it_.next();
                            // A name match alone is not enough; a failed signature check moves on
                            // to the next candidate.
                            if (contender_.getIssuerDN().equals(issuer_.getSubjectDN())) {
                                try {
                                    contender_.verify(issuer_.getPublicKey());
                                    parentFound_ = true;
                                } catch (GeneralSecurityException e_2) {
                                }
                            }
                            if (parentFound_) {
                                // Removing the used certificate keeps it from being picked again,
                                // so a cycle of certificates cannot loop.
                                it_.remove();
                                validated_.add(issuer_);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (parentFound_) {
                        i_++;
                    } else if (reachedAnchor_) {
                        return validated_;
                    } else {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + contender_);
                    }
                }
            } else {
                throw new SSLPeerUnverifiedException("Certificate chain too long: " + validated_);
            }
        }
    }

    @Override
    public boolean equals(Object obj_) {
        if (obj_ == this) {
            return true;
        }
        return (obj_ instanceof CertificateChainBuilder) && ((CertificateChainBuilder) obj_).trustAnchors.equals(this.trustAnchors);
    }

    @Override
    public int hashCode() {
        return this.trustAnchors.hashCode();
    }
}
