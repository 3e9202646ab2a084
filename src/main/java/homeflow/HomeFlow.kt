package homeflow

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zennoren.cna.R
import com.zennoren.cna.screen.home.HomeActivity
import com.zennoren.cna.screen.home.HomeActivity_GeneratedInjector
import com.zennoren.cna.screen.home.domain.entities.Data
import com.zennoren.cna.widgets.LeftMenuView
import dagger.hilt.internal.UnsafeCasts
import kotlinx.coroutines.CoroutineScope
import com.zennoren.cna.util.Constants.AppConstant

/* The home host's steps (HomeActivity): its injection, splash end, results, observers and tasks. */

/** Injects the home host once its context is available. */
@Suppress("UNUSED_PARAMETER")
class HomeContextListener(private val activity: HomeActivity, kind: Int) : OnContextAvailableListener {
    private var injected = false

    override fun onContextAvailable(context: Context) {
        if (!injected) {
            injected = true
            (activity.generatedComponent() as HomeActivity_GeneratedInjector)
                .injectHomeActivity(UnsafeCasts.unsafeCast(activity))
        }
    }
}

/** The intro is over: the video goes, the rail comes and home is shown. */
internal fun HomeActivity.endSplash() {
    (binding.ivSplashVideo as VideoView).isGone = true
    (binding.layoutLeftMenu as FrameLayout).isVisible = true
    isSplashPlaying = true
    showMenuItem(AppConstant.HOME_MENU, false)
}

/** The intro video ended. */
@Suppress("UNUSED_PARAMETER")
class SplashCompletionListener(private val activity: HomeActivity, kind: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        activity.endSplash()
    }
}

/**
 * 0: after a forced sign-out the intro is skipped; 1: the rail opens with its labels.
 */
class HomeRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as HomeActivity).endSplash()
            1 -> (target as LeftMenuView).setupMenuExpandedUI()
        }
    }
}

/** A screen opened from home (show search, sign-in) came back with a result: home is rebuilt. */
@Suppress("UNUSED_PARAMETER")
class HomeResultCallback(private val activity: HomeActivity, kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) activity.isSearchShown = true
    }
}

/**
 * Observers and animation ends of the home host: 1 a rail entry to show, 3 the item the live
 * entry plays, 0 and 6 the content fading out (6 for search), the others need nothing.
 */
class HomeCallback(private val activity: HomeActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> (value as? Int)?.let { activity.showMenuItem(it, false) }
            3 -> activity.homeData = value as Data?
            0 -> (activity.binding.contentContainer as FrameLayout).isInvisible = true
            6 -> {
                activity.browseFrameLayout.isGone = true
                activity.searchFrameLayout.isVisible = true
            }
        }
    }
}

/**
 * The home host's coroutine steps: 0 tells whether home is loaded already, 6 loads it, 1, 7 and 9
 * listen again for focus coming into the rail.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun <T> HomeTask(activity: HomeActivity, continuation: Any?, step: Int): suspend CoroutineScope.() -> T = {
    when (step) {
        0 -> (activity.viewModel.startupData.value == true) as T
        6 -> activity.loadHomeIfNeeded() as T
        1 -> activity.enableMenuFocusListener(false) as T
        7, 9 -> activity.enableMenuFocusListener(true) as T
        else -> Unit as T
    }
}

/** After a rail entry was picked (0) the screen is reported; at start (1) home is reported. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HomeMenuTask(activity: HomeActivity, continuation: Any?, step: Int): suspend CoroutineScope.() -> Unit = {
    val entry = activity.rlLeftMenu.currentSelected
    if (step == 1 || entry == AppConstant.HOME_MENU) {
        activity.sectionPath = "/"
        activity.sectionTitle = config.AppConfig.homeScreenId
    }
    tracking.ScreenTracker.trackScreen(activity.sectionPath, activity.sectionTitle, activity.adobeAnalytics)
}

/** Shows the screen of a rail entry in the content area. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ShowFragmentTask(activity: HomeActivity, menuId: Int, fragment: Fragment, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    activity.currentFragment = fragment
    if (!activity.isFinishing && !activity.supportFragmentManager.isDestroyed) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.browse_frame_layout, fragment)
            .commitAllowingStateLoss()
    }
    activity.showBrowseLayout()
    (activity.binding.contentContainer as View).isVisible = true
    activity.hideLoader()
}
