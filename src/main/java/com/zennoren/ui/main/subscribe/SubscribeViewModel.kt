package com.zennoren.ui.main.subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.content.model.Newsletter
import com.zennoren.content.repository.SubscribeRepository
import com.zennoren.model.Event
import com.zennoren.model.Status
import kotlinx.coroutines.launch

/**
 * Subscribes the reader to an article's newsletter widget. Each result is (the newsletter, or null
 * when the request failed; the server's message; the widget's adapter position).
 */
class SubscribeViewModel(
    private val subscribeRepository: SubscribeRepository,
    private val authenticationRepository: AuthenticationRepository
) : ViewModel() {

    /**
     * Writable only inside this class. Screens observe it through subscribeResult, which is typed
     * as read-only.
     */
    private val _subscribeResult = MutableLiveData<Event<Triple<Newsletter?, String, Int>>>()
    val subscribeResult: LiveData<Event<Triple<Newsletter?, String, Int>>> = _subscribeResult

    /**
     * Each call launches its own coroutine, so the adapter position in each result tells which
     * widget a result belongs to.
     */
    fun subscribe(newsletter: Newsletter) {
        // Tied to viewModelScope, so the work is cancelled when the view model is cleared. Setting
        // the LiveData value here runs on the main dispatcher that this scope uses.
        viewModelScope.launch {
            // Reads the auth state once, at the moment of the call. A sign-in or sign-out after
            // this does not change a request that is already under way.
            val result = subscribeRepository.subscribeNewsletter(newsletter, authenticationRepository.authStateFlow.value)
            // When the result carries no data, the message is empty rather than null.
            val message = result.data?.second.orEmpty()
            // Only a SUCCESS status keeps the newsletter; every other status yields null. For
            // example, a failed call at position 3 with no data gives (null, "", 3).
            val subscribed = if (result.status == Status.SUCCESS) newsletter else null
            _subscribeResult.value = Event(Triple(subscribed, message, newsletter.position))
        }
    }
}
