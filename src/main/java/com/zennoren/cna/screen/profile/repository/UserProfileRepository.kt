/*
 * Defines the data operations behind the profile screen: fetching the user profile and MeId by
 * token, signing out, reading bookmarks, storing and clearing the local user, the new-user flag,
 * and analytics page-view details. Most calls return a Flow of ApiResponseStatus wrapping the
 * result.
 */
package com.zennoren.cna.screen.profile.repository

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.data.User
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.network.landing.dto.UserProfileResponse
import com.zennoren.cna.screen.login.data.dto.BookmarkResponse
import com.zennoren.cna.screen.profile.entities.SignOutResponse
import com.app.cna.network.models.MeIdResponse
import kotlinx.coroutines.flow.Flow

interface UserProfileRepository {
    fun getUserProfile(token: String): Flow<ApiResponseStatus<UserProfileResponse?>>

    suspend fun setIsNewUser(userStatus: Boolean)

    fun setUserData(user: User): Flow<ApiResponseStatus<String>>

    fun clearUserFromDataStore(): Flow<ApiResponseStatus<String>>

    fun getMeId(token: String): Flow<ApiResponseStatus<MeIdResponse?>>

    fun signOut(): Flow<ApiResponseStatus<SignOutResponse?>>

    /**
     * Unlike most members, this suspends and returns a single status instead of a Flow.
     */
    suspend fun getListBookmarkData(token: String): ApiResponseStatus<BookmarkResponse?>

    fun getUserData(): Flow<ApiResponseStatus<User>>

    fun getIsNewUser(): Flow<Boolean>

    fun getAdobePageViewDetailsData(
        properity: String, path: String, sitelang: String, platform: String, uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>>
}
