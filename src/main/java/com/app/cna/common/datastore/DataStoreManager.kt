/*
 * Keeps user session fields, app flags, a saved config object and a bookmark list in a single
 * Preferences DataStore file named "cna_tv". Setters are suspend functions that each run one edit
 * transaction. Getters either return a Flow that emits again on every store change, or suspend and
 * read only the first snapshot. Gson turns the config and the bookmark list into strings. An empty
 * string stands for "absent", so clearing writes blank values instead of removing keys.
 */
package com.app.cna.common.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.datastore.preferences.core.edit
import com.app.cna.common.R
import com.app.cna.common.data.CNAAndroid
import com.app.cna.common.data.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import prefs.DataStoreKeys

/**
 * The top-level delegate gives one DataStore per process for this file name. SupervisorJob stops
 * one failed child from cancelling the rest of the IO scope.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "cna_tv",
    scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )
)

class DataStoreManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val dataStoreManager = context.dataStore

    suspend fun setUserData(user: User) {
        // Preferences cannot store null, so null fields become "" or 0L. After a save, getUserData
        // returns "" rather than null for a missing firstName.
        dataStoreManager.edit {
            it[DataStoreKeys.TOKEN] = user.token ?: ""
            it[DataStoreKeys.FIRST_NAME] = user.firstName ?: ""
            it[DataStoreKeys.LAST_NAME] = user.lastName ?: ""
            it[DataStoreKeys.AVATAR] = user.avatar ?: ""
            it[DataStoreKeys.ISSUED] = user.issued ?: 0L
            it[DataStoreKeys.SSO_ID] = user.ssoId ?: ""
            it[DataStoreKeys.EXPIRY] = user.expiry ?: 0L
        }
    }

    // Emits a new User on every store change. A field is null only if its key was never written.
    // The arguments are positional, so their order must match User's constructor.
    fun getUserData() = dataStoreManager.data.map {
        User(
            it[DataStoreKeys.TOKEN],
            it[DataStoreKeys.FIRST_NAME],
            it[DataStoreKeys.LAST_NAME],
            it[DataStoreKeys.AVATAR],
            it[DataStoreKeys.ISSUED],
            it[DataStoreKeys.SSO_ID],
            it[DataStoreKeys.EXPIRY]
        )
    }


    // Overwrites the value, so only the most recent search string is kept.
    suspend fun saveRecentSearch(searchItem: String) {
        dataStoreManager.edit {
            it[DataStoreKeys.RECENT_SEARCH] = searchItem
        }
    }

    fun getRecentSearch(): Flow<String?> {
        val itemData = dataStoreManager.data.map { it[DataStoreKeys.RECENT_SEARCH] }
        return itemData
    }

    // Emits true until setIsNewUser has written a value.
    fun getIsNewUser(): Flow<Boolean> {
        return dataStoreManager.data.map {
            it[DataStoreKeys.IS_NEW_USER] ?: true
        }
    }

    suspend fun setIsNewUser(status: Boolean) {
        dataStoreManager.edit {
            it[DataStoreKeys.IS_NEW_USER] = status
        }
    }

    // Reads one snapshot with first(). A missing key counts as true.
    suspend fun getIsSecureDataStoreManager(): Boolean {
        return dataStoreManager.data.map {
            it[DataStoreKeys.IS_SECURE] ?: true
        }.first()
    }

    suspend fun setIsSecureDataStoreManager(isSecure: Boolean) {
        dataStoreManager.edit {
            it[DataStoreKeys.IS_SECURE] = isSecure
        }
    }

    suspend fun saveSdkConfig(cnaAndroid: CNAAndroid) {
        val sdkConfig = Gson().toJson(cnaAndroid)
        dataStoreManager.edit {
            it[DataStoreKeys.SDK_CONFIG] = sdkConfig
        }
    }

    // Both a missing key and the "" written by removeSdkConfig yield null. Any other stored text
    // goes to Gson for parsing.
    suspend fun getSdkConfig(): CNAAndroid? {
        return dataStoreManager.data.map {
            val sdkConfig = it[DataStoreKeys.SDK_CONFIG]
            if (sdkConfig.isNullOrEmpty()) null else Gson().fromJson(
                sdkConfig, CNAAndroid::class.java
            )
        }.first()
    }

    // Blanks the value instead of removing the key. getSdkConfig reads "" as no config.
    suspend fun removeSdkConfig() {
        dataStoreManager.edit {
            it[DataStoreKeys.SDK_CONFIG] = ""
        }
    }

    // This is a cold flow, so nothing is cleared until it is collected. The user fields and the
    // bookmarks are reset in two separate edits. The logged-out message is emitted once, after
    // both edits finish.
    fun clearUserFromDataStore(): Flow<String> = flow {
        dataStoreManager.edit {
            it[DataStoreKeys.TOKEN] = ""
            it[DataStoreKeys.FIRST_NAME] = ""
            it[DataStoreKeys.LAST_NAME] = ""
            it[DataStoreKeys.AVATAR] = ""
            it[DataStoreKeys.ISSUED] = 0L
            it[DataStoreKeys.SSO_ID] = ""
            it[DataStoreKeys.EXPIRY] = 0L
        }
        clearBookMarkData()
        emit(context.resources.getString(R.string.you_have_been_logged_out))
    }

    suspend fun setIsAuth0Login(isAuth0Login: Boolean) {
        dataStoreManager.edit {
            it[DataStoreKeys.IS_AUTH0_LOGIN] = isAuth0Login
        }
    }

    // A missing key gives false.
    suspend fun getIsAuth0Login(): Boolean {
        return dataStoreManager.data.map {
            it[DataStoreKeys.IS_AUTH0_LOGIN]
        }.first() ?: false
    }

    suspend fun setMyListData(bookmarkList: List<String>) {
        // An empty list is stored as "" rather than "[]". getMyListData turns "" back into an
        // empty ArrayList.
        val bookMarkList = if (bookmarkList.isNotEmpty()) Gson().toJson(bookmarkList) else ""
        dataStoreManager.edit {
            it[DataStoreKeys.MY_LIST] = bookMarkList
        }
    }

    fun getMyListData(): Flow<List<String>> {
        return dataStoreManager.data.map {
            val bookmarkData = it[DataStoreKeys.MY_LIST]
            if(!bookmarkData.isNullOrEmpty()){
                // The TypeToken keeps the List<String> generic type, which Gson would otherwise
                // lose at runtime.
                val type = object : TypeToken<List<String>>() {}.type
                val bookmarkList = Gson().fromJson<List<String>>(bookmarkData, type)
                bookmarkList
            }else{
                ArrayList()
            }
        }
    }

    // Also called by clearUserFromDataStore after it resets the user fields.
    suspend fun clearBookMarkData() {
        dataStoreManager.edit {
            it[DataStoreKeys.MY_LIST] = ""
        }
    }
}
