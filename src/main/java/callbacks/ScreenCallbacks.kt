package callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Puts a screen's content fragment into its container. Implemented by activities; a null fragment
 * (the screen was opened without extras) leaves the container empty.
 */
interface ScreenCallbacks {
    fun showDetails(fragment: Fragment?, containerId: Int) {
        val activity = this as FragmentActivity
        if (fragment != null && !activity.isFinishing) {
            activity.supportFragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commit()
        }
    }
}
