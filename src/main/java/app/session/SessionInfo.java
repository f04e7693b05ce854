/*
 * Value holder for one session's identifiers, index, event timestamp and data collection status,
 * plus an installation id that can be set after construction. Equality, hashing and the string
 * form each cover every field, including that installation id.
 */
package app.session;

import checks.NullChecks;

import com.google.android.gms.internal.ads.rv;

public final class SessionInfo {
    public final long eventTimestampUs;

    public final String firstSessionId;

    /**
     * Mutable and part of equals and hashCode, so changing it while the object sits in a
     * hash-based collection leaves it filed under the wrong hash.
     */
    public String firebaseInstallationId;

    public final DataCollectionStatus dataCollectionStatus;

    public final String sessionId;
    public final int sessionIndex;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus) {
        // Both ids must be non-null; hashCode also requires the status to be non-null.
        NullChecks.checkParameter(sessionId, "sessionId");
        NullChecks.checkParameter(firstSessionId, "firstSessionId");
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        // Starts as an empty string so equals, hashCode and toString work before an id is set.
        this.firebaseInstallationId = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionInfo)) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) obj;
        // Fields are compared one by one, with the strings and status going through areEqual, so a
        // null on both sides counts as equal.
        if (!NullChecks.areEqual(this.sessionId, sessionInfo.sessionId) || !NullChecks.areEqual(this.firstSessionId, sessionInfo.firstSessionId) || this.sessionIndex != sessionInfo.sessionIndex || this.eventTimestampUs != sessionInfo.eventTimestampUs || !NullChecks.areEqual(this.dataCollectionStatus, sessionInfo.dataCollectionStatus) || !NullChecks.areEqual(this.firebaseInstallationId, sessionInfo.firebaseInstallationId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int partial = (rv.m(this.firstSessionId, this.sessionId.hashCode() * 31, 31) + this.sessionIndex) * 31;
        // The long timestamp is folded to an int by XOR of its high and low 32 bits, the same
        // value Long.hashCode gives.
        long timestamp = this.eventTimestampUs;
        return this.firebaseInstallationId.hashCode() + ((this.dataCollectionStatus.hashCode() + ((partial + ((int) (timestamp ^ (timestamp >>> 32)))) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String id = this.sessionId;
        String firstId = this.firstSessionId;
        int index = this.sessionIndex;
        long timestamp = this.eventTimestampUs;
        DataCollectionStatus dataCollectionStatus = this.dataCollectionStatus;
        String installationId = this.firebaseInstallationId;
        StringBuilder sb = new StringBuilder();
        sb.append("SessionInfo(sessionId=");
        sb.append(id);
        sb.append(", firstSessionId=");
        sb.append(firstId);
        sb.append(", sessionIndex=");
        sb.append(index);
        sb.append(", eventTimestampUs=");
        sb.append(timestamp);
        sb.append(", dataCollectionStatus=");
        sb.append(dataCollectionStatus);
        sb.append(", firebaseInstallationId=");
        sb.append(installationId);
        sb.append(')');
        return sb.toString();
    }
}
