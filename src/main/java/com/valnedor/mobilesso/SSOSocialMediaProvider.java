package com.valnedor.mobilesso;

/**
 * The social accounts that can be connected to an SSO account.
 */
public enum SSOSocialMediaProvider {
    FACEBOOK,
    GOOGLE,
    APPLE
}
