package utils

import androidx.fragment.app.Fragment

object ResourceDimens {

    /** A fragment can show a dialog while it is added and its view stands. */
    fun isReady(fragment: Fragment): Boolean = fragment.isAdded && fragment.view != null
}
