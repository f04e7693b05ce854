/*
 * Pairs a mutex with an optional subscriber as a value object; equality and hash cover both
 * fields, and toString lists them.
 */
package session;

import checks.Checks;
import subscribers.Subscriber;
import sync.DefaultMutex;
import sync.Mutex;

public final class Dependency {

    public final Mutex mutex;
    /**
     * Mutable and part of equals and hashCode, so assigning it changes the hash; it should not
     * change while the object is a key in a hash-based collection.
     */
    public Subscriber subscriber;

    public Dependency(DefaultMutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        if (!Checks.areEqual(this.mutex, dependency.mutex)) {
            return false;
        }
        if (!Checks.areEqual(this.subscriber, dependency.subscriber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the mutex hash plus the subscriber hash, using 0 when there is no
        // subscriber; for example, a mutex hash of 3 with no subscriber gives 93.
        int hashCode = this.mutex.hashCode() * 31;
        Subscriber currentSubscriber = this.subscriber;
        int subscriberHash;
        if (currentSubscriber == null) {
            subscriberHash = 0;
        } else {
            subscriberHash = currentSubscriber.hashCode();
        }
        return hashCode + subscriberHash;
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
