/*
 * Sends article feedback signals through the repository and remembers which ones succeeded.
 * sendFeedback pushes requests into a shared flow. feedbackStatus maps each request to a
 * repository call, caches the signal by article id on success, and emits a one-shot Event pairing
 * the signal with the result. getFeedback reads that cache and clearFeedback empties it.
 */
package com.zennoren.ui.main.user_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.content.model.RelatedArticle
import com.zennoren.model.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class FeedbackViewModel constructor(
    private val userInfoRepository: UserInfoRepository
) : ViewModel() {

    /**
     * Filled only on a successful send; a later success for the same id overwrites the earlier
     * signal.
     */
    private val feedbackByArticleId = mutableMapOf<String, String>()

    fun getFeedback(articleId: String): String? {
        return feedbackByArticleId[articleId]
    }

    fun clearFeedback() {
        feedbackByArticleId.clear()
    }

    private val feedbackRequests = MutableSharedFlow<Pair<RelatedArticle, String>>()
    /**
     * mapLatest cancels an in-flight send when a newer request arrives, so a superseded request
     * yields no status. With no replay, requests emitted while nothing collects this LiveData are
     * dropped.
     */
    val feedbackStatus: LiveData<Event<Pair<String, Boolean>>> = feedbackRequests
        .mapLatest { (article, signal) ->
            val result = userInfoRepository.sendFeedback(
                article.contentId.orEmpty(), article.siteLabel.orEmpty(), signal
            )
            if (result) {
                feedbackByArticleId[article.id] = signal
            }
            signal to result // returns status of feedback request
        }
        .map { Event(it) }
        .asLiveData()

    fun sendFeedback(article: RelatedArticle, signal: String) {
        // emit suspends, so it runs in a coroutine tied to the ViewModel's lifetime.
        viewModelScope.launch { feedbackRequests.emit(article to signal) }
    }

    companion object

}
