/*
 * Builds AboutPresenter instances for injection: get() calls the no-argument constructor, then
 * sets contentManager from the provider. Each get() call returns a new presenter with its own
 * contentManager lookup.
 */
package com.zennoren.app.ui.main.about;

import com.zennoren.app.feature.content.ContentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  public AboutPresenter_Factory(Provider<ContentManager> contentManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public AboutPresenter get() {
    // The constructor takes no arguments, so contentManager is set only after construction.
    AboutPresenter instance = newAboutPresenter();
    AboutPresenter_MembersInjector.injectContentManager(instance, contentManagerProvider.get());
    return instance;
  }

  public static AboutPresenter_Factory create(Provider<ContentManager> contentManagerProvider) {
    return new AboutPresenter_Factory(contentManagerProvider);
  }

  /**
   * A presenter from here has no contentManager until injectContentManager is called.
   */
  public static AboutPresenter newAboutPresenter() {
    return new AboutPresenter();
  }
}
