package com.veltabex.framework.mobilebd.error;

/**
 * What an error comes from: the SDK itself or the Google ad SDK it hands third-party units to.
 */
public enum MobileBDErrorSource {
    MOBILE_BD_SDK,
    GOOGLE_AD_SDK
}
