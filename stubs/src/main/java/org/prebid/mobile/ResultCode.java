// Stand-in for Prebid Mobile's ResultCode (the called types only).
package org.prebid.mobile;

public enum ResultCode {
    SUCCESS,
    NO_BIDS
}
