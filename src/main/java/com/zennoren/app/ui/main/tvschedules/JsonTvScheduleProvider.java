/*
 * Fetches TV listings over HTTP through a Retrofit service built once in the constructor from the
 * injected OkHttp client and Gson instance. getTvSchedules picks the service call by schedule
 * type. It runs the call on the RxJava io scheduler and drops repeated equal emissions.
 */
package com.zennoren.app.ui.main.tvschedules;

import com.zennoren.app.feature.content.model.json.TvListingInfo;
import com.zennoren.app.feature.content.remote.json.TvScheduleService;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class JsonTvScheduleProvider implements TvScheduleProvider {

    private final OkHttpClient okHttpClient;
    private final Gson gson;

    private TvScheduleService tvScheduleService;
    /**
     * Field initializers run before the constructor body, so this base URL is already set when
     * initApiEndpoints uses it.
     */
    private final String tvScheduleEndPoint = "https://www.newschannel.example";

    @Inject
    public JsonTvScheduleProvider(OkHttpClient okHttpClient, Gson gson) {
        this.okHttpClient = okHttpClient;
        this.gson = gson;

        initApiEndpoints();
    }

    private void initApiEndpoints() {
        // RxJavaCallAdapterFactory lets the service methods return rx Observables.
        tvScheduleService = new Retrofit.Builder()
                .baseUrl(tvScheduleEndPoint)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build()
                .create(TvScheduleService.class);
    }

    @Override
    public Observable<TvListingInfo> getTvSchedules(ScheduleType scheduleType) {
        // Only the two known types hit the network; any other type gets an empty Observable that
        // completes with no item.
        if (scheduleType.equals(ScheduleType.INTERNATIONAL)) {
            return tvScheduleService.getTvListingInfoInternational()
                    .subscribeOn(Schedulers.io())
                    .distinct();
        } else if (scheduleType.equals(ScheduleType.SINGAPORE)) {
            return tvScheduleService.getTvListingInfoSingapore()
                    .subscribeOn(Schedulers.io())
                    .distinct();
        }

        return Observable.empty();
    }
}
