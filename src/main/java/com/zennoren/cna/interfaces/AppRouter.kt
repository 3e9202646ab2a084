/*
 * Opens the player for the given data, optionally from a playhead position.
 */
package com.zennoren.cna.interfaces

import android.content.Context

import com.app.cna.player.entities.Data

interface AppRouter {
    fun moveToPlayer(data: Data,context: Context?, applicationId: String,playHeadPosition:Long? = 0)

}
