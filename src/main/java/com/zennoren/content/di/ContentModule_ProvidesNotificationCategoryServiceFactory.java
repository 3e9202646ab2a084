/*
 * Supplies a NotificationCategoryService. get() pulls a Retrofit from retrofitProvider, then the
 * static providesNotificationCategoryService asks ContentModule.INSTANCE to build the service and
 * rejects a null result.
 */
package com.zennoren.content.di;

import com.zennoren.settings.network.NotificationCategoryService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesNotificationCategoryServiceFactory implements Factory {
  private final Factory<Retrofit> retrofitProvider;

  /**
   * Private, so instances come only through create.
   */
  private ContentModule_ProvidesNotificationCategoryServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationCategoryService get() {
    return providesNotificationCategoryService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesNotificationCategoryServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesNotificationCategoryServiceFactory(retrofitProvider);
  }

  public static NotificationCategoryService providesNotificationCategoryService(
      Retrofit retrofit) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
    // null, so this method never hands back a null service.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesNotificationCategoryService(retrofit));
  }
}
