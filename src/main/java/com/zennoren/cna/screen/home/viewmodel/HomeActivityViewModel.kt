/*
 * Home-screen view model that loads the stored user, fetches the bookmark list, renews tokens,
 * signs out, and requests analytics and ID data. Each public call launches a coroutine in
 * viewModelScope, calls a repository, and pushes the resulting ApiResponseStatus states into a
 * shared flow, state flow or LiveData for the activity to observe. The shared flows buffer one
 * value and drop the oldest when full, so emitting never suspends and a slow observer sees only
 * the newest state. getUserFromDataStore ties the pieces together: each stored user can trigger a
 * bookmark fetch, and only the first success reaches userStateFlow.
 */
package com.zennoren.cna.screen.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.logger.Logger
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.player.data.repositoryImpl.PlayerDataRepositoryImpl
import com.zennoren.cna.screen.home.data.dto.RenewTokenRequest
import com.zennoren.cna.screen.home.data.dto.ResetTokenResponse
import com.zennoren.cna.screen.home.domain.repository.NewTokenRepository
import com.zennoren.cna.screen.login.data.dto.Bookmark
import com.zennoren.cna.screen.login.data.dto.BookmarkResponse
import com.zennoren.cna.screen.profile.entities.SignOutResponse
import com.zennoren.cna.screen.profile.repository.UserProfileRepository
import com.app.cna.network.models.MeIdResponse
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeActivityViewModel @Inject constructor(
    private val dispatchersProvider: DispatcherProvider,
    private val userProfileRepository: UserProfileRepository,
    private val newTokenRepository: NewTokenRepository,
    private val playerDataRepository: PlayerDataRepositoryImpl,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Last user seen from the data store; callBookMarkApi compares each new user against it before
     * replacing it.
     */
    var mUser: User? = null

    /**
     * Set after the first successful user load, so later loads update userFlow but no longer emit
     * to userStateFlow.
     */
    private var isCalledToken = false

    /**
     * The flow has no replay, so a value emitted while the LiveData has no active observer is not
     * delivered later.
     */
    private val _userMutableStateFlow =
        MutableSharedFlow<ApiResponseStatus<User>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val userStateFlow = _userMutableStateFlow.asLiveData()
    private val _renewDataFlow =
        MutableSharedFlow<ApiResponseStatus<ResetTokenResponse>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val renewDataFlow = _renewDataFlow.asLiveData()
    private val _signOutApiStateFlow =
        MutableSharedFlow<ApiResponseStatus<SignOutResponse?>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val signOutApiStateFlow = _signOutApiStateFlow.asLiveData()

    private val _myListDataFlow =
        MutableSharedFlow<ApiResponseStatus<BookmarkResponse?>>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val myListDataFlow = _myListDataFlow.asLiveData()

    /**
     * Starts as Loading so a collector of getAdobeAnalyticDataFlow gets a value at once; only the
     * latest state is kept.
     */
    private val _adobeAnalyticDataFlow =
        MutableStateFlow<ApiResponseStatus<AnalyticsPageViewResponse>>(ApiResponseStatus.Loading())

    private val _meIdDataFlow =
        MutableStateFlow<ApiResponseStatus<MeIdResponse?>>(ApiResponseStatus.Loading())

    /**
     * Has no buffer, so emit waits until every current collector has taken the value.
     */
    private val _newUser = MutableSharedFlow<Boolean>()
    private val _userMutableFlow = MutableLiveData<ApiResponseStatus<User>>()
    val userFlow: LiveData<ApiResponseStatus<User>> = _userMutableFlow

    var isBeaconFire = false


    /**
     * Each read builds a new LiveData over _newUser, so an observer should keep the instance it
     * got.
     */
    val newUser: LiveData<Boolean>
        get() = _newUser.asLiveData()

    fun getUserFromDataStore() {
        viewModelScope.launch {
            // collectLatest cancels unfinished handling of a status when the next one arrives.
            userProfileRepository.getUserData().collectLatest { status ->

                when (status) {
                    is ApiResponseStatus.Error -> {
                        Logger.d("HomeActivity ", "ERROR")
                    }
                    is ApiResponseStatus.Loading -> {
                        Logger.d("HomeActivity ", "loading")
                    }
                    is ApiResponseStatus.Success -> {
                        Logger.d("HomeActivityViewModel", "getUserFromDataStore :: userProfileRepository "+status.responseValue)

                        //emit for my bookmark list
                        callBookMarkApi(status.responseValue as User)

                        _userMutableFlow.postValue(status)
                        // For example, the first Success goes to both userFlow and userStateFlow;
                        // a second Success goes only to userFlow.
                        if (!isCalledToken) {
                            _userMutableStateFlow.emit(status)
                        }
                        isCalledToken = true
                    }
                }

            }

        }
    }

    fun getNewUserStatus() {
        viewModelScope.launch {
            userProfileRepository.getIsNewUser().collectLatest { onboardingStatus ->
                _newUser.emit(onboardingStatus)
            }
        }
    }

    fun setNewUserStatus(isNew: Boolean) {
        viewModelScope.launch {
            userProfileRepository.setIsNewUser(isNew)
        }
    }

    private fun callBookMarkApi(data: User) {
        // Fetches only when a previous user existed with an empty or null token and the new user
        // has one. The first load never fetches, because mUser is still null; a load with token
        // "abc" after one with "" does.
        if (mUser != null && mUser?.token.isNullOrEmpty() && !data.token.isNullOrEmpty()) {
            getMyBookmarkList(data.token)
        }
        mUser = data
    }

    /**
     * Emits Loading, then the repository result, on renewDataFlow; the user's current token goes
     * into the request.
     */
    fun getNewToken(user: User) {
        val req = RenewTokenRequest(
            "YOUR_APP_KEY",
            "YOUR_CLIENT_ID",
            1440,
            user.token
        )
        viewModelScope.launch(dispatchersProvider.io()) {
            _renewDataFlow.emit(ApiResponseStatus.Loading())
            val response: ApiResponseStatus<ResetTokenResponse> =
                newTokenRepository.getNewToken(req)
            _renewDataFlow.emit(response)
        }
    }

    fun setTokenInDataStore(data: User) {
        viewModelScope.launch {
            // The empty collector only drives the flow so the write runs; the coroutine ends when
            // the flow completes.
            userProfileRepository.setUserData(data).collectLatest {}
        }
    }

    fun signOut() {
        viewModelScope.launch {
            userProfileRepository.signOut().collectLatest { status ->
                _signOutApiStateFlow.emit(status)
            }
        }
    }

    fun clearUserFromDataStore() {
        viewModelScope.launch {
            // As in setTokenInDataStore, collecting with an empty body just runs the clear to
            // completion.
            userProfileRepository.clearUserFromDataStore().collectLatest {}
        }
    }

    /**
     * A null token only logs; an empty string still starts a request.
     */
    fun getMyBookmarkList(token: String?) {
        Logger.e("BookMark::::", if (token != null) "token present" else "null")
        if (token != null) {
            viewModelScope.launch(dispatchersProvider.io()) {
                // Observers see Loading before the result; both are emitted from the io
                // dispatcher.
                _myListDataFlow.emit(ApiResponseStatus.Loading())
                val response: ApiResponseStatus<BookmarkResponse?> =
                    userProfileRepository.getListBookmarkData(
                        token
                    )
                _myListDataFlow.emit(response)
            }
        }
    }
    fun setBookmarkDataInLocal(bookmarkDataList: List<Bookmark>?) {
        // A null list leaves local bookmarks untouched, while an empty list clears them.
        bookmarkDataList?.let {
            viewModelScope.launch(dispatchersProvider.io()) {
                // Keeps entries whose isDeleted is exactly false, so null counts as deleted. Null
                // uuids are dropped below: [{a,false},{b,true},{null,false}] gives [a]. The old
                // data is cleared first, so the local store matches this list.
                val newBookmarkData = bookmarkDataList.filter { it.isDeleted == false }.map { it.uuid }
                playerDataRepository.clearBookMarkData()
                playerDataRepository.setLocalBookmarkData(
                    newBookmarkData.filterNotNull().toMutableList()
                )
            }
        }
    }

    fun getAdobeAnalyticDataFlow(): StateFlow<ApiResponseStatus<AnalyticsPageViewResponse>> =
        _adobeAnalyticDataFlow.asStateFlow()

    /**
     * Runs on the io dispatcher; each response replaces the state in _adobeAnalyticDataFlow.
     */
    fun adobeAnalytics(adobeAnalyticPath:String, uuid: String) {
        viewModelScope.launch(dispatchersProvider.io()) {
            userProfileRepository.getAdobePageViewDetailsData(
                "cna",
                adobeAnalyticPath,
                "en",
                "androidtv", uuid
            ).collectLatest { response ->
                _adobeAnalyticDataFlow.emit(response)
            }
        }
    }

    fun getMeIdDataFlow(): StateFlow<ApiResponseStatus<MeIdResponse?>> =
        _meIdDataFlow.asStateFlow()

    /**
     * Each call starts a new collector, so results from overlapping calls can interleave in
     * _meIdDataFlow.
     */
    fun getMeId(token:String) {
        viewModelScope.launch {
            userProfileRepository.getMeId(token).collectLatest { response ->
                _meIdDataFlow.emit(response)
            }
        }
    }
}
