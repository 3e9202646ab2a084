// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, not on Maven Central):
// there is no Google account on this device, so every sign-in ends as cancelled (status 12501).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        final ApiException cancelled = new ApiException(SIGN_IN_CANCELLED, "Sign in cancelled");
        return new Task<GoogleSignInAccount>() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public GoogleSignInAccount getResult() {
                throw new IllegalStateException(cancelled);
            }

            @Override
            @SuppressWarnings("unchecked")
            public <X extends Throwable> GoogleSignInAccount getResult(Class<X> exceptionType) throws X {
                if (exceptionType.isInstance(cancelled)) {
                    throw (X) cancelled;
                }
                throw new IllegalStateException(cancelled);
            }

            @Override
            public Exception getException() {
                return cancelled;
            }
        };
    }
}
