package com.zennoren.cna;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import analytics.AdobeAnalyticsTracker;
import di.SwitchingModule;
import monitoring.NewRelicTracker;

public abstract class Hilt_CNAApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The manager calls this supplier once, when the component is first requested, not when the
   * application is constructed.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      ApplicationContextModule module = new ApplicationContextModule(Hilt_CNAApplication.this);
      SwitchingModule firstModule = new SwitchingModule(6);
      SwitchingModule secondModule = new SwitchingModule(28);
      return new SingletonComponentImpl(module, firstModule, secondModule);
    }
  });

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    // The flag makes injection run once; later calls leave the trackers already set.
    if (!injected) {
      injected = true;
      ApplicationInjector _hiltComponentManager_component = (ApplicationInjector) generatedComponent();
      // Only valid when this is a CNAApplication; any other subclass throws ClassCastException
      // here.
      CNAApplication cNAApplication = UnsafeCasts.<CNAApplication>unsafeCast(this);
      SingletonComponentImpl singletonCImpl = (SingletonComponentImpl) _hiltComponentManager_component;
      cNAApplication.adobeAnalyticsTracker = (AdobeAnalyticsTracker) singletonCImpl.adobeAnalyticsTrackerProvider.get();
      cNAApplication.newRelicTracker = (NewRelicTracker) singletonCImpl.newRelicTrackerProvider.get();
    }
  }

  @Override
  public void onCreate() {
    // Fields are injected before super.onCreate() so code running during it sees both trackers
    // set.
    hiltInternalInject();
    super.onCreate();
  }
}
