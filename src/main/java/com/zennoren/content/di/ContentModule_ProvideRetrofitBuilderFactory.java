/*
 * Supplies a Retrofit.Builder that ContentModule.INSTANCE sets up with the injected Gson;
 * returning a builder leaves the receiver free to set further options before build().
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvideRetrofitBuilderFactory implements Factory {
  private final Factory<Gson> gsonProvider;

  private ContentModule_ProvideRetrofitBuilderFactory(Factory<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ContentModule_ProvideRetrofitBuilderFactory create(Factory<Gson> gsonProvider) {
    return new ContentModule_ProvideRetrofitBuilderFactory(gsonProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(Gson gson) {
    Retrofit.Builder result = ContentModule.INSTANCE.provideRetrofitBuilder(gson);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public Retrofit.Builder get() {
    // Gson is resolved on every call; a null builder from the module throws via
    // checkNotNullFromProvides.
    return provideRetrofitBuilder(gsonProvider.get());
  }
}
