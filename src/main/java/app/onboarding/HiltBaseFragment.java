/*
 * Base fragment that lazily builds a dependency-injection component manager, wraps the host
 * context for it, and injects members into this fragment as a SplashFragment once per attach.
 * Context wrapping happens on the first getContext or onAttach call, and the component manager is
 * created with double-checked locking. Both onAttach overloads go through the same one-shot
 * injection. The layout inflater and the default ViewModel factory are also routed through the
 * component machinery.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zennoren.ui.BaseFragment;
import com.zennoren.ui.splash.SplashFragment;

import app.di.component.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.viewmodel.ViewModelFactories;

import app.utils.ContextUtils;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {

  public ContextWrapper contextWrapper;

  public boolean disableContextRetrieval = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null while detached unless retrieval was flagged as disabled. Otherwise it returns
    // the wrapper, creating it on first use.
    if (super.getContext() == null && !disableContextRetrieval) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  private void initContext() {
    if (contextWrapper == null) {
      // Built once and then reused, which is why onAttach(Activity) checks that an existing
      // wrapper still belongs to the new activity.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextRetrieval = ContextUtils.isContextRetrievalDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectOnce() {
    // The flag is set before injecting, so the second onAttach overload in the same attach does
    // not inject again. The casts assume the component implements SplashFragmentInjector and that
    // this is a SplashFragment.
    if (!injected) {
      injected = true;
      ((SplashFragmentInjector) generatedComponent()).injectSplashFragment((SplashFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, passing the superclass factory along.
    return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views it inflates see the component manager's inflater context
    // instead of the plain one.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createInflaterContext(onGetLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Reattaching to a different activity is rejected: a wrapper left from an earlier attach must
    // resolve to this same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }
}
