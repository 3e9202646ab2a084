package com.zennoren.content.di;

import com.zennoren.settings.network.NotificationCategoryService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesNotificationCategoryServiceFactory implements c_2 {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesNotificationCategoryServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationCategoryService get() {
    // Each call resolves the provider and asks the module again. This class keeps no
    // NotificationCategoryService of its own, so reuse depends on the provider and the module.
    return providesNotificationCategoryService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesNotificationCategoryServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesNotificationCategoryServiceFactory(retrofitProvider);
  }

  public static NotificationCategoryService providesNotificationCategoryService(
      Retrofit retrofit) {
    return b_2.c(ContentModule.INSTANCE.providesNotificationCategoryService(retrofit));
  }
}
