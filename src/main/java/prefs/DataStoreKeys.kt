package prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The keys DataStoreManager reads and writes: the signed-in user, recent search, first-run and
 * security flags, the SDK config and the bookmarked list.
 */
object DataStoreKeys {
    val TOKEN = stringPreferencesKey("token")
    val FIRST_NAME = stringPreferencesKey("first_name")
    val LAST_NAME = stringPreferencesKey("last_name")
    val AVATAR = stringPreferencesKey("avatar")
    val ISSUED = longPreferencesKey("issued")
    val SSO_ID = stringPreferencesKey("sso_id")
    val EXPIRY = longPreferencesKey("expiry")
    val RECENT_SEARCH = stringPreferencesKey("recent_search")
    val IS_NEW_USER = booleanPreferencesKey("is_new_user")
    val IS_SECURE = booleanPreferencesKey("is_secure")
    val SDK_CONFIG = stringPreferencesKey("sdk_config")
    val IS_AUTH0_LOGIN = booleanPreferencesKey("is_auth0_login")
    val MY_LIST = stringPreferencesKey("my_list")
}
