/*
 * Retrofit interface that reads the index endpoint in two ways: wrapped in Response to expose
 * status and headers, or extended with only its body.
 */
package com.zennoren.app.feature.content.remote.protobuf;

import com.zennoren.app.feature.content.model.protobuf.Index;

import retrofit2.Response;
import retrofit2.http.GET;

import rx.Observable;

public interface ChannelIndexService {

    @GET("index")
    Observable<Response<Index>> getIndex();

    @GET("index?extend=true")
    Observable<Index> getIndexExtend();
}
