/*
 * Downloads the remote SDK configuration and stores one enable flag per third-party SDK in
 * persistent storage under IS_SDK_*_ENABLE keys. Unlike the prebid repository, the constructor
 * only builds the Retrofit service and starts nothing; the fetch begins when sdkConfigServiceRepo
 * is called. The stored prebid flag is the one PreBidAPIServiceRepoImp checks when it is
 * constructed.
 */
package com.zennoren.app.feature.sdkconfig;

import com.zennoren.app.feature.sdkconfig.model.SDKConfig;
import com.zennoren.app.feature.sdkconfig.model.SDKConfigAndroid;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.persistent.PersistentDataService;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton

public class SDKConfigServiceRepoImp implements SDKConfigServiceRepo {

    private final PersistentDataService persistentDataService;
    private final SDKConfigService sdkConfigService;

    @Inject
    public SDKConfigServiceRepoImp(PersistentDataService persistentDataService, Gson gson) {
        this.persistentDataService = persistentDataService;

        // Builds its own OkHttp client with a single added interceptor rather than taking a client
        // by injection.
        this.sdkConfigService = new Retrofit.Builder()
                .baseUrl("https://www.sdk-config.example/static/")
                .client(new OkHttpClient.Builder().addInterceptor(app.network.StandInServerInterceptor.INSTANCE).build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(SDKConfigService.class);
    }

    @Override
    public void sdkConfigServiceRepo() {
        // Each call issues a new request. The network work runs on an IO thread and the result is
        // stored on the main thread. Errors, including an empty response rejected by toSingle, are
        // only logged.
        sdkConfigService.getSDkConfigDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe(this::persistedPrebidKey, e -> Log.e("Error loading prebid schedules."));
    }

    private void persistedPrebidKey(SDKConfig sdkConfigData) {
        // A null Android section throws here, before any flag is stored.
        Log.d(sdkConfigData.getAndroidConfig().toString());
        SDKConfigAndroid config = sdkConfigData.getAndroidConfig();

        // Each getter's value is written exactly as returned, and the key names must match the
        // ones that readers of these flags use.
        persistentDataService.store("IS_SDK_GOOGLE_ADS_VIDEO_ENABLE", config.getGoogleadsVideo());
        persistentDataService.store("IS_SDK_GOOGLE_ADS_ENABLE", config.getGoogleads());
        persistentDataService.store("IS_SDK_FACEBOOK_ENABLE", config.getFacebook());
        persistentDataService.store("IS_SDK_GOOGLE_ENABLE", config.getGoogle());
        persistentDataService.store("IS_SDK_APPLE_ENABLE", config.getApple());
        persistentDataService.store("IS_SDK_ADOBE_ENABLE", config.getAdobe());
        persistentDataService.store("IS_SDK_COMSCORE_ENABLE", config.getComscore());
        persistentDataService.store("IS_SDK_GFK_ENABLE", config.getGfk());
        persistentDataService.store("IS_SDK_LOTAME_ENABLE", config.getLotame());
        persistentDataService.store("IS_SDK_CHARTBEAT_ENABLE", config.getChartbeat());

        // This flag gates the prebid fetch, but only for a PreBidAPIServiceRepoImp built after it
        // is stored, because that class reads it once in its constructor with a default of true.
        persistentDataService.store("IS_SDK_PREBID_ENABLE", config.getPrebid());
        persistentDataService.store("IS_SDK_NEWRELIC_ENABLE", config.getNewrelic());
        persistentDataService.store("IS_SDK_ALTETRA_ENABLE", config.getAltetra());
        persistentDataService.store("IS_SDK_OUTBRAIN_ENABLE", config.getOutbrain());

    }

}
