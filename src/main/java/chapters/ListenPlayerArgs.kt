package chapters

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the older radio player (Safe Args style), under the keys
 * MainNavDirections.openMeListenPlayer writes: the radio component's id and its uuid.
 */
data class ListenPlayerArgs(
    val componentId: String,
    val uuid: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListenPlayerArgs =
            ListenPlayerArgs(bundle.getString("componentId").orEmpty(), bundle.getString("uuid").orEmpty())
    }
}
