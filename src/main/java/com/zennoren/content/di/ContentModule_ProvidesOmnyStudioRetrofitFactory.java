package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This class is used to provide the Omny Studio Retrofit instance.
 */
public final class ContentModule_ProvidesOmnyStudioRetrofitFactory
    implements Factory {
  /**
   * Both providers stay unresolved until get() runs.
   */
  private final Factory<Gson> gsonProvider;

  private final Factory<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesOmnyStudioRetrofitFactory(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved before the OkHttpClient, in argument order. This class caches nothing, so
    // each call asks the module again.
    return providesOmnyStudioRetrofit(gsonProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Creates a new instance of ContentModule_ProvidesOmnyStudioRetrofitFactory.
   *
   * @param gsonProvider The Gson provider.
   * @param okHttpClientProvider The OkHttpClient provider.
   * @return The ContentModule_ProvidesOmnyStudioRetrofitFactory instance.
   */
  public static ContentModule_ProvidesOmnyStudioRetrofitFactory create(Factory<Gson> gsonProvider,
      Factory<OkHttpClient> okHttpClientProvider) {
    return new ContentModule_ProvidesOmnyStudioRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  /**
   * This method is used to provide the Omny Studio Retrofit instance.
   *
   * @param gson The Gson instance.
   * @param okHttpClient The OkHttpClient instance.
   * @return The Omny Studio Retrofit instance.
   */
  public static Retrofit providesOmnyStudioRetrofit(Gson gson, OkHttpClient okHttpClient) {
    // The input types are identical to the Program variant. Only the module method called here
    // tells the two Retrofit instances apart.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesOmnyStudioRetrofit(gson, okHttpClient));
  }
}
