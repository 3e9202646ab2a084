/*
 * Builds a coroutine block that swaps a fragment into a container when the block is run; nothing
 * happens when the block is built.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

/** Puts [fragment] into the container [containerId] (nothing without a fragment). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ReplaceFragmentTask(activity: FragmentActivity, containerId: Int, fragment: Fragment?, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    if (fragment != null && !activity.isFinishing && !activity.supportFragmentManager.isDestroyed) {
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, at the cost of the swap being lost on restore.
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }
}
