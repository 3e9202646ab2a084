/*
 * Creates a ContentDataApiUseCaseImpl for Dagger by taking one ContentDataApiRepository from its
 * provider and passing it to the constructor. Each get() builds a new use case and fetches the
 * repository again. newInstance does the same construction from a repository that is already
 * resolved.
 */
package com.app.cna.player.domain.usecase;

import com.app.cna.player.domain.repository.ContentDataApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentDataApiUseCaseImpl_Factory implements Factory<ContentDataApiUseCaseImpl> {
  private final Provider<ContentDataApiRepository> contentDataApiRepositoryProvider;

  public ContentDataApiUseCaseImpl_Factory(
      Provider<ContentDataApiRepository> contentDataApiRepositoryProvider) {
    this.contentDataApiRepositoryProvider = contentDataApiRepositoryProvider;
  }

  @Override
  public ContentDataApiUseCaseImpl get() {
    // No null check is needed here, unlike the module-backed factories, because a constructor call
    // cannot yield null.
    return newInstance(contentDataApiRepositoryProvider.get());
  }

  public static ContentDataApiUseCaseImpl_Factory create(
      Provider<ContentDataApiRepository> contentDataApiRepositoryProvider) {
    return new ContentDataApiUseCaseImpl_Factory(contentDataApiRepositoryProvider);
  }

  public static ContentDataApiUseCaseImpl newInstance(
      ContentDataApiRepository contentDataApiRepository) {
    return new ContentDataApiUseCaseImpl(contentDataApiRepository);
  }
}
