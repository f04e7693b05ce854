/*
 * Immutable record of a session-start event that holds session and application details. Its event
 * type is always SESSION_START, and equality, hashing and the string form cover all three fields.
 */
package app.session;

import checks.NullChecks;

public final class SessionEvent {

    public final ApplicationInfo applicationInfo;

    public final SessionInfo sessionData;

    /**
     * Fixed for every instance, so two events differ only by their session and application data.
     */
    public final SessionEventType eventType = SessionEventType.SESSION_START;

    public SessionEvent(SessionInfo sessionInfo, ApplicationInfo applicationInfo) {
        this.sessionData = sessionInfo;
        this.applicationInfo = applicationInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) obj;
        if (this.eventType != sessionEvent.eventType || !NullChecks.areEqual(this.sessionData, sessionEvent.sessionData) || !NullChecks.areEqual(this.applicationInfo, sessionEvent.applicationInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with multiplier 31 as ((type × 31 + session) × 31) +
        // application; both data fields must be non-null here.
        return this.applicationInfo.hashCode() + ((this.sessionData.hashCode() + (this.eventType.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }
}
