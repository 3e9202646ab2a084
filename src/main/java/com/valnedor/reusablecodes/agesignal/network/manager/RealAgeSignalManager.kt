package com.valnedor.reusablecodes.agesignal.network.manager

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.valnedor.reusablecodes.agesignal.model.AgeSignalData

/**
 * Production implementation of [AgeSignalManager] backed by Google Play's
 * [com.google.android.play.agesignals.AgeSignalsManager].
 *
 * The Play result is mapped to [AgeSignalData] and delivered through the returned [Task],
 * keeping the public API surface identical to [FakeAgeSignalManager].
 */
class RealAgeSignalManager(context: Context) : AgeSignalManager {

    private val manager = AgeSignalsManagerFactory.create(context)
    /**
     * Built once and reused for every checkAgeSignals call on this instance.
     */
    private val request = AgeSignalsRequest.builder().build()

    override fun checkAgeSignals(): Task<AgeSignalData> {
        // Bridges Play's task into one carrying AgeSignalData. Only one of the two listeners
        // fires, so the source completes once. On failure it completes with Play's own exception.
        val completionSource = TaskCompletionSource<AgeSignalData>()
        manager.checkAgeSignals(request)
            .addOnSuccessListener { result: AgeSignalsResult ->
                completionSource.setResult(
                    AgeSignalData(
                        // Missing status is treated as unknown (4)
                        userStatus = result.userStatus() ?: 4,
                        ageLower   = result.ageLower(),
                        ageUpper   = result.ageUpper()
                    )
                )
            }
            .addOnFailureListener { exception ->
                completionSource.setException(exception)
            }
        // Returned at once, before Play answers. It completes when one of the listeners above
        // runs.
        return completionSource.task
    }
}
