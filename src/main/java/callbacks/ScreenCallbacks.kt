package callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zennoren.cna.screen.details.interfaces.FragmentChange

/**
 * Puts a screen's content fragment into its container. Implemented by activities; a null fragment
 * (the screen was opened without extras) leaves the container empty. Its content fragments open the
 * next fragment through it (FragmentChange).
 */
interface ScreenCallbacks : FragmentChange {
    fun showDetails(fragment: Fragment?, containerId: Int) {
        val activity = this as FragmentActivity
        if (fragment != null && !activity.isFinishing) {
            activity.supportFragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commit()
        }
    }
}
