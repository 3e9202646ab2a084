/*
 * Builds an activity's Hilt component lazily, through an entry point on the application component,
 * and caches it per manager. generatedComponent uses double-checked locking so that, once a
 * non-null component is stored, later calls return it without locking.
 */
package app.di.component;

import android.app.Activity;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Builds an activity's component from the application component on first use and keeps it.
 */
public class ActivityComponentManager implements GeneratedComponentManager<Object> {
  /** Hands out the builder of activity components. */
  public interface Entry {
    ComponentBuilders.ActivityBuilder activityComponentBuilder();
  }

  /**
   * volatile so that a thread reading it outside the lock sees a fully built component.
   */
  private volatile Object component;

  private final Object componentLock = new Object();

  protected final Activity activity;

  public ActivityComponentManager(Activity activity) {
    this.activity = activity;
  }

  @Override
  public Object generatedComponent() {
    // The first check skips the lock once a component is cached. The second check, inside the
    // lock, stops two racing threads from both building one.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  /**
   * Protected so a subclass can change how the component is built. generatedComponent calls it
   * under componentLock.
   */
  protected Object createComponent() {
    // The activity's Application must itself be a GeneratedComponentManager; otherwise this
    // throws, and the message includes the application's class.
    Preconditions.checkState(activity.getApplication() instanceof GeneratedComponentManager,
        "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: %s",
        activity.getApplication().getClass());
    // Fetches Entry from the application component, then gives the builder this activity before
    // build.
    return EntryPoints.get(activity.getApplication(), Entry.class)
        .activityComponentBuilder()
        .activity(activity)
        .build();
  }
}
