/*
 * Pairs one API status with its fragment so that a successful landing response can be applied from
 * a coroutine.
 */
package com.zennoren.cna.screen.home.ui

import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.home.domain.entities.LandingResponse
import kotlinx.coroutines.CoroutineScope

private class LandingObserverCoroutine(private val fragment: ParentHomeFragment,private val status: ApiResponseStatus<LandingResponse>) {

    // Applies a successful landing response to the fragment's view modes
    suspend operator fun invoke(scope: CoroutineScope) {
                // The cast throws ClassCastException unless status is Success, so callers must
                // check the status first.
                fragment.setViewModes((status as ApiResponseStatus.Success).responseValue as LandingResponse)
    }
}
