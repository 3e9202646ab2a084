package com.zennoren.app.injection.module;

import android.app.Activity;
import android.content.Context;

import com.zennoren.app.injection.ActivityContext;

import dagger.Module;
import dagger.Provides;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
@Module
public class ActivityModule {

  private final Activity mActivity;

  public ActivityModule(final Activity activity) {
    this.mActivity = activity;
  }

  @Provides
  Activity provideActivity() {
    return mActivity;
  }

  /**
   * Allow the activity context to be injected but require that it be annotated with {@link
   * ActivityContext } to explicitly differentiate it from application context.
   */
  @Provides
  @ActivityContext
  Context providesContext() {
    return mActivity;
  }
}
