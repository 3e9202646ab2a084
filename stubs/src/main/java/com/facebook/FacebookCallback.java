// Stand-in for the Facebook Android SDK's com.facebook.FacebookCallback (a sign-in service, not reachable here).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
