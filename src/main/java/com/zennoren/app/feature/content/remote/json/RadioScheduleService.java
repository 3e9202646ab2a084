/*
 * Retrofit interface whose one host-rooted GET emits the radio schedule entries as an RxJava
 * Observable list.
 */
package com.zennoren.app.feature.content.remote.json;

import com.zennoren.app.feature.content.model.json.BasicRadioSchedule;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface RadioScheduleService {

    @GET("/blueprint/servlet/mcapi/document/10711300")
    Observable<List<BasicRadioSchedule>> getRadioListingCNA938();

}
