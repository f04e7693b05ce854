package chains;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Turns the certificates a TLS server presents into the chain from its leaf to a trusted anchor.
 */
public abstract class ChainCleanerBase {
    public final int maxSigners;

    public ChainCleanerBase(int maxSigners) {
        this.maxSigners = maxSigners;
    }

    public abstract List findTrustedChain(String hostname, List certificates) throws SSLPeerUnverifiedException;
}
