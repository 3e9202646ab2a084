/*
 * Base fragment for detail pages with an inline video player: subclasses supply pause, resume and
 * release, and this class calls them from lifecycle callbacks. Playback state lives in
 * VideoViewModel, and the observers set up in onViewCreated copy its isVisible, isEnabled,
 * progress and title values into playing, muted, position and videoId. applyVideo writes to the
 * view model, so these fields change only when those observers deliver. One-shot PlayerEvent2
 * events restore the position and resume playback, and skipResume stops the next onResume from
 * resuming a second time.
 */
package com.zennoren.ui.main.video_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.createUnescapedShareIntent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.zennoren.R
import android.net.ConnectivityManager
import com.zennoren.model.Event
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.ui.MediaPlaybackViewModel
import com.zennoren.ui.main.details.BaseDetailsFragment
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel

abstract class BaseVideoFragment<VB : ViewBinding> : BaseDetailsFragment<VB>() {

    /**
     * Scoped to this fragment, unlike the two activity-scoped view models below, which other
     * fragments of the same activity share.
     */
    val videoViewModel: VideoViewModel by viewModels { viewModelFactory }

    val mediaPlaybackViewModel: MediaPlaybackViewModel by activityViewModels { viewModelFactory }

    val myFeedViewModel by activityViewModels<MyFeedViewModel> { viewModelFactory }

    var playing: Boolean = false
        private set

    var muted: Boolean = false
        private set

    var position: Int = 0
        private set

    private var videoId: String? = null

    private var pipActive = false

    // Set when returning from fullscreen so the next onResume does not resume playback again
    private var skipResume: Boolean = false

    abstract fun pausePlayback()
    abstract fun resumePlayback()
    abstract fun releasePlayer()

    override fun onPause() {
        super.onPause()
        // Player calls are skipped when viewBinding is null, so subclass implementations can
        // assume a bound view.
        if (viewBinding != null) {
            pausePlayback()
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewBinding != null) {
            // The ExitFullscreen handler has already resumed playback, so the flag is cleared here
            // and one onResume is skipped.
            if (skipResume) {
                skipResume = false
            } else {
                resumePlayback()
            }
        }
    }

    override fun onDestroyView() {
        // releasePlayer runs here and again in onDestroy, so implementations must handle a player
        // that is already released.
        releasePlayer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        videoViewModel.viewStateEvents.observe(viewLifecycleOwner, ::handleVideoEvent)
        videoViewModel.isVisible.observe(viewLifecycleOwner) {
            playing = it
        }
        videoViewModel.isEnabled.observe(viewLifecycleOwner) {
            muted = it
        }
        videoViewModel.progress.observe(viewLifecycleOwner) {
            position = it
        }
        videoViewModel.title.observe(viewLifecycleOwner) {
            videoId = it
        }
    }

    private fun handleVideoEvent(event: Event<PlayerEvent2>) {
        when (val content = event.contentIfNotHandled) {
            is PlayerEvent2.PauseMainPlayer -> {
                // videoId is passed as it stands, so only the position and the playing state
                // change.
                applyVideo(content.currentTime, content.isPlaying, videoId)
            }
            is PlayerEvent2.ExitFullscreen -> {
                // Set before resumePlayback so the onResume that follows the fullscreen exit does
                // not resume again.
                skipResume = true
                applyVideo(content.currentTime, content.isPlaying, videoId)
                videoViewModel.setCaptionLanguage(content.captionLanguage)
                resumePlayback()
            }
            is PlayerEvent2.Empty -> {
                resumePlayback()
            }
            null -> Unit
        }
    }

    /**
     * A null videoId is stored as "", so the title observer then sets videoId to "" and getVideoId
     * returns "", not null.
     */
    fun applyVideo(position: Int, playing: Boolean, videoId: String?) {
        videoViewModel.setProgress(position)
        videoViewModel.setVisible(playing)
        videoViewModel.setTitle(videoId.orEmpty())
    }

    fun getVideoId(): String? = videoId

    private var skeletonView: View? = null

    /** The page's loading placeholder, [layoutRes], shown in [container] until [releaseSkeleton]. */
    fun showSkeletonLoadingView(container: ViewGroup?, layoutRes: Int) {
        container ?: return
        // Removes any previous placeholder first, so repeated calls never stack skeletons in the
        // container.
        releaseSkeleton()
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly.
        skeletonView = LayoutInflater.from(container.context).inflate(layoutRes, container, false).also { container.addView(it) }
    }

    fun releaseSkeleton() {
        // Removes the view from whatever parent it has now, and does nothing when no skeleton is
        // shown.
        skeletonView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        skeletonView = null
    }

    /** Shares the page's link; the domain names the site in the share text. */
    fun shareArticle(domain: String, url: String?) {
        url ?: return
        startActivity(requireContext().createUnescapedShareIntent(null, url, domain))
    }

    /** Where the inline player starts: the position the fullscreen player or the last player left. */
    val preFullScreenCurrentTime: Int get() = position

    fun isAutoPlay(): Boolean = videoViewModel.isAutoPlay()

    /**
     * Also true while the fragment is only paused or started, not just when it is in the
     * background.
     */
    fun isInBackground(): Boolean = !isResumed

    fun getSelectedCaptionLanguage(): String? = videoViewModel.getCaptionLanguage().value

    /** The reader's autoplay setting: always, never, or on Wi-Fi only (an unmetered network). */
    fun shouldAutoPlay(autoPlay: VideoAutoPlay): Boolean = when (autoPlay) {
        VideoAutoPlay.ALWAYS -> true
        VideoAutoPlay.NEVER -> false
        // If no ConnectivityManager is returned, null == true gives false, so the Wi-Fi-only
        // setting does not autoplay.
        VideoAutoPlay.WIFI_ONLY -> requireContext().getSystemService(ConnectivityManager::class.java)
            ?.let { !it.isActiveNetworkMetered } == true
    }

    fun getPipActive(): Boolean = pipActive

    fun setPipActive(active: Boolean) {
        pipActive = active
    }

    override fun showSnackBar(
        message: String,
        title: Int?,
        icon: Int?,
        background: Int?,
        isLongDuration: Boolean
    ) {
        // The message is matched by text, so only the bookmark-added string gets the bookmark icon
        // and red background, and every other message gets no icon and a grey background.
        val createdPair = if (message == getString(R.string.bookmark_added_message)) {
            R.drawable.ic_bookmark_circle_white to R.drawable.bg_deep_red_with_corner

        } else {
            null to R.drawable.bg_brownish_grey_with_corner
        }
        // The caller's title, icon and background are ignored: the title is always null and the
        // other two come from createdPair.
        super.showSnackBar(
            message,
            null,
            createdPair.first,
            createdPair.second,
            isLongDuration
        )
    }
}
