// Stand-in for Auth0's com.auth0.android.authentication.storage.SecureCredentialsManager (auth0-android, not served):
// no device key store here, so it behaves as the plain in-memory CredentialsManager.
package com.auth0.android.authentication.storage

import android.content.Context
import com.auth0.android.Auth0

class SecureCredentialsManager(context: Context, account: Auth0, storage: Storage?) : CredentialsManager(null, storage)
