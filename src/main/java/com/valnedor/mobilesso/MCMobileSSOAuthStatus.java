/*
 * The statuses cover session state, user-existence checks, password reset and change, and errors
 * by step and provider, with Error and Unknown as the generic cases.
 */
package com.valnedor.mobilesso;

/**
 * What MCMobileSSO reports to its listeners after each step of a sign-in session.
 */
public enum MCMobileSSOAuthStatus {
    NotInitialised,
    Initialising,
    Authenticated,
    Expired,
    SessionEnded,
    SuccessAutoSignin,
    ConnectUserExists,
    ConnectUserNotExists,
    UserExists,
    UserDoesNotExists,
    ForgetPasswordEmailSent,
    ForgetPasswordError,
    ChangePasswordSuccess,
    ChangePasswordError,
    FaceBookLoginCancelled,
    ErrorSignin,
    ErrorSignup,
    ErrorTokenRenew,
    ErrorTokenMigration,
    ErrorWebView,
    ErrorFacebook,
    ErrorFacebookNoEmailPermissions,
    ErrorFacebookTokenExpired,
    ErrorGoogle,
    ErrorApple,
    Error,
    Unknown
}
