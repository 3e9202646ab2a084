// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth, not on Maven Central).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String serverAuthCode;

    public GoogleSignInAccount(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
