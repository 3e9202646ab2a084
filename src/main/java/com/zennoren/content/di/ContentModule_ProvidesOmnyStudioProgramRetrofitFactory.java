package com.zennoren.content.di;

import com.google.gson.Gson;

import jt.b_2;
import jt.c_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This class is used to provide the Omny Studio Program Retrofit instance.
 */
public final class ContentModule_ProvidesOmnyStudioProgramRetrofitFactory
    implements c_2 {
  /**
   * Both providers stay unresolved until get() runs.
   */
  private final c_2<Gson> gsonProvider;

  private final c_2<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesOmnyStudioProgramRetrofitFactory(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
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
  public static ContentModule_ProvidesOmnyStudioProgramRetrofitFactory create(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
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
    return b_2.c(ContentModule.INSTANCE.providesOmnyStudioProgramRetrofit(gson, okHttpClient));
  }
}
