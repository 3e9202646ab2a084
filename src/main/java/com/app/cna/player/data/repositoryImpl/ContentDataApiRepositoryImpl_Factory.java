/*
 * Creates ContentDataApiRepositoryImpl instances for injection by reading a ContentDataApiService
 * from its provider on each get() and passing it to the constructor through newInstance.
 */
package com.app.cna.player.data.repositoryImpl;

import com.app.cna.player.data.api.ContentDataApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentDataApiRepositoryImpl_Factory implements Factory<ContentDataApiRepositoryImpl> {
  private final Provider<ContentDataApiService> contentDataApiServiceProvider;

  public ContentDataApiRepositoryImpl_Factory(
      Provider<ContentDataApiService> contentDataApiServiceProvider) {
    this.contentDataApiServiceProvider = contentDataApiServiceProvider;
  }

  @Override
  public ContentDataApiRepositoryImpl get() {
    // A new repository object is constructed on every call, using whatever service the provider
    // returns at that moment.
    return newInstance(contentDataApiServiceProvider.get());
  }

  public static ContentDataApiRepositoryImpl_Factory create(
      Provider<ContentDataApiService> contentDataApiServiceProvider) {
    return new ContentDataApiRepositoryImpl_Factory(contentDataApiServiceProvider);
  }

  public static ContentDataApiRepositoryImpl newInstance(
      ContentDataApiService contentDataApiService) {
    return new ContentDataApiRepositoryImpl(contentDataApiService);
  }
}
