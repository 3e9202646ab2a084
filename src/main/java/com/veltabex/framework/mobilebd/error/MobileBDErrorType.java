package com.veltabex.framework.mobilebd.error;

/**
 * The category an error belongs to.
 */
public enum MobileBDErrorType {
    UNKNOWN_ERROR,
    INVALID_PARAMS,
    NO_FILL,
    HTML_AD_FAILED,
    GOOGLE_AD_FAILED,
    PLAY_SERVICES_UNAVAILABLE
}
