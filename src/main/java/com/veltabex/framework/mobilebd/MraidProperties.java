package com.veltabex.framework.mobilebd;

/**
 * What MRAID ads may ask of the device: the native features InterstitialNativeFeatureListener
 * carries out (MRAID's names for them).
 */
final class MraidProperties {
    static final String[] SUPPORTED_NATIVE_FEATURES = {"tel", "sms"};

    private MraidProperties() {}
}
