// Stand-in for Auth0's com.auth0.android.authentication.storage.Storage (auth0-android, not served).
package com.auth0.android.authentication.storage

interface Storage
