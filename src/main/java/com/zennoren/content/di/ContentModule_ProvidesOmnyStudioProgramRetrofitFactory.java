package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This class is used to provide the Omny Studio Program Retrofit instance.
 */
public final class ContentModule_ProvidesOmnyStudioProgramRetrofitFactory
    implements Factory {
  /**
   * Both providers stay unresolved until get() runs.
   */
  private final Factory<Gson> gsonProvider;

  private final Factory<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesOmnyStudioProgramRetrofitFactory(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved before the OkHttpClient, in argument order. Nothing is cached here, so each
    // call asks the module for another Retrofit.
    return providesOmnyStudioProgramRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Creates a new instance of ContentModule_ProvidesOmnyStudioProgramRetrofitFactory.
   *
   * @param gsonProvider The Gson provider.
   * @param okHttpClientProvider The OkHttpClient provider.
   * @return The ContentModule_ProvidesOmnyStudioProgramRetrofitFactory instance.
   */
  public static ContentModule_ProvidesOmnyStudioProgramRetrofitFactory create(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesOmnyStudioProgramRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  /**
   * This method is used to provide the Omny Studio Program Retrofit instance.
   *
   * @param gson The Gson instance.
   * @param okHttpClient The OkHttpClient instance.
   * @return The Omny Studio Program Retrofit instance.
   */
  public static Retrofit providesOmnyStudioProgramRetrofit(Gson gson, OkHttpClient okHttpClient) {
    // This has the same input types as providesOmnyStudioRetrofit and the Luxury Retrofit factory.
    // Only the module method called differs, so mixing up the factories would still compile.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesOmnyStudioProgramRetrofit(gson, okHttpClient));
  }
}
