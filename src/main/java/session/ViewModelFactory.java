package session;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import subscribers.Subscriber;

/**
 * The session subscribers by name. Each one is read under its own mutex.
 */
public final class ViewModelFactory {
    public final Map<DependencyKey, Dependency> dependencies = new LinkedHashMap<>();

    /** Returns the map from subscriber name to subscriber; throws if one has not registered. */
    public Object collectSubscribers(Continuation continuation) {
        Map<DependencyKey, Subscriber> subscribers = new LinkedHashMap<>();
        for (Map.Entry<DependencyKey, Dependency> entry : dependencies.entrySet()) {
            Dependency dependency = entry.getValue();
            try {
                dependency.mutex.lock();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
            try {
                if (dependency.subscriber == null) {
                    throw new IllegalStateException("Subscriber " + entry.getKey() + " has not been registered.");
                }
                subscribers.put(entry.getKey(), dependency.subscriber);
            } finally {
                dependency.mutex.unlock();
            }
        }
        return subscribers;
    }
}
