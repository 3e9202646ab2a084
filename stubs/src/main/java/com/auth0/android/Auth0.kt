// Stand-in for Auth0's com.auth0.android.Auth0 (auth0-android, not served): the account's client id and domain.
package com.auth0.android

class Auth0(val clientId: String, val domain: String)
