package com.valnedor.reusablecodes.agesignal.network.manager

import com.google.android.gms.tasks.Task
import com.valnedor.reusablecodes.agesignal.model.AgeSignalData

/**
 * Source of age signals, real ([RealAgeSignalManager]) or fixed ([FakeAgeSignalManager]).
 */
interface AgeSignalManager {
    fun checkAgeSignals(): Task<AgeSignalData>
}
