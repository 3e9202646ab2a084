/*
 * Fills the injected fields of ForgotPasswordActivity. injectMembers first sets the two fields
 * inherited from BaseActivity through that class's injector. It then sets the activity's own
 * SsoApi and ContentManager, each taken from its provider at injection time. The static inject
 * methods write package-visible fields directly, which is why those fields are not private. The
 * constructor and create only store providers; nothing is resolved until injectMembers runs.
 */
package com.zennoren.app.ui.main.sso;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<ContentManager> contentManagerProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<ContentManager> contentManagerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<ContentManager> contentManagerProvider) {
    return new ForgotPasswordActivity_MembersInjector(
        eventTrackerProvider, persistentDataServiceProvider, ssoApiProvider, contentManagerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Base-class fields are set before subclass fields, following the class hierarchy.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectSsoApi(instance, ssoApiProvider.get());
    injectContentManager(instance, contentManagerProvider.get());
  }

  /**
   * Public and static so one field can be injected on its own; it is a plain assignment with no
   * null check.
   */
  public static void injectSsoApi(ForgotPasswordActivity instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }

  /**
   * Plain field write; onClickForgotSubmit reads this field for the base URL.
   */
  public static void injectContentManager(ForgotPasswordActivity instance, ContentManager contentManager) {
    instance.contentManager = contentManager;
  }
}
