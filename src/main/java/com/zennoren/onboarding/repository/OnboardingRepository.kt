/*
 * Keeps onboarding, notification-prompt, selection and new-user flags as SharedPreferences
 * booleans, and loads onboarding content from a remote service as a Flow. Getters read each flag
 * with a fixed default. Setters write with apply, so the write reaches disk asynchronously, but
 * later reads in the same process see the new value at once.
 */
package com.zennoren.onboarding.repository

import android.content.SharedPreferences
import com.zennoren.content.network.OnBoardingService
import com.zennoren.content.network.response.OnBoardingResponse
import com.zennoren.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Suppress("BlockingMethodInNonBlockingContext")
class OnboardingRepository(private val sharePref: SharedPreferences, private val onBoardingService: OnBoardingService) {
    /**
     * The request runs inside flow, so each collection makes a new call. Each call emits one
     * Resource: success with the response, or error with the exception and null data.
     */
    fun fetchOnBoardingData(): Flow<Resource<OnBoardingResponse>> {
        return flow {
            try {
                val response = onBoardingService.getOnBoardingRevampData()
                emit(Resource.success(data = response))
            } catch (throwable: Exception) {
                emit(Resource.error(throwable, null))
            }
        }

    }

    val isDoLater: Boolean
        get() = sharePref.getBoolean(PREF_DO_LATER, false)

    fun isFirstLaunch(): Boolean {
        return sharePref.getBoolean(PREF_FIRST_LAUNCH, false)
    }

    /**
     * The stored flag is inverted, so a fresh install returns true until setNotificationRequested
     * is called.
     */
    fun shouldRequestNotification(): Boolean {
        return !sharePref.getBoolean(PREF_NOTIFICATION_REQUEST, false)
    }

    val isSelected: Boolean
        get() = sharePref.getBoolean(PREF_SELECTED, false)


    /**
     * Both keys must be true. A device that has only pref_onboarding set counts as onboarded here
     * but not as revamp-completed.
     */
    fun isOnboardingRevampCompleted(): Boolean {
        return sharePref.getBoolean(PREF_ONBOARDING, false) && sharePref.getBoolean(PREF_ONBOARDING_REVAMP, false)
    }

    fun isOnboardingCompleted(): Boolean {
        return sharePref.getBoolean(PREF_ONBOARDING, false)
    }

    /**
     * Unlike the other flags, this defaults to true, so a missing key means a new user.
     */
    fun isNewUser(): Boolean {
        return sharePref.getBoolean("is_new_user", true)
    }

    fun setDoLater(doLater: Boolean) {
        sharePref.edit().putBoolean(PREF_DO_LATER, doLater).apply()
    }

    fun setFirstLaunch(firstLaunch: Boolean) {
        sharePref.edit().putBoolean(PREF_FIRST_LAUNCH, firstLaunch).apply()
    }

    /**
     * Sets both keys, so isOnboardingCompleted and isOnboardingRevampCompleted both return true
     * afterwards.
     */
    fun setOnboardingCompleted() {
        sharePref.edit().putBoolean(PREF_ONBOARDING, true).apply()
        sharePref.edit().putBoolean(PREF_ONBOARDING_REVAMP, true).apply()
    }

    fun setNewUser(isNewUser: Boolean) {
        sharePref.edit().putBoolean("is_new_user", isNewUser).apply()
    }

    fun setNotificationRequested() {
        sharePref.edit().putBoolean(PREF_NOTIFICATION_REQUEST, true).apply()
    }

    fun setSelected(selected: Boolean) {
        sharePref.edit().putBoolean(PREF_SELECTED, selected).apply()
    }

    companion object {
        private const val PREF_DO_LATER = "pref_do_later"
        private const val PREF_FIRST_LAUNCH = "pref_first_launch"
        private const val PREF_NOTIFICATION_REQUEST = "pref_notification_request"
        private const val PREF_SELECTED = "pref_selected"
        private const val PREF_ONBOARDING = "pref_onboarding"
        private const val PREF_ONBOARDING_REVAMP = "pref_onboarding_revamp"
    }
}
