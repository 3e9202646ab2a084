// Stand-in for Prebid Mobile's OnCompleteListener (the called types only).
package org.prebid.mobile;

public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
