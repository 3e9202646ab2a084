/*
 * Base application class that owns the Hilt singleton component and injects the application into
 * it at startup. The component manager obtains the component through the supplier, which uses this
 * application as the context module. hiltInternalInject casts that component to the injector and
 * injects the concrete CNAApplication. onCreate injects before calling super, so injected fields
 * are set before startup continues.
 */
package com.zennoren.cna;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CNAApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      ApplicationContextModule module = new ApplicationContextModule(Hilt_CNAApplication.this);
      return DaggerCNAApplication_HiltComponents_SingletonC.builder().applicationContextModule(module).build();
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
    // The flag stops repeated calls from injecting a second time.
    if (!injected) {
      injected = true;
      CNAApplication_GeneratedInjector _hiltComponentManager_component = (CNAApplication_GeneratedInjector) generatedComponent();
      // Unchecked cast; it holds only when the running instance is a CNAApplication.
      CNAApplication cNAApplication = UnsafeCasts.<CNAApplication>unsafeCast(this);
      _hiltComponentManager_component.injectCNAApplication(cNAApplication);
    }
  }

  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }
}
