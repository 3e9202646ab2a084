package com.zennoren.content.di;

import com.google.gson.Gson;

import jt.b_2;
import jt.c_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * This class is used to provide the Omny Studio Retrofit instance.
 */
public final class ContentModule_ProvidesOmnyStudioRetrofitFactory
    implements c_2 {
  /**
   * Both providers stay unresolved until get() runs.
   */
  private final c_2<Gson> gsonProvider;

  private final c_2<OkHttpClient> okHttpClientProvider;

  private ContentModule_ProvidesOmnyStudioRetrofitFactory(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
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
  public static ContentModule_ProvidesOmnyStudioRetrofitFactory create(c_2<Gson> gsonProvider,
      c_2<OkHttpClient> okHttpClientProvider) {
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
    return b_2.c(ContentModule.INSTANCE.providesOmnyStudioRetrofit(gson, okHttpClient));
  }
}
