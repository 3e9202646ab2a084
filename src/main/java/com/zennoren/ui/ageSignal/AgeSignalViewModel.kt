/*
 * Runs the age check and publishes the result as LiveData. fetchAgeSignalData works on the IO
 * dispatcher. When Play services are missing or the feature config is off, it emits Allowed at
 * once. Otherwise, while holding a mutex, it calls either the real lookup or the test-mode lookup,
 * maps the result with toState and emits it. Any result other than Error sets verified, so later
 * calls skip the lookup; an Error leaves verified unset so the next call tries again.
 */
package com.zennoren.ui.ageSignal

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.util.isPlayServicesAvailable
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.repository.SDKConfigRepository
import com.valnedor.reusablecodes.agesignal.repository.AgeConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AgeSignalViewModel(
    private val sdkConfigRepository: SDKConfigRepository,
    private val ageConfigRepository: AgeConfigRepository,
) : ViewModel() {

    private var verified = false
    private val verifyMutex = Mutex()
    /**
     * replay = 1 keeps the last state, so observers that subscribe after the emission still
     * receive it.
     */
    private val signalFlow = MutableSharedFlow<AgeSignalState>(replay = 1)
    val ageState = signalFlow.asLiveData()

    fun fetchAgeSignalData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!context.isPlayServicesAvailable() ||
                !sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.AGE_VERIFY_FEATURE)
            ) {
                // This path never sets verified, so Allowed is emitted again on every call that
                // takes it.
                signalFlow.emit(AgeSignalState.Allowed)
                return@launch
            }

            // The mutex makes concurrent calls take turns. A second call waits here, then sees
            // verified set by the first call and returns without emitting; the replayed state
            // still serves new observers.
            verifyMutex.withLock {
            if (verified) return@launch

            val ageSignalVerification =
                if (!sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.AGE_VERIFY_FEATURE_TEST_MODE)) {
                    ageConfigRepository.getAgeConfigAndVerification(
                        context = context,
                        appType = "cna",
                    )
                } else {
                    ageConfigRepository.getAgeConfigAndVerificationFakeApi(
                        appType = "cna",
                    )
                }

            val ageState = ageSignalVerification.toState()
            signalFlow.emit(ageState)
            verified = (ageState !is AgeSignalState.Error)
            }
        }
    }
}
