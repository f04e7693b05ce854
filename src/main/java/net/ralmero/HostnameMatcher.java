/*
 * Checks a hostname against the subject alternative names of the first peer certificate. A
 * hostname matched by HostUtil's IP pattern is compared, ignoring case, with the certificate's IP
 * entries (type 7). Any other hostname is lowercased and compared with its DNS entries (type 2),
 * which allow only a leftmost-label wildcard. The common name is never consulted, and an
 * SSLException while reading peer certificates gives false. getAllAltNames lists IP entries first,
 * then DNS entries.
 */
package net.ralmero;

import common.HostUtil;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class HostnameMatcher implements HostnameVerifier {
    /**
     * Holds no state, so one shared instance serves every verification.
     */
    public static final HostnameMatcher INSTANCE = new HostnameMatcher();

    @Override
    public boolean verify(String hostname_, SSLSession session_) {
        try {
            Certificate[] certs_ = session_.getPeerCertificates();
            // Only the leaf, first in the array, is checked.
            return matchesHostname(hostname_, (X509Certificate) certs_[0]);
        } catch (SSLException e_) {
            return false;
        }
    }

    public static boolean matchesHostname(String hostname_, X509Certificate cert_) {
        if (HostUtil.ipAddressPattern.matcher(hostname_).matches()) {
            List<String> ipAlternatives_ = getAltNamesOfType(cert_, 7);
            int count_ = ipAlternatives_.size();
            for (int index_ = 0; index_ < count_; index_++) {
                // A plain text comparison with no address parsing, so two different spellings of
                // the same address do not match.
                if (hostname_.equalsIgnoreCase(ipAlternatives_.get(index_))) {
                    return true;
                }
            }
            return false;
        }
        boolean found_ = false;
        // Locale.US keeps lowercasing stable whatever the device's locale, e.g. the Turkish
        // dotless i.
        String normalized_ = hostname_.toLowerCase(Locale.US);
        Iterator<String> it_ = getAltNamesOfType(cert_, 2).iterator();
        while (true) {
            if (!it_.hasNext()) {
                break;
            }
            String pattern_ = it_.next();
            if (verifyHostName(normalized_, pattern_)) {
                found_ = true;
                break;
            }
        }
        return found_;
    }

    private static boolean verifyHostName(String hostname_, String pattern_) {
        // Empty names, names starting with a dot and names ending in two dots are rejected on
        // either side.
        if (hostname_ == null || hostname_.length() == 0 || hostname_.startsWith(".") || hostname_.endsWith("..") || pattern_ == null || pattern_.length() == 0 || pattern_.startsWith(".") || pattern_.endsWith("..")) {
            return false;
        }
        // Adding a trailing dot makes "example.com" and "example.com." compare equal.
        if (!hostname_.endsWith(".")) {
            hostname_ = hostname_ + '.';
        }
        if (!pattern_.endsWith(".")) {
            pattern_ = pattern_ + '.';
        }
        String lowerPattern_ = pattern_.toLowerCase(Locale.US);
        if (!lowerPattern_.contains("*")) {
            return hostname_.equals(lowerPattern_);
        }
        // A wildcard may only stand for the single leftmost label
        if (!lowerPattern_.startsWith("*.") || lowerPattern_.indexOf(42, 1) != -1 || hostname_.length() < lowerPattern_.length() || "*.".equals(lowerPattern_)) {
            return false;
        }
        String suffix_ = lowerPattern_.substring(1);
        if (!hostname_.endsWith(suffix_)) {
            return false;
        }
        int suffixStart_ = hostname_.length() - suffix_.length();
        // 46 is '.'. Example: pattern "*.example.com." gives suffix ".example.com.";
        // "a.example.com." has suffixStart 1 and no dot before index 0, so it matches, while
        // "a.b.example.com." has a dot at index 1 before suffixStart 3, so it fails.
        return suffixStart_ <= 0 || hostname_.lastIndexOf(46, suffixStart_ + (-1)) == -1;
    }

    public static List<String> getAltNamesOfType(X509Certificate cert_, int type_) {
        List<String> result_ = new ArrayList<>();
        try {
            Collection<List<?>> subjectAltNames_ = cert_.getSubjectAlternativeNames();
            // No alternative-name extension gives an empty list, so no hostname can match.
            if (subjectAltNames_ == null) {
                return Collections.emptyList();
            }
            for (List<?> entry_ : subjectAltNames_) {
                // Entries with fewer than two items, a null type or a null value are skipped.
                if (entry_ != null && entry_.size() >= 2) {
                    Object altTypeObject_ = entry_.get(0);
                    if (altTypeObject_ != null) {
                        int altType_ = ((Integer) altTypeObject_).intValue();
                        if (altType_ == type_) {
                            Object altName_ = entry_.get(1);
                            if (altName_ != null) {
                                result_.add((String) altName_);
                            }
                        }
                    }
                }
            }
            return result_;
        } catch (CertificateParsingException e_) {
            // A certificate whose names cannot be parsed is treated as having none, so
            // verification fails.
            return Collections.emptyList();
        }
    }

    public static ArrayList<String> getAllAltNames(X509Certificate cert_) {
        List<String> ipAlternatives_ = getAltNamesOfType(cert_, 7);
        List<String> dnsAlternatives_ = getAltNamesOfType(cert_, 2);
        ArrayList<String> all_ = new ArrayList<>(ipAlternatives_.size() + dnsAlternatives_.size());
        all_.addAll(ipAlternatives_);
        all_.addAll(dnsAlternatives_);
        return all_;
    }
}
