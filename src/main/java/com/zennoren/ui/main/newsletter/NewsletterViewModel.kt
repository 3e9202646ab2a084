/*
 * Relays newsletter banner state to the UI: checkNeedToShowBanner fetches the subscription block
 * and emits it through a shared flow exposed as LiveData, while closing and subscribing go to the
 * repository in viewModelScope. Subscribing re-runs the check only after the repository call
 * returns.
 */
package com.zennoren.ui.main.newsletter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.newsletter.repository.NewsletterRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.newsletter.NewsletterWidget

class NewsletterViewModel(
    private val newsletterRepository: NewsletterRepository
) : ViewModel() {

    /**
     * With no replay or buffer, and asLiveData collecting only while observed, a block emitted
     * when no observer is active is dropped rather than held for later.
     */
    private val _bannerEvents: MutableSharedFlow<NewsletterWidget?> = MutableSharedFlow()
    val bannerLiveData: LiveData<NewsletterWidget?> = _bannerEvents.asLiveData()

    fun checkNeedToShowBanner() {
        viewModelScope.launch {
            _bannerEvents.emit(newsletterRepository.getNewsletterSubscriptionBlock())
        }
    }

    fun closedBanner() {
        viewModelScope.launch {
            newsletterRepository.closeBanner()
        }
    }

    fun onNewsletterSubscriptionClicked() {
        viewModelScope.launch {
            newsletterRepository.onSubscriptionClicked()
            // Refresh the banner state after subscribing
            checkNeedToShowBanner()
        }
    }
}
