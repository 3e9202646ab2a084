/*
 * Wraps a local data store and three remote services (login and profile, page-view analytics,
 * MeId) so that callers get results as ApiResponseStatus values. Store reads and writes are
 * channelFlows that pass on what the store emits. Remote calls are one-shot flows that emit
 * Success when the HTTP response is successful and Error otherwise; some emit Loading first. All
 * flows except getUserProfile are moved onto an IO dispatcher. Most exceptions become Error
 * values, but the store-backed new-user methods let them reach the caller.
 */
package com.zennoren.cna.screen.profile.repository

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DefaultDispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.datastore.DataStoreManager
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.network.landing.dto.UserProfileResponse
import com.zennoren.cna.screen.login.data.api.UserLoginApiService
import com.zennoren.cna.screen.login.data.dto.BookmarkResponse
import com.zennoren.cna.screen.profile.entities.SignOutResponse
import com.zennoren.cna.util.Utils
import com.example.analytics.meId.api.MeIdAPIService
import com.app.cna.network.models.MeIdResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 *  UserProfileRepositoryImpl class is used to interact with the user login, analytics and MeId services
 *  and the DataStoreManager.
 *  Exception is thrown and it is caught and handled
 */
class UserProfileRepositoryImpl @Inject constructor(
    private val dataStoreManager: DataStoreManager,
    private val userLoginApiService: UserLoginApiService,
    private var adobeApiServices: AdobeAnalyticAPIService,
    private var meIdAPIService: MeIdAPIService
) : UserProfileRepository {

    companion object {
        /**
         * Tag passed to Logger when the page-view analytics call throws.
         */
        private const val CLASS_NAME = "UserProfileRepositoryImpl"
    }

    /**
     * setUserData function is used to add data to DataStoreManager.
     */

    override fun setUserData(user: User) = channelFlow {
        // Sends exactly one value, and only after the store write returns; a thrown write becomes
        // an Error carrying the localized message.
        try {
            dataStoreManager.setUserData(user)
            send(ApiResponseStatus.Success("Logged In Successfully"))
        } catch (throwable: Exception) {
            send(ApiResponseStatus.Error(throwable.localizedMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * getUserData function is used to fetch data from the DataStoreManager
     * and emit each user it holds.
     */


    override fun getUserData() = channelFlow {
        try {
            // Loading always comes before the first stored user; collectLatest keeps this flow
            // open for as long as the store's flow keeps emitting.
            send(ApiResponseStatus.Loading())
            dataStoreManager.getUserData().collectLatest {
                send(ApiResponseStatus.Success(it))
            }
        } catch (exception: Exception) {
            send(ApiResponseStatus.Error(exception.localizedMessage))
        }
    }.flowOn(Dispatchers.IO)

    override fun signOut() = flow {
        try {
            val response = userLoginApiService.signOut()
            // Success needs a body: a null body makes !! throw, and the catch below turns that
            // into an Error with the exception message.
            if (response.isSuccessful) {
                emit(ApiResponseStatus.Success(response.body()!!))
            } else {
                emit(ApiResponseStatus.Error(response.message()))
            }

        } catch (throwable: Exception) {
            emit(ApiResponseStatus.Error(throwable.message))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * There is no try here, so an exception from the store reaches the collector instead of
     * becoming an Error value.
     */
    override fun getIsNewUser() = channelFlow<Boolean> {
        dataStoreManager.getIsNewUser().collectLatest {
            send(it)
        }
    }.flowOn(Dispatchers.IO)


    override suspend fun setIsNewUser(userStatus: Boolean) {
        dataStoreManager.setIsNewUser(userStatus)
    }

    /**
     * Loading is sent outside the try block, so it goes out even if clearing fails at once.
     */
    override fun clearUserFromDataStore(): Flow<ApiResponseStatus<String>> = channelFlow {
        send(ApiResponseStatus.Loading())
        try {
            dataStoreManager.clearUserFromDataStore().collectLatest {
                send(ApiResponseStatus.Success(it))
            }
        } catch (exception: Exception) {
            send(ApiResponseStatus.Error(exception.localizedMessage))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Suspend function that returns one result directly rather than a flow, so the caller chooses
     * the dispatcher.
     */
    override suspend fun getListBookmarkData(token: String): ApiResponseStatus<BookmarkResponse?> {
        return try {
            val headers: HashMap<String, String> = HashMap()
            // Token "abc" gives the header value "Bearer abc".
            headers["Authorization"] = "Bearer $token"
            val response = userLoginApiService.myListBookmark(headers)
            if (response.isSuccessful) {
                ApiResponseStatus.Success(response.body()!!)
            } else {
                // Unlike the other calls, this Error carries both the raw HTTP status message and
                // the status code.
                ApiResponseStatus.Error(response.raw().message, response.raw().code)
            }
        } catch (throwable: Exception) {
            ApiResponseStatus.Error(throwable.message)
        }
    }

    override  fun getAdobePageViewDetailsData(
        properity: String,
        path: String,
        sitelang: String,
        platform: String,
        uuid: String
    ): Flow<ApiResponseStatus<AnalyticsPageViewResponse>> = flow{
       try {

           // Loading is emitted inside the try block, before the network request starts.
           emit(ApiResponseStatus.Loading())
           val response = adobeApiServices.pageVIewAnalytics(
               properity, path, sitelang, platform, uuid
           )

           if (response.isSuccessful) {
               emit(ApiResponseStatus.Success(response.body()!!))
           } else {
               emit(ApiResponseStatus.Error(response.message()))
           }
       }catch (e:Exception) {
           // The exception is only logged, so a collector that has seen Loading gets no later
           // Success or Error and the flow just completes.
           Logger.d(CLASS_NAME, "getAdobePageViewDetailsData :: Exception ${e.message}")
       }
    }.flowOn(DefaultDispatcherProvider().io())

    override fun getMeId(token:String): Flow<ApiResponseStatus<MeIdResponse?>> = flow {
            try{
                emit(ApiResponseStatus.Loading())
                // Every argument comes either from CommonAnalyticUtils, read each time the flow is
                // collected, or from a fixed literal.
                val response =meIdAPIService.getMeId(  CommonAnalyticUtils.meIdToken,
                    CommonAnalyticUtils.userGAID,
                    "GAID",
                    "androidtv",
                    "cna",
                    CommonAnalyticUtils.currentMeID,
                    CommonAnalyticUtils.meIdSSOID
                )

            if (response.isSuccessful) {
                emit(ApiResponseStatus.Success(response.body()!!))
            } else {
                emit(ApiResponseStatus.Error(response.message()))
            }
            }catch (e:Exception){
               // Covers both a thrown request and a null body hitting !!.
               emit( ApiResponseStatus.Error(e.message))
            }


    }.flowOn(DefaultDispatcherProvider().io())

    /**
     * This flow has no flowOn, so the request runs in the collector's coroutine context. The token
     * goes straight in as a "Bearer " string instead of a header map.
     */
    override fun getUserProfile(token: String): Flow<ApiResponseStatus<UserProfileResponse>> = flow {
        try {
            val response = userLoginApiService.getUserProfile("Bearer $token")

            if (response.isSuccessful) {
                emit(ApiResponseStatus.Success(response.body()!!))
            } else {
                // A failed response goes to Utils.convertResponseToObject together with the target
                // class, and whatever that returns is emitted unchanged.
                emit(Utils.convertResponseToObject(response, UserProfileResponse::class.java))
            }
        } catch (t: Exception) {
            emit(ApiResponseStatus.Error(t.message))
        }
    }

}
