package app.component;

import app.inject.Dependency;
import app.sync.RegistrationListener;

/** A dependency that may become available later; listeners registered here hear of it. */
public interface PendingDependency extends Dependency {
    /**
     * Each listener added here is told when the dependency becomes available.
     */
    void addListener(RegistrationListener listener);
}
