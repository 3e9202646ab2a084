/*
 * Declares two suspend callbacks, so callers must invoke them from a coroutine.
 */
package com.zennoren.cna.screen.profile.interfaces

interface UserProfileMenuClickListeners {
    suspend fun onClickLeft()
    suspend fun onSignOutSuccess()
}
