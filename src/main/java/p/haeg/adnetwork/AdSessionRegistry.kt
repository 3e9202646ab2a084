/*
 * Holds a process-wide list of DeviceUtils sessions looked up by UUID, together with a shared data
 * map and the current AdSdk and AdFormat, which any caller can read or replace.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.UUID

object AdSessionRegistry {
    private val sessions = mutableListOf<DeviceUtils>()

    val sessionData = mutableMapOf<DeviceUtils, Any?>()

    var currentSdk:AdSdk = AdSdk.NONE
    var currentFormat:AdFormat =  AdFormat.SPLASH_SCREEN


    /**
     * Searches the list in order: returns the first session whose id matches, or null if none
     * does.
     */
    fun findAdSession(id: UUID): DeviceUtils? {
        return sessions.find { it.id == id }
    }

    fun stopSession(id: UUID, reset: Boolean, tag: String) {
        // When no session has this id, nothing happens.
        findAdSession(id)?.apply {
            stop()
            release()
        }
    }

    fun startSession(id: UUID, reset: Boolean, tag: String) {
        findAdSession(id)?.apply {
            stop()
            release()
        }

    }
}
