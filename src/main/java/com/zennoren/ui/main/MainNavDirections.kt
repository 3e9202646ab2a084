/*
 * Each companion function returns a NavDirections for one R.id action and puts its values in the
 * arguments Bundle under the keys shown. Those keys must match the argument names the destination
 * reads. The constructor is private, so the companion is the only entry point.
 */
package com.zennoren.ui.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zennoren.R

/**
 * Global actions of the main navigation graph, in the style of Safe Args' generated directions.
 */
class MainNavDirections private constructor() {
    private data class OpenAudioDetails(val id: String) : NavDirections {
        override val actionId: Int = R.id.openAudioDetails

        /**
         * The Bundle is built anew on each read, so changes to a returned Bundle do not carry
         * over.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("id", id) }
    }

    private data class OpenProgramDetails(val id: String) : NavDirections {
        override val actionId: Int = R.id.openProgramDetails

        override val arguments: Bundle
            get() = Bundle().apply { putString("id", id) }
    }

    private data class OpenMeListenPlayer(val componentId: String, val uuid: String) : NavDirections {
        override val actionId: Int = R.id.openMeListenPlayer

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("componentId", componentId)
                putString("uuid", uuid)
            }
    }

    companion object {
        fun openAudioDetails(id: String): NavDirections = OpenAudioDetails(id)

        fun openProgramDetails(id: String): NavDirections = OpenProgramDetails(id)

        fun openMeListenPlayer(componentId: String, uuid: String): NavDirections =
            OpenMeListenPlayer(componentId, uuid)

        /**
         * Carries only the action id, with an empty arguments Bundle.
         */
        fun openDownloadedVideoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.openDownloadedVideoFragment)
    }
}
