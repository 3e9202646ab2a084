// Stand-in for Auth0's com.auth0.android.authentication.storage.SharedPreferencesStorage (auth0-android, not served).
// The storage that AppComponent gives the credentials managers; the in-memory managers here
// keep what they save themselves, so it stores nothing.
package com.auth0.android.authentication.storage

import android.content.Context

class SharedPreferencesStorage(context: Context) : Storage
