/*
 * Static form checks that treat null as invalid. An address must match the platform email pattern,
 * a password needs at least 8 characters, and a confirmation must equal the password exactly.
 */
package com.zennoren.app.ui.main.sso;

import android.util.Patterns;

/**
 * The checks the sign-in and registration forms make before asking the SSO service.
 */
public final class SsoLoginViewUtil {

    private static final int MIN_PASSWORD_LENGTH = 8;

    private SsoLoginViewUtil() {
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    public static boolean passwordIsConfirm(String confirmPassword, String password) {
        // With a null password, equals returns false, so a confirmation never matches a missing
        // password.
        return confirmPassword != null && confirmPassword.equals(password);
    }
}
