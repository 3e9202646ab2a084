/*
 * Sets the contentManager field on an existing AboutPresenter, taking a fresh get() from the
 * provider on each injectMembers call. AboutPresenter_Factory uses the static injectContentManager
 * directly.
 */
package com.zennoren.app.ui.main.about;

import com.zennoren.app.feature.content.ContentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  public AboutPresenter_MembersInjector(Provider<ContentManager> contentManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<AboutPresenter> create(
      Provider<ContentManager> contentManagerProvider) {
    return new AboutPresenter_MembersInjector(contentManagerProvider);
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    injectContentManager(instance, contentManagerProvider.get());
  }

  public static void injectContentManager(
      AboutPresenter instance, ContentManager contentManager) {
    // This assigns the field directly, so contentManager must stay non-private; the presenter's
    // lookups read it with no null check.
    instance.contentManager = contentManager;
  }
}
