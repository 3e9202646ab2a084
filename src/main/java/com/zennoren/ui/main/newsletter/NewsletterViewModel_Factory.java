/*
 * Supplies NewsletterViewModel instances from a single NewsletterRepository provider. create()
 * stores the provider, and each get() resolves it and hands the repository to newInstance().
 */
package com.zennoren.ui.main.newsletter;

import com.zennoren.newsletter.repository.NewsletterRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NewsletterViewModel on every get(); the view model factory keeps one per owner.
 */
public final class NewsletterViewModel_Factory implements Factory<NewsletterViewModel> {
  private final Provider<NewsletterRepository> newsletterRepositoryProvider;

  private NewsletterViewModel_Factory(Provider<NewsletterRepository> newsletterRepositoryProvider) {
    this.newsletterRepositoryProvider = newsletterRepositoryProvider;
  }

  /**
   * The provider is asked again on every call, so each call returns a separate view model.
   */
  @Override
  public NewsletterViewModel get() {
    return newInstance(newsletterRepositoryProvider.get());
  }

  public static NewsletterViewModel_Factory create(Provider<NewsletterRepository> newsletterRepositoryProvider) {
    return new NewsletterViewModel_Factory(newsletterRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the view model without a provider.
   */
  public static NewsletterViewModel newInstance(NewsletterRepository newsletterRepository) {
    return new NewsletterViewModel(newsletterRepository);
  }
}

