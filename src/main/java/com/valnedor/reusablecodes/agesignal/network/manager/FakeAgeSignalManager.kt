package com.valnedor.reusablecodes.agesignal.network.manager

import com.google.android.gms.tasks.Task
import com.valnedor.reusablecodes.agesignal.model.AgeSignalData
import com.valnedor.reusablecodes.agesignal.network.util.FakeTask

/**
 * Implementation of [AgeSignalManager] that returns fixed data.
 *
 * The data is wrapped in a [FakeTask] to keep the public API surface identical
 * to the real implementation, so consumer code never needs to branch on the type.
 */
class FakeAgeSignalManager(
    private val data: AgeSignalData
) : AgeSignalManager {

    /**
     * Each call wraps the same data in a new FakeTask, so every check reports identical values.
     */
    override fun checkAgeSignals(): Task<AgeSignalData> = FakeTask(data)

    /**
     * Status codes used below: 0 verified, 1 supervised, 2 pending, 3 denied, 4 unknown, 5
     * declared. Only declared() and supervised() take an age band. The other factories pass just
     * userStatus and get AgeSignalData's default bounds.
     */
    companion object {
        /**
         * Pre-configured fake for a declared age (status = 5) with the given age band.
         */
        fun declared(ageLower: Int?, ageUpper: Int?) = FakeAgeSignalManager(
            AgeSignalData(userStatus = 5, ageLower = ageLower, ageUpper = ageUpper)
        )

        /** Pre-configured fake for a verified/unrestricted adult (Play status = 0). */
        fun verified() = FakeAgeSignalManager(
            AgeSignalData(userStatus = 0, ageLower = null, ageUpper = null)
        )

        /**
         * Pre-configured fake for a supervised child (status = 1) within the given age band.
         */
        fun supervised(ageLower: Int?, ageUpper: Int?) = FakeAgeSignalManager(
            AgeSignalData(
                userStatus = 1,
                ageLower = ageLower,
                ageUpper = ageUpper
            )
        )

        /** Pre-configured fake for Play's UNKNOWN status (status = 4). */
        fun unknown() = FakeAgeSignalManager(
            AgeSignalData(userStatus = 4)
        )

        /**
         * Simulates a supervised child whose parent has not yet approved (status = 2).
         */
        fun supervisedPending() = FakeAgeSignalManager(
            AgeSignalData(userStatus = 2)
        )

        /**
         * Simulates a supervised child declined by their parent (status = 3).
         */
        fun supervisedDenied() = FakeAgeSignalManager(
            AgeSignalData(userStatus = 3)
        )
    }
}
