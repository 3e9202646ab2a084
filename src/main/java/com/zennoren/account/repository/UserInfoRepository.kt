package com.zennoren.account.repository

import app.account.BaseBookmarkRequest
import app.account.SubscriptionRequest
import mapping.toSubscriptions
import mapping.toUserInfo
import userinfo.Subscription
import userinfo.UserInfo
import com.zennoren.account.network.UserInfoService
import com.zennoren.account.network.request.RecommendationFeedbackRequest
import com.zennoren.account.network.response.UserInfoResponse
import com.zennoren.account.network.response.UserMeRewards
import com.zennoren.content.exception.CnaNetworkException
import com.zennoren.content.network.RecommendationService
import com.zennoren.model.Resource
import javax.inject.Provider as Supplier
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps the user-info and recommendation endpoints. Failures come back to callers as
 * Resource.error or false rather than being thrown. Every call except sendFeedback runs inside
 * ssoAuthMediator.getSSOResult.
 */
class UserInfoRepository(
    private val userInfoService: UserInfoService,
    private val recommendationService: RecommendationService,
    private val ssoAuthMediator: SSOAuthMediator,
    private val meIdProvider: Supplier<String>
) {

    /**
     * Send feedback based on the Entity ID and the reason for feedback.
     */
    suspend fun sendFeedback(entityId: String, action: String, reason: String): Boolean =
        runCatching {
            // The me id is read from the provider on each call, so feedback carries whatever id is
            // current at send time.
            val request = RecommendationFeedbackRequest(
                meid = meIdProvider.get(),
                site = action,
                contentId = entityId,
                signal = reason
            )
            // Returns the response's success flag. Any exception, including one from building the
            // request or reading the me id, becomes false through getOrDefault.
            recommendationService.sendFeedBack("YOUR_RECOMMENDATION_API_KEY", request).success
        }.getOrDefault(false)

    /**
     * Update subscription ids.
     */
    suspend fun updateSubscriptionIds(requests: List<SubscriptionRequest>): Resource<Boolean> {
        // Every request is converted with toUnsubscribed and placed in the topics list. An empty
        // input still sends an update, with an empty topics list.
        val unsubscribed = requests.map { it.toUnsubscribed() }
        // Partial body: only subscriptions.topics is filled in here.
        val request = UserInfoResponse(
            cnarevamp = UserInfoResponse.Cnarevamp(
                subscriptions = UserInfoResponse.Cnarevamp.Subscriptions(
                    topics = unsubscribed
                )
            )
        )
        return updateUserInfo(request)
    }

    /**
     * Update the user info details.
     *
     * @param userInfo to be updated to.
     *
     * @return Resource
     */
    suspend fun updateUserInfo(userInfo: UserInfoResponse): Resource<Boolean> {
        // The response of updateUserInfoRevamp is discarded. Success only means that no exception
        // escaped the call.
        return runCatching {
            ssoAuthMediator.getSSOResult {
                userInfoService.updateUserInfoRevamp(userInfo)
            }
            Resource.success(true)
        }.getOrElse { Resource.error(it, null) }
    }

    /**
     * Add bookmarks
     *
     * @param request: base bookmark request
     */
    suspend fun addBookmark(request: BaseBookmarkRequest): Resource<Boolean> {
        // An empty uuid is rejected before any network call, and the caller gets an error with no
        // data.
        if (request.uuid.isEmpty())
            return Resource.error(Exception("Empty UUID"), null)

        // updateUserInfo already turns its own failures into Resource.error, so this outer catch
        // only handles failures while building the body, such as in toBookmark.
        return runCatching {
            val userInfoResponse = UserInfoResponse(
                cnarevamp = UserInfoResponse.Cnarevamp(
                    bookmarks = listOf(request.toBookmark())
                )
            )
            // Sent as a one-item bookmark list rather than the full bookmark set.
            updateUserInfo(userInfoResponse)
        }.getOrElse { Resource.error(it, null) }
    }

    /**
     * Add followed audio program
     *
     * @param request: subscription request
     */
    suspend fun addFollowedAudioProgram(request: SubscriptionRequest): Resource<Boolean> {
        return runCatching {
            val userInfoResponse = UserInfoResponse(
                cnarevamp = UserInfoResponse.Cnarevamp(
                    subscriptions = UserInfoResponse.Cnarevamp.Subscriptions(
                        audioPrograms = listOf(request.toUnsubscribed())
                    )
                )
            )
            updateUserInfo(userInfoResponse)
        }.getOrElse { Resource.error(it, null) }
    }

    /**
     * Add followed topic
     *
     * @param request: subscription request
     */
    suspend fun addFollowedTopic(request: SubscriptionRequest): Resource<Boolean> {
        return runCatching {
            val userInfoResponse = UserInfoResponse(
                cnarevamp = UserInfoResponse.Cnarevamp(
                    subscriptions = UserInfoResponse.Cnarevamp.Subscriptions(
                        topics = listOf(request.toUnsubscribed())
                    )
                )
            )
            updateUserInfo(userInfoResponse)
        }.getOrElse { Resource.error(it, null) }
    }

    /**
     * Add followed video
     *
     * @param request: subscription request
     */
    suspend fun addFollowedVideo(request: SubscriptionRequest): Resource<Boolean> {
        return runCatching {
            val userInfoResponse = UserInfoResponse(
                cnarevamp = UserInfoResponse.Cnarevamp(
                    subscriptions = UserInfoResponse.Cnarevamp.Subscriptions(
                        videoPrograms = listOf(request.toUnsubscribed())
                    )
                )
            )
            updateUserInfo(userInfoResponse)
        }.getOrElse { Resource.error(it, null) }
    }

    /**
     * This will fetch the bookmarks from the userInfo API.
     *
     * @return Resource.
     */
    suspend fun fetchBookmarks(): Flow<Resource<List<UserInfoResponse.Cnarevamp.Bookmark>>> =
        flow {
            // The flow is cold, so each collection calls getUserInfo again. One item is emitted,
            // either success or error, and fetch failures are not thrown to the collector.
            emit(runCatching {
                // filterBookmarks keeps only entries whose isDeleted is exactly false. Entries
                // with a null isDeleted are dropped as well, and a missing cnarevamp or bookmarks
                // list gives an empty list.
                Resource.success(getUserInfo().filterBookmarks())
            }.getOrElse {
                Resource.error(it, null)
            })
        }

    /**
     * This will fetch the followed topic from the userInfo API.
     *
     * @return Resource.
     */
    suspend fun fetchFollowedTopics():
        Flow<Resource<List<UserInfoResponse.Cnarevamp.Subscriptions.Subscription>>> =
        flow {
            // The answer is emitted outside runCatching: a collector that stops after the first
            // value (first()) aborts the emit, and that must not be emitted again as an error.
            emit(runCatching {
                // As with bookmarks, only topics with isDeleted exactly false are kept. A null
                // isDeleted counts as removed.
                val topics = getUserInfo().filterFollowedTopics()
                Resource.success(topics)
            }.getOrElse {
                Resource.error(it, null)
            })
        }

    /**
     * This will fetch the followed videos from the userInfo API.
     *
     * @return Resource.
     */
    fun fetchFollowedVideos():
        Flow<Resource<List<UserInfoResponse.Cnarevamp.Subscriptions.Subscription>>> =
        flow {
            emit(runCatching {
                val videos = getUserInfo().filterFollowedVideos()
                Resource.success(videos)
            }.getOrElse {
                Resource.error(it, null)
            })
        }

    /**
     * Fetch the rewards associated with the profile.
     *
     * @param meId String
     *
     * @param accessToken String
     *
     * @return Flow mapped to Resource UserMeRewards
     */
    suspend fun fetchMeRewards(meId: String, accessToken: String): Flow<Resource<UserMeRewards>> =
        flow {
            // Catches Exception from the SSO call and the rewards request, and turns it into a
            // single error item.
            val result: Resource<UserMeRewards> = try {
                Resource.success(
                    ssoAuthMediator.getSSOResult {
                        userInfoService.getUserMeRewards(
                            clientId = meId,
                            secretKey = accessToken
                        )
                    }
                )
            } catch (e: Exception) {
                // Only the message survives. The collector receives a plain Exception without the
                // original type or cause.
                Resource.error(Exception(e.message), null)
            }
            emit(result)
        }

    /**
     * This will fetch the subscriptions from the userInfo API.
     *
     * @return Resource.
     */
    fun fetchSubscriptions(): Flow<Resource<List<Subscription>>> =
        flow {
            emit(runCatching {
                // A missing cnarevamp or subscriptions block yields an empty success list, not an
                // error.
                val subscriptions = getUserInfo().filterAudioPrograms()
                Resource.success(subscriptions)
            }.getOrElse {
                Resource.error(it, null)
            })
        }

    /**
     * This will fetch the user information from the userInfo API.
     *
     * @return Resource.
     */
    fun fetchUserInfo(): Flow<Resource<UserInfo>> =
        flow {
            emit(runCatching {
                // Failures inside toUserInfo mapping are reported as Resource.error too, not only
                // network failures.
                Resource.success(toUserInfo(getUserInfo()))
            }.getOrElse {
                Resource.error(it, null)
            })
        }

    /**
     * Filter bookmarks.
     *
     * @return List of bookmarks
     */
    private fun UserInfoResponse.filterBookmarks(): List<UserInfoResponse.Cnarevamp.Bookmark> =
        cnarevamp?.bookmarks?.filter { it.isDeleted == false }.orEmpty()

    /**
     * Filter followed topics.
     *
     * @return List subscription followed topics.
     */
    private fun UserInfoResponse.filterFollowedTopics():
        List<UserInfoResponse.Cnarevamp.Subscriptions.Subscription> =
        cnarevamp?.subscriptions?.topics?.filter { it.isDeleted == false }.orEmpty()

    /**
     * Filter followed videos.
     *
     * @return followed videos.
     */
    private fun UserInfoResponse.filterFollowedVideos():
        List<UserInfoResponse.Cnarevamp.Subscriptions.Subscription> =
        cnarevamp?.subscriptions?.videoPrograms?.filter { it.isDeleted == false }.orEmpty()

    /**
     * Map the subscriptions into [Subscription] and filter out the deleted ones.
     *
     * @return List of [Subscription]
     */
    private fun UserInfoResponse.filterAudioPrograms(): List<Subscription> =
        (cnarevamp?.subscriptions?.toSubscriptions())?.filter { it.isDeleted == false }.orEmpty()

    /**
     * Fetch api cnarevamp response.
     *
     * @return [UserInfoResponse].
     */
    @Throws(CnaNetworkException::class, IOException::class)
    private suspend fun getUserInfo(): UserInfoResponse =
        ssoAuthMediator.getSSOResult {
            // Declared to throw CnaNetworkException and IOException. Callers in this class wrap it
            // so those reach consumers as Resource.error.
            userInfoService.getUserInfoRevamp()
        }

    /**
     * Remove bookmark
     *
     * @param request: base bookmark request
     */
    suspend fun removeBookmark(request: BaseBookmarkRequest): Resource<Boolean> {
        // Same guard as addBookmark: an empty uuid fails before any request is built.
        if (request.uuid.isEmpty())
            return Resource.error(Exception("Empty UUID to delete bookmark."), null)

        return runCatching {
            val userInfoResponse = UserInfoResponse(
                cnarevamp = UserInfoResponse.Cnarevamp(
                    bookmarks = listOf(request.toBookmark())
                )
            )
            // Uses the same one-bookmark body shape as addBookmark, built from
            // request.toBookmark().
            updateUserInfo(userInfoResponse)
        }.getOrElse { Resource.error(it, null) }
    }

    /**
     * Remove followed audio program
     *
     * @param request: subscription request
     */
    suspend fun removeFollowedAudioProgram(request: SubscriptionRequest): Resource<Boolean> {
        return runCatching {
            val userInfoResponse = UserInfoResponse(
                cnarevamp = UserInfoResponse.Cnarevamp(
                    subscriptions = UserInfoResponse.Cnarevamp.Subscriptions(
                        audioPrograms = listOf(request.toSubscribed())
                    )
                )
            )
            updateUserInfo(userInfoResponse)
        }.getOrElse { Resource.error(it, null) }
    }

    /**
     * Remove followed topic
     *
     * @param request: subscription request
     */
    suspend fun removeFollowedTopic(request: SubscriptionRequest): Resource<Boolean> {
        return runCatching {
            val userInfoResponse = UserInfoResponse(
                cnarevamp = UserInfoResponse.Cnarevamp(
                    subscriptions = UserInfoResponse.Cnarevamp.Subscriptions(
                        topics = listOf(request.toSubscribed())
                    )
                )
            )
            updateUserInfo(userInfoResponse)
        }.getOrElse { Resource.error(it, null) }
    }

    /**
     * Remove followed video
     *
     * @param request: subscription request
     */
    suspend fun removeFollowedVideo(request: SubscriptionRequest): Resource<Boolean> {
        return runCatching {
            val userInfoResponse = UserInfoResponse(
                cnarevamp = UserInfoResponse.Cnarevamp(
                    subscriptions = UserInfoResponse.Cnarevamp.Subscriptions(
                        videoPrograms = listOf(request.toSubscribed())
                    )
                )
            )
            updateUserInfo(userInfoResponse)
        }.getOrElse { Resource.error(it, null) }
    }
}
