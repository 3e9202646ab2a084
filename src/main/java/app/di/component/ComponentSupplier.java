/*
 * Double-checked locking around the factory: the unlocked read keeps later calls lock-free, and
 * the second check under the lock stops two racing first callers from building two components.
 */
package app.di.component;

import app.generated.GeneratedComponentManager;

/**
 * Holds the application component, built by the factory on the first call and kept afterwards.
 */
public final class ComponentSupplier implements GeneratedComponentManager {
    /**
     * Volatile so a thread that reads it outside the lock sees a fully built component.
     */
    private volatile Object component;
    private final Object componentLock = new Object();
    private final ComponentFactory componentFactory;

    public ComponentSupplier(ComponentFactory componentFactory) {
        this.componentFactory = componentFactory;
    }

    @Override
    public Object getGeneratedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = componentFactory.get();
                }
            }
        }
        return component;
    }
}
