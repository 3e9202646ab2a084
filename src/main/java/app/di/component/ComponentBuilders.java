package app.di.component;

import android.app.Activity;

/**
 * Builders of the components below the application component, and the entry points that hand them
 * out.
 */
public final class ComponentBuilders {
  /** Builds an activity's component; the activity is bound as an instance. */
  public interface ActivityBuilder {
    ActivityBuilder activity(Activity activity);

    Object build();
  }

  /** On the application component: the builder that ActivityComponentManager starts from. */
  public interface FragmentEntryPoint extends ActivityComponentManager.Entry {
  }

  /** On a service's component; services have no sub-components yet. */
  public interface ServiceEntryPoint {
  }

  private ComponentBuilders() {
  }
}
