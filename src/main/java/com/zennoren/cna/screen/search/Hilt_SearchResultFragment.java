/*
 * Sets SearchResultFragment up for Hilt injection. On attach it wraps the host's context in the
 * fragment component's context, injects the fragment's fields once through that component, and
 * from then on getContext returns the wrapper. generatedComponent and inject share one component
 * manager, which is created lazily behind a lock, so attach must come before any code that relies
 * on the injected fields. Layout inflation and the default ViewModel factory also go through the
 * fragment's component.
 */
package com.zennoren.cna.screen.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base Hilt generates for SearchResultFragment: it wraps the fragment's context in the fragment
 * component's context, injects the fragment's fields once it is attached, and gives it Hilt's
 * ViewModel factory.
 */
public abstract class Hilt_SearchResultFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Stays false until the first attach reads the flag, so before any attach getContext returns
   * null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so a manager built under the lock by one thread is seen fully built by threads that
   * read it without the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that field injection runs at most once for this instance.
   */
  private boolean injected = false;

  Hilt_SearchResultFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // With a host activity, the androidx onAttach(Context) calls onAttach(Activity) inside this
    // super call. The first attach therefore injects there, and the two calls below do nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper was already built around a different activity,
    // for example when one fragment instance is attached again to a recreated activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Builds the wrapper only once, and later attaches keep the first one. The flag is read at the
   * same moment from the same base context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      // Note: The LayoutInflater provided by this componentContext may be different from super Fragment's because we getting it from base context instead of cloning from the super Fragment's LayoutInflater.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless the flag read at attach disables this. In that case the
    // wrapper stored at an earlier attach is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh wrapper around each inflater, separate from componentContext, so that views
    // inflated here can also reach this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the unlocked read skips the lock once the manager is set, and the second
    // check stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a re-entrant inject during the same attach returns at
      // once.
      injected = true;
      ((SearchResultFragment_GeneratedInjector) this.generatedComponent()).injectSearchResultFragment(UnsafeCasts.<SearchResultFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models that Hilt knows are built by Hilt's factory; all others fall back to the default
    // factory passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
