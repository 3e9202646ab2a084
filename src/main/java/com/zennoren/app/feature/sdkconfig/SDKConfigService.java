/*
 * Retrofit description of the GET that returns the SDK switch JSON.
 */
package com.zennoren.app.feature.sdkconfig;

import com.zennoren.app.feature.sdkconfig.model.SDKConfig;

import retrofit2.http.GET;

import rx.Observable;

public interface SDKConfigService {

    @GET("sdk_config.json")
    Observable<SDKConfig> getSDkConfigDetail();
}
