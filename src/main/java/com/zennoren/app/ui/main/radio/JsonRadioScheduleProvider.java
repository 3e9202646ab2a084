/*
 * Fetches radio schedule lists over HTTP through a Retrofit service built once in the constructor
 * from the injected OkHttp client and Gson. getRadioSchedules returns an Observable whose request
 * runs when it is subscribed, on the IO scheduler.
 */
package com.zennoren.app.ui.main.radio;

import com.zennoren.app.feature.content.model.json.BasicRadioSchedule;
import com.zennoren.app.feature.content.remote.json.RadioScheduleService;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class JsonRadioScheduleProvider implements RadioScheduleProvider {

   private final Gson gson;
   private final OkHttpClient okHttpClient;
   /**
    * Created by initApiEndpoints during construction and reused by every getRadioSchedules call.
    */
   private RadioScheduleService tvScheduleService;

   @Inject
   public JsonRadioScheduleProvider(OkHttpClient okHttpClient, Gson gson) {
      this.okHttpClient = okHttpClient;
      this.gson = gson;

      // Field initializers run before this constructor body, and the endpoint is a constant, so it
      // is already set when the Retrofit builder reads it.
      initApiEndpoints();
   }

   private final String tvScheduleEndPoint = "https://data.schedule-provider.example";

   private void initApiEndpoints() {
      Retrofit tvScheduleRetrofit = new Retrofit.Builder()
              .baseUrl(tvScheduleEndPoint)
              .client(okHttpClient)
              .addConverterFactory(GsonConverterFactory.create(gson))
              .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
              .build();
      tvScheduleService = tvScheduleRetrofit.create(RadioScheduleService.class);
   }

   @Override
   public Observable<List<BasicRadioSchedule>> getRadioSchedules() {
      // subscribeOn moves the request to the IO pool; distinct drops any later list that equals,
      // by equals, one already emitted in the same subscription.
      return tvScheduleService.getRadioListingCNA938()
              .subscribeOn(Schedulers.io())
              .distinct();
   }
}
