/*
 * Reports stream playback to the GfK measurement agent (S2SAgent) behind the GfkBaseAnalytics
 * contract. Construction builds the agent from a remote config source, the fixed media id and a
 * callback that returns the last player position stored by getCurrentPositionOfPlayer. Live play,
 * on-demand play and stop are forwarded to the agent, while flushEventStorage flushes it and then
 * builds a fresh agent with the position reset to 0. Agent calls are null-safe, so if construction
 * failed every later call does nothing, and most methods log exceptions instead of throwing.
 */
package com.app.cna.analytics.gfk

import android.content.Context
import com.app.cna.common.logger.Logger
import com.gfk.s2s.s2sagent.S2SAgent
import com.gfk.s2s.s2sagent.StreamPositionCallback
import javax.inject.Inject

class GfkAnalytics @Inject constructor(val context: Context) : GfkBaseAnalytics {
    // Media id under which the stream agent reports to GfK
    private val mediaId = "ZennoRenAndroidTV"
    private var agent: S2SAgent? = null

    /**
     * Current position of the player, reported to the stream agent through [streamPositionCallback].
     * Updated whenever getCurrentPositionOfPlayer is called and reset when the agent is created.
     */
    private var currentPositionOfPlayer: Int = 0
    /**
     * The lambda reads the field each time the agent asks, so later position updates reach the
     * agent without registering the callback again.
     */
    private val streamPositionCallback = StreamPositionCallback {
        currentPositionOfPlayer
    }

    init {
        initGfkAnalytics(context)
    }

    private fun initGfkAnalytics(applicationContext: Context) {
        try {
            currentPositionOfPlayer = 0
            agent = S2SAgent(
                "https://sg-config.sensic.net/s2s-android.json",
                mediaId,
                streamPositionCallback,
                applicationContext
            )
        } catch (ex: Exception) {
            Logger.d(TAG, "initGfkAnalytics :: Exception ${ex.message}")
        }
    }

    override fun getCurrentPositionOfPlayer(playerPosition: Int) {
        try {
            currentPositionOfPlayer = playerPosition
        } catch (ex: Exception) {
            Logger.d(TAG, "getCurrentPositionOfPlayer :: Exception ${ex.message}")
        }
    }

    override fun sendLiveStreamData(
        contentId: String,
        streamStart: String,
        streamId: String,
        options: Map<String, String>,
        customParams: Map<String, String?>
    ) {
        try {
            // Seconds elapsed in the current UTC day, as epoch seconds modulo 86400; for example,
            // 01:00:05 UTC gives 3605.
            val tzUtc = System.currentTimeMillis() / 1000 % 86400
            agent?.playStreamLive(
                contentId,
                streamStart,
                tzUtc.toInt(),
                streamId,
                options,
                customParams
            )
        } catch (ex: Exception) {
            Logger.d(TAG, "sendLiveStreamData :: Exception ${ex.message}")
        }
    }

    override fun stopGfkAnalytics() {
        try {
            agent?.stop()
        } catch (ex: Exception) {
            Logger.d(TAG, "stopGfkAnalytics :: Exception ${ex.message}")
        }
    }

    override fun sendOnDemandData(
        contentId: String,
        streamId: String,
        options: Map<String, String>,
        customParams: Map<String, String?>
    ) {
        try {
            agent?.playStreamOnDemand(
                contentId, streamId, options, customParams
            )
        } catch (ex: Exception) {
            Logger.d(TAG, "sendOnDemandData :: Exception ${ex.message}")
        }
    }

    override fun flushEventStorage() {
        // Runs only if an agent exists; after the flush a fresh agent is created with the same
        // callback.
        agent?.run {
            agent?.flushEventStorage()
            initGfkAnalytics(context)
        }
    }

    private companion object {
        const val TAG = "GfkAnalytics"
    }

}
