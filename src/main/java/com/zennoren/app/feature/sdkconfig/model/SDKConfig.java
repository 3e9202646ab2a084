package com.zennoren.app.feature.sdkconfig.model;

import com.google.gson.annotations.SerializedName;

/**
 * The SDK switches file: the Android app's entry.
 */
public class SDKConfig {
    @SerializedName("cna_android")
    private SDKConfigAndroid androidConfig;

    public SDKConfigAndroid getAndroidConfig() {
        return androidConfig;
    }
}
