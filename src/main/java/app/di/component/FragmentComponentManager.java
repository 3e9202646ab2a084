/*
 * Gives a fragment the component of whatever host it is attached to, checked at call time. The
 * static context helpers forward to Hilt's FragmentComponentManager, which is reached by its full
 * name because this class shares its simple name.
 */
package app.di.component;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A fragment's component is its host activity's component: that component implements the fragment
 * injectors. The context helpers are Hilt's.
 */
public class FragmentComponentManager implements GeneratedComponentManager<Object> {
  /** On a fragment's component: views inside fragments have no members to inject yet. */
  public interface ManagerEntryPoint {
  }

  private final Fragment fragment;

  public FragmentComponentManager(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object generatedComponent() {
    // getHost() is null before attach and after detach, so calling generatedComponent() then
    // throws with this message.
    Preconditions.checkNotNull(fragment.getHost(), "Hilt Fragments must be attached before creating the component.");
    // A host that holds no component fails here, naming its class, rather than with a
    // ClassCastException on the cast below.
    Preconditions.checkState(fragment.getHost() instanceof GeneratedComponentManager,
        "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
        fragment.getHost().getClass());
    // Nothing is built or cached here: every call reads the host's current component.
    return ((GeneratedComponentManager<?>) fragment.getHost()).generatedComponent();
  }

  public static Context findActivity(Context context) {
    return dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context);
  }

  public static ContextWrapper createContextWrapper(Context base, Fragment fragment) {
    return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, fragment);
  }

  /**
   * Hands the inflater, not a context, to Hilt's createContextWrapper overload for inflaters.
   */
  public static ContextWrapper createInflaterContext(LayoutInflater baseInflater, Fragment fragment) {
    return dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, fragment);
  }
}
