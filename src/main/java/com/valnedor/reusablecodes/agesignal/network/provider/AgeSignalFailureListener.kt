/*
 * Resumes the waiting coroutine with a verification result when the age-signals task fails,
 * instead of passing the exception on to it. Error code -3 from either the real or the fake
 * exception gives Error. Any other code gives Allowed.
 */
package com.valnedor.reusablecodes.agesignal.network.provider

import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.agesignals.AgeSignalsException
import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification
import com.valnedor.reusablecodes.agesignal.network.manager.FakeAgeSignalsException
import kotlin.coroutines.resume

class AgeSignalFailureListener(private val cont: CancellableContinuation<AgeSignalVerification>) : OnFailureListener {
    override fun onFailure(throwable: Exception) {
        // An exception of any other type also resolves to Allowed, so an unexpected failure lets
        // the user through.
        when (throwable) {
            is AgeSignalsException ->
                when (throwable.errorCode) {
                    -3 -> cont.resume(AgeSignalVerification.Error)
                    else -> cont.resume(AgeSignalVerification.Allowed)
                }
            is FakeAgeSignalsException ->
                when (throwable.errorCode) {
                    -3 -> cont.resume(AgeSignalVerification.Error)
                    else -> cont.resume(AgeSignalVerification.Allowed)
                }
            else -> cont.resume(AgeSignalVerification.Allowed)
        }
    }
}
