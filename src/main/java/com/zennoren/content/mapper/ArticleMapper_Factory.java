/*
 * Builds ArticleMapper objects for Dagger through its Factory interface. create stores three
 * providers, and get reads a Gson, a StoryDao and a ComponentMapper from them and passes them to
 * newInstance. newInstance can also be called directly when those objects are already at hand.
 */
package com.zennoren.content.mapper;

import com.zennoren.content.db.dao.StoryDao;
import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleMapper_Factory implements Factory<ArticleMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<ComponentMapper> componentMapperProvider;

  private ArticleMapper_Factory(Provider<Gson> gsonProvider,
      Provider<StoryDao> storyDaoProvider, Provider<ComponentMapper> componentMapperProvider) {
    this.gsonProvider = gsonProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.componentMapperProvider = componentMapperProvider;
  }

  public static ArticleMapper_Factory create(Provider<Gson> gsonProvider,
      Provider<StoryDao> storyDaoProvider, Provider<ComponentMapper> componentMapperProvider) {
    return new ArticleMapper_Factory(gsonProvider, storyDaoProvider, componentMapperProvider);
  }

  public static ArticleMapper newInstance(Gson gson, StoryDao storyDao,
      ComponentMapper componentMapper) {
    return new ArticleMapper(gson, storyDao, componentMapper);
  }

  @Override
  public ArticleMapper get() {
    // The providers are read on every call, not in the constructor, so each get builds a new
    // ArticleMapper from whatever the providers return at that moment.
    return newInstance(gsonProvider.get(), storyDaoProvider.get(), componentMapperProvider.get());
  }
}
