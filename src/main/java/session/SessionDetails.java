/*
 * Wraps a session id as a value object whose equality, hash and string form all come from that id
 * alone.
 */
package session;

import checks.Checks;

public final class SessionDetails {

    public final String sessionId;

    public SessionDetails(String str) {
        // hashCode calls sessionId.hashCode(), so the id must not be null.
        Checks.checkNotNullParameter(str, "sessionId");
        this.sessionId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        if (!Checks.areEqual(this.sessionId, ((SessionDetails) obj).sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ")";
    }
}
