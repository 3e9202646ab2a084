/*
 * Each getMeId call builds a new liveData block that suspends on getMeIdAwait and emits that
 * single value to its observer.
 */
package com.zennoren.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.zennoren.analytics.AnalyticsRepository

class UserInfoViewModel(private val analyticsRepository: AnalyticsRepository) : ViewModel() {
    fun getMeId(): LiveData<String> {
        return liveData {
            emit(analyticsRepository.getMeIdAwait())
        }
    }
}
