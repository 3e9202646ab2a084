/*
 * Fetches prebid account settings from a remote JSON file, stores each returned field in
 * persistent storage, and then configures the Prebid Mobile SDK with the account id and server
 * host. The constructor builds the Retrofit service and starts one fetch, but only when the stored
 * IS_SDK_PREBID_ENABLE flag is on (default true). Otherwise the service stays null, and later
 * calls to preBidAPIServiceRepo only log.
 */
package com.zennoren.app.feature.prebid;

import com.zennoren.app.feature.content.model.json.PreBid;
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

public class PreBidAPIServiceRepoImp implements PreBidAPIServiceRepo {
    /**
     * Storage keys for the fetched fields. PrebidUtils.getConfigId reads PREBID_KEY_VALUE back, so
     * renaming that key breaks config id lookup.
     */
    protected final static String PREBID_KEY = "PREBID_KEY";
    protected final static String PREBID_KEY_VALUE = "PREBID_VALUE_KEY";
    public static final String PREBID_ACOUNT_ID = "PREBID_ACCOUNT_KEY";
    public static final String PREBID_SERVER_HOST_URL = "prebid_server_host_url";
    private final PersistentDataService persistentDataService;
    private final OkHttpClient okHttpClient;
    private final Gson gson;
    /**
     * Null when the prebid flag was off at construction; it is assigned at most once and never
     * reset.
     */
    private PreBidService preBidService;

    @Inject
    public PreBidAPIServiceRepoImp(PersistentDataService persistentDataService, OkHttpClient okHttpClient, Gson gson) {
        this.okHttpClient = okHttpClient;
        this.gson = gson;
        this.persistentDataService = persistentDataService;
        initApiEndpoints();
    }

    private void initApiEndpoints() {
        // The flag is read only here, once per instance, so a value stored later by the SDK config
        // fetch has no effect on an instance that already exists.
        if (persistentDataService.restore("IS_SDK_PREBID_ENABLE", true)) {
            preBidService = new Retrofit.Builder()
                    .baseUrl("https://mobile.prebid-config.example/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(PreBidService.class);
            preBidAPIServiceRepo();
        } else {
            Log.d("PREBID not calling 1");
        }
    }

    @Override
    public void preBidAPIServiceRepo() {
        if (preBidService != null) {
            // The request runs on an IO thread and the result is handled on the main thread.
            // toSingle turns an empty or multi-item response into an error, which is logged and
            // then dropped.
            preBidService.getPrebidAccountIdDetail()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .toSingle()
                    .subscribe(this::persistedPrebidKey, e -> Log.e("Error loading prebid schedules."));
        } else {
            Log.d("PREBID not calling 2");
        }
    }

    private void persistedPrebidKey(PreBid preBid) {
        // The fields are stored as received, before SDK setup; empty account id or host values
        // fall back to defaults only inside initPrebidForDFP.
        persistentDataService.store(PREBID_KEY, preBid.getCnaListKey());
        persistentDataService.store(PREBID_KEY_VALUE, preBid.getCnaListValue());
        persistentDataService.store(PREBID_ACOUNT_ID, preBid.getPrebidAccountId());
        persistentDataService.store(PREBID_SERVER_HOST_URL, preBid.getPrebidhosturl());
        PrebidUtils.initPrebidForDFP(preBid.getPrebidAccountId(), preBid.getPrebidhosturl());
    }

}
