/*
 * Dagger member injector for VisualStoriesActivity. create wraps a provider of the view model
 * factory, and injectMembers takes one factory from it per call and hands it to the static
 * injectViewModelFactory, which assigns the activity's field.
 */
package com.zennoren.ui.visual_stories;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Stores the view model factory into VisualStoriesActivity's field, with no checks.
 */
public final class VisualStoriesActivity_MembersInjector implements MembersInjector<VisualStoriesActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VisualStoriesActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<VisualStoriesActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VisualStoriesActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VisualStoriesActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(VisualStoriesActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so the field must be visible from this package; any earlier value
    // is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }
}
