/*
 * Tests hostname matching and chain building against three fixed PEM certificates parsed with the
 * JDK's X.509 CertificateFactory. The first test passes host names to HostnameMatcher and reads
 * back the leaf's alternative names. The second gives CertificateChainBuilder a TrustAnchorSource
 * plus an unordered certificate list and expects the chain in leaf-to-root order. With an anchor
 * the list cannot reach, it expects SSLPeerUnverifiedException instead.
 */
package net.ralmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.junit.Test;

/** Test chain: root, intermediate, leaf with SANs *.example.com, example.org and 127.0.0.1. */
public class TlsChecksTest {
    /**
     * The root, the only trust anchor of the successful chain case.
     */
    static final String ROOT_PEM = """
            -----BEGIN CERTIFICATE-----
            MIIBfzCCASWgAwIBAgIUdY0GfLp4iYXkE0FnTUzb0oQdXucwCgYIKoZIzj0EAwIw
            FDESMBAGA1UEAwwJVGVzdCBSb290MCAXDTI2MTIxNjE3MzcyMloYDzIxMjYxMTIy
            MTczNzIyWjAUMRIwEAYDVQQDDAlUZXN0IFJvb3QwWTATBgcqhkjOPQIBBggqhkjO
            PQMBBwNCAAQ/5pLUDU+1cSIbZp1dPWaGmTo8Pll4qa6sIP8ExUEi7yAVwE+zJeXI
            PLvzCecqDMaOnzUQ+h7Z9q367I71Psd6o1MwUTAdBgNVHQ4EFgQUTSb2/8h90WAF
            5dCwLDQJKbs+ilEwHwYDVR0jBBgwFoAUTSb2/8h90WAF5dCwLDQJKbs+ilEwDwYD
            VR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiEAiOrOsher1ujDdxYeOFM3
            kc/x+Kv3n5ET0IabswBxO8QCIDiRpNSUJUQOjpg+va+BPq/PqEBJailU9t+4fkF0
            lp/m
            -----END CERTIFICATE-----
            """;

    static final String INT_PEM = """
            -----BEGIN CERTIFICATE-----
            MIIBhjCCAS2gAwIBAgIUHVAN6pLK/0JqrxwBhAE3c/uvBtEwCgYIKoZIzj0EAwIw
            FDESMBAGA1UEAwwJVGVzdCBSb290MCAXDTI2MTIxNjE3MzcyMloYDzIxMjYxMTIy
            MTczNzIyWjAcMRowGAYDVQQDDBFUZXN0IEludGVybWVkaWF0ZTBZMBMGByqGSM49
            AgEGCCqGSM49AwEHA0IABDr7ppcaVDNyMLXu4YpxSrMIeESTpVD4o4tMlEWWijcF
            erNvqpKO+F/N3+pUS18KPePJNq9CBFS2MAsh8DKwe4+jUzBRMA8GA1UdEwEB/wQF
            MAMBAf8wHQYDVR0OBBYEFJth6kjo+TY+0JIyIXVzd2tqolKHMB8GA1UdIwQYMBaA
            FE0m9v/IfdFgBeXQsCw0CSm7PopRMAoGCCqGSM49BAMCA0cAMEQCIB/60x0zPvnY
            5sd724fha8VHht7blSovttRM3tGD1BYCAiAJbGZmD4n68w1W8A7sqjDLisuc8wo0
            ygTQ/p4BycxQ9w==
            -----END CERTIFICATE-----
            """;

    static final String LEAF_PEM = """
            -----BEGIN CERTIFICATE-----
            MIIBnTCCAUSgAwIBAgIUcBk0HfFAGxIXz/c5NAzSnonCx3cwCgYIKoZIzj0EAwIw
            HDEaMBgGA1UEAwwRVGVzdCBJbnRlcm1lZGlhdGUwIBcNMjYxMjE2MTczNzIyWhgP
            MjEyNjExMjIxNzM3MjJaMA8xDTALBgNVBAMMBGxlYWYwWTATBgcqhkjOPQIBBggq
            hkjOPQMBBwNCAAQ6kiR1GoNqnUkMI+0Li7quiGmqtiaXExp/Zn0ah75g1QaNWyWD
            G+PRiskA4UAVcRzvlLCcQfiBV/iorUoJ83C5o28wbTArBgNVHREEJDAigg0qLmV4
            YW1wbGUuY29tggtleGFtcGxlLm9yZ4cEfwAAATAdBgNVHQ4EFgQUP/IjxeHydBXR
            bNwP4So8L6lK67MwHwYDVR0jBBgwFoAUm2HqSOj5Nj7QkjIhdXN3a2qiUocwCgYI
            KoZIzj0EAwIDRwAwRAIgF8w72+Q6v8hb5SZNBnOY00LGWECFX0xtyONN24eR6O0C
            IC+IuXrcDpBl5+Ed4TUotyuR3wUDPz/9EItl77oHRFhq
            -----END CERTIFICATE-----
            """;

    /**
     * The text block has already lost its indentation; strip also drops the trailing newline
     * before the ASCII bytes are parsed.
     */
    static X509Certificate cert(String pem) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(pem.strip().getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void hostNamesMatchAltNamesWithOneLeftmostWildcardLabel() throws Exception {
        X509Certificate leaf = cert(LEAF_PEM);
        assertTrue(HostnameMatcher.matchesHostname("www.example.com", leaf));
        // Case is ignored, and a single trailing dot is dropped before comparing.
        assertTrue(HostnameMatcher.matchesHostname("WWW.Example.COM.", leaf));
        assertTrue(HostnameMatcher.matchesHostname("example.org", leaf));
        // An IPv4 literal is compared against the IP address entry.
        assertTrue(HostnameMatcher.matchesHostname("127.0.0.1", leaf));
        // the wildcard covers exactly one label, never the bare domain
        assertFalse(HostnameMatcher.matchesHostname("a.b.example.com", leaf));
        assertFalse(HostnameMatcher.matchesHostname("example.com", leaf));
        // example.org is an exact entry without a wildcard, so it does not cover its subdomains.
        assertFalse(HostnameMatcher.matchesHostname("www.example.org", leaf));
        // IP literals match IP entries only; the common name is never used
        assertFalse(HostnameMatcher.matchesHostname("127.0.0.2", leaf));
        assertFalse(HostnameMatcher.matchesHostname("leaf", leaf));
        // The IP entry comes ahead of both DNS names, although "*" sorts before "1" as a string,
        // so the expected order is not alphabetical.
        assertEquals(Arrays.asList("127.0.0.1", "*.example.com", "example.org"), HostnameMatcher.getAllAltNames(leaf));
    }

    @Test
    public void chainIsOrderedFromLeafToTrustAnchor() throws Exception {
        X509Certificate root = cert(ROOT_PEM);
        X509Certificate intermediate = cert(INT_PEM);
        X509Certificate leaf = cert(LEAF_PEM);
        // Only the root is trusted here.
        CertificateChainBuilder builder = new CertificateChainBuilder(new TrustAnchorSource(root));
        // the server sends the chain out of order and with the root
        List chain = builder.findTrustedChain("www.example.com", Arrays.asList(leaf, root, intermediate));
        // The chain runs leaf, intermediate, root: each certificate is followed by its issuer,
        // whatever order the server sent them in.
        assertEquals(Arrays.asList(leaf, intermediate, root), chain);

        try {
            // Only the intermediate is offered, while the leaf is the anchor; the anchor is not an
            // issuer on that path, so the call must throw, and a normal return falls through to
            // fail.
            new CertificateChainBuilder(new TrustAnchorSource(leaf)).findTrustedChain("www.example.com", Arrays.asList(intermediate));
            fail("a chain without a trusted anchor was accepted");
        } catch (SSLPeerUnverifiedException expected) {
        }
    }
}
